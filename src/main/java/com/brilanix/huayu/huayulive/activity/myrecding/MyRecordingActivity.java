/*
 * Lists the signed-in user's recordings page by page and returns the tapped one to the calling
 * activity as a result. onCreate binds the views, reads the user id once, builds the list, sets up
 * the toolbar and calls query. getdata and the load-more listener both ask MyRecodingPresenter for
 * page start with the inherited limit. Results come back through getSuc, which replaces the list
 * for page 1 and appends for any other page, then advances start. onComplete ends paging and
 * onFailure reports the error.
 */
package com.brilanix.huayu.huayulive.activity.myrecding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.LuYinUpedBean;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

/**
 * 我的录音
 */

public class MyRecordingActivity extends BaseActivity<MyRecodingPresenter> implements MyRecodingContaract.MyRecodingtview {
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    MyRecodingAdapter myRecordingAdapter;
    long userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recording);
        // Binding must come before initview, which uses mycyclerview.
        ButterKnife.bind(this);
        // Read only once here, so every page loaded while this screen is open uses the same user
        // id.
        userid = DaoManager.getInstance().getUserBean().getId();
        initview();
        settool();
        query();
    }

    private void settool() {
        setmToolbarTitle("我的音频");
        setEnabledNavigation(true);
    }

    private void initview() {
        DiverItemDecoration dividerItemDecoration = new DiverItemDecoration(1);
        dividerItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        dividerItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView tv = view.findViewById(R.id.loading_fail_view);
        tv.setText("你还没有录音");
        myRecordingAdapter = new MyRecodingAdapter();
        // The adapter shows this view whenever it has no items, such as when the first page comes
        // back empty.
        myRecordingAdapter.setEmptyView(view);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(dividerItemDecoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(myRecordingAdapter);
        setlister();
    }

    private void setlister() {
        myRecordingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses start directly, because getSuc has already advanced it past the last page
                // shown.
                mPresenter.getMyRecoding(userid, start, limit);
            }
        }, mycyclerview);
        myRecordingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LuYinUpedBean data = (LuYinUpedBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra(Config.DATA,data);
                // The whole LuYinUpedBean goes back under Config.DATA, so the caller must read it
                // back as that same type.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void getdata() {
        mPresenter.getMyRecoding(userid, start, limit);

    }

    @Override
    protected MyRecodingPresenter bindPresenter() {
        return new MyRecodingPresenter(this);
    }

    @Override
    public void getSuc(List<LuYinUpedBean> luYinUpedBeans) {
        queryComplete();
        myRecordingAdapter.loadMoreComplete();
        // Example: the first getSuc sees start 1 and replaces the list, then start becomes 2;
        // load-more asks for page 2, which is appended, and start becomes 3.
        if (start == 1) {
            myRecordingAdapter.setNewData(luYinUpedBeans);
        } else {
            myRecordingAdapter.addData(luYinUpedBeans);
        }
        start++;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();
        // Reached when a page comes back empty; loadMoreEnd stops further load-more requests.
        myRecordingAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        queryError();
        // start is left unchanged, so the next load-more asks for the failed page again.
        myRecordingAdapter.loadMoreComplete();
    }
}
