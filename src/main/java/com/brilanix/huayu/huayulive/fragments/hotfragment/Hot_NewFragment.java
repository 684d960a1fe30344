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
 * Paged grid of live rooms from getliving, which queries the hot list.
 */
public class Hot_NewFragment extends BaseLiveFragment {


    public static Hot_NewFragment newInstance() {
        Hot_NewFragment fragment = new Hot_NewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page once the activity exists; mPresenter is created in the base
        // onCreateView.
        mPresenter.getliving(start,limit);
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // refresh request for the live list
        if (messageEvent.message == 1013) {
            // Resetting to page 1 makes getLiveSuc replace the list instead of appending to it.
            start=1;
            mPresenter.getliving(start,limit);
        }
    }

    @Override
    protected void getlist() {
        mPresenter.getliving(start,limit);
    }

    @Override
    public void getLiveSuc(List<LiveRoomBean> liveRoomBeans) {
        if (start == 1) {
            liveRoomAdapter.setNewData(liveRoomBeans);
        } else {
            liveRoomAdapter.addData(liveRoomBeans);
        }
        // Advances only on a non-empty page, so a failed load-more retries the same page.
        start++;
        liveRoomAdapter.loadMoreComplete();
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
        // An empty page ends paging; 1016 is still posted as on success and failure.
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
