package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the home tiles: the glance tile, refreshed when a glance snapshot is published and on
 * every minute tick.
 */
public final class HomeTileAdapter extends RecyclerView.Adapter<HomeTileAdapter.TileViewHolder> {
    public final LauncherAppState app;
    public final TileHost host;
    // The payload lets the tile rebind in place.
    private final Runnable refresh = () -> notifyItemChanged(0, Boolean.TRUE);
    private final BroadcastReceiver tick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh.run();
        }
    };

    public HomeTileAdapter(LauncherAppState app, TileHost host) {
        this.app = app;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GlanceTileViewHolder(this.app, this.host, parent);
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        ((GlanceTileViewHolder) holder).refreshContent();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        GlanceRepository.Holder.listeners.add(this.refresh);
        this.app.context.registerReceiver(this.tick, new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        GlanceRepository.Holder.listeners.remove(this.refresh);
        this.app.context.unregisterReceiver(this.tick);
    }

    /**
     * Holder of one home tile.
     */
    public static class TileViewHolder extends RecyclerView.ViewHolder {
        // Mask 8 gives flag its default, false; no tile reads the flag.
        public TileViewHolder(LauncherAppState app, TileHost host, View itemView, boolean flag, int mask) {
            super(itemView);
        }
    }
}
