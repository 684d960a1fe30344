/*
 * Shows a paged, pull-to-refresh list of DynamicBean items under a header, plus three buttons that
 * open the live room, broadcast and recording screens. The inherited page counter start drives
 * paging: onRefresh resets it to 1, onLoadMoreRequested increments it, and getData hands it to the
 * presenter, which calls back hostsucess or onFailure. Page 1 replaces the adapter data and later
 * pages append, so start must still hold the requested page when the result arrives. Tapping an
 * item marks it read, redraws its row and opens the article screen with its id.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment.host;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.recording.RecordingAct;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.activity.willlive.StartLiveAct;
import com.brilanix.huayu.huayulive.activity.willlive.WaitLiveAct;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public class HostFragement extends AjinBaseFragment<HostPresenter> implements HostContart.HostView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.pullto)
    SwipeRefreshLayout swipeRefreshLayout;
    private HostAdapter adapter;

    public static HostFragement newInstance() {
        HostFragement hostFragement = new HostFragement();
        Bundle bundle = new Bundle();
        hostFragement.setArguments(bundle);
        return hostFragement;
    }

    @Override
    protected HostPresenter bindPresenter() {
        return new HostPresenter(this);
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_host;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new HostAdapter());
        // The divider height is 1dp converted to pixels for the current screen.
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);
        itemDecoration.setSize(DensityUtil.dip2px(getContext(), 1.0F));
        itemDecoration.setColor(ContextCompat.getColor(getContext(), R.color.default_layout_color));
        recyclerView.addItemDecoration(itemDecoration);
        // Inflated without a parent and attached as the adapter's header row, which shifts every
        // data item's adapter position by one.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_host_head, null);
        adapter.setHeaderView(view);
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Requests page 1 at once; the load-more listener is attached only after this first
        // request.
        onRefresh();
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @OnClick({R.id.enter_liveroom, R.id.live_broadcast, R.id.recording})
    public void ViewClicked(View v) {
        switch (v.getId()) {
            case R.id.enter_liveroom:
                //进入直播间
                Utils.startIntent(mActivity, StartLiveAct.class);
                break;
            case R.id.live_broadcast:
                //直播
                Utils.startIntent(mActivity, WaitLiveAct.class);
                break;
            case R.id.recording:
                //录播
                Utils.startIntent(mActivity, RecordingAct.class);
                break;
        }
    }

    @Override
    public void hostsucess(List<DynamicBean> dynamicBeen) {
        // start still equals the requested page, so page 1 replaces the list and any later page
        // appends to it.
        if (start == 1) {
            adapter.setNewData(dynamicBeen);
        } else {
            adapter.addData(dynamicBeen);
        }
        swipeRefreshLayout.setRefreshing(false);
        // An empty page ends load-more; a non-empty page, even one shorter than the page size,
        // allows another request.
        if (dynamicBeen.size() <= 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        swipeRefreshLayout.setRefreshing(false);
        // Puts the load-more footer into its failed state.
        adapter.loadMoreFail();
        // A failed later page is requested again on retry.
        if (start > 1) {
            // Example: page 3 fails, start drops to 2, and the next load-more raises it back to 3;
            // page 1 is never lowered.
            start -= 1;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DynamicBean dynamicBean = (DynamicBean) baseQuickAdapter.getItem(i);
        // The read flag is changed on the bean itself, so convert draws the read icon when the row
        // is rebound.
        dynamicBean.setIsRead(1);
        // getItem indexes the data only, while notifyItemChanged takes an adapter position, so the
        // header count is added: with one header, data item 0 is row 1.
        baseQuickAdapter.notifyItemChanged(i+baseQuickAdapter.getHeaderLayoutCount());
        Bundle bundle = new Bundle();
        bundle.putLong(Config.UID, dynamicBean.getId());
        Utils.startIntent(mActivity, WenzhangActivity.class,bundle);
    }

    private void getData() {
        // The page number is sent as a string.
        mPresenter.FindAllClass(getContext(), "" + start);
    }

    @Override
    public void onRefresh() {
        start = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        start += 1;
        getData();
    }
}
