/*
 * Connects MimeFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view in source, casts it into the fragment's fields, and gives six views a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this by nulling the fragment's
 * view fields and detaching every listener. The click views are kept in their own fields because
 * two of them, person_info_lin and iv_set, have no fragment field, yet unbind must still reach
 * them.
 */
package com.brilanix.huayu.huayulive.fragments.mimefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MimeFragment target;

  /**
   * These six references exist only so unbind can remove the listeners installed here.
   */
  private View headIconClickView;
  private View qestionClickView;
  private View fansNumClickView;
  private View wodeguanzhuNumClickView;
  private View personInfoLinClickView;
  private View ivSetClickView;

  @UiThread
  public MimeFragment_ViewBinding(final MimeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the view against
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    headIconClickView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, which passes the
    // tapped view to the fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameLevel = Utils.findRequiredViewAsType(source, R.id.nickname_level, "field 'nicknameLevel'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.vipData = Utils.findRequiredViewAsType(source, R.id.vip_data, "field 'vipData'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.gradeimg = Utils.findRequiredViewAsType(source, R.id.grade, "field 'gradeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qestion, "field 'qestion' and method 'onViewClicked'");
    target.qestion = Utils.castView(view, R.id.qestion, "field 'qestion'", ImageView.class);
    qestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_num, "field 'fansNum' and method 'onViewClicked'");
    target.fansNum = Utils.castView(view, R.id.fans_num, "field 'fansNum'", TextView.class);
    fansNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeguanzhu_num, "field 'wodeguanzhuNum' and method 'onViewClicked'");
    target.wodeguanzhuNum = Utils.castView(view, R.id.wodeguanzhu_num, "field 'wodeguanzhuNum'", TextView.class);
    wodeguanzhuNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIslogo = Utils.findRequiredViewAsType(source, R.id.ll_islogo, "field 'llIslogo'", LinearLayout.class);
    // No field is assigned for this id; only its listener is installed.
    view = Utils.findRequiredView(source, R.id.person_info_lin, "method 'onViewClicked'");
    personInfoLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    ivSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MimeFragment target = this.target;
    // Copying then clearing target makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIcon = null;
    target.nicknameLevel = null;
    target.sign = null;
    target.vipData = null;
    target.recyclerview = null;
    target.gradeimg = null;
    target.qestion = null;
    target.fansNum = null;
    target.wodeguanzhuNum = null;
    target.llIslogo = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    headIconClickView.setOnClickListener(null);
    headIconClickView = null;
    qestionClickView.setOnClickListener(null);
    qestionClickView = null;
    fansNumClickView.setOnClickListener(null);
    fansNumClickView = null;
    wodeguanzhuNumClickView.setOnClickListener(null);
    wodeguanzhuNumClickView = null;
    personInfoLinClickView.setOnClickListener(null);
    personInfoLinClickView = null;
    ivSetClickView.setOnClickListener(null);
    ivSetClickView = null;
  }
}
