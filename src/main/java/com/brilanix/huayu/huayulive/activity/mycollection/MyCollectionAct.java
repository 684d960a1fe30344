/*
 * Two-tab "my collection" screen: an audio collection fragment and a live room collection fragment
 * in a ViewPager, with tabs driven by SlidingTabLayout. The views are bound through
 * MyCollectionAct_ViewBinding.
 */
package com.brilanix.huayu.huayulive.activity.mycollection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomCollFragment;
import com.brilanix.huayu.huayulive.fragments.mediafragment.MediaCollFragment;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：收藏的音频和收藏的直播间两个页签。
 */
public class MyCollectionAct extends AjinBaseAct {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int LayoutRes() {
        return R.layout.activity_my_collection;
    }

    @Override
    public String setTitleStr() {
        return "我的收藏";
    }

    @Override
    public void initView() {
        // 参数是列表为空时显示的文字
        fragments.add(MediaCollFragment.newInstance("暂无收藏音频"));
        // The fragments and titles arrays are matched by position, so their orders must stay the
        // same.
        fragments.add(LiveRoomCollFragment.newInstance("暂无收藏直播间"));
        String[] titles = {"音频", "直播间"};
        // The adapter is set before setViewPager because the tab layout builds its tabs from the
        // pager's adapter.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        // A limit equal to the tab count keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
    }
}
