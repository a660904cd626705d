/*
 * Runs HomeActivity under Robolectric against the shared launcher state and checks the glance
 * tile, taps passed to the wallpaper, app rows, scroll handling and the loading indicator. Its
 * static helpers install launcher activities in the shadow package manager, start home, and wait
 * for the off-main-thread app load by polling the progress view; the other tests here reuse them.
 * Broadcasts, published glance snapshots and touches enter through the real receivers and the
 * window. The idle helpers advance the main looper so the work those inputs post has run before
 * each assertion.
 */
package app.base;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static android.os.BatteryManager.*;
import static android.view.View.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.*;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;

/**
 * The home screen as HomeActivity joins it: glance tile, wallpaper taps, rows, scrolling, loading.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The app whose row the tests look for; other test classes reuse it through row and install.
     */
    public static final ComponentName NOTES = new ComponentName("org.example.notes", "org.example.notes.Main");
    private final Application context = RuntimeEnvironment.getApplication();
    private final LauncherAppState app = LauncherApplication.from(context);

    /**
     * Gives the component a MAIN/LAUNCHER filter, the kind of activity the home list shows; it
     * must run before home loads, or before a restart that reloads.
     */
    public static void install(ComponentName app) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(app, filter);
    }

    // Twenty apps, then NOTES last: the list scrolls.
    private static void installMany() {
        // Twenty extra apps make the list taller than the window, so NOTES starts off screen and
        // the list can scroll.
        for (int i = 0; i < 20; i++) {
            install(new ComponentName("org.example.app" + i, "Main"));
        }
        install(NOTES);
    }

    // Starts home as the manifest does and waits for its apps.
    public static HomeActivity start() {
        // setupActivity takes home through create, start and resume before the wait for its apps.
        return loaded(Robolectric.setupActivity(HomeActivity.class));
    }

    // Waits until the apps, read off the main thread, are shown.
    public static HomeActivity loaded(HomeActivity home) {
        // The load runs on another thread and posts back, so the loop parks about 1 ms of real
        // time between idles, at most 5000 rounds, while the progress view is visible; it returns
        // even if the view never hides.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 5000 && progress(home).getVisibility() == VISIBLE; i++) {
            LockSupport.parkNanos(1_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    private static View progress(HomeActivity home) {
        // Relies on the layout: the progress view is the second child of the list's parent.
        return ((ViewGroup) home.list.getParent()).getChildAt(1);
    }

    // The row of NOTES on the home list.
    public static HomeListAdapter.ItemHolder row(HomeActivity home) {
        // Scans the loaded snapshot for the first app-backed item whose component is NOTES; it
        // throws past the end if NOTES is absent, and the row is null while that position is not
        // laid out.
        List<ListItem> items = LauncherApplication.from(loaded(home)).listState.snapshot.items;
        int at = 0;
        while (!(items.get(at) instanceof AppBacked && ((AppBacked) items.get(at)).getApp().component.equals(NOTES))) {
            at++;
        }
        // Adapter position 0 holds the glance tile, as tile() shows, so each snapshot index is
        // shifted by one.
        return (HomeListAdapter.ItemHolder) home.list.findViewHolderForAdapterPosition(at + 1);
    }

    // A touch through the home's window, at a point in the window.
    private static void touch(HomeActivity home, int action, int x, int y) {
        // Sends the event through the decor view so it crosses the whole view tree as a real touch
        // would.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * A down and an up at one point, then one second of main-looper time so any delayed handling
     * runs.
     */
    private static void tap(HomeActivity home, int x, int y) {
        touch(home, MotionEvent.ACTION_DOWN, x, y);
        touch(home, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static GlanceTileViewHolder tile(HomeActivity home) {
        return (GlanceTileViewHolder) home.list.findViewHolderForAdapterPosition(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void gone(View... parts) {
        for (View part : parts) {
            assertEquals(GONE, part.getVisibility());
        }
    }

    /**
     * Sticky, so a receiver registered later still gets it, as in glanceTile where the broadcast
     * comes before home starts; with a scale of 100, level 80 shows as "80%".
     */
    private void battery(int level, int status) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level)
                .putExtra(EXTRA_SCALE, 100).putExtra(EXTRA_STATUS, status));
        idle();
    }

    private static void publish(AgendaItem agenda) {
        // Reuses the latest battery, so only agenda and weather change between publishes.
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(agenda, new WeatherInfo("21°", 0), GlanceRepository.Holder.latest.battery));
        idle();
    }

    @Test
    public void glanceTile() {
        // Charging shows the battery icon and discharging hides it; before any snapshot, the
        // weather and event views are gone.
        battery(80, BATTERY_STATUS_CHARGING);
        GlanceTileViewHolder tile = tile(start());
        idle();
        assertSame(app.fontManager.fonts.typeface, tile.clockView.getTypeface());
        assertEquals("80%", text(tile.batteryText));
        assertEquals(VISIBLE, tile.batteryIcon.getVisibility());
        gone(tile.temperatureView, tile.weatherIcon, tile.eventPrimaryText, tile.eventSecondaryText);
        battery(50, BATTERY_STATUS_DISCHARGING);
        assertEquals("50%", text(tile.batteryText));
        assertEquals(GONE, tile.batteryIcon.getVisibility());

        long now = System.currentTimeMillis();
        // An event that starts a minute from now and lasts a minute shows its secondary text.
        AgendaItem soon = new AgendaItem(new AgendaItem.Event("Standup"), new AgendaItem.Span(now + 60_000, now + 120_000));
        publish(soon);
        assertEquals("21°", text(tile.temperatureView));
        assertEquals(VISIBLE, tile.weatherIcon.getVisibility());
        assertEquals("Standup", text(tile.eventPrimaryText));
        assertEquals(VISIBLE, tile.eventSecondaryText.getVisibility());
        // An equal snapshot changes no view, unless its event has ended.
        tile.temperatureView.setText("x");
        // Publishing the same snapshot again leaves the hand-set "x", so nothing was rebound.
        publish(soon);
        assertEquals("x", text(tile.temperatureView));
        // Once the event's span lies in the past, its secondary text is hidden.
        publish(new AgendaItem(soon.event, new AgendaItem.Span(now - 120_000, now - 60_000)));
        assertEquals(GONE, tile.eventSecondaryText.getVisibility());
        tile.eventPrimaryText.setText("x");
        // A time tick rebinds the event text from "x" back to "Standup" but leaves the temperature
        // untouched.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals("Standup", text(tile.eventPrimaryText));
        assertEquals("x", text(tile.temperatureView));
        // Empty parts are gone; a weather icon shows.
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(new AgendaItem(new AgendaItem.Event(""), soon.span),
                new WeatherInfo("", R.drawable.ic_flash_small_on_wallpaper), null));
        idle();
        // The null battery also hides the battery text and icon.
        gone(tile.temperatureView, tile.eventPrimaryText, tile.batteryText, tile.batteryIcon);
        assertNotNull(tile.weatherIcon.getDrawable());
    }

    @Test
    public void wallpaperTaps() {
        installMany();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = loaded(controller.get());
        List<ShadowWallpaperManager.WallpaperCommandRecord> sent = shadowOf(app.wallpaperHelper.wallpaperManager).getWallpaperCommandRecords();
        // In the tile's bottom padding, away from the clock.
        int x = 12, y = tile(home).itemView.getBottom() - 5;
        // One tap sends one COMMAND_TAP carrying the window coordinates and the decor view's
        // window token.
        tap(home, x, y);
        assertEquals(WallpaperManager.COMMAND_TAP, sent.get(0).action);
        assertEquals(List.of(x, y), List.of(sent.get(0).x, sent.get(0).y));
        assertSame(home.getWindow().getDecorView().getWindowToken(), sent.get(0).windowToken);
        // A drag that starts on the tile scrolls the list and taps nothing.
        touch(home, MotionEvent.ACTION_DOWN, x, y);
        touch(home, MotionEvent.ACTION_MOVE, x, y - 100);
        touch(home, MotionEvent.ACTION_MOVE, x, y - 200);
        touch(home, MotionEvent.ACTION_UP, x, y - 200);
        idle();
        assertTrue(home.list.canScrollVertically(-1));
        // Scrolls back so the tile lies under the tap point again for the taps that follow.
        home.list.scrollToPosition(0);
        idle();
        // No resumed activity, then a resumed one without a window: nothing more is sent.
        controller.pause();
        tap(home, x, y);
        loaded(Robolectric.buildActivity(HomeActivity.class).create().start().resume().get());
        tap(home, x, y);
        // Only the first tap produced a command: the drag and both later taps added none.
        assertEquals(1, sent.size());
    }

    @Test
    public void rows() {
        install(NOTES);
        HomeListAdapter.ItemHolder row = row(start());
        // Clicking the row starts NOTES by component, with an options bundle.
        row.itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(context).getNextStartedActivityForResult();
        assertEquals(NOTES, started.intent.getComponent());
        assertNotNull(started.options);
        // An item for a package that was never installed does not animate in and starts nothing.
        ListItem gone = new ComponentItem(app, new AppInfo(context, new ComponentName("org.example.gone", "Main"), "Gone", null));
        assertFalse(gone.animateIn(row, row.itemView));
        assertNull(shadowOf(context).getNextStartedActivityForResult());

        ListItem item = app.listState.snapshot.items.get(row.getBindingAdapterPosition());
        // Setting sticky raises flags from 1 to 3 and clearing it gives 1 back, so sticky owns a
        // bit apart from the one already set.
        item.setSticky(true);
        assertEquals(3, item.flags);
        item.setSticky(false);
        assertEquals(1, item.flags);
        // applyVisibility on a hidden item makes the row INVISIBLE without rebinding, as the
        // hand-set title shows.
        item.setHidden(true);
        row.title.setText("x");
        item.applyVisibility(row);
        assertEquals(INVISIBLE, row.itemView.getVisibility());
        assertEquals("x", text(row.title));

        ImageItem byRes = new ImageItem(app, R.string.app_name_untranslated, "", R.drawable.ic_flash_small_on_wallpaper,
                null, null, new ItemImage(), 7, 4 | 16 | 64 | 128);
        // The title given by resource is read through the context, and the drawable resource
        // becomes the icon.
        assertEquals(context.getString(R.string.app_name_untranslated), byRes.content.title.toString());
        assertNotNull(byRes.content.icon);
        assertSame(ItemImages.DEFAULT, byRes.getFallbackImage());
        assertEquals(0, byRes.itemId);
        // Equality and hash follow the id argument alone: titles "A" and "B" compare equal with id
        // 7, and the hash is Long.hashCode(7).
        ImageItem seven = new ImageItem(app, 0, "A", 0, null, null, null, 7, 0);
        assertEquals(seven, new ImageItem(app, 0, "B", 0, null, null, null, 7, 0));
        assertEquals(Long.hashCode(7), seven.hashCode());
        assertNotEquals(seven, byRes);
    }

    @Test
    public void scrolling() {
        installMany();
        // Committed before recreate, so the new activity reads it when it is created.
        app.preferences.edit().putBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", true).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        HomeActivity home = loaded(controller.get());
        HomeScrollController scroll = home.scrollController;
        // After recreate the new controller is the only lifecycle listener, so the old activity's
        // controller was removed.
        assertEquals(Collections.singletonList(scroll), app.home.lifecycleCallbacks.listeners);
        // The scrollbar shows, hides once the list is scrolled and comes back at the top.
        assertTrue(home.list.getVerticalScrollbarWidth() > 0 && home.list.isVerticalScrollBarEnabled());
        // Scrolling 300 px down turns the scrollbar off, and returning to the top turns it back
        // on.
        home.list.scrollBy(0, 300);
        assertFalse(home.list.isVerticalScrollBarEnabled());
        home.list.scrollBy(0, -300);
        assertTrue(home.list.isVerticalScrollBarEnabled());
        // The stored app's row comes into view, once.
        assertNull(row(home));
        scroll.setLastInfo(new AppInfo(context, NOTES, "Notes", null), app.listState.snapshot);
        idle();
        assertNotNull(row(home));
        assertNull(scroll.detailState);

        List<Object> seen = new ArrayList<>();
        app.home.events.observeForever(seen::add);
        // Cleared so only the events sent from here on are counted.
        seen.clear();
        List<ListItem> four = new ArrayList<>();
        // Four items with ids 0 to 3, of which only index 2 is visible.
        for (int i = 0; i < 4; i++) {
            four.add(new ImageItem(app, 0, "Item", 0, null, null, null, i, 0));
            four.get(i).setHidden(i != 2);
        }
        app.listState.snapshot = new ItemSnapshot(four);
        app.listState.adapter.notifyDataSetChanged();
        app.listState.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                // Records each changed range as "start+count" in the same list as the scroll
                // events, so their relative order is checked too.
                seen.add(start + "+" + count);
            }
        });
        View content = spy(new View(home));
        HomeScreen screen = new HomeScreen(content);
        // Starting a scroll cancels pending input on the content view and marks the callbacks as
        // scrolling.
        scroll.onScrollStateChanged(screen, true);
        verify(content).cancelPendingInputEvents();
        assertTrue(scroll.callbacks.scrolling);
        // While scrolling, setLastInfo sends nothing.
        scroll.setLastInfo(new AppInfo(context, NOTES, "Notes", null), app.listState.snapshot);
        assertTrue(seen.isEmpty());
        // Stopping sends SCROLL_TO_ITEM_INFO and changes "0+2" and "3+1", which cover exactly the
        // hidden items at 0, 1 and 3 and skip the visible one at 2.
        scroll.onScrollStateChanged(screen, false);
        assertFalse(scroll.callbacks.scrolling);
        // A changed snapshot: revealed, not notified; the stored row was used once.
        four.get(0).setHidden(true);
        app.listState.snapshot = new ItemSnapshot(null);
        scroll.onScrollStateChanged(screen, false);
        // With no stored snapshot, the callbacks still learn that scrolling stopped.
        scroll.lastItems = null;
        scroll.onScrollStateChanged(screen, true);
        scroll.onScrollStateChanged(screen, false);
        assertFalse(scroll.callbacks.scrolling);
        // scrollToTop sends SCROLL_TO_TOP and pausing sends SCROLL_CANCEL, closing the expected
        // list.
        scroll.scrollToTop();
        controller.pause();
        assertEquals(Arrays.asList(ScrollEvent.SCROLL_TO_ITEM_INFO, "0+2", "3+1", ScrollEvent.SCROLL_TO_TOP, ScrollEvent.SCROLL_CANCEL), seen);
    }

    @Test
    public void loadingAndInstalls() throws Exception {
        install(NOTES);
        // The field is static, hence get(null); holding its monitor blocks the app query on the
        // loader thread until the block ends.
        Field lock = ShadowPackageManager.class.getDeclaredField("lock");
        lock.setAccessible(true);
        ActivityController<HomeActivity> controller;
        // The package manager's lock holds the load, off the main thread: the indicator shows, no row yet.
        synchronized (lock.get(null)) {
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
            assertEquals(VISIBLE, progress(controller.get()).getVisibility());
            // Only the glance tile is in the adapter while the load is held.
            assertEquals(1, controller.get().list.getAdapter().getItemCount());
        }
        HomeActivity home = controller.get();
        // Leaving the block frees the load, and row waits for it.
        assertNotNull(row(home));
        assertEquals(GONE, progress(home).getVisibility());
        // Back on home, an install and a removal show.
        install(new ComponentName("org.example.other", "Main"));
        shadowOf(context.getPackageManager()).removeActivity(NOTES);
        // Installing and removing happen while home is open; the stop and restart cycle reloads
        // the list, which then holds only the new app.
        controller.pause().stop().restart().start().resume();
        loaded(home);
        assertEquals(List.of("org.example.other/Main"), AppUtils.toComponentNames(app.listState.snapshot.items));
    }
}
