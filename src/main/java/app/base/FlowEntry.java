/*
 * Holds one flow's scope, dispatcher, initial value, producer and shared flag in final fields.
 * FlowFactory builds it and a FlowWrapper collects it; it starts nothing itself.
 */
package app.base;

/**
 * The inputs of one flow.
 */
public class FlowEntry<T> {
    public final CoroutineScope scope;
    public final Dispatcher dispatcher;
    public final float initial;
    public final Producer<T> producer;
    public final boolean shared;

    public FlowEntry(CoroutineScope scope, Dispatcher dispatcher, float initial, Producer<T> producer, boolean shared) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.initial = initial;
        this.producer = producer;
        this.shared = shared;
    }
}
