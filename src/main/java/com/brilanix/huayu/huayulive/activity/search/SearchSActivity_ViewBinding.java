/*
 * Finds SearchSActivity's views by id inside a root view, stores them in the activity's fields and
 * wires three click targets. The back and clear-text controls both call onViewClicked(View), which
 * branches by id, while the clear-history icon calls the no-argument onViewClicked. The three View
 * fields keep those views so that unbind can remove their listeners after the activity's fields
 * are set to null. unbind works only once.
 */
package com.brilanix.huayu.huayulive.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SearchSActivity_ViewBinding implements Unbinder {
  private SearchSActivity target;

  private View view2131296958;

  private View view2131296933;

  private View view2131296934;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * in onCreate.
   */
  public SearchSActivity_ViewBinding(SearchSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSActivity_ViewBinding(final SearchSActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.return_buttom, "field 'returnButtom' and method 'onViewClicked'");
    target.returnButtom = Utils.castView(view, R.id.return_buttom, "field 'returnButtom'", RelativeLayout.class);
    // Kept for unbind, which detaches this listener after returnButtom is nulled.
    view2131296958 = view;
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
    // Debounced, so a quick repeat click is dropped before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRes = Utils.findRequiredViewAsType(source, R.id.search_res, "field 'searchRes'", RelativeLayout.class);
    target.toolbarRe = Utils.findRequiredViewAsType(source, R.id.toolbar_re, "field 'toolbarRe'", LinearLayout.class);
    // This icon is the only target routed to the no-argument overload, which clears stored history
    // rather than the text box.
    view = Utils.findRequiredView(source, R.id.qingkong_buttom, "field 'qingkongButtom' and method 'onViewClicked'");
    target.qingkongButtom = Utils.castView(view, R.id.qingkong_buttom, "field 'qingkongButtom'", ImageView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both grids and the history section must exist in the layout, because initview sets their
    // layout managers and adapters right after binding.
    target.lishiRecyclerview = Utils.findRequiredViewAsType(source, R.id.lishi_recyclerview, "field 'lishiRecyclerview'", RecyclerView.class);
    target.hotRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'hotRecyclerview'", RecyclerView.class);
    target.lishiLin = Utils.findRequiredViewAsType(source, R.id.lishi_lin, "field 'lishiLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSActivity target = this.target;
    // Setting target to null before clearing makes a second unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnButtom = null;
    target.searchEidttext = null;
    target.qingkong = null;
    target.searchRes = null;
    target.toolbarRe = null;
    target.qingkongButtom = null;
    target.lishiRecyclerview = null;
    target.hotRecyclerview = null;
    target.lishiLin = null;

    // Removing the listeners lets go of the anonymous listeners, which hold the activity.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
