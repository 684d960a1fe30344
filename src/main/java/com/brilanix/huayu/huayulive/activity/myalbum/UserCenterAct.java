/*
 * Profile page of the user whose id is in the Intent, built on BaseAlbumAct, whose list gets a
 * header holding avatar, name, intro, fans and buttons. initAdapterView builds the header, wires
 * the buttons and starts getUserInfo. The server reply fills userBean and isFocus. Follow and
 * unfollow go through AttionUtils, whose success callbacks flip isFocus and redraw the button. On
 * finish, the final follow state is posted under UserCenterBack.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.myly.MyRecordingAct;
import com.brilanix.huayu.huayulive.activity.sendprivatemsg.SendPrivateMsgAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 个人主页：头像、昵称、简介、粉丝数，关注/取消关注和私信，下面是 Ta 的专辑。
 * 别人的主页隐藏编辑和删除；自己的主页可以编辑、删除专辑。
 */
public class UserCenterAct extends BaseAlbumAct implements AttionUtils.FoucusBackInterFace {
    /**
     * 离开页面时发出最后的关注状态（Boolean），false 表示已不再关注，关注列表据此移除该行。
     */
    public static final String UserCenterBack = "UserCenterBack";
    /**
     * Intent extra keys: USERID is the profile owner's id, and TYPE is the entry source, where 1
     * means the page was opened from the fans list.
     */
    private static final String USERID = "USERID";
    private static final String TYPE = "TYPE";

    private ImageView headImg;
    private TextView nameTv;
    private TextView introTv;
    private TextView fansTv;
    private TextView focusTv;
    private TextView letterTv;
    private AttionUtils attionUtils;
    /**
     * 页面主人的资料，加载成功前为 null。
     */
    private UserBean userBean;
    private boolean isFocus;

    public static void startUserCenterAct(Context context, long userid) {
        // Type 0 means the button shows "+关注" when not following.
        startUserCenterAct1(context, userid, 0);
    }

    /**
     * type 1：从粉丝列表进入，未关注时按钮显示“回关”。
     */
    public static void startUserCenterAct1(Context context, long userid, int type) {
        Intent intent = new Intent(context, UserCenterAct.class);
        intent.putExtra(USERID, userid);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 自己的主页才显示编辑和删除。userId 是登录用户（未登录为 0），在 initView 之前已赋值。
     */
    @Override
    public boolean isShowBianji() {
        // When the login id is 0 this is false even if the Intent carries no owner id, since both
        // would default to 0.
        return userId != 0 && userId == userid();
    }

    @Override
    public long userid() {
        // Defaults to 0 when the extra is missing.
        return getIntent().getLongExtra(USERID, 0);
    }

    @Override
    public String setTitleStr() {
        return "个人主页";
    }

    @Override
    public void initAdapterView() {
        // Inflated without a parent, so layout params on the header's root element are not applied
        // from XML.
        View head = LayoutInflater.from(this).inflate(R.layout.item_usercenter_head, null);
        headImg = head.findViewById(R.id.head_img);
        nameTv = head.findViewById(R.id.username);
        introTv = head.findViewById(R.id.intro);
        fansTv = head.findViewById(R.id.fans_num);
        focusTv = head.findViewById(R.id.focus_tv);
        letterTv = head.findViewById(R.id.letter_tv);
        adapter.addHeaderView(head);
        // Run after the header fields are assigned, because it hides two of them.
        if (isShowBianji()) {
            // 自己不能关注自己、给自己写信
            focusTv.setVisibility(View.GONE);
            letterTv.setVisibility(View.GONE);
        }
        attionUtils = new AttionUtils();
        attionUtils.setOnFoucusBackInterFace(this);
        // A tap sends a request only; isFocus changes later, in AddFocusSccess or
        // cancelFocusSccess, once AttionUtils reports success.
        focusTv.setOnClickListener(v -> {
            // 资料没加载出来时不知道关注状态，不处理
            if (userBean == null) return;
            // Login is checked on every tap, not once at start, so logging in from here works on
            // return.
            if (!isLogin()) {
                Utils.startIntent(this, LoginActivity.class);
            } else if (isFocus) {
                attionUtils.cancelFocus(this, userid);
            } else {
                attionUtils.addFocus(this, userid);
            }
        });
        letterTv.setOnClickListener(v -> {
            if (!isLogin()) {
                Utils.startIntent(this, LoginActivity.class);
            } else {
                SendPrivateMsgAct.newIntent(this, userid);
            }
        });
        getUserInfo();
    }

    /**
     * 取页面主人的资料，userId 传当前登录用户，服务器据此给出关注状态。
     */
    private void getUserInfo() {
        // Both ids go to the server; the reply arrives on the main thread, so onSuccess can touch
        // the views directly.
        FmApi.Factory.createService().findMainForOtherPeroson(userid, userId)
                .compose(RxTransformer.<UserBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        userBean = bean;
                        ImageUtil.displayPic(UserCenterAct.this, bean.getUrl(), headImg, R.mipmap.logo);
                        nameTv.setText(bean.getUsername());
                        setmToolbarTitle(bean.getUsername());
                        introTv.setText(TextUtils.isEmpty(bean.getIntro()) ? "这个人很懒，什么都没留下" : bean.getIntro());
                        // A missing fan count shows as "粉丝 0".
                        fansTv.setText("粉丝 " + (bean.getFansNum() == null ? "0" : bean.getFansNum()));
                        // Any non-zero focus status counts as following; 0 means not following.
                        isFocus = bean.getFocusStatus() != 0;
                        showFocus();
                    }
                });
    }

    private void showFocus() {
        if (isFocus) {
            focusTv.setText("已关注");
        } else {
            // When not following, the label depends on where the page was opened from: type 1
            // gives "回关" and anything else gives "+关注".
            focusTv.setText(getIntent().getIntExtra(TYPE, 0) == 1 ? "回关" : "+关注");
        }
    }

    @Override
    public void AddFocusSccess() {
        // Both callbacks set the state first and then redraw, so the label always shows the latest
        // isFocus.
        isFocus = true;
        showFocus();
    }

    @Override
    public void cancelFocusSccess() {
        isFocus = false;
        showFocus();
    }

    /**
     * 点专辑：自己的进入录音管理，别人的进入专辑详情。编辑和删除由父类处理。
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.item) {
            LiteraryworksData data = (LiteraryworksData) adapter.getItem(position);
            if (isShowBianji()) {
                // The owner goes to the recordings screen in edit mode, always passing true here.
                MyRecordingAct.newIntent(this, data.getId(), data.getUrl(), true);
            } else {
                // Other users' albums open the album screen with the album id and its finish
                // status as extras.
                Bundle bundle = new Bundle();
                bundle.putInt(Config.UID, data.getId());
                bundle.putInt(Config.type, data.getFinishStatus());
                Utils.startIntent(this, AlumbActivity.class, bundle);
            }
        }
    }

    @Override
    public void finish() {
        // 别人的主页且关注状态已知时，告诉关注/粉丝列表最后的关注状态
        if (userBean != null && !isShowBianji()) {
            getRxManager().post(UserCenterBack, isFocus);
        }
        super.finish();
    }
}
