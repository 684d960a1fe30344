/*
 * Looks up the web screen's WebView by id and assigns it to the activity's webView field. Unbind
 * nulls that field, and it may run only once.
 */
package com.brilanix.huayu.huayulive.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Binds the page view of the web screen, and clears it again on unbind.
 */
public class WebAct_ViewBinding implements Unbinder {
  private WebAct target;

  @UiThread
  public WebAct_ViewBinding(WebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAct_ViewBinding(WebAct target, View source) {
    this.target = target;

    // A missing view, or one that is not a WebView, throws here, before the activity can use the
    // field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
