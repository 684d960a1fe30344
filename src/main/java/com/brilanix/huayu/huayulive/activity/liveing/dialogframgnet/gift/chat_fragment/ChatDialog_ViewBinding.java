/*
 * Connects ChatDialog's annotated view fields to the inflated layout and sends clicks on the send
 * and style views to onViewClicked. The constructor fills the fields and attaches the listeners.
 * unbind undoes this by nulling the fields and detaching both click listeners, and may run only
 * once per binding.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.chat_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

import io.github.rockerhieu.emojicon.EmojiconGridView;

public class ChatDialog_ViewBinding implements Unbinder {
  private ChatDialog target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296555;

  private View view2131296557;

  public ChatDialog_ViewBinding(final ChatDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so the layout
    // must contain all four views.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", EmojiconGridView.class);
    target.fasongEditetext = Utils.findRequiredViewAsType(source, R.id.fasong_editetext, "field 'fasongEditetext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fasong_bt, "field 'fasongBt' and method 'onViewClicked'");
    target.fasongBt = Utils.castView(view, R.id.fasong_bt, "field 'fasongBt'", TextView.class);
    view2131296555 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fasong_style, "field 'fasongStyle' and method 'onViewClicked'");
    target.fasongStyle = Utils.castView(view, R.id.fasong_style, "field 'fasongStyle'", ImageView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDialog target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.fasongEditetext = null;
    target.fasongBt = null;
    target.fasongStyle = null;

    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
