/*
 * ButterKnife binding for MediaCollFragment: the constructor looks up the recycler view and the
 * swipe layout in the inflated view and assigns them to the fragment, failing if either id is
 * missing or has another type.
 */
package com.brilanix.huayu.huayulive.fragments.mediafragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MediaCollFragment_ViewBinding implements Unbinder {
    private MediaCollFragment target;

    @UiThread
    public MediaCollFragment_ViewBinding(MediaCollFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MediaCollFragment target = this.target;
        // A second unbind throws, since the first clears target; the fragment's view fields are
        // nulled so they no longer hold the old view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
