/*
 * Shows live rooms stored in the local database in a three-column grid. initView creates a
 * LiveRoomAdapter, attaches the click and refresh listeners and an empty view with the message
 * from newInstance, then loads the data. getdata reads every LiveRoomBean through DaoManager and
 * replaces the adapter's data, and onResume repeats that read. Tapping a cell opens
 * AudienceActivity with the room's id and user id. Pulling to refresh only clears the spinner
 * after two seconds.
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

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

public class LiveRoomFragment extends AjinBaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    private static final String Key = "Key";
    private LiveRoomAdapter adapter;

    public static LiveRoomFragment newInstance(String str) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Key, str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter must exist before getdata runs, because getdata dereferences it. type stays
        // 0 here, so empty URLs show the default head picture.
        recyclerView.setAdapter(adapter = new LiveRoomAdapter(false));
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        diverItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 10));
        diverItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));


        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
        TextView textView = view.findViewById(R.id.loading_fail_view);
        String msg = getArguments().getString(Key);
        textView.setText(msg);
        // The empty view appears whenever the adapter's data is empty, for example when the
        // database holds no rooms.
        adapter.setEmptyView(view);
        getdata();
    }

    @Override
    public void getdata() {
        super.getdata();
        List<LiveRoomBean> all = DaoManager.getInstance().getLiveRoomBean();
        // A null result leaves the current rows in place. An empty list replaces them and brings
        // up the empty view.
        if (all!=null){
            adapter.setNewData(all);
        }
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the database again on every resume, so rooms stored while the fragment was hidden
        // appear without a manual refresh.
        getdata();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        LiveRoomBean mLiveBean = (LiveRoomBean) adapter.getItem(position);
        KLog.i("woerwer","uid:"+mLiveBean.getUserId());
        bundle.putLong(Config.UID, mLiveBean.getId());
        // getUserId is passed straight to putLong here, while the collection fragment first goes
        // through a Number cast.
        bundle.putLong(Config.KEY_USER_ACCOUNT,mLiveBean.getUserId());
        Utils.startIntent(getActivity(), AudienceActivity.class, bundle);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded. The spinner is cleared after 2000 ms, twice the delay in the
        // collection fragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
}
