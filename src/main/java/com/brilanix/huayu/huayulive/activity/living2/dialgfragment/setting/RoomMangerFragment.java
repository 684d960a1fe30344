/*
 * Shows a paged, pull-to-refresh list of HouseManageMentBean rows for the logged-in user, and
 * turns a tap on a row's child view into an EventBus request. Unlike HeimingdanFragment, it loads
 * page start at the end of initView. onRefresh resets start to 1, onLoadMoreRequested increments
 * it, and HoseManagePresenter answers through HoseManageRefresh, HoseManageMore or notmore. A
 * child click stores the row index in postion and posts IMessaeEvent 1028 with a stub
 * ChatRoomMessage; updRoomManageSuccess removes that index, and a MessageEvent with code 1067
 * removes the row it names.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.setting;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.housemanagement.HoseManageContact;
import com.brilanix.huayu.huayulive.activity.housemanagement.HoseManagePresenter;
import com.brilanix.huayu.huayulive.activity.housemanagement.HouseManageMentAdapter;
import com.brilanix.huayu.huayulive.eventMessage.IMessaeEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.HouseManageMentBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomMangerFragment extends AjinBaseFragment<HoseManagePresenter> implements HoseManageContact.HoseManageview, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled in by RoomMangerFragment_ViewBinding and set back to null by its unbind.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    /**
     * Built in initView; the event handler and presenter callbacks all use it, so they depend on
     * initView having run.
     */
    private HouseManageMentAdapter adapter;
    /**
     * Row index of the last child click, consumed by updRoomManageSuccess; it is 0 before any
     * click.
     */
    private int postion;

    /**
     * The empty Bundle makes getArguments() non-null for this fragment.
     */
    public static RoomMangerFragment newInstance() {
        Bundle args = new Bundle();
        RoomMangerFragment fragment = new RoomMangerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HoseManagePresenter bindPresenter() {
        return new HoseManagePresenter(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Assigned within setAdapter so the field and the RecyclerView refer to the same adapter.
        recyclerView.setAdapter(adapter = new HouseManageMentAdapter(0));
        // A 1 dp line, scaled to pixels for the screen density, in default_layout_color between
        // rows.
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        recyclerView.addItemDecoration(diverItemDecoration);
        adapter.setOnItemChildClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        // Binds the end-of-list trigger to onLoadMoreRequested for this RecyclerView.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Parentless error layout whose text is replaced and which the adapter shows while its
        // data is empty.
        View errorview = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView textView = errorview.findViewById(R.id.loading_fail_view);
        textView.setText("暂无房管");
        adapter.setEmptyView(errorview);
        // Registration follows adapter creation so onMessage never sees a null adapter.
        EventBus.getDefault().register(this);

        // The first page is requested as soon as the views are wired, not on first visibility;
        // start comes from AjinBaseFragment and is not reset first.
        mPresenter.FindManageList(mActivity, start, DaoManager.getInstance().getUserBean().getId());
    }

    /**
     * Unregisters from the bus that initView registered with, so no event reaches the fragment
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Reacts only to code 1067; count is the index of the row to drop, and notifyDataSetChanged
     * rebinds every row after remove's own notification.
     */
    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        if (messageEvent.message == 1067) {
            adapter.remove(messageEvent.count);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A pull resets paging to page 1, so the following load-more requests page 2.
     */
    @Override
    public void onRefresh() {
        start = 1;
        mPresenter.FindManageList(mActivity, start, DaoManager.getInstance().getUserBean().getId());
    }

    /**
     * Advances start before asking, so successive scrolls to the end request pages 2, 3 and so on.
     */
    @Override
    public void onLoadMoreRequested() {
        start++;
        mPresenter.FindManageList(mActivity, start, DaoManager.getInstance().getUserBean().getId());

    }

    /**
     * Swaps in the returned page as the full list, then ends the spinner and load-more state via
     * complete.
     */
    @Override
    public void HoseManageRefresh(List<HouseManageMentBean> list) {
        adapter.setNewData(list);
        complete();
    }

    /**
     * Adds the returned page to the end of the existing rows.
     */
    @Override
    public void HoseManageMore(List<HouseManageMentBean> list) {
        adapter.addData(list);
        complete();
    }

    /**
     * Ends the spinner and turns load-more off, so no further onLoadMoreRequested calls arrive
     * until the adapter is reset.
     */
    @Override
    public void notmore() {
        swiperefresh.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    /**
     * The index may be stale if the list was refreshed after the click; the size check leaves the
     * list unchanged when postion is at or past its end.
     */
    @Override
    public void updRoomManageSuccess() {
        if (postion < adapter.getData().size()) {
            adapter.remove(postion);
        }
    }

    /**
     * Shared ending for both success callbacks; loadMoreComplete keeps load-more available for the
     * next scroll.
     */
    private void complete() {
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    /**
     * The adapter parameter hides the field, and the bean comes from it before postion is saved.
     * The saved index lets updRoomManageSuccess remove this row after the presenter confirms.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HouseManageMentBean blackListBean = (HouseManageMentBean) adapter.getItem(position);
        postion = position;
        // Only the sender nick is set on this extension.
        ChatRoomMessageExtension chatRoomMessageExtension = new ChatRoomMessageExtension();
        chatRoomMessageExtension.setSenderNick(blackListBean.getUsername());
        // Carrier message whose only meaningful getters are getFromAccount, getFromNick and
        // getChatRoomMessageExtension; every other override returns null, 0 or false, or discards
        // its argument.
        ChatRoomMessage message = new ChatRoomMessage() {
            @Override
            public String getFromAccount() {
                return String.valueOf(blackListBean.getManageUserId());
            }

            @Override
            public void setFromAccount(String from) {

            }

            @Override
            public String getFromNick() {
                return blackListBean.getUsername();
            }

            @Override
            public ChatRoomMessageExtension getChatRoomMessageExtension() {
                return chatRoomMessageExtension;
            }

            @Override
            public Map<String, Object> getRemoteExtension() {
                return null;
            }

            @Override
            public void setRemoteExtension(Map<String, Object> map) {

            }

            @Override
            public Map<String, Object> getPushPayload() {
                return null;
            }

            @Override
            public void setPushPayload(Map<String, Object> map) {

            }

            @Override
            public int getFromClientType() {
                return 0;
            }

            @Override
            public void setMsgAck() {

            }

            @Override
            public boolean hasSendAck() {
                return false;
            }

            @Override
            public boolean isRemoteRead() {
                return false;
            }

            @Override
            public boolean isHighPriorityMessage() {
                return false;
            }

            @Override
            public String getSessionId() {
                return null;
            }

            @Override
            public MsgTypeEnum getMsgType() {
                return null;
            }

            @Override
            public String getContent() {
                return null;
            }

            @Override
            public void setContent(String s) {

            }

            @Override
            public MsgAttachment getAttachment() {
                return null;
            }

            @Override
            public Map<String, Object> getLocalExtension() {
                return null;
            }

            @Override
            public long getTime() {
                return 0;
            }

            @Override
            public SessionTypeEnum getSessionType() {
                return null;
            }

            @Override
            public String getUuid() {
                return null;
            }

            @Override
            public boolean isTheSame(IMMessage imMessage) {
                return false;
            }

            @Override
            public void setStatus(MsgStatusEnum msgStatusEnum) {

            }

            @Override
            public void setAttachStatus(AttachStatusEnum attachStatusEnum) {

            }

            @Override
            public void setAttachment(MsgAttachment msgAttachment) {

            }

            @Override
            public void setLocalExtension(Map<String, Object> map) {

            }

            @Override
            public MsgStatusEnum getStatus() {
                return null;
            }

            @Override
            public AttachStatusEnum getAttachStatus() {
                return null;
            }

            @Override
            public void setConfig(CustomMessageConfig customMessageConfig) {

            }

            @Override
            public CustomMessageConfig getConfig() {
                return null;
            }

            @Override
            public void setPushContent(String s) {

            }

            @Override
            public String getPushContent() {
                return null;
            }

            @Override
            public boolean needMsgAck() {
                return false;
            }

            @Override
            public MemberPushOption getMemberPushOption() {
                return null;
            }

            @Override
            public CustomChatRoomMessageConfig getChatRoomConfig() {
                return null;
            }

            @Override
            public void setChatRoomConfig(CustomChatRoomMessageConfig customChatRoomMessageConfig) {

            }

            @Override
            public void setMemberPushOption(MemberPushOption memberPushOption) {

            }

            @Override
            public MsgDirectionEnum getDirect() {
                return null;
            }

            @Override
            public void setDirect(MsgDirectionEnum msgDirectionEnum) {

            }

            @Override
            public int getTeamMsgAckCount() {
                return 0;
            }

            @Override
            public int getTeamMsgUnAckCount() {
                return 0;
            }

            @Override
            public void setNIMAntiSpamOption(NIMAntiSpamOption nimAntiSpamOption) {

            }

            @Override
            public void setClientAntiSpam(boolean b) {

            }

            @Override
            public NIMAntiSpamOption getNIMAntiSpamOption() {
                return null;
            }
        };
        // Posts code 1028 with the stub, true and the clicked index; removal of the row waits for
        // updRoomManageSuccess or a 1067 MessageEvent.
        EventBus.getDefault().post(new IMessaeEvent(1028, message, true, position));
    }

    /**
     * Shares the pull-to-refresh list layout, whose recyclerview and swiperefresh ids the binding
     * requires.
     */
    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }
}
