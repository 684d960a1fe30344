/*
 * Finds PhoneBindAct's two input fields and two buttons by id, assigns them to the activity's
 * fields, and routes clicks on both buttons to PhoneBindAct.onClick. The button views are kept so
 * unbind can remove their listeners and clear every field. A binding can be unbound only once.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class PhoneBindAct_ViewBinding implements Unbinder {
  private PhoneBindAct target;

  private View btGetCodeClick;
  private View btChangePhoneClick;

  public PhoneBindAct_ViewBinding(PhoneBindAct target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBindAct_ViewBinding(final PhoneBindAct target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeClick = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click was handled
    // just before, which prevents double submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_phone, "field 'btChangePhone' and method 'onClick'");
    target.btChangePhone = Utils.castView(view, R.id.bt_change_phone, "field 'btChangePhone'", Button.class);
    btChangePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindAct target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btGetCode = null;
    target.btChangePhone = null;

    btGetCodeClick.setOnClickListener(null);
    btGetCodeClick = null;
    btChangePhoneClick.setOnClickListener(null);
    btChangePhoneClick = null;
  }
}
