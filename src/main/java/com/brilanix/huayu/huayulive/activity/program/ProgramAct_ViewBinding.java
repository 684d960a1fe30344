/*
 * Assigns the programme activity's list from its layout, found under the id recyclerview, and
 * drops that reference on unbind.
 */
package com.brilanix.huayu.huayulive.activity.program;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Binds the programme list, and clears it again on unbind.
 */
public class ProgramAct_ViewBinding implements Unbinder {
  private ProgramAct target;

  @UiThread
  public ProgramAct_ViewBinding(ProgramAct target) {
    // The one-argument form searches the decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramAct_ViewBinding(ProgramAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind throw rather than touch the activity
    // again.
    this.target = null;

    target.recyclerView = null;
  }
}
