/*
 * Builds the home screen in code. A list's adapter chains the glance tile ahead of the shared
 * app-list adapter, and a centred progress bar sits over the list. onCreate connects the list to a
 * HomeScrollController: the controller gets scroll state and top-of-list changes, its lastItems
 * follows the shared list snapshot, and it reacts to app.home scroll events. Each onStart launches
 * the app load on a main-thread scope. onDestroy cancels that scope and detaches this activity's
 * observer and list from the shared adapter, which outlives the activity.
 */
package dralalio.launcher.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppBacked
import app.base.BaseLauncherActivity
import app.base.BatteryMonitor
import app.base.HomeScreen
import app.base.HomeScrollController
import app.base.HomeSuspendLambda
import app.base.HomeTileAdapter
import app.base.LauncherComponent
import app.base.LoadingState
import app.base.ScrollEvent
import app.base.ScrollStateObserver
import app.base.TileHost
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The home screen (MAIN + HOME): the glance tile above the home list. It marks the boot done,
 * joins the scroll controller to the list and shows the loading state while the apps load.
 */
class HomeActivity : BaseLauncherActivity(), TileHost {

    var launcherComponent: LauncherComponent? = null

    var loadingState: LoadingState? = null

    lateinit var list: RecyclerView

    lateinit var scrollController: HomeScrollController

    private lateinit var batteryMonitor: BatteryMonitor

    /**
     * Scope for the app loads. Cancelling it in onDestroy stops a load that is still running when
     * the activity goes.
     */
    private val scope = MainScope()

    // The scroll controller's lastItems is the snapshot the list shows.
    private val shownItems = object : RecyclerView.AdapterDataObserver() {
        // Copies the shared list state's current snapshot into the controller. It is also called
        // once directly in onCreate, before any change arrives.
        override fun onChanged() {
            scrollController.lastItems = app.listState.snapshot
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply() writes to disk later, but the in-memory preferences hold 1 at once.
        // BaseLauncherActivityTest expects other screens to finish at creation until home has
        // started.
        app.preferences.edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).apply()

        // Inflating with a null parent drops the layout root's own params, so FrameLayout.addView
        // below gives the list its default match-parent size. The cast fails if the layout root is
        // not a RecyclerView.
        list = layoutInflater.inflate(R.layout.home_list, null) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        // The tile adapter comes first, so position 0 is the glance tile and app row i sits at
        // list position i + 1. The SCROLL_TO_ITEM_INFO branch below depends on this offset.
        list.adapter = ConcatAdapter(HomeTileAdapter(app, this), app.listState.adapter)
        val progress = ProgressBar(this)
        setContentView(FrameLayout(this).apply {
            addView(list)
            // Added after the list, so FrameLayout draws the progress bar on top of it.
            addView(progress, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        })

        val screen = HomeScreen(list)
        // Scroll ticks go to the home lifecycle listeners only while scrolling is true. Each tick
        // is stamped with uptimeMillis, which does not count deep sleep.
        scrollController = HomeScrollController(app, app.listState, object : ScrollStateObserver() {
            override fun update() {
                if (scrolling) {
                    app.home.lifecycleCallbacks.listeners.forEach { it.onScrollTick(SystemClock.uptimeMillis()) }
                }
            }
        })
        // Without this first call, lastItems would stay unset until the shared adapter reports its
        // first change.
        shownItems.onChanged()
        app.listState.adapter.registerAdapterDataObserver(shownItems)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Dragging and settling both count as scrolling; only SCROLL_STATE_IDLE counts as
            // stopped.
            override fun onScrollStateChanged(view: RecyclerView, state: Int) =
                scrollController.onScrollStateChanged(screen, state != RecyclerView.SCROLL_STATE_IDLE)

            // canScrollVertically(-1) is true when the list can still move up, that is, when it is
            // not at the top. The controller's answer comes back through visibleLive.
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) =
                scrollController.updateScrollbarVisibility(view.canScrollVertically(-1))
        })
        // Observed with the activity as owner, so scrollbar updates stop once the activity is
        // destroyed.
        scrollController.visibleLive.observe(this) { list.isVerticalScrollBarEnabled = it }
        app.home.events.observe(this) { event ->
            when (event) {
                // Position 0 is the glance tile, so this goes to the very top rather than to the
                // first app.
                ScrollEvent.SCROLL_TO_TOP -> list.smoothScrollToPosition(0)
                ScrollEvent.SCROLL_CANCEL -> list.stopScroll()
                // Brings the stored app's row into view once; a later scroll stop would replay it.
                ScrollEvent.SCROLL_TO_ITEM_INFO -> scrollController.detailState?.let { info ->
                    scrollController.detailState = null
                    // indexOfFirst gives -1 when no AppBacked item has the stored component, and
                    // then the list does not move. Example: a match at index 4 scrolls to list
                    // position 5.
                    val at = scrollController.currentItems?.items.orEmpty()
                        .indexOfFirst { (it as? AppBacked)?.app?.component == info.component }
                    // The glance tile comes before the first row.
                    if (at >= 0) list.scrollToPosition(at + 1)
                }
                else -> {}
            }
        }

        batteryMonitor = BatteryMonitor(app.context)
        // Started in onCreate and stopped in onDestroy, so it runs for the activity's whole life,
        // not only while it is visible.
        batteryMonitor.start()
        launcherComponent = LauncherComponent(app)
        loadingState = LoadingState(progress)
    }

    // The apps load at every start, so that installs and removals made meanwhile show.
    override fun onStart() {
        super.onStart()
        // Each start launches a new load on the main dispatcher. A load that is still running is
        // cancelled only in onDestroy.
        scope.launch { HomeSuspendLambda(this@HomeActivity).invokeSuspend() }
    }

    override fun onPause() {
        super.onPause()
        // Tells every listener that scrolling was cut short when home leaves the foreground. The
        // listener list is a CopyOnWriteArrayList, so the loop runs over a snapshot even if
        // listeners change.
        app.home.lifecycleCallbacks.listeners.forEach { it.onScrollCancel() }
    }

    override fun onDestroy() {
        // The scope is cancelled before the views are detached below, so a running load stops
        // first.
        scope.cancel()
        batteryMonitor.stop()
        app.home.lifecycleCallbacks.listeners.remove(scrollController)
        app.listState.adapter.unregisterAdapterDataObserver(shownItems)
        (list.adapter as ConcatAdapter).removeAdapter(app.listState.adapter)
        // Clearing the adapter also detaches the tile adapter from the list.
        list.adapter = null
        super.onDestroy()
    }

    // Home is the last screen: back never leaves it.
    override fun consumesBackPress() = true

    // The tiles have no click action.
    override fun attachClickHandler(holder: HomeTileAdapter.TileViewHolder, view: View) {
    }

    /**
     * Returning true marks the long press as handled, so no click follows it. This is the only way
     * into settings from this class.
     */
    override fun attachLongClickHandler(holder: HomeTileAdapter.TileViewHolder, view: View) {
        view.setOnLongClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
            true
        }
    }
}
