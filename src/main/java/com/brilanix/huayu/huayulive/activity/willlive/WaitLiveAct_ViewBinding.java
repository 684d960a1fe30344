/*
 * Extends the base WillLiveAct binding for WaitLiveAct and sends clicks on six views to the single
 * ViewClicked method. These are the schedule button, the cover picker, the time row and the start,
 * cancel and reschedule buttons. The base constructor binds the shared fields first; then each
 * view here is looked up as required and given a debounced listener whose reference is kept for
 * unbind. unbind removes these listeners before handing over to the base, and a second call
 * throws.
 */
package com.brilanix.huayu.huayulive.activity.willlive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.willlive.base.WillLiveAct_ViewBinding;

public class WaitLiveAct_ViewBinding extends WillLiveAct_ViewBinding {
  /**
   * Held apart from the base target so this binding can detect its own repeated unbind.
   */
  private WaitLiveAct target;

  private View startLiveView;

  private View chooseCoverView;

  private View livetimeView;

  private View startPrLiveView;

  private View deletePrLiveView;

  private View resumePrLiveView;

  public WaitLiveAct_ViewBinding(WaitLiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitLiveAct_ViewBinding(final WaitLiveAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required, so the layout must contain all six ids or construction
    // throws.
    view = Utils.findRequiredView(source, R.id.start_live, "method 'ViewClicked'");
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chosecover, "method 'ViewClicked'");
    chooseCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    // The time row's clicks reach ViewClicked, which passes the ids it does not handle, including
    // this one and the cover picker, to OtherClick.
    view = Utils.findRequiredView(source, R.id.livetime, "method 'ViewClicked'");
    livetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_pr_live, "method 'ViewClicked'");
    startPrLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delet_pr_live, "method 'ViewClicked'");
    deletePrLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_pr_live, "method 'ViewClicked'");
    resumePrLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    startLiveView.setOnClickListener(null);
    startLiveView = null;
    chooseCoverView.setOnClickListener(null);
    chooseCoverView = null;
    livetimeView.setOnClickListener(null);
    livetimeView = null;
    startPrLiveView.setOnClickListener(null);
    startPrLiveView = null;
    deletePrLiveView.setOnClickListener(null);
    deletePrLiveView = null;
    resumePrLiveView.setOnClickListener(null);
    resumePrLiveView = null;

    // Called last, so the base checks and clears its own bindings only after this class has
    // released its listeners.
    super.unbind();
  }
}
