package b;

/**
 * Holds the default sign-in client builder.
 */
public final class fz8pbExjcuqNEUK3Gi1c {
    public static final SAtG8Sa8NxQxRsV29ImE3C.EsbxvKXn8pTenurO<nhjRmpX9oeZH, WyS6JAT96AnOeJ8D> na9pF9LpRp8j = new SAtG8Sa8NxQxRsV29ImE3C.EsbxvKXn8pTenurO<>();
}
