/*
 * Centred confirmation dialog at 85% of the screen width that shows a message in title. Both
 * buttons dismiss it and then notify up to two independent listeners. HintClicked gets
 * onHintClicked on confirm or onHintCancel on cancel. HintClicked2 hears only about confirm, and
 * receives the id given to show(long, String) together with the stored user's id.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.dialog.BaseDialog;
import com.brilanix.huayu.huayulive.greendao.DaoManager;

public class AjinHintDialog extends BaseDialog {
    @BindView(R.id.title)
    TextView title;
    public HintClicked onhintclickedlistener;
    /**
     * Set only through setHintClicked2; may be used alone or together with the HintClicked
     * listener.
     */
    private HintClicked2 hintClicked2;
    /**
     * Written by show(long, String); opening the dialog another way keeps the previous value,
     * which is 0 at first.
     */
    private long id;

    public void setHintClicked2(HintClicked2 hintClicked2) {
        this.hintClicked2 = hintClicked2;
    }

    public void setOnhintclickedlistener(HintClicked onhintclickedlistener) {
        this.onhintclickedlistener = onhintclickedlistener;
    }

    @Override
    public void initView() {

    }

    public AjinHintDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        // A null argument is ignored, so the text already in the layout stays.
        if (this.title != null && title != null) {
            this.title.setText(title);
        }
    }


    public void show(long id, String title) {
        super.show();
        this.id = id;
        // A null message keeps the previous text, so reusing the dialog with show(id, null) still
        // shows the message from the last call.
        if (this.title != null && title != null) {
            this.title.setText(title);
        }
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_hint;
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
        // A missing HintClicked listener does not stop HintClicked2 from being told below.
        if (onhintclickedlistener != null) {
            if (v.getId() == R.id.btn_sure) {
                onhintclickedlistener.onHintClicked();
            } else if (v.getId() == R.id.cancel) {
                onhintclickedlistener.onHintCancel();
            }
        }
        if (hintClicked2 != null && v.getId() == R.id.btn_sure) {
            // The user id is read when the button is tapped, so a stored user must exist whenever
            // HintClicked2 is set and confirm is pressed.
            hintClicked2.onHintClicked(id, DaoManager.getInstance().getUserBean().getId());
        }
    }

    public interface HintClicked {
        void onHintClicked();

        void onHintCancel();
    }

    public interface HintClicked2 {
        void onHintClicked(long id, long userId);
    }
}
