/*
 * Connects AlumbListFragment's mrecyclerview field to the view with id recyclerview at
 * construction, and clears it again on unbind. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.brilanix.huayu.huayulive.fragments.alumbfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class AlumbListFragment_ViewBinding implements Unbinder {
  private AlumbListFragment target;

  @UiThread
  public AlumbListFragment_ViewBinding(AlumbListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerview view or it is not a RecyclerView, naming the field
    // in the message.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumbListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.mrecyclerview = null;
  }
}
