package b;

/**
 * The event store.
 */
public final class wb1ifad3O0lneuxuXdns {
    public static final a4rvwhvQ7U AnvuhRbtrTDRHp = new a4rvwhvQ7U();

    /**
     * Maps one value to another.
     */
    public interface PslP9eP32CKzSiQNkS7gsHz1L {
        Object UTcYXqNhZOK8A(Object value);
    }
}
