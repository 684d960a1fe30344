/*
 * Keeps an in-memory list of chat room messages and shows it through a ListView adapter. Sent and
 * received messages both pass through onIncomingMessage, which appends them, trims the list to the
 * capacity and scrolls to the newest one. Each row's holder class comes from
 * ChatRoomMsgViewHolderFactory based on the message. The adapter keeps its own list of holder
 * classes, in the order it first meets them, to turn a class into a view type index. Rows are
 * inflated with the Activity held by the Container.
 */
package com.brilanix.huayu.huayulive.activity.living2.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.ui.TViewHolder;
import com.brilanix.huayu.huayulive.activity.living2.session.Container;
import com.brilanix.huayu.huayulive.activity.living2.ui.MessageListViewEx;
import com.brilanix.huayu.huayulive.activity.living2.viewholder.ChatRoomMsgViewHolderFactory;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室消息列表：rootView 里的 messageListView 显示自己发出和收到的文字、提示消息
 */
public class ChatRoomMsgListPanel {
    // 最多保留的消息条数
    private static final int MESSAGE_CAPACITY = 500;

    private Container container;
    private MessageListViewEx messageListView;
    private List<ChatRoomMessage> items = new ArrayList<>();
    private MsgAdapter adapter;

    public ChatRoomMsgListPanel(Container container, View rootView) {
        this.container = container;
        // The layout must contain R.id.messageListView as a MessageListViewEx, or this cast fails.
        messageListView = (MessageListViewEx) rootView.findViewById(R.id.messageListView);
        adapter = new MsgAdapter();
        messageListView.setAdapter(adapter);
    }

    /**
     * 自己发出的消息
     */
    public void onMsgSend(ChatRoomMessage message) {
        // A single sent message is wrapped in a one-item list so it goes through the same trimming
        // and scrolling as a received batch.
        List<ChatRoomMessage> list = new ArrayList<>();
        list.add(message);
        onIncomingMessage(list);
    }

    /**
     * 收到的消息
     */
    public void onIncomingMessage(List<ChatRoomMessage> messages) {
        items.addAll(messages);
        // Drops the oldest messages from the front until the size fits; for example, 498 stored
        // plus 5 incoming gives 503, so the first 3 are removed and 500 remain.
        while (items.size() > MESSAGE_CAPACITY) {
            items.remove(0);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last row; with an empty list this passes -1.
        messageListView.setSelection(items.size() - 1);
    }

    /**
     * Rows are produced from the panel's items list, so notifyDataSetChanged must follow every
     * change to that list.
     */
    private class MsgAdapter extends BaseAdapter {
        // 出现过的 ViewHolder 类型，下标即 view type
        private List<Class<? extends TViewHolder>> types = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return ChatRoomMsgViewHolderFactory.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The index of a holder class in types becomes its view type: the first class seen
            // gets 0, the next new one gets 1, and so on.
            Class<? extends TViewHolder> type = ChatRoomMsgViewHolderFactory.getViewHolderByType(items.get(position));
            if (!types.contains(type)) {
                types.add(type);
            }
            return types.indexOf(type);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TViewHolder holder;
            if (convertView == null) {
                try {
                    // The holder is created by reflection, so each holder class needs a
                    // no-argument constructor it can reach; any failure is rethrown unchecked.
                    holder = ChatRoomMsgViewHolderFactory.getViewHolderByType(items.get(position)).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                convertView = holder.getView(LayoutInflater.from(container.activity));
                convertView.setTag(holder);
            } else {
                // A recycled row already carries its holder in the tag set when it was first
                // created, so only setData is needed.
                holder = (TViewHolder) convertView.getTag();
            }
            holder.setData(items.get(position));
            return convertView;
        }
    }
}
