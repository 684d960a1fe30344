/*
 * Shows three ranking pages (day, week, month) in a swipeable pager linked to a sliding tab bar.
 * onCreate inflates the layout and binds the views, then initview builds the pager and settool
 * sets up the toolbar through base-class setters. bindPresenter returns null and getdata is empty,
 * so this activity requests no data of its own.
 */
package com.brilanix.huayu.huayulive.activity.bang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.bang.DayBangFragment;
import com.brilanix.huayu.huayulive.fragments.bang.MonthBangFragment;
import com.brilanix.huayu.huayulive.fragments.bang.WeekBangFragment;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BangActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.mviewpaper)
    ViewPager myviewpager;

    List<Fragment> fragments;

    MyViewPagerAdapter myViewPagerAdapter;

    String strings[];

    @Override
    protected ImpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void getdata() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang);
        // Binding must follow setContentView so the views exist; initview dereferences tablayout
        // and myviewpager right after.
        ButterKnife.bind(this);
        initview();
        settool();
    }

    private void settool() {
        setEnabledNavigation(true);
        setmToolbarTitle("大咖排行榜");
        setmToolBarBackColor(R.color.default_layout_color);

    }

    private void initview() {
        fragments = new ArrayList<>();
        fragments.add(DayBangFragment.newInstance());
        fragments.add(WeekBangFragment.newInstance());
        fragments.add(MonthBangFragment.newInstance());
        // Titles are matched to fragments by index, so this array and the fragment list must keep
        // the same length and order.
        strings = new String[]{"日榜", "周榜", "月榜"};
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, strings);
        myviewpager.setAdapter(myViewPagerAdapter);
        // The tab bar reads its titles from the pager's adapter, so this call must come after
        // setAdapter.
        tablayout.setViewPager(myviewpager);
        // A limit equal to the page count (3) keeps every page alive, since no page is more than
        // two away from the current one.
        myviewpager.setOffscreenPageLimit(strings.length);
    }



}
