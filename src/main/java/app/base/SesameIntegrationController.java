/*
 * Links the launcher to Sesame. It watches the "ninja.sesame.app.edge" package through
 * PackageTracker and listens for permission changes. After either event it recomputes whether
 * SesameFrontend should be initialised or disconnected, and it refreshes the two Sesame prompt
 * cards. The flags connected and integrationActive, plus two preference keys (permission seen,
 * promotion dismissed), drive the prompt checks, the dialog buttons and the readiness checks.
 * Sesame shortcuts are turned into ShortcutItems and kept in a lazily built LRU cache keyed by
 * shortcut id.
 */
package app.base;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.LruCache;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class SesameIntegrationController
      implements SesameInitOnComplete, PermissionManager.Listener, PromptProvider {

   public static final Companion Companion = new Companion(null);

   public final LauncherAppState app;

   public final Context context;

   /**
    * Its enabled flag is set only by the onEnabled and onDisabled callbacks below, and every
    * gating check reads it.
    */
   public final PackageTracker.TrackedPackage edgeState;

   /**
    * A lazily created LruCache of ShortcutItem keyed by Sesame shortcut id; it is built on the
    * first getValue call.
    */
   public final LazyValue shortcutCache;
   public final LazyValue shortcutIdSource;
   /**
    * Uses incrementAndGet, so the first ShortcutItem gets number 1.
    */
   public final AtomicInteger shortcutIdCounter;

   /**
    * Set by SesameFrontend's onConnect and onDisconnect callbacks, not by updateConnection.
    */
   public boolean connected;
   /**
    * Starts false and records whether updateConnection last called init (true) or disconnect
    * (false).
    */
   public boolean integrationActive;

   public static final void setPermissionSeen(SesameIntegrationController controller, boolean seen) {
      Preferences.putBoolean(controller.app.preferences, "dralalio.launcher.key.SESAME_PERMISSION_SEEN", seen);
   }

   public static final void showPermissionPrompt(SesameIntegrationController controller) {
      controller.app.prompts.update(PromptType.SESAME_PERMISSION_PROMPT, controller);
   }

   public static final void showProPromotion(SesameIntegrationController controller) {
      controller.app.prompts.update(PromptType.SESAME_PRO_PROMOTION, controller);
   }

   public final boolean isPermissionSeen() {
      return this.app.preferences.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false);
   }

   /**
    * SesameFrontend is queried last, so the short-circuit skips it unless both local conditions
    * hold.
    */
   public final boolean isSesameReady() {
      return this.integrationActive
            && this.app.permissions.getState().granted
            && SesameFrontend.getIntegrationState(this.context);
   }
   public final boolean canShowProPromotion() {
      return this.integrationActive
            && this.connected
            && this.app.permissions.getState().granted;
   }
   /**
    * Adds the frontend's own integration state on top of the three local conditions.
    */
   public final boolean isIntegrationEnabled() {
      return this.canShowProPromotion()
            && SesameFrontend.getIntegrationState(this.context);
   }
   /**
    * All three must hold: edge enabled, permission granted and permission already seen. For
    * example, if the edge is enabled and permission is granted but the seen flag is false, the
    * result is false.
    */
   public final void updateConnection() {
      boolean enabled = this.edgeState.enabled
            && this.app.permissions.getState().granted
            && this.isPermissionSeen();
      // Acts only when the wanted state changes, so repeated calls never re-init or re-disconnect.
      if (enabled != this.integrationActive) {
         this.integrationActive = enabled;
         if (enabled) {
            SesameFrontend.init(this.context, this);
         } else {
            SesameFrontend.disconnect(this.context);
         }
      }
   }
   public SesameIntegrationController(LauncherAppState app, PackageTracker tracker) {
      super();
      this.app = app;
      this.context = app.context;
      // This anonymous subclass sets enabled before calling updateConnection, which reads it.
      this.edgeState = new PackageTracker.TrackedPackage("ninja.sesame.app.edge") {

         @Override
         public void onEnabled() {
            // Must be set before updateConnection runs, or the recomputed state would still see
            // the package as disabled.
            this.enabled = true;
            SesameIntegrationController.this.updateConnection();
            SesameIntegrationController.showProPromotion(SesameIntegrationController.this);
            SesameIntegrationController.showPermissionPrompt(SesameIntegrationController.this);
         }

         @Override
         public void onDisabled() {
            this.enabled = false;
            // Both flags are reset so that both prompts can appear again when the package is
            // enabled later. Each is written only if it is currently true.
            if (SesameIntegrationController.this.isPermissionSeen()) {
               setPermissionSeen(SesameIntegrationController.this, false);
            }

            if (SesameIntegrationController.this.app.preferences.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false)) {
               Preferences.putBoolean(SesameIntegrationController.this.app.preferences, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false);
            }

            // With enabled now false, this disconnects if the integration was active.
            SesameIntegrationController.this.updateConnection();
            SesameIntegrationController.showProPromotion(SesameIntegrationController.this);
            SesameIntegrationController.showPermissionPrompt(SesameIntegrationController.this);
         }
      };
      this.shortcutCache = Coroutines.lazy(CacheFactory.INSTANCE);
      final class ShortcutIdSourceFactory extends LambdaBase implements ValueProvider {
         public ShortcutIdSourceFactory() {
            super(0);
         }

         @Override
         public Object get() {
            // Read only on first use, so app.shortcuts is not touched until a shortcut is cached.
            return SesameIntegrationController.this.app.shortcuts.getIdSource();
         }
      }
      this.shortcutIdSource = Coroutines.lazy(new ShortcutIdSourceFactory());
      this.shortcutIdCounter = new AtomicInteger(0);
      PermissionManager.addListener(app.permissions, this, false, 2);
      // Tracking starts last, so a callback fired from track finds every field assigned.
      tracker.track(this.edgeState);
   }

   public final void showIntegrationDialog(final boolean showProPromo, WeakReference<DialogHost> refOrNull) {
      // Readiness and permission are captured when this method is called, so the dialog shows the
      // state at that moment, not at build time.
      final boolean isEnabled = this.isSesameReady();
      final Context ctx = this.context;
      final boolean isPermissionGranted = this.app.permissions.getState().granted;
      final class DialogContent extends LambdaBase implements Action {
         public DialogContent() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            DialogRequest.Builder dialog = (DialogRequest.Builder) o;
            dialog.setTitle(R.string.pref_sesame_integration);
            dialog.showIcon = true;
            Context dialogContext = dialog.context;
            dialog.icon = dialogContext.getDrawable(R.drawable.sesame_x_niagara);
            // If the edge package is present, the dialog shows the explanation with a learn-more
            // link. The extra permission text appears only when permission is granted and
            // showProPromo is true.
            if (SesameIntegrationController.this.edgeState.enabled) {
               CharSequence text = ctx.getText(R.string.sesame_integration_explanation);
               SpannableStringBuilder builder = new SpannableStringBuilder();
               builder.append(text);
               builder.append('\n');
               OpenUrlAction openHelp = new OpenUrlAction(ctx,
                     "https://help.launcher.example/article/20-sesame-integration");
               AppUtils.appendClickableSpan(builder, ctx, R.string.button_learn_more, null, openHelp, 4);
               if (isPermissionGranted && showProPromo) {
                  builder.append('\n');
                  builder.append(ctx.getText(R.string.sesame_integration_permission));
                  builder.append(' ');
                  builder.append(ctx.getString(R.string.sesame_integration_search_gesture_enabled,
                        ctx.getString(R.string.pref_search_gesture)));
               }
               dialog.message = builder;
               dialog.linkifyMessage = true;
               // Granted and ready gives a keep-enabled button with no action; granted but not
               // ready gives an enable action; not granted gives the permission button instead.
               if (isPermissionGranted) {
                  if (isEnabled) {
                     DialogRequest.Builder.setPositiveButton(dialog, R.string.button_keep_enabled, 0, 0, null, 14);
                  } else {
                     DialogRequest.Builder.setPositiveButton(dialog, R.string.button_enable, 0, 0, new EnableIntegrationAction(SesameIntegrationController.this), 6);
                  }
               } else {
                  dialog.addPermissionButton(SesameIntegrationController.this.app.permissions, false);
               }
            } else {
               DialogRequest.Builder.setMessage(dialog, R.string.sesame_integration_explanation, false, 2);
               DialogRequest.Builder.setPositiveButton(dialog, R.string.button_learn_more, 0, 0, new LearnMoreAction(SesameIntegrationController.this), 6);
            }
            if (isEnabled) {
               dialog.setNegativeButton(R.string.button_disable, new DisableIntegrationAction(SesameIntegrationController.this));
            } else {
               dialog.setNegativeButton(R.string.button_keep_disabled, new KeepDisabledAction(SesameIntegrationController.this));
            }
            return Unit.INSTANCE;
         }
      }
      this.app.dialogManager.show(true, false, new DialogContent());
   }

   @Override
   public boolean shouldShowPrompt(PromptType spec) {
      // Chooses by ordinal, and any other ordinal throws SwitchCaseException. Case 11 requires
      // permission granted and case 10 requires it not granted, so at most one is true at a time.
      // For example, with the edge enabled, permission not granted and the promotion not
      // dismissed, case 10 is true and case 11 is false.
      switch(spec.ordinal()) {
      case 11:
         return this.edgeState.enabled && !this.isPermissionSeen() && this.app.permissions.getState().granted;
      case 10:
         return this.edgeState.enabled && !this.app.preferences.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false) && !this.app.permissions.getState().granted;
      default:
         throw new SwitchCaseException(spec);
      }
   }

   /**
    * A null id returns null and is never cached. A repeated id returns the same instance without
    * advancing the counter: ids a, b, a give items numbered 1, 2, then the first item again. Once
    * more than 64 ids are held, the least recently used ones are evicted, and an evicted id later
    * gets a fresh number.
    */
   public final ShortcutItem getCachedShortcut(SesameShortcut sesameShortcut) {
      String id = sesameShortcut.id;
      if (id != null) {
         ShortcutItem cached = (ShortcutItem)((LruCache)this.shortcutCache.getValue()).get(id);
         if (cached != null) {
            return cached;
         }
         ShortcutItem item = new ShortcutItem(this.app, sesameShortcut, this.shortcutIdCounter.incrementAndGet(), (ShortcutIdSource) this.shortcutIdSource.getValue());
         ((LruCache)this.shortcutCache.getValue()).put(sesameShortcut.id, item);
         return item;
      }

      return null;
   }

   @Override
   public PromptCard createPromptItem(final PromptType spec, PromptCard.Host host) {
      int titleRes;
      // The title follows the same ordinals as shouldShowPrompt.
      switch(spec.ordinal()) {
      case 11:
         titleRes = R.string.sesame_integration_enable;
         break;
      case 10:
         titleRes = R.string.sesame_pro_promotion_title;
         break;
      default:
         throw new SwitchCaseException(spec);
      }

      final class PromptClickAction extends LambdaBase implements Func2 {
         public PromptClickAction() {
            super(2);
         }

         @Override
         public Object invoke(Object card, Object view) {
            // Both cards open the same dialog with the promotion text allowed.
            SesameIntegrationController.this.showIntegrationDialog(true, null);
            return Unit.INSTANCE;
         }
      }

      return new PromptCard(host, titleRes, null, R.string.button_more, null, R.drawable.ic_sesame_24dp, null, 0, new PromptClickAction(), 212);
   }

   @Override
   public void onConnect() {
      this.connected = true;
   }

   @Override
   public void onDisconnect() {
      this.connected = false;
   }

   @Override
   public void refreshPrompts(final PermissionUpdate update) {
      this.app.prompts.update(PromptType.SESAME_PERMISSION_PROMPT, this);
      this.app.prompts.update(PromptType.SESAME_PRO_PROMOTION, this);
      this.updateConnection();
   }

   public static final class Companion {

      public Companion(ConstructorMarker marker) {
      }
   }
}
