package b;

/**
 * A sign-in client: starts sign-in and disconnects.
 */
public interface nhjRmpX9oeZH {
    void FAOxZCFKapvQd(gnhV3NxR7NyTR callbacks);

    void UnldypbERnWwNswQn();
}
