/*
 * Shows the signed-in user's blacklist as a paged, pull-to-refresh list and lets each entry be
 * removed. The presenter fetches pages and calls back BlackListRefresh for page 1, BlackListMore
 * for later pages, notmore after an empty page and onFailure on errors. This activity owns the
 * page counter start, inherited from the base class, plus a loadingMore flag so a failed load-more
 * can roll the counter back. A row tap opens that user's profile; tapping the delete view records
 * the row index in postion, and updBlackListSuccess removes that row once the server confirms.
 */
package com.brilanix.huayu.huayulive.activity.blacklist;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.BlackListBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public class BlackListAct extends AjinBaseAct<BlackListPresenter> implements BlackListContact.BlackListview,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {



    private BlackListAdapter adapter;
    /**
     * Index of the row whose removal is pending; read in updBlackListSuccess after the server
     * replies.
     */
    private int postion;
    /**
     * True only while a page after the first is in flight, so onFailure knows whether to undo
     * start++.
     */
    private boolean loadingMore;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    protected BlackListPresenter bindPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The Context constructor leaves the adapter's type at -1, so convert sets no label text
        // on the delete view.
        recyclerView.setAdapter(adapter = new BlackListAdapter(this));
        DiverItemDecoration decoration = new DiverItemDecoration(RecyclerView.VERTICAL);
        decoration.setSize(DensityUtil.dip2px(this,1));
        decoration.setColor(ContextCompat.getColor(this,R.color.default_layout_color));
        recyclerView.addItemDecoration(decoration);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        // Initial load uses whatever start the base class holds; later reloads go through
        // onRefresh, which sets it to 1.
        mPresenter.FindManageList(mActivity,start, DaoManager.getInstance().getUserBean().getId());
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_error,null);
        TextView show = (TextView) empty.findViewById(R.id.loading_fail_view);
        show.setText("暂无黑名单");
        // Shown by the adapter whenever its data list is empty.
        adapter.setEmptyView(empty);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the presenter call BlackListRefresh, which replaces the whole list.
        start = 1;
        loadingMore = false;
        mPresenter.FindManageList(mActivity,start,DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // For example start 2 becomes 3; if that request fails, onFailure puts it back to 2 so the
        // next scroll asks for page 3 again.
        start++;
        loadingMore = true;
        mPresenter.FindManageList(mActivity,start,DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public String setTitleStr() {
        return "我的黑名单";
    }

    @Override
    public void BlackListRefresh(List<BlackListBean> list) {
        // Replaces all rows; load-more pages use addData instead.
        adapter.setNewData(list);
        complete();
    }

    @Override
    public void BlackListMore( List<BlackListBean> list) {
        adapter.addData(list);
        complete();
    }

    /**
     * Called after the page callback when a page came back empty; loadMoreEnd stops further
     * load-more requests.
     */
    @Override
    public void notmore() {
        loadingMore = false;
        swiperefresh.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void updBlackListSuccess() {
        // Guards against a stale index, such as when a refresh shrank the list between the tap and
        // the server reply.
        if (postion < adapter.getData().size()) {
            adapter.remove(postion);
        }
    }

    private void complete() {
        loadingMore = false;
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        // Only a failed load-more rolls the page back; a failed refresh leaves start at 1.
        if (loadingMore) {
            start--;
            loadingMore = false;
        }
        swiperefresh.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserCenterAct.startUserCenterAct(this, ((BlackListBean) adapter.getItem(position)).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other registered child view, the avatar, behaves like a tap on the row.
        if (view.getId() == R.id.delet) {
            postion = position;
            mPresenter.updBlackList(mActivity, ((BlackListBean) adapter.getItem(position)).getId());
        } else {
            onItemClick(adapter, view, position);
        }
    }
}
