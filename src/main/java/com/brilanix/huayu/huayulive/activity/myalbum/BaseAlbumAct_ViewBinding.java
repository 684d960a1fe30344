/*
 * Looks up the RecyclerView and SwipeRefreshLayout of a BaseAlbumAct by id, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class BaseAlbumAct_ViewBinding implements Unbinder {
    private BaseAlbumAct target;

    @UiThread
    public BaseAlbumAct_ViewBinding(BaseAlbumAct target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseAlbumAct_ViewBinding(BaseAlbumAct target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseAlbumAct target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
