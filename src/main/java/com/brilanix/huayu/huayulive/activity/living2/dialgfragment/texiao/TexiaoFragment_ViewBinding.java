/*
 * Binds TexiaoFragment's close button and grid RecyclerView from the inflated root, and routes
 * close clicks to onViewClicked. The fragment creates this binding through ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView. unbind nulls both fields, detaches the listener
 * and throws if it is repeated.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.texiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class TexiaoFragment_ViewBinding implements Unbinder {
    private TexiaoFragment target;

    private View dissBtView;

    public TexiaoFragment_ViewBinding(final TexiaoFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, the lookup throws with the field
        // named in the message.
        view = Utils.findRequiredView(source, R.id.diss_bt, "field 'dissBt' and method 'onViewClicked'");
        target.dissBt = Utils.castView(view, R.id.diss_bt, "field 'dissBt'", RelativeLayout.class);
        dissBtView = view;
        // A DebouncingOnClickListener debounces rapid repeated taps, so a burst of clicks does not
        // call onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TexiaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dissBt = null;
        target.mycyclerview = null;

        dissBtView.setOnClickListener(null);
        dissBtView = null;
    }
}
