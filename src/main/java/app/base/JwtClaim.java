package app.base;

/**
 * One claim of a token's payload.
 */
public interface JwtClaim {
    // The claim's string value, or null when it is not a string.
    String asString();
}
