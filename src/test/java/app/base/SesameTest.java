/*
 * Exercises the Sesame integration controller of the launcher state while home runs. It checks
 * when the controller connects and disconnects through SesameFrontend, which prompt cards lead the
 * home list, what the integration dialog says and does at each stage, and how shortcuts are
 * cached. edge installs or removes the companion package and broadcasts the change; permission
 * grants or denies and reports the result through home. These two inputs and the SEEN and
 * DISMISSED preferences decide every state the tests check.
 */
package app.base;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.SwitchCaseException;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.*;

import java.util.*;

/**
 * The Sesame link from the app's start: connection, prompt cards, integration dialog, shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class SesameTest {
    private static final String EDGE = "ninja.sesame.app.edge";
    private static final String SEEN = "dralalio.launcher.key.SESAME_PERMISSION_SEEN";
    private static final String DISMISSED = "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED";
    private final Application context = RuntimeEnvironment.getApplication();
    private final LauncherAppState app = LauncherApplication.from(context);
    private final SesameIntegrationController sesame = app.sesame;
    /**
     * JUnit builds a new instance for each test, so each test starts its own home.
     */
    private final HomeActivity home = HomeTest.start();

    private void edge(boolean installed) {
        if (installed) {
            shadowOf(context.getPackageManager()).addPackage(EDGE);
        } else {
            shadowOf(context.getPackageManager()).removePackage(EDGE);
        }
        // The package URI tells receivers which package changed; idling runs them before the test
        // goes on.
        context.sendBroadcast(new Intent(installed ? Intent.ACTION_PACKAGE_ADDED : Intent.ACTION_PACKAGE_REMOVED,
                Uri.parse("package:" + EDGE)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The result arrives through home, as after the system's permission dialog.
    private void permission(boolean granted) {
        String[] p = {PermissionManager.PERMISSION};
        if (granted) {
            shadowOf(context).grantPermissions(p);
        } else {
            shadowOf(context).denyPermissions(p);
        }
        // Reported as request code 1, with 0 for a grant and -1 for a denial, matching
        // PackageManager's granted and denied values.
        home.onRequestPermissionsResult(1, p, new int[] {granted ? 0 : -1});
    }

    private List<String> cards() {
        List<String> titles = new ArrayList<>();
        app.prompts.cards.forEach(card -> titles.add(card.title.toString()));
        // The cards must also be the first items of the home list, in the same order.
        assertEquals(app.prompts.cards, app.listState.snapshot.items.subList(0, titles.size()));
        return titles;
    }

    private String s(int res) {
        return context.getString(res);
    }

    private boolean flag(String key) {
        return app.preferences.getBoolean(key, false);
    }

    // Taps the first card's button, or shows the plain dialog when there is no card.
    private SimpleSheetDialog dialog(String message, int positive, int negative) {
        // With no card the dialog is opened directly; otherwise the first item_button found, the
        // card's, opens it; either way the message and both button labels are checked.
        if (app.prompts.cards.isEmpty()) {
            sesame.showIntegrationDialog(false, null);
        } else {
            home.findViewById(R.id.item_button).performClick();
        }
        SimpleSheetDialog d = (SimpleSheetDialog) app.dialogManager.getDialogQueue().current().getSheet();
        assertEquals(message, d.contentText.getText().toString());
        assertEquals(s(positive), d.positiveButton.getText().toString());
        assertEquals(s(negative), d.negativeButton.getText().toString());
        return d;
    }

    @Test
    public void connection() {
        // CALLS_REAL_METHODS keeps the bridge's real behaviour while recording its static calls
        // for verify.
        try (MockedStatic<SesameFrontend> bridge = mockStatic(SesameFrontend.class, CALLS_REAL_METHODS)) {
            app.preferences.edit().putBoolean(SEEN, true).commit();
            permission(true);
            edge(true);
            permission(true);
            // verify means exactly one call, so init ran once across both grants, and only after
            // the companion package was present.
            bridge.verify(() -> SesameFrontend.init(context, sesame));
            assertTrue(sesame.connected);
            permission(false);
            permission(false);
            // Likewise disconnect ran once across two denials.
            bridge.verify(() -> SesameFrontend.disconnect(context));
            assertFalse(sesame.connected);
        }
        app.preferences.edit().putBoolean(SEEN, true).putBoolean(DISMISSED, true).commit();
        // Removing the companion package clears both SEEN and DISMISSED.
        edge(false);
        assertFalse(flag(SEEN) || flag(DISMISSED));
    }

    @Test
    public void promptCards() {
        // No card without the package; installing it shows the pro promotion; a grant swaps that
        // for the enable card; with SEEN set, none remain.
        assertEquals(List.of(), cards());
        edge(true);
        assertEquals(List.of(s(R.string.sesame_pro_promotion_title)), cards());
        permission(true);
        assertEquals(List.of(s(R.string.sesame_integration_enable)), cards());
        app.preferences.edit().putBoolean(SEEN, true).commit();
        permission(true);
        assertEquals(List.of(), cards());

        // A prompt type the switch does not cover throws SwitchCaseException.
        assertThrows(SwitchCaseException.class, () -> sesame.shouldShowPrompt(new PromptType(3)));
    }

    @Test
    public void integrationDialog() {
        String info = s(R.string.sesame_integration_explanation);
        String links = info + "\n" + s(R.string.button_learn_more);
        // Without the package, the message is only the explanation, and the positive button opens
        // the help link.
        dialog(info, R.string.button_learn_more, R.string.button_keep_disabled).positiveButton.performClick();
        assertEquals(s(R.string.sesame_help_link), shadowOf(context).getNextStartedActivity().getDataString());

        edge(true);
        // With the package, a learn-more line is added and the positive button requests the
        // permission from home.
        dialog(links, R.string.button_grant_permission, R.string.button_keep_disabled).positiveButton.performClick();
        assertEquals(PermissionManager.PERMISSION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        permission(true);
        String prompt = links + "\n" + s(R.string.sesame_integration_permission) + " "
                + context.getString(R.string.sesame_integration_search_gesture_enabled, s(R.string.pref_search_gesture));
        // Once granted, the message adds the permission and search-gesture lines; enabling sets
        // SEEN, connects and removes the cards.
        dialog(prompt, R.string.button_enable, R.string.button_keep_disabled).positiveButton.performClick();
        assertTrue(flag(SEEN) && sesame.connected);
        assertEquals(List.of(), cards());

        // Connected, the buttons become keep-enabled and disable; disabling clears SEEN,
        // disconnects and brings the enable card back.
        dialog(links, R.string.button_keep_enabled, R.string.button_disable).negativeButton.performClick();
        assertFalse(flag(SEEN) || sesame.connected);
        assertEquals(List.of(s(R.string.sesame_integration_enable)), cards());

        permission(false);
        // After a denial, keep-disabled sets DISMISSED and no card is left.
        dialog(links, R.string.button_grant_permission, R.string.button_keep_disabled).negativeButton.performClick();
        assertTrue(flag(DISMISSED));
        assertEquals(List.of(), cards());
    }

    private SesameShortcut shortcut(String id) {
        SesameShortcut s = new SesameShortcut();
        s.id = id;
        return s;
    }

    @Test
    public void shortcutCache() {
        // One id keeps returning the same item and a null id gives null; new items get ids
        // counting up from 1.
        ShortcutItem first = sesame.getCachedShortcut(shortcut("a"));
        assertSame(first, sesame.getCachedShortcut(shortcut("a")));
        assertNull(sesame.getCachedShortcut(shortcut(null)));
        assertEquals(List.of(1, 2), List.of(first.id, sesame.getCachedShortcut(shortcut("b")).id));
        for (int i = 0; i < 64; i++) {
            sesame.getCachedShortcut(shortcut("x" + i));
        }
        // x0 to x63 take ids 3 to 66, so "a" receiving 67 means its cached item had been dropped
        // and a new one was made.
        assertEquals(67, sesame.getCachedShortcut(shortcut("a")).id);
    }
}
