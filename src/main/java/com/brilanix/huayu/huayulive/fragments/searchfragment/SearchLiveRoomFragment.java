/*
 * Searches live rooms by text and shows them one per row, with the same paging scheme as
 * SearchFragment but through SearchPresenter.Search2, which also sends the logged-in user's id
 * when one is known. The view is bound in onViewCreated, and the first request waits until the
 * fragment is first visible. An EventBus message with code 1008 clears the list, resets start to 1
 * and queries again. getSul2 replaces or appends rows and advances start, onComplete ends
 * load-more and onFailure marks it failed. Tapping a row opens the user center of the room's
 * owner.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomAdapter;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomAdapter2;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.LiveListBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//搜索直播间的
public class SearchLiveRoomFragment extends BaseFragment<SearchPresenter> implements SearchContarct.SearchView {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int flag;
    private String searchText;
    LiveRoomAdapter liveRoomAdapter;
    LiveRoomAdapter2 liveRoomAdapter2;
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    Unbinder unbinder;
    @BindView(R.id.mswiperefreshlayout)
    SwipeRefreshLayout mswiperefreshlayout;
    /**
     * Stays null when no user record is available, and is passed to Search2 as it is.
     */
    private String userId = null;

    public static SearchLiveRoomFragment newInstance(int flag, String searchText) {
        SearchLiveRoomFragment fragment = new SearchLiveRoomFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, flag);
        args.putString(ARG_PARAM2, searchText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getInt(ARG_PARAM1);
            searchText = getArguments().getString(ARG_PARAM2);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set first and then bound against mRootView; binding has to come before
        // initview, which uses mycyclerview, and unbinder is kept so onDestroyView can release the
        // views.
        setContentView(R.layout.fragment_dynamic);
        unbinder = ButterKnife.bind(this, mRootView);
        // initview creates liveRoomAdapter2, which initrefresh needs, so it must run first.
        initview();
        initrefresh();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first fetch is deferred to the first time the fragment becomes visible, through the
        // base class's query().
        query();
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        // Every event code is logged, including those that are ignored.
        KLog.i("worinam", event.message);
        if (event.message == 1008) {
            searchText = event.str;
            start = 1;
            // The old rows are cleared before the request, so results from the previous text do
            // not stay on screen while the new ones load.
            liveRoomAdapter2.setNewData(null);
            mPresenter.Search2(start, limit, userId, searchText);
            mycyclerview.scrollToPosition(0);
        }
    }

    @Override
    public void getdata() {
        mPresenter.Search2(start, limit, userId, searchText);
    }


    //初始化各种事件
    private void initrefresh() {
        liveRoomAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses start, which getSul2 advanced after the last page, so each load-more asks
                // for the next page.
                mPresenter.Search2(start, limit, userId, searchText);
            }
        }, mycyclerview);
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                mPresenter.Search2(start, limit, userId, searchText);
            }
        });
    }

    //初始化控件
    private void initview() {
        // If the user record or its chain of calls yields null, the NullPointerException is caught
        // and userId keeps its null value.
        try {
            userId = DaoManager.getInstance().getUserBean().getId() + "";
        } catch (NullPointerException e) {
        }
        liveRoomAdapter2 = new LiveRoomAdapter2(getContext(), getActivity());
        // A 1dp transparent divider, which acts only as spacing between rows.
        DiverItemDecoration decoration = new DiverItemDecoration(0);
        decoration.setSize(DensityUtil.dip2px(mActivity, 1));
        decoration.setColor(ContextCompat.getColor(mActivity, R.color.transparent));

        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView emptyText = emptyView.findViewById(R.id.loading_fail_view);
        ImageView imageView = emptyView.findViewById(R.id.loading_fail_img);
        imageView.setImageResource(R.mipmap.emtry_data_icon);
        emptyText.setText(mActivity.getResources().getString(R.string.no_));

        liveRoomAdapter2.setEmptyView(emptyView);
        // A grid with a single span, so it lays out one item per row like a list.
        mycyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        mycyclerview.addItemDecoration(decoration);
        mycyclerview.setAdapter(liveRoomAdapter2);
        setlister();
    }

    private void setlister() {
        liveRoomAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are LiveListBean because only getSul2 fills this adapter; the click opens
                // the owner's user center by getUserId, not the room itself.
                LiveListBean liveRoomBean = (LiveListBean) adapter.getItem(position);
                UserCenterAct.startUserCenterAct(getContext(), liveRoomBean.getUserId());

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated; they are bound again if the view is
        // recreated.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getSul(List<LiveRoomBean> notesList) {

    }

    @Override
    public void getSul2(List<LiveListBean> SulBeans) {
        // Writes each returned title to standard output.
        for (int i = 0; i < SulBeans.size(); i++) {
            System.out.println("data=" + SulBeans.get(i).getTitle());
        }
        // Example: with start 1 the page replaces the rows and start becomes 2; the next page with
        // start 2 is appended and start becomes 3.
        if (start == 1) {
            liveRoomAdapter2.setNewData(SulBeans);
        } else {
            liveRoomAdapter2.addData(SulBeans);
        }
        // The follow buttons look rows up in this list, so it holds every row shown.
        liveRoomAdapter2.setData(liveRoomAdapter2.getData());
        start++;
        // Removes the loading footer so the next scroll to the end can request the next page.
        liveRoomAdapter2.loadMoreComplete();
        mswiperefreshlayout.setRefreshing(false);
        queryComplete();
    }

    @Override
    public void SearchSuc(List<LiteraryworksData> list) {
    }


    @Override
    public void onComplete() {
        queryComplete();
        // Passing true hides the load-more footer instead of showing an end-of-list footer; start
        // is left unchanged.
        liveRoomAdapter2.loadMoreEnd(true);
        mswiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code) {
        // The rows already shown are kept, and because start is unchanged the retry that
        // loadMoreFail offers requests the same page.
        queryComplete();
        liveRoomAdapter2.loadMoreFail();
        mswiperefreshlayout.setRefreshing(false);
    }
}
