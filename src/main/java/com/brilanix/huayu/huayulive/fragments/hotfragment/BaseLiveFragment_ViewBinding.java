package com.brilanix.huayu.huayulive.fragments.hotfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Assigns the room list into the base fragment's field; ButterKnife finds this binding for every
 * subclass by walking up to this class.
 */
public class BaseLiveFragment_ViewBinding implements Unbinder {
  private BaseLiveFragment target;

  public BaseLiveFragment_ViewBinding(BaseLiveFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseLiveFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
