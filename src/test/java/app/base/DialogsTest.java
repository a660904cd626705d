/*
 * Drives the dialog manager of a started home screen under Robolectric. It checks how requests
 * stack and which one is attached to the window, how awaited dialogs resume a coroutine
 * continuation, and how the sheet lays out and reacts to clicks. setUp loads home through
 * HomeTest.start and takes the manager from the application state, so each test begins on a home
 * with its apps shown. Callbacks and continuations append to the shared events list, and the tests
 * assert on its order. The icon-pack test refreshes a request against a chosen activity, then
 * compares the launch, toast or log that follows.
 */
package app.base;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;
import static app.base.DialogResult.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.text.method.LinkMovementMethod;
import android.view.*;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.dialog.DialogManager;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

/** The dialog queue, awaited dialogs, the sheet dialog and the icon-pack search, shown on home. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Each callback in these tests records here through add, and the assertions compare whole
     * lists in order, so the sequence of clicks inside a test matters.
     */
    private final List<Object> events = new ArrayList<>();
    private HomeActivity home;
    private DialogManager dm;

    @Before
    public void setUp() {
        home = HomeTest.start();
        dm = LauncherApplication.from(home).dialogManager;
    }

    /**
     * Returns Unit so it can be the body of a Kotlin function-typed callback, as contentCallback
     * and resultCallback use it.
     */
    private Unit add(Object event) {
        events.add(event);
        return Unit.INSTANCE;
    }

    /**
     * Builds a request with an empty builder; a request built with cancellable false is the one
     * that dismissCurrent(true) refuses to remove in queue.
     */
    private DialogRequest plain(boolean cancellable) {
        return new DialogRequest(home, cancellable, b -> Unit.INSTANCE);
    }

    private DialogEntry current() {
        return dm.getDialogQueue().current();
    }

    /**
     * Counts a dialog as shown only when its sheet exists and its root view hangs directly off
     * home's decor view, so an entry that is covered, dropped or moved to another window is not
     * shown.
     */
    private boolean shown(DialogEntry e) {
        return e.getSheet() != null && e.getSheet().rootView.getParent() == home.getWindow().getDecorView();
    }

    /**
     * Starts an awaited dialog whose continuation records its outcome, then returns the sheet of
     * the queue's current entry, which the tests click or dismiss.
     */
    private SimpleSheetDialog await(boolean cancellable) {
        dm.awaitDialog(cancellable, false, b -> Unit.INSTANCE, new Continuation<DialogResult>() {
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            // The assertions compare these values with DialogResult constants, so a successful
            // resume arrives here as the bare result.
            public void resumeWith(Object result) {
                add(result);
            }
        });
        return (SimpleSheetDialog) current().getSheet();
    }

    @Test
    public void queue() {
        DialogRequest a = plain(true), b = plain(true), locked = plain(false);
        // a goes on screen; showing b with true puts b in front and detaches a, yet a stays
        // queued, because dismissing the current entry later brings a back.
        dm.show(a, false);
        assertTrue(shown(a));
        dm.show(b, true);
        assertTrue(!shown(a) && shown(b));
        assertFalse(dm.dismiss(a, false));
        assertTrue(dm.dismissCurrent(true));
        assertTrue(shown(a) && !shown(b));
        // A non-cancellable request makes dismissCurrent(true) return false and stays attached.
        dm.show(locked, false);
        assertTrue(!dm.dismissCurrent(true) && shown(locked));
        // showItem puts an ItemDialogRequest in front even while the locked request is still
        // queued.
        dm.<Object>showItem(false, x -> Unit.INSTANCE);
        assertTrue(current() instanceof ItemDialogRequest && shown(current()));

        // A request whose state was set to 2, and a fresh request refreshed after home has
        // finished, both end without a sheet.
        DialogRequest stale = plain(true);
        stale.setState(2);
        DialogManager.refreshDialog(dm, home, stale);
        home.finish();
        DialogRequest late = plain(true);
        DialogManager.refreshDialog(dm, home, late);
        assertTrue(stale.getSheet() == null && late.getSheet() == null);
    }

    @Test
    public void sheetInOneWindow() {
        // The dispose callback records the result the sheet closes with; closing it by back in
        // settings yields NEUTRAL.
        dm.show(true, false, b -> {
            b.onDispose(this::add);
            return Unit.INSTANCE;
        });
        View onHome = current().getSheet().rootView;
        // Long-pressing the clock starts SettingsActivity; building it from that intent shows the
        // current sheet reattached to the settings window.
        home.findViewById(R.id.clock).performLongClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertSame(settings.getWindow().getDecorView(), current().getSheet().rootView.getParent());
        // Back in settings closes the sheet, detaches the view that had been on home and empties
        // the queue.
        settings.onBackPressed();
        assertTrue(onHome.getParent() == null && !dm.hasDialog());
        assertEquals(List.of(NEUTRAL), events);
    }

    @Test
    public void awaitDialog() {
        // Positive and negative clicks resume with POSITIVE and NEGATIVE; back on home and
        // dismiss() each resume with NEUTRAL.
        await(true).positiveButton.performClick();
        await(true).negativeButton.performClick();
        await(true);
        home.onBackPressed();
        await(true).dismiss();
        SimpleSheetDialog locked = await(false);
        // Idling runs only work due now, so four results are in and the non-cancellable dialog is
        // still waiting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(POSITIVE, NEGATIVE, NEUTRAL, NEUTRAL), events);
        // Only moving the main looper's clock on by five minutes closes the non-cancellable
        // dialog, which resumes with NEUTRAL and leaves the queue empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(NEUTRAL, events.get(4));
        assertTrue(locked.rootView.getParent() == null && !dm.hasDialog());
    }

    @Test
    public void sheet() {
        // Fills every part of the sheet so the test can check that each one becomes visible.
        DialogRequest full = new DialogRequest(home, true, b -> {
            b.setTitle(R.string.pref_icon_pack);
            b.message = "see https://example.com";
            b.linkifyMessage = true;
            b.showIcon = true;
            b.icon = new ColorDrawable(0xFFFF0000);
            DialogRequest.Builder.setPositiveButton(b, R.string.error_unknown, R.string.error_app_not_available, 0,
                    (d, v) -> add("positive"), 0);
            b.setNegativeButton(R.string.pref_icon_pack, null);
            b.onDispose(r -> add("dispose " + r));
            return Unit.INSTANCE;
        });
        full.smallIcon = new ColorDrawable(0xFF0000FF);
        full.proBadge = true;
        full.contentLayoutRes = android.R.layout.simple_list_item_1;
        // The content callback receives the inflated content view and records it, so events.get(0)
        // must be the container's only child; its "early" header text is replaced by the title, so
        // the title is applied after this callback runs.
        full.contentCallback = (d, v) -> {
            d.headerText.setText("early");
            return add(v);
        };
        full.resultCallback = (d, r) -> add("result " + r);
        dm.show(full, false);
        SimpleSheetDialog s = (SimpleSheetDialog) full.getSheet();
        ViewGroup container = s.rootView.findViewById(R.id.content_view_container);
        assertTrue(container.getChildCount() == 1 && container.getChildAt(0) == events.get(0));
        assertEquals("Icon pack", s.headerText.getText().toString());
        assertTrue(s.contentText.getMovementMethod() instanceof LinkMovementMethod);
        // No tint on the small image here; the end of the test sets tinted and gets one.
        assertNull(s.smallImage.getImageTintList());
        for (View v : new View[] {container, s.headerText, s.contentText, s.smallImage, s.largeImage,
                s.positiveButton, s.positiveSubtext, s.negativeButton, s.proBadge}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // One click runs the button's listener, then the dispose callback, then resultCallback,
        // and detaches the sheet.
        s.positiveButton.performClick();
        assertEquals(Arrays.asList(container.getChildAt(0), "positive", "dispose POSITIVE", "result POSITIVE"), events);
        assertNull(s.rootView.getParent());

        // With an empty message and nothing set in the builder, every part of the sheet is gone.
        DialogRequest empty = plain(true);
        empty.message = "";
        empty.dismissOnClick = false;
        dm.show(empty, false);
        SimpleSheetDialog e = (SimpleSheetDialog) empty.getSheet();
        for (View v : new View[] {e.rootView.findViewById(R.id.content_view_container), e.headerText, e.contentText,
                e.smallImage, e.largeImage, e.positiveButton, e.positiveSubtext, e.negativeButton, e.proBadge}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // With dismissOnClick false, the negative click still records NEGATIVE but the sheet stays
        // on screen; without linkifyMessage no movement method is set.
        e.negativeButton.performClick();
        assertTrue(shown(empty) && e.result == NEGATIVE && e.contentText.getMovementMethod() == null);
        // Showing the same request again, now with smallIcon and tinted, rebuilds its sheet with a
        // tint list on the small image.
        empty.smallIcon = full.smallIcon;
        empty.tinted = true;
        dm.show(empty, false);
        assertNotNull(((SimpleSheetDialog) empty.getSheet()).smallImage.getImageTintList());
    }

    /**
     * Refreshing against channel makes that activity the one that IconPackMarketAction launches
     * through when the positive button is clicked.
     */
    private void clickIconPack(BaseLauncherActivity channel) {
        DialogRequest r = new DialogRequest(home, true, b -> {
            DialogRequest.Builder.setPositiveButton(b, R.string.pref_icon_pack, 0, 0, IconPackMarketAction.instance, 6);
            return Unit.INSTANCE;
        });
        DialogManager.refreshDialog(dm, channel, r);
        ((SimpleSheetDialog) r.getSheet()).positiveButton.performClick();
    }

    @Test
    public void iconPackSearch() {
        clickIconPack(home);
        // The click starts a VIEW intent for a market search on the button's title, with exactly
        // these flags and an options bundle.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("market://search?q=Icon%20pack&c=apps", started.intent.getDataString());
        assertEquals(0x10000000 | 0x8000 | 0x4000, started.intent.getFlags());
        assertNotNull(started.options);

        // With checkActivities on, the shadow rejects intents that no activity resolves, so the
        // action shows the no-app toast instead.
        shadowOf(home.getApplication()).checkActivities(true);
        clickIconPack(home);
        assertEquals("No app is available for this", ShadowToast.getTextOfLatestToast());

        // A spy whose startActivity throws makes the action show the generic error toast and log
        // the exception under the ErrorReporter tag.
        HomeActivity failing = spy(home);
        doThrow(new SecurityException("denied")).when(failing).startActivity(any(Intent.class), any(Bundle.class));
        clickIconPack(failing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(0).throwable instanceof SecurityException);
    }
}
