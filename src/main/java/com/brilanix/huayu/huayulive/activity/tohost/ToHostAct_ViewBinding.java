/*
 * Connects ToHostAct's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity. It gives the
 * four clickable views a debouncing listener that forwards to ViewClicked. unbind reverses this,
 * clearing the fields and listeners, and may run only once.
 */
package com.brilanix.huayu.huayulive.activity.tohost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ToHostAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ToHostAct target;

  /**
   * These references are kept only so unbind can remove the listeners set on them.
   */
  private View certificatesLayoutView;

  private View chosePositiveView;

  private View choseBackView;

  private View updataView;

  @UiThread
  public ToHostAct_ViewBinding(ToHostAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToHostAct_ViewBinding(final ToHostAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, quoting the given description, if the id is absent or the view has
    // the wrong type, so a layout mismatch shows up at bind time.
    target.certificatestitle = Utils.findRequiredViewAsType(source, R.id.certificatestitle, "field 'certificatestitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.chosecertificateslayout, "field 'CertificatesLayout' and method 'ViewClicked'");
    target.CertificatesLayout = Utils.castView(view, R.id.chosecertificateslayout, "field 'CertificatesLayout'", LinearLayout.class);
    certificatesLayoutView = view;
    // The debouncing listener ignores clicks until the current one is handled, so a quick double
    // tap does not open a picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.postiveimg = Utils.findRequiredViewAsType(source, R.id.chose_positive_img, "field 'postiveimg'", ImageView.class);
    target.CertificattNoEdt = Utils.findRequiredViewAsType(source, R.id.certificate_no_edt, "field 'CertificattNoEdt'", TextView.class);
    target.NameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'NameEdt'", TextView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.chose_back_img, "field 'backimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chose_positive, "method 'ViewClicked'");
    chosePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_back, "method 'ViewClicked'");
    choseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata, "method 'ViewClicked'");
    updataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToHostAct target = this.target;
    // A second unbind fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificatestitle = null;
    target.CertificatesLayout = null;
    target.lineview = null;
    target.postiveimg = null;
    target.CertificattNoEdt = null;
    target.NameEdt = null;
    target.backimg = null;

    // Removing the listeners stops these views from holding references back to the activity.
    certificatesLayoutView.setOnClickListener(null);
    certificatesLayoutView = null;
    chosePositiveView.setOnClickListener(null);
    chosePositiveView = null;
    choseBackView.setOnClickListener(null);
    choseBackView = null;
    updataView.setOnClickListener(null);
    updataView = null;
  }
}
