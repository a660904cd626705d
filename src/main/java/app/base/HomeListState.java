package app.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home list's model: the snapshot the list shows (the prompt cards, then the launchable apps)
 * and the adapter that shows it.
 */
public final class HomeListState {
    public final LauncherAppState app;
    public final HomeListAdapter adapter;
    public ItemSnapshot snapshot = new ItemSnapshot(Collections.emptyList());

    public HomeListState(LauncherAppState app) {
        this.app = app;
        this.adapter = new HomeListAdapter(this);
    }

    // Rebuilds the snapshot from the current cards and the installed apps, then shows it.
    public void refresh() {
        show(loadApps());
    }

    // The launchable apps as rows, sorted by label; it may run off the main thread.
    public List<ListItem> loadApps() {
        List<ListItem> items = new ArrayList<>();
        PackageManager pm = this.app.context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo info : apps) {
            ActivityInfo activity = info.activityInfo;
            items.add(new ComponentItem(this.app, new AppInfo(this.app.context,
                    new ComponentName(activity.packageName, activity.name), info.loadLabel(pm), info.loadIcon(pm))));
        }
        return items;
    }

    // Shows the current cards, then the given apps.
    public void show(List<ListItem> apps) {
        List<ListItem> items = new ArrayList<>(this.app.prompts.cards);
        items.addAll(apps);
        this.snapshot = new ItemSnapshot(items);
        this.adapter.notifyDataSetChanged();
    }
}
