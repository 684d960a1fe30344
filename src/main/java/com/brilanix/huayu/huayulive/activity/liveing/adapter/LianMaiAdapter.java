/*
 * Displays co-hosting members as a row of round avatars, using the fixed item_lianmai_ciricon item
 * layout for every member.
 */
package com.brilanix.huayu.huayulive.activity.liveing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class LianMaiAdapter extends BaseQuickAdapter<InteractionMember, BaseViewHolder>{

    public LianMaiAdapter() {
        super(R.layout.item_lianmai_ciricon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InteractionMember interactionMember) {

        CircleImageView imjeicon= baseViewHolder.getView(R.id.head_icon);
        // Loads the member's avatar URL into the circular head_icon view through ImageUtil, using
        // the adapter's context.
        ImageUtil.displayPic(mContext,interactionMember.getAvatar(),imjeicon);
    }
}
