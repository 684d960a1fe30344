/*
 * Shows the signed-in user's followed accounts as a paged, pull-to-refresh list in which each row
 * can be unfollowed or opened. The activity asks MyAttionPresenter for pages of ten, using the
 * user id from DaoManager. The presenter answers with refreshsucrss for page 1 and moresucrss for
 * later pages, then calls notmore when a page comes back empty. The inherited start holds the last
 * page that was applied: refresh resets it to 1, load-more asks for start+1, and only a successful
 * extra page advances it. A confirmed unfollow and the UserCenterBack event both remove rows from
 * the adapter.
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

public class MyAttentionAct extends AjinBaseAct<MyAttionPresenter> implements MyAttionContact.myAttionView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_fans)
    TextView tvFans;

    private MyAttentionAdapter adapter;
    /**
     * Count text read from the "fans" intent extra and shown in tvFans.
     */
    private String num;
    /**
     * Position of the last child click of either kind, read later by the UserCenterBack handler.
     */
    private int postion;
    /**
     * Kept as an object rather than an index, so cancelsuccess can look the row up again after
     * rows have shifted.
     */
    private MyAttionBean cancelBean;

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new MyAttentionAdapter(this));
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(this, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerview.addItemDecoration(diverItemDecoration);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list nears its end. loadMoreComplete,
        // loadMoreEnd and loadMoreFail below set the footer state that decides whether it fires
        // again.
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemChildClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        TextView textView = (TextView) view.findViewById(R.id.loading_fail_view);
        textView.setText("暂无关注对象");
        // The adapter shows this in place of rows whenever its data list is empty, including after
        // a first page that returns no items.
        adapter.setEmptyView(view);
        // First page request; the presenter routes the reply by whether start equals 1.
        mPresenter.myAttion(mActivity,start,10, DaoManager.getInstance().getUserBean().getId());
        // drop the last opened user once it was unfollowed in the user centre
        getRxManager().add("UserCenterBack", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(!aBoolean) {
                    // The bounds check stops remove from throwing when a refresh has since made
                    // the list shorter than the stored position.
                    if (postion>=0&&postion< adapter.getData().size()) {
                        adapter.remove(postion);
                    }
                }
            }
        });
        // getStringExtra gives null when the extra is absent, and the concatenation below then
        // prints the text null.
        num = getIntent().getStringExtra("fans");
        tvFans.setVisibility(View.VISIBLE);
        tvFans.setText("共有" + num + "关注");
    }

    @Override
    protected MyAttionPresenter bindPresenter() {
        return new MyAttionPresenter(this);
    }

    @Override
    public void refreshsucrss(List<MyAttionBean> myAttionBeans) {
        // Replaces all rows, so a refresh drops every page loaded before it.
        adapter.setNewData(myAttionBeans);
        EndMore();
    }

    @Override
    public void moresucrss(List<MyAttionBean> myAttionBeans) {
        // Advancing only here keeps start at the last page that actually arrived. A failed
        // load-more leaves it unchanged, so the retry asks for the same page. Example: with start
        // at 2, load-more requests page 3, and success makes start 3.
        start++;
        adapter.addData(myAttionBeans);
        EndMore();
    }

    /**
     * Closes both loading indicators once a page is applied and lets the load-more footer fire
     * again.
     */
    private void EndMore() {
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notmore() {
        // loadMoreEnd stops further load-more calls until the data is replaced. The presenter
        // calls this right after the success callback when a page is empty.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void cancelsuccess() {
        // cancelBean is the row whose unfollow button was clicked last.
        int index = adapter.getData().indexOf(cancelBean);
        // indexOf returns -1 when the row is gone, for example after a refresh replaced the data,
        // and then nothing is removed.
        if (index >= 0) {
            adapter.remove(index);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the presenter route the reply to refreshsucrss.
        start=1;
        mPresenter.myAttion(mActivity,start,10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page without changing start; moresucrss advances it only on success.
        mPresenter.myAttion(mActivity,start+1,10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public String setTitleStr() {
        return "我的关注";
    }

    @Override
    public void onFailure(int num) {
        super.onFailure(num);
        swipeRefreshLayout.setRefreshing(false);
        // Shows the retry footer; tapping it calls onLoadMoreRequested again with the same start.
        adapter.loadMoreFail();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored for every child click, so the UserCenterBack handler removes the row clicked most
        // recently, whichever view was tapped.
        postion=position;
        MyAttionBean tmebean= (MyAttionBean) adapter.getItem(position);
        // button_tv and item are the two child views the adapter registers for clicks.
        if(view.getId() ==R.id.button_tv) {
            cancelBean = tmebean;
            // The row stays in the list until the server confirms, in cancelsuccess.
            mPresenter.cancelFocus(mActivity, tmebean.getFocusUserId());
        }else if(view.getId() ==R.id.item){
            UserCenterAct.startUserCenterAct(this,tmebean.getFocusUserId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from the activity's window views.
        ButterKnife.bind(this);
    }
}
