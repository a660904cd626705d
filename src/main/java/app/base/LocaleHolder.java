package app.base;

import android.os.LocaleList;

/**
 * Hands out a locale list on demand.
 */
public class LocaleHolder {
    public final ValueProvider<LocaleList> locales;

    public LocaleHolder(ValueProvider<LocaleList> locales) {
        this.locales = locales;
    }
}
