/*
 * Lists the play records kept in the local database through DaoManager, using MediaAdapter. The
 * records are read in initView and again in every onResume, so plays recorded while the screen was
 * away show up on return. Tapping a row opens PlayVoiceActivity for that record; pull-to-refresh
 * reloads nothing and only hides the spinner after two seconds.
 */
package com.brilanix.huayu.huayulive.fragments.mediafragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.RecodingBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends AjinBaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private static final String Key = "Key";
    private MediaAdapter adapter;
    /**
     * The argument string becomes the text of the empty view built in initView.
     */
    public static MediaFragment newInstance(String index) {
        MediaFragment fragment = new MediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Key, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created and attached before getdata runs at the end of initView, which
        // needs it for setNewData.
        recyclerView.setAdapter(adapter = new MediaAdapter(getContext()));
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        //分割线
        DiverItemDecoration mDividerItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 1));
        mDividerItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));
        // The inflated error layout serves as the adapter's empty view, so with no records the
        // list shows the fragment's argument text instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error,null);
        TextView textView = (TextView) view.findViewById(R.id.loading_fail_view);
        textView.setText(getArguments().getString(Key));
        adapter.setEmptyView(view);

        recyclerView.addItemDecoration(mDividerItemDecoration);
        getdata();
    }

    @Override
    public void getdata() {
        super.getdata();
        DaoManager daoManager = DaoManager.getInstance();
        List<RecodingBean> list = daoManager.getRecoding();
        // A null result leaves the rows already shown, while an empty list replaces them and lets
        // the empty view appear.
        if (list != null){
            adapter.setNewData(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the database on each resume, so records added while this screen was hidden
        // appear.
        getdata();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecodingBean bean = (RecodingBean) adapter.getItem(position);
        AlumbrecodingBean recodingBean = new AlumbrecodingBean();
        recodingBean.setAlbumId((int) bean.getAlumbid());
        recodingBean.setId((int) bean.getId());
        recodingBean.setPlayNumber((int) bean.getPalycount());
        recodingBean.setUrl(bean.getUrl());
        recodingBean.setUsername(bean.getUsername());
        recodingBean.setTitle(bean.getName());
        List<AlumbrecodingBean> recodingBeanList = new ArrayList<>();
        recodingBeanList.add(recodingBean);
        // Passes the record's id, album id and image url to the player screen.
        PlayVoiceActivity.start(mActivity,bean.getId(),bean.getAlumbid(),bean.getUrl());
    }

    @Override
    public void onRefresh() {
        // No data is reloaded here; the list changes only through getdata, so the spinner is just
        // hidden after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
}
