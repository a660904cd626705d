/*
 * Robolectric tests that each drive one small app class in isolation and check its output or the
 * calls it makes. They share only the application Context field. Several tests build Mockito mocks
 * with CALLS_REAL_METHODS, so the real method body runs while the test records the calls that body
 * makes on the same object.
 */
package app.base;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.MatrixCursor;
import android.os.*;
import android.util.Base64;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.work.impl.WorkDatabase;

import b.*;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    /**
     * Application Context from Robolectric; only signInRelay uses it, for the main looper and the
     * coordinator.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void dropdownPick() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DropdownTextView v = new DropdownTextView(a);
        a.setContentView(v);
        v.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new String[]{"Paris", "Berlin", "Tokyo"}));
        // The popup is read once before showing, so both rounds below check the same window
        // object.
        ListPopupWindow popup = v.popup;
        v.showDropDown();
        assertTrue(popup.isShowing());
        // With no listener set, a click on position 0 must still copy the row text into the view
        // and dismiss the popup.
        popup.getListView().performItemClick(null, 0, 0L); // no listener set
        assertEquals("Paris", v.getText().toString());
        assertFalse(popup.isShowing());

        AdapterView.OnItemClickListener l = mock(AdapterView.OnItemClickListener.class);
        v.setOnItemClickListener(l);
        v.showDropDown();
        // Idling the main looper lets the list lay out its rows, so getChildAt(1) returns a real
        // row rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = popup.getListView();
        View row = list.getChildAt(1);
        list.performItemClick(row, 1, 1L);
        assertEquals("Berlin", v.getText().toString());
        verify(l).onItemClick(list, row, 1, 1L);
        assertFalse(popup.isShowing());
        // Position -1 clears the text, and the listener gets null parent and view with
        // Long.MIN_VALUE as id instead of the row values.
        list.performItemClick(null, -1, 0L);
        assertEquals("", v.getText().toString());
        verify(l).onItemClick(null, null, -1, Long.MIN_VALUE);
    }

    /**
     * Builds a change that moves the entry with this id and state to the target value "to".
     */
    private static EntryUpdate.Change change(int id, int state, int to) {
        return new EntryUpdate.Change(new StoredEntry(new EntryRecord(id, state)), to);
    }

    @Test
    public void entryStoreMerge() {
        EntryStore s = mock(EntryStore.class, CALLS_REAL_METHODS);
        // The null element in the middle is skipped; the other changes are swapped in array order,
        // 1 to 7 and then 2 to 8.
        s.mergeAll(new EntryUpdate.Change[]{change(1, 0, 7), null, change(2, 0, 8)});
        InOrder o = inOrder(s);
        o.verify(s).swapEntries(1, 7);
        o.verify(s).swapEntries(2, 8);

        EntryStore t = mock(EntryStore.class, CALLS_REAL_METHODS);
        // The second change carries state 1, so mergeAll's check fails there; the first swap has
        // already run and is not undone.
        Exception e = assertThrows(IllegalStateException.class,
                () -> t.mergeAll(new EntryUpdate.Change[]{change(1, 0, 7), change(2, 1, 8)}));
        assertEquals("Check failed.", e.getMessage());
        verify(t).swapEntries(1, 7);
        verify(t, never()).swapEntries(2, 8);
    }

    @Test
    public void logTask() {
        List<Object> got = new ArrayList<>();
        Object p = new Object();
        // The lambda records each argument, unwrapping the last three values; running the task
        // must give exactly one call with 5, the message, the object and two nulls.
        new LogTask(new MeasurementClient((l, m, x, y, z) -> got.add(Arrays.asList(l, m, x.value, y.value, z.value))),
                "m", p).run();
        assertEquals(Collections.singletonList(Arrays.asList(5, "m", p, null, null)), got);
    }

    @Test
    public void singleService() {
        Object s = LazySingleton.instance.get();
        assertTrue(s instanceof ProvidedService);
        // A second get returns the same instance, so the service is created only once.
        assertSame(s, LazySingleton.instance.get());
    }

    @Test
    public void stackTraceTrim() {
        StackTraceElement[] f = new StackTraceElement[8];
        for (int i = 0; i < 8; i++) f[i] = new StackTraceElement("C", "m" + i, null, i);
        StackTraceTrimmer t = new StackTraceTrimmer(5);
        // With a limit of 5, eight frames keep the first three and the last two, dropping frames 3
        // to 5.
        assertArrayEquals(new StackTraceElement[]{f[0], f[1], f[2], f[6], f[7]}, t.trim(f));
        StackTraceElement[] s = Arrays.copyOf(f, 5);
        // An array already at the limit comes back as the same object, not as a copy.
        assertSame(s, t.trim(s));
    }

    @Test
    public void readOnlyIterator() {
        ArrayIterator<String> it = new ArrayIterator<>(new String[]{"a", "b"});
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // The failed next leaves the index at the array length.
        assertEquals(2, it.index);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    private static boolean last(int index, int count) {
        // All fields other than index and count are zero or null, so only those two decide the
        // result.
        return new DownloadChunk(200, "ok", 0, 0, null, 0, index, count, 0, 0, null).isLastChunk();
    }

    @Test
    public void lastChunk() {
        assertTrue(last(3, 4));
        // Only index == count - 1 counts as last: 3 of 4 is true; 2 of 4, 4 of 4 and 0 of 0 (where
        // count - 1 is -1) are false.
        assertFalse(last(2, 4) || last(4, 4) || last(0, 0));
    }

    @Test
    public void workDatabaseCleaner() {
        WorkDatabase db = mock(WorkDatabase.class);
        // Construction alone must call the database method exactly once; the other two arguments
        // are not needed for that.
        new WorkDatabaseCleaner(db, null, null);
        verify(db).rM24HidFbhjyts8();
    }

    @Test
    public void signInRelay() {
        Handler h = new Handler(ctx.getMainLooper());
        // A null ClientSettings is rejected in the constructor, before any field is set.
        Exception e = assertThrows(NullPointerException.class, () -> new SignInCoordinator(ctx, h, null));
        assertEquals("ClientSettings must not be null", e.getMessage());

        Set<Scope> scopes = Collections.singleton(new Scope("s"));
        SignInCoordinator r = new SignInCoordinator(ctx, h, new ClientSettings(null, scopes, new HashMap<>(), 0, null, null, null, null));
        assertEquals(scopes, r.scopes);
        assertSame(zad.zac, r.clientBuilder);
        zae client = mock(zae.class);
        zacs callback = mock(zacs.class);
        // The fields are set directly so that the mocks take the place of the real client and
        // callback.
        r.signInClient = client;
        r.callback = callback;
        // onConnected hands the coordinator itself to the client.
        r.onConnected(new Bundle());
        verify(client).zad(r);
        r.onConnectionSuspended(1);
        verify(client).disconnect();
        ConnectionResult f = new ConnectionResult(8);
        r.onConnectionFailed(f);
        verify(callback).zae(f);
    }

    @Test
    public void transportContexts() {
        MatrixCursor c = new MatrixCursor(new String[]{"_id", "name", "priority", "extras"});
        // Extras are stored as Base64 text and come back decoded as the original bytes.
        c.addRow(new Object[]{1, "x", 1, Base64.encodeToString("hi".getBytes(), 0)});
        c.addRow(new Object[]{2, "y", 0, null});
        List<?> out = (List<?>) TransportContextReader.INSTANCE.apply(c);
        assertEquals(2, out.size());
        TransportContext x = (TransportContext) out.get(0), y = (TransportContext) out.get(1);
        // Stored priority 1 reads as VERY_LOW here, and 0 reads as DEFAULT for the second row.
        assertEquals(Arrays.asList("x", Priority.VERY_LOW), Arrays.asList(x.getBackendName(), x.getPriority()));
        assertArrayEquals("hi".getBytes(), x.getExtras());
        assertEquals(Arrays.asList("y", Priority.DEFAULT, null), Arrays.asList(y.getBackendName(), y.getPriority(), y.getExtras()));
        // A second read of the same cursor returns an empty list, because the first read already
        // left it past the last row.
        assertTrue(((List<?>) TransportContextReader.INSTANCE.apply(c)).isEmpty());
    }

    @Test
    public void printedValues() {
        IntRef boxed = new IntRef();
        boxed.element = -42;
        // IntRef prints only its element value.
        assertEquals("-42", boxed.toString());
        assertEquals("Active", ActiveState.INSTANCE.toString());
    }
}
