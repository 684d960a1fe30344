/*
 * Hosts a two-page withdrawal screen, with one fragment per method, switched through a sliding tab
 * strip bound to a view pager. Each time the screen resumes, it requests the current user's money
 * figure. It then posts the result on the activity's Rx bus under the getMoneny key, so any page
 * listening on that key can refresh after the user returns from elsewhere.
 */
package com.brilanix.huayu.huayulive.activity.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.withdrawfragment.AliPay_Fragment;
import com.brilanix.huayu.huayulive.fragments.withdrawfragment.Bank_Fragment;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.FindMonenyBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAct extends AjinBaseAct {
    /**
     * Bus key for the balance result posted in onResume. Listeners must subscribe with this exact
     * string.
     */
    public static final String getMoneny = "getMoneny";
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    private List<Fragment> data=new ArrayList<>();

    private MyViewPagerAdapter myViewPagerAdapter;
    @Override
    public int LayoutRes() {
        return R.layout.activity_with_draw;
    }

    @Override
    public String setTitleStr() {
        return "提现";
    }

    @Override
    public void initView() {
        // The fragment order here must match the titles array, because the adapter pairs fragments
        // and titles by index.
        data.add(AliPay_Fragment.newInstance());
        data.add(Bank_Fragment.newInstance());
        String[] titles = {"支付宝提现", "银行卡提现"};
        myViewPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager(),data,titles);
        viewPager.setAdapter(myViewPagerAdapter);
        tabLayout.setViewPager(viewPager);
        // A limit equal to the page count (2) keeps both fragments attached while the other one is
        // shown.
        viewPager.setOffscreenPageLimit(titles.length);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the figure is fetched again after each return. It
        // dereferences getUserBean() directly, so a logged-in user must be stored. Only a
        // successful response is posted to the bus.
        FmApi.Factory.createService().addUserMoney(DaoManager.getInstance().getUserBean().getId()).compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindMonenyBean>() {
                    @Override
                    protected void onSuccess(FindMonenyBean findMonenyBean) {
                        getRxManager().post(getMoneny,findMonenyBean);
                    }

                });
    }
    }
