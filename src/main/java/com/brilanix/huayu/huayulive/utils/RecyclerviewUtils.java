/*
 * Sets up a RecyclerView as a vertical list with a coloured divider and attaches a
 * BaseQuickAdapter to it. One overload also inflates an error layout and uses it as the adapter's
 * empty view, with the caller's message as its text. Both overloads run the same steps in the same
 * order: layout manager, divider, nested scrolling off, then the adapter last.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

public class RecyclerviewUtils {

    /**
     * dividerHeight is in dp and is converted to pixels with DensityUtil.dip2px before being
     * applied to the divider.
     */
    public static void initviewVERTICAL(Context context, BaseQuickAdapter mAdapter, RecyclerView rv, int dividerHeight, String error) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        diverItemDecoration.setSize(DensityUtil.dip2px(context, dividerHeight));
        diverItemDecoration.setColor(ContextCompat.getColor(context, R.color.default_layout_color));
        // addItemDecoration appends rather than replaces, so calling either overload twice on the
        // same RecyclerView draws the divider twice.
        rv.addItemDecoration(diverItemDecoration);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling parent
        // and moves with that parent instead.
        rv.setNestedScrollingEnabled(false);
        // The layout is inflated with a null parent, so the layout params on its XML root are not
        // applied.
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_error, null);
        TextView textView = empty.findViewById(R.id.loading_fail_view);
        textView.setText(error);
        // Once the adapter has no data, it shows this error view instead of rows.
        mAdapter.setEmptyView(empty);
        rv.setAdapter(mAdapter);
    }

    public static void initviewVERTICAL(Context context, BaseQuickAdapter mAdapter, RecyclerView rv, int dividerHeight) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        diverItemDecoration.setSize(DensityUtil.dip2px(context, dividerHeight));
        diverItemDecoration.setColor(ContextCompat.getColor(context, R.color.default_layout_color));
        rv.addItemDecoration(diverItemDecoration);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(mAdapter);
    }



}
