package b;

/**
 * A transport context: backend name, priority and extras.
 */
public class GegxqPexT7laNBWFn5xe4M {
    public final String backendName;
    public final CL1KaTNAcRrdoPqUainj priority;
    public final byte[] extras;

    public GegxqPexT7laNBWFn5xe4M(String backendName, CL1KaTNAcRrdoPqUainj priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EsbxvKXn8pTenurO UTcYXqNhZOK8A() {
        return new P71C4JVrD7KYmxEEnwlgS0HBnw.PslP9eP32CKzSiQNkS7gsHz1L();
    }

    /**
     * Collects the backend name and priority of a transport context.
     */
    public abstract static class EsbxvKXn8pTenurO {
        String backendName;
        CL1KaTNAcRrdoPqUainj priority;

        public EsbxvKXn8pTenurO fVfu3DZkwH(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public EsbxvKXn8pTenurO na9pF9LpRp8j(CL1KaTNAcRrdoPqUainj priority) {
            this.priority = priority;
            return this;
        }
    }
}
