/*
 * Extends the base WillLiveAct binding so that the start button and cover picker of StartLiveAct
 * both call its ViewClicked. The base constructor binds the shared fields first. unbind detaches
 * this class's two listeners and then lets the base clear its own bindings.
 */
package com.brilanix.huayu.huayulive.activity.willlive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.willlive.base.WillLiveAct_ViewBinding;

public class StartLiveAct_ViewBinding extends WillLiveAct_ViewBinding {
  /**
   * Held apart from the base binding's target so this class can detect a repeated unbind on its
   * own.
   */
  private StartLiveAct target;

  private View startLiveView;

  private View chooseCoverView;

  public StartLiveAct_ViewBinding(StartLiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartLiveAct_ViewBinding(final StartLiveAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: construction throws if the layout lacks start_live.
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
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    startLiveView.setOnClickListener(null);
    startLiveView = null;
    chooseCoverView.setOnClickListener(null);
    chooseCoverView = null;

    // Runs after this class has cleared its own state; the base binding then clears the fields it
    // bound.
    super.unbind();
  }
}
