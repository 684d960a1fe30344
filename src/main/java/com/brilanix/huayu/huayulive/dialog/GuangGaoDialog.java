/*
 * Shows an image dialog that counts down five seconds and then closes itself. show loads the
 * image, resets the counter and starts a Handler loop that updates the shijian label once a
 * second. The dismiss listener set up in initView cancels any pending ticks, and onViewClicked
 * lets the user close the dialog early. img and shijian are filled by the generated binding and
 * must be set before the first tick runs.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class GuangGaoDialog extends BaseDialog {
    private int time = 5;
    /**
     * Each tick shows the current count and then lowers it, so the label reads 5s, 4s, 3s, 2s, 1s;
     * the sixth tick sees 0 and dismisses, about five seconds after show.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time <= 0) {
                dismiss();
            } else {
                shijian.setText(time + "s");
                time--;
                // Clearing the queue before rescheduling keeps at most one tick pending, so a
                // repeated show cannot speed up the countdown.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    public GuangGaoDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_guang_gao_dialog;
    }

    @Override
    public double WidthProportion() {
        return 0.7;
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    }

    public void show(String img) {
        super.show();
        ImageUtil.displayPic(context, img, this.img);
        // Resetting to 5 on every show restarts the countdown even if the dialog is shown again
        // with a different image.
        time = 5;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(1);
    }


    ImageView img;
    TextView shijian;

    public void onViewClicked() {
        dismiss();
    }
}
