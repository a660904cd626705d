package app.base;

import android.content.Context;

import kotlin.Unit;

/**
 * Opens a web address in the browser when invoked, e.g. from a clickable span.
 */
public final class OpenUrlAction extends LambdaBase implements Action {
    private final Context context;
    private final String url;

    public OpenUrlAction(Context context, String url) {
        super(1);
        this.context = context;
        this.url = url;
    }

    @Override
    public Object invoke(Object view) {
        BrowserUtils.openUrl(this.context, this.url);
        return Unit.INSTANCE;
    }
}
