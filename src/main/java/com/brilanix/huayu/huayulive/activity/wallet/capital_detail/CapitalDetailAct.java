/*
 * Shows the user's capital transaction history as a paged list with pull-to-refresh and
 * scroll-to-load-more. The activity keeps the page counter start and a loadingMore flag. Refresh
 * resets the counter to page 1, and load-more increments it before requesting. The presenter
 * answers with a first page, an appended page, or an end signal. On a failed load-more, the
 * counter is rolled back so the same page is requested again.
 */
package com.brilanix.huayu.huayulive.activity.wallet.capital_detail;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.CapitalDetailBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import butterknife.BindView;

import java.util.List;

public class CapitalDetailAct extends AjinBaseAct<CapitalDetailPresenter> implements CapitalContact.Captailview, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private CapitalDetailAdapter adapter;
    /**
     * True only while a load-more request is in flight. It tells onFailure whether start must be
     * rolled back.
     */
    private boolean loadingMore;

    @Override
    protected CapitalDetailPresenter bindPresenter() {
        return new CapitalDetailPresenter(this);
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public String setTitleStr() {
        return "资金明细";
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new CapitalDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(this,1));
        diverItemDecoration.setColor(ContextCompat.getColor(this,R.color.default_layout_color));
        recyclerView.addItemDecoration(diverItemDecoration);
        swiperefresh.setOnRefreshListener(this);

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this,recyclerView);

        // Shown by the adapter whenever its data list is empty, for example after a refresh
        // returns no records.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        ((TextView) v.findViewById(R.id.loading_fail_view)).setText("暂无交易记录");
        adapter.setEmptyView(v);
        // The initial load uses whatever start holds at this point. The presenter treats the
        // result as a refresh only when start is 1.
        mPresenter.findByUserId(mActivity,start, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the presenter route the result to DetailRefreshsucrss, which
        // replaces the whole list.
        start=1;
        loadingMore=false;
        mPresenter.findByUserId(mActivity,start,DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the call, so a failure must undo it. For example, start 2 becomes 3
        // here, and onFailure returns it to 2.
        start++;
        loadingMore=true;
        mPresenter.findByUserId(mActivity,start,DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void DetailRefreshsucrss(List<CapitalDetailBean> detailBeans) {
        adapter.setNewData(detailBeans);
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    @Override
    public void DetailMoresucrss(List<CapitalDetailBean> detailBeans) {
        loadingMore=false;
        // Appends the page. An empty page still arrives here before noremore ends loading.
        adapter.addData(detailBeans);
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    @Override
    public void noremore() {
        swiperefresh.setRefreshing(false);
        // Tells the adapter that no further pages exist, so it stops offering load-more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        // Only load-more failures roll back the page. A failed refresh leaves start at 1.
        if (loadingMore) {
            start--;
            loadingMore=false;
        }
        swiperefresh.setRefreshing(false);
        adapter.loadMoreFail();
    }
}
