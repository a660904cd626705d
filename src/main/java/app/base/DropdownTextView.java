package app.base;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A text view with its own drop-down popup; picking a row of the popup list runs DropdownItemClickListener.
 */
public class DropdownTextView extends AutoCompleteTextView {
    public final ListPopupWindow popup;

    public DropdownTextView(Context context) {
        super(context);
        popup = new ListPopupWindow(context);
        popup.setOnItemClickListener(new DropdownItemClickListener(this));
    }

    // The popup's list shows the same items as the text view.
    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        popup.setAdapter(adapter);
    }

    // Shows the widget's own popup under the field instead of the built-in one.
    @Override
    public void showDropDown() {
        popup.setAnchorView(this);
        popup.show();
    }

    /**
     * Fills the text from the picked item without filtering the list again.
     */
    public static void updateText(DropdownTextView view, Object item) {
        view.setText(view.convertSelectionToString(item), false);
    }
}
