package app.base;

import java.util.Collections;
import java.util.List;

/**
 * Builds the entries of a flow from its inputs; nothing is started.
 */
public final class FlowFactory {
    public static <T> List<FlowEntry<T>> build(CoroutineScope scope, Dispatcher dispatcher, float initial, Producer<T> producer, boolean shared) {
        return Collections.singletonList(new FlowEntry<>(scope, dispatcher, initial, producer, shared));
    }
}
