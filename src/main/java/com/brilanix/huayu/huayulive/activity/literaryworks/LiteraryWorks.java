/*
 * Shows a paged, pull-to-refresh list of literary albums for one classification passed in through
 * the intent extras. onCreate binds the views and builds the adapter, then wires the refresh,
 * load-more and item-click listeners before the first query. Each page request goes through the
 * presenter, which calls back with getLiteraryWorksSuc for a non-empty page, onComplete for an
 * empty one, or onFailure with an error code. The inherited start counter is the page number: a
 * refresh resets it to 1, and each successful page advances it.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public class LiteraryWorks extends BaseActivity<LiteraryWorksPresenter> implements LiteraryWorksContarct.LiteraryWorksView {

    LinearLayout shuoshuolin;
    RecyclerView mycyclerview;
    SwipeRefreshLayout mswiperefreshlayout;

    /**
     * The classification received from the caller; its id selects which albums are fetched, and
     * the whole object is passed on to the search screen.
     */
    private ClassicafyData classData;
    private int alumbid;

    LiteratyAdapter literatyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dynamic);
        // Binding must come first because initview and the listeners read the bound views;
        // initview must run before initrefresh and setliseter, which both use the adapter it
        // creates.
        ButterKnife.bind(this);
        initview();
        settoolbar();
        initrefresh();
        setliseter();
        query();
    }

    private void settoolbar() {
        setmToolBarBackColor(R.color.default_layout_color);
        setEnabledNavigation(true);
    }

    private void initrefresh() {
        //设置加载刷新的监听
        literatyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getdata();
            }
        }, mycyclerview);
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next success replace the list instead of appending
                // to it.
                start = 1;
                getdata();
            }
        });
    }

    private void initview() {
        shuoshuolin.setVisibility(View.GONE);

        // Requires the launching intent to carry extras with a ClassicafyData under Config.DATA;
        // without it this line or the next throws.
        classData = (ClassicafyData) getIntent().getExtras().getSerializable(Config.DATA);
        alumbid = classData.getId();
        setmToolbarTitle("文学作品");

        DiverItemDecoration mItemDecoration = new DiverItemDecoration(1);
        mItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        mItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView text = (TextView) inflate.findViewById(R.id.loading_fail_view);
        text.setText("没有专辑");
        literatyAdapter = new LiteratyAdapter(R.layout.item_literary);

        // The empty view shows the "no albums" message while the adapter holds no items.
        literatyAdapter.setEmptyView(inflate);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(mItemDecoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(literatyAdapter);
    }

    private void setliseter() {
        literatyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Values are stored under the keys shown, such as the album name under
                // Config.KEY_USER_ACCOUNT and the detail text under Config.TOKEN, so the opened
                // screen has to read each value back under that same key.
                LiteraryworksData item = (LiteraryworksData) adapter.getItem(position);
                bundle.putInt(Config.UID, item.getId());
                bundle.putString(Config.KEY_USER_ACCOUNT, item.getAlbumName());
                bundle.putString(Config.DATA, item.getUsername());
                bundle.putString(Config.TOKEN, item.getDetail());
                bundle.putString(Config.Url, item.getUrl());
                bundle.putInt(Config.type, item.getFinishStatus());
                Utils.startIntent(mActivity, AlumbActivity.class, bundle);

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_xiaoxi, menu);

        menu.findItem(R.id.xiaoxi_icon).setVisible(false);
        menu.findItem(R.id.search_icon).setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The handler does not check which item was picked; it passes the same classification on
        // to LiteraryFind and then lets the base class handle the item.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.DATA, classData);
        Utils.startIntent(mActivity, LiteraryFind.class, bundle);
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void getdata() {
        // An empty keyword makes the presenter use the request without a keyword.
        mPresenter.getLiteraryWorks(alumbid, start, limit, "");
    }

    @Override
    protected LiteraryWorksPresenter bindPresenter() {
        return new LiteraryWorksPresenter(this);
    }

    @Override
    public void getLiteraryWorksSuc(List<LiteraryworksData> literaryworksData) {
        queryComplete();
        // The title is taken from the first album of the first loaded page only; the presenter
        // sends empty pages to onComplete, so get(0) has an element here.
        if (!ishasdata) {
            setmToolbarTitle(literaryworksData.get(0).getClassifyName());
        }
        ishasdata = true;
        // For example, after a refresh start is 1, so the page replaces the list and start becomes
        // 2; the next load-more request then fetches page 2 and appends it.
        if (start == 1) {
            literatyAdapter.setNewData(literaryworksData);
        } else {
            literatyAdapter.addData(literaryworksData);
        }

        start++;
        mswiperefreshlayout.setRefreshing(false);
        literatyAdapter.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        // An empty page means there are no further pages, so load-more is switched to its end
        // state.
        literatyAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        // The error state replaces the screen only if nothing has loaded yet; otherwise the
        // existing list stays and only load-more reports the failure.
        if (!ishasdata) {
            queryError();
        }
        mswiperefreshlayout.setRefreshing(false);
        literatyAdapter.loadMoreFail();
    }
}
