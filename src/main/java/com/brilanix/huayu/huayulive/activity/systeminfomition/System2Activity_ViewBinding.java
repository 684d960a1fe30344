/*
 * Connects the three TextView fields of System2Activity to their views by resource id, and clears
 * them again. The one-argument constructor searches the activity's decor view. Each lookup is
 * required, so a layout missing any of the ids fails at bind time. unbind nulls the target and the
 * fields.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class System2Activity_ViewBinding implements Unbinder {
  private System2Activity target;

  @UiThread
  public System2Activity_ViewBinding(System2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public System2Activity_ViewBinding(System2Activity target, View source) {
    this.target = target;

    target.sys2Title = Utils.findRequiredViewAsType(source, R.id.sys2_title, "field 'sys2Title'", TextView.class);
    target.sys2Time = Utils.findRequiredViewAsType(source, R.id.sys2_time, "field 'sys2Time'", TextView.class);
    target.sys2Content = Utils.findRequiredViewAsType(source, R.id.sys2_content, "field 'sys2Content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    System2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call detectable and throw
    // IllegalStateException.
    this.target = null;

    target.sys2Title = null;
    target.sys2Time = null;
    target.sys2Content = null;
  }
}
