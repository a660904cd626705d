/*
 * Opens SettingsActivity under Robolectric and checks which community entries it lists, what each
 * tap starts, toasts or logs, and how the weather entry updates the location through a shadow
 * geocoder and location manager. setUp stores a boot state in preferences before any activity is
 * created. texts and tap read the rows of android.R.id.list and require every row to be a
 * TextView. Preference flags decide which entries the next created activity lists. The weather
 * test drives the looper and short real sleeps together, because the geocoder runs on its own
 * thread.
 */
package app.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

/**
 * The settings page: the community entries and their taps, and the weather location update.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private LauncherAppState state;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        state = LauncherApplication.from(app);
        // apply updates the in-memory preferences at once, so the activities created later in each
        // test read the value.
        state.preferences.edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).apply();
    }

    private static List<String> texts(SettingsActivity a) {
        ViewGroup list = a.findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    // Taps the row whose first line is the title.
    private static void tap(SettingsActivity a, String title) {
        ViewGroup list = a.findViewById(android.R.id.list);
        int i = 0;
        // Compares only the first line, so "Discord" matches "Discord\nChat with other users"; a
        // missing title runs past the end and throws.
        while (!texts(a).get(i).split("\n")[0].equals(title)) {
            i++;
        }
        list.getChildAt(i).performClick();
    }

    /**
     * The three show flags move together; false removes the Discord, Rate and Contact via mail
     * rows.
     */
    private void flags(boolean value) {
        state.preferences.edit().putBoolean("show_discord_community", value).putBoolean("show_rate_button", value)
                .putBoolean("show_contact_via_mail_button", value).apply();
    }

    @Test
    public void communityEntries() {
        List<String> all = Arrays.asList("Community", "Discord\nChat with other users", "Twitter\nNews and updates",
                "Medium\nArticles about the app", "Telegram\nJoin the discussion group", "Reddit\nJoin the community", "Share",
                "Rate", "Contact via mail", "Credits", "Press kit", "Weather", "Update location");
        // Reached from home by a long press on the glance tile.
        HomeActivity home = HomeTest.start();
        // Long-pressing the clock returns true and starts SettingsActivity.
        assertTrue(home.findViewById(R.id.clock).performLongClick());
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(all, texts(Robolectric.setupActivity(SettingsActivity.class)));
        flags(false);
        List<String> fewer = new ArrayList<>(all);
        // all.get(1) is the Discord row, with its subtitle.
        fewer.removeAll(Arrays.asList(all.get(1), "Rate", "Contact via mail"));
        assertEquals(fewer, texts(Robolectric.setupActivity(SettingsActivity.class)));
        flags(true);
        assertEquals(all, texts(Robolectric.setupActivity(SettingsActivity.class)));

        // The community screen is built into a root builder and becomes the first entry of the
        // built root.
        PreferenceScreenModel.Builder root = new PreferenceScreenModel.Builder(null, "root");
        PreferenceScreenModel model = new CommunityPreferenceScreen(state).buildScreen(root);
        assertSame(model, root.build().entries.get(0));
        assertEquals(R.string.pref_category_community, model.titleRes);
        assertEquals(R.drawable.ic_group_24dp, model.iconRes);
    }

    @Test
    public void communityTaps() {
        SettingsActivity a = Robolectric.setupActivity(SettingsActivity.class);
        ShadowApplication shadowApp = shadowOf(app);
        Object[][] links = {{"Discord", R.string.discord_link}, {"Twitter", R.string.twitter_link},
                {"Telegram", R.string.telegram_discussion_group_link}, {"Reddit", R.string.reddit_link}};
        // Each community link starts a VIEW intent for its string resource, with an options bundle
        // and source bounds set.
        for (Object[] link : links) {
            tap(a, (String) link[0]);
            ShadowActivity.IntentForResult started = shadowApp.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
            assertEquals(app.getString((Integer) link[1]), started.intent.getDataString());
            assertNotNull(started.options);
            assertNotNull(started.intent.getSourceBounds());
        }
        tap(a, "Medium");
        // Medium and the press kit start plainly; the press kit also carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(app.getString(R.string.medium_link), shadowApp.getNextStartedActivity().getDataString());
        tap(a, "Press kit");
        Intent press = shadowApp.getNextStartedActivity();
        assertEquals("https://help.app.example/article/83-press-kit", press.getDataString());
        assertTrue((press.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        tap(a, "Share");
        // Share starts a wrapper intent whose EXTRA_INTENT holds the SEND intent, so the SEND is
        // read from there.
        Intent send = shadowApp.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String name = app.getString(R.string.app_name_untranslated);
        assertEquals(name, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(name + "\n" + app.getString(R.string.play_store_link), send.getStringExtra(Intent.EXTRA_TEXT));
        tap(a, "Rate");
        assertEquals("market://details?id=dralalio.launcher", shadowApp.getNextStartedActivity().getDataString());
        tap(a, "Contact via mail");
        Intent mail = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail subject is the formatted mail_subject string.
        assertEquals(app.getString(R.string.mail_subject, "1.2.1"), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No app takes the intents: the links, Medium and Rate each show error_app_not_available.
        shadowApp.checkActivities(true);
        for (String text : new String[]{"Discord", "Medium", "Rate"}) {
            tap(a, text);
        }
        // The three failing taps produced the only toasts shown in this test.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.error_app_not_available), ShadowToast.getTextOfLatestToast());

        tap(a, "Credits");
        TextView header = a.getWindow().getDecorView().findViewById(R.id.header_text_view);
        assertEquals("Credits", header.getText().toString());
        // Credits opens a dialog headed "Credits", and the activity is finishing afterwards.
        assertTrue(a.isFinishing());
        // Every tap is logged in order, the failed ones included, ending with credits.
        assertEquals(Arrays.asList("pref_discord", "pref_twitter", "pref_telegram", "pref_reddit", "pref_medium",
                "pref_press_kit", "pref_share", "pref_rate", "pref_contact_via_mail", "pref_discord", "pref_medium",
                "pref_rate", "pref_credits"), state.analyticsLogger.events);
    }

    private static void idle(long ms) throws InterruptedException {
        // Runs ms/100 rounds, each sleeping 5 ms of real time and advancing the main looper by 100
        // ms; idle(700) is seven rounds.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(5); // lets the geocoder's IO thread finish
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** One run of the weather entry: the header's text once the location is shown. */
    private String update(SettingsActivity a) throws InterruptedException {
        tap(a, "Update location");
        View decor = a.getWindow().getDecorView();
        LottieAnimationView animation = decor.findViewById(R.id.animation_view);
        TextView header = decor.findViewById(R.id.header_text_view);
        // After 700 ms the loading animation is visible with its composition loaded.
        idle(700);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertNotNull(animation.getComposition());
        // Then polls up to 50 rounds of 100 ms until the header shows; the dialog is up at that
        // point and gone 2500 ms later.
        for (int i = 0; i < 50 && header.getVisibility() != View.VISIBLE; i++) {
            idle(100);
        }
        assertTrue(state.dialogManager.hasDialog());
        idle(2500);
        assertFalse(state.dialogManager.hasDialog());
        // The header belongs to the dialog's window, not to the activity's decor view.
        assertNotSame(decor, header.getRootView());
        return header.getText().toString();
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void weatherLocationUpdate() throws InterruptedException {
        // Runs Lottie's tasks inline, so the composition is loaded when the assertion checks it.
        LottieTask.EXECUTOR = Runnable::run;
        SettingsActivity a = Robolectric.setupActivity(SettingsActivity.class);
        // The screen at index 1 is the weather screen, whose repository owns the geocoder.
        WeatherRepository repository = ((ScreenWeather) a.getScreens().get(1)).holder.getRepository();
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));

        // With no last known location and no geocoder result, the header shows error_unknown.
        assertEquals(app.getString(R.string.error_unknown), update(a));

        Address address = new Address(Locale.US);
        address.setLocality("Sydney");
        address.setLatitude(-33.87);
        address.setLongitude(151.21);
        shadowOf(repository.getGeocoder()).setFromLocation(Collections.singletonList(address));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(-33.87, 151.21));
        // A located address shows its locality and saves it, marking the location as dynamic.
        assertEquals("Sydney", update(a));
        assertTrue(state.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false));
        assertEquals("Sydney", state.preferences.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null));

        // An address with no names: the coordinates, and no name saved; then no address at all.
        address.setLocality(null);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(-33.5, 151.25));
        // An address without a locality shows the coordinate text and leaves no name saved.
        assertEquals("33°50'S 151°25'E", update(a));
        assertNull(state.preferences.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null));
        // With an empty geocoder result, the same coordinate text is shown.
        shadowOf(repository.getGeocoder()).setFromLocation(Collections.emptyList());
        assertEquals("33°50'S 151°25'E", update(a));
    }
}
