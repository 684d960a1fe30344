/*
 * Shows the signed-in user's collection as a paged list fetched from FmApi, ten entries at a time.
 * Each successful response is appended to mList, which the adapter renders. flag records the list
 * size before that append, so the load-more callback can tell whether the last page brought
 * anything. The adapter is created on the first successful response, pull-to-refresh resets to
 * page one and clears the list, and tapping an entry opens PlayVoiceActivity.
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
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.CollBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaCollFragment extends AjinBaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private static final String Key = "Key";
    /**
     * Page number sent to findCollection; it starts at 1, is advanced only by onLoadMoreRequested
     * and is reset by onRefresh.
     */
    private int start = 1;
    /**
     * Size of mList just before the latest page was appended; if it equals the current size, that
     * page was empty.
     */
    private int flag;
    private List<CollBean> mList = new ArrayList<>();
    private MediaCollAdapter adapter;
    /**
     * The argument string is stored under Key and read in initView as the error view's text.
     */
    public static MediaCollFragment newInstance(String index) {
        MediaCollFragment fragment = new MediaCollFragment();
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
        swipeRefreshLayout.setOnRefreshListener(this);
        //分割线
        DiverItemDecoration mDividerItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 1));
        mDividerItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error,null);
        TextView textView = (TextView) view.findViewById(R.id.loading_fail_view);
        textView.setText(getArguments().getString(Key));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        setData();
    }

    /**
     * The second argument, 10, is the page size that the modulus check in onLoadMoreRequested
     * assumes, and the user id comes from the user stored in DaoManager.
     */
    private void setData() {
        // Bound to the fragment's view, so an answer that arrives after the user has left is dropped.
        FmApi.Factory.createService().findCollection(start,10,200, DaoManager.getInstance().getUserBean().getId())
                .compose(this.<BaseResponse<List<CollBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxTransformer.<List<CollBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CollBean>>() {
                    @Override
                    protected void onSuccess(List<CollBean> data) {
                        // Built lazily on the first success and given mList itself, so later pages
                        // only need to be appended to mList before notifyDataSetChanged; the
                        // load-more listener is attached to recyclerView here too.
                        if (adapter == null){
                            adapter = new MediaCollAdapter(getContext());
                            adapter.setOnItemClickListener(MediaCollFragment.this);
                            adapter.setOnLoadMoreListener(MediaCollFragment.this,recyclerView);
                            adapter.setNewData(mList);
                            recyclerView.setAdapter(adapter);
                        }
                        // Recorded before the append: with 20 entries and an empty page, flag and
                        // size both stay 20, which onLoadMoreRequested reads as the end.
                        flag = mList.size();
                        mList.addAll(data);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void getdata() {
        super.getdata();
    }

    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CollBean bean = (CollBean) adapter.getItem(position);
        AlumbrecodingBean recodingBean = new AlumbrecodingBean();
        recodingBean.setAlbumId(bean.getAlbumId());
        recodingBean.setId(bean.getId());
        recodingBean.setPlayNumber(bean.getPlayNumber());
        recodingBean.setUrl(bean.getUrl());
        recodingBean.setUsername(bean.getUsername());
        recodingBean.setTitle(bean.getTitle()+"");
        List<AlumbrecodingBean> recodingBeanList = new ArrayList<>();
        recodingBeanList.add(recodingBean);
        // Opens the player with the tapped entry's id, album id and image url.
        PlayVoiceActivity.start(mActivity,bean.getId(),bean.getAlbumId(),bean.getUrl());
    }

    @Override
    public void onRefresh() {
        start = 1;
        // Cleared and redrawn before the request, so page one is not appended after stale rows.
        mList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setData();
        // onSuccess also stops the spinner, but it does not run when the request fails, so this
        // one-second timer stops it either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops when the last page added nothing, or when the size is not a multiple of 10, which
        // means the last page was partial: 25 entries end here, while 30 entries with flag 20
        // request page start+1.
        if (flag == mList.size() ){
            adapter.loadMoreEnd();
        }else if (mList.size()%10 != 0 ){
            adapter.loadMoreEnd();
        }else {
            start++;
            setData();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
