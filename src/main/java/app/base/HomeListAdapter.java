package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;

/**
 * Adapter of the home list: one row per item of the list state's snapshot; a tap on a row runs
 * the item's animateIn.
 */
public final class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ItemHolder> {
    public final HomeListState state;

    public HomeListAdapter(HomeListState state) {
        this.state = state;
    }

    private List<ListItem> items() {
        List<ListItem> items = this.state.snapshot.items;
        return items != null ? items : Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ListItem item = items().get(position);
        holder.itemView.setOnClickListener(view -> item.animateIn(holder, view));
        item.applyVisibility(holder);
    }

    /**
     * A home list row: title, icon and a button that is gone unless the item shows it.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;
        public final TextView button;

        public ItemHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.item_title);
            this.icon = itemView.findViewById(R.id.item_icon);
            this.button = itemView.findViewById(R.id.item_button);
        }
    }
}
