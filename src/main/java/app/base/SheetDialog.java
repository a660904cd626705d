/*
 * Inflates a layout as the sheet's root view and closes the sheet at most once. dismiss first
 * tells the app's dialog manager to drop the request, then calls close. close detaches the view
 * from any parent and calls the request's onSheetClosed.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet shown in a screen's window for one dialog entry. Closing it detaches its view and
 * notifies once.
 */
public class SheetDialog<Req extends DialogEntry> {
    public final DialogChannel channel;
    public final Req request;
    public final Context context;
    public final LauncherAppState app;
    public final LayoutInflater layoutInflater;
    public final View rootView;
    /**
     * Makes a second close do nothing, including a close that follows dismiss.
     */
    private boolean closed;

    public SheetDialog(DialogChannel channel, Req request, int layoutRes) {
        this.channel = channel;
        this.request = request;
        this.context = channel.getActivity();
        this.app = channel.getApp();
        this.layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so rootView has none until something adds it.
        this.rootView = layoutInflater.inflate(layoutRes, null);
    }

    public void dismiss() {
        app.dialogManager.dismiss(request, false);
        close();
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        notifyCallback();
    }

    public void notifyCallback() {
        request.onSheetClosed(this);
    }
}
