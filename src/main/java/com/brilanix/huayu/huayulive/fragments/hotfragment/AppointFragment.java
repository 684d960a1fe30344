package com.brilanix.huayu.huayulive.fragments.hotfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged grid of live rooms from getLiveForAppoint, which queries rooms that are not currently
 * live.
 */
public class AppointFragment extends BaseLiveFragment {


    public static AppointFragment newInstance() {
        AppointFragment fragment = new AppointFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page once the activity exists; mPresenter is created earlier in the base
        // onCreateView.
        mPresenter.getLiveForAppoint(start,limit);
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // refresh request for the appointment list
        if (messageEvent.message == 1061) {
            // Resetting to page 1 makes getLiveSuc replace the list instead of appending to it.
            start=1;
            mPresenter.getLiveForAppoint(start,limit);
        }
    }
    @Override
    protected void getlist() {
        mPresenter.getLiveForAppoint(start,limit);
    }

    @Override
    public void getLiveSuc(List<LiveRoomBean> liveRoomBeans) {
        if (start == 1) {
            liveRoomAdapter.setNewData(liveRoomBeans);
        } else {
            liveRoomAdapter.addData(liveRoomBeans);
        }
        // start advances only after a non-empty page, so after a failure load-more asks for the
        // same page again.
        start++;
        liveRoomAdapter.loadMoreComplete();
        // 1016 is posted after success, end and failure alike, so listeners get it once per
        // request whatever the outcome.
        EventBus.getDefault().post(new MessageEvent(1016));

    }

    @Override
    public void getdata() {

    }



    @Override
    public void onComplete() {
        // An empty first page or refresh clears the rooms shown before.
        if (start == 1) {
            liveRoomAdapter.setNewData(null);
        }
        // An empty page marks the end of the list and stops further load-more requests.
        liveRoomAdapter.loadMoreEnd(true);
        EventBus.getDefault().post(new MessageEvent(1016));
    }

    @Override
    public void onFailure(int code) {
        liveRoomAdapter.loadMoreComplete();
        EventBus.getDefault().post(new MessageEvent(1016));
    }

    @Override
    protected ImpBasePresenter bindPresenter() {
        return null;
    }
}
