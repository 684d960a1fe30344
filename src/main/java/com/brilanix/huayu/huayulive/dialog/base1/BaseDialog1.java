/*
 * Runs a fixed creation sequence: hide the title, inflate the subclass's layout, then let the
 * subclass size the window before it builds views and loads data. windowDeploy is a helper a
 * subclass can call from initWindow. The setOnClickListener helper needs the layout to be
 * inflated, so it works in initView or later but not before onCreate.
 */
package com.brilanix.huayu.huayulive.dialog.base1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类：子类给出布局、窗口大小和位置，用 setOnClickListener(id) 登记要点击的控件，
 * 点击统一交给 onViewClick。创建时依次调用 initWindow、initView、initData。
 */
public abstract class BaseDialog1 extends Dialog implements View.OnClickListener {

    public BaseDialog1(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initLayoutId());
        initWindow();
        initView();
        initData();
    }

    /**
     * 设置窗口宽高和位置，宽高可以是 -1（MATCH_PARENT）、-2（WRAP_CONTENT）或像素值。
     */
    protected void windowDeploy(int width, int height, int gravity) {
        Window window = getWindow();
        // 去掉默认背景和边距，宽度才能铺满
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The window's current attributes are edited and written back with setAttributes. For
        // example, windowDeploy(-1, -2, Gravity.BOTTOM) gives a full-width window as tall as its
        // content, at the bottom of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * 点击交给 onViewClick。
     */
    protected void setOnClickListener(int id) {
        // Throws NullPointerException if the id is not in the inflated layout.
        findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View view);

    protected abstract int initLayoutId();
}
