package dralalio.launcher.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.base.GlanceTileViewHolder;
import app.base.HomeListAdapter;
import app.base.LauncherAppState;
import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's application and home screen, with an app installed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeStartsWithGlanceTileAndAppRows() {
        Application context = RuntimeEnvironment.getApplication();
        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(notes, filter);

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        assertTrue(context instanceof LauncherApplication);
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        LauncherAppState app = LauncherApplication.from(home);
        assertEquals(1, app.preferences.getInt("dralalio.launcher.key.BOOT_STATE", 0));
        RecyclerView list = home.list;
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof GlanceTileViewHolder);
        boolean shown = false;
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            HomeListAdapter.ItemHolder row = (HomeListAdapter.ItemHolder) list.findViewHolderForAdapterPosition(i);
            shown |= row != null && row.title.getText().toString().equals(notes.getClassName());
        }
        assertTrue(shown);
    }
}
