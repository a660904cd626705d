/*
 * Builds a sheet dialog from a DialogRequest by finding its views in the inflated layout and
 * showing each one only when the request supplies its value. It can also inflate an extra content
 * layout and pass it to a callback. Button clicks record a result, call the request's callbacks
 * and may dismiss the dialog. notifyCallback later passes that recorded result to the request's
 * result callback. The result field is the only state shared between the click listeners and
 * notifyCallback.
 */
package app.base;

import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonDefaultBackground;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SimpleSheetDialog extends SheetDialog<DialogRequest> {
    public final ImageView largeImage;
    public final TextView headerText;
    public final TextView contentText;
    public final TextView positiveButton;
    public final TextView positiveSubtext;
    public final TextView negativeButton;
    public final ImageView smallImage;
    public final View proBadge;
    /**
     * Starts as NEUTRAL and stays so unless a button is clicked, so closing without a click
     * reports NEUTRAL.
     */
    public DialogResult result;

    public SimpleSheetDialog(DialogChannel channel, DialogRequest request) {
        super(channel, request, R.layout.dialog_sheet_simple);
        this.result = DialogResult.NEUTRAL;
        this.headerText = this.rootView.findViewById(R.id.header_text_view);
        this.contentText = this.rootView.findViewById(R.id.content_text_view);
        this.largeImage = this.rootView.findViewById(R.id.large_image_view);
        this.smallImage = this.rootView.findViewById(R.id.small_image_view);
        this.positiveButton = this.rootView.findViewById(R.id.button_positive);
        this.positiveSubtext = this.rootView.findViewById(R.id.positive_button_subtext);
        this.negativeButton = this.rootView.findViewById(R.id.button_negative);
        this.proBadge = this.rootView.findViewById(R.id.pro_badge);
        // A layout id of 0 means no extra content, and the container keeps its layout visibility.
        if (request.contentLayoutRes != 0) {
            final ViewGroup viewGroup = this.rootView.findViewById(R.id.content_view_container);
            viewGroup.setVisibility(View.VISIBLE);
            final View inflate = this.layoutInflater.inflate(request.contentLayoutRes, viewGroup, false);
            viewGroup.addView(inflate);
            final Function2<? super SimpleSheetDialog, ? super View, Unit> onContentViewCreatedCallback = request.contentCallback;
            if (onContentViewCreatedCallback != null) {
                // The callback runs inside the constructor, after the view fields are assigned but
                // before their visibility and text are set below.
                onContentViewCreatedCallback.invoke(this, inflate);
            }
        }
        final CharSequence title = request.title;
        if (!(title == null || title.length() == 0)) {
            this.headerText.setVisibility(View.VISIBLE);
            this.headerText.setText(title);
        } else {
            this.headerText.setVisibility(View.GONE);
        }
        if ((request.message != null)) {
            this.contentText.setVisibility(View.VISIBLE);
            if (request.linkify) {
                this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                this.contentText.setText(request.message, TextView.BufferType.SPANNABLE);
            } else {
                this.contentText.setText(request.message);
            }
        } else {
            this.contentText.setVisibility(View.GONE);
        }
        // This block runs after the one above and settles the final visibility, so a non-null but
        // empty message ends up hidden.
        final CharSequence message = request.message;
        if (!(message == null || message.length() == 0)) {
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setText(message);
        } else {
            this.contentText.setVisibility(View.GONE);
        }
        final Drawable smallIcon = request.smallIcon;
        if ((smallIcon != null)) {
            this.smallImage.setVisibility(View.VISIBLE);
            // When the request is not tinted, the layout's tint list is cleared so the drawable
            // shows its own colors.
            if (!request.tinted) {
                this.smallImage.setImageTintList(null);
            }
            this.smallImage.setImageDrawable(smallIcon);
        } else {
            this.smallImage.setVisibility(View.GONE);
        }
        final Drawable largeIcon = request.largeIcon;
        if ((largeIcon != null)) {
            this.largeImage.setVisibility(View.VISIBLE);
            this.largeImage.setImageDrawable(largeIcon);
        } else {
            this.largeImage.setVisibility(View.GONE);
        }
        final CharSequence positiveLabel = request.positiveLabel;
        // A null label skips decoration. If the decorated label is empty, the button is hidden.
        final CharSequence decoratedLabel = positiveLabel != null ? ButtonDefaultBackground.Companion.decorateLabel(positiveLabel, request.positiveStyle) : null;
        if (!(decoratedLabel == null || decoratedLabel.length() == 0)) {
            this.positiveButton.setVisibility(View.VISIBLE);
            this.positiveButton.setText(decoratedLabel);
        } else {
            this.positiveButton.setVisibility(View.GONE);
        }
        final CharSequence positiveSubtext = request.positiveSubtext;
        if (!(positiveSubtext == null || positiveSubtext.length() == 0)) {
            this.positiveSubtext.setVisibility(View.VISIBLE);
            this.positiveSubtext.setText(positiveSubtext);
        } else {
            this.positiveSubtext.setVisibility(View.GONE);
        }
        final CharSequence negativeLabel = request.negativeLabel;
        if (!(negativeLabel == null || negativeLabel.length() == 0)) {
            this.negativeButton.setVisibility(View.VISIBLE);
            this.negativeButton.setText(negativeLabel);
        } else {
            this.negativeButton.setVisibility(View.GONE);
        }
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // The result is set before the callback runs, so a callback that reads
                // dialog.result sees POSITIVE.
                result = DialogResult.POSITIVE;
                final Function2<? super SimpleSheetDialog, ? super View, Unit> positiveCallback = request.positiveCallback;
                if (positiveCallback != null) {
                    positiveCallback.invoke(SimpleSheetDialog.this, it);
                }
                // Without dismissOnClick the dialog stays open, and a later click on the other
                // button overwrites the result.
                if (request.dismissOnClick) {
                    dismiss();
                }
            }
        });
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                result = DialogResult.NEGATIVE;
                final Function2<? super SimpleSheetDialog, ? super View, Unit> negativeCallback = request.negativeCallback;
                if (negativeCallback != null) {
                    negativeCallback.invoke(SimpleSheetDialog.this, it);
                }
                if (request.dismissOnClick) {
                    dismiss();
                }
            }
        });
        // The badge view is always set to either shown or gone, depending only on the request's
        // flag.
        this.proBadge.setVisibility(request.proBadge ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyCallback() {
        // The superclass work runs first, then the result callback gets the last recorded result.
        super.notifyCallback();
        final Function2<? super SimpleSheetDialog, ? super DialogResult, Unit> resultCallback = request.resultCallback;
        if (resultCallback != null) {
            resultCallback.invoke(this, result);
        }
    }
}
