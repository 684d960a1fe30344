/*
 * Connects AddRecordingDialog to its layout. It looks up the title EditText and the cancel and
 * confirm buttons in the source view, and routes clicks on both buttons to the dialog's
 * ViewClicked. unbind undoes this by clearing the field and both listeners, and it can run only
 * once.
 */
package com.brilanix.huayu.huayulive.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class AddRecordingDialog_ViewBinding implements Unbinder {
  private AddRecordingDialog target;

  private View cancelView;
  private View btnSureView;

  @UiThread
  public AddRecordingDialog_ViewBinding(AddRecordingDialog target) {
    // With no source view given, lookups run on the dialog window's decor view, so the dialog's
    // content must already be on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecordingDialog_ViewBinding(final AddRecordingDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing or has another type; the quoted text
    // names the field or method in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'ViewClicked'");
    cancelView = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a quick double tap calls ViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'ViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordingDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
