/*
 * Runs the host's side of a live broadcast: it stops the app's playback services, registers
 * observers and asks for live permissions, and once request 100 is granted it enables RTC, creates
 * a channel named by a fresh UUID and joins it with the push URL as the live address. Audience
 * requests to join the mic arrive as custom notifications (joinQueue/exitQueue) and build an
 * ordered list plus a counter that drive the badge, the mic row and the list dialog. The host acts
 * on a requester through EventBus messages that run a per-member state machine (NONE, CONNECTING,
 * CONNECTED, LEAVING) guarded by 10-second timeouts and closed by the AV callbacks
 * onUserJoined/onUserLeave. Moderation, topic, music and chat actions also come in over EventBus
 * and go to the chat room service and the presenter. Ending the live runs a fixed sequence: clear
 * the room extension, close any link, report to the server and leave the channel; the presenter's
 * finishSuc then opens the summary screen.
 */
package com.brilanix.huayu.huayulive.activity.living2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.netease.cloud.nos.android.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatLiveCompositingLayout;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.vcloud.video.effect.VideoEffect;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.bang.BangActivity;
import com.brilanix.huayu.huayulive.activity.liveing.adapter.LianMaiAdapter;
import com.brilanix.huayu.huayulive.activity.liveing.constant.LiveType;
import com.brilanix.huayu.huayulive.activity.liveing.constant.MicStateEnum;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.chat_fragment.ChatDialog;
import com.brilanix.huayu.huayulive.activity.liveing.helper.MicHelper;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionDenied;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionGranted;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionNeverAskAgain;
import com.brilanix.huayu.huayulive.activity.liveing.permission.util.MPermissionUtil;
import com.brilanix.huayu.huayulive.activity.living2.base.util.StringUtil;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang.GiftBangFragment;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang.MicListDialgFrament;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview.GiftRootLayout;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview.ShowGiftBean;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1.GuanliPopwin;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.huatidialog.HuaTiDialogFragment;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.misic.MusicFragment;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.setting.SetDialogFragment;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.texiao.TexiaoFragment;
import com.brilanix.huayu.huayulive.activity.living2.finishiActivity.LiveFinishAcitivity;
import com.brilanix.huayu.huayulive.activity.living2.helper.ChatRoomMemberCache;
import com.brilanix.huayu.huayulive.activity.living2.helper.GiftAnimation;
import com.brilanix.huayu.huayulive.activity.living2.module.ChatRoomMsgListPanel;
import com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment;
import com.brilanix.huayu.huayulive.activity.living2.presenter.LivingContarct;
import com.brilanix.huayu.huayulive.activity.living2.presenter.LivingPresenter;
import com.brilanix.huayu.huayulive.activity.living2.session.Container;
import com.brilanix.huayu.huayulive.activity.living2.ui.MessageListViewEx;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.DialogShare;
import com.brilanix.huayu.huayulive.eventMessage.IMessaeEvent;
import com.brilanix.huayu.huayulive.eventMessage.InteractionMemberMessage;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.mediaservier.LivingService;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主播直播页面
 */
public class LiveActivity extends LivePlayerBaseActivity<LivingPresenter> implements LivingContarct.LivingView {

    private static final String TAG = "LiveActivity";

    @BindView(R.id.fangjianhao)
    TextView fangjianhao;
    @BindView(R.id.zhuye)
    LinearLayout zhuye;
    @BindView(R.id.canyurenshu)
    TextView canyurenshu;
    @BindView(R.id.zaixianrenshu)
    TextView zaixianrenshu;
    @BindView(R.id.gaunzhibo)
    ImageView gaunzhibo;
    @BindView(R.id.zhubotouxiang)
    CircleImageView zhubotouxiang;
    @BindView(R.id.zhubonicheng)
    TextView zhubonicheng;
    @BindView(R.id.paihangtext)
    TextView paihangtext;
    @BindView(R.id.zhubo_paiming)
    LinearLayout zhuboPaiming;

    @BindView(R.id.chat_recyclerview)
    RecyclerView chat_recyclerview;
    RelativeLayout videoLayout;
    @BindView(R.id.live_layout)
    RelativeLayout liveLayout;
    @BindView(R.id.live_finish_layout)
    RelativeLayout liveFinishLayout;
    AVChatSurfaceViewRenderer videoRender;

    @BindView(R.id.message_list_view)
    MessageListViewEx messageListView;

    /**
     * Timeout in milliseconds (10 s) that zhubolianmai uses for userLeaveRunnable when a member is
     * still LEAVING; onUserLeave removes that runnable if the leave completes first.
     */
    private final int USER_LEAVE_OVERTIME = 10 * 1000;
    /**
     * Timeout in milliseconds (10 s) for userJoinRunnable after a link request; onUserJoined and
     * rejectConnecting remove it, so it fires only when the audience side neither joins nor
     * refuses in time.
     */
    private final int USER_JOIN_OVERTIME = 10 * 1000;

    /**
     * Set by onDisconnected and cleared only by onConnected; onCreate checks it so that no
     * permission request, and so no channel creation, starts while the network is down.
     */
    private boolean disconnected = false;
    /**
     * True from a successful channel join until doCompletelyFinish starts tearing the live down.
     */
    private boolean isStartLive = false;   // 是否已经开始直播了

    Container container;
    /**
     * True while a link request or a second link is pending (doLink, doAnotherLink); cleared on
     * join, rejection, timeout or when the pending link is closed.
     */
    private boolean isWaiting = false;
    /**
     * Set by releaseRtc before leaving the channel; joinChannel returns at once when it is set, so
     * a createRoom callback that arrives during shutdown cannot rejoin.
     */
    private boolean isDestroyRtc = false;
    /**
     * Badge count of queued requesters, kept next to interactionDataSource: joinQueue raises it
     * for each new account and every removal path lowers it. updateInteractionNumbers clamps a
     * negative value back to 0.
     */
    private int interactionCount = 0;
    /**
     * Requesters in arrival order, created in setmic; the same list object goes to
     * MicListDialgFrament and to lianMaiAdapter through setNewData, so changes here show up there
     * after a refresh.
     */
    private List<InteractionMember> interactionDataSource;

    @BindView(R.id.finish_headImage)
    ImageView finishHeadImage;
    @BindView(R.id.finish_masterName)
    TextView finishMasterName;
    @BindView(R.id.finish_Btn)
    Button finishBtn;
    @BindView(R.id.guanli)
    RelativeLayout guanli;
    @BindView(R.id.lianmaishu)
    TextView lianmaishu;
    @BindView(R.id.lianmaigunali)
    ImageView lianmaigunali;
    @BindView(R.id.lianmairel)
    LinearLayout lianmairel;
    @BindView(R.id.huati)
    TextView huati;
    @BindView(R.id.fayan)
    RelativeLayout fayan;
    @BindView(R.id.yinyue)
    RelativeLayout yinyue;
    @BindView(R.id.yinxiao)
    RelativeLayout yinxiao;
    @BindView(R.id.gift)
    RelativeLayout gift;
    @BindView(R.id.lianmai)
    RelativeLayout lianmai;
    @BindView(R.id.giftRoot)
    GiftRootLayout giftRoot;
    @BindView(R.id.giftAnimationDown)
    RelativeLayout giftAnimationViewDown;
    @BindView(R.id.giftAnimationUp)
    RelativeLayout giftAnimationViewUp;
    @BindView(R.id.lianmaizohng_bt)
    ImageView lianmaizohng_bt;
    @BindView(R.id.control_lin)
    LinearLayout contorlLin;
    @BindView(R.id.second_lin)
    LinearLayout seacondLin;
    @BindView(R.id.maikefeng)
    RelativeLayout maikefeng;
    @BindView(R.id.maikefengimg)
    ImageView maikefengimg;
    @BindView(R.id.shichang)
    TextView shichang;

    private LianMaiAdapter lianMaiAdapter;

    private DialogShare dialogShare;
    GuanliPopwin guanliPopwin;
    /**
     * Read from the stored user in initivew; used for the rank request, gift list, heartbeat,
     * finish call and share link.
     */
    private long liveId;

    private int mCurHeight;
    private int mCurWidth;
    private VideoEffect mVideoEffect;
    private Bitmap[] mWaterMaskBitmapDynamic;
    private Bitmap mWaterMaskBitmapStatic;
    private int rotation;
    /**
     * Index of the music track being mixed, -1 when none; set by event 1024, reset by 1025 and
     * handed to MusicFragment so it can mark the current track.
     */
    private int position = -1;
    private boolean mHasSetFilterType = false;
    private boolean isUninitVideoEffect = false;
    private boolean mIsmWaterMaskAdded = false;
    /**
     * Set to 2 by notifyCapturerConfigChange when the device reports event 1110.
     */
    private int mDropFramesWhenConfigChanged = 0;

    /**
     * Member the host last acted on through zhubolianmai; the timeout runnables, onUserJoined,
     * onUserLeave, rejectConnecting and doCloseInteraction all read it, so at most one link is
     * tracked at a time.
     */
    private InteractionMember currentInteractionMember;
    /**
     * Mirrors the mixing state: set by events 1024/1025 and by onAudioMixingEvent.
     */
    private boolean ismusicplaying = false;

    /**
     * Starts the host screen. EXTRA_MODE picks video or audio (parseIntent defaults to video when
     * absent) and EXTRA_HUATI carries the topic; CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance at the top of the task instead of stacking a second one.
     */
    public static void start(Context context, boolean videoLive, boolean isCreator, String huatistr) {
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_MODE", videoLive);
        intent.putExtra("EXTRA_CREATOR", isCreator);
        intent.putExtra("EXTRA_HUATI", huatistr);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_player_activity);
        // Views must be bound before settool and initivew write text into them.
        ButterKnife.bind(this);

        Intent intentService = new Intent(mActivity, MediaService.class);
        // Both playback services are stopped before capture starts so their audio does not run
        // alongside the live session.
        mActivity.stopService(intentService);

        Intent stopintent = new Intent(this, LivingService.class);
        this.stopService(stopintent);

        // Receiver, AV observer and EventBus are registered before any work that can make them
        // fire; onDestroy undoes all three.
        registerPhoneReceiver();
        registerLiveObservers(true);
        EventBus.getDefault().register(this);
        settool();
        // initivew sets roomId, pullUrl and liveId, which startPreview and createChannel need once
        // permission is granted, so it must run before requestLivePermission.
        initivew();

        // When the connection is already reported down, only a toast is shown and the live is not
        // started; the user has to open the screen again.
        if (disconnected) {
            ToastUtil.showToastCenter(mActivity.getResources().getString(R.string.net_broken));
        } else {
            requestLivePermission();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission dispatches the result to the methods annotated for request code 100 below.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Permission granted: preview setup leads to channel creation and room entry, and the rank
     * request's answer comes back through getSuc.
     */
    @OnMPermissionGranted(100)
    public void onLivePermissionGranted() {
        isPermissionGrant = true;
        KLog.a("meetinname:" + meetingName);
        startPreview();
        mPresenter.getrank(liveId);
    }

    @OnMPermissionDenied(100)
    public void onLivePermissionDenied() {
        // The live does not start; the toast lists the permissions that were refused.
        ToastUtil.showToast("您拒绝了权限" + MPermissionUtil.toString(MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS)) + "，无法开启直播");
    }

    @OnMPermissionNeverAskAgain(100)

    public void onLivePermissionDeniedAsNeverAskAgain() {
        // Builds one message naming the permanently refused permissions, plus the ones that can
        // still be asked for, if any remain.
        List<String> deniedPermissions;
        deniedPermissions = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        List<String> neverAskPermissions = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);

        StringBuilder sb = new StringBuilder();
        sb.append("无法开启直播，请到系统设置页面开启权限");
        sb.append(MPermissionUtil.toString(neverAskPermissions));
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            sb.append(",下次询问请授予权限");
            sb.append(MPermissionUtil.toString(deniedPermissions));
        }
        ToastUtil.showToast(sb.toString());
    }


    /**************************************
     * 初始化
     *******************************************/
    private void settool() {
        // The navigation click routes to onBackPressed, which asks for confirmation; the toolbar
        // is then hidden, so the close icon and the back key are the remaining ways to reach it.
        setEnabledNavigation(true);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mToolBar.setVisibility(View.GONE);

        // The header shows the signed-in host's avatar (logo as fallback), name and room number
        // prefixed with "FM".
        ImageUtil.displayPic(mActivity, DaoManager.getInstance().getUserBean().getUrl(), zhubotouxiang, R.mipmap.logo);
        zhubonicheng.setText(DaoManager.getInstance().getUserBean().getUsername());
        fangjianhao.setText("FM" + DaoManager.getInstance().getUserBean().getRoomId());
    }


    /**
     * Shows the participation count and the online count from roomInfo; called through showcount,
     * so roomInfo must already be loaded.
     */
    private void setcount() {
        canyurenshu.setText("参与:" + sendmessagecount);
        zaixianrenshu.setText("在线:" + roomInfo.getOnlineUserCount());
    }

    private void initivew() {
        dialogShare = new DialogShare(this);
        // pullUrl is filled from the user's push URL and is what joinChannel sets as the live push
        // address.
        roomId = DaoManager.getInstance().getUserBean().getRoomId();
        pullUrl = DaoManager.getInstance().getUserBean().getPushUrl();
        liveId = DaoManager.getInstance().getUserBean().getLiveId();
        setchat();
        setmic();
        // TextUtils.isEmpty covers both null and "", so either case shows the "add topic"
        // placeholder.
        if (TextUtils.equals("", huatistr) || TextUtils.isEmpty(huatistr)) {
            huati.setText("添加话题");
        } else {
            huati.setText(huatistr);
        }
    }

    private void setchat() {
        // Container is built with roomId, so setchat has to run after roomId is assigned; the
        // message panel is created once and reused.
        container = new Container(mActivity, roomId, SessionTypeEnum.ChatRoom, this);
        if (messageListPanel == null) {
            messageListPanel = new ChatRoomMsgListPanel(container, liveLayout);
        }
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a chat row opens the management popup for its sender, except for
                // messages whose remote extension marks the sender as the room creator; the
                // popup's actions return as IMessaeEvent messages handled in onMessage.
                ChatRoomMessage chatRoomMessage = (ChatRoomMessage) messageListView.getItemAtPosition(position);
                Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
                if (remoteExtension != null && remoteExtension.get(Config.type) instanceof Integer
                        && (Integer) remoteExtension.get(Config.type) == MemberType.CREATOR.getValue()) {
                    return;
                }
                guanliPopwin = new GuanliPopwin(mActivity, chatRoomMessage);
                if (guanliPopwin != null) {
                    guanliPopwin.showPopupWindow(view);
                }
            }
        });

        giftAnimation = new GiftAnimation(giftAnimationViewDown, giftAnimationViewUp);
    }

    private void setmic() {
        // The horizontal layout uses reverseLayout true, so the first requester is drawn at the
        // right end of the row.
        interactionDataSource = new ArrayList<>();
        lianMaiAdapter = new LianMaiAdapter();
        chat_recyclerview.setNestedScrollingEnabled(false);
        chat_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true));
        chat_recyclerview.setAdapter(lianMaiAdapter);
    }


    @Override
    protected LivingPresenter bindPresenter() {
        return new LivingPresenter(this);
    }

    @Override
    protected void setEnterRoomExtension(EnterChatRoomData data) {
        // The same map is used as the enter notification and as the member extension, carrying the
        // audio type, the channel name audiences need to join the same AV channel, and orientation
        // (1 for portrait, 2 otherwise).
        Map<String, Object> extension = new HashMap<>();
        //发起成员添加类型
        extension.put("type", AVChatType.AUDIO.getValue());
        //频道名字
        extension.put("meetingName", meetingName);
        extension.put("orientation", getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2);
        data.setNotifyExtension(extension);
        data.setExtension(extension);
    }


    @Override
    protected void parseIntent() {
        super.parseIntent();
        // A missing EXTRA_MODE means video.
        liveType = getIntent().getBooleanExtra("EXTRA_MODE", true) ? LiveType.VIDEO_TYPE : LiveType.AUDIO_TYPE;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it opens the exit confirmation and the screen closes only
        // after the finish flow completes.
        logoutChatRoom();
    }


    @Override
    protected void onDestroy() {
        // Teardown: stop AV observing, set play status 2, unregister the receiver and detach its
        // call-state listener, leave EventBus, and cancel both timers so their threads stop
        // posting into a destroyed activity.
        registerLiveObservers(false);
        FmAppcation.getInstance().setPlayStatus(2);
        unregisterReceiver(phoneReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneReceiver.listener, PhoneStateListener.LISTEN_NONE);
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }


    private void logoutChatRoom() {
        KLog.i("worniama", "onclick------------" + meetingName);

        // Modal confirmation that cannot be dismissed by touch or back; the negative button has no
        // listener and only closes, the positive one runs doCompletelyFinish. Text gets 100 px
        // left and right padding.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                })
                .setText(getString(R.string.finish_confirm))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        int[] padding = {100, 0, 100, 0};
                        params.padding = padding;
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doCompletelyFinish();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void doCompletelyFinish() {
        // Order matters: unmute, set the room extension type to -1, close any link while the
        // channel is still joined, report the end to the server (finishSuc answers), and only then
        // leave the channel. Posting releaseRtc with 0 delay runs it after the current message
        // finishes.
        isStartLive = false;

        AVChatManager.getInstance().setMicrophoneMute(false);
        // close interaction
        doUpdateRoomInfo();
        doCloseInteraction();
        KLog.a("worniama", "meetnam:" + meetingName);
        mPresenter.finishLive(liveId);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseRtc(true, true);
            }
        }, 0);
    }


    /**
     * Used for every create or join failure: shows the failure toast and closes the screen.
     */
    private void showLiveFinishLayout() {
        ToastUtil.showToastCenter("进入直播间失败");
        finish();
    }

    private void doUpdateRoomInfo() {
        // Writes type -1 as the room extension and sends the same map as the update notification;
        // the result is only logged.
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        Map<String, Object> extension = new HashMap<>(1);
        extension.put("type", -1);
        info.setExtension(extension);

        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, info, true, extension).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                KLog.i(TAG, "leave room, update room info success");
            }

            @Override
            public void onFailed(int code) {
                KLog.e(TAG, "leave room, update room info failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                KLog.e(TAG, "leave room, update room info onException, throwable:" + exception.getMessage());
            }
        });
    }

    private void doUpdateRoomInfo1(final String huatistr) {
        // Called from event 1038 with the topic typed by the host; the update carries the topic
        // and the current participation count together.
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        Map<String, Object> extension = new HashMap<>(2);
        extension.put("huati", huatistr);
        extension.put("canyucount", sendmessagecount);
        info.setExtension(extension);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, info, true, extension).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                KLog.i(TAG, "话题, update room info success");
                // The label and the stored topic change only after the server accepts the topic.
                LiveActivity.this.huatistr = huatistr;
                huati.setText(huatistr);
            }

            @Override
            public void onFailed(int code) {
                KLog.e(TAG, "leave room, update room info failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                KLog.e(TAG, "leave room, update room info onException, throwable:" + exception.getMessage());
            }
        });
    }

    /**
     * Unlike the topic update, the count is stored locally before the request, so the local value
     * changes even if the server update fails; the current topic is sent with it. Called from
     * addCanyuCount.
     */
    private void doUpdateRoomInfo2(int sendcountList) {
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        Map<String, Object> extension = new HashMap<>(2);
        extension.put("huati", huatistr);
        this.sendmessagecount = sendcountList;
        extension.put("canyucount", this.sendmessagecount);
        info.setExtension(extension);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, info, true, extension).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                KLog.i(TAG, "参与人数 update room info success");
            }

            @Override
            public void onFailed(int code) {
                KLog.e(TAG, "leave room, update room info failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void clearChatRoom() {
        // Drops the cached members of this room, then closes the screen.
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        finish();
    }

    /**************************************
     * 音视频
     *******************************************/

    /**
     * 设置推流地址并加入音视频频道
     */
    protected void joinChannel(String pushUrl) {
        // No-op after destroy or after releaseRtc, so late callbacks cannot start a session.
        if (isDestroyed || isDestroyRtc) {
            return;
        }

        // The audio frame filter flag must be set before joining for onAudioFrameFilter to receive
        // PCM frames, and the push URL must be set before the join for the stream to be published.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_FRAME_FILTER, true); // 接受音频PCM 数据前，需要设置此参数
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true); // 服务器端录制音频
        AVChatManager.getInstance().setSpeaker(true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, pushUrl); // 设置推流地址
        KLog.a("meeting:" + meetingName);
        MicHelper.getInstance().joinChannel(meetingName, false, new MicHelper.ChannelCallback() {

            @Override
            public void onJoinChannelSuccess() {
                // After a successful join the host broadcasts a broken-mic message with a null
                // account and empties the chat room queue, so links or requests left from an
                // earlier session are dropped.
                isStartLive = true;
                MicHelper.getInstance().sendBrokeMicMsg(roomId, null); // 重新进入直播间，向所有观众发送断开自己的连麦。

                // 清空连麦队列
                dropQueue();
            }

            @Override
            public void onJoinChannelFailed() {
                // Join failure closes the screen through the failure toast.
                showLiveFinishLayout();
            }
        });
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // Each updateUI call also starts the on-air clock.
        livetime();
    }

    /**
     * Elapsed live time in milliseconds, advanced only on the Timer thread and read on the main
     * thread for display.
     */
    long shichangtime = 0;


    Timer timer;

    /**
     * The task starts at once and repeats every 1000 ms, adding 1000 each run; after three runs
     * shichangtime is 3000. The label is set through a main-thread Flowable because TimerTask runs
     * on the Timer's own thread and views may only be touched on the main thread. finishSuc later
     * reads the label text as the live duration.
     */
    private void livetime() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                shichangtime = shichangtime + 1000;
                Flowable.just(shichangtime).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        shichang.setText(CalendarUtils.getGregorianCalendarTime2(shichangtime));
                    }
                });
            }
        }, 0, 1000);
    }


    private void dropQueue() {
        // Clears the chat room queue on the server after a rejoin; the outcome is only logged.
        NIMClient.getService(ChatRoomService.class).dropQueue(roomId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                KLog.d(TAG, "drop queue success");
            }

            @Override
            public void onFailed(int code) {
                KLog.d(TAG, "drop queue failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }

    private void registerLiveObservers(boolean register) {
        // 监听直播相关状态
        AVChatManager.getInstance().observeAVChatState(this, register);
    }

    /**
     * A new UUID names the channel on every call. Code 417 is handled like success and continues
     * to join and enter the room; any other failure or exception closes the screen.
     */
    private void createChannel() {
        System.out.println("pullUrl=" + pullUrl);
        meetingName = StringUtil.get36UUID();
        AVChatManager.getInstance().createRoom(meetingName, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo channelInfo) {
                joinChannel(pullUrl);
                enterRoom();
            }

            @Override
            public void onFailed(int code) {
                Log.e("LiveActivity", "" + code);
                if (code == 417) {
                    KLog.i("wornimadf", "create room 417, enter room");
                    joinChannel(pullUrl);
                    enterRoom();
                } else {
                    showLiveFinishLayout();
                }
            }

            @Override
            public void onException(Throwable exception) {
                showLiveFinishLayout();
            }
        });
    }


    private void startPreview() {
        // RTC must be enabled before the profile and parameters are applied; parameters go in as
        // one batch (high-quality audio, live mode, role 0, compositing layout 0, howling
        // suppression) before the channel is created.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setChannelProfile(1);
        AVChatParameters parameters = new AVChatParameters();
        parameters.set(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        parameters.set(AVChatParameters.KEY_SESSION_LIVE_COMPOSITING_LAYOUT, new AVChatLiveCompositingLayout(0));
        parameters.set(AVChatParameters.KEY_AUDIO_HOWLING_SUPPRESS, true); // 啸叫抑制

        AVChatManager.getInstance().setParameters(parameters);

        AVChatManager.getInstance().setSpeaker(true);

        createChannel();
    }


    private void releaseRtc(boolean leaveChannel, boolean AllDestroy) {
        // Acts only when leaveChannel is true; isDestroyRtc is set first so any joinChannel that
        // runs afterward returns immediately.
        if (leaveChannel) {
            isDestroyRtc = true;
            KLog.a("worniama", "meeting:" + meetingName);
            MicHelper.getInstance().leaveChannel(false, false, AllDestroy, meetingName);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation or other configuration change the video effect is marked as not
        // uninitialised.
        isUninitVideoEffect = false;
    }

    @Override
    protected void onConnected() {
        // Only a prior disconnect is cleared; a connect without one is ignored.
        if (!disconnected) {
            return;
        }
        KLog.i(TAG, "live on connected");
        disconnected = false;
    }

    @Override
    protected void onDisconnected() {
        // Marks the connection lost so onCreate, if it runs, skips starting the live.
        ToastUtil.ToastCommel(mActivity, "网络断开");
        KLog.i(TAG, "live on disconnected");
        disconnected = true;
    }


    /**
     * ***************************** 连麦者列表 ****************************
     */

    private void showInteractionLayout() {
        switchInteractionUI();
    }


    @Override
    protected void joinQueue(CustomNotification customNotification, JSONObject jsonObj) {
        // A requester already in the list is not added twice: the entry only gets its AV type
        // updated when "style" is present, and the count stays the same. A new account raises the
        // count, is appended and refreshes the badge, and event 1035 is posted. Two requests from
        // one account leave size 1 and count 1.
        KLog.i("joinQueue");
        for (InteractionMember member : interactionDataSource) {
            if (member.getAccount().equals(customNotification.getFromAccount())) {
                if (!jsonObj.containsKey("style")) {
                    return;
                }

                member.setAvChatType(AVChatType.typeOfValue(jsonObj.getIntValue("style")));
                return;
            }
        }
        interactionCount++;
        saveToLocalInteractionList(customNotification.getFromAccount(), jsonObj);
        updateQueueUI();
        EventBus.getDefault().post(new MessageEvent(1035));
    }

    /**
     * 本地连麦观众列表, 连麦者列表有序
     */
    private void saveToLocalInteractionList(String account, JSONObject jsonExt) {
        // Expects an "info" object with "nick" and "avatar" plus an integer "style"; appending
        // keeps the list in arrival order.
        JSONObject jsonInfo = (JSONObject) jsonExt.get("info");
        String nickName = jsonInfo.getString("nick");
        String avatar = jsonInfo.getString("avatar");

        AVChatType avChatType = AVChatType.typeOfValue(jsonExt.getIntValue("style"));

        if (!TextUtils.isEmpty(account)) {
            interactionDataSource.add(new InteractionMember(account, nickName, avatar, avChatType));
            KLog.i("连麦人数:" + interactionDataSource.size());

        }
    }

    /**
     * 刷新连麦人数
     */
    private void updateInteractionNumbers() {
        // Zero or below resets the count to 0, shows the management icon and hides the number; a
        // positive count does the reverse. The text is written in both cases.
        KLog.a("updateInteractionNumbers:" + interactionCount);
        if (interactionCount <= 0) {
            interactionCount = 0;
            lianmaigunali.setVisibility(View.VISIBLE);
            lianmaishu.setVisibility(View.GONE);
        } else {
            lianmaigunali.setVisibility(View.GONE);
            lianmaishu.setVisibility(View.VISIBLE);
        }
        lianmaishu.setText(interactionCount + "");
    }

    /**
     * 连麦列表中刷动画
     */
    private void switchInteractionUI() {
        // An empty list hides the mic row; otherwise the row is shown and the adapter refreshed.
        if (interactionDataSource.size() <= 0) {
            //微动画消失
            hideLianmai();
        } else {
            //微动画出现
            showLianmia();
            lianMaiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void exitQueue(CustomNotification customNotification) {
        // The sender is removed locally and event 1034 is posted.
        cancelLinkMember(customNotification.getFromAccount());
        EventBus.getDefault().post(new MessageEvent(1034));
    }


    /**
     * 从连麦列表移除该成员并更新UI
     */
    private void cancelLinkMember(String account) {
        // Removes the account, then refreshes the badge number.
        removeCancelLinkMember(account);
        updateQueueUI();
    }

    private void removeCancelLinkMember(String account) {
        // Only the first entry with a matching account is removed, and the loop breaks right after
        // the removal so the iterator never continues over the changed list; the count drops only
        // on a match. The row is hidden when the list becomes empty.
        if (interactionDataSource == null) {
            return;
        }

        if (interactionDataSource.isEmpty()) {
            return;
        }

        for (InteractionMember member : interactionDataSource) {
            KLog.a("count :" + member.getAccount() + "mycount:" + account);
            if (member.getAccount().equals(account)) {
                interactionDataSource.remove(member);
                interactionCount--;
                break;
            }
        }

        lianMaiAdapter.notifyDataSetChanged();
        if (interactionDataSource.size() <= 0) {
            hideLianmai();
        } else {
            lianmairel.setVisibility(View.VISIBLE);
        }
    }

    private void updateQueueUI() {
        KLog.i("updateQueueUI");
        updateInteractionNumbers();
    }


    /**
     * Dispatches on the member's mic state: NONE starts a link and the 10 s join timeout;
     * CONNECTING warns and cancels the pending request; CONNECTED disconnects; LEAVING is set to
     * CONNECTING so repeated taps do not start a second link, and the 10 s leave timeout begins.
     */
    private void zhubolianmai(final InteractionMember interactionMember) {

        currentInteractionMember = interactionMember;
        KLog.i("申请人的状态麦序：" + currentInteractionMember.getMicStateEnum());

        if (currentInteractionMember == null || currentInteractionMember.getMicStateEnum() == MicStateEnum.NONE) {
            // do link
            doLink(interactionMember);
            getHandler().postDelayed(userJoinRunnable, USER_JOIN_OVERTIME);
        } else if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTING) {
            KLog.d(TAG, "link status: connecting. can't click");
            ToastUtil.showToast("正在连接...请稍等");
            doCloseInteractionView(currentInteractionMember);
        } else if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTED) {
            KLog.d(TAG, "link status: connected. do another link");  //断开连接
            doCloseInteractionView(currentInteractionMember);
        } else if (currentInteractionMember.getMicStateEnum() == MicStateEnum.LEAVING) {
            KLog.d(TAG, "link status: leaving. wait delay");
            currentInteractionMember.setMicStateEnum(MicStateEnum.CONNECTING); // ui effect: 持续点击也不会出现两次连接的提示
            getHandler().postDelayed(userLeaveRunnable, USER_LEAVE_OVERTIME);
        }
    }

    /**
     * Fires when a leave did not complete within USER_LEAVE_OVERTIME: shows a timeout toast and
     * puts the member back to LEAVING.
     */
    Runnable userLeaveRunnable = new Runnable() {
        @Override
        public void run() {
            isWaiting = false;
            ToastUtil.showToast("超时，请重新操作");
            if (currentInteractionMember != null) {
                currentInteractionMember.setMicStateEnum(MicStateEnum.LEAVING);
            }
        }
    };

    /**
     * Fires when neither onUserJoined nor rejectConnecting arrived within USER_JOIN_OVERTIME:
     * shows a timeout toast and resets the member to NONE so the host can retry.
     */
    Runnable userJoinRunnable = new Runnable() {
        @Override
        public void run() {
            isWaiting = false;
            ToastUtil.showToast("连麦超时");
            if (currentInteractionMember != null) {
                currentInteractionMember.setMicStateEnum(MicStateEnum.NONE);
            }
        }
    };

    /**
     * 发起interaction，等待对方连接(只在主播端调用)
     */
    private void doLink(final InteractionMember interactionMember) {
        // When called from zhubolianmai the argument and currentInteractionMember are the same
        // object; that member is marked CONNECTING before the link notification goes to the
        // audience.
        if (interactionMember == null) {
            return;
        }

        isWaiting = true;
        updateMemberListUI(currentInteractionMember, MicStateEnum.CONNECTING);
        MicHelper.getInstance().sendLinkNotify(roomId, interactionMember);
    }


    /**
     * 更新连麦成员的状态
     */
    private void updateMemberListUI(InteractionMember interactionMember, MicStateEnum micStateEnum) {
        // Only changes the member's state; the list is redrawn by later adapter refreshes.
        KLog.i("wwwwwwwwwwwwwwwwwwwwww", "updateMemberListUI");
        interactionMember.setMicStateEnum(micStateEnum);
    }


    /**
     * **************************** 直播&连麦 ****************************
     */


    /**
     * 关闭与该成员的连麦
     */
    protected void doCloseInteractionView(InteractionMember interactionMember) {
        // CONNECTED: tell the member to leave the mic and remove them through cancelLinkMember.
        // CONNECTING: remove the entry directly, lower the count and refresh the badge, breaking
        // right after the removal. Either way the member ends in NONE.
        if (interactionMember == null) {
            return;
        }

        if (interactionMember.getMicStateEnum() == MicStateEnum.CONNECTED) {
            // close interaction
            MicHelper.getInstance().masterBrokeMic(roomId, interactionMember.getAccount());
            cancelLinkMember(interactionMember.getAccount());
        } else if (interactionMember.getMicStateEnum() == MicStateEnum.CONNECTING) {
            isWaiting = false;
            for (InteractionMember member : interactionDataSource) {
                if (member.getAccount().equals(interactionMember.getAccount())) {
                    interactionDataSource.remove(member);
                    interactionCount--;
                    updateInteractionNumbers();
                    break;
                }
            }
        }
        interactionMember.setMicStateEnum(MicStateEnum.NONE);

    }

    /**
     * Marks the current member LEAVING and waiting, then tells them to leave the mic.
     */
    private void doAnotherLink(final InteractionMember interactionMember) {
        // 已连接状态下二次连接
        currentInteractionMember.setMicStateEnum(MicStateEnum.LEAVING);
        isWaiting = true;
        MicHelper.getInstance().masterBrokeMic(roomId, currentInteractionMember.getAccount());
    }


    @Override
    protected void showConnectionView(String account, InteractionMember interactionMember, int avChatType) {
        // Marks the host as having a mic partner and refreshes the mic row.
        isOnMic = true;
        updateOnMicName(interactionMember);
    }

    private void showLianmia() {
        lianmairel.setVisibility(View.VISIBLE);
    }

    private void hideLianmai() {
        lianmairel.setVisibility(View.GONE);
    }


    @Override
    protected void updateOnMicName(InteractionMember interactionMember) {
        // Hands the list to the adapter and shows the row; an empty list hides the row instead.
        KLog.i("updateOnMicName: size ==" + interactionDataSource.size());
        if (interactionDataSource.size() == 0 || interactionDataSource == null) {
            hideLianmai();
            return;
        }
        lianMaiAdapter.setNewData(interactionDataSource);
        showLianmia();
    }


    @Override
    protected void doCloseInteraction() {
        KLog.i("断开连麦");
        if (currentInteractionMember == null) {
            return;
        }
        if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTED) {
            // close interaction
            MicHelper.getInstance().masterBrokeMic(roomId, currentInteractionMember.getAccount());
        } else if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTING) {
            isWaiting = false;
            for (InteractionMember member : interactionDataSource) {
                if (member.getAccount().equals(currentInteractionMember.getAccount())) {
                    interactionDataSource.remove(member);
                    interactionCount--;
                    updateInteractionNumbers();
                    break;
                }
            }
        }
        currentInteractionMember.setMicStateEnum(MicStateEnum.LEAVING);
    }

    @Override
    protected void resetConnectionView() {
        // Besides the base reset, the bypass video view is hidden.
        super.resetConnectionView();
        bypassVideoRender.setVisibility(View.GONE);
    }

    @Override
    protected void updata(ChatRoomUpdateInfo updateInfo, final String roomId) {
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, updateInfo, true, null).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                closeLoading();
                ToastUtil.showToastCenter("开始直播");
                FmAppcation.getInstance().setPlayStatus(3);
                // 开始心跳
                xintiao();
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToastCenter("进入房间失败");
                closeLoading();
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showToastCenter("进入房间出错");
                closeLoading();
                finish();
            }
        });

    }


    @Override
    protected void showgift(ChatRoomMessage message) {
        // The sender account is parsed as an int for the sort number, so it must be numeric. The
        // gift is queued in giftRoot and a tip of the form "nick  赠送给主播 “giftname”x3" is broadcast
        // for a count of 3.
        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
        int userId = Integer.parseInt(message.getFromAccount());
        String username = message.getChatRoomMessageExtension().getSenderNick();
        String avatar = message.getChatRoomMessageExtension().getSenderAvatar();
        ShowGiftBean showGiftBean = new ShowGiftBean();
        showGiftBean.setGroup(giftAttachment.getCount());
        showGiftBean.setGiftImage(giftAttachment.getImg());
        showGiftBean.setGiftName(giftAttachment.getGiftname());
        showGiftBean.setSortNum(userId);
        showGiftBean.setUserName(username);
        showGiftBean.setUserAvatar(avatar);
        giftRoot.loadGift(showGiftBean);
        String bangdangText = username + "  赠送给主播 " + "“" + giftAttachment.getGiftname() + "”" + "x" + giftAttachment.getCount();
        onTextMessageSendButtonPressedWithtip(bangdangText);
    }


    @Override
    protected void showcount() {
        setcount();
    }

    @Override
    protected void rejectConnecting() {
        Toast.makeText(this, "被观众拒绝", Toast.LENGTH_SHORT).show();
        currentInteractionMember.setMicStateEnum(MicStateEnum.NONE);
        getHandler().removeCallbacks(userJoinRunnable);
        isWaiting = false;
        if (currentInteractionMember == null) {
            return;
        }
        cancelLinkMember(currentInteractionMember.getAccount());
        resetConnectionView();
    }


    /**
     * 音视频SDK监听
     */
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        // Any code other than 200 is reported with its value and closes the screen.
        KLog.d(TAG, "onJoinedChannel: " + code + "audioFile:"
                + audioFile + "videoFile:" + videoFile);

        if (code != 200) {
            Toast.makeText(this, "加入频道失败，code:" + code, Toast.LENGTH_SHORT).show();
            showLiveFinishLayout();
        }
    }


    /**
     * 连麦观众加入频道
     */

    @Override
    public void onUserJoined(String account) {
        // Ignored when no link is pending. Otherwise the member becomes CONNECTED, the join
        // timeout is cancelled, connected and member-state messages go out, the mic row refreshes
        // and event 1035 is posted.
        KLog.a("2、主播发送全局自定义消息告诉观众有人连麦拉");
        if (currentInteractionMember == null)
            return;
        currentInteractionMember.setMicStateEnum(MicStateEnum.CONNECTED);
        isWaiting = false;
        getHandler().removeCallbacks(userJoinRunnable);
        // 发送信令通知客户端连接音视频成功，开始计时
        MicHelper.getInstance().sendConnectedMicMsg(roomId, currentInteractionMember);
        // 更新聊天室用户连麦状态
        MicHelper.getInstance().updateMemberInChatRoom(roomId, currentInteractionMember);
        showConnectionView(account, currentInteractionMember, currentInteractionMember.getAvChatType().getValue());
        EventBus.getDefault().post(new MessageEvent(1035));
    }

    @Override
    public void onUserLeave(final String account, int event) {
        // Polls the leaving account out of the chat room queue; only when that succeeds is the
        // broken-mic message broadcast, the member removed and the current member reset to NONE.
        // The event post and the leave-timeout cancel below run immediately, without waiting for
        // the poll.
        NIMClient.getService(ChatRoomService.class).pollQueue(roomId, account).setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> param) {
                KLog.i("断开成功");
                // 发送全局消息，移除对端已经断开连麦的消息
                MicHelper.getInstance().sendBrokeMicMsg(roomId, account);
                cancelLinkMember(account);
                if (currentInteractionMember == null)
                    return;
                currentInteractionMember.setMicStateEnum(MicStateEnum.NONE);
            }

            @Override
            public void onFailed(int code) {
                KLog.i("取出失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        EventBus.getDefault().post(new MessageEvent(1035));
        getHandler().removeCallbacks(userLeaveRunnable);
    }


    @Override
    public void onDisconnectServer(int event) {
        KLog.i("请检查网络，重新开");
    }


    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onConnectionTypeChanged(int netType) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }


    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    /**
     * -1 means no report stored yet.
     */
    private int networkQuality = -1;

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
        // Only video lives are tracked, and only reports for the local account when it is also the
        // room creator; the latest quality is kept.
        if (liveType == LiveType.VIDEO_TYPE) {
            if (roomInfo == null || !account.equals(DemoCache.getAccount()) || !account.equals(roomInfo.getCreator())) {
                return;
            }

            if (networkQuality == -1) {
                networkQuality = quality;
            } else if (quality != networkQuality) {
                networkQuality = quality;
            }
        }
    }

    @Override
    public void onCallEstablished() {
        KLog.d(TAG, "onCallEstablished");
    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {
        // Device event 1110 raises the frame-drop counter.
        if (code == 1110) {
            notifyCapturerConfigChange();
        }
    }

    @Override
    public void onFirstVideoFrameRendered(String account) {
        KLog.d(TAG, "onFirstVideoFrameRendered, account:" + account);
        // Once a remote account's first frame is shown, the background placeholder is hidden.
        if (!account.equals(DemoCache.getAccount())) {
            livingBg.setVisibility(View.GONE);
        }

    }


    /**
     * Synchronized because device callbacks and frame handling may arrive on different threads.
     */
    protected synchronized void notifyCapturerConfigChange() {
        mDropFramesWhenConfigChanged = 2;
    }


    @Override
    public void onAudioDeviceChanged(int device) {
        KLog.i("设备发生变化：" + device);
        // Devices 0 and 2 turn the speaker on and devices 1 and 3 turn it off, each with a short
        // toast; other values change nothing.
        switch (device) {
            case 0:
            case 2:
                ToastUtil.ToastCommel(mActivity, "麦克");
                AVChatManager.getInstance().setSpeaker(true);
                break;
            case 1:
            case 3:
                ToastUtil.ToastCommel(mActivity, "耳机");
                AVChatManager.getInstance().setSpeaker(false);
                break;
        }

    }

    @Override
    public void onAudioMixingEvent(int event) {
        KLog.i("onAudioMixingEvent监听到了");
        // Event 3101 starts playback of captured audio and sets ismusicplaying; 3102 and 3104 stop
        // it and clear the flag.
        if (event == 3104) {
            ismusicplaying = false;
            AVChatManager.getInstance().stopPlayCapturedAudio();
        } else if (event == 3102) {
            LogUtil.d(TAG, "onAudioMixingEvent,i -> " + event);
            ismusicplaying = false;
            AVChatManager.getInstance().stopPlayCapturedAudio();
        } else if (event == 3101) {
            ismusicplaying = true;
            AVChatManager.getInstance().startPlayCapturedAudio();
        }
    }

    @Override
    public void onAudioMixingProgressUpdated(long current, long total) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {

    }


    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        // Every captured audio frame is accepted unchanged; this callback fires because
        // joinChannel enabled the audio frame filter.
        return true;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        // Every video frame is accepted unchanged.
        return true;
    }


    @Override
    public void onReportSpeaker(Map<String, Integer> map, int i) {

    }

    @Override
    protected void setUpdataInfo(int updataInfo) {
    }


    @Override
    public void onVideoFrameResolutionChanged(final String account, final int width, final int height, final int rotate) {

    }


    @OnClick({R.id.gaunzhibo, R.id.gift, R.id.lianmai, R.id.yinyue, R.id.yinxiao, R.id.fayan, R.id.guanli, R.id.icon_share, R.id.huati, R.id.maikefeng, R.id.lianmaizohng_bt, R.id.zhubo_paiming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaunzhibo:
                onBackPressed();
                break;
            case R.id.gift:
                GiftBangFragment.getInstance(liveId).show(getSupportFragmentManager(), "GiftBangFragment");
                break;
            case R.id.lianmaizohng_bt:
            case R.id.lianmai:
                MicListDialgFrament.getInstance(interactionDataSource).show(getSupportFragmentManager(), "MicListDialgFrament");
                break;
            case R.id.yinyue:
                MusicFragment.getInstance(position).show(getSupportFragmentManager(), "MusicFragment");
                break;
            case R.id.yinxiao:
                TexiaoFragment.getInstance().show(getSupportFragmentManager(), "TexiaoFragment");
                break;
            case R.id.guanli:
                SetDialogFragment.getInstance().show(getSupportFragmentManager(), "SetDialogFragment");
                break;
            case R.id.huati:
                HuaTiDialogFragment.getInstance().show(getSupportFragmentManager(), "HuaTiDialogFragment");
                break;
            case R.id.icon_share:
                String url = Config.ZHIBO_uRL + "liveId=" + liveId + "&userId=" + userId + "&online_nums=" + roomInfo.getOnlineUserCount() + "&partake_nums=" + sendmessagecount;
                dialogShare.show("http://web.example" + DaoManager.getInstance().getUserBean().getUrl(), url,
                        DaoManager.getInstance().getUserBean().getUsername() + "华语之声" + huatistr, getResources().getString(R.string.app_name));
                break;
            case R.id.fayan:
                ChatDialog.getInstance().show(getSupportFragmentManager(), "ChatDialog");
                break;
            case R.id.maikefeng:
                // The icon is chosen for the state after the toggle: currently muted shows the
                // microphone icon and unmutes, otherwise the mute icon is shown and the microphone
                // is muted.
                boolean ismaikefengjinyin = AVChatManager.getInstance().isMicrophoneMute();
                if (ismaikefengjinyin) {
                    ImageUtil.displayResource(mActivity, R.mipmap.maikefeng, maikefengimg);
                    ToastUtil.showToast("取消静音");
                } else {
                    ImageUtil.displayResource(mActivity, R.mipmap.jinyin, maikefengimg);
                    ToastUtil.showToast("设置静音");
                }
                AVChatManager.getInstance().setMicrophoneMute(!ismaikefengjinyin);
                break;
            case R.id.zhubo_paiming:
                Utils.startIntent(mActivity, BangActivity.class);
                break;
        }
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        // 1017 sends chat text; 1024 starts mixing a track, sets its playback volume and remembers
        // the track index; 1025 stops mixing and clears the index; 1026 starts mixing with other
        // flags and leaves the index and flag alone; 1038 updates the topic.
        switch (messageEvent.message) {
            case 1017:
                onTextMessageSendButtonPressed(messageEvent.str);
                break;
            case 1024:
                AVChatManager.getInstance().startAudioMixing(messageEvent.str, true, false, 100, 1);
                AVChatManager.getInstance().setAudioMixingPlaybackVolume(messageEvent.volum);
                position = messageEvent.count;
                ismusicplaying = true;
                break;
            case 1025:
                AVChatManager.getInstance().stopAudioMixing();
                position = -1;
                ismusicplaying = false;
                break;
            case 1026:
                AVChatManager.getInstance().startAudioMixing(messageEvent.str, false, false, 0, 1);
                break;
            case 1038:
                doUpdateRoomInfo1(messageEvent.str);
                break;
        }
    }


    @Subscribe
    public void onMessage(InteractionMemberMessage message) {
        // Both codes go through zhubolianmai, whose state machine decides whether the tap links or
        // disconnects.
        switch (message.message) {
            case 1022:
                zhubolianmai(message.getInteractionMember());
                break;
            case 1023:
                zhubolianmai(message.getInteractionMember());
                break;
        }

    }

    @Subscribe
    public void onMessage(IMessaeEvent event) {
        // isadd reports the member's current status, so the action is its opposite: true removes
        // manager rights, lifts a mute (duration 0) or removes from the blacklist. Mute lengths
        // are 300 for 1029, 600 for 1030 and 600*24*6 = 86400 for 1031. 1027 opens the sender's
        // user page with the account parsed as a long.
        switch (event.message) {
            case 1028:
                if (event.isadd) {
                    setfangguan(event, false);
                } else {
                    setfangguan(event, true);
                }
                break;
            case 1027:
                UserCenterAct.startUserCenterAct(this, Long.parseLong(event.messages.getFromAccount()));
                break;
            case 1029:
                if (event.isadd) {
                    setjinyan(event, 0);
                } else {
                    setjinyan(event, 300);
                }
                break;
            case 1030:
                if (event.isadd) {
                    setjinyan(event, 0);
                } else {
                    setjinyan(event, 600);
                }
                break;
            case 1031:
                if (event.isadd) {
                    setjinyan(event, 0);
                } else {
                    setjinyan(event, 600 * 24 * 6);
                }
                break;
            case 1032:
                if (event.isadd) {
                    KLog.i("取消");
                    setheimingdan(event, false);
                } else {
                    KLog.i("添加");
                    setheimingdan(event, true);
                }
                break;
        }
    }


    public void onTextMessageSendButtonPressed(String text) {
        // The role, level and isactor flags are attached only when the host's own member record is
        // cached with a type. The message is added to the local list right after sending, whatever
        // the send result; failure code 13004 gets its own toast text.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        String sid = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        Map<String, Object> content = new HashMap<>();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, sid);
        if (member != null && member.getMemberType() != null) {
            content.put(Config.type, member.getMemberType().getValue());
            content.put(Config.level, DaoManager.getInstance().getUserBean().getLevel());
            content.put("isactor", true);
            chatRoomMessage.setRemoteExtension(content);
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                if (code == 13004) {
                    Toast.makeText(mActivity, "用户被禁言", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "消息发送失败：code:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(mActivity, "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
        if (messageListPanel == null) {
            KLog.a("woriniam,", "null");
        } else {
            messageListPanel.onMsgSend(chatRoomMessage);
        }
    }

    public void onTextMessageSendButtonPressedWithtip(String text) {
        // Same flow as text sending but builds a tip message with the given content, uses literal
        // "type" and "level" keys, and ignores send results.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createTipMessage(roomId);
        KLog.a("message type:" + chatRoomMessage.getMsgType() + "message value:" + chatRoomMessage.getMsgType().getValue());
        chatRoomMessage.setContent(text);
        String sid = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        Map<String, Object> content = new HashMap<>();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, sid);
        if (member != null && member.getMemberType() != null) {
            content.put("type", member.getMemberType().getValue());
            content.put("level", DaoManager.getInstance().getUserBean().getLevel());
            content.put("isactor", true);
            chatRoomMessage.setRemoteExtension(content);
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        if (messageListPanel == null) {
            KLog.a("woriniam,", "null");
        } else {
            messageListPanel.onMsgSend(chatRoomMessage);
        }
    }


    /**
     * Closes the popup, then sets or clears manager rights; on success roomId and the sender
     * account are parsed as longs and the presenter call answers through addsuc.
     */
    public void setfangguan(final IMessaeEvent event, final boolean isadd) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(isadd, new MemberOption(roomId, event.messages.getFromAccount())).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                if (guanliPopwin != null && guanliPopwin.isShowing()) {
                    guanliPopwin.dismiss();
                }
                long mid = DaoManager.getInstance().getUserBean().getId();
                long rid = Long.parseLong(roomId);
                long sid = Long.parseLong(event.messages.getFromAccount());
                String sname = event.messages.getChatRoomMessageExtension().getSenderNick();
                if (isadd) {
                    mPresenter.addfang(sid, rid, mid, sname);
                } else {
                    mPresenter.removefang(sid, mid, sname, event.position);
                }
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast("失败" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * The tip label comes from time/60: 300 gives 5 and "5分钟", 600 gives 10 and "10分钟", 86400
     * gives 1440 and "24小时"; any other value gets an empty label. A time of 0 announces that the
     * mute was lifted.
     */
    public void setjinyan(final IMessaeEvent event, final int time) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        MemberOption option = new MemberOption(roomId, event.messages.getFromAccount());
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, time, option).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                String tiem = null;
                if (time / 60 == 5) {
                    tiem = "5分钟";
                }
                if (time / 60 == 10) {
                    tiem = "10分钟";
                }
                if (time / 60 == 1440) {
                    tiem = "24小时";
                }
                if (null == tiem) {
                    tiem = "";
                }
                String bangdangText;
                if (time == 0) {
                    bangdangText = event.messages.getChatRoomMessageExtension().getSenderNick() + "被主播取消禁言";
                } else {
                    bangdangText = event.messages.getChatRoomMessageExtension().getSenderNick() + "被主播禁言" + tiem;
                }
                onTextMessageSendButtonPressedWithtip(bangdangText);

            }

            @Override
            public void onFailed(int code) {
                KLog.i("失败code：" + code);

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Adds or removes the member from the permanent muted list; results are ignored.
     */
    public void setjinyan(final IMessaeEvent event, final boolean ismute) {
        final MemberOption option = new MemberOption(roomId, event.messages.getFromAccount());
        NIMClient.getService(ChatRoomService.class).markChatRoomMutedList(ismute, option).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }


    /**
     * On success the sender account and creatorId are parsed as longs; adding calls addBlacklist,
     * removing calls updBlacklist with the list position, and the presenter answers through
     * addhei.
     */
    public void setheimingdan(final IMessaeEvent event, final boolean isblack) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        MemberOption option = new MemberOption(roomId, event.messages.getFromAccount());
        NIMClient.getService(ChatRoomService.class).markChatRoomBlackList(isblack, option).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                long sessionid = Long.parseLong(event.messages.getFromAccount());//用户
                String sname = event.messages.getChatRoomMessageExtension().getSenderNick();
                KLog.i();
                if (isblack) {
                    mPresenter.addBlacklist(Long.parseLong(creatorId), sessionid, sname);
                } else {
                    int position = event.position;
                    mPresenter.updBlacklist(Long.parseLong(creatorId), sessionid, sname, position);
                }
            }

            @Override
            public void onFailed(int code) {
                KLog.i("失败：" + code);

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }


    @Override
    public void getdata() {

    }

    @Override
    public void addsuc(final int type, final String sessionid, final int position) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        String tip = null;
        if (type == 0) {
            KLog.i("添加成功");
            ToastUtil.showToastCenter("成功提升" + sessionid + "为房管");
            tip = "系统提示：" + sessionid + "被(主播)提升为房管";
        } else if (type == 1) {
            ToastUtil.showToastCenter("成功取消" + sessionid + "的房管身份");
            tip = "系统提示：" + sessionid + "被(主播)取消房管";
            EventBus.getDefault().post(new MessageEvent(1067, position));
        }
        onTextMessageSendButtonPressedWithtip(tip);
    }

    @Override
    public void addhei(int type, final String sessionid, final int position) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        String tip = null;
        switch (type) {
            case 2:
                ToastUtil.showToastCenter("添加成功");
                tip = "系统提示：" + sessionid + "被(主播)添加黑名单";
                break;
            case 3:
                ToastUtil.showToastCenter("移除成功");
                tip = "系统提示：" + sessionid + "被(主播)移除黑名单";
                EventBus.getDefault().post(new MessageEvent(1066, position));
                break;
        }
        if (!TextUtils.isEmpty(tip)) {
            onTextMessageSendButtonPressedWithtip(tip);
        }

    }

    @Override
    public void finishSuc() {
        LiveFinishAcitivity.start(mActivity, liveId, sendmessagecount, shichang.getText().toString().trim());
        finish();
    }

    @Override
    public void getSuc(int rank) {
        paihangtext.setText("主播排名:" + rank);
    }

    @Override
    protected void addCanyuCount() {
        super.addCanyuCount();
        doUpdateRoomInfo2(sendcountList.size());
    }


    /**
     * Heartbeat timer, cancelled in onDestroy.
     */
    Timer countDownTimer = null;

    private void xintiao() {
        // The first beat is sent at once and then every 60000 ms (60 s); it runs on the Timer
        // thread and calls the presenter from there.
        if (countDownTimer == null) {
            countDownTimer = new Timer();
        }
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                KLog.i("心跳");
                mPresenter.xintiao(liveId);
            }
        }, 0, 60000);
    }

    /**
     * Kept so onDestroy can unregister it and detach its call-state listener.
     */
    private PhoneReceiver phoneReceiver;

    private void registerPhoneReceiver() {
        phoneReceiver = new PhoneReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // Listens for phone state changes and outgoing calls.
        registerReceiver(phoneReceiver, filter);
    }

    public class PhoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("action" + intent.getAction());
            // Outgoing calls are only logged; any other matching broadcast registers the
            // call-state listener with TelephonyManager again, always the same listener object.
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                Log.d(TAG, "call OUT:" + intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
            } else {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

        PhoneStateListener listener = new PhoneStateListener() {

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Answering a call mutes the local audio and hanging up restores it; while the
                // phone is ringing the state is left unchanged.
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        KLog.i("挂断,取消静音");
                        AVChatManager.getInstance().muteLocalAudio(false);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        KLog.i("接听，设置静音");
                        AVChatManager.getInstance().muteLocalAudio(true);
                        break;
                }
            }
        };

    }

}
