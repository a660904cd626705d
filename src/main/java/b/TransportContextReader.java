/*
 * Turns a database cursor into a list of TransportContext objects, one per remaining row. It reads
 * the backend name from column 1, the priority from column 2 through PriorityMapping, and Base64
 * extras from column 3, and leaves column 0 unread. The shared INSTANCE serves as an
 * EventStore.Function.
 */
package b;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;

public final class TransportContextReader implements EventStore.Function {
    public static final TransportContextReader INSTANCE;

    static {
        INSTANCE = new TransportContextReader();
    }

    @Override
    public Object apply(final Object value) {
        final Cursor cursor = (Cursor) value;
        final ArrayList list = new ArrayList<>();
        // Reading starts at the cursor's current position, so rows already passed are skipped, and
        // an empty cursor gives an empty list. The cursor is left open.
        while (cursor.moveToNext()) {
            final TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            final String encodedExtras = cursor.getString(3);
            byte[] extras;
            // A null column 3 gives null bytes instead of a decode failure; otherwise Base64 uses
            // the default alphabet.
            if (encodedExtras == null) {
                extras = null;
            }
            else {
                extras = Base64.decode(encodedExtras, Base64.DEFAULT);
            }
            builder.setExtras(extras);
            list.add(builder.build());
        }
        return list;
    }
}
