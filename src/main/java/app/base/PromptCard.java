package app.base;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A prompt on the home list: icon, title and a button that runs onClick(card, view).
 */
public final class PromptCard extends ListItem {
    public final CharSequence title;
    public final CharSequence buttonText;
    public final Drawable icon;
    public final Func2 onClick;

    // Mask bits 4, 16 and 64 take title, buttonText and icon from the res id before each; bit 128
    // gives extra its default, 0, and extra is not used.
    public PromptCard(Host host, int titleRes, CharSequence title, int buttonRes, CharSequence buttonText,
            int iconRes, Drawable icon, int extra, Func2 onClick, int mask) {
        super(host.getApp(), 0, 0L, 4);
        this.title = (mask & 4) != 0 ? this.context.getText(titleRes) : title;
        this.buttonText = (mask & 16) != 0 ? this.context.getText(buttonRes) : buttonText;
        this.icon = (mask & 64) != 0 ? this.context.getDrawable(iconRes) : icon;
        this.onClick = onClick;
    }

    @Override
    public void bind(HomeListAdapter.ItemHolder holder) {
        holder.title.setText(this.title);
        holder.icon.setImageDrawable(this.icon);
        holder.button.setVisibility(View.VISIBLE);
        holder.button.setText(this.buttonText);
        holder.button.setOnClickListener(view -> this.onClick.invoke(this, view));
    }

    /**
     * Where the card is shown.
     */
    public interface Host {
        LauncherAppState getApp();
    }
}
