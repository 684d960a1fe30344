/*
 * Shows a pull-to-refresh, paged list of albums for one category and opens an album's detail
 * screen when one is tapped. openAct passes a title and a category id as extras; the title becomes
 * the toolbar title, and the id is sent with every page request. initView wires up the list and
 * triggers the first load through onRefresh, which resets the page counter start to 1, while
 * load-more raises it by one. getdata then fetches that page, flattens the albums from each
 * returned group, and replaces the adapter data when start is 1 or appends to it otherwise.
 */
package com.brilanix.huayu.huayulive.activity.elaborate;

import android.content.Context;
import android.content.Intent;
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
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateListBean;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElorateChildAdapter;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ElaborateAct extends AjinBaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private static final String TITLE = "TITLE";
    private static final String TITLE_ID = "TITLE_ID";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ElorateChildAdapter elorateChildAdapter;

    /**
     * Starts this screen; title and titleId travel as intent extras, which setTitleStr and getdata
     * read back.
     */
    public static final void openAct(Context context, String title, int titleId) {
        Intent intent = new Intent(context, ElaborateAct.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLE_ID, titleId);
        context.startActivity(intent);
    }


    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public String setTitleStr() {
        // Null if the activity was started without the TITLE extra, for example not through
        // openAct.
        return getIntent().getStringExtra(TITLE);
    }

    @Override
    public void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);//设置分割线
        itemDecoration.setSize(DensityUtil.dip2px(this, 0));
        itemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        elorateChildAdapter = new ElorateChildAdapter();
        recyclerView.setAdapter(elorateChildAdapter);
        elorateChildAdapter.setOnItemClickListener(this);
        // Load-more is tied to this RecyclerView, so scrolling near the end of the list calls
        // onLoadMoreRequested.
        elorateChildAdapter.setOnLoadMoreListener(this, recyclerView);
        // The adapter shows this view in place of rows while its data list is empty, for example
        // after a first page that returned no albums.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        ((TextView)empty.findViewById(R.id.loading_fail_view)).setText("没有数据");
        elorateChildAdapter.setEmptyView(empty);

        // Loads the first page as soon as the views are ready.
        onRefresh();

    }

    @Override
    public void onRefresh() {
        // Pages are numbered from 1, and the success handler treats start == 1 as a reason to
        // replace the list rather than append to it.
        start = 1;
        getdata();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the counter before fetching, so getdata asks for the next page, for example
        // page 2 after the first load.
        start += 1;

        getdata();
    }

    @Override
    public void getdata() {
        super.getdata();
        // Requests page start with a size of 10 for the category id, which defaults to 0 when the
        // extra is missing; results come back on the main thread because the callbacks update
        // views.
        FmApi.Factory.createService().findBestAlbumForMain(start, 10L, getIntent().getIntExtra(TITLE_ID, 0))
                .compose(RxTransformer.<List<ElaborateListBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ElaborateListBean>>() {
                    @Override
                    protected void onSuccess(List<ElaborateListBean> o) {
                        // Each response group carries its own album list, and these lists are
                        // joined in order, so groups holding 3 and 4 albums give one list of 7.
                        List<ElaborateListBean.AlbumVoBean> list = new ArrayList<ElaborateListBean.AlbumVoBean>();
                        for (int i = 0; i < o.size(); i++) {
                            list.addAll(o.get(i).getAlbumVo());
                        }
                        // Page 1 replaces the whole list, as on a pull-to-refresh; later pages are
                        // appended.
                        if (start == 1) {
                            elorateChildAdapter.setNewData(list);
                        } else {
                            elorateChildAdapter.addData(list);
                        }
                        // The refresh spinner and the load-more footer are both reset, whichever
                        // gesture started the request.
                        swipeRefreshLayout.setRefreshing(false);
                        elorateChildAdapter.loadMoreComplete();
                        // An empty page marks the end, so no further load-more requests follow; a
                        // short page that still has albums allows another request.
                        if (list.size() <= 0) {
                            elorateChildAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        swipeRefreshLayout.setRefreshing(false);
                        // Puts the adapter's load-more footer into its failed state.
                        elorateChildAdapter.loadMoreFail();
                        // A failed next page steps the counter back so the retry asks for it again.
                        if (start > 1) {
                            start -= 1;
                        }
                    }
                });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ElaborateListBean.AlbumVoBean bean= (ElaborateListBean.AlbumVoBean) adapter.getItem(position);
        bundle.putInt(Config.UID,bean.getId());
        bundle.putString(Config.KEY_USER_ACCOUNT,bean.getAlbumName());
        bundle.putString(Config.DATA,bean.getUsername());
        bundle.putString(Config.TOKEN,bean.getDetail());
        bundle.putString(Config.Url,bean.getUrl());
        Utils.startIntent(mActivity, AlumbActivity.class,bundle);
    }
}
