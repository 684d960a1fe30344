/*
 * Lists system messages with pull-to-refresh, load-more and an empty view, and opens the detail
 * screen for a tapped message. Every load goes through SystemPresenter.getSystemList with the page
 * counter start and the page size limit. SystemSuc replaces or appends the page and advances
 * start, while onComplete and onFailure settle the refresh and load-more states. Tapping an item
 * marks it read on the server and locally, then starts System2Activity with the item id.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SystemActivity extends BaseActivity<SystemPresenter> implements SystemContract.SystemView {

    RecyclerView mycyclerview;
    SwipeRefreshLayout mswiperefreshlayout;
    SystemInfoAdapter systemInfoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_elaborate);
        //noinspection ButterKnifeInjection
         ButterKnife.bind(this);
        setttol();
        intiview();
        setliseter();
        query();
    }

    @Override
    public void getdata() {
        mPresenter.getSystemList(this,start,limit);
    }

    @Override
    protected SystemPresenter bindPresenter() {

        return new SystemPresenter(this);
    }

    private  void setttol(){
        setEnabledNavigation(true);
        setmToolBarBackColor(R.color.default_layout_color);
        setmToolbarTitle("消息");
    }
    /**
     * Builds the divider, the empty view, whose text is replaced with a no-messages line, and the
     * adapter, then attaches them to the list.
     */
    private  void intiview(){
        DiverItemDecoration diverItemDecoration=new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        View errorView = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView text=errorView.findViewById(R.id.loading_fail_view);
        text.setText("没有系统消息");
        systemInfoAdapter=new SystemInfoAdapter(R.layout.itme_systeminfo);

        systemInfoAdapter.setEmptyView(errorView);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(diverItemDecoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(systemInfoAdapter);

    }

    /**
     * Wires item clicks, load-more and pull-to-refresh. All three paging paths call getSystemList
     * with the current start.
     */
    private  void setliseter(){
        systemInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SystemInfomationBean item = (SystemInfomationBean) adapter.getItem(position);
                // The read request runs asynchronously while the row is updated locally right
                // away. Setting readStatus to 1 makes SystemInfoAdapter switch the row's indicator
                // drawable when notifyItemChanged redraws it.
                msgStrue(item.getId());
                item.setIsRead(1);
                item.setReadStatus(1);
                adapter.notifyItemChanged(position);
                Bundle bundle = new Bundle();
                bundle.putInt(Config.FLAG, item.getId());
                Utils.startIntent(mActivity, System2Activity.class, bundle);
            }
        });

        systemInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page numbered by start, which SystemSuc already advanced after the
                // previous page arrived.
                mPresenter.getSystemList(SystemActivity.this,start,limit);

            }
        },mycyclerview);


        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting start to 1 makes the next SystemSuc replace the whole list instead of
                // appending to it.
                start=1;
                mPresenter.getSystemList(SystemActivity.this,start,limit);

            }
        });
    }

    /**
     * Sends the mark-as-read request for the current user taken from DaoManager. The response only
     * prints a marker line and onError has an empty body, so the local read flags stay set
     * whatever the server answers.
     */
    private void msgStrue(int id) {
        FmApi.Factory.createService().findMessageTrue(DaoManager.getInstance().getUserBean().getId(), id)
                .compose(RxTransformer.<List<SystemInfomationBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SystemInfomationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<SystemInfomationBean> msItemBeans) {
                        System.out.println("======================");
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void SystemSuc(List<SystemInfomationBean> SystemInfomationBeans) {
        // Recording that data has arrived keeps later failures from replacing the list with the
        // error page.
        ishasdata=true;
        // Example: the first load has start 1, replaces the data and leaves start at 2. Load-more
        // then requests page 2, appends it and moves start to 3. A refresh sets start back to 1.
        if (start == 1) {
            systemInfoAdapter.setNewData(SystemInfomationBeans);
        } else {
            systemInfoAdapter.addData(SystemInfomationBeans);
        }
        start = start + 1;
        mswiperefreshlayout.setRefreshing(false);
        systemInfoAdapter.loadMoreComplete();
        queryComplete();
    }

    /**
     * Ends load-more so the adapter stops asking for pages. It also stops the refresh spinner and
     * finishes the query state.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        systemInfoAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int id) {
        super.onFailure(id);
        // The error page appears only before any page has loaded. After that, only load-more is
        // marked failed, so the list stays visible.
        if (!ishasdata)
            queryError();
        mswiperefreshlayout.setRefreshing(false);
        systemInfoAdapter.loadMoreFail();
    }

    /**
     * Left empty, because this screen only requests the list.
     */
    @Override
    public void SystemSuc(System2Bean System2Bean) { }
}
