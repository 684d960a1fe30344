/*
 * Shows one album's detail screen: a square cover, the title, the host name, and a two-page pager
 * (the program list and the introduction) driven by segment tabs. onCreate reads the album id from
 * the intent, wires the listeners and builds the adapter over the shared fragments list. getdata
 * asks AlumbPresenter for the album record and for the program list, and the presenter answers
 * through AlumbSuc, AlumbSize or onFailure. AlumbSuc fills the pages and the header, AlumbSize
 * sets the tab titles, and AlumbSuc and onFailure both stop the pull-to-refresh spinner.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.jubao.JuBaoActivity;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.DialogShare;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbListFragment;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AlumbActivity extends BaseActivity<AlumbPresenter> implements AlumbContart.AlumbWorksView {

    /**
     * Passed to myViewPagerAdapter in onCreate and refilled in place by AlumbSuc, which then calls
     * notifyDataSetChanged.
     */
    List<Fragment> fragments = new ArrayList<>();
    MyViewPagerAdapter myViewPagerAdapter;
    @BindView(R.id.alumb_img)
    ImageView alumbImg;//专辑封面
    @BindView(R.id.alumb_back_img)
    ImageView alumbBackImg;//专辑背景色
    @BindView(R.id.albim_title)
    TextView albimTitle;//专辑标题
    @BindView(R.id.albim_athur)
    TextView albimAthur;//专辑主播
    @BindView(R.id.fenxiang)
    ImageView fenxiang;//分享按钮
    @BindView(R.id.alubm_tablayout)
    SegmentTabLayout alubmTablayout;
    @BindView(R.id.alubm_vierpater)
    ViewPager alubmVierpater;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Album id read from the Config.UID extra and used in every presenter request, in the share
     * link and in the JuBaoActivity launch.
     */
    private int alumbid;
    private DialogShare dialogShare;
    String[] strings;
    /**
     * Set only when the album record has a url, so otherwise it keeps its earlier value; while it
     * has never been set, the share dialog gets a null image link.
     */
    public String fmpath;//图片地址
    private String TitleStr;//专辑名称

    Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alumb);
        ButterKnife.bind(this);
        alumbid = getIntent().getExtras().getInt(Config.UID);

        // An extra Config.type equal to 1 shows tvType; any other value, including an absent key
        // that Bundle.getInt reads as 0, hides it.
        if (getIntent().getExtras().getInt(Config.type) == 1) {
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }
        setEnabledNavigation(true);
        setmToolbarTitle("专辑详情");
        setlister();
        query();
        // Makes the cover square at half the screen width, e.g. a 1080 px wide screen gives a
        // 540×540 cover; the cast needs the cover's parent to be a FrameLayout.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) alumbImg.getLayoutParams();
        flp.width = DensityUtil.getWidth(mActivity) / 2;
        flp.height = flp.width;
        alumbImg.setLayoutParams(flp);
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, strings);
        alubmVierpater.setAdapter(myViewPagerAdapter);
        dialogShare = new DialogShare(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jubao, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.jubao).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens JuBaoActivity for this album with request code 100, whichever item was chosen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        KLog.a(alumbid + "");
        JuBaoActivity.startAct(this, alumbid, 100);
        return super.onOptionsItemSelected(item);
    }

    private void setlister() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses; refresh is enabled only at 0, so a downward drag on a collapsed
                // header expands it instead of starting a reload.
                if (verticalOffset >= 0) {
                    /**
                     * 当前处于展开状态，允许下拉刷新
                     */
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    /**
                     * 否则，禁止下拉刷新
                     */
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // The tab listener and the pager listener update each other, so changing either control
        // keeps the other in step.
        alubmTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                alubmVierpater.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        alubmVierpater.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                alubmTablayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        alubmVierpater.setCurrentItem(0);
        // A pull reloads both the album record and the program count; the spinner is stopped later
        // by AlumbSuc or onFailure.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });
    }

    /**
     * The two requests run independently, so AlumbSuc and AlumbSize may arrive in either order.
     */
    @Override
    public void getdata() {
        mPresenter.getAlumb(mActivity, alumbid);
        mPresenter.getAlumbList(mActivity, alumbid);
    }


    /**
     * Shares only once an album record has loaded; the image link is built only when fmpath is
     * non-null, and the page link carries alumbid with vid fixed at 0.
     */
    @OnClick({R.id.fenxiang})
    public void onViewClicked(View view) {
        if (mAlumbbean != null) {
            dialogShare.show(fmpath == null ? null : "http://web.fmsite.example" + fmpath, "http://m.fmsite.example/h5/index.html#/pages/playDetails/playDetails?id=" + alumbid + "&vid=" + 0, mAlumbbean.getDetail(), mAlumbbean.getAlbumName());
            System.out.println("url=" + "http://web.fmsite.example" + fmpath);
        } else {
            ToastUtil.ToastCommel(mActivity, " 没有分享数据，请稍后再试");
        }
    }

    @Override
    protected AlumbPresenter bindPresenter() {
        return new AlumbPresenter(this);
    }

    /**
     * Most recent record from AlumbSuc; it stays null until the first success, and sharing waits
     * on it.
     */
    private Alumbbean mAlumbbean = null;

    @Override
    public void AlumbSuc(Alumbbean alumbbeans) {
        this.mAlumbbean = alumbbeans;
        // Clearing and notifying before re-adding makes a refresh replace the two pages rather
        // than append two more.
        fragments.clear();
        myViewPagerAdapter.notifyDataSetChanged();
        fragments.add(AlumbListFragment.newInstance(alumbid));
        fragments.add(AlumbFragment.newInstance(alumbbeans.getDetail(), alumbbeans.getContent()));
        myViewPagerAdapter.notifyDataSetChanged();
        TitleStr = alumbbeans.getAlbumName();
        albimTitle.setText(alumbbeans.getAlbumName() + "");
        albimAthur.setText(alumbbeans.getUsername() + "");
        // Tapping the host name opens that user's center and closes this screen; the user id
        // becomes a long by way of its string form.
        albimAthur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterAct.startUserCenterAct(mActivity, Long.parseLong(alumbbeans.getUserId() + ""));
                finish();
            }
        });
        // Without a cover url the app logo is shown and fmpath is left unchanged.
        if (alumbbeans.getUrl() == null) {
            alumbImg.setImageResource(R.mipmap.logo);
        } else {
            ImageUtil.displayPic(mActivity, alumbbeans.getUrl(), alumbImg);

            fmpath = alumbbeans.getUrl();
        }
        queryComplete();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void lunbList(List<AlumbrecodingBean> blanks) {
    }

    @Override
    public void AlumbSize(int size) {
        // The count is the list response's total, e.g. a total of 12 gives 节目(12); an offscreen
        // limit of 2 keeps both pages alive when switching.
        strings = new String[]{"节目(" + size + ")", "简介"};
        alubmVierpater.setOffscreenPageLimit(strings.length);
        alubmTablayout.setTabData(strings);
    }

    @Override
    public void onFailure(int code) {
        // Besides the base handling, this marks the query as failed and stops the refresh spinner.
        super.onFailure(code);
        queryError();
        swipeRefreshLayout.setRefreshing(false);
    }
}
