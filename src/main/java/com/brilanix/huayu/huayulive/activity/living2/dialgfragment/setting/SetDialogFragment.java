/*
 * A bottom-anchored dialog with a tab strip over a ViewPager holding two pages, RoomMangerFragment
 * first and HeimingdanFragment second. BaseCircleDialog's onCreateView builds the view through
 * createView; ButterKnife then binds the annotated fields and initview wires the pager.
 * onDestroyView releases the binding, and the close button dismisses the dialog.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetDialogFragment extends BaseCircleDialog {
    Unbinder unbinder;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.mviewpaper)
    ViewPager mviewpaper;
    @BindView(R.id.diss_bt)
    RelativeLayout dissBt;

    /**
     * Back press or an outside touch dismisses it; there is no background dim, gravity is bottom
     * and the width factor is 1.0. The empty Bundle gives getArguments a non-null value.
     */
    public static SetDialogFragment getInstance() {
        SetDialogFragment setDialogFragment = new SetDialogFragment();
        setDialogFragment.setCanceledBack(true);
        setDialogFragment.setCanceledOnTouchOutside(true);
        setDialogFragment.setDimEnabled(false);
        setDialogFragment.setGravity(Gravity.BOTTOM);
        setDialogFragment.setWidth(1.0f);
        setDialogFragment.setArguments(new Bundle());
        return setDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.guanli_item, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come after super, which produces the view, and before initview, which uses
        // tablayout and mviewpaper.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * fragments and strings share index order, so strings[0] labels RoomMangerFragment and
     * strings[1] labels HeimingdanFragment.
     */
    List<Fragment> fragments;
    MyViewPagerAdapter myViewPagerAdapter;
    String[] strings;

    private void initview() {
        fragments = new ArrayList<>();
        fragments.add(RoomMangerFragment.newInstance());
        fragments.add(HeimingdanFragment.newInstance());
        strings = new String[]{"房间管理", "黑名单"};
        // The child fragment manager ties both pages to this dialog's lifecycle.
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, strings);
        mviewpaper.setAdapter(myViewPagerAdapter);
        // The tab layout reads its titles from the pager's adapter, so the adapter has to be set
        // first.
        tablayout.setViewPager(mviewpaper);
        // A limit of 2 with only two pages means neither page's view is torn down when the user
        // switches tabs.
        mviewpaper.setOffscreenPageLimit(strings.length);

    }

    @OnClick(R.id.diss_bt)
    public void onViewClicked() {
        dismiss();
    }
}
