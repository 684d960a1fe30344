/*
 * Finds MainActivity's pager and bottom tab view by id and assigns them to its homeviewpaper and
 * tab fields; unbind sets both back to null. The one-argument constructor searches the window's
 * decor view, so the layout must be set first.
 */
package com.brilanix.huayu.huayulive.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.widget.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, naming the field in
    // the error.
    target.homeviewpaper = Utils.findRequiredViewAsType(source, R.id.mainviewpaper, "field 'homeviewpaper'", NoTouchViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeviewpaper = null;
    target.tab = null;
  }
}
