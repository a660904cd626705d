/*
 * Installs one app through the shared HomeTest helpers, starts the home activity and checks the
 * first screen. The launcher's own application class must be in use and the activity must be
 * resumed.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;

import app.base.GlanceTileViewHolder;
import app.base.HomeTest;
import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's application and home screen, with an app installed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeStartsWithGlanceTileAndAppRows() {
        HomeTest.install(HomeTest.NOTES);
        HomeActivity home = HomeTest.start();

        assertTrue(home.getApplication() instanceof LauncherApplication);
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        // After the first start, the stored boot state must be 1 rather than the default 0.
        assertEquals(1, LauncherApplication.from(home).preferences.getInt("dralalio.launcher.key.BOOT_STATE", 0));
        assertTrue(home.list.findViewHolderForAdapterPosition(0) instanceof GlanceTileViewHolder);
        // The first app row takes its title from the installed component's class name.
        assertEquals(HomeTest.NOTES.getClassName(), HomeTest.row(home).title.getText().toString());
    }
}
