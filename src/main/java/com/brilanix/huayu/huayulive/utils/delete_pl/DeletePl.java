/*
 * Shows a confirmation dialog built with CircleDialog on a white, rounded background. The confirm
 * button passes the given position and bean to the DeletePLister. The cancel button has no
 * listener of its own. Touching outside or pressing back does not dismiss the dialog, so the user
 * has to tap one of the two buttons.
 */
package com.brilanix.huayu.huayulive.utils.delete_pl;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class DeletePl {
    /**
     * voicePosition and yinPinBean are not read here; they are only passed to the listener on
     * confirm. A null lister makes confirm do nothing in this code.
     */
    public static void deleteDialog(final RxAppCompatActivity activity, final int voicePosition, final PinglunBean yinPinBean, final DeletePLister lister){
        new CircleDialog.Builder().setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                })
                .setText(activity.getResources().getString(R.string.finish_delete))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        // 00 is an octal literal equal to 0, so the array holds 100, 0, 100, 0.
                        params.padding = new int[]{100, 00, 100, 0};
                        params.textColor = activity.getResources().getColor(R.color.black);
                    }
                })
                .setNegative(activity.getResources().getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = activity.getResources().getColor(R.color.black);
                    }
                })
                .setPositive(activity.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button reaches the listener; cancel passes null as its
                        // click handler.
                        if (lister!=null)lister.deletePl(voicePosition,yinPinBean);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        //确定自定义字体颜色
                        params.textColor = activity.getResources().getColor(R.color.black);
                    }
                })
                .show(activity.getSupportFragmentManager());
    }
}
