/*
 * Connects ChoseImgDialog to its layout for ButterKnife. The constructor finds each required view
 * under the given root, stores the three image views into the dialog's fields, and gives all six
 * clickable views a debouncing listener that forwards to onClicked. It keeps references to the
 * clickable views so unbind can detach the listeners and clear the fields, and unbind may be
 * called only once.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ChoseImgDialog_ViewBinding implements Unbinder {
  private ChoseImgDialog target;

  private View number1Click;
  private View number2Click;
  private View number3Click;
  private View cancelClick;
  private View choseForCameraClick;
  private View sureImgClick;

  public ChoseImgDialog_ViewBinding(ChoseImgDialog target) {
    // This form searches the dialog window's decor view, so it must run after setContentView,
    // which is the order BaseDialog.onCreate follows.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseImgDialog_ViewBinding(final ChoseImgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is the
    // text that error names.
    view = Utils.findRequiredView(source, R.id.number1, "field 'number1' and method 'onClicked'");
    target.number1 = Utils.castView(view, R.id.number1, "field 'number1'", ImageView.class);
    number1Click = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a double tap runs onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number2, "field 'number2' and method 'onClicked'");
    target.number2 = Utils.castView(view, R.id.number2, "field 'number2'", ImageView.class);
    number2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number3, "field 'number3' and method 'onClicked'");
    target.number3 = Utils.castView(view, R.id.number3, "field 'number3'", ImageView.class);
    number3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Cancel, gallery and confirm only receive listeners; the dialog has no fields for them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClicked'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_for_camera, "method 'onClicked'");
    choseForCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_img, "method 'onClicked'");
    sureImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseImgDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number1 = null;
    target.number2 = null;
    target.number3 = null;

    // Removing the listeners stops the views from holding the anonymous classes, each of which
    // refers to the dialog.
    number1Click.setOnClickListener(null);
    number1Click = null;
    number2Click.setOnClickListener(null);
    number2Click = null;
    number3Click.setOnClickListener(null);
    number3Click = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    choseForCameraClick.setOnClickListener(null);
    choseForCameraClick = null;
    sureImgClick.setOnClickListener(null);
    sureImgClick = null;
  }
}
