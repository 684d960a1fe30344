/*
 * Connects the play, give-up and save views of a RecordingAct to its ViewClicked method through
 * debouncing click listeners, on top of the bindings made by BaseRecordingAct_ViewBinding. unbind
 * detaches these listeners again.
 */
package com.brilanix.huayu.huayulive.activity.recording;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class RecordingAct_ViewBinding extends BaseRecordingAct_ViewBinding {
  private RecordingAct target;

  /**
   * Each bound view is kept so that unbind can remove its listener.
   */
  private View view2131296913;

  private View view2131296374;

  private View view2131296378;

  /**
   * Binds against the activity window's decor view.
   */
  public RecordingAct_ViewBinding(RecordingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordingAct_ViewBinding(final RecordingAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.play_recording, "method 'ViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_giveup, "method 'ViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'ViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call. Listeners are removed
    // before the base class releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    super.unbind();
  }
}
