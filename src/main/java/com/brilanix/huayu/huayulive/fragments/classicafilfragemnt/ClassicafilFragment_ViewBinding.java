/*
 * Binds and unbinds ClassicafilFragment's mrecyclerview. The constructor looks up
 * R.id.mrecyclerview in the given root view as a required RecyclerView, and unbind nulls both that
 * field and the stored target.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ClassicafilFragment_ViewBinding implements Unbinder {
  private ClassicafilFragment target;

  public ClassicafilFragment_ViewBinding(ClassicafilFragment target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassicafilFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
  }
}
