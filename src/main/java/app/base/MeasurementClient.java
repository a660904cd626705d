package app.base;

/**
 * Carries the measurement service that its tasks report to.
 */
public class MeasurementClient {
    public final Service service;

    public MeasurementClient(Service service) {
        this.service = service;
    }

    /**
     * Where health messages are logged.
     */
    public interface Service {
        void logHealthData(int level, String message, WrappedObject<?> a, WrappedObject<?> b, WrappedObject<?> c);
    }

    /**
     * A unit of work run for this client.
     */
    public abstract class Task implements Runnable {
        public Task(boolean unused) {
        }
    }
}
