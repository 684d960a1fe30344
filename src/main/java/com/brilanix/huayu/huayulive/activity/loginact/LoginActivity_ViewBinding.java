/*
 * Binds LoginActivity's seven view fields to layout views by id and gives five of them a click
 * listener that forwards to onViewClicked; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view, which is the whole window content. The required-view lookups
 * throw when an id is missing or the view has the wrong type, and the quoted description names the
 * field in that error. Each clickable view is also kept in a field of this class, so unbind can
 * still clear its listener after nulling the activity's fields.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View btnLoginClickable;
  private View tvLoginRegisterClickable;
  private View tvLoginForgetClickable;
  private View ivLoginWechatClickable;
  private View ivLoginQqClickable;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editLoginMobile = Utils.findRequiredViewAsType(source, R.id.edit_login_mobile, "field 'editLoginMobile'", EditText.class);
    target.editLoginPsd = Utils.findRequiredViewAsType(source, R.id.edit_login_psd, "field 'editLoginPsd'", EditText.class);
    // Looked up first and cast afterwards because the same view is both assigned to the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickable = view;
    // A DebouncingOnClickListener ignores a second tap that arrives before the main thread
    // re-enables it, so a fast double tap on login calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    tvLoginForgetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onViewClicked'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    ivLoginWechatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onViewClicked'");
    target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    ivLoginQqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editLoginMobile = null;
    target.editLoginPsd = null;
    target.btnLogin = null;
    target.tvLoginRegister = null;
    target.tvLoginForget = null;
    target.ivLoginWechat = null;
    target.ivLoginQq = null;

    // Removing the listeners means these views no longer keep the activity reachable through the
    // anonymous listeners after unbinding.
    btnLoginClickable.setOnClickListener(null);
    btnLoginClickable = null;
    tvLoginRegisterClickable.setOnClickListener(null);
    tvLoginRegisterClickable = null;
    tvLoginForgetClickable.setOnClickListener(null);
    tvLoginForgetClickable = null;
    ivLoginWechatClickable.setOnClickListener(null);
    ivLoginWechatClickable = null;
    ivLoginQqClickable.setOnClickListener(null);
    ivLoginQqClickable = null;
  }
}
