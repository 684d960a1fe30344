/*
 * Configures a Banner carousel and routes taps on its slides. setBanner must run first: it stores
 * the view, sizes it, sets autoplay, timing and indicator options and installs the click listener.
 * setData then hands the slide list to the banner and restarts it, and each tap reads that same
 * list again. Taps navigate with the Context from setContext, chosen by the slide's classify
 * value, and a live-room tap also fetches that room and stores it locally.
 */
package com.brilanix.huayu.huayulive.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class BannerUtils {
    private Context context;
    private List<BannerData> data;
    private Banner banner;
    public void setContext(Context context) {
        this.context = context;
    }
    public void setData(List<BannerData> data) {
        this.data = data;
        // Uses the banner stored by setBanner, so setBanner has to come first. The list kept here
        // is the one the click listener indexes into.
        banner.setImages(this.data);
        banner.start();

    }
    /**
     * Requests the live room with this id. On success, delivered on the main thread, it saves the
     * returned bean through DaoManager and does nothing else with it.
     */
    private void findProveById(long id) {
        FmApi.Factory.createService().findProveById(id)
                .compose(RxTransformer.errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveRoomBean>() {
                    @Override
                    protected void onSuccess(LiveRoomBean o) {
                        DaoManager.getInstance().savaLivingBean(o);
                    }
                });
    }
    public  void setBanner(Activity context ,Banner banner){
        this.banner=banner;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height becomes 25% of the screen height, truncated to int; a 1920-pixel screen gives
        // 480. The existing params object is changed in place.
        layoutParams.height= (int) ((double) DensityUtil.getHeight(context)*2.5/10);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerAdapter());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // Overrides the NOT_INDICATOR style set above; as the last style set before start(), the
        // circle indicator is the one applied.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("MYAJIN","----position------"+position+"---------");

                // Ignores taps at positions past the current list. For classify 1, 2 and 3 the url
                // field carries a numeric id, so a non-numeric url throws NumberFormatException
                // from the parse. Any other classify value does nothing.
                if (position < data.size()) {
                    BannerData bannerData = data.get(position);
                    Log.e("MYAJIN","----getClassify-----"+bannerData.getClassify()+"---------");
                    if(bannerData.getClassify()==0){
                        WebAct.startAct(BannerUtils.this.context,bannerData.getUrl(),bannerData.getTitle());
                    }else     if(bannerData.getClassify()==1){
                        Bundle bundle=new Bundle();
                        bundle.putLong(Config.UID, Long.parseLong(bannerData.getUrl()));
                        Utils.startIntent(BannerUtils.this.context, WenzhangActivity.class,bundle);
                    }else     if(bannerData.getClassify()==2){
                        Bundle bundle=new Bundle();
                        bundle.putInt(Config.UID, Integer.parseInt(bannerData.getUrl()));
                        Utils.startIntent(BannerUtils.this.context, AlumbActivity.class,bundle);
                    }else     if(bannerData.getClassify()==3){
                        AudienceActivity.Start(BannerUtils.this.context, Long.parseLong(bannerData.getUrl()));
                        // Runs after the audience screen is started; the fetch is asynchronous and
                        // only stores the room record.
                        findProveById(Long.parseLong(bannerData.getUrl()));
                    }
                }
            }
        });
    }
}
