package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures a vertical list's children along the scroll axis, in pixels. Each member returns what
 * AppUtils' scrollbar maths use it for: they call getDecoratedStart on the last view for its end,
 * getDecoratedEnd on the first view for its start, and getChildCount for where the list's content
 * starts after its top padding.
 */
public class LayoutHelper {
    private final RecyclerView.LayoutManager layoutManager;

    public LayoutHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // The bottom edge of the view, decorations included.
    public int getDecoratedStart(View view) {
        return layoutManager.getDecoratedBottom(view);
    }

    // The top edge of the view, decorations included.
    public int getDecoratedEnd(View view) {
        return layoutManager.getDecoratedTop(view);
    }

    // The list's top padding, where its content starts.
    public int getChildCount() {
        return layoutManager.getPaddingTop();
    }

    // The space between the paddings, in which children are shown.
    public int getVisibleCount() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }
}
