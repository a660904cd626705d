/*
 * Builds the community preference screen: a nested screen model holding link entries that open
 * external pages, share the app, rate it, send mail, show credits or open a press-kit page.
 * buildScreen creates a child builder from the caller's builder, adds each entry in turn and gates
 * three of them on remote-config flags. It then builds the model, adds it to the parent builder
 * and returns it. Each entry's click listener reads the screen's context and the launcher state
 * captured here, runs its action and logs an analytics event named after the entry.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityPreferenceScreen extends PreferenceScreen {

    /**
     * The launcher state supplies the analytics logger, rating helper and navigator that the click
     * listeners below use when they run.
     */
    public CommunityPreferenceScreen(LauncherAppState launcher) {
        super(launcher, "KEY_SCREEN_COMMUNITY");
    }

    /**
     * This key differs from the one passed to the superclass constructor, so callers that look the
     * screen up must use whichever key their side expects.
     */
    @Override
    public String getScreenKey() {
        return "pref_screen_community";
    }

    @Override
    public PreferenceScreenModel buildScreen(PreferenceScreenModel.Builder builder) {
        // A separate builder is used so the community entries form their own nested model, which
        // is attached to the caller's builder only after all entries are added.
        PreferenceScreenModel.Builder screenBuilder = new PreferenceScreenModel.Builder(builder.owner, baseKey);
        screenBuilder.titleRes = R.string.pref_category_community;
        screenBuilder.iconRes = R.drawable.ic_group_24dp;
        // The screen model starts hidden; nothing in this method turns it visible.
        screenBuilder.visible = false;

        // Comparing to false means the KEY_DISCORD entry is hidden only when the flag is
        // explicitly false; a true result, or one that is not equal to false, keeps it.
        boolean discordDisabled = Intrinsics.areEqual(
                RemoteConfig.getBoolean("show_discord_community"),
                false
        );
        if (!discordDisabled) {
            {
                LinkPreference preference = new LinkPreference("KEY_DISCORD");
                preference.titleRes = R.string.pref_discord;
                preference.summaryRes = R.string.pref_discord_summary_new;
                preference.iconRes = R.drawable.ic_discord_logo_24dp;
                // Builds an ACTION_VIEW intent for the URL in resources and applies prepareIntent
                // with the clicked view. It takes launch options from the view, or falls back to
                // default options when optionsFor returns null. A missing handler app shows the
                // app-not-available error, and any other failure shows the generic error with the
                // exception attached. The event is logged whether or not the launch succeeded.
                preference.clickListener = (clicked, args) -> {
                    View view = args.view;
                    Context context = this.context;
                    String url = context.getString(R.string.discord_link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    UiUtils.prepareIntent(intent, false, 1, view);
                    TransitionHelper helper = TransitionHelper.INSTANCE;
                    Bundle options = helper.optionsFor(view);
                    if (options == null) {
                        options = helper.defaultOptions(context);
                    }
                    try {
                        context.startActivity(intent, options);
                    } catch (ActivityNotFoundException e) {
                        UiUtils.showError(context, R.string.error_app_not_available, context, 0);
                    } catch (Exception e) {
                        UiUtils.showErrorWithException(context, R.string.error_unknown, context, 0, e, null);
                    }
                    AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_discord", null, 2);
                    return false;
                };
                screenBuilder.add(preference);
            }
        }
        {
            LinkPreference preference = new LinkPreference("KEY_TWITTER");
            preference.titleRes = R.string.pref_twitter;
            preference.summaryRes = R.string.pref_twitter_summary;
            preference.iconRes = R.drawable.ic_twitter_24dp;
            // Same launch, fallback and error handling as the KEY_DISCORD listener, with this
            // entry's link and event name; the entry is always added because no flag gates it.
            preference.clickListener = (clicked, args) -> {
                View view = args.view;
                Context context = this.context;
                String url = context.getString(R.string.twitter_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                UiUtils.prepareIntent(intent, false, 1, view);
                TransitionHelper helper = TransitionHelper.INSTANCE;
                Bundle options = helper.optionsFor(view);
                if (options == null) {
                    options = helper.defaultOptions(context);
                }
                try {
                    context.startActivity(intent, options);
                } catch (ActivityNotFoundException e) {
                    UiUtils.showError(context, R.string.error_app_not_available, context, 0);
                } catch (Exception e) {
                    UiUtils.showErrorWithException(context, R.string.error_unknown, context, 0, e, null);
                }
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_twitter", null, 2);
                return false;
            };
            screenBuilder.add(preference);
        }
        {
            LinkPreference preference = new LinkPreference("KEY_MEDIUM");
            preference.titleRes = R.string.pref_medium;
            preference.summaryRes = R.string.pref_medium_summary;
            preference.iconRes = R.drawable.ic_medium_24dp;
            // Unlike the other link entries, this one hands the URL to BrowserUtils.openUrl, so it
            // skips prepareIntent, the transition options and the local exception handling.
            preference.clickListener = (clicked, args) -> {
                Context context = this.context;
                String url = context.getString(R.string.medium_link);
                BrowserUtils.openUrl(context, url);
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_medium", null, 2);
                return false;
            };
            screenBuilder.add(preference);
        }
        {
            LinkPreference preference = new LinkPreference("KEY_TELEGRAM");
            preference.titleRes = R.string.pref_telegram_group;
            preference.summaryRes = R.string.pref_telegram_group_summary;
            preference.iconRes = R.drawable.ic_telegram;
            // Same view-intent flow as the KEY_DISCORD listener, using the discussion-group link
            // resource and the pref_telegram event name.
            preference.clickListener = (clicked, args) -> {
                View view = args.view;
                Context context = this.context;
                String url = context.getString(R.string.telegram_discussion_group_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                UiUtils.prepareIntent(intent, false, 1, view);
                TransitionHelper helper = TransitionHelper.INSTANCE;
                Bundle options = helper.optionsFor(view);
                if (options == null) {
                    options = helper.defaultOptions(context);
                }
                try {
                    context.startActivity(intent, options);
                } catch (ActivityNotFoundException e) {
                    UiUtils.showError(context, R.string.error_app_not_available, context, 0);
                } catch (Exception e) {
                    UiUtils.showErrorWithException(context, R.string.error_unknown, context, 0, e, null);
                }
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_telegram", null, 2);
                return false;
            };
            screenBuilder.add(preference);
        }
        {
            LinkPreference preference = new LinkPreference("KEY_REDDIT");
            preference.titleRes = R.string.pref_reddit;
            preference.summaryRes = R.string.pref_reddit_summary;
            preference.iconRes = R.drawable.ic_reddit_24dp;
            // Same view-intent flow and error handling as the other external link entries, with
            // the reddit link and event.
            preference.clickListener = (clicked, args) -> {
                View view = args.view;
                Context context = this.context;
                String url = context.getString(R.string.reddit_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                UiUtils.prepareIntent(intent, false, 1, view);
                TransitionHelper helper = TransitionHelper.INSTANCE;
                Bundle options = helper.optionsFor(view);
                if (options == null) {
                    options = helper.defaultOptions(context);
                }
                try {
                    context.startActivity(intent, options);
                } catch (ActivityNotFoundException e) {
                    UiUtils.showError(context, R.string.error_app_not_available, context, 0);
                } catch (Exception e) {
                    UiUtils.showErrorWithException(context, R.string.error_unknown, context, 0, e, null);
                }
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_reddit", null, 2);
                return false;
            };
            screenBuilder.add(preference);
        }
        {
            LinkPreference preference = new LinkPreference("KEY_SHARE_APP");
            // This entry and the ones after it set a resolved summary string rather than title and
            // summary resource ids.
            preference.summary = context.getString(R.string.pref_share);
            preference.iconRes = R.drawable.ic_share_24dp;
            preference.clickListener = (clicked, args) -> {
                Context context = this.context;
                String appName = context.getString(R.string.app_name_untranslated);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, appName);
                // The share body is built by formatting concatenation_newline with the
                // untranslated app name and the store link as its two arguments.
                String body = context.getString(
                        R.string.concatenation_newline,
                        appName,
                        context.getString(R.string.play_store_link)
                );
                intent.putExtra(Intent.EXTRA_TEXT, body);
                try {
                    // Wrapping the send intent in a chooser lets the user pick the target app. The
                    // flags start that chooser in a new, cleared task that returns to the home
                    // task when closed.
                    Intent chooserIntent = Intent.createChooser(
                            intent,
                            context.getString(R.string.pref_share)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    TransitionHelper helper = TransitionHelper.INSTANCE;
                    Bundle options = helper.defaultOptions(context);
                    context.startActivity(chooserIntent, options);
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException is caught here, so other launch failures are
                    // not handled inside this listener; the caught case shows a short toast and is
                    // also passed to ErrorReporter.
                    Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
                    ErrorReporter.report(e, null);
                }
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_share", null, 2);
                return false;
            };
            screenBuilder.add(preference);
        }
        // The KEY_RATE entry is added only when the show_rate_button flag does not compare equal
        // to false; in that case showRate is set to true.
        boolean showRate = false;
        if (Intrinsics.areEqual(RemoteConfig.getBoolean("show_rate_button"), false)) {
            Objects.requireNonNull(LauncherApplication.Companion);
            boolean enabled = LauncherApplication.enabled;
        } else {
            showRate = true;
        }
        if (showRate) {
            {
                LinkPreference preference = new LinkPreference("KEY_RATE");
                preference.summary = context.getString(R.string.pref_rate);
                preference.iconRes = R.drawable.ic_star;
                preference.clickListener = (clicked, args) -> {
                    View view = args.view;
                    // tryRate gets the clicked view and returns whether it could start rating; on
                    // false the app-not-available error is shown. The event is logged in both
                    // cases.
                    if (!launcher.ratingHelper.tryRate(view)) {
                        Context context = this.context;
                        UiUtils.showError(context, R.string.error_app_not_available, context, 0);
                    }
                    AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_rate", null, 2);
                    return false;
                };
                screenBuilder.add(preference);
            }
        }
        // Same gating rule as the KEY_DISCORD entry: mail contact is hidden only when its flag is
        // explicitly false.
        boolean contactViaMailDisabled = Intrinsics.areEqual(
                RemoteConfig.getBoolean("show_contact_via_mail_button"),
                false
        );
        if (!contactViaMailDisabled) {
            {
                LinkPreference preference = new LinkPreference("KEY_CONTACT_VIA_MAIL");
                preference.summary = context.getString(R.string.pref_contact_us);
                preference.iconRes = R.drawable.ic_mail_outline_white_24dp;
                preference.clickListener = (clicked, args) -> {
                    MailUtils mailUtils = MailUtils.INSTANCE;
                    Context context = this.context;
                    // The subject is formatted from mail_subject with a fixed string argument, the
                    // body is empty and the last argument is null.
                    mailUtils.sendMail(
                            context, context.getString(R.string.mail_subject, "1.2.1"),
                            "",
                            null
                    );
                    AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_contact_via_mail", null, 2);
                    return false;
                };
                screenBuilder.add(preference);
            }
        }
        {
            LinkPreference preference = new LinkPreference("KEY_CREDITS");
            preference.summary = context.getString(R.string.pref_credits);
            preference.iconRes = R.drawable.ic_theaters_24dp;
            // Logs the event before navigating to the credits action, then closes this screen, so
            // the credits view replaces the preferences rather than opening over them.
            preference.clickListener = (clicked, args) -> {
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_credits", null, 2);
                launcher.navigator.navigateTo(new CreditsAction(launcher));
                closeScreen();
                return false;
            };
            screenBuilder.add(preference);
        }
        {
            LinkPreference preference = new LinkPreference("KEY_PRESS_KIT");
            preference.summary = context.getString(R.string.pref_press_kit);
            preference.iconRes = R.drawable.ic_sticky_note_2_24dp;
            preference.clickListener = (clicked, args) -> {
                // Opens a fixed URL through BrowserUtils.openUrl, not a string resource, so this
                // link is not localized or configurable like the others.
                BrowserUtils.openUrl(
                        context,
                        "https://help.app.example/article/83-press-kit"
                );
                AnalyticsLogger.logEvent(launcher.analyticsLogger, "pref_press_kit", null, 2);
                return false;
            };
            screenBuilder.add(preference);
        }
        // Building happens only after every conditional entry has been added, so entries whose
        // flags were false are absent from the model. The same instance is attached to the parent
        // builder and returned.
        PreferenceScreenModel model = screenBuilder.build();
        builder.add(model);
        return model;
    }
}
