package app.base;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

/**
 * A text view with its own drop-down popup; picking a row of the popup list runs DropdownItemClickListener.
 */
public class ViQyq2Pbf9ncpWdQ8UBHd extends AutoCompleteTextView {
    public final dHBWZ4kFhZGGZgA0rhrWeFdgh5 KNyTneapnukuAW6;

    public ViQyq2Pbf9ncpWdQ8UBHd(Context context) {
        super(context);
        KNyTneapnukuAW6 = new dHBWZ4kFhZGGZgA0rhrWeFdgh5(context);
        KNyTneapnukuAW6.KxRDzRScWcQcb7S45mId9FweXw.setOnItemClickListener(new DropdownItemClickListener(this));
    }

    // The popup's list shows the same items as the text view.
    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        KNyTneapnukuAW6.KxRDzRScWcQcb7S45mId9FweXw.setAdapter(adapter);
    }

    // Shows the widget's own popup under the field instead of the built-in one.
    @Override
    public void showDropDown() {
        KNyTneapnukuAW6.showAsDropDown(this);
    }

    /**
     * Fills the text from the picked item without filtering the list again.
     */
    public static void UTcYXqNhZOK8A(ViQyq2Pbf9ncpWdQ8UBHd view, Object item) {
        view.setText(view.convertSelectionToString(item), false);
    }
}
