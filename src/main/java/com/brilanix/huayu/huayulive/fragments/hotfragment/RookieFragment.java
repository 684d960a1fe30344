/*
 * Shows one tab of paged live rooms. It loads when its activity is created, reloads page one on
 * message 1014, and pages onward through getlist. Every presenter callback updates the adapter and
 * posts 1016 so LivingFragment can end its refresh spinner. The start field counts pages: when it
 * is 1, a result replaces the list; when it is larger, the result is appended.
 */
package com.brilanix.huayu.huayulive.fragments.hotfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RookieFragment extends BaseLiveFragment {


    public static RookieFragment newInstance() {
        RookieFragment fragment = new RookieFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public RookieFragment() {
        // Required empty public constructor
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.getLiveForNew(start, limit);
    }



    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // LivingFragment posts 1014 on a refresh gesture while tab index 1 is selected. Resetting
        // start to 1 makes the reply replace the list rather than append to it.
        if (messageEvent.message == 1014) {
            start = 1;
            mPresenter.getLiveForNew(start, limit);
        }
    }
    @Override
    protected void getlist() {
        mPresenter.getLiveForNew(start, limit);
    }

    @Override
    protected ImpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void getdata() {

    }

    /**
     * Overridden with an empty body, so this call shows no loading indicator for this tab.
     */
    @Override
    public void showLoading(String msg, boolean isShow) {

    }

    @Override
    public void getLiveSuc(List<LiveRoomBean> entityList) {
        if (start == 1) {
            liveRoomAdapter.setNewData(entityList);
        } else {
            liveRoomAdapter.addData(entityList);
        }
        // Advancing start after each success makes the next getlist fetch the following page. For
        // example, a refresh sets start to 1, the reply replaces the list and start becomes 2; the
        // next load-more appends and start becomes 3.
        start++;
        liveRoomAdapter.loadMoreComplete();
        EventBus.getDefault().post(new MessageEvent(1016));
    }

    @Override
    public void onComplete() {
        // An empty first page or refresh clears the rooms shown before.
        if (start == 1) {
            liveRoomAdapter.setNewData(null);
        }
        // Passing true hides the load-more footer, so no further pages are requested after an
        // empty reply.
        liveRoomAdapter.loadMoreEnd(true);
        EventBus.getDefault().post(new MessageEvent(1016));
    }

    @Override
    public void onFailure(int responeCode) {
        // start stays the same, so the next load-more retries the same page.
        liveRoomAdapter.loadMoreComplete();
        EventBus.getDefault().post(new MessageEvent(1016));
    }
}
