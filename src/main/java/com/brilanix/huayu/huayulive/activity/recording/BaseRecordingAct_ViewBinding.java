/*
 * Assigns BaseRecordingAct's six view fields by looking each id up under a root view and casting
 * it to the field's type through ButterKnife's Utils. No click listeners are attached here, so
 * unbind only clears the target reference and nulls the fields, and throws if it is called a
 * second time.
 */
package com.brilanix.huayu.huayulive.activity.recording;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView;
import com.brilanix.huayu.huayulive.utils.viewrecording.RecordingButtonView;

public class BaseRecordingAct_ViewBinding implements Unbinder {
  private BaseRecordingAct target;

  /**
   * Looks up views under the window's decor view, so the activity's content must already be set or
   * the required lookups throw.
   */
  public BaseRecordingAct_ViewBinding(BaseRecordingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseRecordingAct_ViewBinding(BaseRecordingAct target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if time_tv is absent or is not a TextView;
    // the other lookups below behave the same way.
    target.timetv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timetv'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.recordingButtonView = Utils.findRequiredViewAsType(source, R.id.start_recording, "field 'recordingButtonView'", RecordingButtonView.class);
    target.lineWaveVoiceView = Utils.findRequiredViewAsType(source, R.id.horvoiceview, "field 'lineWaveVoiceView'", LineWaveVoiceView.class);
    target.bottom_layout_over = Utils.findRequiredViewAsType(source, R.id.bottom_layout_over, "field 'bottom_layout_over'", LinearLayout.class);
    target.play_recording = Utils.findRequiredViewAsType(source, R.id.play_recording, "field 'play_recording'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseRecordingAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timetv = null;
    target.tv_pause = null;
    target.recordingButtonView = null;
    target.lineWaveVoiceView = null;
    target.bottom_layout_over = null;
    target.play_recording = null;
  }
}
