/*
 * Binds ForgetPassAct's views and click handlers from a root view and releases them on unbind. The
 * constructor looks up each required view by id, stores the four text fields and the get-code
 * button on the activity, and routes clicks on both buttons to onViewClicked through debouncing
 * listeners. unbind undoes this exactly once; the two button views are kept here only so their
 * listeners can be cleared.
 */
package com.brilanix.huayu.huayulive.activity.forgetpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ForgetPassAct_ViewBinding implements Unbinder {
  private ForgetPassAct target;

  private View btnGetCodeView;
  private View btnForgetView;

  @UiThread
  public ForgetPassAct_ViewBinding(ForgetPassAct target) {
    // Uses the window's decor view as the root, so the layout must already be set, as
    // ForgetPassAct does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassAct_ViewBinding(final ForgetPassAct target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing or the view has
    // the wrong type.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edit_register_mobile, "field 'edtMobile'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edtCode'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    target.edtPassAgain = Utils.findRequiredViewAsType(source, R.id.edt_pass_again, "field 'edtPassAgain'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btngetCode' and method 'onViewClicked'");
    target.btngetCode = Utils.castView(view, R.id.btn_get_code, "field 'btngetCode'", Button.class);
    btnGetCodeView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassAct target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobile = null;
    target.edtCode = null;
    target.edtPass = null;
    target.edtPassAgain = null;
    target.btngetCode = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
  }
}
