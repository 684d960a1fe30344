/*
 * Serves ViewPager pages from a fragment list with optional tab titles, through
 * FragmentStatePagerAdapter, which saves the state of off-screen fragments instead of keeping
 * them.
 */
package com.solvovia.ystartlibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * Fragment 的 ViewPager 适配器, titles 为 TabLayout 的标题 (可不传).
 * 列表换了内容后 notifyDataSetChanged 会重新创建各页
 */
public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page is what forces that rebuild, so unchanged pages
        // are recreated as well.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, they need an entry for every position.
        return titles == null ? null : titles[position];
    }
}
