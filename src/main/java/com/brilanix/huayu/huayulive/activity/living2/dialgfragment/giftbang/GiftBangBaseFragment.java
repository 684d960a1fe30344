/*
 * Shared paged list for the gift-ranking tabs, with subclasses supplying only the request through
 * getlist. onActivityCreated sets the layout, binds views and then, in that order, builds the
 * adapter and attaches the refresh and load-more listeners, since setrefresh needs bangAdapter to
 * exist. Pull-to-refresh resets the inherited start counter to 1 and load-more reuses its current
 * value. The presenter's giftbangSuc, onComplete and onFailure callbacks then update the adapter
 * and stop the spinners. The start counter is the only paging state and is changed only by refresh
 * and by a successful page.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoAdapter1;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.brilanix.huayu.huayulive.fragments.bang.BangContact;
import com.brilanix.huayu.huayulive.fragments.bang.BangGiftBean;
import com.brilanix.huayu.huayulive.fragments.bang.BangPresenter;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public abstract class GiftBangBaseFragment extends BaseFragment<BangPresenter> implements BangContact.BangView {

    @BindView(R.id.m_cyclerview)
    RecyclerView mCyclerview;
    @BindView(R.id.m_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;
    TuhaoAdapter1 bangAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentView(R.layout.fragment_day_bang);
        // Binding must come before initview, because initview and setrefresh dereference the bound
        // mCyclerview and mSwipeRefreshLayout.
        unbinder = ButterKnife.bind(this, mRootView);

        initview();
        setrefresh();


    }

    private void setrefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next giftbangSuc replace the list instead of appending
                // to it.
                start = 1;
                getlist();
            }
        });

        // Load-more calls getlist without touching start, so it fetches whatever page giftbangSuc
        // last moved start to.
        bangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getlist();
            }
        }, mCyclerview);

    }

    private void initview() {
        bangAdapter = new TuhaoAdapter1(R.layout.itme_giftbang);
        DiverItemDecoration decoration = new DiverItemDecoration(1);
        decoration.setSize(DensityUtil.dip2px(getActivity(), 1));
        decoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        TextView textView = view.findViewById(R.id.loading_fail_view);
        // Empty view shown by the adapter when the list has no rows; its text says there are no
        // gifts yet.
        textView.setText("还没有礼物");
        bangAdapter.setEmptyView(view);
        mCyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCyclerview.addItemDecoration(decoration);
        // Nested scrolling is turned off so the list scrolls on its own inside the swipe layout.
        mCyclerview.setNestedScrollingEnabled(false);
        mCyclerview.setAdapter(bangAdapter);


    }


    @Override
    protected BangPresenter bindPresenter() {
        return new BangPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks that arrive later see mSwipeRefreshLayout as
        // null, which is why they check it.
        unbinder.unbind();
    }

    @Override
    public void giftbangSuc(List<TuhaoBean> bangGiftBeans) {
        KLog.a("wornima",bangGiftBeans.size());
        // Example: after a refresh start is 1, so 10 rows replace the list and start becomes 2;
        // the next load-more sends 2, appends, and leaves start at 3.
        if (start == 1) {
            bangAdapter.setNewData(bangGiftBeans);
        } else {
            bangAdapter.addData(bangGiftBeans);
        }
        start++;
        bangAdapter.loadMoreComplete();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    @Override
    public void getdata() {

    }

    @Override
    public void BangSuc(List<BangGiftBean> bangGiftBeans) {

    }

    @Override
    public void onComplete() {
        super.onComplete();

        // Passing true ends paging and hides the load-more footer, so no further getlist calls
        // come from scrolling until a refresh.
        bangAdapter.loadMoreEnd(true);
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public void onFailure(int status) {
        super.onFailure(status);

        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

        // Completing rather than ending the load-more leaves paging open, so scrolling can retry
        // the same start value.
        bangAdapter.loadMoreComplete();

    }

    protected abstract void getlist();
}
