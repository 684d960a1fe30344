package com.brilanix.huayu.huayulive.fragments.hotfragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomAdapter;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared base for the live-room grids: builds the list, keeps the paging state and drives
 * load-more, while subclasses choose the query and handle results.
 */
public abstract class BaseLiveFragment extends BaseFragment implements BaseLiveContact.BaseLiveview {
    protected LivePresenter mPresenter;
    /**
     * start is the next page to request and is reset to 1 to reload; 9 items fill three rows of
     * the 3-column grid.
     */
    protected int start = 1;
    protected int limit = 9;
    protected  LiveRoomAdapter liveRoomAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every subclass must declare a @Subscribe method, because EventBus rejects registering a
        // class without one.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
            unbinder = ButterKnife.bind(this, view);
        // initview must run first, since setlister attaches listeners to the adapter created
        // there.
        initview();
        setlister();
        return view;
    }
    private void initview(){
        // The presenter is created here rather than through bindPresenter, and subclasses call
        // this mPresenter.
        mPresenter=new LivePresenter(this);
        liveRoomAdapter = new LiveRoomAdapter();
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        // A 5dp transparent divider only adds spacing between cells.
        diverItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 5));
        diverItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.transparent));

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        TextView viewById = (TextView) inflate.findViewById(R.id.loading_fail_view);
        viewById.setText("没有主播");
        // Shown in place of the grid while the adapter holds no items.
        liveRoomAdapter.setEmptyView(inflate);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerview.addItemDecoration(diverItemDecoration);
        recyclerview.setAdapter(liveRoomAdapter);
    }
    private void setlister(){
        liveRoomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request asks the subclass to fetch the page held in start.
                getlist();
            }
        }, recyclerview);
        liveRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveRoomBean liveRoomBean = (LiveRoomBean) adapter.getItem(position);
                // The opened room is stored locally before the audience screen starts.
                DaoManager.getInstance().savaLivingBean(liveRoomBean);
                AudienceActivity.Start(mActivity, liveRoomBean.getId());

            }
        });
    }
    protected  abstract void  getlist();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null and must not be touched.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading() {

    }



}
