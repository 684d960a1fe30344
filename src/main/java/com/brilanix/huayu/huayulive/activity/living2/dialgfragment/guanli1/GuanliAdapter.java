/*
 * Binds each string in the list to the R.id.text view of an R.layout.item_string row;
 * BaseQuickAdapter creates the holders and calls convert once for each item it binds.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

import java.util.List;

public class GuanliAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GuanliAdapter(@Nullable List<String> data) {
        super(R.layout.item_string,data);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);

    }
}
