/*
 * Binds the editText field of a PinglunDialog to pinglun_ediitext and sends clicks on dismiss and
 * send to ViewClicked, which branches on the view id. Each lookup throws if the view is missing.
 * unbind may run only once; it clears the field and removes both listeners.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class PinglunDialog_ViewBinding implements Unbinder {
  private PinglunDialog target;

  private View dismissView;

  private View sendView;

  public PinglunDialog_ViewBinding(PinglunDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinglunDialog_ViewBinding(final PinglunDialog target, View source) {
    this.target = target;

    View view;
    // editText must be set before send is pressed, because ViewClicked reads it directly without a
    // null check.
    target.editText = Utils.findRequiredViewAsType(source, R.id.pinglun_ediitext, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'ViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'ViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinglunDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed right after this, so no click reaches ViewClicked once editText
    // has been cleared.
    target.editText = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
