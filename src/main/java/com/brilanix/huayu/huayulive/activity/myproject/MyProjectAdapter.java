/*
 * List adapter for LiteraryworksData rows inflated from item_myproject; BaseQuickAdapter creates
 * the holders and calls convert once for each bound row with that row's item.
 */
package com.brilanix.huayu.huayulive.activity.myproject;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;

public class MyProjectAdapter extends BaseQuickAdapter<LiteraryworksData, BaseViewHolder> {
    public MyProjectAdapter(Context context) {
        super(R.layout.item_myproject);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiteraryworksData item) {

    }
}
