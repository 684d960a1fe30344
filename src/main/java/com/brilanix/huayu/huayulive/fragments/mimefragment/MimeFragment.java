/*
 * Builds the user's profile screen. It has a header with avatar, name, signature, membership line
 * and fan and following counts, plus a list of menu rows that each open an activity. onResume
 * rebuilds the row list from the locally stored user and the login preference, then setUserData
 * fills the header. For prove status 1, setUserData also starts a network fetch whose callback
 * later overwrites parts of the header. An EventBus subscription, registered in initView and
 * released in onDestroyView, toggles the private-message marker on the row at index 4, so the
 * order built in onResume must keep that row there. Header and row clicks open activities, and
 * logged-out users are sent to login except for the settings row.
 */
package com.brilanix.huayu.huayulive.fragments.mimefragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.attention.MyAttentionAct;
import com.brilanix.huayu.huayulive.activity.attention.MyFansAct;
import com.brilanix.huayu.huayulive.activity.blacklist.BlackListAct;
import com.brilanix.huayu.huayulive.activity.buymember.BuyMemberAct;
import com.brilanix.huayu.huayulive.activity.forgetpass.ForgetPassAct;
import com.brilanix.huayu.huayulive.activity.grade.GradeAct;
import com.brilanix.huayu.huayulive.activity.history.MyHistory;
import com.brilanix.huayu.huayulive.activity.housemanagement.HouseManageMentAct;
import com.brilanix.huayu.huayulive.activity.letter.PrivateLetterAct;
import com.brilanix.huayu.huayulive.activity.living2.base.util.TimeUtil;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.myalbum.MySendAlbumAct;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct;
import com.brilanix.huayu.huayulive.activity.myproject.MyProjectAct;
import com.brilanix.huayu.huayulive.activity.setphone.PhoneChangeAct;
import com.brilanix.huayu.huayulive.activity.setting.SettingAct;
import com.brilanix.huayu.huayulive.activity.userinfo.UserInfoAct;
import com.brilanix.huayu.huayulive.activity.wallet.hywallet.HyWalletAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.model.MineItemBean;
import com.brilanix.huayu.huayulive.model.UserInfoBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's item-click callback so taps on menu rows arrive in onItemClick below.
 */
public class MimeFragment extends AjinBaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.nickname_level)
    TextView nicknameLevel;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.vip_data)
    TextView vipData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created once in initView; onResume hands it a fresh list on every call through setNewData.
     */
    private MineHomeAdapter adapter;
    /**
     * Rebuilt from scratch on every onResume and indexed by position in onMessage, so it always
     * matches what the adapter shows.
     */
    List<MineItemBean> mineHomeData;
    Unbinder unbinder;
    @BindView(R.id.grade)
    ImageView gradeimg;
    @BindView(R.id.qestion)
    ImageView qestion;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.wodeguanzhu_num)
    TextView wodeguanzhuNum;  // 我的关注数

    @BindView(R.id.ll_islogo)
    LinearLayout llIslogo;
    /**
     * Fan and following counts from the last successful getInfo call. They stay 0 until that
     * succeeds and are sent as strings to the fans and following screens.
     */
    private int fans, fous;

    public static MimeFragment newInstance() {
        return new MimeFragment();
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_mime;
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Assigning inside the call keeps the field and the RecyclerView on the same adapter
        // instance, which onResume later fills.
        recyclerview.setAdapter(adapter = new MineHomeAdapter());
        adapter.setOnItemClickListener(this);
        // Any event sent under the "MainUserInfo" key re-runs onResume, rebuilding rows and header
        // from the stored user without a lifecycle change.
        getRxManager().add("MainUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onResume();
            }
        });
        // Needed for onMessage to receive MessageEvent posts; balanced by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);


    }

    /**
     * 获取个人信息
     */
    private void getInfo() {
        // setUserData only calls this after checking that the stored user is non-null.
        long uid = DaoManager.getInstance().getUserBean().getId();
        // The same uid goes in both arguments, so the profile requested is the user's own; results
        // are delivered on the main thread because they touch views.
        FmApi.Factory.createService().findMainForOtherPeroson1(uid, uid)
                .compose(RxTransformer.errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // These header values replace the ones setUserData set synchronously from
                        // the stored user.
                        ImageUtil.displayPic(MimeFragment.this.getContext(), bean.getUrl(), headIcon);
                        nicknameLevel.setText(bean.getUsername());
                        // A missing fan count is shown and stored as 0. Otherwise the string is
                        // parsed, so "12" sets fans to 12 for the fans screen extra.
                        if (bean.getFansNum() == null) {
                            fansNum.setText("粉丝数：0");
                            fans = 0;
                        } else {
                            fansNum.setText("粉丝数：" + bean.getFansNum());
                            fans = Integer.parseInt(bean.getFansNum());

                        }

                        wodeguanzhuNum.setText("我的关注：" + bean.getFocusNum());
                        fous = bean.getFocusNum();

                        try {
                            // An end time of 0 hides the membership line. Any other value is
                            // formatted by TimeUtil, replaces the welcome text set in setUserData
                            // and forces the grade icon to vip1. Exceptions here are swallowed,
                            // leaving the header as already set.
                            if (bean.getEndTime() != 0) {
                                System.out.println("data=" + DaoManager.getInstance().getUserBean().getEndTime());
                                vipData.setVisibility(View.VISIBLE);
                                vipData.setText("会员到期时间：" + TimeUtil.getFavoriteCollectTime(bean.getEndTime()));
                                gradeimg.setImageResource(R.mipmap.vip1);
                            } else {
                                vipData.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }


                    }
                });
    }

    /**
     * Code 1073 turns on the private-message marker of the row at index 4, and code 1074 turns it
     * off; other codes are ignored. Index 4 is the private-letter row in the order onResume
     * builds.
     */
    @Subscribe
    public void onMessage(MessageEvent message) {
        switch (message.message) {
            case 1073:
                mineHomeData.get(4).isprivateChat = true;
                adapter.notifyDataSetChanged();
                break;
            case 1074:
                KLog.i("dsafadsfadsfasdfadsfahtytytyt");
                mineHomeData.get(4).isprivateChat = false;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Runs on every return to the fragment and also whenever the "MainUserInfo" event fires.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserBean bean = DaoManager.getInstance().getUserBean();
        // A new list each time, so rows never pile up across repeated resumes.
        mineHomeData = new ArrayList<>();
        // These eight rows are added for every user. The private-letter row must stay fifth (index
        // 4) because onMessage addresses it by position.
        mineHomeData.add(AddItem(R.mipmap.huiyuan, "购买会员", BuyMemberAct.class, true));
        mineHomeData.add(AddItem(R.mipmap.qianbao, "钱包", HyWalletAct.class, true));
        mineHomeData.add(AddItem(R.mipmap.wodeyinpin, "我购买的音频", MyProjectAct.class, true));
        mineHomeData.add(AddItem(R.mipmap.zuijinliulan, "最近浏览", MyHistory.class, true));
        // The application-wide flag sets the marker's initial state; onMessage may change it until
        // the next rebuild.
        if (FmAppcation.getInstance().isHasPrivateChat()) {
            mineHomeData.add(AddItem(R.mipmap.wodesixin, "我的私信", PrivateLetterAct.class, true, true));
        } else {
            mineHomeData.add(AddItem(R.mipmap.wodesixin, "我的私信", PrivateLetterAct.class, true));
        }

        mineHomeData.add(AddItem(R.mipmap.xiugaimima, "修改密码", ForgetPassAct.class, true));

        mineHomeData.add(AddItem(R.mipmap.genggaishouji, "更改手机", PhoneChangeAct.class, true));
        mineHomeData.add(AddItem(R.mipmap.zuijinliulan, "我的收藏", MyCollectionAct.class, false, false));

        // Only a logged-in user with a stored record gets extra rows. Prove status 0 or 2 adds
        // settings alone, giving 9 rows; any other status adds house management, blacklist,
        // recordings and settings, giving 12.
        if (GeneralPreferencesUtils.getSharedPreference(getContext(), Config.ISLOGIN, false) && bean != null) {
            int aLl = bean.getProveStatus();
            if (aLl == 0 || aLl == 2) {
                mineHomeData.add(AddItem(R.mipmap.shehzi, "设置", SettingAct.class, false));
            } else {
                mineHomeData.add(AddItem(R.mipmap.fangguan, "我的房管", HouseManageMentAct.class, true));
                mineHomeData.add(AddItem(R.mipmap.wodeheimingdan, "我的黑名单", BlackListAct.class, true));
                mineHomeData.add(AddItem(R.mipmap.luyin, "我的录音", MySendAlbumAct.class, false));
                mineHomeData.add(AddItem(R.mipmap.shehzi, "设置", SettingAct.class, false));
            }
        } else {
            mineHomeData.add(AddItem(R.mipmap.shehzi, "设置", SettingAct.class, false));
        }

        // The header is filled before the adapter receives the list, and both read the same stored
        // user.
        setUserData(bean);
        adapter.setNewData(mineHomeData);
    }

    /**
     * Chooses between the logged-in header, built from the stored user, and logged-out
     * placeholders, using the same preference-and-null check as onResume.
     */
    private void setUserData(UserBean bean) {
        if (GeneralPreferencesUtils.getSharedPreference(getContext(), Config.ISLOGIN, false) && bean != null) {
            gradeimg.setVisibility(View.VISIBLE);
            qestion.setVisibility(View.VISIBLE);
            ImageUtil.displayPic(getContext(), DaoManager.getInstance().getUserBean().getUrl(), headIcon, R.mipmap.logo);
            // isLogin, from the base fragment, decides the llIslogo row separately from the
            // preference flag checked above.
            if (isLogin()) {
                llIslogo.setVisibility(View.VISIBLE);
            } else {
                llIslogo.setVisibility(View.GONE);
            }
            // Only prove status 1 triggers the remote fetch. Its callback runs later and
            // overwrites the avatar, name, counts and membership line set in this method.
            if (DaoManager.getInstance().getUserBean().getProveStatus() == 1) {
                try {
                    getInfo();
                } catch (NullPointerException e) {
                }
            }

            nicknameLevel.setText(DaoManager.getInstance().getUserBean().getUsername());
            //设置签名
            String signature = DaoManager.getInstance().getUserBean().getIntro();
            // A null intro shows a prompt to set a signature instead of an empty line.
            sign.setText(signature == null ? "请设置个人签名" : signature);


            sign.setVisibility(View.VISIBLE);
            // Placeholder that getInfo replaces with the membership end date when one exists.
            vipData.setText("欢迎使用听说");
            // Level 0 or below shows vip0, and levels 1 to 7 show vip1 to vip7; for example, level
            // 3 first matches level <= 3 and shows vip3. Above 7 no branch runs and the icon stays
            // as it was.
            int level = DaoManager.getInstance().getUserBean().getProveLevel();
            if (level <= 0) {
                gradeimg.setImageResource(R.mipmap.vip0);
            } else if (level <= 1) {
                gradeimg.setImageResource(R.mipmap.vip1);

            } else if (level <= 2) {
                gradeimg.setImageResource(R.mipmap.vip2);

            } else if (level <= 3) {
                gradeimg.setImageResource(R.mipmap.vip3);

            } else if (level <= 4) {
                gradeimg.setImageResource(R.mipmap.vip4);

            } else if (level <= 5) {
                gradeimg.setImageResource(R.mipmap.vip5);

            } else if (level <= 6) {
                gradeimg.setImageResource(R.mipmap.vip6);

            } else if (level <= 7) {
                gradeimg.setImageResource(R.mipmap.vip7);

            }


        } else {
            // The logged-out state hides the grade and question icons and the llIslogo row, so the
            // qestion click handler is only reachable with a user.
            gradeimg.setVisibility(View.GONE);
            ImageUtil.displayPic(getContext(), R.mipmap.icon_notlogo_head, headIcon, R.mipmap.logo);
            nicknameLevel.setText("点击登陆");
            sign.setText("个人签名");
            vipData.setText("登陆后同步您的数据！");
            vipData.setVisibility(View.VISIBLE);
            sign.setVisibility(View.GONE);
            qestion.setVisibility(View.GONE);
            llIslogo.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a menu row with the private-message marker off; the overload below sets the marker
     * explicitly.
     */
    private MineItemBean AddItem(int LeftResources, String title, Class aclass, boolean isshow) {
        MineItemBean bean = new MineItemBean();
        bean.LeftResources = LeftResources;
        bean.title = title;
        bean.mclass = aclass;
        bean.isShowLine = isshow;
        bean.isprivateChat = false;
        return bean;
    }


    private MineItemBean AddItem(int LeftResources, String title, Class aclass, boolean isshow, boolean isShowPrivateChat) {
        MineItemBean bean = new MineItemBean();
        bean.LeftResources = LeftResources;
        bean.title = title;
        bean.mclass = aclass;
        bean.isShowLine = isshow;
        bean.isprivateChat = isShowPrivateChat;
        return bean;
    }


    /**
     * Shared handler for the header views wired in MimeFragment_ViewBinding; the id of the tapped
     * view picks the action.
     */
    @OnClick({R.id.head_icon, R.id.qestion, R.id.fans_num, R.id.wodeguanzhu_num, R.id.person_info_lin, R.id.iv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bound to a listener but performs no action.
            case R.id.person_info_lin:

                break;
            case R.id.head_icon:
                // Logged-out users go to login; otherwise the user centre opens for the stored
                // user's id.
                if (!isLogin()) {
                    Utils.startIntent(mActivity, LoginActivity.class);

                } else {
                    UserCenterAct.startUserCenterAct(getContext(), DaoManager.getInstance().getUserBean().getId());
                }
                break;
            case R.id.qestion:   //等级
                // No login check here, because this icon is only visible in setUserData's
                // logged-in branch.
                GradeAct.openact(getContext(), DaoManager.getInstance().getUserBean().getId());
                break;
            case R.id.wodeguanzhu_num:   //查看我的关注

                if (!isLogin()) {
                    Utils.startIntent(mActivity, LoginActivity.class);
                } else {

                    Intent intent = new Intent(getContext(), MyAttentionAct.class);
                    // The following count goes out under the key "fans" as a string built from
                    // fous; it is "0" if getInfo has not succeeded.
                    intent.putExtra("fans", "" + fous);
                    getActivity().startActivity(intent);

                }
                break;
            case R.id.fans_num:  //查看我的粉丝
                if (!isLogin()) {
                    Utils.startIntent(mActivity, LoginActivity.class);
                } else {

                    Intent intent = new Intent(getContext(), MyFansAct.class);
                    intent.putExtra("fans", "" + fans);
                    getActivity().startActivity(intent);

                }
                break;
                // Opens UserInfoAct when logged in, not the activity behind the settings row.
                case R.id.iv_set:    //设置点击
               if (!isLogin()) {
                    Utils.startIntent(mActivity, LoginActivity.class);

                } else {
                   Utils.startIntent(mActivity, UserInfoAct.class);
                }
                break;
        }
    }

    /**
     * Rows with a null target class do nothing. The settings row opens even when logged out; every
     * other row requires login and otherwise redirects to the login screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineItemBean bean = (MineItemBean) adapter.getItem(position);
        if (bean.mclass != null) {
            if (bean.mclass == SettingAct.class) {
                Utils.startIntent(mActivity, bean.mclass);
                return;
            }
            if (!isLogin()) {
                Utils.startIntent(mActivity, LoginActivity.class);
            } else {
                // The recordings screen is started with ISEDT set to true; all other targets open
                // through Utils.startIntent with no extras.
                if (bean.mclass == MySendAlbumAct.class) {
                    Intent intent = new Intent(mActivity, MySendAlbumAct.class);
                    intent.putExtra("ISEDT", true);
                    startActivity(intent);
                    return;
                }
                Utils.startIntent(mActivity, bean.mclass);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register in initView, so EventBus stops calling onMessage once the view and
        // its adapter are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
