/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog): CircleDialog.Builder collects what this app
 * sets (message, progress text, positive/negative buttons with their listeners, radius, cancelling
 * and the Config* callbacks) and show(FragmentManager) shows it as a BaseCircleDialog: the message
 * or a spinner with its text above a row of buttons; a button runs its listener, then closes.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private final TextParams textParams = new TextParams();
        private final ButtonParams positiveParams = new ButtonParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int radius;
        private String text;
        private String progressText;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(textParams);
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(negativeParams);
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            BuiltDialog dialog = new BuiltDialog();
            dialog.builder = this;
            dialog.setCanceledBack(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setRadius(radius);
            // Of DialogParams only backgroundColor is passed on, so gravity, width and the other
            // settings made in configDialog take no effect here, unlike the library.
            dialog.setBackgroundColor(dialogParams.backgroundColor);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }

    /** The dialog that Builder.show puts on screen. */
    public static class BuiltDialog extends BaseCircleDialog {
        private Builder builder;

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Only the padding, gravity and textColor of TextParams are read in this stub, so
            // other text settings made in configText, such as text size, are ignored.
            int[] padding = builder.textParams.padding;
            if (builder.progressText != null) {
                LinearLayout progress = new LinearLayout(context);
                progress.setGravity(Gravity.CENTER_VERTICAL);
                progress.setPadding(padding[0], padding[1], padding[2], padding[3]);
                progress.addView(new ProgressBar(context));
                progress.addView(newText(context, builder.progressText));
                root.addView(progress);
            }
            if (builder.text != null) {
                TextView message = newText(context, builder.text);
                message.setPadding(padding[0], padding[1], padding[2], padding[3]);
                root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout buttons = new LinearLayout(context);
            addButton(buttons, builder.negativeText, builder.negativeParams, builder.negativeListener);
            addButton(buttons, builder.positiveText, builder.positiveParams, builder.positiveListener);
            root.addView(buttons);
            return root;
        }

        private TextView newText(Context context, String text) {
            TextView view = new TextView(context);
            view.setGravity(builder.textParams.gravity);
            view.setTextColor(builder.textParams.textColor);
            view.setText(text);
            return view;
        }

        private void addButton(LinearLayout row, String text, ButtonParams params,
                               final View.OnClickListener listener) {
            if (text == null) {
                return;
            }
            Button button = new Button(getContext());
            button.setText(text);
            // Only the textColor of ButtonParams is applied here, so other button settings made in
            // configPositive or configNegative, such as text size or background, are ignored,
            // unlike the library.
            button.setTextColor(params.textColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dismiss();
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
