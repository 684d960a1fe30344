/*
 * Shows the signed-in user's followers as a paged, pull-to-refresh list, where each row opens that
 * user's page. It drives MyFansPresenter with pages of ten, using the user id from DaoManager. The
 * presenter answers with refreshsucrss for page 1, moresucrss for later pages, and notmore on an
 * empty page. Unlike the follow list, start is advanced before a load-more request and stepped
 * back in onFailure, so it names the page in flight.
 */
package com.brilanix.huayu.huayulive.activity.attention;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.MyAttionBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyFansAct extends AjinBaseAct<MyFansPresenter> implements MyFansContact.myAttionView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_fans)
    TextView tvFans;

    private MyFansAdapter adapter;
    /**
     * Follower count read from the "fans" intent extra.
     */
    private String num;
    /**
     * Position of the last row clicked.
     */
    private int postion;

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new MyFansAdapter(this));
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(this, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerview.addItemDecoration(diverItemDecoration);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested near the end of the list until loadMoreEnd is set.
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemChildClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        TextView textView = (TextView) view.findViewById(R.id.loading_fail_view);
        textView.setText("暂无粉丝对象");
        // Displayed in place of rows while the adapter holds no data.
        adapter.setEmptyView(view);
        // Page request using the inherited start; the presenter treats only a value of 1 as a
        // refresh.
        mPresenter.myAttion(mActivity,start,10, DaoManager.getInstance().getUserBean().getId());
        getRxManager().add("UserCenterBack", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(!aBoolean) {
                    if (postion>=0&&postion< adapter.getData().size()) {
                    }
                }
            }
        });
        num = getIntent().getStringExtra("fans");
        tvFans.setVisibility(View.VISIBLE);
        // An absent extra leaves num null, which the concatenation prints as the text null.
        tvFans.setText("共有" + num + "粉丝");
    }

    @Override
    protected MyFansPresenter bindPresenter() {
        return new MyFansPresenter(this);
    }

    @Override
    public void refreshsucrss(List<MyAttionBean> myAttionBeans) {
        // Replaces every row loaded so far.
        adapter.setNewData(myAttionBeans);
        EndMore();
    }

    @Override
    public void moresucrss(List<MyAttionBean> myAttionBeans) {
        // start was already advanced in onLoadMoreRequested, so nothing is counted here.
        adapter.addData(myAttionBeans);
        EndMore();
    }

    /**
     * Ends both the pull-to-refresh spinner and the load-more footer, so the next page can be
     * requested.
     */
    private void EndMore() {
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notmore() {
        swipeRefreshLayout.setRefreshing(false);
        // Stops load-more until the data is replaced; the presenter sends this after an empty
        // page.
        adapter.loadMoreEnd();
    }

    @Override
    public void cancelsuccess() {
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 routes the reply to refreshsucrss.
        start=1;
        mPresenter.myAttion(mActivity,start,10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 2 has arrived, start is 2. This makes it 3 and requests page 3, and
        // if that fails, onFailure puts it back to 2.
        start++;
        mPresenter.myAttion(mActivity,start,10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public String setTitleStr() {
        return "我的粉丝";
    }

    @Override
    public void onFailure(int num) {
        super.onFailure(num);
        swipeRefreshLayout.setRefreshing(false);
        // A failed later page is requested again on retry.
        if (start > 1) {
            start--;
        }
        // Shows the retry footer. A failed refresh leaves start at 1, because the guard above only
        // steps back from 2 or more.
        adapter.loadMoreFail();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored on each row click and read only by the bounds check in the UserCenterBack
        // handler.
        postion=position;
        MyAttionBean tmebean= (MyAttionBean) adapter.getItem(position);
        // Either registered child view opens the user page. The id comes from getUserId, not from
        // the getFocusUserId that the follow list uses.
        UserCenterAct.startUserCenterAct1(this,tmebean.getUserId(),1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from the activity's window views.
        ButterKnife.bind(this);
    }
}
