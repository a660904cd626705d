/*
 * Holds a token already split apart: the payload with its issuer and named claims, the text the
 * signature covers, and the signature, each set once in the constructor.
 */
package app.base;

import java.util.Map;

/**
 * A parsed token: its payload, the compact token text and its base64url signature.
 */
public class Jwt {
    public final Payload payload;
    public final String signingInput;
    public final String signature;

    public Jwt(Payload payload, String signingInput, String signature) {
        this.payload = payload;
        this.signingInput = signingInput;
        this.signature = signature;
    }

    public static class Payload {
        public final String issuer;
        /**
         * Claims are looked up by name; asString gives a claim's value only when it is a string,
         * null otherwise.
         */
        public final Map<String, JwtClaim> claims;

        public Payload(String issuer, Map<String, JwtClaim> claims) {
            this.issuer = issuer;
            this.claims = claims;
        }
    }
}
