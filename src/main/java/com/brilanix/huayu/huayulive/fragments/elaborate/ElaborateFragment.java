/*
 * Shows the featured screen: a banner inside a collapsing app bar, a strip of group titles, and a
 * list of albums grouped under those titles. A refresh asks the presenter for banners and groups,
 * and getList flattens each group into one row per album for the list adapter while giving the
 * title strip the groups as received. Tapping a strip title scrolls the list to that group's first
 * row, and scrolling the list marks the group of the top row as checked in the strip.
 * Pull-to-refresh works only while the app bar is fully expanded.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.elaborate.ElaborateAct;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.brilanix.huayu.huayulive.utils.BannerUtils;
import com.brilanix.huayu.huayulive.utils.ElaborateLinearView;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 说明：精品
 */


public class ElaborateFragment extends AjinBaseFragment<ElaboratePresenter> implements ElaboraeContarct.Elaboraeview,
        SwipeRefreshLayout.OnRefreshListener, ElaborateLinearView.ItemClicked,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view)
    ElaborateLinearView elaborateLinearView;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    /**
     * Created in initView before the first refresh, because getbannerSuc writes banner data
     * through it.
     */
    private BannerUtils bannerUtils;
    ElorataAdapter adapter;

    /**
     * The arguments bundle is empty; it is set only so the fragment carries a non-null arguments
     * object.
     */
    public static ElaborateFragment newInstance() {
        ElaborateFragment fragment = new ElaborateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ElaboratePresenter bindPresenter() {
        return new ElaboratePresenter(this);
    }

    @Override
    public void initView() {

        swipeRefreshLayout.setOnRefreshListener(this);
        elaborateLinearView.setItemClicked(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ElorataAdapter();
        recyclerView.setAdapter(adapter);
        DiverItemDecoration itemDecoration = new DiverItemDecoration(RecyclerView.VERTICAL);
        itemDecoration.setSize(DensityUtil.dip2px(getActivity(), 0));
        itemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        bannerUtils = new BannerUtils();
        bannerUtils.setContext(getContext());
        bannerUtils.setBanner(mActivity, banner);
        // Initial load, making the same banner and album requests that a pull-to-refresh makes.
        onRefresh();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset is 0 when the app bar is fully expanded and negative as it collapses,
                // so refresh is allowed only at the top and a downward drag while the header is
                // hidden cannot start one.
                if (i >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the title strip in step with scrolling: the checked title is the group of
                // the first visible row.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();

                ElaborateListBean listBean = adapter.getItem(firstVisibleItemPosition);
                // an empty list has no visible item
                if (listBean != null) {
                    elaborateLinearView.setChecked(listBean.getTitleId());
                }

            }
        });

    }

    @Override
    public int LayoutRes() {

        // The inflated layout must contain every view id bound above, or binding fails.
        return R.layout.activity_live_room;
    }


    /**
     * Scrolls to the first row whose titleId equals the clicked id; getList keeps each group's
     * rows together, so that is the row showing the group header. The adapter's header count is
     * added so the index matches the RecyclerView position. If no row matches, nothing moves.
     */
    @Override
    public void onItemClicked(int divide) {
        List<ElaborateListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ElaborateListBean listBean = data.get(i);
            if (listBean == null) {
                continue;
            }

            if (divide == listBean.getTitleId()) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                lm.scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                lm.setStackFromEnd(true);
                return;
            }

        }
    }


    /**
     * Groups that are null or have no albums are dropped. Example: group A with 3 albums and group
     * B with 1 give 4 rows; rows 0 and 3 show a title, A's rows get showMore because 3 >= 3, and
     * B's row does not.
     */
    @Override
    public void getList(List<ElaborateListBean> list) {
        List<ElaborateListBean> datas = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            ElaborateListBean classes = list.get(k);
            if (classes == null) {
                continue;
            }
            if (classes.getAlbumVo() == null || classes.getAlbumVo().size() <= 0) {
                continue;
            }
            for (int i = 0; i < classes.getAlbumVo().size(); i++) {
                ElaborateListBean.AlbumVoBean data = classes.getAlbumVo().get(i);
                ElaborateListBean newBean = new ElaborateListBean();
                if (i == 0) {
                    newBean.showTitle = true;
                } else {
                    newBean.showTitle = false;
                }
                if (classes.getAlbumVo().size() >= 3) {
                    newBean.showMore = true;

                } else {
                    newBean.showMore = false;
                }
                newBean.setBean(data);
                newBean.setTitle(classes.getTitle());
                newBean.setTitleId(classes.getTitleId());
                datas.add(newBean);
            }
        }
        // setNewData replaces all rows, so a refresh does not append duplicates.
        adapter.setNewData(datas);
        elaborateLinearView.setData(list);
        elaborateLinearView.start();
    }

    @Override
    public void getbannerSuc(List<BannerData> list) {
        //设置banner
        bannerUtils.setData(list);
        // The spinner is stopped here, on the banner response, not on the album response.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Banner rows are requested as 2; the two requests run independently and may return in
        // either order.
        mPresenter.getbanner(2);
        mPresenter.findBestAlbumForMain();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ElaborateListBean bean = (ElaborateListBean) adapter.getItem(position);
        ElaborateAct.openAct(getContext(), bean.getTitle(), bean.getTitleId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Album fields travel under Config keys whose names differ from their content: id under
        // UID, album name under KEY_USER_ACCOUNT, username under DATA, detail under TOKEN and
        // cover url under Url; AlumbActivity must read the same keys.
        ElaborateListBean bean = (ElaborateListBean) adapter.getItem(position);
        Bundle myBundle = new Bundle();
        ElaborateListBean.AlbumVoBean data = bean.getBean();

        myBundle.putInt(Config.UID, data.getId());
        myBundle.putString(Config.KEY_USER_ACCOUNT, data.getAlbumName());
        myBundle.putString(Config.DATA, data.getUsername());
        myBundle.putString(Config.TOKEN, data.getDetail());
        myBundle.putString(Config.Url, data.getUrl());
        Utils.startIntent(mActivity, AlumbActivity.class, myBundle);
    }


}
