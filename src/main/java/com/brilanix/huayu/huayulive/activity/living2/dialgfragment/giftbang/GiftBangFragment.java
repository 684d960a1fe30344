/*
 * Bottom-anchored dialog holding the two ranking tabs: getInstance configures the dialog and
 * stores the id, onCreate reads it back, and onCreateView binds the views and builds a ViewPager
 * of BenchangFragment and WeekFragment, both created with that same id. The SlidingTabLayout
 * follows the pager, and the close button dismisses the dialog.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftBangFragment extends BaseCircleDialog {

    Unbinder unbinder;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.mviewpaper)
    ViewPager mviewpaper;
    @BindView(R.id.diss_bt)
    RelativeLayout dissBt;
    private long userid;
    MyViewPagerAdapter myViewPagerAdapter;
    List<Fragment> fragments;
    String[] strings;

    public static GiftBangFragment getInstance(long userid) {
        GiftBangFragment giftBangFragment = new GiftBangFragment();
        // Dialog closes on back or outside touch, has no dim behind it, sits at the bottom and
        // spans the full width (1f).
        giftBangFragment.setCanceledBack(true);
        giftBangFragment.setCanceledOnTouchOutside(true);
        giftBangFragment.setDimEnabled(false);
        giftBangFragment.setGravity(Gravity.BOTTOM);
        giftBangFragment.setWidth(1f);

        final Bundle b = new Bundle();
        b.putLong(Config.DATA, userid);
        giftBangFragment.setArguments(b);
        return giftBangFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userid = getArguments().getLong(Config.DATA);
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.itme_tuhaobang, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding has to happen before initview, which uses tablayout and mviewpaper.
        unbinder = ButterKnife.bind(this, view);

        initview();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initview() {
        KLog.a("userid:" + userid);

        fragments = new ArrayList<>();
        fragments.add(BenchangFragment.newInstance(userid));
        fragments.add(WeekFragment.newInstance(userid));
        strings = new String[]{"本场排名", "本周排名"};
        // Child fragment manager, so both tab fragments belong to this dialog and go away with it.
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, strings);
        mviewpaper.setAdapter(myViewPagerAdapter);
        // Called after the pager has its adapter so the tab strip can read the two titles from it.
        tablayout.setViewPager(mviewpaper);
        // Limit equals the page count (2), so neither tab is destroyed when swiping and neither
        // reloads its list.
        mviewpaper.setOffscreenPageLimit(strings.length);


    }

    @OnClick(R.id.diss_bt)
    public void onViewClicked() {
        dismiss();
    }
}
