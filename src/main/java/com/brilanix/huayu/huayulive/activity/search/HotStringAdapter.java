/*
 * Binds each HotstringBean to one cell of the hot-search grid by writing its text into the
 * search_text view of the layout passed to the constructor.
 */
package com.brilanix.huayu.huayulive.activity.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

import java.util.List;

public class HotStringAdapter extends BaseQuickAdapter<HotstringBean, BaseViewHolder> {
    public HotStringAdapter(int layoutResId, List<HotstringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotstringBean item) {
        helper.setText(R.id.search_text, item.getStr());

    }
}
