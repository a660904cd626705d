package app.base;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownTextView textView;

    public DropdownItemClickListener(DropdownTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object selectedItem;
        // A negative position means no row was passed, so the popup's current selection is used.
        // It is null when popup.isShowing() is false.
        if (position < 0) {
            final ListPopupWindow popup = textView.popup;
            selectedItem = !popup.isShowing() ? null : popup.getListView().getSelectedItem();
        } else {
            selectedItem = textView.getAdapter().getItem(position);
        }
        DropdownTextView.updateText(textView, selectedItem);

        AdapterView.OnItemClickListener itemClickListener = textView.getOnItemClickListener();
        if (itemClickListener != null) {
            // Missing view or position is filled from the popup list, defaulting to INVALID_POSITION
            // and INVALID_ROW_ID.
            if (view == null || position < 0) {
                final ListPopupWindow popup = textView.popup;
                view = !popup.isShowing() ? null : popup.getListView().getSelectedView();
                position = !popup.isShowing() ? AdapterView.INVALID_POSITION : popup.getListView().getSelectedItemPosition();
                id = !popup.isShowing() ? AdapterView.INVALID_ROW_ID : popup.getListView().getSelectedItemId();
            }
            itemClickListener.onItemClick(textView.popup.getListView(), view, position, id);
        }

        // The popup closes after every item click, even with no listener set.
        textView.popup.dismiss();
    }
}
