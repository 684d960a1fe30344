/*
 * Connects GradeAct's @BindView fields and its click handler to views in the activity's layout.
 * The constructor looks up each view by ID under the decor view or a given root, stores it in the
 * matching activity field, and wires btn_get_grade to ViewClicked. unbind undoes all of this and
 * may run only once.
 */
package com.brilanix.huayu.huayulive.activity.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.view.GradeProgressView;

public class GradeAct_ViewBinding implements Unbinder {
  private GradeAct target;

  /**
   * Keeps the btn_get_grade view so unbind can detach its listener.
   */
  private View view2131296373;

  @UiThread
  public GradeAct_ViewBinding(GradeAct target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeAct_ViewBinding(final GradeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", GradeProgressView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.nike_name = Utils.findRequiredViewAsType(source, R.id.nike_name, "field 'nike_name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_grade, "method 'ViewClicked'");
    view2131296373 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeAct target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.head_icon = null;
    target.nike_name = null;
    target.grade = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
