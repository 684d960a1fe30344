/*
 * ButterKnife view binding for GiftBangFragment: it finds the tab strip, pager and close button by
 * id, and wires a debounced click on the close button to onViewClicked. The button view is kept in
 * a field so unbind can remove the listener after nulling the fragment's view fields.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

public class GiftBangFragment_ViewBinding implements Unbinder {
  private GiftBangFragment target;

  private View view2131296485;

  @UiThread
  public GiftBangFragment_ViewBinding(final GiftBangFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.mviewpaper = Utils.findRequiredViewAsType(source, R.id.mviewpaper, "field 'mviewpaper'", ViewPager.class);
    // Looked up as a plain View first so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.diss_bt, "field 'dissBt' and method 'onViewClicked'");
    target.dissBt = Utils.castView(view, R.id.diss_bt, "field 'dissBt'", RelativeLayout.class);
    // Kept so unbind can detach the listener from this exact view.
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBangFragment target = this.target;
    // Rejects a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mviewpaper = null;
    target.dissBt = null;

    // Removes the click listener so the view no longer holds a reference back to the fragment.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
