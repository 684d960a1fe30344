/*
 * Base for the app's dialogs. onCreate inflates the subclass layout, sizes and places the window
 * from the subclass's Gravity and WidthProportion, sets the content, runs initView and only then
 * binds views with ButterKnife. Each time the dialog appears, onShow slides the content up and
 * fades it in. Because initView runs before binding, bound fields are still null during that first
 * call, so subclasses refresh their state again after show().
 */
package com.brilanix.huayu.huayulive.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.solvovia.ystartlibrary.utils.DensityUtil;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener{
    public Context context;

    public  abstract void initView();
    /**
     * The layout resource inflated once, in onCreate.
     */
    public abstract int LayoutRes();

    public abstract int Gravity();
    /**
     * Fraction of the screen width to give the window; 0 means full width through MATCH_PARENT.
     */
    public abstract  double WidthProportion();
    private AnimatorSet animatorSet;
    public View view;
    public BaseDialog(Context context) {
        super(context);
        this.context=context;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's own layout params are ignored and the window
        // attributes below decide the size.
        view = LayoutInflater.from(getContext()).inflate(LayoutRes(), null);
        getWindow().getDecorView().setPadding(15,0,15,0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        double widthProportion=WidthProportion();
        if (widthProportion!=0){
            // Example: if DensityUtil.getWidth reports 1080 and the proportion is 0.8, the width
            // is 864; the int cast drops any fraction.
            lp.width= (int) (DensityUtil.getWidth(context)*widthProportion);
        }else {
            lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        }
        getWindow().setAttributes(lp);
        // 将背景设置为透明，这样子我们就可以看到外面的内容啦。
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity());

        setContentView(view);
        initView();
        // Registered during onCreate, which runs inside the first show(), so the entry animation
        // already plays on that first display.
        setOnShowListener(this);
        // Binding comes after initView, so fields that ButterKnife injects are null inside that
        // first initView call.
        ButterKnife.bind(this);


    }





    @Override
    public void onShow(DialogInterface dialog) {
        if (view==null){
            return;
        }
        // Created on the first show and reused on every later one.
        if (animatorSet==null){
            animatorSet=new AnimatorSet();
        }
        // Moves the content from 300 pixels below to its resting place over 300 ms while alpha
        // rises from 0 to 1 over 450 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY",300,0).setDuration(300),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(450)       );
        animatorSet.start();
    }


}
