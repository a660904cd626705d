package app.base;

import android.view.View;
import android.widget.AdapterView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final ViQyq2Pbf9ncpWdQ8UBHd textView;

    public DropdownItemClickListener(ViQyq2Pbf9ncpWdQ8UBHd textView) {
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object selectedItem;
        // A negative position means no row was passed, so the popup's current selection is used.
        // It is null when popup.fVfu3DZkwH() is false.
        if (position < 0) {
            final dHBWZ4kFhZGGZgA0rhrWeFdgh5 popup = textView.KNyTneapnukuAW6;
            selectedItem = !popup.fVfu3DZkwH() ? null : popup.KxRDzRScWcQcb7S45mId9FweXw.getSelectedItem();
        } else {
            selectedItem = textView.getAdapter().getItem(position);
        }
        ViQyq2Pbf9ncpWdQ8UBHd.UTcYXqNhZOK8A(textView, selectedItem);

        AdapterView.OnItemClickListener itemClickListener = textView.getOnItemClickListener();
        if (itemClickListener != null) {
            // Missing view or position is filled from the popup list, defaulting to -1 and
            // Long.MIN_VALUE.
            if (view == null || position < 0) {
                final dHBWZ4kFhZGGZgA0rhrWeFdgh5 show = textView.KNyTneapnukuAW6;
                view = !show.fVfu3DZkwH() ? null : show.KxRDzRScWcQcb7S45mId9FweXw.getSelectedView();
                position = !show.fVfu3DZkwH() ? -1 : show.KxRDzRScWcQcb7S45mId9FweXw.getSelectedItemPosition();
                id = !show.fVfu3DZkwH() ? Long.MIN_VALUE : show.KxRDzRScWcQcb7S45mId9FweXw.getSelectedItemId();
            }
            itemClickListener.onItemClick(textView.KNyTneapnukuAW6.KxRDzRScWcQcb7S45mId9FweXw, view, position, id);
        }

        // The popup closes after every item click, even with no listener set.
        textView.KNyTneapnukuAW6.dismiss();
    }
}
