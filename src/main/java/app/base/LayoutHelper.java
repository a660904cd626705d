package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures a vertical list's children along the scroll axis, in pixels.
 */
public class LayoutHelper {
    private final RecyclerView.LayoutManager layoutManager;

    public LayoutHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int getDecoratedStart(View view) {
        return layoutManager.getDecoratedTop(view);
    }

    public int getDecoratedEnd(View view) {
        return layoutManager.getDecoratedBottom(view);
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    // The space between the paddings, in which children are shown.
    public int getVisibleCount() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }
}
