package com.brilanix.huayu.huayulive.fragments.homefragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.history.MyHistory;
import com.brilanix.huayu.huayulive.activity.main.Mainconcontarct;
import com.brilanix.huayu.huayulive.activity.main.MianPresenter;
import com.brilanix.huayu.huayulive.activity.search.HotstringBean;
import com.brilanix.huayu.huayulive.activity.search.SearchSActivity;
import com.brilanix.huayu.huayulive.activity.systeminfomition.SystemActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafilFragment;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateFragment;
import com.brilanix.huayu.huayulive.fragments.liveingfragment.LivingFragment;
import com.brilanix.huayu.huayulive.fragments.recommedFragment.RecommendFragment;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with four content tabs, a search entry showing hot terms as its hint, history and
 * message shortcuts, and an unread-message badge.
 */
public class HomeFragment extends AjinBaseFragment<MianPresenter> implements Mainconcontarct.MainWorksView {

    @Override
    public int LayoutRes() {
        return R.layout.fragment_home;
    }
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @BindView(R.id.tabrelayout)
    RelativeLayout tabrelayout;
    @BindView(R.id.hometablayout)
    SlidingTabLayout hometablayout;
    @BindView(R.id.homeviewpaper)
    ViewPager homeviewpaper;
    MyViewPagerAdapter myViewPagerAdapter;
    List<Fragment> fragments;
    String [] strings;
    @BindView(R.id.history_iv)
    ImageView historyIv;
    @BindView(R.id.searchEditText)
    TextView searchEditText;
    @BindView(R.id.seracheditLayout)
    LinearLayout seracheditLayout;

    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.message_num)
    TextView message_num;

    @Override
    public void getbannerSuc(List<BannerData> data) {
    }

    @OnClick({R.id.message_iv, R.id.searchEditText, R.id.history_iv})
    public void onClicedView(View view) {
        switch (view.getId()) {
            case R.id.searchEditText:
                Utils.startIntent(mActivity, SearchSActivity.class);
                break;
            case R.id.message_iv:
                // Messages need a login: the flag in shared preferences defaults to false, so a
                // missing flag counts as logged out.
                if(!GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN,false)){
                    ToastUtil.showToast("未登陆");
                }else{
                    Utils.startIntent(mActivity, SystemActivity.class);
                }

                break;
            case R.id.history_iv:
                Utils.startIntent(mActivity, MyHistory.class);

                break;
            default:
                break;
        }
    }

    @Override
    public void getdata() {
        super.getdata();
        ToastUtil.ToastCommel(mActivity,"dafdafdasfas");
    }

    @Override
    public void searchsucrss(List<HotstringBean> list) {
        KLog.i("searchsucrss");
        // Joins the hot terms with "|" and drops the trailing separator, e.g. ["a","b"] gives
        // "a|b|" and then "a|b".
        String str="";
        for (HotstringBean bean : list) {
            KLog.i("str:"+str);
            str=str+bean.getStr()+"|";
        }
        // An empty list leaves str empty; the guard skips substring(0, -1), which would throw, so
        // the hint is just cleared.
        if(!TextUtils.isEmpty(str)&&!TextUtils.equals("",str)){
            str=str.substring(0,str.length()-1);
        }
        KLog.i("str:"+str);
        searchEditText.setHint(str);
    }



    /**
     * The badge is refreshed on every resume, so it reflects messages read elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!GeneralPreferencesUtils.getSharedPreference(getContext(), Config.ISLOGIN,false)){
            message_num.setVisibility(View.GONE);
        }else {
            // When the login flag is set, DaoManager is expected to hold the user bean; its id
            // selects whose messages are counted.
            FmApi.Factory.createService().findMessageCountForApp(DaoManager.getInstance().getUserBean().getId())
                    .compose(RxTransformer.errorHandle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        protected void onSuccess(Integer integer) {
                            // The badge is shown only for positive counts, but its text is always
                            // updated.
                            if(integer>0){
                                message_num.setVisibility(View.VISIBLE);
                            }else {
                                message_num.setVisibility(View.GONE);
                            }
                            message_num.setText(""+integer);
                        }
                    });
        }
    }



    private void initiview(){
        fragments = new ArrayList<>();
        fragments.add(ClassicafilFragment.newInstance());
        fragments.add(RecommendFragment.newInstance());
        fragments.add(LivingFragment.newInstance());
        fragments.add(ElaborateFragment.newInstance());
        strings = new String[]{"分类","推荐","直播","精品"};
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, strings);
        homeviewpaper.setAdapter(myViewPagerAdapter);
        hometablayout.setViewPager(homeviewpaper);
        // A limit of 4 keeps all four tabs alive, so none reloads when the user swipes back to it.
        homeviewpaper.setOffscreenPageLimit(strings.length);
        // Opens on index 1, the recommend tab, rather than the first tab.
        homeviewpaper.setCurrentItem(1);
        // Requested after the pager is set up; the reply arrives in searchsucrss, which writes
        // into searchEditText.
        mPresenter.hotstr();
    }

    @Override
    protected MianPresenter bindPresenter() {
        return new MianPresenter(this);
    }

    @Override
    public void HasNoPrivateChat() {

    }

    @Override
    public void HasPrivateChat() {

    }

    @Override
    public void initView() {
        initiview();
    }
}
