/*
 * Binds LiteraryFind's list, refresh layout and search box fields and routes clicks on sure_tv and
 * back_iv to onViewClicked, then undoes all of it in unbind. The two clicked views are kept in
 * fields so unbind can remove their listeners.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class LiteraryFind_ViewBinding implements Unbinder {
  private LiteraryFind target;

  private View view2131297070;

  private View view2131296339;

  @UiThread
  public LiteraryFind_ViewBinding(LiteraryFind target) {
    // The decor view lookup needs the content view to be set; LiteraryFind binds right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiteraryFind_ViewBinding(final LiteraryFind target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // these views fails at bind time.
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
    target.edt_ = Utils.findRequiredViewAsType(source, R.id.edt_, "field 'edt_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    view2131297070 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a double tap on confirm sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296339 = view;
    // The back button shares onViewClicked, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works once; a second call finds target null and throws.
    LiteraryFind target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
    target.edt_ = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // click handlers.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
