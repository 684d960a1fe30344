/*
 * Shows the live rooms of one classification in a three-column grid, paging through RoomPresenter.
 * Pull-to-refresh resets the page counter `start` to 1, while load-more and getdata request
 * whatever page `start` currently holds. The presenter answers with getSuc for a non-empty page,
 * onComplete for an empty one and onFailure on error. `start` advances only in getSuc, so after an
 * empty page or a failure the same page number is requested again. Tapping a room stores its bean
 * through DaoManager, then opens AudienceActivity with the room id.
 */
package com.brilanix.huayu.huayulive.activity.liveroomlist;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomAdapter;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListActivity extends BaseActivity<RoomPresenter> implements RoomContart.RoomListView {


    // Bound by LiveRoomListActivity_ViewBinding
    RecyclerView recyclerview;
    SwipeRefreshLayout mswiperefreshlayout;

    LiveRoomAdapter liveRoomAdapter;
    /**
     * Classification id read from the launching intent in settool and sent with every page
     * request.
     */
    private long clssafityid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initview uses recyclerview, initview must
        // create the adapter before setlister attaches listeners to it, and settool must set
        // clssafityid before any request uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_elaborate);
        ButterKnife.bind(this);
        initview();
        settool();
        setlister();
        query();
    }

    private void settool() {
        setEnabledNavigation(true);
        // The launching intent must carry a ClassicafyData under Config.DATA; without it the cast
        // yields null and the next line throws.
        ClassicafyData classicafyData = (ClassicafyData) getIntent().getSerializableExtra(Config.DATA);
        clssafityid = classicafyData.getId();
        setmToolbarTitle("" + classicafyData.getName());
    }

    private void initview() {
        liveRoomAdapter = new LiveRoomAdapter();
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity, 5));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.transparent));
        // The inflated error layout is reused as the adapter's empty view, with its image and text
        // replaced so it reads as "no live rooms" rather than as a loading error.
        View emptyview = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView loading_fail_view = (TextView) emptyview.findViewById(R.id.loading_fail_view);
        ImageView loading_fail_img = (ImageView) emptyview.findViewById(R.id.loading_fail_img);
        loading_fail_img.setImageResource(R.mipmap.emtry_data_icon);
        loading_fail_view.setText("没有直播");
        liveRoomAdapter.setEmptyView(emptyview);
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerview.setAdapter(liveRoomAdapter);
    }

    private void setlister() {
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads from page 1, so getSuc replaces the list instead of
                // appending to it.
                start = 1;
                mPresenter.RoomList(clssafityid,start, limit);
            }
        });

        liveRoomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.RoomList(clssafityid,start, limit);
            }
        }, recyclerview );
        liveRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveRoomBean bean = (LiveRoomBean) adapter.getItem(position);
                // The bean is stored before AudienceActivity starts.
                DaoManager.getInstance().savaLivingBean(bean);
                AudienceActivity.Start(mActivity, bean.getId());
            }
        });
    }

    @Override
    public void getdata() {
        mPresenter.RoomList(clssafityid,start, limit);
    }

    @Override
    protected RoomPresenter bindPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    public void getSuc(List<LiveRoomBean> data) {
        // Page 1 replaces the list and later pages append. For example, after a refresh `start` is
        // 1, this page replaces the list and `start` becomes 2, so the next load-more asks for
        // page 2.
        if (start == 1) {
            liveRoomAdapter.setNewData(data);
        } else {
            liveRoomAdapter.addData(data);
        }
        start++;
        liveRoomAdapter.loadMoreComplete();
        mswiperefreshlayout.setRefreshing(false);
        queryComplete();
    }

    @Override
    public void onComplete() {
        queryComplete();
        // An empty first page clears any rooms still shown, so the empty view appears; an empty
        // later page keeps the rooms already loaded.
        if (start == 1) {
            liveRoomAdapter.setNewData(new ArrayList<LiveRoomBean>());
        }
        // Ends load-more, so scrolling to the bottom no longer requests further pages until a
        // refresh.
        liveRoomAdapter.loadMoreEnd(true);
        mswiperefreshlayout.setRefreshing(false);

    }

    @Override
    public void onFailure(int code) {
        queryComplete();
        // `start` is left unchanged, so the next refresh or load-more retries the same page.
        liveRoomAdapter.loadMoreComplete();
        mswiperefreshlayout.setRefreshing(false);
    }
}
