/*
 * Connects a SetDialogFragment's tab strip, page pager and close button to views found under a
 * given root view, and routes close-button clicks to the fragment's onViewClicked. The constructor
 * fills the fragment's fields. unbind clears them and detaches the listener, and can succeed only
 * once per binding.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.setting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

public class SetDialogFragment_ViewBinding implements Unbinder {
    private SetDialogFragment target;

    private View dissBtView;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, so the
     * layout must contain all three ids.
     */
    public SetDialogFragment_ViewBinding(final SetDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.mviewpaper = Utils.findRequiredViewAsType(source, R.id.mviewpaper, "field 'mviewpaper'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.diss_bt, "field 'dissBt' and method 'onViewClicked'");
        target.dissBt = Utils.castView(view, R.id.diss_bt, "field 'dissBt'", RelativeLayout.class);
        // The raw view is kept here so that unbind can detach its listener after the fragment's
        // field has been nulled.
        dissBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SetDialogFragment target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.mviewpaper = null;
        target.dissBt = null;

        dissBtView.setOnClickListener(null);
        dissBtView = null;
    }
}
