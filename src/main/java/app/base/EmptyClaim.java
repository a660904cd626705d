package app.base;

/**
 * Stands for a claim the payload does not hold.
 */
public class EmptyClaim implements JwtClaim {
    @Override
    public String asString() {
        return null;
    }
}
