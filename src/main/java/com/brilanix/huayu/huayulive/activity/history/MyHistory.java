/*
 * Hosts the recent-browsing list by placing a HistoryFragment into the R.id.fragment container of
 * layout_history.
 */
package com.brilanix.huayu.huayulive.activity.history;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.history.HistoryFragment;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;

/***
 * 我的历史
 */
public class MyHistory extends AjinBaseAct {
    @Override
    public void initView() {
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, but the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, HistoryFragment.newIntent()).commitAllowingStateLoss();
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_history;
    }

    @Override
    public String setTitleStr() {
        return "最近浏览";
    }
}
