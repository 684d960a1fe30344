/*
 * Finds the banner and the skip label in BootPageAct's view tree and assigns them, then nulls them
 * on unbind; unbinding twice throws IllegalStateException.
 */
package com.brilanix.huayu.huayulive.activity.launch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.youth.banner.Banner;

public class BootPageAct_ViewBinding implements Unbinder {
  private BootPageAct target;

  public BootPageAct_ViewBinding(BootPageAct target) {
    // Using the decor view as the root means the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BootPageAct_ViewBinding(BootPageAct target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a different view type fails here, naming the
    // quoted field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  public void unbind() {
    BootPageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.skip = null;
  }
}
