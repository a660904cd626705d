/*
 * Base for rows of the home list. A row holds its owner, view type, id and a set of flag bits:
 * value 1 means visible and value 2 means sticky. Identity (equals, hashCode, hasSameId) uses
 * itemId alone. isSameItem instead compares flags and view type. applyVisibility syncs a holder's
 * view with the visible bit and binds only visible rows.
 */
package app.base;

import android.content.Context;
import android.view.View;

import java.util.Objects;

public abstract class ListItem {
    public static final Companion Companion = new Companion(null);
    public final LauncherAppState owner;
    public int flags;
    public final int viewType;
    public final long itemId;
    public final Context context;
    public final HomeListState state;
    public int position;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    public ListItem(LauncherAppState owner, int viewType, long itemId) {
        this.owner = owner;
        this.viewType = viewType;
        this.itemId = itemId;
        this.context = owner.context;
        this.state = owner.listState;
        // A new item starts with flags 1: visible and not sticky.
        this.flags = 1;
    }

    // Bit 4 of defaultsMask replaces itemId with a generated id.
    public ListItem(LauncherAppState owner, int viewType, long itemId, int defaultsMask) {
        this(owner, viewType, (defaultsMask & 4) != 0 ? IdGenerator.nextId() : itemId);
    }

    public int getFlags() {
        return this.flags;
    }

    public abstract void bind(HomeListAdapter.ItemHolder holder);

    public final void setSticky(boolean sticky) {
        int flags = getFlags();
        // -3 keeps every bit except value 2. For example, flags 3 becomes 1 when sticky is turned
        // off, and 1 becomes 3 when it is turned on.
        setFlags(sticky ? flags | 2 : flags & (-3));
    }

    public int getPosition() {
        return this.position;
    }

    public boolean animateIn(HomeListAdapter.ItemHolder holder, View view) {
        // Only AppBacked items whose app can launch are launched and return true; all others
        // return false.
        if (this instanceof AppBacked) {
            AppInfo item = ((AppBacked) this).getApp();
            if (item.canLaunch()) {
                AppLauncher.Companion.launchWithDefaults(AppLauncher.Companion, this.owner, holder.itemView, item, false, false, 24);
                return true;
            }
        }
        return false;
    }

    public boolean isSameItem(ListItem other) {
        // itemId is not compared here. Two items with different ids but equal flags and view type
        // count as the same.
        if (other.getFlags() != getFlags() || other.viewType != this.viewType) {
            return false;
        }
        return true;
    }

    public ItemState getEmptyState() {
        Objects.requireNonNull(ItemState.Companion);
        return ItemState.EMPTY;
    }

    public void onDetached(HomeListAdapter.ItemHolder holder, View view) {
    }

    public void notifyItemsInserted(int position, int extra) {
        // Only the given position is refreshed; extra is not used.
        this.state.adapter.notifyItemRangeChanged(position, 1, null);
    }

    public boolean isVisible() {
        // Visible means the bit of value 1 is set, whatever the other bits are.
        return (getFlags() & 1) == 1;
    }

    public boolean hasSameId(ListItem other) {
        return this.itemId == other.itemId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        // Equality uses itemId alone, which matches hashCode hashing the same field.
        return this.itemId == ((ListItem) obj).itemId;
    }

    public final void applyVisibility(HomeListAdapter.ItemHolder holder) {
        boolean isVisible = isVisible();
        int visibility = holder.itemView.getVisibility();
        // The view is touched only when its state differs, and binding happens only when visible.
        if (isVisible != (visibility == View.VISIBLE)) {
            // Hidden items use INVISIBLE rather than GONE, so they keep their layout space.
            holder.itemView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
        if (isVisible) {
            bind(holder);
        }
    }

    @Override
    public int hashCode() {
        return Hashing.hashLong(this.itemId);
    }

    public void setHidden(boolean hidden) {
        int flags = getFlags();
        // true clears bit 1, false sets it. -2 is every bit except bit 1.
        setFlags(hidden ? flags & (-2) : flags | 1);
    }

    @Override
    public String toString() {
        StringBuilder builder = Preferences.newBuilder("BTTD(Ow7v2ymkY/E=");
        // The output is the builder's prefix followed by viewType, the id label, itemId and a
        // closing parenthesis.
        builder.append(this.viewType);
        builder.append(", JAM=");
        builder.append(this.itemId);
        builder.append(')');
        return builder.toString();
    }

    /**
     * setSticky and setHidden read through getFlags and write through this method, so a subclass
     * overriding both pair changes where the flags live.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
