package com.brilanix.huayu.huayulive.fragments.history;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomFragment;
import com.brilanix.huayu.huayulive.fragments.mediafragment.MediaFragment;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two tabs, audio history and live-room history, in a pager inside the collection layout.
 */
public class HistoryFragment extends AjinBaseFragment {
    public static final HistoryFragment newIntent(){
        return new HistoryFragment();
    }

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private List<Fragment> fragments;
    MyViewPagerAdapter viewPagerAdapter;
    String [] strings;
    @Override
    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(MediaFragment.newInstance("暂无浏览历史音频"));
        fragments.add(LiveRoomFragment.newInstance("暂无浏览历史直播间"));
        // Titles pair with the fragments by index, so the list and this array must keep the same
        // length and order.
        strings = new String[]{"音频","直播间"};
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, strings);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The limit equals the tab count (2), so both pages stay alive and keep their loaded lists
        // when switching tabs.
        viewPager.setOffscreenPageLimit(strings.length);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_my_collection;
    }
}
