/*
 * Daily ranking tab: requests list type 0 from findGiftBest with the base fragment's current page
 * and limit. It makes its first request as soon as its view is created.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import android.os.Bundle;
import android.view.View;

import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;

import java.util.List;

public class DayBangFragment extends BangFragment {

    public static DayBangFragment newInstance() {

        Bundle args = new Bundle();

        DayBangFragment fragment = new DayBangFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the week and month tabs, this tab loads without waiting to become visible.
        getlist();
    }

    @Override
    protected void getlist() {
        mPresenter.findGiftBest(mActivity,0,start,limit);
    }

    @Override
    public void giftbangSuc(List<TuhaoBean> list) {



    }
}
