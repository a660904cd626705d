package app.base;

/**
 * A home prompt, matched by its number in the prompt providers' switches.
 */
public final class PromptType {
    public static final PromptType SESAME_PRO_PROMOTION = new PromptType(10);
    public static final PromptType SESAME_PERMISSION_PROMPT = new PromptType(11);

    private final int ordinal;

    PromptType(int ordinal) {
        this.ordinal = ordinal;
    }

    public int ordinal() {
        return this.ordinal;
    }
}
