/*
 * Base type for the app's databases; its builder only holds the context, class and name a database
 * is built from.
 */
package app.base;

import android.content.Context;

/**
 * Base of the app's databases.
 */
public abstract class Database {
    public static class Builder<T extends Database> {
        public final Context context;
        public final Class<T> klass;
        public final String name;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }
    }
}
