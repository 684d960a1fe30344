/*
 * Butter Knife binding for WillLiveAct: the constructor finds each annotated view by id and
 * assigns it to the matching public field, and unbind clears them again. The one-argument
 * constructor binds against the activity window's decor view. findRequiredViewAsType throws,
 * naming the field, when a view is missing or has the wrong type, so every id must exist in the
 * layout.
 */
package com.brilanix.huayu.huayulive.activity.willlive.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class WillLiveAct_ViewBinding implements Unbinder {
  private WillLiveAct target;

  @UiThread
  public WillLiveAct_ViewBinding(WillLiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WillLiveAct_ViewBinding(WillLiveAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'titleEdt'", EditText.class);
    target.conversationEdt = Utils.findRequiredViewAsType(source, R.id.conversation_edt, "field 'conversationEdt'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_, "field 'aSwitch'", Switch.class);
    target.livetime = Utils.findRequiredViewAsType(source, R.id.livetime, "field 'livetime'", LinearLayout.class);
    target.livetime_tv = Utils.findRequiredViewAsType(source, R.id.livetime_tv, "field 'livetime_tv'", TextView.class);
    target.start_live = Utils.findRequiredViewAsType(source, R.id.start_live, "field 'start_live'", TextView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillLiveAct target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbound.
    target.recyclerView = null;
    target.cover_img = null;
    target.titleEdt = null;
    target.conversationEdt = null;
    target.aSwitch = null;
    target.livetime = null;
    target.livetime_tv = null;
    target.start_live = null;
    target.bottom_layout = null;
  }
}
