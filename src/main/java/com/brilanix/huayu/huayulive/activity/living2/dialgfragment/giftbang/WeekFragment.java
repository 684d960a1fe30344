/*
 * Second ranking tab: it stores the id from newInstance in the arguments, reads it back in
 * onCreate, and fetches pages with type 1 through the base class's paging and adapter handling.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.os.Bundle;
import android.view.View;

import com.brilanix.huayu.huayulive.config.Config;

/**
 * 本周
 */
public class WeekFragment extends GiftBangBaseFragment {



    private long userid;
    /**
     * Request type for this tab; BenchangFragment sends 0.
     */
    private int type = 1;

    public static WeekFragment newInstance(long userid) {
        WeekFragment fragment = new WeekFragment();
        Bundle args = new Bundle();
        args.putLong(Config.DATA, userid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userid = getArguments().getLong(Config.DATA);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page when the view is created; later pages come from refresh and
        // load-more in the base class.
        getlist();
    }
    protected  void getlist()
    {
        // Sends the inherited start and limit, so the page requested is whatever giftbangSuc last
        // advanced start to.
        mPresenter.getgiftbang(mActivity, userid, type,start,limit);
    }
}
