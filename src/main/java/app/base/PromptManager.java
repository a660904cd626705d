package app.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The prompt cards shown at the top of the home list, one per prompt type at most.
 */
public final class PromptManager implements PromptCard.Host {
    public final List<PromptCard> cards = new ArrayList<>();
    private final Map<PromptType, PromptCard> shown = new HashMap<>();
    private final LauncherAppState app;

    public PromptManager(LauncherAppState app) {
        this.app = app;
    }

    @Override
    public LauncherAppState getApp() {
        return this.app;
    }

    public void update(PromptType type, PromptProvider provider) {
        PromptCard card = this.shown.get(type);
        if (provider.shouldShowPrompt(type)) {
            if (card != null) {
                return;
            }
            card = provider.createPromptItem(type, this);
            this.shown.put(type, card);
            this.cards.add(card);
        } else if (card != null) {
            this.shown.remove(type);
            this.cards.remove(card);
        } else {
            return;
        }
        // The list is rebuilt only when the cards changed.
        this.app.listState.refresh();
    }
}
