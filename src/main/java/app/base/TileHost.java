package app.base;

import android.view.View;

/**
 * Gives the parts of a home tile the host's click and long-click actions.
 */
public interface TileHost {
    void attachClickHandler(HomeTileAdapter.TileViewHolder holder, View view);

    void attachLongClickHandler(HomeTileAdapter.TileViewHolder holder, View view);
}
