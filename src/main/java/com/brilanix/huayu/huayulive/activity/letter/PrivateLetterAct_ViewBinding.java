/*
 * Binds PrivateLetterAct's recyclerview and swipeRefreshLayout fields to views in its layout and
 * clears them again on unbind. The one-argument constructor searches under the activity window's
 * decor view, so the content view must already be set.
 */
package com.brilanix.huayu.huayulive.activity.letter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class PrivateLetterAct_ViewBinding implements Unbinder {
  private PrivateLetterAct target;

  @UiThread
  public PrivateLetterAct_ViewBinding(PrivateLetterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLetterAct_ViewBinding(PrivateLetterAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateLetterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
