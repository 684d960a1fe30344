/*
 * Weekly ranking tab: requests list type 1 from findGiftBest. It defers its first request to the
 * base fragment's first-visible hook, so nothing loads until the tab is shown.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import android.os.Bundle;

import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;

import java.util.List;

public class WeekBangFragment extends BangFragment {



   public static WeekBangFragment newInstance(){

       Bundle args = new Bundle();

       WeekBangFragment fragment = new WeekBangFragment();
       fragment.setArguments(args);
       return fragment;

   }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Later pages come from the refresh and load-more listeners set up in BangFragment.
        getlist();

    }

    @Override
    protected void getlist() {
        mPresenter.findGiftBest(mActivity,1,start,limit);
    }

    @Override
    public void giftbangSuc(List<TuhaoBean> list) {

    }
}
