package b;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class VhTUgi73XArFw implements wb1ifad3O0lneuxuXdns.PslP9eP32CKzSiQNkS7gsHz1L {
    public static final VhTUgi73XArFw UTcYXqNhZOK8A;

    static {
        UTcYXqNhZOK8A = new VhTUgi73XArFw();
    }

    @Override
    public Object UTcYXqNhZOK8A(final Object value) {
        final Cursor cursor = (Cursor) value;
        a4rvwhvQ7U encoding = wb1ifad3O0lneuxuXdns.AnvuhRbtrTDRHp;
        final ArrayList list = new ArrayList<>();
        // Starts from the cursor's current position; a cursor with no rows left yields an empty
        // list.
        while (cursor.moveToNext()) {
            final GegxqPexT7laNBWFn5xe4M.EsbxvKXn8pTenurO builder = GegxqPexT7laNBWFn5xe4M.UTcYXqNhZOK8A();
            builder.fVfu3DZkwH(cursor.getString(1));
            builder.na9pF9LpRp8j(CL1KaTNAcRrdoPqUainj.fVfu3DZkwH(cursor.getInt(2)));
            final String string = cursor.getString(3);
            byte[] decode;
            // A null column 3 gives null bytes instead of a decode failure; otherwise Base64 uses
            // flag 0, the default alphabet.
            if (string == null) {
                decode = null;
            }
            else {
                decode = Base64.decode(string, 0);
            }
            // Assumes the builder is this subclass; any other type throws ClassCastException.
            final P71C4JVrD7KYmxEEnwlgS0HBnw.PslP9eP32CKzSiQNkS7gsHz1L valueBuilder = (P71C4JVrD7KYmxEEnwlgS0HBnw.PslP9eP32CKzSiQNkS7gsHz1L) builder;
            valueBuilder.fVfu3DZkwH = decode;
            list.add(valueBuilder.UTcYXqNhZOK8A());
        }
        return list;
    }
}
