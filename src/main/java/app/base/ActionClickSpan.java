package app.base;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span that runs an action with the clicked view.
 */
public class ActionClickSpan extends ClickableSpan {
    private final Action action;

    public ActionClickSpan(Action action, Context context) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke(widget);
    }
}
