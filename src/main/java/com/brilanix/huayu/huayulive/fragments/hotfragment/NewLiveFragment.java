/*
 * Shows one tab of paged live rooms. It loads when its activity is created, reloads page one on
 * message 1015, and pages onward through getlist. Each presenter callback updates the adapter and
 * posts message 1016, which LivingFragment uses to stop its pull-to-refresh spinner. The start
 * field counts pages: when it is 1, the next result replaces the list; when it is larger, the
 * result is appended.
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

public class NewLiveFragment extends BaseLiveFragment {


    public static NewLiveFragment newInstance() {
        NewLiveFragment fragment = new NewLiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public NewLiveFragment() {
        // Required empty public constructor
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.getLiveForNew(start, limit);
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // LivingFragment posts 1015 on a refresh gesture while tab index 2 is selected. Resetting
        // start to 1 makes the reply replace the list rather than append to it.
        if (messageEvent.message == 1015) {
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

    @Override
    public void getLiveSuc(List<LiveRoomBean> entityList) {
        if (start == 1) {
            liveRoomAdapter.setNewData(entityList);
        }else{
            liveRoomAdapter.addData(entityList);
        }
        // Advancing start after each success makes the next getlist fetch the following page. For
        // example, a refresh sets start to 1, this reply replaces the list and start becomes 2;
        // the next load-more appends page 2 and start becomes 3.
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
        // Passing true hides the load-more footer, so scrolling does not keep asking for pages
        // after an empty reply.
        liveRoomAdapter.loadMoreEnd(true);
        EventBus.getDefault().post(new MessageEvent(1016));
    }

    @Override
    public void onFailure(int responeCode) {
        // start is left unchanged, so the next load-more asks for the same page again.
        liveRoomAdapter.loadMoreComplete();
        EventBus.getDefault().post(new MessageEvent(1016));
    }
}
