/*
 * Stand-in for CircleDialog's BaseCircleDialog (com.mylhyl.circledialog): a support DialogFragment
 * whose content comes from createView (unless a subclass overrides onCreateView) and whose window
 * takes the settings this app makes before showing: gravity, width (a fraction of the screen width
 * when at most 1, otherwise pixels), dimming, rounded background colour, back and outside-touch
 * cancelling.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Settings are only stored by the setters and applied to the window in onStart, so a change made
 * while the dialog is showing appears at its next start. A width of 1 still counts as a fraction
 * (full width): 0.5 on a 1080-pixel screen gives 540 pixels, while 2 gives 2 pixels.
 */
public abstract class BaseCircleDialog extends DialogFragment {

    private int gravity = Gravity.CENTER;
    private float width = 0.9f;
    private boolean dimEnabled = true;
    private boolean canceledOnTouchOutside = true;
    private int radius;
    private int backgroundColor = Color.WHITE;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width <= 1 ? (int) (getResources().getDisplayMetrics().widthPixels * width) : (int) width;
        window.setAttributes(params);
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
    }

    public void setCanceledBack(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
