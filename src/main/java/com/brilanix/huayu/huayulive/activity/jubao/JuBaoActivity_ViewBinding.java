/*
 * Finds the list and the text field in JuBaoActivity's view tree and assigns them to its fields,
 * then clears them again on unbind; a second unbind throws IllegalStateException.
 */
package com.brilanix.huayu.huayulive.activity.jubao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  /**
   * With no root given, the lookup starts at the window's decor view, so the content view must
   * already be set.
   */
  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JuBaoActivity_ViewBinding(JuBaoActivity target, View source) {
    this.target = target;

    // These are required lookups: a layout lacking either id fails here, with the quoted name in
    // the error.
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.editext = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
  }

  @Override
  public void unbind() {
    JuBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.editext = null;
  }
}
