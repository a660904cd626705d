package b;

/**
 * Priority of a transport context.
 */
public enum CL1KaTNAcRrdoPqUainj {
    DEFAULT, VERY_LOW, HIGHEST;

    /**
     * The priority stored as value; an unknown value throws IllegalArgumentException.
     */
    public static CL1KaTNAcRrdoPqUainj fVfu3DZkwH(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown priority " + value);
        }
        return values()[value];
    }
}
