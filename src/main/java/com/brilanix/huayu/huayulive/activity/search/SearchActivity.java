/*
 * Shows search results for one query in three swipeable tabs, using the query from the intent
 * extras. onCreate binds the views. settool then places the custom search bar below the status
 * bar, and initiview fills the box and builds one fragment per tab, giving each its tab index and
 * the query. A new search typed here does not reach the fragments directly: onEditorAction posts
 * it on the default EventBus. Clicks on the back and clear controls arrive through onViewClicked,
 * which the view binding wires up.
 */
package com.brilanix.huayu.huayulive.activity.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.searchfragment.SearchDymicFragment;
import com.brilanix.huayu.huayulive.fragments.searchfragment.SearchFragment;
import com.brilanix.huayu.huayulive.fragments.searchfragment.SearchLiveRoomFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 搜索结果界面
*
*
* */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    SlidingTabLayout tablayout;
    ViewPager searchViewPager;
    RelativeLayout returnButtom;
    EditText searchEidttext;
    RelativeLayout qingkong;
    RelativeLayout searchRes;
    LinearLayout toolbarRe;
    /**
     * Tab titles. Their order must match the fragments list, since the adapter pairs the two by
     * index, and their length also sets the off-screen page limit.
     */
    String[] strings;
    /**
     * The three result pages, in the same order as strings.
     */
    List<Fragment> fragments;
    MyViewPagerAdapter myViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must run before settool and initiview, because both read the bound view fields,
        // which are null until then.
        ButterKnife.bind(this);


        settool();
        initiview();


    }
    /*
     * 初始化控件
     *
     * */
    private void settool() {
        mToolBar.setVisibility(View.GONE);
        // Moves the custom bar below the status bar by using the status bar height as its top
        // margin, and adds a 20dp right margin. The cast only works while toolbarRe sits inside a
        // LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) toolbarRe.getLayoutParams();
        linearParams.setMargins(0, getstautasheiget(), DensityUtil.dip2px(mActivity, 20), 0);
        toolbarRe.setLayoutParams(linearParams);
        RelativeLayout.LayoutParams relipar = (RelativeLayout.LayoutParams) searchRes.getLayoutParams();
        // Fixes the search box container at 32dp, converted to pixels for the device density.
        relipar.height = DensityUtil.dip2px(mActivity, 32);
        searchRes.setLayoutParams(relipar);
        //软键盘设置搜索结果
        searchEidttext.setOnEditorActionListener(this);
        //关闭软键盘的回车
        searchEidttext.setHorizontallyScrolling(false);
    }

    /*
     * 初始化数据
     * */
    private void initiview() {
        // The starting intent must carry extras. Config.DATA is the query to show, and
        // Config.HINTDATA is an optional hint that is applied only when present.
        Bundle bu = getIntent().getExtras();
        String strr = bu.getString(Config.DATA);
//        搜索热点
        String hinttext = bu.getString(Config.HINTDATA);
        if (hinttext != null) {
            searchEidttext.setHint(hinttext);
        }
        KLog.a("strr:" + strr);
        searchEidttext.setText(strr);
        fragments = new ArrayList<>();
        // Each fragment gets its tab index (0, 1, 2) and the same query when it is created. Later
        // queries reach it only through EventBus.
        fragments.add(SearchFragment.newInstance(0, strr));
        fragments.add(SearchLiveRoomFragment.newInstance(1, strr));
        fragments.add(SearchDymicFragment.newInstance(2, strr));
        strings = new String[]{"声音", "主播", "动态"};
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, strings);
        searchViewPager.setAdapter(myViewPagerAdapter);
        tablayout.setViewPager(searchViewPager);
        // With three pages and a limit of three, every page stays alive while swiping, so no page
        // is rebuilt.
        searchViewPager.setOffscreenPageLimit(strings.length);

    }

    /**
     * 返回状态栏高度
     *
     * @return
     */
    private int getstautasheiget() {
        // Looks up the platform status_bar_height dimension by name. When it is not found the
        // identifier is 0, the method returns -1, and that value is used as the top margin
        // unchanged.
        int re = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return re > 0 ? getResources().getDimensionPixelSize(re) : -1;
    }



    /**
     * Handles clicks on both the back and clear controls. The view binding routes them here, and
     * the switch picks the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_buttom:
                //返回上一页面
                finish();
                break;
            case R.id.qingkong:
//                清空
                if (!TextUtils.isEmpty(searchEidttext.getText().toString().trim())) {
                    searchEidttext.setText("");
                }
                break;
        }
    }

    @Override
    protected ImpBasePresenter bindPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    //    软件盘回车查询
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled. A short toast shows, the trimmed text is
        // posted with event code 1008, and true consumes the action. Any other action returns
        // false so default handling continues. Unlike SearchSActivity, blank text is posted too.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//            点击完成等事件处理
            ToastUtil.ToastCommel(mActivity, "完成");
            EventBus.getDefault().post(new MessageEvent(1008, searchEidttext.getText().toString().trim()));
            return true;
        }
        return false;
    }

    @Override
    public void getdata() {

    }

}
