/*
 * Shows a progress dialog through the CircleDialog builder and keeps it in a static field shared
 * by all instances, so any instance, or the static closeLoading, can close it.
 */
package com.solvovia.ystartlibrary.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;

/**
 * 加载框: 同一时间只显示一个, closeLoading 关闭当前显示的那个
 */
public class CircleDialogUtil {

    private static DialogFragment loadingDialog;

    private FragmentActivity activity;
    private boolean cancelable;

    public CircleDialogUtil(FragmentActivity activity) {
        this(activity, true);
    }

    /**
     * @param cancelable 能否用返回键关闭
     */
    public CircleDialogUtil(FragmentActivity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    public void showLoadingg(String text) {
        // Closing first keeps a single dialog tracked; without it the earlier dialog would stay on
        // screen with no reference left to close it.
        closeLoading();
        loadingDialog = new CircleDialog.Builder()
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(false)
                .setProgressText(text)
                .show(activity.getSupportFragmentManager());
    }

    public static void closeLoading() {
        // 页面已销毁时加载框也已不在, 不用再关
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            // The state-loss variant lets this run after the activity has saved its state, where a
            // plain dismiss would throw.
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }
}
