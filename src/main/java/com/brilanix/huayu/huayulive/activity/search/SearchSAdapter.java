/*
 * Binds each saved search-history entry to one grid cell by writing its search name into the
 * search_text view. The cell's width comes from the span lookup the activity sets, not from this
 * class.
 */
package com.brilanix.huayu.huayulive.activity.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.HisSearchBean;

import java.util.List;

public class SearchSAdapter extends BaseQuickAdapter<HisSearchBean, BaseViewHolder> {
    public SearchSAdapter(int layoutResId, List<HisSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisSearchBean item) {

        helper.setText(R.id.search_text,item.getSerarchname());

    }

}
