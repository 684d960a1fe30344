/*
 * Maps each feed item to a row view type based on its status, and registers the providers that
 * draw those rows. Status 2 or 4 gives the text-and-image row, 3 gives the text-and-recording row,
 * and 1 gives the article row. Any other status falls through as 0.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.provider.TextAndRecodingProvider;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.provider.TextandImgProvider;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.provider.WenZhangProvider;
import com.socks.library.KLog;

import java.util.List;

public class DynamicAdapter extends MultipleItemRvAdapter<DynamicBean, BaseViewHolder> {
    public static final int TYPE_TEXT_IMG = 100;
    public static final int TYPE_TEXT_RECODING=200;
    public static final int TYPE_TEXT_WENZHANG = 300;

    public DynamicAdapter(List<DynamicBean> data) {
        super(data);
        // Runs right after super, so the three providers registered below are in place before any
        // row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(DynamicBean dynamicBean) {
        // Starts at 0, so a status outside 1–4 leaves the type as 0.
        int type=0;
        if(dynamicBean.getStatus()==2||dynamicBean.getStatus()==4){
           type= TYPE_TEXT_IMG;
        }else if(dynamicBean.getStatus()==3){
            type= TYPE_TEXT_RECODING;
        }else if(dynamicBean.getStatus()==1){
            type=TYPE_TEXT_WENZHANG;
        }
        return type;

    }

    @Override
    public void registerItemProvider() {
        KLog.a("registerItemProvider==2");
        mProviderDelegate.registerProvider(new TextandImgProvider());
        mProviderDelegate.registerProvider(new TextAndRecodingProvider());
        mProviderDelegate.registerProvider(new WenZhangProvider());
    }
}
