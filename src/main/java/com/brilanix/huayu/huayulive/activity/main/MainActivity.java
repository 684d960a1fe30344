/*
 * Main screen of the app: five bottom tabs sit over a pager the user cannot swipe, and the round
 * middle tab launches whatever audio or live room is playing instead of showing a page. initView
 * builds the fragments and tabs, wires the navigation and registers for EventBus. It also requests
 * banners and registers an online-status observer. onResume reloads the cached user, starts
 * MediaService, checks private-chat state and may show a consent popup. EventBus messages drive
 * the round tab's animation, icon and progress from playback state held on FmAppcation, mirrored
 * on the app's floating window view. The fields mainTab and mMenu are shared by the tab builder,
 * the menu callbacks and the event handlers.
 */
package com.brilanix.huayu.huayulive.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.cloud.nos.android.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.activity.search.HotstringBean;
import com.brilanix.huayu.huayulive.activity.search.SearchSActivity;
import com.brilanix.huayu.huayulive.activity.systeminfomition.SystemActivity;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.CommonDialog;
import com.brilanix.huayu.huayulive.dialog.GuangGaoDialog;
import com.brilanix.huayu.huayulive.dialog.base1.OutExitDlg;
import com.brilanix.huayu.huayulive.eventMessage.MediaEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicFragment;
import com.brilanix.huayu.huayulive.fragments.homefragment.HomeFragment;
import com.brilanix.huayu.huayulive.fragments.livepopfragment.LiveFragment;
import com.brilanix.huayu.huayulive.fragments.mimefragment.MimeFragment;
import com.brilanix.huayu.huayulive.fragments.myworkfragment.MyworkFragment;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.mediaservier.MediaInfo;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.model.Show;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.PrensenterUtil;
import com.socks.library.KLog;
import com.tencent.bugly.beta.Beta;
import com.solvovia.ystartlibrary.adapter.MyViewPagerAdapter;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.NoTouchViewPager;
import com.solvovia.ystartlibrary.widget.custom.SpecialTab;
import com.solvovia.ystartlibrary.widget.custom.SpecialTabRound;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AjinBaseAct<MianPresenter> implements Mainconcontarct.MainWorksView, OutExitDlg.OnClick {
    /**
     * Key posted through the RxManager after a refreshed user has been saved, so screens listening
     * for it can reread the user.
     */
    public final static String MainUserInfo = "MainUserInfo";
    /**
     * Key this activity subscribes to in initView; any post under it makes getUserInfo run again.
     */
    public final static String MainGetUserInfo = "MainGetUserInfo";
    @BindView(R.id.home_viewpaper)
    NoTouchViewPager homeviewpaper;
    @BindView(R.id.tab)
    PageNavigationView tab;
    List<Fragment> fragments = new ArrayList<>();
    NavigationController navigationController;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long firstTime = 0;
    private OutExitDlg dlg;
    private LinearLayout linearLayout;
    /**
     * The round middle tab, assigned in newRoundItem; every event handler below drives its
     * animation, icon and progress through this field.
     */
    public SpecialTabRound mainTab;
    HomeFragment homeFragment;
    DynamicFragment dynamicFragment;
    LiveFragment liveFragment;
    MyworkFragment myworkFragment;
    MimeFragment mimeFragment;
    Intent intent;
    CommonDialog commonDialog;
    /**
     * Assigned in onCreateOptionsMenu; the tab listener and event 1040 toggle its items directly,
     * so they rely on the menu having been created.
     */
    Menu mMenu;
    private int flag;
    /**
     * Kept so onDestroy can unregister the same instance that setOut registered.
     */
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    public void initView() {
        linearLayout = findViewById(R.id.ll_change);
        setEnabledNavigation(false);
        setmToolBarBackColor(R.color.white);
        EventBus.getDefault().register(this);
        guangGaoDialog = new GuangGaoDialog(this);
        homeFragment = HomeFragment.newInstance();
        dynamicFragment = DynamicFragment.newInstance();
        liveFragment = LiveFragment.newInstance();
        myworkFragment = MyworkFragment.newInstance();
        mimeFragment = MimeFragment.newInstance();
        // List order must match the order tabs are added below, because setupWithViewPager pairs
        // tabs and pages by index; page 2 exists but its tab bounces back, see the listener.
        fragments.add(homeFragment);
        fragments.add(dynamicFragment);
        fragments.add(liveFragment);
        fragments.add(myworkFragment);
        fragments.add(mimeFragment);
        navigationController = tab.custom()
                .addItem(newItem(R.mipmap.shouye_1, R.mipmap.shouye, "首页"))
                .addItem(newItem(R.mipmap.dongtai_1, R.mipmap.dongtai, "动态"))
                .addItem(newRoundItem(R.mipmap.logo, R.mipmap.logo, ""))
                .addItem(newItem(R.mipmap.woshuo_1, R.mipmap.woshuo, "开播"))
                .addItem(newItem(R.mipmap.wode_1, R.mipmap.wode, "我的"))
                .build();
        homeviewpaper.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));
        navigationController.setupWithViewPager(homeviewpaper);
        // A limit equal to the fragment count (5) keeps every page alive, so switching tabs does
        // not recreate them.
        homeviewpaper.setOffscreenPageLimit(fragments.size());
        setNavLister(navigationController);
        setSeracheditText(false);
        setallGone();
        setlister();
        // Any later post of MainGetUserInfo reloads the user from the server.
        getRxManager().add(MainGetUserInfo, o -> getUserInfo());
        tab.setBackgroundColor(getResources().getColor(R.color.transparent));
        Beta.checkUpgrade(false, false);
        mPresenter.getbanner(4);
        setOut();
        dlg = new OutExitDlg(this, this);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected MianPresenter bindPresenter() {
        return new MianPresenter(this);
    }

    @Override
    public void searchsucrss(List<HotstringBean> list) {

    }

    @Override
    public String setTitleStr() {
        return null;
    }


    /**
     * Does nothing unless a cached user exists and isLogin is true. On success the server copy
     * replaces the cached one, but type, login name and password are carried over from the local
     * record, and fansNum is carried over only when passwordStatus equals 1.
     */
    private void getUserInfo() {
        UserBean olduserBean = DaoManager.getInstance().getUserBean();
        if (olduserBean != null && isLogin()) {
            FmApi.Factory.createService().findDetailById(olduserBean.getId())
                    .compose(RxTransformer.errorHandle()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UserBean>() {
                        @Override
                        protected void onSuccess(UserBean bean) {
                            bean.setType(olduserBean.getType());
                            bean.setLoginname(olduserBean.getLoginname());
                            bean.setLoginpass(olduserBean.getLoginpass());
                            if (olduserBean.getPasswordStatus() == 1) {
                                bean.setFansNum(olduserBean.getFansNum());
                            }
                            // The record is saved before posting, so listeners of MainUserInfo
                            // read the fresh bean.
                            DaoManager.getInstance().saveUserBean(bean);
                            getRxManager().post(MainUserInfo);
                            getRxManager().post(MainUserInfo);
                        }
                    });
        }
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen: reloads the user, starts MediaService again, asks
        // the presenter for private-chat status when logged in, then may ask the server whether to
        // show the consent popup.
        super.onResume();
        KLog.i("onResumeeeeeeeeeeeeeeeeee");
        getUserInfo();
        intent = new Intent(mActivity, MediaService.class);
        startService(intent);
        if (isLogin()) {
            mPresenter.getPrivataChatStauts(mActivity, DaoManager.getInstance().getUserBean().getId());
        }
        // Once the user accepts, ISCHECK becomes true and this whole request is skipped on later
        // resumes.
        if (!GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISCHECK, false)) {
            FmApi.Factory.createService().checkPopup()
                    .compose(RxTransformer.errorHandle()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Show>() {
                        @Override
                        protected void onSuccess(Show show) {
                            LogUtil.e("userBean", show.isShow() + "");
                            // Only a value of 1 shows the dialog; any other value leaves it
                            // unshown.
                            if (show.isShow() == 1) {
                                // The dialog is built and shown while the field is unset.
                                // Declining clears the field, so a later resume shows it again.
                                if (commonDialog == null) {
                                    commonDialog = new CommonDialog(mActivity);

                                    commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            // Accepting stores the flag and hides the dialog but
                                            // keeps the field set, so the null check prevents a
                                            // second instance during this activity's life.
                                            GeneralPreferencesUtils.setSharedPreference(mActivity, Config.ISCHECK, true);
                                            commonDialog.hide();


                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            // Declining sends the user to the home screen instead
                                            // of finishing this activity.
                                            Intent intent = new Intent(Intent.ACTION_MAIN);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addCategory(Intent.CATEGORY_HOME);
                                            startActivity(intent);
                                            commonDialog.dismiss();
                                            commonDialog = null;


                                        }

                                        @Override
                                        public void onYinsi() {
                                            WebAct.startAct(mActivity, "http://agreements.example/admin/assets/agreement/yszc.html", "隐私协议");

                                        }

                                        @Override
                                        public void onFuwu() {
                                            WebAct.startAct(mActivity, "http://agreements.example/admin/assets/agreement/about.html", "服务协议");
                                        }
                                    }).show();
                                    // Returning true consumes every key, back included, so the
                                    // dialog closes only through its buttons.
                                    commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            return true;
                                        }
                                    });
                                }
                            }
                        }
                    });
        }
    }

    private void setlister() {
        // The search field comes from the base class; tapping it opens the search screen.
        seracheditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startIntent(mActivity, SearchSActivity.class);
            }
        });
    }

    public void setNavLister(NavigationController navigationController) {
        // Each tab switch restyles the shared toolbar and toggles the two menu items through
        // mMenu.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                switch (index) {
                    case 0:
                        setSeracheditText(false);
                        setallGone();
                        setmToolBarBackColor(R.color.white);
                        mMenu.findItem(R.id.xiaoxi_icon).setVisible(true);
                        mMenu.findItem(R.id.search_icon).setVisible(false);

                        break;
                    case 1:
                        setmToolbarTitle("动态");
                        mToolBar.setLogo(null);
                        setmToolBarBackColor(R.color.default_layout_color);
                        mMenu.findItem(R.id.xiaoxi_icon).setVisible(false);
                        mMenu.findItem(R.id.search_icon).setVisible(true);
                        break;
                    case 2://播放音品的地方
                        // Selecting the round tab at once reselects the previous tab, so the pager
                        // never stays on page 2 and the tab acts only as a launcher.
                        navigationController.setSelect(old);
                        // Status -1 gives a toast; 3 or 4 opens AudienceActivity with the stored
                        // AudiceBean id; any other status opens PlayVoiceActivity when a
                        // YinPinBean is stored, otherwise the same toast.
                        if (FmAppcation.getInstance().getPlayStatus() == -1) {
                            KLog.i("FmAppcation.getInstance().getPlayStatus() :" + FmAppcation.getInstance().getPlayStatus());
                            ToastUtil.ToastCommel(mActivity, "没有正在播放的作品");
                        } else if (FmAppcation.getInstance().getPlayStatus() == 3 || FmAppcation.getInstance().getPlayStatus() == 4) {
                            KLog.i("e:" + FmAppcation.getInstance().getAudiceBean().getRoomId());
                            AudienceActivity.Start(mActivity, FmAppcation.getInstance().getAudiceBean().getId());
                        } else {
                            if (FmAppcation.getInstance().getYinPinBean() != null) {
                                PlayVoiceActivity.start(mActivity, FmAppcation.getInstance().getYinPinBean().getId(),
                                        FmAppcation.getInstance().getYinPinBean().getAlbumId(),
                                        FmAppcation.getInstance().getYinPinBean().getAlbumUrl());
                            } else {
                                KLog.i("FmAppcation.getIn2222stance().getPlayStatus() :" + FmAppcation.getInstance().getPlayStatus());
                                ToastUtil.ToastCommel(mActivity, "没有正在播放的作品");
                            }
                        }
                        break;
                    case 3:
                        setmToolbarTitle1("开播");
                        mToolBar.setLogo(null);
                        setmToolBarBackColor(R.color.default_layout_color);
                        // Each lookup is wrapped on its own, so a NullPointerException on one item
                        // does not stop the other from being hidden.
                        try {
                            mMenu.findItem(R.id.xiaoxi_icon).setVisible(false);
                        } catch (NullPointerException e) {

                        }
                        try {
                            mMenu.findItem(R.id.search_icon).setVisible(false);
                        } catch (NullPointerException e) {

                        }
                        break;
                    case 4:
                        // The last tab hides toolbar elements but leaves the menu items as they
                        // were.
                        setallGone();
                        break;
                }

            }

            @Override
            public void onRepeat(int index) {

            }
        });

    }


    @Subscribe
    public void onMessage(MessageEvent event) {
        switch (event.message) {
            case 1045:
                mainTab.reset();
                FmAppcation.getWindowView().setProgress(0);
                break;

            case 1046:
            case 1047:
                mainTab.reset();
                break;
            case 1064:
                KLog.a("stopdddddddddddd");
                mainTab.stopanimation();
                break;
            case 1062://音频
                // 1062 and 1063 share the icon logic: the album cover URL from YinPinBean, or the
                // logo when the bean is null or its URL empty. They differ only in starting or
                // stopping the animation.
                mainTab.startAnnimator();
                if (FmAppcation.getInstance().getYinPinBean() != null) {
                    YinPinBean yinPinBean = FmAppcation.getInstance().getYinPinBean();
                    if (TextUtils.isEmpty(yinPinBean.getAlbumUrl())) {
                        mainTab.setmIcon(R.mipmap.logo);
                        FmAppcation.getWindowView().setmIcon(R.mipmap.logo);
                    } else {
                        mainTab.setmIcon(yinPinBean.getAlbumUrl());
                        FmAppcation.getWindowView().setmIcon(yinPinBean.getAlbumUrl());
                    }
                } else {
                    FmAppcation.getWindowView().setmIcon(R.mipmap.logo);
                    mainTab.setmIcon(R.mipmap.logo);
                }
                break;
            case 1063://音频
                mainTab.stopanimation();
                if (FmAppcation.getInstance().getYinPinBean() != null) {
                    YinPinBean yinPinBean = FmAppcation.getInstance().getYinPinBean();
                    if (TextUtils.isEmpty(yinPinBean.getAlbumUrl())) {
                        mainTab.setmIcon(R.mipmap.logo);
                        FmAppcation.getWindowView().setmIcon(R.mipmap.logo);
                    } else {
                        mainTab.setmIcon(yinPinBean.getAlbumUrl());
                        FmAppcation.getWindowView().setmIcon(yinPinBean.getAlbumUrl());
                    }
                } else {
                    FmAppcation.getWindowView().setmIcon(R.mipmap.logo);
                    mainTab.setmIcon(R.mipmap.logo);
                }
                break;
            case 1068:
                mainTab.reset();
                break;
            case 1069:
                mainTab.reset();
                break;
            case 1048:
                mainTab.stopanimation();
                break;
            case 1049:
                mainTab.resumeanimation();
                break;

            case 1065:
                KLog.a("startweorewrwer");
                // 1065 and 1050 take the icon from the AudiceBean user URL instead, and 1050
                // resets the tab first. Without a URL the window gets the logo via setImg, while a
                // URL goes through setmIcon.
                mainTab.startAnnimator();
                if (FmAppcation.getInstance().getAudiceBean() != null) {
                    KLog.i("is not null");
                    AudiceBean audiceBean = FmAppcation.getInstance().getAudiceBean();
                    if (TextUtils.isEmpty(audiceBean.getUserUrl())) {
                        mainTab.setmIcon(R.mipmap.logo);
                        FmAppcation.getWindowView().setImg(R.mipmap.logo);
                    } else {
                        mainTab.setmIcon(audiceBean.getUserUrl());
                        FmAppcation.getWindowView().setmIcon(audiceBean.getUserUrl());
                    }
                } else {
                    FmAppcation.getWindowView().setImg(R.mipmap.logo);
                    mainTab.setmIcon(R.mipmap.logo);

                }
                break;
            case 1050:
                mainTab.reset();
                mainTab.startAnnimator();
                if (FmAppcation.getInstance().getAudiceBean() != null) {
                    AudiceBean audiceBean = FmAppcation.getInstance().getAudiceBean();

                    if (TextUtils.isEmpty(audiceBean.getUserUrl())) {
                        mainTab.setmIcon(R.mipmap.logo);
                        FmAppcation.getWindowView().setImg(R.mipmap.logo);
                    } else {
                        mainTab.setmIcon(audiceBean.getUserUrl());
                        FmAppcation.getWindowView().setmIcon(audiceBean.getUserUrl());
                    }
                } else {
                    FmAppcation.getWindowView().setImg(R.mipmap.logo);
                    mainTab.setmIcon(R.mipmap.logo);
                }
                break;
            case 1040:
                // Moves the bottom selection to tab 3, then clears the logo, changes the toolbar
                // colour and hides both menu items.
                navigationController.setSelect(3);
                mToolBar.setLogo(null);
                setmToolBarBackColor(R.color.default_layout_color);
                mMenu.findItem(R.id.xiaoxi_icon).setVisible(false);
                mMenu.findItem(R.id.search_icon).setVisible(false);
                break;
            case 1000:
            case 1002:
            case 1003:
                // Codes 1000 to 1003 only change the toolbar colour: white for 1000, 1002 and
                // 1003, orange for 1001.
                setmToolBarBackColor(R.color.white);
                break;
            case 1001:
                setmToolBarBackColor(R.color.theme_oranger);
                break;
        }
    }

    @Subscribe
    public void onMessage(final MediaEvent event) {
        switch (event.message) {
            case 1004://更新播放进度
                Flowable.just(event.mediaInfo).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MediaInfo>() {
                    @Override
                    public void accept(MediaInfo mediaInfo) throws Exception {
                        int position;
                        // Zero duration yields 0 and avoids dividing by zero.
                        if (mediaInfo.duration == 0) {
                            position = 0;

                        } else if (PrensenterUtil.prensenterdayunum99(mediaInfo.currPostion, mediaInfo.duration)) {
                            // When the helper returns true, the position is pinned to 100 instead
                            // of being computed.
                            position = 100;
                        } else {
                            // Example: currPostion 30000 and duration 120000 give 30000*100/120000
                            // = 25. The 100L literal makes the multiplication long, so it cannot
                            // overflow int on long tracks.
                            position = (int) (mediaInfo.currPostion * 100L / mediaInfo.duration);
                        }
                        // With play status 0 and the tab not animating, a progress update restarts
                        // the animation.
                        if (FmAppcation.getInstance().getPlayStatus() == 0 && !mainTab.isplaying()) {
                            mainTab.startAnnimator();
                        }
                        mainTab.setProgress(position);
                        // The same percentage is mirrored to the app's floating window view.
                        FmAppcation.getWindowView().setProgress(position);
                    }
                });
                break;
        }
    }

    //底部没有凸出
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        // This local variable shadows the field, so plain tabs never replace the round tab stored
        // in mainTab.
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(getResources().getColor(R.color.text_gray));
        mainTab.setTextCheckedColor(getResources().getColor(R.color.theme_oranger));

        return mainTab;
    }

    /**
     * Builds the middle tab and stores it in the mainTab field. It shows the stored album cover,
     * and an empty URL or the literal string "null" resets the tab to its default look instead.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(getResources().getColor(R.color.text_gray));
        mainTab.setTextCheckedColor(getResources().getColor(R.color.theme_oranger));
        if (FmAppcation.getInstance().getYinPinBean() != null) {
            YinPinBean yinPinBean = FmAppcation.getInstance().getYinPinBean();
            if (TextUtils.isEmpty(yinPinBean.getAlbumUrl()) || TextUtils.equals("null", yinPinBean.getAlbumUrl())) {
                mainTab.reset();
            } else {
                KLog.i("yin:" + yinPinBean.getAlbumUrl());
                mainTab.setmIcon(FmAppcation.getInstance().getYinPinBean().getAlbumUrl());
            }
        } else {
            mainTab.reset();
        }
        return mainTab;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_xiaoxi, menu);
        // Stored so tab changes and events can toggle the items later.
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every time the menu is prepared it returns to the home-tab state, message icon shown and
        // search hidden, whatever tab is selected.
        menu.findItem(R.id.xiaoxi_icon).setVisible(true);
        menu.findItem(R.id.search_icon).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search_icon:
                Utils.startIntent(mActivity, SearchSActivity.class);
                break;
            case R.id.xiaoxi_icon:
                // The message item opens SystemActivity only when the ISLOGIN preference is true;
                // otherwise it shows a toast.
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false) == false) {
                    ToastUtil.showToast("未登陆");
                } else {
                    Utils.startIntent(mActivity, SystemActivity.class);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made at startup: the EventBus subscription from initView and
        // the status observer from setOut.
        EventBus.getDefault().unregister(this);
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms leave the app. Example: with firstTime 0, a press at T shows
        // the hint and stores T; a press at T+1500 gives 1500 ≤ 2000 and goes home; a press at
        // T+2500 would show the hint again.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtil.showToastCenter("再按一次退出程序");
            firstTime = secondTime;
        } else {
            // The home intent puts the app in the background rather than finishing this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    /**
     * Created in initView before the banner request is made, so getbannerSuc can use it.
     */
    private GuangGaoDialog guangGaoDialog;

    @Override
    public void getbannerSuc(List<BannerData> bannerDataList) {
        // Shows only the first banner's image; a null or empty list shows nothing.
        if (bannerDataList != null && bannerDataList.size() > 0) {
            guangGaoDialog.show(bannerDataList.get(0).getImage());
        }
    }

    @Override
    public void HasPrivateChat() {
        showPrivateChat();
    }

    @Override
    public void HasNoPrivateChat() {
        hidePrivateChat();
    }

    private void showPrivateChat() {
        // Index 4 is the last tab. Besides the badge, it posts 1073 and sets the app-wide flag so
        // other screens can read the state.
        navigationController.setHasMessage(4, true);
        EventBus.getDefault().post(new MessageEvent(1073));
        FmAppcation.getInstance().setHasPrivateChat(true);
    }

    private void hidePrivateChat() {
        KLog.i("hidePrivateChatssssssssssssssssssssssssssss");
        navigationController.setHasMessage(4, false);
        // Mirrors showPrivateChat: clears the badge, posts 1074 and sets the flag to false.
        EventBus.getDefault().post(new MessageEvent(1074));
        FmAppcation.getInstance().setHasPrivateChat(false);
    }

    private void setOut() {
        // The observer is registered with true and removed in onDestroy. Among statuses
        // that won't auto-login, only KICKOUT shows the exit dialog.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {

                if (code.wontAutoLogin()) {
                    if (code == StatusCode.KICKOUT) {
                        dlg.show();

                    }
                }

            }
        }, true);
    }

    @Override
    public void onItem(int index) {
        dlg.dismiss();
        DaoManager.getInstance().logout(mActivity);
        Utils.startIntent(mActivity, LoginActivity.class);

    }
}
