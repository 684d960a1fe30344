/*
 * Base for list-row holders: getView inflates the subclass layout and stores its context and root
 * view, inflate looks up widgets, and setData fills them per item.
 */
package com.brilanix.huayu.huayulive.activity.liveing.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 列表条目的 ViewHolder：子类给出布局（getResId），在 inflate 里找控件，在 refresh 里填数据
 */
public abstract class TViewHolder {
    protected Context context;
    protected View view;

    /**
     * context and view are assigned before inflate() runs, so findView works inside it. No parent
     * is passed to the inflater.
     */
    public View getView(LayoutInflater inflater) {
        context = inflater.getContext();
        view = inflater.inflate(getResId(), null);
        inflate();
        return view;
    }

    public void setData(Object item) {
        refresh(item);
    }

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    protected View findView(int resId) {
        return view.findViewById(resId);
    }
}
