package app.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Content URIs a background job watches, each with whether its descendants count.
 */
public class UriCollection {
    public final List<Entry> entries = new ArrayList<>();

    public static class Entry {
        public final Uri uri;
        public final boolean forDescendants;

        public Entry(Uri uri, boolean forDescendants) {
            this.uri = uri;
            this.forDescendants = forDescendants;
        }
    }
}
