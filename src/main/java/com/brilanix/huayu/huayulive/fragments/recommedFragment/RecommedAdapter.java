/*
 * List adapter for RecommenData items, with rows inflated from the given layout resource; convert
 * sets no view content, so each row shows its layout as inflated.
 */
package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommedAdapter extends BaseQuickAdapter<RecommenData, BaseViewHolder> {

    public RecommedAdapter(int layoutResId, List<RecommenData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommenData data) {

    }
}
