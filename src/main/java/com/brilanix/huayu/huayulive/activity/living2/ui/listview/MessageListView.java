/*
 * ListView preset for chat, used the same way whichever constructor runs, including inflation from
 * XML.
 */
package com.brilanix.huayu.huayulive.activity.living2.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 聊天消息列表：新消息来时停在最底部
 */
public class MessageListView extends ListView {

    public MessageListView(Context context) {
        super(context);
        init();
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In normal transcript mode the list follows new rows to the bottom only when the last row
        // is already visible, so a user reading older messages is not moved.
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
        // Removes the separator lines between rows.
        setDivider(null);
    }
}
