/*
 * Shows the current user's collections in a three-column grid. initView sets up the grid and the
 * swipe listener and calls getdata. getdata requests findCollection and, on each success, builds a
 * new LiveRoomCollAdapter from the result, attaches an empty view with the message given to
 * newInstance, and sets it on the RecyclerView. onResume calls getdata again, so the list is
 * fetched again whenever the fragment resumes. Tapping a cell opens AudienceActivity. Pulling to
 * refresh only hides the spinner after one second.
 */
package com.brilanix.huayu.huayulive.fragments.liveroomfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.CollBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LiveRoomCollFragment extends AjinBaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Argument key for the empty-state message, written by newInstance and read in onSuccess.
     */
    private static final String Key = "Key";
    private LiveRoomCollAdapter adapter;

    /**
     * Putting the message in the arguments bundle lets it survive fragment re-creation.
     */
    public static LiveRoomCollFragment newInstance(String str) {
        LiveRoomCollFragment fragment = new LiveRoomCollFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Key, str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Three columns, matching the one-third cell width that LiveRoomCollAdapter sets.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getdata();
    }

    @Override
    public void getdata() {
        super.getdata();

        // Requests the collections for the current user's id, starting at start from the base
        // fragment. Bound to the fragment's view, so an answer that arrives after the user has left
        // is dropped.
        FmApi.Factory.createService().findCollection(start, 10, 100,  DaoManager.getInstance().getUserBean().getId())
                .compose(this.<BaseResponse<List<CollBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxTransformer.<List<CollBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CollBean>>() {
                    @Override
                    protected void onSuccess(List<CollBean> collBeans) {
                        // Each success replaces the previous adapter, along with its listeners and
                        // empty view. An empty result shows the error layout instead of cells.
                        adapter = new LiveRoomCollAdapter(false, collBeans);
                        adapter.setOnItemClickListener(LiveRoomCollFragment.this);
                        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
                        diverItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 10));
                        diverItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));


                        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
                        TextView textView = view.findViewById(R.id.loading_fail_view);
                        // getArguments is non-null only when the fragment was created through
                        // newInstance or given arguments some other way.
                        String msg = getArguments().getString(Key);
                        textView.setText(msg);
                        adapter.setEmptyView(view);

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            }
                        });

                        recyclerView.setAdapter(adapter);

                    }

                    // The RecyclerView keeps whatever adapter it had before, so earlier results
                    // stay on screen.
                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }
                });
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter argument is the one that fired the click, which is the latest one set in
        // onSuccess.
        CollBean mLiveBean = (CollBean) adapter.getItem(position);
        KLog.i("woerwer","uid:"+mLiveBean.getUserId());
        // Config.UID carries the collection record's id. The user id goes under KEY_USER_ACCOUNT.
        bundle.putLong(Config.UID, mLiveBean.getId());
        // Casting to Number and calling longValue accepts an Integer or a Long (a primitive is
        // boxed). A null user id throws NullPointerException.
        bundle.putLong(Config.KEY_USER_ACCOUNT,((Number) mLiveBean.getUserId()).longValue());
        Utils.startIntent(getActivity(), AudienceActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded. The spinner is cleared 1000 ms later by a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        },1000);
    }
}
