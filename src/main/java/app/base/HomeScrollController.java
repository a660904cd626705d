/*
 * Tracks scrolling of the home list and turns it into scrollbar visibility, events posted to the
 * home event bus, and refreshes of the scroll observer. The constructor registers the controller
 * with the home lifecycle callbacks. It also reads the hide-scrollbar preference once. The
 * scrolling flag is shared state: setLastInfo posts SCROLL_TO_ITEM_INFO only while it is false.
 * When scrolling stops, onScrollStateChanged reveals hidden list items and replays any stored item
 * info before updating the observer.
 */
package app.base;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollController implements HomeLifecycleListener {
    public final LauncherAppState app;
    public final HomeListState listState;
    public final ScrollStateObserver callbacks;
    public final DialogQueue<List<HomeSections.Section>> itemsLive;
    public final DialogQueue<Boolean> visibleLive;
    public HomeListAdapter adapter;
    public List<HomeSections.Section> items;
    public AppInfo detailState;
    public ItemSnapshot currentItems;
    public ItemSnapshot lastItems;
    public boolean hideScrollbar;
    public boolean scrolling;
    public boolean scrollbarHidden;

    public HomeScrollController(LauncherAppState app, HomeListState listState, ScrollStateObserver observer) {
        this.app = app;
        this.listState = listState;
        this.callbacks = observer;
        this.adapter = listState.adapter;
        // Read once here with a default of false; this class never re-reads the preference.
        this.hideScrollbar = app.preferences.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false);
        this.items = EmptyItems.INSTANCE;
        this.itemsLive = new DialogQueue<>();
        this.visibleLive = new DialogQueue<>();
        HomeActivityLifecycleCallbacks lifecycleCallbacks = app.home.lifecycleCallbacks;
        // The contains check keeps a second registration of the same controller out of the
        // listener list.
        if (!lifecycleCallbacks.listeners.contains(this)) {
            lifecycleCallbacks.listeners.add(this);
        }
    }

    @Override
    public void onScrollTick(long time) {
    }

    /**
     * The scrollbar is hidden only when the preference is on and the list has scrolled. For
     * example, hideScrollbar true with scrolled true gives false, and every other combination
     * gives true.
     */
    public final void updateScrollbarVisibility(boolean scrolled) {
        boolean visible;
        if (this.hideScrollbar && scrolled) {
            visible = false;
        } else {
            visible = true;
        }
        // The value is written only when it is unset or different, so the same Boolean is not set
        // twice in a row.
        if (this.visibleLive.getValue() == null || !Intrinsics.areEqual(this.visibleLive.getValue(), Boolean.valueOf(visible))) {
            this.visibleLive.setValue(Boolean.valueOf(visible));
        }
    }

    @Override
    public void onScrollCancel() {
        // Only forwards the cancel as an event; scrolling itself is not cleared here.
        this.app.home.events.post(ScrollEvent.SCROLL_CANCEL);
    }

    /**
     * While scrolling, the content is reset and the observer is told, with no pass over the list.
     * When scrolling stops, stored item info is replayed, hidden items are revealed, and then the
     * observer is told.
     */
    public final void onScrollStateChanged(HomeScreen screen, boolean isScrolling) {
        this.scrolling = isScrolling;
        if (isScrolling) {
            screen.content.reset();
            this.callbacks.scrolling = isScrolling;
            this.callbacks.update();
            return;
        }
        ItemSnapshot newItems = this.listState.snapshot;
        // Throws NullPointerException if the list state holds no snapshot when scrolling stops.
        Objects.requireNonNull(newItems);
        boolean sameItems = Intrinsics.areEqual(newItems, this.lastItems);
        ItemSnapshot last = this.lastItems;
        // If lastItems or its list is null, there is nothing to reveal, but the callbacks are still
        // updated below.
        if (last != null && last.items != null) {
            List<ListItem> list = last.items;
            AppInfo detail = this.detailState;
            if (detail != null) {
                ItemSnapshot current = this.currentItems;
                if (current != null) {
                    // scrolling is already false here, so setLastInfo posts SCROLL_TO_ITEM_INFO
                    // for info that was stored during the scroll.
                    setLastInfo(detail, current);
                }
            }
            // Reveals hidden items; if the snapshot is unchanged, each revealed run is redrawn.
            int i = 0;
            int runStart = 0;
            // Each run of hidden items is closed by the next visible item or by the end of the
            // list. For example, with [visible, hidden, hidden, visible] items 1 and 2 are
            // revealed and one call covers positions 1 to 2. With [hidden, hidden] the end of the
            // list closes the run as (0, 2).
            while (true) {
                if (i < list.size()) {
                    ListItem item = list.get(i);
                    if (!item.isVisible()) {
                        item.setHidden(false);
                        i++;
                        continue;
                    }
                }
                if (sameItems) {
                    int count = i - runStart;
                    if (count > 0) {
                        this.listState.adapter.notifyItemRangeChanged(runStart, count, null);
                    }
                }
                // The visible item at i is not part of any run, so the next run starts after it.
                runStart = i + 1;
                if (i >= list.size()) {
                    break;
                }
                i++;
            }
        }
        // Callbacks learn that scrolling stopped after the pass over the list, if there is one.
        this.callbacks.scrolling = isScrolling;
        this.callbacks.update();
    }

    /**
     * Info is always stored. While scrolling the event is held back, and onScrollStateChanged
     * replays it once scrolling stops.
     */
    public final void setLastInfo(AppInfo detail, ItemSnapshot current) {
        this.detailState = detail;
        this.currentItems = current;
        if (!this.scrolling) {
            this.app.home.events.post(ScrollEvent.SCROLL_TO_ITEM_INFO);
        }
    }

    public final void scrollToTop() {
        this.app.home.events.post(ScrollEvent.SCROLL_TO_TOP);
    }
}
