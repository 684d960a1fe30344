/*
 * Connects PingLunAct's mycyclerview field to the R.id.mycyclerview view, and clears it again on
 * unbind.
 */
package com.brilanix.huayu.huayulive.activity.pinglin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class PingLunAct_ViewBinding implements Unbinder {
  private PingLunAct target;

  public PingLunAct_ViewBinding(PingLunAct target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PingLunAct_ViewBinding(PingLunAct target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or is not a RecyclerView.
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PingLunAct target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
  }
}
