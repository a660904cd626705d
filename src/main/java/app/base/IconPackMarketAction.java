/*
 * Opens a store search for apps matching the localized icon-pack label when called with a
 * SimpleSheetDialog and the View that was clicked. The launch takes transition options from that
 * view, or default options from the dialog's context, and a failed launch shows a short toast
 * instead of throwing.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPackMarketAction extends LambdaBase implements Function2 {
    public final static IconPackMarketAction instance;

    static {
        instance = new IconPackMarketAction();
    }

    public IconPackMarketAction() {
        super(2);
    }

    @Override
    public final Object invoke(final Object dialogArg, final Object viewArg) {
        final SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialogArg;
        final View view = (View) viewArg;
        final String iconPackText = simpleSheetDialog.app.context.getString(R.string.pref_icon_pack);
        final Context context = simpleSheetDialog.context;
        final String uri = Preferences.newBuilder("market://search?q=").append(Uri.encode(iconPackText)).append("&c=apps").toString();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        UiUtils.prepareIntent(intent, false, 1, view);
        final TransitionHelper transitionHelper = TransitionHelper.INSTANCE;
        Bundle bundle;
        // If the view yields no options bundle, the options come from the context defaults.
        if ((bundle = transitionHelper.optionsFor(view)) == null) {
            bundle = transitionHelper.defaultOptions(context);
        }
        try {
            context.startActivity(intent, bundle);
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.error_app_not_available), Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
            ErrorReporter.report(ex, null);
        }
        // Returns Unit because callers through the Kotlin Function2 interface expect a value.
        return Unit.INSTANCE;
    }
}
