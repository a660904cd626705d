package app.base;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A drop-down popup holding one list.
 */
public class dHBWZ4kFhZGGZgA0rhrWeFdgh5 extends PopupWindow {
    public final ListView KxRDzRScWcQcb7S45mId9FweXw;

    public dHBWZ4kFhZGGZgA0rhrWeFdgh5(Context context) {
        super(context);
        KxRDzRScWcQcb7S45mId9FweXw = new ListView(context);
        setContentView(KxRDzRScWcQcb7S45mId9FweXw);
    }

    public boolean fVfu3DZkwH() {
        return isShowing();
    }
}
