package app.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A built settings screen: its key, title, icon and entries (LinkPreferences and sub-screens) in
 * the order they were added.
 */
public final class PreferenceScreenModel {
    public final String key;
    public final int titleRes;
    public final int iconRes;
    public final boolean visible;
    public final List<Object> entries;

    private PreferenceScreenModel(Builder builder) {
        this.key = builder.key;
        this.titleRes = builder.titleRes;
        this.iconRes = builder.iconRes;
        this.visible = builder.visible;
        this.entries = Collections.unmodifiableList(new ArrayList<>(builder.entries));
    }

    /**
     * Collects a screen's settings and entries; a model added to it becomes a sub-screen entry.
     */
    public static final class Builder {
        public final Object owner;
        public final String key;
        public int titleRes;
        public int iconRes;
        public boolean visible;
        private final List<Object> entries = new ArrayList<>();

        public Builder(Object owner, String key) {
            this.owner = owner;
            this.key = key;
        }

        public void add(Object entry) {
            entries.add(entry);
        }

        public PreferenceScreenModel build() {
            return new PreferenceScreenModel(this);
        }
    }
}
