/*
 * Binds DialogSex to its layout. The RadioGroup is injected into group, and the cancel and confirm
 * views get debouncing click listeners that call onClick. unbind clears group and both listeners,
 * and throws on a second call.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class DialogSex_ViewBinding implements Unbinder {
  private DialogSex target;

  private View cancelTvClick;
  private View sureTvClick;

  public DialogSex_ViewBinding(DialogSex target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSex_ViewBinding(final DialogSex target, View source) {
    this.target = target;

    View view;
    // The layout must contain group as a RadioGroup; otherwise the lookup throws.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick'");
    sureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first one cleared target.
    DialogSex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;

    // Detaching the listeners releases the anonymous classes that refer to the dialog.
    cancelTvClick.setOnClickListener(null);
    cancelTvClick = null;
    sureTvClick.setOnClickListener(null);
    sureTvClick = null;
  }
}
