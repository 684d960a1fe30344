/*
 * Binds each InteractionMember to a list row showing avatar, nickname and a mic button whose label
 * and color follow the member's MicStateEnum. The button is registered as a child-click target, so
 * taps on it reach the item-child click listener set by the owner of the adapter rather than the
 * row click.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.micdialog;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.constant.MicStateEnum;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MicAdapter extends BaseQuickAdapter<InteractionMember, BaseViewHolder> {

    public MicAdapter(int layoutResId, @Nullable List<InteractionMember> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, InteractionMember item) {
        helper.addOnClickListener(R.id.mic_status);
        CircleImageView sdv = helper.getView(R.id.mic_headicon);
        ImageUtil.displayPic(mContext,item.getAvatar(),sdv);
        TextView mic_status = helper.getView(R.id.mic_status);
        helper.setText(R.id.mic_nick,item.getName());
        // Only CONNECTED shows the disconnect label on theme_red; CONNECTING, WAITING and NONE all
        // show the connect label on green.
        if (item.getMicStateEnum()== MicStateEnum.CONNECTING){ //正在连麦
             // 连接中，和TA连麦
             mic_status.setText("和TA连麦");
             mic_status.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        if (item.getMicStateEnum()== MicStateEnum.CONNECTED){
            //已连接，断开连接
            mic_status.setText("断开连接");
            mic_status.setBackgroundResource(R.color.theme_red);
        }
        if (item.getMicStateEnum()== MicStateEnum.WAITING){
            //排队中
            mic_status.setText("和TA连麦");
            mic_status.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        if (item.getMicStateEnum()== MicStateEnum.NONE){
            // 默认，和TA连麦
            mic_status.setText("和TA连麦");
            mic_status.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }
}
