/*
 * Shows a full-screen pager of images whose paths arrive in the "data" string-list extra, opening
 * at the index in the "position" extra. onCreate hides the toolbar and makes the status bar
 * immersive before initview builds the adapter. A page-change listener keeps currentPosition in
 * step with the page the user swipes to.
 */
package com.brilanix.huayu.huayulive.activity.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.weigth.PhotoViewPager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.utils.StatusBarUtil;

import java.util.List;

public class PicActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    PhotoViewPager mViewPager;
    MyImageAdapter adapter;
    List<String> pathlist;
    int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);
        ButterKnife.bind(this);
        mToolBar.setVisibility(View.GONE);
        StatusBarUtil.immersive(getWindow());
        StatusBarUtil.setPaddingSmart(this,mToolBar);
        initview();
    }

    private void initview() {
        pathlist = getIntent().getStringArrayListExtra("data");
        currentPosition = getIntent().getIntExtra("position", 0);
        // Needs a non-empty list, since the log line reads the first path before the adapter is
        // built.
        KLog.i("size："+pathlist.size()+"path:"+pathlist.get(0));
        adapter = new MyImageAdapter(pathlist, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the requested image without the scroll animation.
        mViewPager.setCurrentItem(currentPosition,false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        });
    }

    @Override
    public void getdata() {

    }

        @Override
    protected ImpBasePresenter bindPresenter() {
        // No presenter is bound; this screen only displays the paths it was given.
        return null;
    }

}
