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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.time.Duration;
import java.util.*;

/**
 * The home's jobs as HomeActivity joins them: glance tile, wallpaper taps, rows, scrolling, loading.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    public static final ComponentName NOTES = new ComponentName("org.example.notes", "org.example.notes.Main");
    private final Application context = RuntimeEnvironment.getApplication();
    private final LauncherAppState app = LauncherApplication.from(context);

    public static void install(Context context) {
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(NOTES);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(NOTES, filter);
    }

    // The row of NOTES on the home list.
    public static HomeListAdapter.ItemHolder row(HomeActivity home) {
        List<ListItem> items = LauncherApplication.from(home).listState.snapshot.items;
        int at = 0;
        while (!(items.get(at) instanceof AppBacked && ((AppBacked) items.get(at)).getApp().component.equals(NOTES))) {
            at++;
        }
        return (HomeListAdapter.ItemHolder) home.list.findViewHolderForAdapterPosition(at + 1);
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

    private void battery(int level, int status) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level)
                .putExtra(EXTRA_SCALE, 100).putExtra(EXTRA_STATUS, status));
        idle();
    }

    private static void publish(AgendaItem agenda) {
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(agenda, new WeatherInfo("21°", 0), GlanceRepository.Holder.latest.battery));
        idle();
    }

    @Test
    public void glanceTile() {
        battery(80, BATTERY_STATUS_CHARGING);
        GlanceTileViewHolder tile = tile(Robolectric.setupActivity(HomeActivity.class));
        idle();
        assertSame(app.fontManager.fonts.typeface, tile.clockView.getTypeface());
        assertEquals("80%", text(tile.batteryText));
        assertEquals(VISIBLE, tile.batteryIcon.getVisibility());
        gone(tile.temperatureView, tile.weatherIcon, tile.eventPrimaryText, tile.eventSecondaryText);
        battery(50, BATTERY_STATUS_DISCHARGING);
        assertEquals("50%", text(tile.batteryText));
        assertEquals(GONE, tile.batteryIcon.getVisibility());

        long now = System.currentTimeMillis();
        AgendaItem soon = new AgendaItem(new AgendaItem.Event("Standup"), new AgendaItem.Span(now + 60_000, now + 120_000));
        publish(soon);
        assertEquals("21°", text(tile.temperatureView));
        assertEquals(VISIBLE, tile.weatherIcon.getVisibility());
        assertEquals("Standup", text(tile.eventPrimaryText));
        assertEquals(VISIBLE, tile.eventSecondaryText.getVisibility());
        // An equal snapshot changes no view, unless its event has ended.
        tile.temperatureView.setText("x");
        publish(soon);
        assertEquals("x", text(tile.temperatureView));
        publish(new AgendaItem(soon.event, new AgendaItem.Span(now - 120_000, now - 60_000)));
        assertEquals(GONE, tile.eventSecondaryText.getVisibility());
        tile.eventPrimaryText.setText("x");
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals("Standup", text(tile.eventPrimaryText));
        assertEquals("x", text(tile.temperatureView));
        // Empty parts are gone; a weather icon shows.
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(new AgendaItem(new AgendaItem.Event(""), soon.span),
                new WeatherInfo("", R.drawable.ic_flash_small_on_wallpaper), null));
        idle();
        gone(tile.temperatureView, tile.eventPrimaryText, tile.batteryText, tile.batteryIcon);
        assertNotNull(tile.weatherIcon.getDrawable());
    }

    @Test
    public void wallpaperTaps() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View tileView = tile(controller.get()).itemView;
        List<ShadowWallpaperManager.WallpaperCommandRecord> sent = shadowOf(app.wallpaperHelper.wallpaperManager).getWallpaperCommandRecords();
        tileView.setTranslationX(40);
        tileView.setTranslationY(300);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 5, 0);
        assertFalse(tileView.dispatchTouchEvent(up));
        idle();
        assertEquals(WallpaperManager.COMMAND_TAP, sent.get(0).action);
        assertEquals(52, sent.get(0).x);
        assertEquals(305, sent.get(0).y);
        // No resumed activity, then a resumed one without a window: nothing more is sent.
        controller.pause();
        tileView.dispatchTouchEvent(up);
        idle();
        Robolectric.buildActivity(HomeActivity.class).create().start().resume();
        tileView.dispatchTouchEvent(up);
        idle();
        assertEquals(1, sent.size());
    }

    @Test
    public void rows() {
        install(context);
        HomeListAdapter.ItemHolder row = row(Robolectric.setupActivity(HomeActivity.class));
        row.itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(context).getNextStartedActivityForResult();
        assertEquals(NOTES, started.intent.getComponent());
        assertNotNull(started.options);
        ListItem gone = new ComponentItem(app, new AppInfo(context, new ComponentName("org.example.gone", "Main"), "Gone", null));
        assertFalse(gone.animateIn(row, row.itemView));
        assertNull(shadowOf(context).getNextStartedActivityForResult());

        ListItem item = app.listState.snapshot.items.get(row.getBindingAdapterPosition());
        item.setSticky(true);
        assertEquals(3, item.flags);
        item.setSticky(false);
        assertEquals(1, item.flags);
        item.setHidden(false);
        row.title.setText("x");
        item.applyVisibility(row);
        assertEquals(INVISIBLE, row.itemView.getVisibility());
        assertEquals("x", text(row.title));

        ImageItem byRes = new ImageItem(app, R.string.app_name_untranslated, "", R.drawable.ic_flash_small_on_wallpaper,
                null, null, new ItemImage(), 7, 4 | 16 | 64 | 128);
        assertEquals(context.getString(R.string.app_name_untranslated), byRes.content.title.toString());
        assertNotNull(byRes.content.icon);
        assertSame(ItemImages.DEFAULT, byRes.getFallbackImage());
        assertEquals(0, byRes.itemId);
        ImageItem seven = new ImageItem(app, 0, "A", 0, null, null, null, 7, 0);
        assertEquals(seven, new ImageItem(app, 0, "B", 0, null, null, null, 7, 0));
        assertEquals(Long.hashCode(7), seven.hashCode());
        assertNotEquals(seven, byRes);
    }

    @Test
    public void scrolling() {
        app.preferences.edit().putBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", true).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        HomeActivity home = controller.get();
        HomeScrollController scroll = home.scrollController;
        assertEquals(Collections.singletonList(scroll), app.home.lifecycleCallbacks.listeners);
        List<Object> seen = new ArrayList<>();
        scroll.visibleLive.observeForever(seen::add);
        app.home.events.observeForever(seen::add);
        seen.clear();
        scroll.updateScrollbarVisibility(true);
        assertFalse(home.list.isVerticalScrollBarEnabled());
        scroll.updateScrollbarVisibility(true);
        scroll.updateScrollbarVisibility(false);
        assertEquals(Arrays.asList(false, true), seen);

        List<ListItem> four = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            four.add(new ImageItem(app, 0, "Item", 0, null, null, null, i, 0));
            four.get(i).setHidden(i == 2);
        }
        app.listState.snapshot = new ItemSnapshot(four);
        app.listState.adapter.notifyDataSetChanged();
        app.listState.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                seen.add(start + "+" + count);
            }
        });
        View content = spy(new View(home));
        HomeScreen screen = new HomeScreen(content);
        scroll.onScrollStateChanged(screen, true);
        verify(content).cancelPendingInputEvents();
        assertTrue(scroll.callbacks.scrolling);
        seen.clear();
        scroll.setLastInfo(new AppInfo(context, NOTES, "Notes", null), app.listState.snapshot);
        assertTrue(seen.isEmpty());
        scroll.onScrollStateChanged(screen, false);
        assertFalse(scroll.callbacks.scrolling);
        // A changed snapshot: revealed, not notified.
        four.get(0).setHidden(false);
        app.listState.snapshot = new ItemSnapshot(null);
        scroll.onScrollStateChanged(screen, false);
        scroll.scrollToTop();
        controller.pause();
        assertEquals(Arrays.asList(ScrollEvent.SCROLL_TO_ITEM_INFO, "0+2", "3+1", ScrollEvent.SCROLL_TO_ITEM_INFO, ScrollEvent.SCROLL_TO_TOP, ScrollEvent.SCROLL_CANCEL), seen);
    }

    @Test
    public void loadingState() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View indicator = new View(home);
        home.setLoadingState(new LoadingState(indicator));
        List<Integer> seen = new ArrayList<>();
        app.listState.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                seen.add(indicator.getVisibility());
            }
        });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> new HomeSuspendLambda(home).invokeSuspend(k));
        assertEquals(Collections.singletonList(VISIBLE), seen);
        assertEquals(GONE, indicator.getVisibility());
    }
}
