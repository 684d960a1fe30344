/*
 * Binds ranking rows: a position-based rank, avatar, name, sex icon and money total from each
 * TuhaoBean.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist;

import android.widget.ImageView;

import com.brilanix.huayu.huayulive.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 礼物榜一行：名次、头像、昵称、性别、送礼总额
 */
public class TuhaoAdapter1 extends BaseQuickAdapter<TuhaoBean, BaseViewHolder> {

    public TuhaoAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuhaoBean item) {
        // The rank comes from the adapter position, not from the bean, so the list must already be
        // in rank order. Position 0 shows 1.
        helper.setText(R.id.giftbang_rank, String.valueOf(helper.getAdapterPosition() + 1));
        CircleImageView head = helper.getView(R.id.giftbang_head);
        ImageUtil.displayPic(mContext, item.getUrl(), head);
        helper.setText(R.id.giftbang_nick, item.getName());
        ImageView sex = helper.getView(R.id.giftbang_sex);
        // 2 为女，其他为男
        ImageUtil.displayResource(mContext, item.getSex() == 2 ? R.mipmap.nv : R.mipmap.nan, sex);
        // moneySum is a double, so a total of 12 shows as 12.0.
        helper.setText(R.id.giftbang_money, item.getMoneySum() + "");
    }
}
