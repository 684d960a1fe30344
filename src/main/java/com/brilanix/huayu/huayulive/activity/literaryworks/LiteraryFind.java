/*
 * Searches a list of LiteraryworksData for the id taken from a ClassicafyData extra, with
 * pull-to-refresh, paging and a tap that opens AlumbActivity. Every request goes through getdata,
 * which sends that id, the current page start, the page size limit and the trimmed search text to
 * LiteraryWorksPresenter. start is advanced only after a page arrives, so refresh, the confirm
 * button and the keyboard search action just reset it to 1 before calling getdata. ishasdata
 * records whether any page has loaded, which decides whether a failure shows the error screen.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class LiteraryFind extends BaseActivity<LiteraryWorksPresenter> implements LiteraryWorksContarct.LiteraryWorksView, TextView.OnEditorActionListener {
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    @BindView(R.id.mswiperefreshlayout)
    SwipeRefreshLayout mswiperefreshlayout;
    /**
     * Created in initview; initrefresh and setliseter attach listeners to it.
     */
    LiteratyAdapter literatyAdapter;
    private int alumbid;
    @BindView(R.id.edt_)
    EditText edt_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after setContentView, and initview must run before initrefresh and
        // setliseter because both need the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_literary);
        ButterKnife.bind(this);
        setallGone();
        initview();
        settoolbar();
        initrefresh();
        setliseter();
        query();
        edt_.setOnEditorActionListener(this);
    }


    private void settoolbar() {
        //设置toolbar背景
        setmToolBarBackColor(R.color.default_layout_color);
        //设置返回
        setEnabledNavigation(true);
    }

    private void initrefresh() {
        // Load-more asks for the page start already points to, because getLiteraryWorksSuc
        // advanced it after the previous page.
        literatyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getdata();
            }
        }, mycyclerview);
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                getdata();
            }
        });
    }

    private void initview() {
        // The intent must carry extras with a ClassicafyData under Config.DATA; otherwise this
        // line throws.
        ClassicafyData classicafyData = (ClassicafyData) getIntent().getExtras().getSerializable(Config.DATA);
        alumbid = classicafyData.getId();

        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView loading_fail_view = view.findViewById(R.id.loading_fail_view);
        loading_fail_view.setText("没有专辑");
        literatyAdapter = new LiteratyAdapter(R.layout.item_literary);
        literatyAdapter.setEmptyView(view);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(diverItemDecoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(literatyAdapter);
    }

    private void setliseter() {
        literatyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Config.UID carries the item id, KEY_USER_ACCOUNT the album name, DATA the
                // username, TOKEN the detail text and Url the item's url.
                Bundle bundle = new Bundle();
                LiteraryworksData literaryworksData = (LiteraryworksData) baseQuickAdapter.getItem(i);
                bundle.putInt(Config.UID, literaryworksData.getId());
                bundle.putString(Config.KEY_USER_ACCOUNT, literaryworksData.getAlbumName());
                bundle.putString(Config.DATA, literaryworksData.getUsername());
                bundle.putString(Config.TOKEN, literaryworksData.getDetail());
                bundle.putString(Config.Url, literaryworksData.getUrl());
                Utils.startIntent(mActivity, AlumbActivity.class, bundle);
            }
        });
    }

    @Override
    public void getdata() {
        // The search box is read on every call, load-more and refresh included; an empty box sends
        // an empty string.
        String cope = edt_.getText().toString().trim();
        mPresenter.getLiteraryWorks(alumbid, start, limit, cope);
    }


    @OnClick({R.id.sure_tv, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                //确定
                start = 1;
                getdata();

                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected LiteraryWorksPresenter bindPresenter() {
        return new LiteraryWorksPresenter(this);
    }

    @Override
    public void getLiteraryWorksSuc(List<LiteraryworksData> list) {
        mLoadingFrame.setVisibility(View.GONE);
        ishasdata = true;
        // Page 1 replaces the list and later pages append; start then moves on, e.g. after page 1
        // arrives it is 2 and the next scroll requests page 2. An empty page ends paging after
        // loadMoreComplete has closed the footer.
        if (start == 1) {
            literatyAdapter.setNewData(list);
        } else {
            literatyAdapter.addData(list);
        }
        start++;
        mswiperefreshlayout.setRefreshing(false);
        literatyAdapter.loadMoreComplete();
        if (list.size() <= 0) {
            literatyAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        mLoadingFrame.setVisibility(View.GONE);
        mswiperefreshlayout.setRefreshing(false);
        // 新的搜索没有结果：清掉上一次的结果，显示空视图
        if (start == 1) {
            literatyAdapter.setNewData(null);
        }
        literatyAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        // The error screen appears only if nothing has loaded yet; otherwise the list stays and
        // only the spinners stop.
        if (!ishasdata) {
            queryError();
        }
        mswiperefreshlayout.setRefreshing(false);
        // start is unchanged on failure, so the next load-more retries the same page.
        literatyAdapter.loadMoreComplete();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Behaves like the confirm button; returning true consumes the action, and other actions
        // fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            start = 1;
            getdata();
            return true;
        }
        return false;
    }
}
