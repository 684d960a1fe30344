/*
 * Connects MicDialog's nine annotated view fields to the views of its inflated layout and sends
 * clicks on audio_mode_link and cancel_link_btn to onViewClicked. The constructor looks up every
 * view and attaches the two click listeners. unbind reverses both and can run only once; after it,
 * MicDialog's view fields are null, which showApplaypout checks for.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.micdialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MicDialog_ViewBinding implements Unbinder {
  private MicDialog target;

  /**
   * view2131296337 and view2131296394 hold the two clickable buttons so unbind can remove their
   * listeners.
   */
  private View view2131296337;

  private View view2131296394;

  public MicDialog_ViewBinding(final MicDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and throws when the id is absent or the view's type differs, so the
    // bound layout must contain all nine views.
    target.audioModeInteractionTip = Utils.findRequiredViewAsType(source, R.id.audio_mode_interaction_tip, "field 'audioModeInteractionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_mode_link, "field 'audioModeLink' and method 'onViewClicked'");
    target.audioModeLink = Utils.castView(view, R.id.audio_mode_link, "field 'audioModeLink'", Button.class);
    view2131296337 = view;
    // Debounced so rapid repeat taps do not post 1018 twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioModeInitLayout = Utils.findRequiredViewAsType(source, R.id.audio_mode_init_layout, "field 'audioModeInitLayout'", RelativeLayout.class);
    target.applyingTip = Utils.findRequiredViewAsType(source, R.id.applying_tip, "field 'applyingTip'", TextView.class);
    target.applyMasterAvatar = Utils.findRequiredViewAsType(source, R.id.apply_master_avatar, "field 'applyMasterAvatar'", ImageView.class);
    target.applyMasterName = Utils.findRequiredViewAsType(source, R.id.apply_master_name, "field 'applyMasterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_link_btn, "field 'cancelLinkBtn' and method 'onViewClicked'");
    target.cancelLinkBtn = Utils.castView(view, R.id.cancel_link_btn, "field 'cancelLinkBtn'", Button.class);
    view2131296394 = view;
    // Uses the same debouncing for the cancel button, whose click reaches onViewClicked and posts
    // 1019.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyingLayout = Utils.findRequiredViewAsType(source, R.id.applying_layout, "field 'applyingLayout'", RelativeLayout.class);
    target.audienceInteractionLayout = Utils.findRequiredViewAsType(source, R.id.audience_interaction_layout, "field 'audienceInteractionLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MicDialog target = this.target;
    // A second call finds target null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioModeInteractionTip = null;
    target.audioModeLink = null;
    target.audioModeInitLayout = null;
    target.applyingTip = null;
    target.applyMasterAvatar = null;
    target.applyMasterName = null;
    target.cancelLinkBtn = null;
    target.applyingLayout = null;
    target.audienceInteractionLayout = null;

    // The listeners are detached so the buttons no longer hold a reference back to the dialog.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
