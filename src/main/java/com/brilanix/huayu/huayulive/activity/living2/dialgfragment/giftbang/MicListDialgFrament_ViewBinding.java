/*
 * ButterKnife view binding for MicListDialgFrament: it finds the list, the padded container and
 * the close button by id in the given root and assigns them to the fragment. unbind nulls all
 * three and throws if called again, since the target reference is cleared on the first call.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MicListDialgFrament_ViewBinding implements Unbinder {
  private MicListDialgFrament target;

  @UiThread
  public MicListDialgFrament_ViewBinding(MicListDialgFrament target, View source) {
    this.target = target;

    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // Only the view is bound here; MicListDialgFrament sets its click listener itself in
    // onViewCreated.
    target.diss_bt = Utils.findRequiredViewAsType(source, R.id.diss_bt, "field 'diss_bt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicListDialgFrament target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.lin = null;
    target.diss_bt = null;
  }
}
