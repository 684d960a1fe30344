/*
 * Renders each MultiFatherBean as a titled section that holds its own three-column grid of
 * MultiBean items. On every bind it builds a new MultiAdapter and attaches it to the section's
 * RecyclerView. It stores that adapter on the bean through setObject, then fills it with the
 * bean's getClassicafyData list. Item clicks in the grid go to the listener given through
 * setListener.
 */
package com.brilanix.huayu.huayulive.multiadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

/**
 * 特选栏目的大模块adapter
 */

public class MultiFatherAdapter extends BaseQuickAdapter<MultiFatherBean, BaseViewHolder> {
    private Context context;
    /**
     * Passed to each child adapter when its section is bound, so it must be set before binding; a
     * later setListener call does not reach grids that are already bound.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MultiFatherAdapter(Context context) {
        super(R.layout.item_classicafy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiFatherBean item) {
        helper.setText(R.id.classcafy_title, item.getTitle());
        helper.getView(R.id.more).setVisibility(View.GONE);

        // A new child adapter is made on each bind, replacing whatever adapter the recycled
        // RecyclerView held before.
        MultiAdapter adapter = new MultiAdapter();
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the inner grid does not take scroll gestures away from the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);

        item.setObject(adapter);

        adapter.setNewData(item.getClassicafyData());
        adapter.setOnItemClickListener(listener);
    }
}
