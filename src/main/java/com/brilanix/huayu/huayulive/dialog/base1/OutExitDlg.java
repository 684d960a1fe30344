/*
 * A dialog with two buttons that reports the user's choice to the OnClick given to the
 * constructor: tv_ok sends 1 and tv_exit sends 2. initView registers both ids, and onViewClick
 * maps each id to its code.
 */
package com.brilanix.huayu.huayulive.dialog.base1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brilanix.huayu.huayulive.R;

public class OutExitDlg extends BaseDialog1 {

    OnClick onClick;

    public OutExitDlg(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1, -2, Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_ok);
        setOnClickListener(R.id.tv_exit);

    }

    @Override
    protected void initData() {

    }

    /**
     * Clicks on any id other than these two are ignored; the callback receives fixed codes, not
     * list positions.
     */
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_ok:
                onClick.onItem(1);
                break;
            case R.id.tv_exit:
                onClick.onItem(2);
                break;
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.dlg_out_exit;
    }

    public interface OnClick{
        void onItem(int position);
    }
}
