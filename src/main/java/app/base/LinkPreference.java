package app.base;

import android.view.View;

/**
 * A settings entry shown as a row; tapping the row runs its click listener.
 */
public final class LinkPreference {
    public final String key;
    public int titleRes;
    public int summaryRes;
    public int iconRes;
    public CharSequence summary;
    public ClickListener clickListener;

    public LinkPreference(String key) {
        this.key = key;
    }

    /**
     * Runs when the entry's row is tapped; true means the tap was consumed.
     */
    public interface ClickListener {
        boolean onClick(LinkPreference preference, ClickArgs args);
    }

    /**
     * What a tap hands the listener: the tapped row.
     */
    public static final class ClickArgs {
        public final View view;

        public ClickArgs(View view) {
            this.view = view;
        }
    }
}
