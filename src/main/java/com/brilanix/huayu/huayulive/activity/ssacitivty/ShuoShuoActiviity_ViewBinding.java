/*
 * Wires ShuoShuoActiviity to its layout. The constructor looks up the required views and stores
 * three of them in the activity's fields. One shared debouncing listener sends clicks on the
 * add-picture, add-recording and publish views to ViewClicked. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.brilanix.huayu.huayulive.activity.ssacitivty;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ShuoShuoActiviity_ViewBinding implements Unbinder {
    private ShuoShuoActiviity target;

    private View viewAddImg;
    private View viewAddLuyin;
    private View viewFabu;

    @UiThread
    public ShuoShuoActiviity_ViewBinding(ShuoShuoActiviity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShuoShuoActiviity_ViewBinding(final ShuoShuoActiviity target, View source) {
        this.target = target;

        target.contentEdt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'contentEdt'", EditText.class);
        target.imgRecyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerview'", RecyclerView.class);
        // One debouncing listener serves all three views, so rapid repeat taps on any of them are
        // dropped.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked(clicked);
            }
        };
        viewAddImg = Utils.findRequiredView(source, R.id.add_img_tv, "method 'ViewClicked'");
        viewAddImg.setOnClickListener(listener);
        // The recording view is both a bound field and a click source, so it is found once and
        // then cast to TextView.
        viewAddLuyin = Utils.findRequiredView(source, R.id.add_luyin_tv, "field 'addLuyinTv' and method 'ViewClicked'");
        target.addLuyinTv = Utils.castView(viewAddLuyin, R.id.add_luyin_tv, "field 'addLuyinTv'", TextView.class);
        viewAddLuyin.setOnClickListener(listener);
        viewFabu = Utils.findRequiredView(source, R.id.fabu_bt, "method 'ViewClicked'");
        viewFabu.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        ShuoShuoActiviity target = this.target;
        // Because target is cleared first, any repeated unbind fails fast with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEdt = null;
        target.imgRecyclerview = null;
        target.addLuyinTv = null;

        // Listeners are detached too, so the views no longer hold a path back to the activity
        // through the click handler.
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewAddLuyin.setOnClickListener(null);
        viewAddLuyin = null;
        viewFabu.setOnClickListener(null);
        viewFabu = null;
    }
}
