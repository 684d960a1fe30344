/*
 * Base screen for presenter-backed pages: it installs a shared frame with a toolbar, a search
 * field and loading and load-failure overlays, and puts subclass content into the frame's root
 * linear layout. onCreate binds the presenter, finds the frame views, forces portrait and sets a
 * transparent status bar with dark icons. query shows the loading overlay and calls the subclass's
 * getdata, which then reports back through queryComplete or queryError. Tapping the failure text
 * runs query again. Further helpers switch the toolbar between a title, a search box and a hidden
 * state, and show or close a loading dialog.
 */
package com.solvovia.ystartlibrary.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.R;
import com.solvovia.ystartlibrary.utils.CircleDialogUtil;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.StatusBarUtil;

/**
 * 所有需要P层的基类
 */
public abstract class BaseActivity<P extends ImpBasePresenter> extends RxAppCompatActivity implements IBaseView {
    protected P mPresenter;

    protected EditText seracheditText;

    protected FrameLayout mLoadingFrame;
    protected TextView mLoading_text;

    protected FrameLayout mLoadingFailFrame;
    protected TextView mLoadingFail_text;
    protected ImageView mLoadingFail_img;

    protected Toolbar mToolBar;
    protected TextView mToolbarTitle;

    protected RxAppCompatActivity mActivity;
    LinearLayout mRootLayout;
    protected boolean ishasdata = false;

    private LinearLayout linearLayout;
    //子类请求前就需传入如果存在值
    protected int start = 1;
    protected int limit = 10;
    protected long userId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super is called here so the base frame becomes the window content; this class's own
        // setContentView overrides add into mRootLayout instead.
        super.setContentView(R.layout.simple_activity_base_layout);
        //强制改变方向，不允许4个方向的变化，只能单方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before baseInit, so the frame views are not yet looked up while the presenter is
        // created.
        mPresenter = bindPresenter();
        mActivity = this;
        // Must run before the status-bar calls below, because setPaddingSmart needs mToolBar, and
        // before any subclass setContentView, which adds to mRootLayout.
        baseInit();
        //设置状态栏透明
        StatusBarUtil.immersive(mActivity);
        //状态栏字体为黑色样式
        StatusBarUtil.StatusBarLightMode(mActivity);
        StatusBarUtil.setPaddingSmart(mActivity, mToolBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setContentView(int layoutResId) {
        // Inflating against mRootLayout resolves the layout root's attributes as that parent's
        // params, but the view is attached through setContentView(View). This needs mActivity and
        // mRootLayout, so subclasses call it only after super.onCreate.
        setContentView(LayoutInflater.from(mActivity).inflate(layoutResId, mRootLayout, false));
    }

    @Override
    public void setContentView(View view) {
        mRootLayout.addView(view);
    }

    /**
     * @return 返回实现当前页面的Preser
     */
    protected abstract P bindPresenter();

    /**
     * 初始化外嵌布局
     */
    private void baseInit() {
        mRootLayout = findViewById(R.id.root_layout);
        mToolBar = findViewById(R.id.tool_bar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mLoadingFrame = findViewById(R.id.frame_loading);
        mLoading_text = findViewById(R.id.loading_text);

        mLoadingFailFrame = findViewById(R.id.frame_loading_fail);
        mLoadingFail_text = findViewById(R.id.loading_fail_view);
        mLoadingFail_img = findViewById(R.id.loading_fail_img);
        linearLayout = findViewById(R.id.ll_change);
        mLoadingFail_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });

        // After setSupportActionBar the toolbar acts as the action bar, so the next call is
        // non-null; its own title is hidden and mToolbarTitle is used instead.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mLoadingFail_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击加载重新请求数据
                query();
            }
        });

        seracheditText=findViewById(R.id.searchEditText);
        double w = DensityUtil.getWidth(mActivity);
        int h = DensityUtil.dip2px(mActivity, 32);
        // The search field is sized to three quarters of the screen width and 32 dp high, aligned
        // right in the toolbar; if getWidth gives 1080, the width is 810.
        Toolbar.LayoutParams layoutParams= new Toolbar.LayoutParams((int) (w * 0.75), h);
        layoutParams.gravity= Gravity.RIGHT;
        // 关闭软键盘
        seracheditText.setFocusable(false);
        seracheditText.setFocusableInTouchMode(false);
        seracheditText.setLayoutParams(layoutParams);
    }

    //获取数据
    public abstract void getdata();

    /**
     * 进行请求数据
     */
    public void query() {
        // Clears any failure overlay and hides the toolbar while loading; getdata must end in
        // queryComplete or queryError, and both bring the toolbar back.
        if (mLoadingFailFrame.getVisibility() != View.GONE) {
            mLoadingFailFrame.setVisibility(View.GONE);
        }
        if (mToolBar.getVisibility() != View.GONE) {
            mToolBar.setVisibility(View.GONE);
        }
        mLoadingFrame.setVisibility(View.VISIBLE);
        getdata();
    }

    /**
     * 请求数据完成后关闭加载动画
     */
    public void queryComplete() {
        mLoadingFrame.setVisibility(View.GONE);
        mToolBar.setVisibility(View.VISIBLE);
    }

    /**
     * 请求数据失败后
     */
    public void queryError() {
        // queryComplete hides the loading overlay and restores the toolbar, then the failure
        // overlay is shown; its text calls query to retry.
        queryComplete();
        mLoadingFailFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int errorCode) {
    }

    private CircleDialogUtil circleDialogUtil;

    @Override
    public void showLoading(String text) {
        // While the activity is not finishing, every call builds a new dialog helper and replaces
        // the earlier one; otherwise nothing is shown.
        if (mActivity != null && !mActivity.isFinishing()) {
            KLog.i("3333333333");
            circleDialogUtil = new CircleDialogUtil(mActivity);
            circleDialogUtil.showLoadingg(text);
        } else {
            KLog.i("wwwwwwwwwwwwww");
        }
    }

    @Override
    public void showLoading(String text, boolean cancelable) {
        if (mActivity != null) {
            // Reuses any existing helper, so cancelable only takes effect when no helper has been
            // created yet.
            if (circleDialogUtil == null) {
                circleDialogUtil = new CircleDialogUtil(mActivity, cancelable);
            }
            circleDialogUtil.showLoadingg(text);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void closeLoading() {
        CircleDialogUtil.closeLoading();
    }


    /**
     * Static, so one main-thread Handler is shared by all BaseActivity instances and is created on
     * the first getHandler call.
     */
    private static Handler handler;

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    protected void setmToolBarBackColor(int backColor) {
        // backColor is a resource id passed to setBackgroundResource, not a color value.
        mToolBar.setBackgroundResource(backColor);
    }

    public void setEnabledNavigation(boolean enableUpNavigation) {
        ActionBar supportActionBar = getSupportActionBar();
        // Does nothing without an action bar; disabling only hides the up arrow and keeps any
        // navigation click listener set earlier.
        if (supportActionBar == null) return;
        supportActionBar.setDisplayHomeAsUpEnabled(enableUpNavigation);
        if (enableUpNavigation) {
            setNavigationIcon(R.mipmap.fanhui);

            //设置返回点击事件
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setNavigationIcon(int resId) {
        mToolBar.setNavigationIcon(resId);
    }

    protected void setmToolbarTitle(String title) {
        // Shows the toolbar with the title instead of the search field, and hides the ll_change
        // layout.
        if (mToolBar.getVisibility() == View.GONE) {
            setallVISIBLITY();
        }
        if (seracheditText.getVisibility() == View.VISIBLE) {
            seracheditText.setVisibility(View.GONE);
        }
        if (mToolbarTitle.getVisibility() == View.GONE) {
            mToolbarTitle.setVisibility(View.VISIBLE);
        }
        linearLayout.setVisibility(View.GONE);
        mToolbarTitle.setText(title);
    }

    protected void setmToolbarTitle1(String title) {
        if (mToolBar.getVisibility() == View.GONE) {
            setallVISIBLITY();
        }
        if (seracheditText.getVisibility() == View.VISIBLE) {
            seracheditText.setVisibility(View.GONE);
        }
        if (mToolbarTitle.getVisibility() == View.GONE) {
            mToolbarTitle.setVisibility(View.VISIBLE);
        }
        // Unlike setmToolbarTitle, this shows ll_change and then hides the toolbar again, so the
        // title is set on a hidden toolbar.
        linearLayout.setVisibility(View.VISIBLE);
        mToolBar.setVisibility(View.GONE);
        mToolbarTitle.setText(title);
    }


    //设置serachEditText的显示
    protected void setSeracheditText(boolean canedit) {
        if (mToolBar.getVisibility() == View.GONE) {
            setallVISIBLITY();
        }
        if (mToolBar.getVisibility() == View.GONE) {
            mToolBar.setVisibility(View.VISIBLE);
        }
        if (seracheditText.getVisibility() == View.GONE) {
            seracheditText.setVisibility(View.VISIBLE);
        }
        if (mToolbarTitle.getVisibility() == View.VISIBLE) {
            mToolbarTitle.setVisibility(View.GONE);
        }
        // setFocusableInTouchMode(true) also makes the view focusable, so the field can take focus
        // and bring up the keyboard; with canedit false the field stays in whatever focus state it
        // already had.
        if (canedit) {
            seracheditText.setFocusable(false);
            seracheditText.setFocusableInTouchMode(true);
        }
    }

    protected void setallGone() {
        mToolBar.setVisibility(View.GONE);
    }

    protected void setallVISIBLITY() {
        mToolBar.setVisibility(View.VISIBLE);
    }

}
