/*
 * Binds HostFragement's recycler and refresh views by id and wires three buttons to ViewClicked
 * through a DebouncingOnClickListener, keeping each button so unbind can detach its listener.
 * unbind clears the target's view fields and the listeners and may run once: a second call throws
 * IllegalStateException.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment.host;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class HostFragement_ViewBinding implements Unbinder {
  private HostFragement target;

  private View view2131296541;

  private View view2131296724;

  private View view2131296948;

  @UiThread
  public HostFragement_ViewBinding(final HostFragement target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullto, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_liveroom, "method 'ViewClicked'");
    view2131296541 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_broadcast, "method 'ViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording, "method 'ViewClicked'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HostFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the null check above stops any later call.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the kept buttons no longer call into the fragment.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
