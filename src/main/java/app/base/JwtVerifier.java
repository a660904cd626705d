package app.base;

import java.security.PublicKey;

/**
 * Tokens are checked against an entry: the device id and the key that signs for it.
 */
public final class JwtVerifier {
    public static class Entry {
        public final String did;
        public final PublicKey publicKey;

        public Entry(String did, PublicKey publicKey) {
            this.did = did;
            this.publicKey = publicKey;
        }
    }
}
