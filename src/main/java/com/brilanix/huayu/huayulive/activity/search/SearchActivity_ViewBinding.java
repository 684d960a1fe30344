/*
 * Looks up SearchActivity's views by id inside a given root, stores them in the activity's fields,
 * and routes clicks on the back and clear controls to onViewClicked(View). The two View fields
 * keep the clickable views so that unbind can detach their listeners after the activity's fields
 * are nulled. unbind can run only once.
 */
package com.brilanix.huayu.huayulive.activity.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296958;

  private View view2131296933;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, when the id is missing or the
    // view has the wrong type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.searchViewPager = Utils.findRequiredViewAsType(source, R.id.search_viewPager, "field 'searchViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.return_buttom, "field 'returnButtom' and method 'onViewClicked'");
    target.returnButtom = Utils.castView(view, R.id.return_buttom, "field 'returnButtom'", RelativeLayout.class);
    // Kept so unbind can remove this listener even after returnButtom is cleared.
    view2131296958 = view;
    // The debouncing listener drops a click that follows another in quick succession, then
    // forwards to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEidttext = Utils.findRequiredViewAsType(source, R.id.search_eidttext, "field 'searchEidttext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qingkong, "field 'qingkong' and method 'onViewClicked'");
    target.qingkong = Utils.castView(view, R.id.qingkong, "field 'qingkong'", RelativeLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRes = Utils.findRequiredViewAsType(source, R.id.search_res, "field 'searchRes'", RelativeLayout.class);
    target.toolbarRe = Utils.findRequiredViewAsType(source, R.id.toolbar_re, "field 'toolbarRe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.searchViewPager = null;
    target.returnButtom = null;
    target.searchEidttext = null;
    target.qingkong = null;
    target.searchRes = null;
    target.toolbarRe = null;

    // Detaching the listeners lets go of the anonymous listeners, which hold the activity.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
