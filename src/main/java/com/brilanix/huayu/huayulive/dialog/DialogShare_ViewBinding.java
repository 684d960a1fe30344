/*
 * Connects the five buttons of a DialogShare (qq, qqroom, weixin, weixinroom, cancel) to its
 * single ViewClicked handler. That handler gets the clicked view and must tell the buttons apart
 * by id. The constructor looks up each view and attaches a listener to it. unbind detaches every
 * listener and drops the references, and it can succeed only once.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  private View qqView;

  private View qqroomView;

  private View weixinView;

  private View weixinroomView;

  private View cancelView;

  /**
   * Uses the dialog window's decor view as the search root, so all five ids are looked up across
   * the whole dialog layout.
   */
  public DialogShare_ViewBinding(DialogShare target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogShare_ViewBinding(final DialogShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the target method in that error message.
    view = Utils.findRequiredView(source, R.id.qq, "method 'ViewClicked'");
    qqView = view;
    // Each listener passes the clicked view through to ViewClicked, so that method must branch on
    // the view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqroom, "method 'ViewClicked'");
    qqroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'ViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinroom, "method 'ViewClicked'");
    weixinroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'ViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, before it would touch views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener that holds the dialog, so these views
    // can no longer call back into it.
    qqView.setOnClickListener(null);
    qqView = null;
    qqroomView.setOnClickListener(null);
    qqroomView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    weixinroomView.setOnClickListener(null);
    weixinroomView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
