/*
 * Fills the img and shijian fields of a GuangGaoDialog from its window and sends clicks on
 * retrun_bt to onViewClicked, which dismisses the dialog. unbind undoes this a single time: it
 * clears the fields and removes the listener, and a second call throws.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class GuangGaoDialog_ViewBinding implements Unbinder {
  private GuangGaoDialog target;

  private View retrunBtView;

  public GuangGaoDialog_ViewBinding(GuangGaoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuangGaoDialog_ViewBinding(final GuangGaoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view found is not of the given
    // class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retrun_bt, "method 'onViewClicked'");
    retrunBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local variable so the dialog's fields can still be cleared after the member
    // reference is set to null.
    GuangGaoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.shijian = null;

    retrunBtView.setOnClickListener(null);
    retrunBtView = null;
  }
}
