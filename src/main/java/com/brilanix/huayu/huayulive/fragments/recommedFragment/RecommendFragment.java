/*
 * Recommend screen showing a banner, a three-column grid of live rooms, a three-column grid of
 * recommended albums and a list of hot articles. initView sets up the lists and listeners. getdata
 * and pull-to-refresh start the four loads: three go through RecommedPresenter and hot news calls
 * FmApi directly. The presenter calls back into the Recommendview methods, which fill the adapters
 * and move the page cursors start, postion and newsStart. The change buttons load the next page
 * from those cursors, and an empty page sends the live and album cursors back to 1 and reloads.
 */
package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.adapter.NewsHotAdapter;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateListBean;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElorateChildAdapter;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomAdapter;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.brilanix.huayu.huayulive.utils.BannerUtils;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 推荐页面
 */


public class RecommendFragment extends AjinBaseFragment<RecommedPresenter> implements RecommendContract.Recommendview {


    @BindView(R.id.mrecyclerview)
    RecyclerView mrecyclerview;
    @BindView(R.id.hot_recyclerview)
    RecyclerView hotRecyclerview;
    @BindView(R.id.change_bt)
    TextView changeBt;
    /**
     * onDestroyView unbinds this only when it is non-null.
     */
    Unbinder unbinder;

    /**
     * Live-room grid adapter, created in initview with an empty view that shows the no-host
     * message.
     */
    LiveRoomAdapter livingAdapter;
    @BindView(R.id.living_title)
    RelativeLayout livingTitle;
    @BindView(R.id.lving_recommg_title)
    TextView lvingRecommgTitle;

    @BindView(R.id.mswiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lving_recommg_hot)
    TextView lvingRecommgHot;
    @BindView(R.id.change_hot_new)
    TextView changeHotNew;
    @BindView(R.id.hot_recyclerview_new)
    RecyclerView hotRecyclerviewNew;
    /**
     * postion is the next album page, start the next live-list page and newsStart the hot-news
     * page.
     */
    private int postion = 1, start = 1, newsStart = 1;
    /**
     * Album grid adapter. setlister attaches its click listener, so it must be created in initview
     * first.
     */
    ElorateChildAdapter recomedAdapter;

    @Override
    public int LayoutRes() {
        return R.layout.fragment_recommend;
    }


    /**
     * The Bundle is empty, and nothing here reads arguments back.
     */
    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The order matters: initview creates the adapters and banner helper that setlister
        // attaches listeners to, so swapping the two would dereference null adapters.
        initview();
        setlister();
        query();
    }

    /**
     * The four requests run independently; hot news loads whatever page newsStart holds.
     */
    @Override
    public void getdata() {
        getbanner();
        getlving();
        getrecommend();
        // A short hot-news page leaves newsStart at 0, and this clamp turns 0 into 1 so the load
        // asks for page 1. A cursor of 3 is left as 3.
        newsStart = Math.max(newsStart, 1);
        hotNews(newsStart);
    }

    @Override
    protected RecommedPresenter bindPresenter() {
        return new RecommedPresenter(this);
    }

    /**
     * Loads one page of articles through findArticle with the stored user's id and puts them in
     * the hot-news list, replacing its adapter. An item opens only when its status is 1.
     */
    private void hotNews1(int page) {
        FmApi.Factory.createService().findArticle(null, page, 2, DaoManager.getInstance().getUserBean().getId()).compose(RxTransformer.<List<DynamicBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DynamicBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicBean> data) {
                        NewsHotAdapter adapter = new NewsHotAdapter(getContext(), data);
                        hotRecyclerviewNew.setAdapter(adapter);
                        // A page of fewer than 2 articles resets start, the live-list cursor, to
                        // 1.
                        if (data.size() < 2) {
                            start = 1;
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                DynamicBean bean = (DynamicBean) baseAdapter.getItem(position);
                                if (data.get(position).getStatus() == 1) {//允许阅读
                                    Bundle bundle = new Bundle();
                                    bundle.putLong(Config.UID, bean.getId());
                                    // When the article has no URL list, the NullPointerException
                                    // is swallowed and the article opens without Config.URL in the
                                    // bundle.
                                    try {
                                        bundle.putString(Config.URL, bean.getArticleUrl().get(0));
                                    } catch (NullPointerException e) {

                                    }
                                    Utils.startIntent(mActivity, WenzhangActivity.class, bundle);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        KLog.i("dsafdsfsd");
                    }
                });
    }

    private void hotNews(int page) {
        // If reading the stored user's id throws NullPointerException, the request goes out with
        // userid 0.
        int userid = 0;
        try {
            userid = DaoManager.getInstance().getUserBean().getId();
        } catch (NullPointerException e) {

        }
        // The 2 matches the short-page check below, which treats fewer than 2 articles as the last
        // page.
        FmApi.Factory.createService().findArticleHot(page, 0, 2, userid).compose(RxTransformer.<List<DynamicBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DynamicBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicBean> data) {
                        // Each success builds a new adapter and replaces the old one, so only the
                        // latest page is shown and nothing is appended.
                        NewsHotAdapter adapter = new NewsHotAdapter(getContext(), data);
                        hotRecyclerviewNew.setAdapter(adapter);
                        // A page with fewer than 2 items sends newsStart back to 0, so the next
                        // tap loads page 1.
                        if (data.size() < 2) {
                            newsStart = 0;
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked item is read from the adapter, so the id and URL
                                // belong to the row that was tapped.
                                DynamicBean bean = (DynamicBean) adapter.getItem(position);
                                Bundle bundle = new Bundle();
                                bundle.putLong(Config.UID, bean.getId());
                                // A missing URL list leaves Config.URL unset, and the article
                                // still opens.
                                try {
                                    bundle.putString(Config.URL, bean.getArticleUrl().get(0));
                                } catch (NullPointerException e) {

                                }
                                Utils.startIntent(mActivity, WenzhangActivity.class, bundle);
                            }
                        });
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        KLog.i("dsafdsfsd");
                    }
                });
    }

    BannerUtils bannerUtils;

    private void initview() {
        // Builds 5dp transparent horizontal dividers, converting dp to pixels for the screen
        // density.
        DiverItemDecoration decoration = new DiverItemDecoration(LinearLayoutManager.HORIZONTAL);
        decoration.setSize(DensityUtil.dip2px(getActivity(), 5));
        decoration.setColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        DiverItemDecoration decoration1 = new DiverItemDecoration(LinearLayoutManager.HORIZONTAL);
        decoration1.setSize(DensityUtil.dip2px(getActivity(), 5));
        decoration1.setColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        // The error layout is inflated without a parent and its text replaced, so an empty live
        // list shows the no-host message.
        View footview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        TextView error_show = (TextView) footview.findViewById(R.id.loading_fail_view);
        error_show.setText("没有主播");
        livingAdapter = new LiveRoomAdapter(1);
        livingAdapter.setEmptyView(footview);
        mrecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // With nested scrolling off, the outer scrolling container moves all the lists together
        // instead of each grid scrolling on its own.
        mrecyclerview.setNestedScrollingEnabled(false);
        mrecyclerview.setAdapter(livingAdapter);
        recomedAdapter = new ElorateChildAdapter(1, getContext());
        // The hot-news list gets no adapter here; hotNews sets a fresh one on each success.
        hotRecyclerviewNew.setLayoutManager(new LinearLayoutManager(mActivity));
        hotRecyclerviewNew.setNestedScrollingEnabled(false);
        hotRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        hotRecyclerview.setNestedScrollingEnabled(false);
        hotRecyclerview.setAdapter(recomedAdapter);
        // The banner helper is bound to its view here, before getbannerSuc can hand it data.
        bannerUtils = new BannerUtils();
        bannerUtils.setContext(getContext());
        bannerUtils.setBanner(mActivity, banner);
    }


    /****
     * 监听事件
     */
    private void setlister() {
        // The detail goes under Config.TOKEN and the username under Config.DATA, so AlumbActivity
        // must read these same keys.
        recomedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ElaborateListBean.AlbumVoBean bean = (ElaborateListBean.AlbumVoBean) adapter.getItem(position);
                bundle.putInt(Config.UID, bean.getId());
                bundle.putString(Config.KEY_USER_ACCOUNT, bean.getAlbumName());
                bundle.putString(Config.DATA, bean.getUsername());
                bundle.putString(Config.TOKEN, bean.getDetail());
                bundle.putString(Config.Url, bean.getUrl());
                Utils.startIntent(mActivity, AlumbActivity.class, bundle);
            }
        });
        // Opens AudienceActivity with the room id and host user id, then saves the room through
        // DaoManager.
        livingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                LiveRoomBean bean = (LiveRoomBean) adapter.getItem(position);
                bundle.putLong(Config.UID, bean.getId());
                bundle.putLong(Config.KEY_USER_ACCOUNT, bean.getUserId());
                Utils.startIntent(getActivity(), AudienceActivity.class, bundle);
                DaoManager.getInstance().savaLivingBean(bean);
            }
        });
        // All cursors return to 1 before reloading, so every section restarts from its first
        // page.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                postion = 1;
                newsStart = 1;
                // Hot news is called with 1 directly, matching the newsStart just reset.
                hotNews(1);
                getbanner();
                getlving();
                getrecommend();
            }
        });
    }

    private void getbanner() {
        // Banner type 0 is the only type this screen requests.
        mPresenter.getbanner(0);
    }

    private void getlving() {
        // Six rooms per page fill two rows of the three-column grid, and start is the page the
        // next request asks for.
        mPresenter.getliving(start, 6);
    }

    private void getrecommend() {
        // postion is sent as the album page number; the page size of 9 is set in the presenter.
        mPresenter.findBestAlbumForRecommend(postion);
    }

    /***
     * 设置轮播图数据
     * @param list
     */
    private void setBannerModel(List<BannerData> list) {
        bannerUtils.setData(list);
    }

    @Override
    public void getbannerSuc(List<BannerData> bannerData) {
        // The banner helper takes the whole list, so each success replaces the banner's images.
        setBannerModel(bannerData);
    }

    @Override
    public void getlivingSuc(List<LiveRoomBean> livingdata) {
        queryComplete();
        // The live section title and grid are shown only when the page has rooms, so an empty
        // result hides the whole section.
        if (livingdata.size() > 0) {
            livingTitle.setVisibility(View.VISIBLE);
            mrecyclerview.setVisibility(View.VISIBLE);
        } else {
            livingTitle.setVisibility(View.GONE);
            mrecyclerview.setVisibility(View.GONE);
        }
        // The spinner stops as soon as the live or album section returns, without waiting for the
        // others.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        livingAdapter.setNewData(livingdata);
        // A non-empty page moves the cursor forward. For example, start 1 returns rooms and
        // becomes 2, so the change button asks for page 2. If page 3 comes back empty, start
        // returns to 1 and page 1 is loaded again. An empty page 1 stops here, so the reload
        // cannot loop.
        if (livingdata.size() > 0) {
            start++;
        } else {
            if (start != 1) {
                start = 1;
                getlving();
            }

        }
    }

    @Override
    public void getlivingComplete() {
        queryComplete();
        mSwipeRefreshLayout.setRefreshing(false);
        // On the first page the grid is cleared; on a later page only the cursor resets to 1 and
        // the current rows stay.
        if (start == 1) {
            livingAdapter.setNewData(null);
        } else {
            start = 1;
        }
    }

    @Override
    public void getsut(List<ElaborateListBean.AlbumVoBean> livingdata) {
        // The spinner stops here too, because the album load can finish after the live load.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        recomedAdapter.setNewData(livingdata);
        // Same wrap as the live list. After page 1 returns albums, postion is 2. An empty page 4
        // sets it back to 1 and reloads page 1, while an empty page 1 ends without reloading.
        if (livingdata.size() > 0) {
            postion++;
        } else {
            if (postion != 1) {
                postion = 1;
                getrecommend();
            }
        }

    }

    @Override
    public void getrecomendComplete() {
        // The title is hidden on every call, but the grid is cleared only when the cursor is on
        // the first page.
        lvingRecommgTitle.setVisibility(View.GONE);
        if (postion == 1) {
            recomedAdapter.setNewData(null);
        }
    }

    @Override
    public void onFailure(int type) {
        // Every failure code gets the same handling here: the loading state ends and the refresh
        // spinner stops.
        super.onFailure(type);
        queryComplete();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.change_bt, R.id.change_hot, R.id.change_hot_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cursor has already moved past the shown page on success, so this loads the next
            // one. For example, after the first load start is 2 and page 2 is requested.
            case R.id.change_bt:
                getlving();
                break;
            case R.id.change_hot:
                // Loads the album page postion points to, which is one past the page on screen
                // after a success.
                getrecommend();
                break;
            case R.id.change_hot_new:
                // Hot news advances newsStart before requesting. For example, 1 becomes 2 and
                // page 2 is loaded.
                newsStart++;
                hotNews(newsStart);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps destruction from failing when no binder was stored.
        if (unbinder != null)
            unbinder.unbind();
    }
}
