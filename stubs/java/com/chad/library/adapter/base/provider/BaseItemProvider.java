/*
 * Stands in for BaseRecyclerViewAdapterHelper's BaseItemProvider (com.chad.library), which no registry
 * serves: binds the rows of one view type for a MultipleItemRvAdapter. Written from this app's callers;
 * only the members they use.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Set by the adapter before each convert(). */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
