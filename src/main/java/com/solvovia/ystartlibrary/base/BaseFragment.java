/*
 * Base fragment that inflates a shared layout with loading and load-failure overlays, binds its
 * presenter and adds subclass content to the root layout. Visibility is tracked through
 * setUserVisibleHint, which calls hooks for the first time the fragment is seen and for each
 * visibility change, so subclasses can load lazily under a pager. query shows the loading overlay
 * and calls the subclass's getdata, which reports back through queryComplete or queryError.
 * Loading dialogs go through a helper that is kept until onPause.
 */
package com.solvovia.ystartlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.solvovia.ystartlibrary.R;
import com.solvovia.ystartlibrary.utils.CircleDialogUtil;

/**
 * 懒加载
 */
public abstract class BaseFragment<P extends ImpBasePresenter> extends RxFragment implements IBaseView {
    /**
     * 当前Fragment是否对用户可见
     **/
    private boolean isFragmentVisible;
    /**
     * Fragment是否第一次加载
     **/
    protected boolean isFirstVisible;

    protected BaseActivity mActivity;

    protected P mPresenter;

    protected LinearLayout mRootView;

    FrameLayout mLoadingFrame;
    TextView mLoading_text;

    FrameLayout mLoadingFailFrame;
    protected TextView mLoadingFail_text;

    protected ImageView mLoadingFail_img;

    protected int start = 1;
    protected int limit = 10;
    protected long userId = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On the first visible hint onFragmentFirstVisible runs before
        // onFragmentVisibleChange(true). Every true hint reports visible again, even if the
        // fragment is already visible, while a false hint reports hidden only after a visible one.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's own layout params are dropped; the
        // presenter is bound again each time the view is created.
        mRootView = (LinearLayout) inflater.inflate(R.layout.fragment_base, null);
        mPresenter = bindPresenter();
        baseinit(mRootView);
        return mRootView;
    }

    /**
     * fragment默认无数据布局
     */
    private void baseinit(View view) {

        mLoadingFrame = view.findViewById(R.id.frame_loading);
        mLoading_text = (TextView) view.findViewById(R.id.loading_text);
        mLoadingFailFrame = view.findViewById(R.id.frame_loading_fail);
        mLoadingFail_text = view.findViewById(R.id.loading_fail_view);
        mLoadingFail_img = view.findViewById(R.id.loading_fail_img);

        mLoadingFail_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击加载重新请求数据
                query();
            }
        });
    }

    /**
     * 进行请求数据
     */
    public void query() {
        // Unlike the activity version, there is no toolbar to hide; only the overlays are
        // switched.
        if (mLoadingFailFrame.getVisibility() != View.GONE) mLoadingFailFrame.setVisibility(View.GONE);
        mLoadingFrame.setVisibility(View.VISIBLE);
        getdata();
    }

    /**
     * 请求完成后关闭加载动画
     */
    public void queryComplete() {
        if (mLoadingFrame.getVisibility() == View.VISIBLE) {
            mLoadingFrame.setVisibility(View.GONE);
        }
    }

    /**
     * 请求失败后
     */
    public void queryError() {
        // The failure overlay's text calls query, so tapping it retries.
        queryComplete();
        mLoadingFailFrame.setVisibility(View.VISIBLE);
    }

    /**
     * 获取数据
     */
    public abstract void getdata();

    public void onComplete() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the helper makes the next showLoading build a new one for mActivity, using the
        // cancelable flag of that call.
        if (circleDialogUtil != null) {
            circleDialogUtil = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 开始活动时
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        KLog.i(getClass().getSimpleName());
        super.onActivityCreated(savedInstanceState);
    }

    //=============如下添加了当前Fragment是否对用户可见的判断&&针对Fragment第一次是否可见的判断处理==================//
    protected void onFragmentFirstVisible() {

    }

    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    protected void setContentView(View view) {
        // Subclass content fills the root layout in both directions; mRootView exists only after
        // onCreateView, so call this from there or later.
        mRootView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    protected void setContentView(int layoutId) {
        // Inflated with no parent, then added with MATCH_PARENT params by the overload above.
        setContentView(View.inflate(getContext(), layoutId, null));
    }

    @Override
    public void onFailure(int errorCode) {

    }

    private CircleDialogUtil circleDialogUtil;

    @Override
    public void showLoading(String text) {
        // Reuses the helper until onPause clears it; in the two-argument form cancelable applies
        // only when a new helper is created.
        if (circleDialogUtil == null) circleDialogUtil = new CircleDialogUtil(mActivity);
        circleDialogUtil.showLoadingg(text);
    }

    @Override
    public void showLoading(String text, boolean cancelable) {
        if (circleDialogUtil == null) circleDialogUtil = new CircleDialogUtil(mActivity, cancelable);
        circleDialogUtil.showLoadingg(text);
    }

    @Override
    public void closeLoading() {
        // Closes through the static CircleDialogUtil method, not through the stored helper.
        CircleDialogUtil.closeLoading();
    }

    protected abstract P bindPresenter();
}
