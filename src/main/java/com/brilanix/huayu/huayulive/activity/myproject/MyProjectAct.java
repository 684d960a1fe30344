/*
 * Shows the signed-in user's purchased audio albums in a pull-to-refresh list that loads page by
 * page. initView and onRefresh ask MyProjectPresenter for page start, and onLoadMoreRequested asks
 * for page start + 1, each time with the user id from DaoManager. The presenter answers through
 * refreshsuccess for page 1 and moresuccess for any other page, then calls nomore when the page is
 * empty, or onFailure on error. The inherited start counter is the only paging state: onRefresh
 * resets it and moresuccess advances it, so it names the last page shown. Tapping a row opens
 * AlumbActivity for that album.
 */
package com.brilanix.huayu.huayulive.activity.myproject;

import android.os.Bundle;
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
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteratyAdapter;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

/**
 * 我购买的音频
 */

public class MyProjectAct extends AjinBaseAct<MyProjectPresenter> implements MyProjectContact.MyProjectview, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private LiteratyAdapter adapter;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected MyProjectPresenter bindPresenter() {
        return new MyProjectPresenter(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiteratyAdapter(R.layout.item_literary);
        recyclerView.setAdapter(adapter);
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);
        itemDecoration.setSize(DensityUtil.dip2px(this, 1));
        itemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this,recyclerView);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        TextView tv = view.findViewById(R.id.loading_fail_view);
        tv.setText("暂无已购音频");
        // The adapter shows this view whenever its data list is empty, for example after a first
        // page that returns no items.
        adapter.setEmptyView(view);
        mPresenter.getBuyProject(mActivity, start, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The Bundle keys do not match the values they carry: Config.UID holds the album id,
        // KEY_USER_ACCOUNT the album name, DATA the username and TOKEN the detail. AlumbActivity
        // must read them back under these same keys.
        LiteraryworksData data = (LiteraryworksData) adapter.getItem(position);
        bundle.putInt(Config.UID,data.getId());
        bundle.putString(Config.KEY_USER_ACCOUNT,data.getAlbumName());
        bundle.putString(Config.DATA,data.getUsername());
        bundle.putString(Config.TOKEN,data.getDetail());
        bundle.putString(Config.Url, data.getUrl());
        Utils.startIntent(mActivity,AlumbActivity.class,bundle);
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public String setTitleStr() {
        return "已购";
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the presenter answer through refreshsuccess, which replaces
        // the list instead of appending to it.
        this.start = 1;
        mPresenter.getBuyProject(mActivity, start, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // This call asks for the page after the counter, so the result is appended. The counter is
        // advanced only once that page has arrived.
        mPresenter.getBuyProject(mActivity, start + 1, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void refreshsuccess(List<LiteraryworksData> literaryworksDataList) {
        adapter.setNewData(literaryworksDataList);
        complete();
    }

    @Override
    public void moresuccess(List<LiteraryworksData> literaryworksDataList) {
        // Example: with start at 2, load-more asked for page 3; once that page arrives start
        // becomes 3, so the next request asks for 4. An empty page also advances start here,
        // before nomore closes loading.
        start++;
        adapter.addData(literaryworksDataList);
        complete();
    }

    @Override
    public void nomore() {
        // loadMoreEnd shows the end-of-list footer and stops further onLoadMoreRequested calls.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    private void complete() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }


    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        // start is not advanced on failure, so the retry that loadMoreFail offers asks for the
        // same page again.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }
}
