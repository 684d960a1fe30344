/*
 * Two-tab ranking page for the first tab: the id passed to newInstance is stored in the arguments
 * bundle, read back in onCreate into liveid, and sent with type 0 each time the base class asks
 * for a page through getlist.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.os.Bundle;
import android.view.View;

import com.brilanix.huayu.huayulive.config.Config;
import com.socks.library.KLog;

public class BenchangFragment extends GiftBangBaseFragment {






    private long liveid;
    /**
     * Fixed request type for this tab; WeekFragment sends 1 with the same kind of id.
     */
    private int type = 0;

    public static BenchangFragment newInstance(long userid) {
        BenchangFragment fragment = new BenchangFragment();
        Bundle args = new Bundle();
        args.putLong(Config.DATA, userid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveid = getArguments().getLong(Config.DATA);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the first page as soon as the view exists; the result arrives in the base
        // class's giftbangSuc, which fills the adapter and advances start.
        getlist();
    }

    @Override
    protected void getlist() {
        KLog.a("live:" + liveid + "type" + type + "starT:" + start + "limit" + limit);
        mPresenter.getgiftbang(mActivity, liveid, type, start, limit);
    }
}
