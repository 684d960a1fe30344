/*
 * Wires the views of a WenzhangActivity layout into the activity's fields and routes clicks on
 * three of them to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up every view from one root and casts each to its field's type. It also keeps
 * its own reference to each clickable view, so that unbind can later clear both the activity
 * fields and those listeners. One instance serves one bind/unbind cycle, and a second unbind
 * throws.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.wenzhang.utils.X5WebView;

public class WenzhangActivity_ViewBinding implements Unbinder {
  private WenzhangActivity target;

  private View fenxiangBtView;

  private View xiegepinglunView;

  private View pinglunrelView;

  /**
   * Uses the activity's window decor view as the root, so every id below must be found somewhere
   * in that window.
   */
  public WenzhangActivity_ViewBinding(WenzhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field if the id is missing or the view is
   * of another type. The layout ids and classes must therefore stay in step with the activity
   * fields.
   */
  public WenzhangActivity_ViewBinding(final WenzhangActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The share button is both a field and a click source. The raw view is also kept in
    // fenxiangBtView so that unbind can detach its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.fenxiang_bt, "field 'fenxiangBt' and method 'onViewClicked'");
    target.fenxiangBt = Utils.castView(view, R.id.fenxiang_bt, "field 'fenxiangBt'", TextView.class);
    fenxiangBtView = view;
    // All three clickable views report to the same onViewClicked, so the activity tells them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.atour = Utils.findRequiredViewAsType(source, R.id.atour, "field 'atour'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.contenet = Utils.findRequiredViewAsType(source, R.id.contenet, "field 'contenet'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xiegepinglun, "field 'xiegepinglun' and method 'onViewClicked'");
    target.xiegepinglun = Utils.castView(view, R.id.xiegepinglun, "field 'xiegepinglun'", TextView.class);
    xiegepinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pungluncount = Utils.findRequiredViewAsType(source, R.id.pungluncount, "field 'pungluncount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglunrel, "field 'pinglunrel' and method 'onViewClicked'");
    target.pinglunrel = Utils.castView(view, R.id.pinglunrel, "field 'pinglunrel'", RelativeLayout.class);
    pinglunrelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.nestsrocllview = Utils.findRequiredViewAsType(source, R.id.nestsrocllview, "field 'nestsrocllview'", NestedScrollView.class);
    // Two web views are bound: webview to the X5WebView subclass and webview1 to the platform
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webView1'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a later unbind hits the exception instead of touching fields
    // that are already null.
    WenzhangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fenxiangBt = null;
    target.mycyclerview = null;
    target.atour = null;
    target.time = null;
    target.img = null;
    target.contenet = null;
    target.lin = null;
    target.xiegepinglun = null;
    target.pungluncount = null;
    target.pinglunrel = null;
    target.bottomLin = null;
    target.nestsrocllview = null;
    target.webView = null;
    target.webView1 = null;

    // Listeners are removed through the binding's own view references, which still hold the views
    // after the activity fields were set to null.
    fenxiangBtView.setOnClickListener(null);
    fenxiangBtView = null;
    xiegepinglunView.setOnClickListener(null);
    xiegepinglunView = null;
    pinglunrelView.setOnClickListener(null);
    pinglunrelView = null;
  }
}
