package app.base;

import android.view.View;

/**
 * The parts of the home screen that a scroll touches.
 */
public final class HomeScreen {
    public final Content content;

    public HomeScreen(View contentView) {
        this.content = new Content(contentView);
    }

    /**
     * The screen's content; reset cancels the taps and long-presses still pending in it.
     */
    public static final class Content {
        public final View view;

        public Content(View view) {
            this.view = view;
        }

        public void reset() {
            this.view.cancelPendingInputEvents();
        }
    }
}
