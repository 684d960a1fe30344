/*
 * Shows a paged, pull-to-refresh list of BlackListBean rows for the logged-in user, and turns a
 * tap on a row's child view into an EventBus request. The first page loads lazily in
 * onFragmentFirstVisible. onRefresh resets the inherited page counter start to 1 and
 * onLoadMoreRequested increments it. BlackListPresenter answers through BlackListRefresh,
 * BlackListMore or notmore. A child click stores the row index in postion and posts IMessaeEvent
 * 1032 carrying a stub ChatRoomMessage; updBlackListSuccess later removes that index, and a
 * MessageEvent with code 1066 removes the row whose index it carries.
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
import com.brilanix.huayu.huayulive.activity.blacklist.BlackListAdapter;
import com.brilanix.huayu.huayulive.activity.blacklist.BlackListContact;
import com.brilanix.huayu.huayulive.activity.blacklist.BlackListPresenter;
import com.brilanix.huayu.huayulive.eventMessage.IMessaeEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.BlackListBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeimingdanFragment extends AjinBaseFragment<BlackListPresenter> implements BlackListContact.BlackListview, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Both views are assigned by HeimingdanFragment_ViewBinding from R.id.recyclerview and
     * R.id.swiperefresh, and become null again after its unbind.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;


    /**
     * Attaches an empty Bundle so getArguments() returns a Bundle rather than null.
     */
    public static HeimingdanFragment newInstance() {
        Bundle args = new Bundle();
        HeimingdanFragment fragment = new HeimingdanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initView; onMessage and every presenter callback dereference it, so none of them
     * may run before initView.
     */
    private BlackListAdapter adapter;
    /**
     * Index of the most recently clicked row, read later by updBlackListSuccess; it stays 0 until
     * the first click.
     */
    private int postion;
    /**
     * Requests page start for the current user's id only when the fragment first becomes visible,
     * not in initView; start is not reset here.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mPresenter.FindManageList(mActivity,start, DaoManager.getInstance().getUserBean().getId());
    }
    @Override
    public void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		// Assigned inside setAdapter so the field and the RecyclerView share one adapter instance.
		recyclerView.setAdapter(adapter = new BlackListAdapter(1));
        // A 1 dp divider, converted to pixels for the screen density and drawn in
        // default_layout_color between rows.
        DiverItemDecoration diverItemDecoration=new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity,1));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity,R.color.default_layout_color));
        recyclerView.addItemDecoration(diverItemDecoration);
        adapter.setOnItemChildClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // loadMoreEnd switches that off.
        adapter.setOnLoadMoreListener(this,recyclerView);
        // Inflated without a parent; after its text is replaced, the adapter shows it whenever its
        // data list is empty.
        View errorview = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView textView=errorview.findViewById(R.id.loading_fail_view);
        textView.setText("暂无黑名单选手");
		adapter.setEmptyView(errorview);
        // Registered last, once the adapter exists, so a MessageEvent delivered right away cannot
        // reach a null adapter.
        EventBus.getDefault().register(this);
    }
    /**
     * Pairs with the register call in initView so the bus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Only code 1066 is handled, with count used as the row index to drop; remove already notifies
     * the removal, and notifyDataSetChanged then rebinds every remaining row.
     */
    @Subscribe
    public void onMessage(MessageEvent messageEvent){
        if (messageEvent.message==1066){
            adapter.remove(messageEvent.count);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BlackListPresenter bindPresenter() {
        return new BlackListPresenter(this);
    }



    /**
     * Pull-to-refresh restarts paging at page 1 for the same user id, so the next load-more asks
     * for page 2.
     */
    @Override
    public void onRefresh() {
        start=1;
        mPresenter.FindManageList(mActivity,start, DaoManager.getInstance().getUserBean().getId());
    }

    /**
     * The adapter parameter shadows the field, so getItem reads from the adapter that raised the
     * click. The index is saved before posting so that updBlackListSuccess can remove the same row
     * once the presenter confirms.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        postion = position;
        BlackListBean blackListBean= (BlackListBean) adapter.getItem(position);
        // The extension carries only the sender nick taken from the row.
        ChatRoomMessageExtension chatRoomMessageExtension=new ChatRoomMessageExtension();
        chatRoomMessageExtension.setSenderNick(blackListBean.getUsername());
        // Anonymous message used only as a carrier: getFromAccount, getFromNick and
        // getChatRoomMessageExtension return the row's data, while every other override returns
        // null, 0 or false, or ignores its input. A receiver can therefore rely only on those
        // three. blackListBean and the extension are captured as effectively final locals.
        ChatRoomMessage message=new ChatRoomMessage() {
            @Override
            public String getFromAccount() {
                return String.valueOf(blackListBean.getId());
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
        // Posts code 1032 with the stub, true and the row index. No presenter call is made here,
        // so the row leaves the list only through updBlackListSuccess or a 1066 MessageEvent.
        EventBus.getDefault().post(new IMessaeEvent(1032,message,true,position));
    }

    /**
     * start is incremented before the request, so after a refresh at page 1 the first load-more
     * asks for page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        start++;
        mPresenter.FindManageList(mActivity,start,DaoManager.getInstance().getUserBean().getId());

    }

    /**
     * Replaces all rows with the returned page, then stops the spinner and re-arms load-more
     * through complete.
     */
    @Override
    public void BlackListRefresh(List<BlackListBean> list) {
        adapter.setNewData(list);
        complete();
    }

    /**
     * Appends the returned page after the current rows.
     */
    @Override
    public void BlackListMore(List<BlackListBean> list) {
        adapter.addData(list);
        complete();
    }

    /**
     * Stops the spinner and marks load-more as ended, so BaseQuickAdapter shows its end state and
     * stops calling onLoadMoreRequested.
     */
    @Override
    public void notmore() {
        swiperefresh.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    /**
     * The bounds check skips removal if the list shrank after the click; for example, a refresh
     * returning 3 rows while postion is 5 removes nothing.
     */
    @Override
    public void updBlackListSuccess()     {
        if (postion<adapter.getData().size()){
            adapter.remove(postion);
        }
    }

    /**
     * loadMoreComplete lets the next scroll to the end trigger another load; both success
     * callbacks share this step.
     */
    private void complete(){
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }
    /**
     * The layout must contain R.id.recyclerview and R.id.swiperefresh, because the ViewBinding
     * class requires both.
     */
    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }
}
