package app.base;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static GlanceTileViewHolder tile(HomeActivity home) {
        return (GlanceTileViewHolder) home.list.findViewHolderForAdapterPosition(0);
    }

    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void glanceTile() {
        context.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_CHARGING));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        GlanceTileViewHolder tile = tile(home);
        assertSame(app.fontManager.fonts.typeface, tile.clockView.getTypeface());
        assertEquals("80%", tile.batteryText.getText().toString());
        assertEquals(View.VISIBLE, tile.batteryIcon.getVisibility());
        for (View part : new View[]{tile.temperatureView, tile.weatherIcon, tile.eventPrimaryText, tile.eventSecondaryText}) {
            assertEquals(View.GONE, part.getVisibility());
        }
        context.sendBroadcast(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING));
        idle();
        assertEquals("50%", tile.batteryText.getText().toString());
        assertEquals(View.GONE, tile.batteryIcon.getVisibility());

        long now = System.currentTimeMillis();
        AgendaItem soon = new AgendaItem(new AgendaItem.Event("Standup"), new AgendaItem.Span(now + 60_000, now + 120_000));
        AgendaItem ended = new AgendaItem(new AgendaItem.Event("Standup"), new AgendaItem.Span(now - 120_000, now - 60_000));
        BatteryMonitor.BatteryState battery = GlanceRepository.Holder.latest.battery;
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(soon, new WeatherInfo("21°", 0), battery));
        idle();
        assertEquals("21°", tile.temperatureView.getText().toString());
        assertEquals(View.VISIBLE, tile.weatherIcon.getVisibility());
        assertEquals("Standup", tile.eventPrimaryText.getText().toString());
        assertEquals(View.VISIBLE, tile.eventSecondaryText.getVisibility());
        // An equal snapshot changes no view, unless its event has ended.
        tile.temperatureView.setText("x");
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(soon, new WeatherInfo("21°", 0), battery));
        idle();
        assertEquals("x", tile.temperatureView.getText().toString());
        GlanceRepository.Holder.publish(new GlanceInfo.Snapshot(ended, new WeatherInfo("21°", 0), battery));
        idle();
        assertEquals(View.GONE, tile.eventSecondaryText.getVisibility());
        tile.eventPrimaryText.setText("x");
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals("Standup", tile.eventPrimaryText.getText().toString());
        assertEquals("x", tile.temperatureView.getText().toString());
    }

    @Test
    public void wallpaperTaps() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View tileView = tile(controller.get()).itemView;
        ShadowWallpaperManager wallpaper = shadowOf(app.wallpaperHelper.wallpaperManager);
        int[] at = new int[2];
        tileView.getLocationOnScreen(at);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 5, 0);
        assertFalse(tileView.dispatchTouchEvent(up));
        idle();
        ShadowWallpaperManager.WallpaperCommandRecord tap = wallpaper.getWallpaperCommandRecords().get(0);
        assertEquals(WallpaperManager.COMMAND_TAP, tap.action);
        assertEquals(at[0] + 12, tap.x);
        assertEquals(at[1] + 5, tap.y);
        // No resumed activity, then a resumed one without a window: nothing more is sent.
        controller.pause();
        tileView.dispatchTouchEvent(up);
        idle();
        Robolectric.buildActivity(HomeActivity.class).create().start().resume();
        tileView.dispatchTouchEvent(up);
        idle();
        assertEquals(1, wallpaper.getWallpaperCommandRecords().size());
    }

    @Test
    public void rows() {
        install(context);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        List<ListItem> items = app.listState.snapshot.items;
        int at = 0;
        while (!(items.get(at) instanceof AppBacked && ((AppBacked) items.get(at)).getApp().component.equals(NOTES))) {
            at++;
        }
        HomeListAdapter.ItemHolder row = (HomeListAdapter.ItemHolder) home.list.findViewHolderForAdapterPosition(at + 1);
        row.itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(context).getNextStartedActivityForResult();
        assertEquals(NOTES, started.intent.getComponent());
        assertNotNull(started.options);
        ListItem gone = new ComponentItem(app, new AppInfo(context, new ComponentName("org.example.gone", "Main"), "Gone", null));
        assertFalse(gone.animateIn(row, row.itemView));
        assertNull(shadowOf(context).getNextStartedActivityForResult());

        ListItem item = items.get(at);
        item.setSticky(true);
        assertEquals(3, item.flags);
        item.setSticky(false);
        assertEquals(1, item.flags);
        item.setHidden(false);
        row.title.setText("x");
        item.applyVisibility(row);
        assertEquals(View.INVISIBLE, row.itemView.getVisibility());
        assertEquals("x", row.title.getText().toString());

        ImageItem named = new ImageItem(app, R.string.app_name_untranslated, "unused", R.drawable.ic_flash_small_on_wallpaper,
                null, null, new ItemImage(), 7, 4 | 16 | 64 | 128);
        assertEquals(context.getString(R.string.app_name_untranslated), named.content.title.toString());
        assertNotNull(named.content.icon);
        assertSame(ItemImages.DEFAULT, named.getFallbackImage());
        assertEquals(0, named.itemId);
        ImageItem notes = new ImageItem(app, 0, "Notes", 0, null, null, null, 7, 0);
        ImageItem other = new ImageItem(app, 0, "Other", 0, null, null, null, 7, 0);
        assertEquals(notes, other);
        assertEquals(notes.hashCode(), other.hashCode());
        assertNotEquals(named, notes);
    }

    @Test
    public void scrolling() {
        app.preferences.edit().putBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", true).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        HomeActivity home = controller.get();
        HomeScrollController scroll = home.scrollController;
        assertEquals(Collections.singletonList(scroll), app.home.lifecycleCallbacks.listeners);
        List<Boolean> shown = new ArrayList<>();
        scroll.visibleLive.observeForever(shown::add);
        shown.clear();
        scroll.updateScrollbarVisibility(true);
        assertFalse(home.list.isVerticalScrollBarEnabled());
        scroll.updateScrollbarVisibility(true);
        scroll.updateScrollbarVisibility(false);
        assertEquals(Arrays.asList(false, true), shown);

        List<ScrollEvent> events = new ArrayList<>();
        app.home.events.observeForever(events::add);
        events.clear();
        HomeLifecycleListener ticks = mock(HomeLifecycleListener.class);
        app.home.lifecycleCallbacks.listeners.add(ticks);
        View content = spy(new View(home));
        List<ListItem> four = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            four.add(new ImageItem(app, 0, "Item", 0, null, null, null, i, 0));
            four.get(i).setHidden(i == 2);
        }
        app.listState.snapshot = new ItemSnapshot(four);
        app.listState.adapter.notifyDataSetChanged();
        List<String> redrawn = new ArrayList<>();
        app.listState.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                redrawn.add(start + "+" + count);
            }
        });
        HomeScreen screen = new HomeScreen(content);
        scroll.onScrollStateChanged(screen, true);
        verify(content).cancelPendingInputEvents();
        verify(ticks).onScrollTick(anyLong());
        scroll.setLastInfo(new AppInfo(context, NOTES, "Notes", null), app.listState.snapshot);
        assertTrue(events.isEmpty());
        scroll.onScrollStateChanged(screen, false);
        assertEquals(Arrays.asList("0+2", "3+1"), redrawn);
        assertFalse(scroll.callbacks.scrolling);
        scroll.scrollToTop();
        controller.pause();
        assertEquals(Arrays.asList(ScrollEvent.SCROLL_TO_ITEM_INFO, ScrollEvent.SCROLL_TO_TOP, ScrollEvent.SCROLL_CANCEL), events);
    }

    @Test
    public void loadingState() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View indicator = new View(home);
        home.setLoadingState(new LoadingState(indicator));
        List<Integer> whileLoading = new ArrayList<>();
        app.listState.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                whileLoading.add(indicator.getVisibility());
            }
        });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> new HomeSuspendLambda(home).invokeSuspend(k));
        assertEquals(Collections.singletonList(View.VISIBLE), whileLoading);
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
