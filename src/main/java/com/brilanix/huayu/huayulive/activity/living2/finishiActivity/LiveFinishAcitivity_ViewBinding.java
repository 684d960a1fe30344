/*
 * Connects LiveFinishAcitivity's view fields to its layout and routes clicks to it. The
 * constructor looks up each required view by id and assigns it to the activity's field. It also
 * attaches debounced click listeners to the dismiss button and the back icon, both calling
 * onViewClicked. unbind reverses this by nulling the fields and detaching both listeners, and it
 * may run only once.
 */
package com.brilanix.huayu.huayulive.activity.living2.finishiActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class LiveFinishAcitivity_ViewBinding implements Unbinder {
  private LiveFinishAcitivity target;

  private View dismissView;

  private View backView;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  public LiveFinishAcitivity_ViewBinding(LiveFinishAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveFinishAcitivity_ViewBinding(final LiveFinishAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the string is the description used in that error.
    target.shourucount = Utils.findRequiredViewAsType(source, R.id.shourucount, "field 'shourucount'", TextView.class);
    target.shuren = Utils.findRequiredViewAsType(source, R.id.shuren, "field 'shuren'", TextView.class);
    target.shichang = Utils.findRequiredViewAsType(source, R.id.shichang, "field 'shichang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", Button.class);
    // Kept so unbind can remove the listener later; back_iv has no field on the activity, so
    // backView is the only reference to it.
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFinishAcitivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shourucount = null;
    target.shuren = null;
    target.shichang = null;
    target.dismiss = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
