/*
 * Fills RegisterActivity's form fields from the layout and routes clicks on the get-code,
 * agreement and register views to onViewClicked through debouncing listeners. unbind clears both
 * the fields and the listeners and may be called only once.
 */
package com.brilanix.huayu.huayulive.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener.
   */
  private View view2131296377;

  private View view2131297185;

  private View view2131296376;

  /**
   * Uses the activity's decor view as the root for the view lookups.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw when an id is absent from the layout, and the typed ones also fail
   * when the view has another class, so every listed view must exist with the expected type.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editRegisterMobile = Utils.findRequiredViewAsType(source, R.id.edit_register_mobile, "field 'editRegisterMobile'", EditText.class);
    target.editRegisterCode = Utils.findRequiredViewAsType(source, R.id.edit_register_code, "field 'editRegisterCode'", EditText.class);
    // The get-code button is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_register_get_code, "field 'btnRegisterGetCode' and method 'onViewClicked'");
    target.btnRegisterGetCode = Utils.castView(view, R.id.btn_register_get_code, "field 'btnRegisterGetCode'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRegisterPsd = Utils.findRequiredViewAsType(source, R.id.edit_register_psd, "field 'editRegisterPsd'", EditText.class);
    target.editRegisterPsdAgain = Utils.findRequiredViewAsType(source, R.id.edit_register_psd_again, "field 'editRegisterPsdAgain'", EditText.class);
    target.radioRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.radio_register_agreement, "field 'radioRegisterAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.user_yixie, "method 'onViewClicked'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the fields can still be nulled. A second
    // call finds the field null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.editRegisterMobile = null;
    target.editRegisterCode = null;
    target.btnRegisterGetCode = null;
    target.editRegisterPsd = null;
    target.editRegisterPsdAgain = null;
    target.radioRegisterAgreement = null;

    // Removes the listeners so the views no longer call back into the activity.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
