/*
 * Adapter that loads each bean's image URL into a circular view in the given row layout.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist;

import com.brilanix.huayu.huayulive.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播间顶部本场送礼前三名的头像
 */
public class TuhaoAdapter extends BaseQuickAdapter<TuhaoBean, BaseViewHolder> {

    /**
     * The row layout must contain tuhao_head, because convert looks it up for every item.
     */
    public TuhaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuhaoBean item) {
        CircleImageView head = helper.getView(R.id.tuhao_head);
        ImageUtil.displayPic(mContext, item.getUrl(), head);
    }
}
