/*
 * Shows chat room messages in a list, writing each IMMessage's text content into the chatroom_text
 * view of a row layout chosen by the caller.
 */
package com.brilanix.huayu.huayulive.activity.liveing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brilanix.huayu.huayulive.R;

public class ChatRoomAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    public ChatRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        helper.setText(R.id.chatroom_text, item.getContent());
    }
}
