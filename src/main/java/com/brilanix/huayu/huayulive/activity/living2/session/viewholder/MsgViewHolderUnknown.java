/*
 * Row holder for messages the list cannot show, always displaying one fixed line of text.
 */
package com.brilanix.huayu.huayulive.activity.living2.session.viewholder;

import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.ui.TViewHolder;

/**
 * 不认识的消息：只显示一行提示
 */
public class MsgViewHolderUnknown extends TViewHolder {
    private TextView bodyText;

    @Override
    protected int getResId() {
        return R.layout.message_item_unknown;
    }

    @Override
    protected void inflate() {
        bodyText = (TextView) findView(R.id.message_item_unknown_text);
    }

    @Override
    protected void refresh(Object item) {
        // The item is ignored, and bodyText is only assigned in inflate, so inflate must have run
        // before this.
        bodyText.setText(R.string.message_unknown);
    }
}
