/*
 * A MeasurementClient task that, when run, passes its message and payload to the client's service
 * through logHealthData with the constant 5. The two remaining wrapped arguments are null.
 */
package app.base;

public final class LogTask extends MeasurementClient.Task {
    public final String message;
    public final Object payload;
    public final MeasurementClient owner;

    public LogTask(MeasurementClient owner, String message, Object payload) {
        // The superclass is an inner class of MeasurementClient, so it is constructed on the owner
        // instance.
        owner.super(false);
        this.owner = owner;
        this.message = message;
        this.payload = payload;
    }

    @Override
    public final void run() {
        owner.service.logHealthData(5, this.message, new WrappedObject<>(this.payload), new WrappedObject<>(null), new WrappedObject<>(null));
    }
}
