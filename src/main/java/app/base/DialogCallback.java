package app.base;

import androidx.lifecycle.Observer;

import dralalio.launcher.dialog.DialogManager;

/**
 * Renders the dialog queue's current entry into a screen.
 */
public final class DialogCallback implements Observer<DialogEntry> {
    private final DialogManager manager;
    private final DialogChannel channel;

    public DialogCallback(DialogManager manager, DialogChannel channel) {
        this.manager = manager;
        this.channel = channel;
    }

    @Override
    public void onChanged(DialogEntry entry) {
        // A null entry needs nothing: hiding already took the sheet off screen.
        if (entry != null) {
            DialogManager.refreshDialog(manager, channel, entry);
        }
    }
}
