/*
 * Shows the user's private messages as a paged list that can be pulled to refresh, scrolled to
 * load more, tapped to expand a message and used to open a reply screen. Every request goes
 * through PrivateLetterPresenter.Letter with a page size of 10 and the id from DaoManager's user
 * bean. The presenter answers through refreshsucrss for page 1, moresucrss for later pages,
 * notmore for an empty page and onFailure for errors. The inherited page counter start is shared
 * by all these callbacks and must stay in step with the requests sent.
 */
package com.brilanix.huayu.huayulive.activity.letter;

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
import com.brilanix.huayu.huayulive.activity.sendprivatemsg.SendPrivateMsgAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public class PrivateLetterAct extends AjinBaseAct<PrivateLetterPresenter> implements PrivateLetterContact.LetterView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView; the refresh, load-more, click and result callbacks all use it.
     */
    private PrivateLetterAdapter adapter;

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public String setTitleStr() {
        return "我的私信";
    }


    @Override
    public void initView() {
        // The adapter and divider are attached before the listeners and empty view, and the first
        // request is sent last, so its reply always finds a ready adapter.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrivateLetterAdapter(this);
        recyclerview.setAdapter(adapter);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(this, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerview.addItemDecoration(diverItemDecoration);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Inflated without a parent; the adapter shows it whenever its data list is empty, e.g.
        // after refreshsucrss receives an empty list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        TextView loading = view.findViewById(R.id.loading_fail_view);
        loading.setText("暂无私聊信息");
        adapter.setEmptyView(view);
        // The first request uses whatever value start holds at this point.
        mPresenter.Letter(mActivity, start, 10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    protected PrivateLetterPresenter bindPresenter() {
        return new PrivateLetterPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the presenter routes the reply to refreshsucrss, which replaces the
        // list instead of appending.
        start = 1;
        mPresenter.Letter(mActivity, start, 10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; e.g. with pages 1 and 2 shown, start becomes 3
        // and the reply goes to moresucrss. If it fails, onFailure steps start back.
        start += 1;
        mPresenter.Letter(mActivity, start, 10, DaoManager.getInstance().getUserBean().getId());
    }

    @Override
    public void refreshsucrss(List<PrivateLetterBean> list) {
        adapter.setNewData(list);
        EndMore();
    }

    @Override
    public void moresucrss(List<PrivateLetterBean> list) {
        adapter.addData(list);
        EndMore();
    }

    /**
     * Stops both the load-more footer and the pull-to-refresh spinner, since either gesture may
     * have started the request.
     */
    private void EndMore() {
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notmore() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        swipeRefreshLayout.setRefreshing(false);
        if (start > 1) {
            start -= 1;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PrivateLetterBean dataBean = (PrivateLetterBean) baseQuickAdapter.getItem(i);
        dataBean.isopn = !dataBean.isopn;
        baseQuickAdapter.notifyItemChanged(i);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PrivateLetterBean dataBean = (PrivateLetterBean) baseQuickAdapter.getItem(i);
        SendPrivateMsgAct.newIntent(this, dataBean.getSendUserId());
    }
}
