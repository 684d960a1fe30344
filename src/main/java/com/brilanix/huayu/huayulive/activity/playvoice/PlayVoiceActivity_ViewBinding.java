/*
 * Connects PlayVoiceActivity's layout to its fields and click handling through ButterKnife's Utils
 * helpers, looking up each view under a given root and casting it to the field's type. Seven of
 * the views (pinglun, perours, play, next, fengxiang, jubao, tvIsColl) also get a click listener,
 * and all seven forward to the single target.onViewClicked, which has to tell them apart by the
 * clicked view. The constructor must run after the activity's content view is set, since the
 * lookups throw when an id is absent. unbind undoes both parts and can be called only once.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class PlayVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PlayVoiceActivity target;

  /**
   * Each *ClickView field keeps the view that received a listener, so unbind can detach that
   * listener even after the matching activity field is nulled.
   */
  private View pinglunClickView;

  private View peroursClickView;

  private View playClickView;

  private View nextClickView;

  private View fengxiangClickView;

  private View jubaoClickView;

  private View tvIsCollClickView;

  public PlayVoiceActivity_ViewBinding(PlayVoiceActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is final because the anonymous click listeners below capture it.
   */
  public PlayVoiceActivity_ViewBinding(final PlayVoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class; the quoted text names the field in that error.
    target.alumbBackgourd = Utils.findRequiredViewAsType(source, R.id.alumb_backgourd, "field 'alumbBackgourd'", ImageView.class);
    target.alumbBackImg = Utils.findRequiredViewAsType(source, R.id.alumb_back_img, "field 'alumbBackImg'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.timerel = Utils.findRequiredViewAsType(source, R.id.timerel, "field 'timerel'", LinearLayout.class);
    // One local is reused for every clickable view; each must be stored in its own *ClickView
    // field before the next lookup overwrites it.
    View view;
    // Clickable views are looked up as plain View first, because the untyped view is what gets the
    // listener and is kept for unbind, and only then cast for the activity field.
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", ImageView.class);
    pinglunClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perours, "field 'perours' and method 'onViewClicked'");
    target.perours = Utils.castView(view, R.id.perours, "field 'perours'", ImageView.class);
    peroursClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fengxiang, "field 'fengxiang' and method 'onViewClicked'");
    target.fengxiang = Utils.castView(view, R.id.fengxiang, "field 'fengxiang'", ImageView.class);
    fengxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // retrun_img, conttLin and title are only assigned to fields; no click listener is attached to
    // them here.
    target.retrun_img = Utils.findRequiredViewAsType(source, R.id.retrun_img, "field 'retrun_img'", RelativeLayout.class);
    target.conttLin = Utils.findRequiredViewAsType(source, R.id.contt_lin, "field 'conttLin'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jubao, "field 'jubao' and method 'onViewClicked'");
    target.jubao = Utils.castView(view, R.id.jubao, "field 'jubao'", TextView.class);
    jubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.pingluncount = Utils.findRequiredViewAsType(source, R.id.pingluncount, "field 'pingluncount'", TextView.class);
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_coll, "field 'tvIsColl' and method 'onViewClicked'");
    target.tvIsColl = Utils.castView(view, R.id.tv_is_coll, "field 'tvIsColl'", TextView.class);
    tvIsCollClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVoiceActivity target = this.target;
    // Checking target before anything else makes a repeated unbind fail at once instead of
    // throwing a NullPointerException halfway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alumbBackgourd = null;
    target.alumbBackImg = null;
    target.startTime = null;
    target.seekbar = null;
    target.endTime = null;
    target.timerel = null;
    target.pinglun = null;
    target.perours = null;
    target.play = null;
    target.next = null;
    target.fengxiang = null;
    target.retrun_img = null;
    target.conttLin = null;
    target.title = null;
    target.jubao = null;
    target.textTitle = null;
    target.content = null;
    target.desc = null;
    target.pingluncount = null;
    target.mycyclerview = null;
    target.tvIsColl = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which still
    // holds a reference to the activity.
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
    peroursClickView.setOnClickListener(null);
    peroursClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    fengxiangClickView.setOnClickListener(null);
    fengxiangClickView = null;
    jubaoClickView.setOnClickListener(null);
    jubaoClickView = null;
    tvIsCollClickView.setOnClickListener(null);
    tvIsCollClickView = null;
  }
}
