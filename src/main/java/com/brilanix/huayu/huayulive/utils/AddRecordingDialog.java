/*
 * Centred dialog at 85% of the screen width where the user enters a title in an EditText. Each
 * show clears the text. Either button dismisses the dialog, but only the confirm button passes the
 * trimmed text to the HintClicked listener. Cancel, or a missing listener, just closes it.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.dialog.BaseDialog;

/**
 * 设置录音标题的dialog
 */

public class AddRecordingDialog extends BaseDialog {
    @BindView(R.id.title)
    EditText title;
    public HintClicked onhintclickedlistener;

    public void setOnhintclickedlistener(HintClicked onhintclickedlistener) {
        this.onhintclickedlistener = onhintclickedlistener;
    }

    @Override
    public void initView() {
    }

    public AddRecordingDialog(Context context) {
        super(context);
    }

    /**
     * Does nothing while the field is unbound, and show clears any text set before it, so this
     * only has an effect after the dialog is showing.
     */
    public void setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();
        // The text is cleared after super.show so each opening starts empty; the null check covers
        // a field that was never bound.
        if (title != null)
            title.setText("");
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_addrecording;
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    @Override
    public double WidthProportion() {
        return 0.85;
    }

    @OnClick({R.id.cancel, R.id.btn_sure})
    public void ViewClicked(View v) {
        dismiss();
        // The text is read before the listener check, so title must be bound even when no listener
        // is set.
        String re=title.getText().toString().trim();
        if (onhintclickedlistener==null)
            return;
        // Trimming happens before the call, so "  abc " reaches the listener as "abc", and an
        // all-space entry arrives as an empty string.
        if (v.getId() == R.id.btn_sure) {
            onhintclickedlistener.onHintClicked(re);
        }
    }

    public interface HintClicked {
        void onHintClicked(String title);
    }
}
