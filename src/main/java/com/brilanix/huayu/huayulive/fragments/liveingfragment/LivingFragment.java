/*
 * Hosts the live page: a banner, a horizontal category strip and four tabbed child lists under a
 * pull-to-refresh layout. The presenter fetches banners and categories and calls back getbannerSuc
 * and getLivingClassi. A refresh reloads the banner and posts a message chosen by the current tab.
 * The child list for that tab reloads and posts 1016, which ends the spinner here. EventBus
 * registration and view binding start in onViewCreated and are undone in onDestroyView, so the two
 * must stay paired.
 */
package com.brilanix.huayu.huayulive.fragments.liveingfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveroomlist.LiveRoomListActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.brilanix.huayu.huayulive.fragments.hotfragment.AppointFragment;
import com.brilanix.huayu.huayulive.fragments.hotfragment.Hot_NewFragment;
import com.brilanix.huayu.huayulive.fragments.hotfragment.NewLiveFragment;
import com.brilanix.huayu.huayulive.fragments.hotfragment.RookieFragment;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.utils.BannerUtils;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;
import com.solvovia.ystartlibrary.widget.ImageHorizontalPagerAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivingFragment extends BaseFragment<LivingPresenter> implements LivingContract.Livingdview {
    Unbinder unbinder;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.living_classicafy)
    RecyclerView mrecyclerview;
    @BindView(R.id.living_buttom)
    ImageView livingButtom;
    private BannerUtils bannerUtils;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.myviewpager)
    ViewPager myviewpager;
    /**
     * Child pages in tab order. Each index must match the tab position that setrefresh switches
     * on.
     */
    List<Fragment> fragments;
    /**
     * Tab titles, one for each entry of fragments, in the same order.
     */
    String[] strings;
    LivingClassicafyAdapter claasicafyAdapter;
    MyViewPagerAdapter myViewPagerAdapter;
    ImageHorizontalPagerAdapter mBannerAdapter;

    public static LivingFragment newInstance() {
        LivingFragment fragment = new LivingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_live);
        // Registering lets onMessage receive 1016. It is undone in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, mRootView);
        // initview and setlister both use the bound fields, so binding must come before them.
        initview();
        setlister();
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // The tab lists post this after a success, an empty result or a failure, so the spinner
        // stops whichever tab refreshed.
        if(messageEvent.message == 1016){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * fragment第一次启动执行
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        query();
    }
    private void initview() {
        fragments = new ArrayList<>();
        fragments.add(Hot_NewFragment.newInstance());
        fragments.add(RookieFragment.newInstance());
        fragments.add(NewLiveFragment.newInstance());
        fragments.add(AppointFragment.newInstance());
        strings = new String[]{"热门", "新秀", "最新", "预约"};
        //创建adapter
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, strings);
        myviewpager.setAdapter(myViewPagerAdapter);
        //绑定viewpager
        tablayout.setViewPager(myviewpager);
        // A limit equal to the page count (4) keeps all child pages, once created, rather than
        // destroying them when swiped away.
        myviewpager.setOffscreenPageLimit(strings.length);
        DiverItemDecoration divider =new DiverItemDecoration(1);
        // Sets a 10 dp gap between category cells, converted to pixels for this screen.
        divider.setSize(DensityUtil.dip2px(getActivity(),10));
        divider.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));
        claasicafyAdapter = new LivingClassicafyAdapter(R.layout.item_classcafy_child);
        mrecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mrecyclerview.addItemDecoration(divider);
        // Disabled so the horizontal strip does not pass nested scrolls up to the collapsing app
        // bar.
        mrecyclerview.setNestedScrollingEnabled(false);
        mrecyclerview.setAdapter(claasicafyAdapter);
        bannerUtils = new BannerUtils();
        bannerUtils.setContext(getContext());
        bannerUtils.setBanner(mActivity, banner);
        setrefresh();
    }

    private void setlister() {
        claasicafyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked category whole to the room list screen, as a Serializable
                // stored under Config.DATA.
                ClassicafyData data = (ClassicafyData) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable(Config.DATA,data);
                Utils.startIntent(mActivity,LiveRoomListActivity.class,bundle);
            }
        });
    }

    private void setrefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every refresh reloads the banner; the category strip is not fetched again here.
                mPresenter.getbanner(1);
                int position = tablayout.getCurrentTab();
                // Positions follow the order of fragments in initview. For example, 1014 reaches
                // RookieFragment and 1015 reaches NewLiveFragment; each reloads page one and
                // answers with 1016.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new MessageEvent(1013));
                        break;
                    case 1:
                        EventBus.getDefault().post(new MessageEvent(1014));
                        break;
                    case 2:
                        EventBus.getDefault().post(new MessageEvent(1015));
                        break;
                    case 3:
                        EventBus.getDefault().post(new MessageEvent(1061));
                        break;

                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses.
                // Pull-to-refresh is therefore only enabled while the header is fully shown.
                if (offset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void setBannerModel(List<BannerData> result) {
        bannerUtils.setData(result);
    }
    @Override
    public void getdata() {
        mPresenter.getbanner(1);
        // Asks for categories of type 1 with a length of 100, starting at the inherited start
        // value.
        mPresenter.getLvingClassify(1, start, 100);
    }

    @Override
    protected LivingPresenter bindPresenter() {
        return new LivingPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The binding's unbind throws when called a second time, so this must run once for each
        // bind made in onViewCreated.
        unbinder.unbind();
    }

    @OnClick(R.id.living_buttom)
    public void onViewClicked() {
        EventBus.getDefault().post(new MessageEvent(1040));
    }

    @Override
    public void getbannerSuc(List<BannerData> result) {
        setBannerModel(result);
    }

    @Override
    public void getLivingClassi(List<ClassicafyData> result) {
        queryComplete();
        // addData appends, so each reply is added after the categories already shown.
        claasicafyAdapter.addData(result);
        claasicafyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int responeCode) {
        // Also reached when the banner request fails. Clearing the query state and the spinner
        // here keeps a failed refresh from spinning on.
        super.onFailure(responeCode);
        queryComplete();
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
