/*
 * Robolectric tests that pin the exact results and failure messages of the static helpers in
 * AppUtils, run against the application context. Callbacks go through see(), which appends to
 * seen, so tests check both what a helper passed to its callback and in what order. Several
 * helpers take a trailing int mask. The tests compare a masked call that has placeholder arguments
 * with an explicit call, to show which arguments the mask replaces.
 */
package app.base;

import static app.base.AppUtils.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.*;
import android.database.*;
import android.location.*;
import android.net.Uri;
import android.os.*;
import android.text.*;
import android.text.style.*;
import android.util.Base64;
import android.util.TypedValue;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.util.*;

import java.io.*;
import java.net.URL;
import java.security.*;
import java.time.Duration;
import java.util.*;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();
    private static final Class<IllegalArgumentException> BAD_ARG = IllegalArgumentException.class;

    /**
     * Returns Unit so it fits Kotlin function parameters that expect a Unit result. seen keeps
     * every argument across one test, so later counts include earlier entries.
     */
    private Unit see(Object o) {
        seen.add(o);
        return Unit.INSTANCE;
    }

    @Test
    public void colourAndUnits() {
        // 100 times 9/5 plus 32 is 212.
        assertEquals(212f, celsiusToFahrenheit(100), 1e-4f);
        // The midpoint of black and white is 0xBC (188) per channel, not 128, so the blend is not
        // a plain average of the channel bytes. Alpha stays 0xFF, and equal endpoints come back
        // unchanged.
        assertEquals(0xFFBCBCBC, interpolateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x12345678, interpolateColor(0.3f, 0x12345678, 0x12345678));
        // srgbToLinear and linearToSrgb must undo each other, checked at 0.5 to within 1e-4.
        assertEquals(0.5f, linearToSrgb(srgbToLinear(0.5f)), 1e-4f);
        // Mask 0 uses the caller's TypedValue.
        TypedValue tv = new TypedValue();
        int accent = android.R.attr.colorAccent, height = android.R.attr.listPreferredItemHeight;
        // Mask 6 with a null TypedValue and false must give the same result as a fresh TypedValue
        // and true with mask 0. This is checked for an int, a dimension and a boolean attribute.
        assertEquals(resolveAttributeInt(ctx, accent, null, false, 6), resolveAttributeInt(ctx, accent, tv, true, 0));
        assertEquals(resolveDimension(ctx, height, null, false, 6), resolveDimension(ctx, height, tv, true, 0), 0f);
        assertEquals(resolveAttributeBoolean(ctx, accent, null, false, 6), resolveAttributeBoolean(ctx, accent, tv, true, 0));
    }

    @Test
    public void dates() {
        // Calendar months count from zero, so month 1 is February. The time and the milliseconds
        // are set so clearTime has something to remove.
        Calendar c = new GregorianCalendar(2024, 1, 29, 14, 37, 12);
        c.set(Calendar.MILLISECOND, 345);
        assertEquals(2460370, julianDayNumber(c));
        // Works in place. GregorianCalendar.equals compares the instant and the calendar settings,
        // so the hour, minute, second and millisecond must all be zero afterwards.
        clearTime(c);
        assertEquals(new GregorianCalendar(2024, 1, 29), c);
        assertEquals("Europe/Paris--70.01.01-00:00-GMT", formatTimestamp(new TimeInfo("Europe/Paris", 0)));
        // An empty zone id prints as "unknown". Even the Paris entry shows epoch 0 as 00:00 GMT,
        // so the zone id is printed but not applied to the time.
        assertEquals("unknown--23.11.14-22:13-GMT", formatTimestamp(new TimeInfo("", 1700000000000L)));
    }

    /**
     * The payload's only extra claim is "did", which gives "dev1"; input is the full token text
     * and sig its signature part.
     */
    private static Jwt jwt(String issuer, String input, String sig) {
        return new Jwt(new Jwt.Payload(issuer, Collections.singletonMap("did", () -> "dev1")), input, sig);
    }

    @Test
    public void jwt() throws Exception {
        // A fresh RSA key pair signs the two-part text "h.p" with SHA-512, and the good token's
        // input starts with that text.
        var keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        var signer = Signature.getInstance("SHA512withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("h.p".getBytes());
        String sig = Base64.encodeToString(signer.sign(), 11), iss = "launcher-backend";
        var entry = new JwtVerifier.Entry("dev1", keys.getPublic());
        Jwt good = jwt(iss, "h.p." + sig, sig);
        // A valid token is returned as the same object.
        assertSame(good, verifyJwt(good, entry));
        // The right key with another device id in the entry throws DIDException, so the key alone
        // does not pass.
        assertThrows(DIDException.class, () -> verifyJwt(good, new JwtVerifier.Entry("dev2", keys.getPublic())));
        // Each row is message, issuer, input and signature. Expected failures: a wrong issuer; an
        // input with no dots is malformed; a signature "A" that is not Base64; a changed middle
        // part that fails verification.
        String[][] bad = {{"issuer invalid.", "other", "h.p.s", sig}, {"JWT invalid.", iss, "hps", sig},
                {"Received bytes didn't correspond to a valid Base64 encoded string.", iss, "h.p.s", "A"},
                {"Signature verification failed.", iss, "h.q.s", sig}};
        for (String[] b : bad) {
            assertEquals(b[0], assertThrows(SIException.class, () -> verifyJwt(jwt(b[1], b[2], b[3]), entry)).getMessage());
        }
    }

    @Test
    public void billingBundle() {
        // A null bundle gives UNKNOWN.
        assertSame(BillingResults.UNKNOWN, parseOwnedItems(null, null, "q"));
        Bundle b = new Bundle();
        // A non-zero RESPONSE_CODE keeps its DEBUG_MESSAGE, formatted as "Billing code <code>:
        // <message>".
        b.putInt("RESPONSE_CODE", 7);
        b.putString("DEBUG_MESSAGE", "owned");
        assertEquals("Billing code 7: owned", describeBillingCode(parseOwnedItems(b, null, "q")));
        // With code 0, the result is OK only when all three lists are present; empty lists are
        // enough. A missing signature list, or a data list reset to null, gives UNKNOWN.
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        assertSame(BillingResults.UNKNOWN, parseOwnedItems(b, null, "q"));
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        assertSame(BillingResults.OK, parseOwnedItems(b, null, "q"));
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", null);
        assertSame(BillingResults.UNKNOWN, parseOwnedItems(b, null, "q"));
    }

    @Test
    public void redirects() throws Exception {
        URL moved = new URL("https://b.example/");
        var calls = new ArrayList<HttpTransport.Request>();
        // The fake transport answers with a redirect to moved on its first two calls and with none
        // from the third on. Each request is kept in calls.
        Call<HttpTransport.Request, HttpTransport.Response, Exception> call = r -> {
            calls.add(r);
            return new HttpTransport.Response(calls.size() < 3 ? moved : null);
        };
        var first = new HttpTransport.Request(new URL("https://a.example/"), "key", "body");
        // With a limit of 5, the third request gets a response with no redirect. That request
        // targets the moved URL and still carries the same API key and body.
        assertNull(retryWithRedirects(5, first, call, null).redirectUrl);
        var third = calls.get(2);
        assertSame(moved, third.url);
        assertEquals(List.of(3, "key", "body"), List.of(calls.size(), third.apiKey, third.payload));
        calls.clear();
        // Limit 2 returns a response that still redirects, so it stopped before a third call.
        // Together with the limit-0 run, three requests were sent, so limit 0 still sends one.
        assertSame(moved, retryWithRedirects(2, first, call, null).redirectUrl);
        retryWithRedirects(0, first, call, null);
        assertEquals(3, calls.size());
    }

    @Test
    public void cursorAndDatabase() {
        // A column stored in backquotes is found at index 1 by both its bare and its quoted name.
        var cursor = new MatrixCursor(new String[]{"_id", "`name`"});
        assertEquals(List.of(1, 1), List.of(getColumnIndexOrThrow(cursor, "name"), getColumnIndexOrThrow(cursor, "`name`")));
        // The message lists every available column, quotes included.
        assertEquals("column 'age' does not exist. Available columns: [_id, `name`]",
                assertThrows(BAD_ARG, () -> getColumnIndexOrThrow(cursor, "age")).getMessage());
        // A blank database name is rejected.
        assertThrows(BAD_ARG, () -> databaseBuilder(ctx, Database.class, " "));
        RowBinder binder = (index, position) -> see(index + ":" + position);
        // Column(2, 1) binds as index 1 at position 7. Column(3, 1) fails a check with
        // IllegalStateException, so the first Column argument decides whether an item is accepted.
        bindAll(binder, List.of(new Schema.Item(new Schema.Ref(new Column(2, 1)), 7)));
        assertEquals(List.of("1:7"), seen);
        List<Schema.Item> other = List.of(new Schema.Item(new Schema.Ref(new Column(3, 1)), 7));
        assertEquals("Check failed.", assertThrows(IllegalStateException.class, () -> bindAll(binder, other)).getMessage());
    }

    @Test
    public void converters() {
        // Every WorkState survives a round trip through its int code.
        for (WorkState state : WorkState.values()) {
            assertSame(state, workStateFromInt(stateToInt(state)));
        }
        // 6 is not a State code; 3 and 1 map to NOT_ROAMING and LINEAR, while 5 and 2 are rejected
        // for their enums.
        assertEquals("Could not convert 6 to State", assertThrows(BAD_ARG, () -> workStateFromInt(6)).getMessage());
        assertEquals(List.of(NetworkType.NOT_ROAMING, BackoffPolicy.LINEAR), List.of(networkTypeFromInt(3), backoffPolicyFromInt(1)));
        assertThrows(BAD_ARG, () -> networkTypeFromInt(5));
        assertThrows(BAD_ARG, () -> backoffPolicyFromInt(2));
    }

    @Test
    public void uris() throws Exception {
        // Writes the layout deserializeUris reads: a count, then a UTF URI and a descendants flag
        // for each entry.
        var bytes = new ByteArrayOutputStream();
        var out = new ObjectOutputStream(bytes);
        out.writeInt(2);
        out.writeUTF("content://a/1");
        out.writeBoolean(true);
        out.writeUTF("content://b");
        out.writeBoolean(false);
        out.close();
        var entries = deserializeUris(bytes.toByteArray()).entries;
        assertEquals(List.of(true, Uri.parse("content://b"), false), List.of(entries.get(0).forDescendants, entries.get(1).uri, entries.get(1).forDescendants));
        // Null input, and three bytes that are not an object stream, both give an empty list
        // instead of throwing.
        assertEquals(0, deserializeUris(null).entries.size() + deserializeUris(new byte[]{1, 2, 3}).entries.size());
        // The last 8 bytes fall inside the second entry's URI and flag. Only the fully read first
        // entry is returned, although the count says 2.
        entries = deserializeUris(Arrays.copyOf(bytes.toByteArray(), bytes.size() - 8)).entries;
        assertEquals(1, entries.size());
    }

    @Test
    public void viewsAndAnimation() {
        View v = new View(ctx);
        v.setPadding(1, 2, 3, 4);
        var lp = new ViewGroup.MarginLayoutParams(10, 10);
        lp.setMargins(5, 6, 7, 8);
        v.setLayoutParams(lp);
        // The callback sets padding to 9. The second dispatch still reports padding [1,2][3,4] and
        // the original margins, so the values saved at registration are passed, not the current
        // ones.
        applyWindowInsetsPadding(v, (view, insets, padding, margins) -> {
            view.setPadding(9, 9, 9, 9);
            return see(padding.toShortString() + margins);
        });
        var insets = new WindowInsets.Builder().build();
        // The insets are returned as the same object.
        assertSame(insets, v.dispatchApplyWindowInsets(insets));
        v.dispatchApplyWindowInsets(insets);
        assertEquals(Collections.nCopies(2, "[1,2][3,4]Rect(5, 6 - 7, 8)"), seen);
        var parent = new FrameLayout(ctx);
        // Mask 2 returns the inflated TextView itself. Attaching with mask 0 returns the parent,
        // as LayoutInflater.inflate does when it attaches.
        assertTrue(inflateView(parent, android.R.layout.simple_list_item_1, true, 2) instanceof TextView);
        assertSame(parent, inflateView(parent, android.R.layout.simple_list_item_1, true, 0));
        v.layout(0, 0, 100, 50);
        assertEquals("[0,0][100,50]", getScreenBounds(v).toShortString());
        var edit = new EditText(ctx);
        // Only action id 6 runs the callback; action 3 is ignored. So "ime" is the single new
        // entry, at index 2 after the two inset entries.
        setOnImeActionListener(edit, 6, () -> see("ime"));
        edit.onEditorAction(3);
        edit.onEditorAction(6);
        assertEquals("ime", seen.get(2));
        // The first call creates and stores an animator for ALPHA. The second call, with other
        // numbers, returns the same instance and keeps the first config: stiffness 200, damping
        // 0.75.
        SpringAnimator spring = getOrCreateViewAnimator(v, ViewProperty.ALPHA, 0, 0, null, 6);
        assertSame(spring, getOrCreateViewAnimator(v, ViewProperty.ALPHA, 500, 0.3f, null, 0));
        assertEquals(List.of(200f, 0.75f), List.of(spring.config.stiffness, spring.config.dampingRatio));
        // A null property throws IllegalAccessException.
        assertThrows(IllegalAccessException.class, () -> getOrCreateViewAnimator(v, null, 0, 0, null, 6));
        // With mask 3 the two zero arguments do not apply. The config has stiffness 200 and
        // damping ratio 1, plus the given velocity 5.
        SpringConfig c = withSpringDefaults(spring, 0, 0, 5f, 3).config;
        assertEquals(List.of(200f, 1f, 5f), List.of(c.stiffness, c.dampingRatio, c.initialVelocity));
        seen.clear();
        var fade = v.animate().alpha(0).setDuration(100);
        // Returns the suspended marker right away. The callback gets Unit once the 100 ms fade
        // ends, which 200 ms of main-looper idling covers.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, awaitAnimationEnd(fade, this::see));
        fade.start();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(Unit.INSTANCE), seen);
        // An inactive spring makes both waits return Unit directly, without calling the callback,
        // so seen still holds one entry.
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE), List.of(awaitSpringEnd(spring, this::see), awaitStateChange(spring, this::see)));
        // Once active, both waits suspend and register listeners. One onUpdate with the end flag
        // false resumes both, bringing seen to three Units.
        spring.active = true;
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        assertEquals(List.of(suspended, suspended), List.of(awaitSpringEnd(spring, this::see), awaitStateChange(spring, this::see)));
        // The listeners are iterated over a copy, so a listener that removes itself while the loop
        // runs does not disturb it.
        for (ViewProperty.Listener l : new ArrayList<>(spring.listeners)) {
            l.onUpdate(spring, false, 0, 0);
        }
        assertEquals(Collections.nCopies(3, Unit.INSTANCE), seen);
    }

    @Test
    public void intents() {
        // The store intent uses a market details URI for the package and names this app's package
        // as referrer.
        var store = buildPlayStoreIntent(ctx, "com.example");
        assertEquals("market://details?id=com.example", store.getDataString());
        assertEquals(Uri.parse("android-app://dralalio.launcher"), store.getParcelableExtra(Intent.EXTRA_REFERRER));
        // Passing true adds one more flag bit. addNewTaskFlagsDefault with mask 1 ignores its
        // false and gives the same flags as true.
        assertEquals(List.of(0x10008000, 0x1000C000, 0x1000C000), List.of(addNewTaskFlags(new Intent(), false).getFlags(),
                addNewTaskFlags(new Intent(), true).getFlags(), addNewTaskFlagsDefault(new Intent(), false, 1).getFlags()));
        var settings = withSettingsFragmentArgs(new Intent(), "k");
        // The key sits in a nested Bundle extra under the fragment-args name, not directly on the
        // intent.
        assertEquals("k", settings.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
    }

    @Test
    public void scrollbar() {
        RecyclerView.State[] state = new RecyclerView.State[1];
        // Keeps the State from the last layout pass, so the helpers can be called with it outside
        // a layout.
        var lm = new LinearLayoutManager(ctx) {
            public void onLayoutCompleted(RecyclerView.State s) {
                state[0] = s;
            }
        };
        var list = new RecyclerView(ctx);
        list.setLayoutManager(lm);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(ctx);
                row.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 50;
            }
        });
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        // 50 rows of at least 100 px in a 1000 px list with 30 px padding at top and bottom.
        list.setPadding(0, 30, 0, 30);
        list.measure(spec, spec);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.State s = state[0];
        var h = new LayoutHelper(lm);
        View v3 = lm.findViewByPosition(3), v7 = lm.findViewByPosition(7);
        // Without smoothing, using rows 3 and 7: 5 rows span them (3 to 7 inclusive), the range is
        // the 50-row count, 3 rows come before, and with the last flag true 50 - 7 - 1 = 42 rows
        // come after.
        assertEquals(List.of(5, 50, 3, 42), List.of(calculateItemCount(s, h, v3, v7, lm, false),
                calculateScrollOffset(s, h, v3, v7, lm, false), calculateSpanOffset(s, h, v3, v7, lm, false, false),
                calculateSpanOffset(s, h, v3, v7, lm, false, true)));
        // A fresh State with no items gives 0.
        assertEquals(0, calculateItemCount(new RecyclerView.State(), h, v3, v7, lm, false));
        // Smooth: the same extent, offset and range as the list's own, from its first and last visible rows.
        for (int dy : new int[] {0, 550, 1777}) {
            // scrollBy adds up, so the checks run at 0, 550 and 2327 px from the top, with partly
            // hidden first rows.
            list.scrollBy(0, dy);
            View first = lm.findViewByPosition(lm.findFirstVisibleItemPosition());
            View last = lm.findViewByPosition(lm.findLastVisibleItemPosition());
            assertEquals(List.of(list.computeVerticalScrollExtent(), list.computeVerticalScrollOffset(),
                    list.computeVerticalScrollRange()), List.of(calculateItemCount(s, h, first, last, lm, true),
                    calculateSpanOffset(s, h, first, last, lm, true, false), calculateScrollOffset(s, h, first, last, lm, true)));
        }
    }

    @Test
    public void locale() {
        var res = ctx.getResources();
        // The first call sets both the default Locale and the resources' first locale.
        setAppLocale(res, Locale.FRANCE);
        assertEquals(List.of(Locale.FRANCE, Locale.FRANCE), List.of(Locale.getDefault(), res.getConfiguration().getLocales().get(0)));
        Locale.setDefault(Locale.US);
        // A second call with the locale the resources already have leaves the default as it was,
        // here US.
        setAppLocale(res, Locale.FRANCE);
        assertEquals(Locale.US, Locale.getDefault());
        assertEquals(List.of(Locale.FRANCE, Locale.US), localeListToList(LocaleList.forLanguageTags("fr-FR,en-US")));
        // A zh-TW tag has no script of its own and gets Hant as its likely script.
        assertEquals("Hant", getLikelyScript(Locale.forLanguageTag("zh-TW")));
        var address = new Address(Locale.US);
        address.setAddressLine(0, "1 Main St");
        // With only an address line, that line is returned. Once a feature name is set, it is
        // returned instead.
        assertEquals("1 Main St", getBestLocality(address));
        address.setFeatureName("Eiffel Tower");
        assertEquals("Eiffel Tower", getBestLocality(address));
    }

    @Test
    public void stringsAndLists() {
        // Letters alternate, starting with the first string, which may be one longer. A second
        // string longer than the first is rejected.
        assertEquals("abcde", interleave("ace", "bd"));
        assertEquals("TransportRuntime.X", tagName("X"));
        assertThrows(BAD_ARG, () -> interleave("a", "bcd"));
        assertEquals("Requested element count -1 is less than zero.",
                assertThrows(BAD_ARG, () -> takeFirst(List.of(1), -1)).getMessage());
        // forEachSetBit passes each set bit's value as a Long, lowest first: 10 gives 2 then 8,
        // and 1L << 62 | 5 gives 1, 4, then 1L << 62.
        forEachReversed(List.of("a", "b", "c"), this::see);
        forEachSetBit(10, this::see);
        forEachSetBit(1L << 62 | 5, this::see);
        assertEquals(List.of("c", "b", "a", 2L, 8L, 1L, 4L, 1L << 62), seen);
        MessageSource message = mock(MessageSource.class);
        // The mock returns null for fallbackText, which comes out as an empty string. A stubbed
        // fallback is returned as is.
        assertEquals("", getMessageText(message));
        when(message.fallbackText()).thenReturn("Fb");
        assertEquals("Fb", getMessageText(message));
        int a = R.string.app_name_untranslated, b = R.string.error_unknown;
        // Mask 24 leaves the trailing nulls unused, so the result is the two strings joined by a
        // newline.
        assertEquals(ctx.getString(a) + "\n" + ctx.getString(b), getStringWithDefaults(ctx, R.string.concatenation_newline, a, b, null, null, 24));
        LauncherAppState app = LauncherApplication.from(ctx);
        var item = new ComponentItem(app, new AppInfo(ctx, new ComponentName("a.b", "a.b.Main"), "Main", null));
        var row = new ImageItem(app, 0, "Image", 0, null, null, null, 1, 0);
        // Only component-backed items give names, in order and with duplicates kept. The image row
        // is skipped, and each name is in short form with the class relative to the package.
        assertEquals(List.of("a.b/.Main", "a.b/.Main"), toComponentNames(List.of(item, row, item)));
        var text = new SpannableStringBuilder("Read ");
        // "more" becomes clickable over offsets 5 to 9. One click adds one entry, so seen goes
        // from 8 to 9.
        appendClickableSpan(text, ctx, 0, "more", this::see, 0);
        assertEquals("Read more", text.toString());
        text.getSpans(5, 9, ClickableSpan.class)[0].onClick(null);
        assertEquals(9, seen.size());
        // Long.MAX_VALUE has bits 0 to 62 set, 63 values, and its sign bit is clear.
        forEachSetBit(Long.MAX_VALUE, this::see);
        assertEquals(9 + 63, seen.size());
    }

    @Test
    public void flowBuilders() {
        CoroutineScope scope = mock(CoroutineScope.class);
        Dispatcher dispatcher = mock(Dispatcher.class);
        // The shared entry keeps the given scope and dispatcher and the shared identity producer,
        // and is marked shared.
        FlowEntry<?> shared = newSharedFlowWrapper(scope, dispatcher).entries.get(0);
        assertSame(scope, shared.scope);
        assertSame(dispatcher, shared.dispatcher);
        assertSame(SharedTransforms.IDENTITY, shared.producer);
        assertTrue(shared.shared);
        assertEquals(SpringDefaults.initialValue(), buildSpec(scope, dispatcher).entries.get(0).initial, 0f);
        // wrapFlowAsState starts at 1 with its own identity producer and is not shared. buildSpec
        // starts from SpringDefaults' initial value.
        FlowEntry<?> plain = wrapFlowAsState(scope, dispatcher).entries.get(0);
        assertEquals(1f, plain.initial, 0f);
        assertSame(WrapTransforms.IDENTITY, plain.producer);
        assertFalse(plain.shared);
    }
}
