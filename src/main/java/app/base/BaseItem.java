package app.base;

import android.view.View;

/**
 * A home list row that shows its content's title and icon.
 */
public abstract class BaseItem extends ListItem {
    public final ItemContent content;

    // Mask 16 gives extra its default, null; no row reads extra or the style.
    public BaseItem(LauncherAppState app, long itemId, ItemContent content, ItemStyle style, Object extra, int mask) {
        super(app, 0, itemId);
        this.content = content;
    }

    public ItemImage getFallbackImage() {
        return ItemImages.DEFAULT;
    }

    @Override
    public void bind(HomeListAdapter.ItemHolder holder) {
        holder.title.setText(this.content.title);
        holder.icon.setImageDrawable(this.content.icon);
        holder.button.setVisibility(View.GONE);
    }
}
