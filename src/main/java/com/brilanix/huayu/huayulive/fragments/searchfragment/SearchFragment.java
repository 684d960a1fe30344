/*
 * Shows paged search results for literary works in a list with pull-to-refresh and load-more,
 * fetched through SearchPresenter.Search using the stored flag and search text. The query comes
 * from the arguments set by newInstance and read in onCreate, and an EventBus message with code
 * 1008 swaps in new text and starts again from page 1. The page counter start is shared by every
 * request path: refresh and a new query reset it to 1, and SearchSuc advances it after each
 * delivered page, so the next load-more asks for the following page. Empty or failed answers clear
 * the list only when they answer page 1, then end or fail the adapter's load-more state.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteratyAdapter;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.LiveListBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//搜索的作品
public class SearchFragment extends AjinBaseFragment<SearchPresenter> implements SearchContarct.SearchView {
    /**
     * Bundle keys for the flag and the search text; newInstance writes them and onCreate reads
     * them back, so the two must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int flag;
    private String searchText;
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    LiteratyAdapter literatyAdapter;
    @BindView(R.id.mswiperefreshlayout)
    SwipeRefreshLayout mswiperefreshlayout;

    /**
     * Puts the query into the fragment arguments rather than fields, so Android can restore it
     * when it recreates the fragment.
     */
    public static SearchFragment newInstance(int flag, String searchtext) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, flag);
        args.putString(ARG_PARAM2, searchtext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView() {
        // Order matters: initview creates literatyAdapter, which initrefresh then dereferences,
        // and getdata requests the first page only after the listeners are in place.
        initview();
        initrefresh();
        getdata();
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, flag stays 0 and searchText stays null, and both go to the presenter
        // unchanged.
        if (getArguments() != null) {
            flag = getArguments().getInt(ARG_PARAM1);
            searchText = getArguments().getString(ARG_PARAM2);
        }
        // Paired with the unregister in onDestroy, so the subscription lasts as long as the
        // fragment object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        // Only code 1008 is handled, with event.str as the new text; resetting start to 1 makes
        // SearchSuc replace the list instead of appending to it.
        if (event.message == 1008) {
            searchText = event.str;
            start = 1;
            KLog.a("flag:" + flag + "serachtext:" + searchText);
            mPresenter.Search(flag, searchText, start, limit);
            // Jumps back to the top so the new first page is seen from its beginning.
            mycyclerview.scrollToPosition(0);
        }
    }

    @Override
    public void getdata() {
        mPresenter.Search(flag, searchText, start, limit);
    }

    //初始化各种事件
    private void initrefresh() {
        // Requests the page at start, which SearchSuc has already moved past the last page loaded.
        literatyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.Search(flag, searchText, start, limit);
            }
        }, mycyclerview);
        literatyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast holds because this adapter is only ever filled with lists from
                // SearchSuc.
                LiteraryworksData liveRoomEntity = (LiteraryworksData) adapter.getItem(position);
                // The id, album name, username, detail and finish status travel under these Config
                // keys, so the opened AlumbActivity must read the same keys.
                bundle.putInt(Config.UID, liveRoomEntity.getId());
                bundle.putString(Config.KEY_USER_ACCOUNT, liveRoomEntity.getAlbumName());//标题
                bundle.putString(Config.DATA, liveRoomEntity.getUsername());//昵称
                bundle.putString(Config.TOKEN, liveRoomEntity.getDetail());//简介
                bundle.putInt(Config.type, liveRoomEntity.getFinishStatus());
                Utils.startIntent(mActivity, AlumbActivity.class, bundle);
            }
        });
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads page 1, and SearchSuc then replaces the rows that are
                // shown.
                start = 1;
                mPresenter.Search(flag, searchText, start, limit);
            }
        });
    }

    //初始化控件
    private void initview() {
        // A 1dp divider between rows in default_layout_color.
        DiverItemDecoration decoration = new DiverItemDecoration(1);
        decoration.setSize(DensityUtil.dip2px(mActivity, 1));
        decoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));

        // Reuses the error layout with the no-data text and icon; the adapter shows it whenever
        // its data is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView emptyText = emptyView.findViewById(R.id.loading_fail_view);
        ImageView imageView = emptyView.findViewById(R.id.loading_fail_img);
        emptyText.setText(mActivity.getResources().getString(R.string.no_));
        imageView.setImageResource(R.mipmap.emtry_data_icon);
        literatyAdapter = new LiteratyAdapter(R.layout.item_literary);
        literatyAdapter.setEmptyView(emptyView);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(decoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(literatyAdapter);
    }

    @Override
    public void getSul(List<LiveRoomBean> SulBeans) {

    }

    @Override
    public void getSul2(List<LiveListBean> SulBeans) {

    }

    @Override
    public void SearchSuc(List<LiteraryworksData> list) {
        // Example: with start 1 the list is replaced and start becomes 2; the next load-more
        // fetches page 2, addData appends it, and start becomes 3.
        if (start == 1) {
            literatyAdapter.setNewData(list);
        } else {
            literatyAdapter.addData(list);
        }
        start++;
        mswiperefreshlayout.setRefreshing(false);
        // Clears the loading footer so that scrolling to the end can trigger the next load-more.
        literatyAdapter.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        // The presenter calls this when a page comes back empty. On page 1 the list is cleared so
        // the empty view shows; start is not advanced, and loadMoreEnd stops further load-more
        // requests.
        super.onComplete();
        queryComplete();
        if (start == 1) {
            literatyAdapter.setNewData(null);
        }
        mswiperefreshlayout.setRefreshing(false);
        literatyAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        // On failure the list is cleared only for page 1, and start is left as it is, so the retry
        // that loadMoreFail offers asks for the same page again.
        super.onFailure(code);
        queryComplete();
        if (start == 1) {
            literatyAdapter.setNewData(null);
        }
        mswiperefreshlayout.setRefreshing(false);
        literatyAdapter.loadMoreFail();
    }
}
