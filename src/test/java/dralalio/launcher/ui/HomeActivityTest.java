package dralalio.launcher.ui;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;

import app.base.GlanceTileViewHolder;
import app.base.HomeTest;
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
        HomeTest.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        assertTrue(home.getApplication() instanceof LauncherApplication);
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertEquals(1, LauncherApplication.from(home).preferences.getInt("dralalio.launcher.key.BOOT_STATE", 0));
        assertTrue(home.list.findViewHolderForAdapterPosition(0) instanceof GlanceTileViewHolder);
        assertEquals(HomeTest.NOTES.getClassName(), HomeTest.row(home).title.getText().toString());
    }
}
