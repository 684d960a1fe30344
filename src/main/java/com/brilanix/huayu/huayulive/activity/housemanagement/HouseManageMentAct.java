/*
 * Lists the logged-in user's room managers with pull-to-refresh and load-more, and lets the user
 * revoke one. Revoking takes two steps. setfangguan first removes the manager role in the NIM chat
 * room, and only if that succeeds asks HoseManagePresenter to update the server. The server's
 * success callback then removes the row saved in postion. initView, onRefresh and
 * onLoadMoreRequested share the start page counter, and the presenter's callbacks end the spinner
 * and load-more state.
 */
package com.brilanix.huayu.huayulive.activity.housemanagement;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.HouseManageMentBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

/***
 * 我的房管
 */
public class HouseManageMentAct extends AjinBaseAct<HoseManagePresenter> implements HoseManageContact.HoseManageview, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private HouseManageMentAdapter adapter;
    /**
     * Row index saved when the delete label is tapped. updRoomManageSuccess reads it after both
     * asynchronous steps have succeeded.
     */
    private int postion;//解除房管的位置

    @Override
    protected HoseManagePresenter bindPresenter() {
        return new HoseManagePresenter(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its Context, which it uses to load avatars.
        recyclerView.setAdapter(adapter = new HouseManageMentAdapter(this));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);
        itemDecoration.setSize(DensityUtil.dip2px(HouseManageMentAct.this, 1.0F));
        itemDecoration.setColor(ContextCompat.getColor(HouseManageMentAct.this, R.color.default_layout_color));
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        // Scrolling recyclerView to its end triggers onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The first load uses whatever value start holds at this point.
        mPresenter.FindManageList(mActivity, start, DaoManager.getInstance().getUserBean().getId());
        View viewempy = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        TextView textView = viewempy.findViewById(R.id.loading_fail_view);
        textView.setText("暂无房管");
        // The adapter shows this view while its data list is empty.
        adapter.setEmptyView(viewempy);
    }

    @Override
    public String setTitleStr() {
        return "我的房管";
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the presenter replace the list instead of appending to it.
        start = 1;
        mPresenter.FindManageList(mActivity, start, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves one page ahead; for example, after pages 1 and 2 the next request is for page 3.
        start++;
        mPresenter.FindManageList(mActivity, start, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void HoseManageRefresh(List<HouseManageMentBean> bean) {
        adapter.setNewData(bean);
        complete();
    }

    @Override
    public void HoseManageMore(List<HouseManageMentBean> list) {
        adapter.addData(list);
        complete();
    }

    @Override
    public void notmore() {
        swiperefresh.setRefreshing(false);
        // loadMoreEnd marks the list as complete so no further load-more is triggered.
        adapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        swiperefresh.setRefreshing(false);
        // loadMoreFail puts load-more into its failed state so the same page can be requested
        // again.
        adapter.loadMoreFail();
    }

    @Override
    public void updRoomManageSuccess() {
        // The row may be gone if a refresh replaced the list while the revoke was running; the
        // bounds check keeps remove within the list.
        if (postion < adapter.getData().size()) {
            adapter.remove(postion);
        }
    }

    private void complete() {
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    //取消房管
    public void setfangguan(final String userid) {
        // markChatRoomManager with false removes the manager role from userid in the chat room
        // whose id is stored on the logged-in user.
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(false, new MemberOption(DaoManager.getInstance().getUserBean().getRoomId(), userid))
                .setCallback(new RequestCallback<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember param) {
                        // userid was built with String.valueOf from the row's numeric manager id,
                        // so it parses back to a long.
                        long id = Long.parseLong(userid);
                        KLog.a("userid:" + id);
                        mPresenter.updRoomManage(mActivity, id);
                    }

                    @Override
                    public void onFailed(int code) {
                        // A timeout (408) shows its own message.
                        if (code == 408) {
                            ToastUtil.showToast("客户端请求超时");
                        } else {
                            ToastUtil.showToast("取消房管失败");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception in the SDK call shows the same message as a failure that is
                        // not a timeout.
                        ToastUtil.showToast("取消房管失败");
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HouseManageMentBean bean = (HouseManageMentBean) adapter.getItem(position);
        // Opens the profile of the manager in the tapped row.
        UserCenterAct.startUserCenterAct(this, bean.getManageUserId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The delete label starts a revoke. Any other child view, which the adapter registers only
        // for the icon, opens the profile just as a row tap does.
        if (view.getId() == R.id.delet) {
            postion = position;
            setfangguan(String.valueOf(((HouseManageMentBean) adapter.getItem(position)).getManageUserId()));
        } else {
            onItemClick(adapter, view, position);
        }
    }
}
