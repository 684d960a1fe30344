/*
 * Connects MicLingDialog's fields to views in its layout and sends clicks on the close area and
 * the hang-up button to onViewClicked. The constructor looks up each view by id and fails with the
 * given description when a view is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind clears the fields and the listeners and throws
 * if it runs a second time.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.micling;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MicLingDialog_ViewBinding implements Unbinder {
  private MicLingDialog target;

  private View guanbiView;
  private View guaduanView;

  public MicLingDialog_ViewBinding(final MicLingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guanbi, "field 'guanbi' and method 'onViewClicked'");
    target.guanbi = Utils.castView(view, R.id.guanbi, "field 'guanbi'", RelativeLayout.class);
    guanbiView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap gives one onViewClicked call
    // with the tapped view, and that view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhubo = Utils.findRequiredViewAsType(source, R.id.zhubo, "field 'zhubo'", CircleImageView.class);
    target.zhubonick = Utils.findRequiredViewAsType(source, R.id.zhubonick, "field 'zhubonick'", TextView.class);
    target.tonghuazhong = Utils.findRequiredViewAsType(source, R.id.tonghuazhong, "field 'tonghuazhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guaduan, "field 'guaduan' and method 'onViewClicked'");
    target.guaduan = Utils.castView(view, R.id.guaduan, "field 'guaduan'", CircleImageView.class);
    guaduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MicLingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind call fail with the
    // exception above.
    this.target = null;

    target.guanbi = null;
    target.zhubo = null;
    target.zhubonick = null;
    target.tonghuazhong = null;
    target.guaduan = null;

    guanbiView.setOnClickListener(null);
    guanbiView = null;
    guaduanView.setOnClickListener(null);
    guaduanView = null;
  }
}
