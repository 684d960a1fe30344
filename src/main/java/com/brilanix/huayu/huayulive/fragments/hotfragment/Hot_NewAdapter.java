package com.brilanix.huayu.huayulive.fragments.hotfragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

/**
 * Shows each string in the classcafy_title view of the item layout passed in.
 */
public class Hot_NewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * @param layoutResId The layout resource id of each item.
     */
    public Hot_NewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.classcafy_title,item);
    }
}
