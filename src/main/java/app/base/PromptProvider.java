package app.base;

/**
 * Decides whether a prompt shows and builds its card.
 */
public interface PromptProvider {
    boolean shouldShowPrompt(PromptType type);

    PromptCard createPromptItem(PromptType type, PromptCard.Host host);
}
