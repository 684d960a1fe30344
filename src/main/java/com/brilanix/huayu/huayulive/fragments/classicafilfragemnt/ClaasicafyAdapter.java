/*
 * Renders each category row by setting its title, hiding the "more" view and filling the row's
 * nested RecyclerView with a four-column grid of child entries whose clicks open LiteraryWorks.
 * convert hands off to initview, which builds a fresh ClassChildAdapter and then calls setlister
 * on it. Because of this, the claasicafyAdapter and mrecyclerview fields hold only the row bound
 * most recently.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryWorks;
import com.brilanix.huayu.huayulive.config.Config;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

public class ClaasicafyAdapter extends BaseQuickAdapter<ClassData, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Reassigned in every initview call, and setlister reads it, so it must be set before
     * setlister runs.
     */
    ClassChildAdapter claasicafyAdapter;
    RecyclerView mrecyclerview;
    Activity mActivity;

    /**
     * The activity is passed on to each ClassChildAdapter and used as the start point for
     * LiteraryWorks.
     */
    public ClaasicafyAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassData item) {
        holder.setText(R.id.classcafy_title,item.getTitle());
        // The field is overwritten on each bind because initview works on the field, not on a
        // parameter.
        mrecyclerview=holder.getView(R.id.recyclerview);
        initview(item);
        TextView more=holder.getView(R.id.more);
        more.setVisibility(View.GONE);
    }

    private void initview(ClassData item) {
        DiverItemDecoration mDividerItemDecoration = new DiverItemDecoration(0);
        mDividerItemDecoration.setSize(DensityUtil.dip2px(mContext, 0));
        mDividerItemDecoration.setColor(ContextCompat.getColor(mContext, R.color.white));
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_error, null);
        TextView textView=view.findViewById(R.id.loading_fail_view);
        textView.setText("没有数据");
        // The row's own classicafyData list backs the grid; when it is empty, the inflated error
        // layout with its no-data text is shown instead.
        claasicafyAdapter=new ClassChildAdapter(R.layout.item_classcafy_child,item.classicafyData,mActivity);
        claasicafyAdapter.setEmptyView(view);
        mrecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4,GridLayoutManager.VERTICAL,false));
        mrecyclerview.addItemDecoration(mDividerItemDecoration);
        mrecyclerview.setNestedScrollingEnabled(false);
        mrecyclerview.setAdapter(claasicafyAdapter);
        setlister();
    }

    private void setlister() {

        claasicafyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the child adapter only holds ClassicafyData; the item is
                // passed to LiteraryWorks as a Serializable under Config.DATA.
                ClassicafyData data= (ClassicafyData) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable(Config.DATA,data);
                Utils.startIntent(mActivity, LiteraryWorks.class,bundle);
            }
        });
    }
}
