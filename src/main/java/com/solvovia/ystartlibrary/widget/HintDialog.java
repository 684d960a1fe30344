/*
 * Builds a message dialog with an optional title, hint text, hint colour and two buttons,
 * configured through chained setters. The setters only store values in fields. initViews, run from
 * onCreate when the dialog is first shown, copies them onto the layout's views, so setters must be
 * called before show. The constructors are protected, so the static create and show methods build
 * an instance with its hint text and cancel behaviour.
 */
package com.solvovia.ystartlibrary.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvovia.ystartlibrary.R;

public class HintDialog extends AlertDialog {

    protected HintDialog(Context context) {
        super(context);
    }

    protected HintDialog(Context context, int theme) {
        super(context, theme);
    }

    protected HintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private TextView mTitleView;
    private TextView mHintView;

    private String mTitleText;
    private String mHintText;
    /**
     * Colour resource id; -1 means the layout's hint colour is kept.
     */
    private int mHintTextColorRes = -1;
    private boolean mCancelable = true;
    private String mConfirmText;
    private String mCancelText;

    private Button mCancelButton;
    private Button mConfirmButton;
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;

    /**
     * Default for any button without a listener: clicking it just closes the dialog.
     */
    private View.OnClickListener onlyDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hint_dialog);
        // Applied again here from mCancelable, so back-press cancelling and outside-touch
        // cancelling follow the same flag set in create.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        initViews();
    }

    private void initViews() {
        mTitleView = (TextView) findViewById(R.id.hint_title_view);
        mHintView = (TextView) findViewById(R.id.hint_hint_text_view);
        mCancelButton = (Button) findViewById(R.id.hint_cancel_button);
        mConfirmButton = (Button) findViewById(R.id.hint_confirm_button);

        // Each text view or button is made visible only when it has text; otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(mTitleText);
        }

        if (!TextUtils.isEmpty(mHintText)) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(mHintText);
        }
        if (!TextUtils.isEmpty(mConfirmText)) {
            mConfirmButton.setVisibility(View.VISIBLE);
            mConfirmButton.setText(mConfirmText);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            mCancelButton.setVisibility(View.VISIBLE);
            mCancelButton.setText(mCancelText);
        }
        if (mHintTextColorRes != -1) {
            mHintView.setTextColor(getContext().getResources().getColor(mHintTextColorRes));
        }

        // A cancel listener makes the cancel button visible even when no cancel text was set.
        if (mCancelListener != null) {
            mCancelButton.setVisibility(View.VISIBLE);
            mCancelButton.setOnClickListener(mCancelListener);
        } else {
            mCancelButton.setOnClickListener(onlyDismissListener);
        }
        // Confirm works the same way: a listener shows the button, and without one the button, if
        // visible, only dismisses.
        if (mConfirmListener != null) {
            mConfirmButton.setOnClickListener(mConfirmListener);
            mConfirmButton.setVisibility(View.VISIBLE);
        } else {
            mConfirmButton.setOnClickListener(onlyDismissListener);
        }
    }

    /**
     * charSequence must be non-null, since toString is called on it; listener is the dialog's
     * cancel callback, separate from the cancel button's click listener.
     */
    public static HintDialog create(Context context, CharSequence charSequence,
                                    boolean cancelable, OnCancelListener listener) {
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.mHintText = charSequence.toString();
        hintDialog.mCancelable = cancelable;
        hintDialog.setCancelable(cancelable);
        hintDialog.setOnCancelListener(listener);

        return hintDialog;
    }

    /**
     * Shows the dialog immediately, so setters chained on the returned dialog run after onCreate
     * and no longer reach the views.
     */
    public static HintDialog show(Context context, CharSequence charSequence,
                                  boolean cancelable, OnCancelListener listener) {
        HintDialog hintDialog = HintDialog.create(context, charSequence, cancelable, listener);
        hintDialog.show();
        return hintDialog;
    }

    public HintDialog setTitleText(String titleText) {
        mTitleText = titleText;
        return this;
    }

    public HintDialog setHintText(String hintText) {
        mHintText = hintText;
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved with getColor in initViews.
     */
    public HintDialog setHintTextColor(int colorRes) {
        mHintTextColorRes = colorRes;
        return this;
    }

    public HintDialog setConfirmText(String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    public HintDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public HintDialog setConfirmListener(View.OnClickListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
        return this;
    }

    public HintDialog setCancelListener(View.OnClickListener mCancelListener) {
        this.mCancelListener = mCancelListener;
        return this;
    }
}
