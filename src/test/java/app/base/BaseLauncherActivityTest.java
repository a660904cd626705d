/*
 * Drives real HomeActivity and SettingsActivity instances under Robolectric against the
 * LauncherAppState that every screen shares. The tests cover a forced locale at start, screens
 * that finish until home has run, back presses with both kinds of dialog, and the delivery of
 * activity and permission results to every hub listener.
 */
package app.base;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.*;

import kotlin.Unit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** Start-up rules, back press and result fan-out of the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseLauncherActivityTest {
    private final LauncherAppState app = LauncherApplication.from(RuntimeEnvironment.getApplication());

    @Test
    public void forcedLocale() {
        // The forced "fr" must reach both the activity's resources and the JVM default locale.
        app.preferences.edit().putString("dralalio.launcher.key.FORCED_LOCALE", "fr").commit();
        HomeActivity home = HomeTest.start();
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
        // Locale.setDefault changes the JVM-wide default, which outlasts the test, so it is put
        // back.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void bootStateKeepsOnlyHomeUntilHomeRan() {
        // Before home has run, settings finishes at once. It gives the queued dialog no sheet and
        // observes neither the dialog queue nor homeState.
        app.dialogManager.show(true, false, b -> Unit.INSTANCE);
        DialogEntry queued = app.dialogManager.getDialogQueue().current();
        SettingsActivity early = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(early.isFinishing() && queued.getSheet() == null);
        assertFalse(app.dialogManager.getDialogQueue().hasObservers() || app.activityResultHub.homeState.hasObservers());

        HomeActivity home = HomeTest.start();
        assertFalse(home.isFinishing());
        // Once home starts, the queued dialog's sheet is attached to home's window.
        assertSame(home.getWindow().getDecorView(), queued.getSheet().rootView.getParent());

        ActivityController<SettingsActivity> later = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertFalse(later.get().isFinishing());
        // Setting homeState to 0 finishes a settings screen opened after home, but leaves home
        // running.
        app.activityResultHub.homeState.setValue(0);
        assertTrue(later.get().isFinishing() && !home.isFinishing());
        // Destroying the activity disposes its subscription handle.
        SubscriptionHandle<?> handle = mock(SubscriptionHandle.class);
        later.get().setSubscription(handle);
        later.destroy();
        verify(handle).dispose();
    }

    @Test
    public void backPress() {
        HomeActivity home = HomeTest.start();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // After show with true, back dismisses the dialog and settings stays open.
        app.dialogManager.show(true, false, b -> Unit.INSTANCE);
        settings.onBackPressed();
        assertFalse(app.dialogManager.hasDialog() || settings.isFinishing());

        // After show with false, back leaves the dialog in place. Home still stays, while settings
        // finishes.
        app.dialogManager.show(false, false, b -> Unit.INSTANCE);
        home.onBackPressed();
        assertTrue(app.dialogManager.hasDialog() && !home.isFinishing());
        settings.onBackPressed();
        assertTrue(app.dialogManager.hasDialog() && settings.isFinishing());
    }

    @Test
    public void resultsReachEveryListener() {
        HomeActivity home = HomeTest.start();
        ActivityResultHub.Listener a = mock(ActivityResultHub.Listener.class);
        ActivityResultHub.Listener b = mock(ActivityResultHub.Listener.class);
        app.activityResultHub.listeners.add(a);
        app.activityResultHub.listeners.add(b);
        Intent data = new Intent("done");
        // Each result reaches both listeners once. A permission result is split per permission,
        // with PERMISSION_GRANTED as true, and an empty request reaches no listener.
        home.onActivityResult(3, Activity.RESULT_OK, data);
        home.onRequestPermissionsResult(4, new String[] {"p1", "p2"},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        home.onRequestPermissionsResult(5, new String[0], new int[0]);
        for (ActivityResultHub.Listener l : new ActivityResultHub.Listener[] {a, b}) {
            verify(l).onResult(home, 3, Activity.RESULT_OK, data);
            verify(l).onPermissionResult(home, 4, "p1", true);
            verify(l).onPermissionResult(home, 4, "p2", false);
            verifyNoMoreInteractions(l);
        }
        // Arrays of different lengths throw IllegalArgumentException with this exact message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> home.onRequestPermissionsResult(6, new String[] {"p"}, new int[0]));
        assertEquals("permissions size (1 != grantResults size (0", e.getMessage());
    }
}
