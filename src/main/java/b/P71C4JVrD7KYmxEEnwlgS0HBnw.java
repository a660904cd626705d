package b;

/**
 * Builders of transport contexts.
 */
public final class P71C4JVrD7KYmxEEnwlgS0HBnw {
    /**
     * Builds a transport context; fVfu3DZkwH holds its extras.
     */
    public static final class PslP9eP32CKzSiQNkS7gsHz1L extends GegxqPexT7laNBWFn5xe4M.EsbxvKXn8pTenurO {
        public byte[] fVfu3DZkwH;

        public GegxqPexT7laNBWFn5xe4M UTcYXqNhZOK8A() {
            return new GegxqPexT7laNBWFn5xe4M(backendName, priority, fVfu3DZkwH);
        }
    }
}
