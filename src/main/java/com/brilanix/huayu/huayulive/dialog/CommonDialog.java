/*
 * Builds the consent dialog from a layout and forwards its four buttons to a single listener.
 * onClick reads the listener at click time, so it can be set before or after show. Clicks made
 * before any listener is set do nothing.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brilanix.huayu.huayulive.R;

/**
 * 首次启动的隐私政策和服务协议确认框。同意、不同意、查看两份协议都交给 OnClickBottomListener，
 * 对话框自己不关闭，由调用方决定。点外面不会关闭。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after setContentView, so all four ids must exist in dialog_common or
        // findViewById returns null and the call fails.
        setContentView(R.layout.dialog_common);
        // Only outside touches are blocked; the back key can still cancel the dialog unless the
        // caller also calls setCancelable(false).
        setCanceledOnTouchOutside(false);
        findViewById(R.id.positive).setOnClickListener(this);
        findViewById(R.id.negtive).setOnClickListener(this);
        findViewById(R.id.yinsi_tv).setOnClickListener(this);
        findViewById(R.id.fuwu_tv).setOnClickListener(this);
    }

    /**
     * 返回自己，可以接着调用 show()。
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // With no listener, every click is ignored, including agree and disagree, so the dialog
        // stays open.
        if (onClickBottomListener == null) return;
        switch (view.getId()) {
            case R.id.positive:
                onClickBottomListener.onPositiveClick();
                break;
            case R.id.negtive:
                onClickBottomListener.onNegtiveClick();
                break;
            case R.id.yinsi_tv:
                onClickBottomListener.onYinsi();
                break;
            case R.id.fuwu_tv:
                onClickBottomListener.onFuwu();
                break;
        }
    }

    public interface OnClickBottomListener {
        /**
         * 同意
         */
        void onPositiveClick();

        /**
         * 不同意
         */
        void onNegtiveClick();

        /**
         * 查看隐私政策
         */
        void onYinsi();

        /**
         * 查看服务协议
         */
        void onFuwu();
    }
}
