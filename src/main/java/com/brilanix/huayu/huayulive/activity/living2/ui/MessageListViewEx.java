/*
 * A MessageListView subclass. Its three constructors pass their arguments straight to the parent.
 * Its onMeasure override only calls the parent's version. As a result, it measures and lays out
 * exactly as MessageListView does.
 */
package com.brilanix.huayu.huayulive.activity.living2.ui;

import com.brilanix.huayu.huayulive.activity.living2.ui.listview.MessageListView;

public class MessageListViewEx extends MessageListView {
    public MessageListViewEx(android.content.Context context) {
        super(context);
    }

    public MessageListViewEx(android.content.Context context,
                             android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListViewEx(android.content.Context context,
                             android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
