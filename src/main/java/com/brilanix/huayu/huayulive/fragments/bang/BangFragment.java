/*
 * Base screen for a paged gift ranking: it builds a RecyclerView around BangAdapter, wires
 * pull-to-refresh and load-more to the abstract getlist, and receives results from BangPresenter.
 * The inherited start counter is the page sent with each request. Refresh resets it to 1, each
 * successful page advances it, and an empty page ends load-more. Subclasses choose the list type
 * and when the first request is made.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public abstract   class BangFragment extends BaseFragment<BangPresenter> implements BangContact.BangView , BaseQuickAdapter.OnItemClickListener {
    /**
     * Filled by BangFragment_ViewBinding when ButterKnife.bind runs, and cleared again by unbind
     * in onDestroyView.
     */
    RecyclerView mCyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;
    BangAdapter bangAdapter;
    Unbinder unbinder;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. The content view must exist before binding, binding fills mCyclerview
        // before initview uses it, and initview creates bangAdapter before setrefresh and the
        // click listener attach to it.
        setContentView(R.layout.fragment_day_bang);
        unbinder = ButterKnife.bind(this, mRootView);
        initview();
        setrefresh();
        bangAdapter.setOnItemClickListener(this);
    }

    private void setrefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes BangSuc replace the list instead of appending to it.
                BangFragment.this.start = 1 ;
                getlist();
            }
        });

        bangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Load-more reuses the current start, which BangSuc has already advanced to the
                // next page.
                getlist();
            }
        }, mCyclerview);

    }

    private void initview() {

        bangAdapter = new BangAdapter(R.layout.item_banggift);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(getActivity(),1.0F));
        diverItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));

        View error_view =  LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        TextView loading_fail_view =  error_view.findViewById(R.id.loading_fail_view);
        loading_fail_view.setText("今天没有大咖上榜");
        // The adapter shows this view while it holds no rows. Its text says nobody is on the list
        // today.
        bangAdapter.setEmptyView(error_view);

        mCyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCyclerview.addItemDecoration(diverItemDecoration);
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
        unbinder.unbind();
    }

    @Override
    public void BangSuc(List<BangGiftBean> list) {
        // Example: after a refresh start is 1, so the page replaces the data and start becomes 2.
        // The next load-more asks for page 2, its rows are appended, and start becomes 3.
        if (start==1){
            bangAdapter.setNewData(list);
        }else {
            bangAdapter.addData(list);
        }

       start++;
       bangAdapter.loadMoreComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        queryComplete();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Reached when the presenter gets an empty page. loadMoreEnd(true) stops further load-more
        // requests and hides the end footer.
        bangAdapter.loadMoreEnd(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        mSwipeRefreshLayout.setRefreshing(false);
        // start is not advanced here, so the next load-more asks for the same page again.
        bangAdapter.loadMoreComplete();
    }

    protected abstract void getlist();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's user id opens that user's center screen.
        BangGiftBean bangGiftBean =(BangGiftBean) adapter.getItem(position);

        UserCenterAct.startUserCenterAct(getContext(),bangGiftBean.getUserId());

    }

    @Override
    public void getdata() {

    }
}
