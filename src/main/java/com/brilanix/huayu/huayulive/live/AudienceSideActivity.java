/*
 * Runs the audience side of a live room: it reads the room id from the launching intent, asks the
 * presenter for the stream and room data, and fills in the header, chat list, gift ranking and
 * mic-link bar from the answers. Entering the chat room is a chain: getPullUrl calls enterRoom,
 * setaddid hands the EnterChatRoomData to the presenter to resolve an address, and getAdressSul
 * enters with that single address and then saves roomInfo and the viewer's own member. Playback is
 * not started here; it is handed out as MessageEvent 310, and many other UI changes also arrive as
 * EventBus messages. Mic linking runs from applayMic through a permission request to a queue
 * update and a P2P notification to the creator, and the creator's answer returns in onMicLinking.
 * The flags isOnMic, isMyAlreadyApply and isAgreeToLink, the member list interactionDataSource and
 * whether videoPlayer is null are shared by all these paths, and each way out of the room passes
 * through a confirmation dialog.
 */
package com.brilanix.huayu.huayulive.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.bang.BangActivity;
import com.brilanix.huayu.huayulive.activity.liveing.AudienContract;
import com.brilanix.huayu.huayulive.activity.liveing.AudiencePresneter;
import com.brilanix.huayu.huayulive.activity.liveing.adapter.LianMaiAdapter;
import com.brilanix.huayu.huayulive.activity.liveing.constant.LiveType;
import com.brilanix.huayu.huayulive.activity.liveing.constant.MicApplyEnum;
import com.brilanix.huayu.huayulive.activity.liveing.constant.MicStateEnum;
import com.brilanix.huayu.huayulive.activity.liveing.constant.PushMicNotificationType;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.GiftBean;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.GiftDialog;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.chat_fragment.ChatDialog;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.micdialog.MicDialog;
import com.brilanix.huayu.huayulive.activity.liveing.helper.MicHelper;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionDenied;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionGranted;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionNeverAskAgain;
import com.brilanix.huayu.huayulive.activity.liveing.permission.util.MPermissionUtil;
import com.brilanix.huayu.huayulive.activity.liveing.video.NEVideoView;
import com.brilanix.huayu.huayulive.activity.liveing.video.VideoPlayer;
import com.brilanix.huayu.huayulive.activity.living2.LivePlayerBaseActivity;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang.GiftBangFragment;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoAdapter;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview.GiftRootLayout;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview.ShowGiftBean;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1.GuanliPopwin;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.micling.MicLingDialog;
import com.brilanix.huayu.huayulive.activity.living2.helper.ChatRoomMemberCache;
import com.brilanix.huayu.huayulive.activity.living2.helper.GiftAnimation;
import com.brilanix.huayu.huayulive.activity.living2.module.ChatRoomMsgListPanel;
import com.brilanix.huayu.huayulive.activity.living2.module.ConnectedAttachment;
import com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment;
import com.brilanix.huayu.huayulive.activity.living2.session.Container;
import com.brilanix.huayu.huayulive.activity.living2.ui.MessageListViewEx;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.DialogShare;
import com.brilanix.huayu.huayulive.eventMessage.GiftEvent;
import com.brilanix.huayu.huayulive.eventMessage.IMessaeEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.mediaservier.LivingService;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.brilanix.huayu.huayulive.model.LiveDataBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Presenter results (gift list, pull URL, follow state, gift ranking, room address) come back
 * through the AudienContract.AudienView methods. Room fields such as roomId, roomInfo, isOnMic,
 * meetingName, masterNick and pullUrl are inherited from LivePlayerBaseActivity, and the AVChat
 * callbacks below are overrides of its observer methods.
 */
public class AudienceSideActivity extends LivePlayerBaseActivity<AudiencePresneter> implements TextView.OnEditorActionListener, AudienContract.AudienView {

    /**
     * The same constant must appear in requestBasicPermission and in the two annotated handlers
     * below; MPermission routes a result only to handlers whose annotation value matches the
     * request code.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Set from the bean in getPullUrl; used afterwards for sending gifts, the gift ranking, the
     * share link and the participant-count request, so those actions see 0 until the pull URL has
     * arrived.
     */
    private long liveId;//直播间id

    /**
     * Read from the Config.FLAG intent extra in fetchLiveUrl, with false as the default when the
     * extra is absent.
     */
    private boolean isYY = false;

    /**
     * Static so it can be set without a reference to this activity; onResume checks it, resets it
     * to false first and then tears down the channel and room and asks again for the pull URL.
     */
    public static boolean ISREFRESH;
    /**
     * Becomes true on event 1050 and false on events 1046, 1047 and 1068; finishLive shows the
     * leave-mic confirmation only when this and isOnMic are both true.
     */
    private boolean isStartLive = false;
    /**
     * Passed as the first argument of leaveChannel when the creator leaves the channel; this file
     * never assigns it, so it stays true.
     */
    private boolean isMyVideoLink = true;

    // 频道相关标识
    private boolean isMyAlreadyApply = false;  // 我是否已经申请了连麦
    /**
     * Set in onMicLinking once the creator has accepted; the code-100 permission handlers read it
     * to choose between starting the link and applying, and to decide whether a rejection must be
     * sent back to the creator.
     */
    private boolean isAgreeToLink = false;  // 是否同意连麦
    private boolean isroommanager = false;


    //禁言等弹窗类
    GuanliPopwin guanliPopwin;
    //聊天容器类
    Container container;
    /**
     * Filled by AudienGift from the presenter; until then, or if the list is empty, the gift
     * button does nothing.
     */
    List<GiftBean> giftBeanList;
    /**
     * Created once in onCreate and reused for every share tap.
     */
    private DialogShare dialogShare;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Chooses between the follow and unfollow presenter calls; every place that changes the follow
     * button text and background also updates this flag so the two stay in step.
     */
    private boolean isFocusStatus;
    /**
     * Holds the room id read from the intent; 0 means no fetch has happened yet, which keeps
     * fetchLiveUrl from posting event 411 on the first call. onResume reuses it to refetch the
     * pull URL.
     */
    long zhibojianid = 0;
    /**
     * The subscription of the most recent gift Flowable; each gift tap replaces it, and onDestroy
     * cancels whichever one is stored at that time.
     */
    Subscription msciription;//背压
    /**
     * A value of 1 stops the chat box from opening on tap, and 1 or 10 makes event 1017 drop the
     * outgoing text.
     */
    private int type = 0;
    /**
     * The last bean seen by setui; switchVideoPlayer passes it back to initAudienceParam to
     * restart playback after a mic session, so it must be set before that path runs.
     */
    private AudiceBean mAudiceBean;

    //发送礼物次数
    int count = 0;
    int firstsend = 0;

    TextView audienceName;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.fakeListText)
    TextView fakeListText;
    @BindView(R.id.morenno)
    TextView morenno;
    /**
     * Shows the creator's remote video while this viewer is on mic; onUserJoined binds the
     * creator's stream to it, and setvalue lifts it above other media surfaces.
     */
    @BindView(R.id.videoRender)
    AVChatSurfaceViewRenderer videoRender;
    @BindView(R.id.guanzhu_bt)
    TextView guanzhuBt;
    @BindView(R.id.nick1)
    TextView nick1;
    @BindView(R.id.play_pause_bt)
    RelativeLayout play_pause_bt;
    @BindView(R.id.fangjianhao)
    TextView fangjianhao;
    @BindView(R.id.zaixiannum)
    TextView zaixiannum;
    @BindView(R.id.ranktext)
    TextView ranktext;
    @BindView(R.id.head_icon1)
    CircleImageView headIcon1;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.huati)
    TextView huati;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    /**
     * Alongside videoPlayer below, this is one of the two playback views in the layout; the code
     * in this file calls methods only on videoPlayer.
     */
    @BindView(R.id.videoView)
    NEVideoView videoView;
    /**
     * Overlay shown by showFinishLayout with a text in tiptext when the live is over, reserved,
     * not started or failed.
     */
    @BindView(R.id.finishiRel)
    RelativeLayout finishiRel;
    @BindView(R.id.tiptext)
    TextView tiptext;
    @BindView(R.id.firstLin)
    LinearLayout firstLin;
    @BindView(R.id.seacondLin)
    LinearLayout seacondLin;
    @BindView(R.id.gaunzhibo)
    ImageView gaunzhibo;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.gift_bt)
    ImageView giftBt;
    @BindView(R.id.mic_bt)
    ImageView micBt;
    @BindView(R.id.canyurenshu)
    TextView canyurenshu;
    @BindView(R.id.gengduo)
    TextView gengduo;
    @BindView(R.id.giftAnimationViewDown)
    RelativeLayout giftAnimationViewDown;
    @BindView(R.id.giftAnimationViewUp)
    RelativeLayout giftAnimationViewUp;
    /**
     * Plays the gift animations, both for gifts from others in showgift and for the viewer's own
     * gifts in sendGift.
     */
    @BindView(R.id.giftRoot)
    GiftRootLayout giftRoot;
    /**
     * Horizontal list of members currently on mic, backed by lianMaiAdapter and
     * interactionDataSource.
     */
    @BindView(R.id.lianmai_recyclerview)
    RecyclerView chatRecyclerview;
    /**
     * Container of the mic bar; shown when interactionDataSource has members or this viewer is on
     * mic, hidden when both are false.
     */
    @BindView(R.id.lianmairel)
    LinearLayout lianmairel;
    /**
     * The viewer's own on-mic control; shown when a connected message names this viewer and hidden
     * again when the link ends.
     */
    @BindView(R.id.lianmaizohng_bt)
    ImageView lianmaizohng_bt;
    @BindView(R.id.live_messageTextView)
    MessageListViewEx messageListView;
    @BindView(R.id.messageActivityBottomLayout)
    LinearLayout messageListViewLayout;
    @BindView(R.id.audienReel)
    RelativeLayout audienReel;
    /**
     * Set to null by releaseVideoPlayer when the viewer joins the mic channel; switchVideoPlayer
     * and onMicCanceling read that null as the sign that playback has to be restarted.
     */
    @BindView(R.id.videoPlayer)
    VideoPlayer videoPlayer;
    @BindView(R.id.pause_bt)
    ImageView pause_bt;
    @BindView(R.id.play_pause)
    ImageView playPause;
    @BindView(R.id.chat_EditText)
    EditText chatEditText;
    /**
     * Input bar shown on event 1010 and hidden on event 1011.
     */
    @BindView(R.id.keyborad)
    RelativeLayout keyborad;
    @BindView(R.id.zhubo_paiming)
    LinearLayout zhuboPaiming;
    /**
     * Top-gifter list; giftbangSuc shows it and hides morenno, while getbangNOMOre does the
     * opposite.
     */
    @BindView(R.id.tuhaobang)
    RecyclerView tuhaobang;

    /**
     * Shows interactionDataSource; it gets a new list through setNewData on additions and
     * notifyDataSetChanged on removals.
     */
    private LianMaiAdapter lianMaiAdapter;
    private MicApplyEnum micApplyEnum;
    /**
     * Created empty in initview and grown by updateOnMicName and shrunk by removelianma; its
     * emptiness decides whether the mic bar is hidden after a member leaves.
     */
    private List<InteractionMember> interactionDataSource;
    TuhaoAdapter tuhaoAdapter;
    /**
     * Kept only when the bean reports a non-zero rank.
     */
    private int rank;


    /**
     * The base activity calls this to create mPresenter, passing this activity as the view that
     * receives the presenter's results.
     */
    @Override
    protected AudiencePresneter bindPresenter() {
        return new AudiencePresneter(this);
    }

    /**
     * Start-up order matters: the layout and ButterKnife binding must come before initview,
     * setlister, setgiftlist and setchat because they use the bound views, and EventBus is
     * registered before the permission request so that events raised by the load that follows a
     * grant are received.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops MediaService and starts LivingService in its place while this screen is open; the
        // exit dialog's confirm button and logoutChatRoom stop LivingService again.
        stopService(new Intent(this.mActivity, MediaService.class));
        startService(new Intent(mActivity, LivingService.class));
        setContentView(R.layout.activity_audience);
        ButterKnife.bind(this);
        initview();
        setlister();
        setgiftlist();
        setchat();
        // Registers this activity as the AVChat state observer, which routes onUserJoined,
        // onUserLeave and the other AVChat callbacks here; onDestroy unregisters with false.
        registerAudienceObservers(true);
        EventBus.getDefault().register(this);
        // A grant leads to onBasicPermissionSuccess and query(), and a denial finishes the
        // activity, so nothing is loaded before the permission answer arrives.
        requestBasicPermission(); //6.0后需要动态获取权限
        // Hides the views before any data arrives; getPullUrl calls it again after the data
        // arrives.
        setallGone();


        dialogShare = new DialogShare(AudienceSideActivity.this);
        // throttleFirst lets through only the first tap in each one-second window; taps at 0.0s,
        // 0.4s and 1.2s post event 411 twice, for the first and the third tap.
        RxView.clicks(playPause)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            KLog.i("DSAFADSFAS");
            EventBus.getDefault().post(new MessageEvent(411));
        });

    }

    /**
     * Fetches the room (fetchLiveUrl also asks for the gift ranking) and the gift list; both
     * answers come back through the AudienView callbacks.
     */
    @Override
    public void getdata() {
        fetchLiveUrl();
        mPresenter.getGiftList();
    }


    /**
     * Dispatches taps by view id; most branches require the Config.ISLOGIN preference and
     * otherwise open the login dialog instead of acting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lianmaizohng_bt:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    MicLingDialog.getInstance(masterNick, masterIcon).show(getSupportFragmentManager(), "MicLingDialog");
                } else {
                    gologin();
                }
                break;
            case R.id.gaunzhibo:
                // Opens the exit dialog, which is the same one the back key opens.
                this.logoutChatRoom1();
                break;
            case R.id.finish:
                // While on mic, leaving goes through the confirmation that also leaves the mic
                // channel; otherwise the room is exited and the activity closed at once.
                if (isOnMic)
                    dismissdialog1();
                else {
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                    this.clearChatRoom();
                }
                break;
            case R.id.gift_bt:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    if (giftBeanList != null && giftBeanList.size() > 0)
                        GiftDialog.getInstance(giftBeanList).show(getSupportFragmentManager(), "GiftDialog");
                } else {
                    gologin();
                }
                break;
            case R.id.mic_bt:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    // An on-mic viewer gets the mic-ring dialog; others get MicDialog, which is
                    // told whether an application is already pending.
                    if (isOnMic)
                        MicLingDialog.getInstance(masterNick, masterIcon).show(getSupportFragmentManager(), "MicLingDialog");
                    else
                        MicDialog.getInstance(isMyAlreadyApply).show(getSupportFragmentManager(), "MicDialog");
                } else {
                    gologin();
                }
                break;
            case R.id.icon_share:
                // Builds the share link from query parameters; for example liveId 12, userId 0
                // (not logged in), 30 online and sendmessagecount 5 give Config.ZHIBO_uRL followed
                // by "liveId=12&userId=0&online_nums=30&partake_nums=5". roomInfo must already be
                // set by getAdressSul.
                String usrl = Config.ZHIBO_uRL + "liveId=" + liveId + "&userId=" + userId + "&online_nums=" + roomInfo.getOnlineUserCount() + "&partake_nums=" + sendmessagecount;
                KLog.i("usrl:" + usrl);
                // Stays null when there is no creator icon, and the share then goes ahead without
                // an image.
                String ur = null;
                if (masterIcon != null) {
                    ur = "http://web.example" + masterIcon;
                }
                // The share title joins the creator nick, a fixed app phrase and the current
                // topic.
                dialogShare.show(ur, usrl, masterNick + "华语之声" + huatistr, getResources().getString(R.string.app_name));

                break;
            case R.id.guanzhu_bt:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    long myId = DaoManager.getInstance().getUserBean().getId();
                    // roomInfo.getCreator() must hold a numeric account, or parseLong throws
                    // NumberFormatException.
                    long creatorUid = Long.parseLong(roomInfo.getCreator());
                    if (myId == creatorUid) {
                        ToastUtil.showToastCenter("自己不用关注");
                        return;
                    }
                    // The flag, not the button text, decides whether the follow or the unfollow
                    // call is made; guanzhuSuc or quxiaoguanzhuSuc then updates both.
                    if (!isFocusStatus)//关注接口
                        mPresenter.guanzhu(myId, creatorUid);
                    else
                        mPresenter.quxiaoguanzhu(creatorUid);
                } else {
                    gologin();
                }
                break;
            case R.id.chat_EditText:
                // A type of 1 ignores taps on the chat box even for logged-in viewers.
                if (type != 1) {
                    if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                        ChatDialog.getInstance().show(getSupportFragmentManager(), "ChatDialog");
                    } else {
                        gologin();
                    }
                }

                break;
            case R.id.zhubo_paiming:
                Utils.startIntent(mActivity, BangActivity.class);
                break;
            case R.id.head_icon:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    // creatorId is filled in by getPullUrl and again by getAdressSul; it must be
                    // numeric for parseLong.
                    UserCenterAct.startUserCenterAct(mActivity, Long.parseLong(creatorId));
                } else {
                    gologin();
                }
                break;
            case R.id.gengduo:

                // Opens the full gift ranking for the current liveId.
                GiftBangFragment.getInstance(liveId).show(getSupportFragmentManager(), "GiftBangFragment");

                break;
        }
    }


    /**
     * Resumes the player if one exists; when ISREFRESH was raised, it leaves the mic channel,
     * exits the chat room, drops the room's member cache and refetches the pull URL, which runs
     * getPullUrl again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null)
            videoPlayer.onActivityResume();
        if (ISREFRESH) {
            KLog.i("isFrage");
            ISREFRESH = false;
            MicHelper.getInstance().leaveChannel(false, false, true, meetingName);
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
            ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
            // A logged-out viewer has no user bean, so in that case the refetch is skipped and the
            // screen is left without a room until it is opened again.
            if (DaoManager.getInstance().getUserBean() != null)
                mPresenter.getpullurl(zhibojianid, DaoManager.getInstance().getUserBean().getId());
        }
    }

    /**
     * Resets the player and removes the AVChat and EventBus registrations before super.onDestroy,
     * so no callback reaches this activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        if (videoPlayer != null)
            videoPlayer.resetVideo();
        // 注销播放器监听器,结束视频流的输出
        registerAudienceObservers(false);
        EventBus.getDefault().unregister(this);
        // Cancelling the stored subscription stops a pending gift from reaching the presenter
        // after the screen is destroyed.
        if (msciription != null) {
            msciription.cancel();
            msciription = null;
        }

        super.onDestroy();
    }

    /**
     * Called from the confirm button of dismissdialog; it leaves the mic channel named
     * meetingName, and on success turns RTC off, clears the three mic flags, hides the own mic
     * control and restarts the stream if the player had been released.
     */
    @Override
    protected void doCloseInteraction() {
        KLog.i("doCloseInteraction主动断开连接");
        // With no meeting name there is no channel to leave, and the flags are left as they are.
        if (meetingName == null) {
            KLog.d("meeting name is null,return");
            return;
        }
        AVChatManager.getInstance().leaveRoom2(meetingName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                KLog.d("leave channel success");
                AVChatManager.getInstance().disableRtc();
                isOnMic = false;
                isMyAlreadyApply = false;
                isAgreeToLink = false;
                isshowmicbt(isOnMic);
                // The stream is restarted only when videoPlayer is null, which is the case after a
                // successful joinChannel released it.
                switchVideoPlayer();
            }

            @Override
            public void onFailed(int code) {
                KLog.e("leave channel failed, code:" + code);
                ToastUtil.showToast("断开失败，请稍后再试");
            }

            @Override
            public void onException(Throwable exception) {
                KLog.e("leave channel exception, throwable:" + exception.getMessage());
            }
        });
    }

    /**
     * The IME send action only shows a toast and consumes the event by returning true; other
     * actions return false so the default handling goes on. Text is sent through event 1017
     * instead.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId== EditorInfo.IME_ACTION_SEND){
            ToastUtil.showToast("完成");
            return true;
        }
        return false;
    }


    /**
     * Stores the list that the gift button passes to GiftDialog.
     */
    @Override
    public void AudienGift(List<GiftBean> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    /**
     * Handles the room data: it fills in the header, records the ids, enters the chat room and
     * then branches on the live status; status 1 starts playback, 2 and 0 show the finish overlay
     * with a reason, and any other value leaves the loading indicator showing.
     */
    @Override
    public void getPullUrl(AudiceBean audiceBean) {
        queryComplete();
        setallGone();
        showLoading("正在加入直播间");
        setui(audiceBean);
        liveId = audiceBean.getId();
        creatorId = String.valueOf(audiceBean.getUserId());
        // Must come after setui, because entering uses the roomId that setui has just copied from
        // the bean.
        enterRoom();//进入聊天室

        if (audiceBean.getLiveStatus() == 1) {
            KLog.i("woerwerwerewrw");
            this.initAudienceParam(audiceBean);
        } else if (audiceBean.getLiveStatus() == 2) {
            closeLoading();
            showFinishLayout("预约中");
        } else if (audiceBean.getLiveStatus() == 0) {
            closeLoading();
            showFinishLayout("主播没开播，看看其他主播");
        }
        setvalue(audiceBean);
        // The chat container is built again on every call, while the message panel is built only
        // on the first call and reused afterwards.
        container = new Container(this, roomId, SessionTypeEnum.ChatRoom, this);
        if (messageListPanel == null) {
            messageListPanel = new ChatRoomMsgListPanel(container, audienReel);
        }
        setallGone();

    }

    /**
     * Copies the bean into the inherited room fields and mAudiceBean, and sets the follow button
     * from getFocusStatus: 0 shows "+关注" clickable, any other value shows "已关注" and disables the
     * button.
     */
    private void setui(AudiceBean audiceBean) {
        this.roomId = audiceBean.getRoomId();
        this.pullUrl = audiceBean.getRtmpPullUrl();
        masterIcon = audiceBean.getUserUrl();
        masterNick = audiceBean.getUsername();
        huatistr = audiceBean.getTheme();
        mAudiceBean = audiceBean;
        if (audiceBean.getFocusStatus() == 0) {
            guanzhuBt.setText("+关注");
            guanzhuBt.setBackgroundResource(R.drawable.guanzhu_buttom);
            guanzhuBt.setClickable(true);
            isFocusStatus = false;
        } else {
            guanzhuBt.setText("已关注");
            guanzhuBt.setBackgroundResource(R.drawable.guanzhu_gray_buttom);
            guanzhuBt.setClickable(false);
            isFocusStatus = true;
        }
        // A rank of 0 is shown as not ranked, and the rank field then keeps its earlier value.
        if (audiceBean.getRank() != 0) {
            rank = audiceBean.getRank();
            ranktext.setText("主播排名:" + audiceBean.getRank());
        } else {
            ranktext.setText("主播:未上榜");
        }
        // The room number is shown with an "FM" prefix; roomId "123" is shown as "FM123".
        fangjianhao.setText("FM" + roomId);

        huati.setText(audiceBean.getTheme());
        nick.setText(masterNick);
        ImageUtil.displayPic(mActivity, masterIcon, headIcon);

    }


    /**
     * Clicks on chat rows choose between the sender's profile and the admin popup. Limited
     * viewers, tip rows and the viewer's own messages do nothing; normal, guest and anonymous
     * viewers always get the profile; a creator sender, or an admin sender clicked by an admin,
     * also gives the profile; every other case opens GuanliPopwin with the viewer's member type.
     */
    private void setchat() {
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IMMessage message1 = (IMMessage) messageListView.getItemAtPosition(position);
                ChatRoomMessage message = (ChatRoomMessage) message1;
                // Needs a logged-in user and an entry for this viewer in the member cache;
                // getAdressSul and getinfo are what store that entry.
                String s = String.valueOf(DaoManager.getInstance().getUserBean().getId());
                ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, s);
                if (chatRoomMember.getMemberType().getValue() == MemberType.LIMITED.getValue()) {
                    return;
                }
                if (message.getMsgType().getValue() == MsgTypeEnum.tip.getValue()) {
                    return;
                }
                long id1 = Long.parseLong(message1.getFromAccount());
                Map<String, Object> remoteExt = message.getRemoteExtension();
                // The sender's role comes from the message's remote extension and defaults to
                // NORMAL when the extension or the key is missing; the value must be an Integer
                // for the cast.
                int som = (remoteExt != null && remoteExt.get(Config.type) != null) ? (int) remoteExt.get(Config.type) : MemberType.NORMAL.getValue();
                if (DaoManager.getInstance().getUserBean().getId() == id1) {
                    return;
                }
                if (chatRoomMember.getMemberType().getValue() == MemberType.NORMAL.getValue() || chatRoomMember.getMemberType().getValue() == MemberType.GUEST.getValue() || chatRoomMember.getMemberType().getValue() == MemberType.ANONYMOUS.getValue()) {
                    if (DaoManager.getInstance().getUserBean().getId() == id1) {
                        return;
                    }
                    UserCenterAct.startUserCenterAct(AudienceSideActivity.this.mActivity, id1);
                    return;
                }
                if (som == MemberType.CREATOR.getValue()) {
                    UserCenterAct.startUserCenterAct(AudienceSideActivity.this.mActivity, id1);
                    return;
                }


                int value = chatRoomMember.getMemberType().getValue();
                if (som == MemberType.ADMIN.getValue()) {
                    if (value == MemberType.ADMIN.getValue()) {
                        UserCenterAct.startUserCenterAct(AudienceSideActivity.this.mActivity, id1);
                        return;
                    }
                }

                // Reached, for example, when an admin viewer taps a message from a normal member;
                // the popup gets the message, the viewer's type and the room so it can offer mute
                // and blacklist actions.
                guanliPopwin = new GuanliPopwin(AudienceSideActivity.this.mActivity, message, value, roomId);
                if (guanliPopwin != null)
                    guanliPopwin.showPopupWindow(view);


            }
        });

        giftAnimation = new GiftAnimation(giftAnimationViewDown, giftAnimationViewUp);

    }



    /**
     * Called once the presenter reports that the gift was accepted; it broadcasts and animates the
     * gift, then posts event 1041 with the price as a string.
     */
    @Override
    public void sendSuc(GiftBean bean) {
        sendGift(bean);
        EventBus.getDefault().post(new MessageEvent(1041, "" + bean.getMoney()));
    }

    /**
     * Shows the top-gifter list with the new data and hides the empty placeholder.
     */
    @Override
    public void giftbangSuc(List<TuhaoBean> tuhaoBeanList) {
        KLog.i("DAFDA");
        tuhaobang.setVisibility(View.VISIBLE);
        morenno.setVisibility(View.GONE);
        tuhaoAdapter.setNewData(tuhaoBeanList);

    }

    /**
     * Sets the same button state and flag that event 1058 sets.
     */
    @Override
    public void guanzhuSuc() {
        KLog.a("关注成功");
        guanzhuBt.setText("已关注");
        guanzhuBt.setBackgroundResource(R.drawable.guanzhu_gray_buttom);
        guanzhuBt.setClickable(false);
        isFocusStatus = true;
    }

    @Override
    public void quxiaoguanzhuSuc() {
        guanzhuBt.setText("+关注");
        guanzhuBt.setBackgroundResource(R.drawable.guanzhu_buttom);
        guanzhuBt.setClickable(true);
        isFocusStatus = false;
    }

    /**
     * Any error code opens the recharge prompt and then posts event 1010, which this activity
     * handles by showing the input bar.
     */
    @Override
    public void sendFrai(int code) {
        gochongzhi();
        EventBus.getDefault().post(new MessageEvent(1010));
    }


    /**
     * Shows the placeholder text instead of an empty ranking list.
     */
    @Override
    public void getbangNOMOre() {
        KLog.i("getbangNOMOre======");
        morenno.setVisibility(View.VISIBLE);
        tuhaobang.setVisibility(View.GONE);
    }

    /**
     * Enters the chat room in independent mode through the one address the presenter resolved. On
     * success it records roomInfo and the creator, loads the live mode, caches the viewer's own
     * member and refreshes the UI; code 13003 closes the screen with a blacklist message, while
     * other failures only show a toast.
     */
    @Override
    public void getAdressSul(String ipAdress, EnterChatRoomData data) {
        List<String> addresss = new ArrayList<>();
        addresss.add(ipAdress);
        data.setIndependentMode(new ChatRoomIndependentCallback() {
            @Override
            public List<String> getChatRoomLinkAddresses(String roomId, String secret) {
                // The same one-element list is returned for any room id and secret, so every
                // connection attempt goes to that one address.
                return addresss;
            }
        }, null, null);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                roomInfo = result.getRoomInfo();
                creatorId = roomInfo.getCreator();
                getLiveMode();//得到Livedata

                //保存自己
                ChatRoomMember member = result.getMember();
                // The room id is put on the member before it is cached; later lookups use
                // getChatRoomMember(roomId, ownId).
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                updateUI();
            }

            @Override
            public void onFailed(int code) {
                closeLoading();
                if (code == 13003) {
                    ToastUtil.showToastCenter("你已被拉入黑名单，不能进入房间");
                    finish();
                } else {
                    ToastUtil.showToastCenter("加入房间失败");
                    KLog.a("shibai" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                closeLoading();
                ToastUtil.showToastCenter("进入房间失败");
                // An exception closes the screen only when isCreator is true; for an audience
                // member the screen stays open after the toast.
                if (isCreator) {
                    finish();
                }
            }
        });
    }

    /**
     * Runs the base failure handling first and then marks the query as failed.
     */
    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        queryError();

    }

    /**
     * Requests the live data for liveId and shows the participant count; errors go to
     * BaseObserver's handling.
     */
    private void getLiveData() {
        FmApi.Factory.createService().getLiveData(liveId + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<LiveDataBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<LiveDataBean> o) {
                        canyurenshu.setText("参与:" + o.getData().getPersonCount() + "");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reads the room id from the intent and, when it differs from the one loaded earlier, first
     * posts event 411; for example, a stored 7 against an intent id of 42 posts it, while the
     * first call (stored 0) does not.
     */
    private void fetchLiveUrl() {
        if (zhibojianid != 0 && zhibojianid != getIntent().getLongExtra(Config.UID, -1)) {
            EventBus.getDefault().post(new MessageEvent(411));
        }
        zhibojianid = getIntent().getLongExtra(Config.UID, -1);
        isYY = getIntent().getBooleanExtra(Config.FLAG, false);
        KLog.i("woerwer", zhibojianid + "");
        // -1 is the default when the UID extra is missing, so a launch without Start's extra shows
        // a toast and closes.
        if (zhibojianid == -1) {
            ToastUtil.showToast("有问题");
            finish();
            return;
        }
        mPresenter.getpullurl(zhibojianid, userId);
        // Uses the same ranking request as the refreshes after each gift, so the top-gifter list
        // is loaded together with the room.
        mPresenter.getgiftbang(zhibojianid, 0, start, 3);
    }


    /**
     * **************************** AVChat ********************************
     */

    private void registerAudienceObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(this, register);
    }

    /**
     * 初始化视屏播放页面
     */
    private void initAudienceParam(AudiceBean audiceBean) {
        KLog.i("initAudienceParam________");

        if (audiceBean.getRtmpPullUrl() == null) {
            ToastUtil.showToast("获取直播失败");
            closeLoading();
            showFinishLayout("获取直播失败");
            return;
        }
        EventBus.getDefault().post(new MessageEvent(310, audiceBean));


    }

    /**
     * Keeps the message list visible under the finish overlay, and cancels the base timer when one
     * has been started.
     */
    private void showFinishLayout(String tip) {
        finishiRel.setVisibility(View.VISIBLE);
        tiptext.setText(tip);
        messageListViewLayout.setVisibility(View.VISIBLE);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Places the renderer's surface above other media surfaces so the creator's mic video can
     * appear over the stream view; the bean argument is not read.
     */
    private void setvalue(AudiceBean audiceBean) {
        videoRender.setZOrderMediaOverlay(true);
    }

    /**
     * Asks for READ_PHONE_STATE under code 110; the answer arrives at the annotated handlers
     * below.
     */
    private void requestBasicPermission() {
        MPermission.with(this)
                .addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    /**
     * Hands the result to MPermission, which calls the method whose annotation matches the request
     * code and outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Starts the base query only after the grant, which leads on to getdata and the room
        // fetch.
        query();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // Without the basic permission the screen closes instead of loading.
        this.finish();
        ToastUtil.showToast("授权失败");
    }

    /**
     * Both applying and answering the creator's invitation request the live permissions;
     * isAgreeToLink decides which of the two is continued once they are granted.
     */
    @OnMPermissionGranted(100)
    public void onLivePermissionGranted() {
        if (isAgreeToLink) {
            KLog.a("开始连麦");
            doMicLinking();
        } else {
            KLog.a("申请连麦");
            doAudioModeLink();
        }
    }

    @OnMPermissionDenied(100)
    public void onLivePermissionDenied() {
        // The toast lists the permissions still missing among LIVE_PERMISSIONS.
        Toast.makeText(this, "您拒绝了权限" + MPermissionUtil.toString(MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS)) + "，无法开启直播",
                Toast.LENGTH_SHORT).show();
        // After the creator had agreed, a denial sends REJECT_CONNECTING to the creator so the
        // creator side hears that the link will not happen.
        if (isAgreeToLink) {
            KLog.d("permission denied, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }

    /**
     * Builds one message: the settings hint with the permissions that can no longer be requested,
     * plus, if some were only denied, a retry hint listing those permissions.
     */
    @OnMPermissionNeverAskAgain(100)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        List<String> deniedPermissions = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        List<String> neverAskAgainPermissions = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        StringBuilder sb = new StringBuilder();
        sb.append("无法开启直播，请到系统设置页面开启权限");
        sb.append(MPermissionUtil.toString(neverAskAgainPermissions));

        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            sb.append(",下次询问请授予权限");
            sb.append(MPermissionUtil.toString(deniedPermissions));
        }
        Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG).show();

        if (isAgreeToLink) {
            KLog.d("permission denied as never ask again, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }

    /**
     * Whichever account joins, the creator's stream is the one bound to videoRender.
     */
    @Override
    public void onUserJoined(String account) {
        AVChatManager.getInstance().setupRemoteVideoRender(roomInfo.getCreator(), videoRender, false, 2);
    }

    /**
     * When the creator leaves, the viewer leaves the mic channel too; when the viewer's own
     * account leaves, the link state is reset and the stream restarted.
     */
    @Override
    public void onUserLeave(String account, int event) {
        if (account.equals(roomInfo.getCreator())) {
            MicHelper.getInstance().leaveChannel(isMyVideoLink, false, true, meetingName);
        }
        if (account.equals(String.valueOf(DaoManager.getInstance().getUserBean().getId()))) {
            resetConnectionView();
            switchVideoPlayer();
        }
    }


    /**
     * Resets the link state first. While a player still exists the method stops there; only when
     * the player had been released does it leave the channel, restart the stream and then either
     * hide the mic bar (no members left) or hide the own mic control.
     */
    @Override
    protected void onMicCanceling() {
        KLog.i("收到了主播断开麦序的通知");
        resetConnectionView();
        if (videoPlayer != null)
            return;
        else {
            MicHelper.getInstance().leaveChannel(false, false, true, meetingName);
            switchVideoPlayer();
            if (interactionDataSource == null)
                return;
            else {
                if (interactionDataSource.size() <= 0)
                    hideLianmai();
                else {
                    if (lianmaizohng_bt.getVisibility() == View.VISIBLE)
                        lianmaizohng_bt.setVisibility(View.GONE);

                }
            }
        }

    }

    /**
     * Restarts playback from the stored bean only when the player was released; with a player
     * present it does nothing.
     */
    private void switchVideoPlayer() {
        if (videoPlayer == null) {
            KLog.i("switchVideoPlayer");
            this.initAudienceParam(mAudiceBean);
        }
    }


    /**
     * Empty hook; connecting has no effect on this screen.
     */
    protected void onConnected() {
    }

    protected void onDisconnected() {
    }

    /**
     * Only logs; the screen is not changed on server disconnection.
     */
    @Override
    public void onDisconnectServer(int code) {
        KLog.i("网络连接超时,请检查网络!");
    }

    @Override
    public void onLiveEvent(int type) {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    /**
     * Shows a toast and enters the chat room again after every network type change.
     */
    @Override
    public void onConnectionTypeChanged(int netType) {
        ToastUtil.ToastCommel(mActivity, "网络变化");
        enterRoom();

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    // 连麦者第一帧画面回调
    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {

    }

    // 连麦者画面分辨率发生改变
    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    /**
     * Leaves the audio frame as it is and returns false.
     */
    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long current, long total) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    /**
     * Leaves the video frame as it is and returns false.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnegy) {

    }

    /**
     * Device codes 0 and 2 turn the speaker on, 1 and 3 turn it off, and any other code leaves the
     * speaker setting unchanged.
     */
    @Override
    public void onAudioDeviceChanged(int device) {
        switch (device) {
            case 0:
                AVChatManager.getInstance().setSpeaker(true);
                break;
            case 2:
                AVChatManager.getInstance().setSpeaker(true);
                break;
            case 1:
                AVChatManager.getInstance().setSpeaker(false);
                break;
            case 3:
                AVChatManager.getInstance().setSpeaker(false);
                break;
            default:
                break;
        }
    }


    /**
     * Room update info has no effect on this screen; the base class still reports it here.
     */
    @Override
    protected void updata(ChatRoomUpdateInfo updateInfo, String content) {

    }


    /**
     * super.onBackPressed is never called, so the back key cannot close the screen without going
     * through the dialog.
     */
    @Override
    public void onBackPressed() {
        // The exit dialog is requested, and its choice decides how the screen is left.
        this.logoutChatRoom1();
    }

    /**
     * 退出房间
     */
    private void finishLive() {
        //如果连麦了切开才能退出房间 否则直接退出房间
        if (isStartLive && isOnMic) {
            //断开连接 然后退出
            dismissdialog1();
        } else {
            //直接退出
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
            // The room is exited before the member cache is cleared and the activity finished.
            clearChatRoom();
        }
    }

    //退出直播间
    private void logoutChatRoom() {
        // Used by the leave-mic confirmation: it stops LivingService, leaves the mic channel,
        // exits the room and closes the screen, in that order.
        stopService(new Intent(mActivity, LivingService.class));
        MicHelper.getInstance().leaveChannel(false, false, true, meetingName);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        this.clearChatRoom();
    }



    /**
     * Dispatches app-wide EventBus events by code; codes not listed here are ignored. Several
     * codes only open or close the loading indicator or swap the play button icon.
     */
    @Subscribe
    public void onMessage(MessageEvent event) {
        switch (event.message) {
            case 1010://直播间输入框
                keyborad.setVisibility(View.VISIBLE);
                break;
            case 1011://关闭直播间输入框
                keyborad.setVisibility(View.GONE);
                break;
            case 1012:
                Observable.just(event).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MessageEvent>() {
                    @Override
                    public void accept(MessageEvent event) throws Exception {
                    }
                });


                break;
            case 1017:

                KLog.a("ROOM_CHAT");
                // The return ends the handler just as break would, since nothing follows the
                // switch; muted viewers' text is dropped without a message.
                if (type == 1 || type == 10) {//设置禁言了不能发消息

                    return;
                }
                // Null or empty text is never sent.
                if (event.str != null && !"".equals(event.str)) {
                    this.onTextMessageSendButtonPressed(event.str);
                }
                break;

            case 1018:
                // Starts the mic application flow through the live-permission request.
                applayMic();
                break;//申请麦序
            case 1019:
                // Withdraws from the mic queue.
                canMic();//取消麦
                break;
            case 1033:
                // Asks the viewer to confirm ending the mic link.
                dismissdialog();
                break;
            case 1046://主播关闭直播
            // 1046 and 1047 share the same handling; the finish overlay shows the text carried by
            // the event.
            case 1047:
                closeLoading();
                // Cleared so that a later exit leaves the room directly, even if isOnMic is still
                // set.
                isStartLive = false;
                this.showFinishLayout(event.str);
                break;

            case 1048:
                showLoading(event.str);//准备开始直播
                break;
            case 1049:
                closeLoading();//取消准备开始

                break;
            case 1050:
                // From here on, finishLive asks for confirmation while the viewer is on mic.
                isStartLive = true;
                closeLoading();

                break;
            case 1060:
                closeLoading();

                break;
            case 1058:
                KLog.a("关注成功");
                guanzhuBt.setText("已关注");
                guanzhuBt.setBackgroundResource(R.drawable.guanzhu_gray_buttom);
                guanzhuBt.setClickable(false);
                isFocusStatus = true;
                break;
            case 1059:
                guanzhuBt.setText("+关注");
                guanzhuBt.setBackgroundResource(R.drawable.guanzhu_buttom);
                guanzhuBt.setClickable(true);
                isFocusStatus = false;
                break;
            case 1064:
                // Events 1064 and 1065 only switch the play/pause icon; the player itself is not
                // touched here.
                ImageUtil.displayResource(mActivity, R.mipmap.zhanting1, playPause);
                break;//播放

            case 1065:
                ImageUtil.displayResource(mActivity, R.mipmap.play1, playPause);
                break;
            case 1068:
                closeLoading();
                isStartLive = false;
                break;

        }
    }


    //礼物的点击
    @Subscribe
    public void onMessage(GiftEvent event) {
        if (event.message == 1009) {
            GiftBean giftBean = event.getGiftBean();
            ToastUtil.showToast("送给主播" + giftBean.getGiftName());
            Flowable.create(new FlowableOnSubscribe<GiftBean>() {
                @Override
                public void subscribe(FlowableEmitter<GiftBean> emitter) throws Exception {
                    KLog.a("subscribe:" + emitter.requested());
                    // The emitter sends one item and never completes; the single request(1) made
                    // in onSubscribe covers that one item.
                    emitter.onNext(giftBean);
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GiftBean>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            msciription = s;
                            msciription.request(1);
                            KLog.i();
                        }

                        @Override
                        public void onNext(GiftBean integer) {
                            KLog.a("onNextGiftBean" + liveId);
                            long id = integer.getId();
                            long gift_userid = DaoManager.getInstance().getUserBean().getId();
                            // Sends one gift from the logged-in user to this live; the user bean
                            // must exist, which the login check before the gift dialog guarantees.
                            mPresenter.sendGift(id, gift_userid, liveId, 1, integer);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    //消息的点击
    @Subscribe
    public void onMessage(IMessaeEvent event) {
        KLog.i(event.messages.getFromAccount() + "getSessionId:" + event.messages.getSessionId() + "getUuid" + event.messages.getUuid() + "nick:" + event.messages.getChatRoomMessageExtension().getSenderNick());

        switch (event.message) {
            case 1027:
                UserCenterAct.startUserCenterAct(this, Long.parseLong(event.messages.getFromAccount()));
                break;

            // Mute durations are in seconds: 300, 600 and 86400. With isadd set, 0 is passed
            // instead, which setjinyan reports as an unmute.
            case 1029://5分钟禁言
                if (event.isadd) {
                    setjinyan(event, 0);
                } else {
                    setjinyan(event, 300);
                }

                break;
            case 1030://10分禁言
                if (event.isadd) {
                    setjinyan(event, 0);
                } else {
                    setjinyan(event, 600);
                }
                break;
            case 1031://24小时禁言
                if (event.isadd) {
                    setjinyan(event, 0);
                } else {
                    setjinyan(event, 86400);
                }
                break;
            // isadd is read inverted here: true removes the sender from the blacklist and false
            // adds them.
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


    /**
     * The creator's invitation is accepted only when this viewer has applied; otherwise
     * REJECT_CONNECTING is sent back. Without a style key the invitation is ignored and no flag
     * changes; with one, the style is stored and the permission request that follows takes the
     * doMicLinking branch.
     */
    @Override
    protected void onMicLinking(JSONObject ext) {
        KLog.d("onMicLinking"); //收到通知时允许
        super.onMicLinking(ext);

        // 如果未申请过连麦，拒绝
        if (!isMyAlreadyApply) {
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
            return;
        }

        if (!ext.containsKey("style")) {
            return;
        }

        isAgreeToLink = true;
        style = ext.getIntValue("style");

        requestLivePermission();//开始连麦需要获取权限
    }


    //其他用户连麦回调
    @Override
    protected void onMicConnectedMsg(ChatRoomMessage message) {
        super.onMicConnectedMsg(message);
        KLog.i("onMicConnectedMsg");
        ConnectedAttachment attachment = (ConnectedAttachment) message.getAttachment();
        String s = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        if (!TextUtils.equals(attachment.getAccount(), s))
            this.updateOnMicName(new InteractionMember(attachment.getAccount(), attachment.getNick(), attachment.getAvatar(), AVChatType.AUDIO));
        else {
            showLianmia();
            lianmaizohng_bt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the member and gives the adapter the list; an account reported twice is listed twice
     * because no check is made.
     */
    @Override
    protected void updateOnMicName(InteractionMember member) {
        interactionDataSource.add(member);
        if (interactionDataSource.size() != 0 && interactionDataSource != null) {
            lianMaiAdapter.setNewData(interactionDataSource);
            KLog.i("wornima", "观众显示连麦");
            showLianmia();
        } else {
            hideLianmai();
        }

    }


    /**
     * Ignored only when this viewer is on mic and the message names the viewer's own account; for
     * example, viewer 42 on mic gets "42" and nothing changes. Otherwise the member is removed,
     * and the bar is hidden only when the viewer is off mic and the list is empty.
     */
    @Override
    protected void onMicDisConnectedMsg(String account) {
        super.onMicDisConnectedMsg(account);
        KLog.i("onMicDisConnectedMsg");
        String s = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        if (!isOnMic || TextUtils.isEmpty(account) || !account.equals(s)) {//用户本人 连麦的时候当时退后台的情况
            this.removelianma(account);
            if (!isOnMic && interactionDataSource.size() <= 0) {
                this.hideLianmai();
            } else {
                lianmairel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes the first entry with that account. The break right after remove is needed because
     * continuing a for-each loop after changing an ArrayList would throw
     * ConcurrentModificationException; the adapter is refreshed even when nothing matched.
     */
    private void removelianma(String account) {
        for (InteractionMember member : interactionDataSource) {
            KLog.a("count :" + member.getAccount() + "mycount:" + account);
            if (member.getAccount().equals(account)) {
                interactionDataSource.remove(member);
                break;
            }
        }
        lianMaiAdapter.notifyDataSetChanged();
        KLog.i("有用户下麦：" + interactionDataSource.size());
    }

    private void isshowmicbt(boolean show) {
        if (show) {
            lianmaizohng_bt.setVisibility(View.VISIBLE);
        } else {
            lianmaizohng_bt.setVisibility(View.GONE);
        }
    }

    /**
     * Turns RTC on in live mode with user role 0 and joins the meetingName channel; on success the
     * viewer is marked on mic, audio goes to the speaker and the stream player is released in
     * favour of videoRender.
     */
    protected void joinChannel() {
        AVChatManager.getInstance().enableRtc();

        AVChatParameters parameters = new AVChatParameters();
        parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        AVChatManager.getInstance().setParameters(parameters);
        MicHelper.getInstance().joinChannel(meetingName, false, new MicHelper.ChannelCallback() {
            @Override
            public void onJoinChannelSuccess() {
                ToastUtil.showToast("与主播连麦成功");
                isOnMic = true;
                AVChatManager.getInstance().setSpeaker(true);
                // Setting videoPlayer to null here is what later tells switchVideoPlayer and
                // onMicCanceling that the stream must be restarted.
                releaseVideoPlayer();//取消播放
                videoRender.setVisibility(View.VISIBLE);
            }

            @Override
            public void onJoinChannelFailed() {
                ToastUtil.showToast("加入聊天失败，请稍后再试");
            }
        });

    }

    /**
     * Always clears the acceptance flag; the on-mic and applied flags are cleared only when the
     * viewer was on mic, so an application still waiting in the queue survives a reset.
     */
    @Override
    protected void resetConnectionView() {
        KLog.i("reset Connection view");
        isAgreeToLink = false;
        if (isOnMic) {
            isOnMic = false;
            isMyAlreadyApply = false;
        }

        super.resetConnectionView();
    }

    /**
     * A blacklist-add notification closes the room and the screen; any other room notification
     * refreshes the viewer's own member so that role checks use the new state.
     */
    @Override
    protected void setUpdataInfo(int notificationType) {
        KLog.i("adsfadsfafad");
        if (notificationType == NotificationType.ChatRoomMemberBlackAdd.getValue()) {
            ToastUtil.ToastCommel(mActivity, "您被添加为黑名单");
            finishLive();
            finish();
            return;
        }
        getinfo();//更改房间状态需要拉取房脉相关信息
    }

    /**
     * Shows a gift sent by someone else: the sender account becomes the sort number, so it must be
     * numeric and fit in an int, and the ranking is refreshed after the animation is queued.
     */
    @Override
    protected void showgift(ChatRoomMessage message) {
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        int sortNum = Integer.parseInt(message.getFromAccount());
        String nickName = message.getChatRoomMessageExtension().getSenderNick();
        String userAvatar = message.getChatRoomMessageExtension().getSenderAvatar();
        ShowGiftBean showGiftBean = new ShowGiftBean();
        showGiftBean.setGroup(attachment.getCount());
        showGiftBean.setGiftImage(attachment.getImg());
        showGiftBean.setGiftName(attachment.getGiftname());
        showGiftBean.setSortNum(sortNum);
        showGiftBean.setUserName(nickName);
        showGiftBean.setUserAvatar(userAvatar);
        giftRoot.loadGift(showGiftBean);//加载礼物动画
        mPresenter.getgiftbang(liveId, 0, start, 3);
    }

    @Override
    protected void showcount() {
        // roomInfo must be set; it comes from entering the chat room.
        zaixiannum.setText("在线：" + roomInfo.getOnlineUserCount());
        canyurenshu.setText("参与：" + sendmessagecount);

    }

    /**
     * Loads the room's mic queue and shows its connected members; failures and exceptions are left
     * silent.
     */
    private void fetchMicList() {
        NIMClient.getService(ChatRoomService.class).fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> micEntryList) {
                showOnMicMember(micEntryList);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }


    // 显示在麦序成员 包括连麦人员和待连麦人员
    private void showOnMicMember(List<Entry<String, String>> micList) {
        KLog.i("showOnMicMember");

        for (Entry<String, String> member : micList) {
            String stringMicInfo = member.value;
            KLog.a(stringMicInfo.toString());
            String nick = null;
            String avatar = null;
            MicStateEnum state = null;
            String account = null;
            try {
                JSONObject jsonObject = JSONObject.parseObject(stringMicInfo);
                if (jsonObject == null) {
                    KLog.a("JSON: is null");
                    continue;
                }

                JSONObject info = (JSONObject) jsonObject.get("info");
                nick = info.getString("nick");
                avatar = info.getString("avatar");
                state = MicStateEnum.typeOfValue(jsonObject.getIntValue("state"));
                // The shared style field is overwritten by each entry, so after the loop it holds
                // the last parsed value.
                this.style = jsonObject.getInteger("style");
                account = jsonObject.getString("acount");

            } catch (Exception err) {
                err.printStackTrace();
            }

            if (state == MicStateEnum.CONNECTED) {
                updateOnMicName(new InteractionMember(account, nick, avatar, AVChatType.AUDIO));
            }

        }
    }

    /*退出房间将信息清空*/
    private void clearChatRoom() {
        // Drops this room's cached members and closes the screen; the callers exit the NIM room
        // before this.
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        this.finish();
    }



    /**
     * Sends through the chat container so the panel handles the message; container is created in
     * getPullUrl, so this requires the room data to have arrived.
     */
    public void onTextMessageSendButtonPressed(String message) {//点击了发送按钮
        KLog.a("onTextMessageSendButtonPressed");
        ChatRoomMessage textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, message);
        container.proxy.sendMessage(textMessage);
    }

    /**
     * Sends a custom gift message to the room carrying the viewer's member type, and animates the
     * gift locally at once, without waiting for the send result, whose callbacks do nothing. The
     * ranking is then refreshed.
     */
    private void sendGift(GiftBean giftBean) {
        KLog.i("sendgft");
        //开始自己发礼物动画
        GiftAttachment attachment = new GiftAttachment(giftBean.getGiftName(), giftBean.getUrl(), 1);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        setMemberType(message);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        //展示自己刚发的礼物
        ShowGiftBean showGiftBean = new ShowGiftBean();
        showGiftBean.setGroup(1);
        showGiftBean.setGiftImage(giftBean.getUrl());
        showGiftBean.setGiftName(giftBean.getGiftName());
        showGiftBean.setSortNum(DaoManager.getInstance().getUserBean().getId());
        showGiftBean.setUserName(DaoManager.getInstance().getUserBean().getUsername());
        showGiftBean.setUserAvatar(DaoManager.getInstance().getUserBean().getUrl());
        giftRoot.loadGift(showGiftBean);//加载礼物动画
        mPresenter.getgiftbang(liveId, 0, start, 3);

    }

    /**
     * Returns the gift send counter unchanged.
     */
    private int lianji() {
        return count;
    }

    /**
     * Attaches the sender's member type under "type" so receivers can choose between the profile
     * and the admin popup; when the cache has no entry for the viewer, no extension is attached.
     */
    private void setMemberType(ChatRoomMessage message) {
        Map<String, Object> map = new HashMap<>();
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, String.valueOf(DaoManager.getInstance().getUserBean().getId()));
        if (chatRoomMember != null && chatRoomMember.getMemberType() != null) {
            int value = chatRoomMember.getMemberType().getValue();
            map.put("type", value);
            message.setRemoteExtension(map);
        }
    }


    //申请连麦
    private void applayMic() {
        // AUDIO is the only apply type used; the permission grant then continues in
        // doAudioModeLink unless isAgreeToLink was already set.
        micApplyEnum = MicApplyEnum.AUDIO;
        requestLivePermission();
    }

    /**
     * ******************************** 音频连麦 ********************************
     */

    private void doMicLinking() {
    }

    /**
     * Writes a WAITING entry keyed by the viewer's own id into the room queue, then, once that
     * succeeds, notifies the creator with JOIN_QUEUE. A queue failure shows the error code, and no
     * notification is sent.
     */
    private void doAudioModeLink() {  //观众申请连麦麦
        KLog.a("doAudioModeLink");
        String ext = getPushLinkExt(AVChatType.AUDIO.getValue());
        String s = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        NIMClient.getService(ChatRoomService.class).updateQueue(roomId, s, ext).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                sendPushMicLinkNotify(AVChatType.AUDIO.getValue(), PushMicNotificationType.JOIN_QUEUE.getValue());
            }

            @Override
            public void onFailed(int i) {
                ToastUtil.showToast("申请失败，请稍后再试" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                KLog.a("失败：" + throwable.getMessage());
            }
        });
    }

    /**
     * Tells the creator the viewer left the queue and posts event 1021; the local flags are
     * cleared at once without waiting for the notification result.
     */
    private void canMic() {
        MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.EXIT_QUEUE.getValue(), null, true);
        EventBus.getDefault().post(new MessageEvent(1021));
        isMyAlreadyApply = false;
        isOnMic = false;
    }

    /**
     * Builds the queue value read back by showOnMicMember, e.g.
     * {"info":{"nick":"Li","avatar":"a.png"},"style":AUDIO value,"state":WAITING value}; the
     * account key is not written here.
     */
    private String getPushLinkExt(int linkType) { //创建麦序连麦的信息标识
        KLog.a("cont:" + String.valueOf(DaoManager.getInstance().getUserBean().getId()));
        JSONObject extension = new JSONObject();
        JSONObject info = new JSONObject();
        info.put("nick", DaoManager.getInstance().getUserBean().getUsername());
        info.put("avatar", DaoManager.getInstance().getUserBean().getUrl());
        extension.put("info", info);
        extension.put("style", linkType);
        extension.put("state", MicStateEnum.WAITING.getValue());
        KLog.a(extension.toString());
        return extension.toString();
    }

    /**
     * 释放播放视屏
     */
    private void releaseVideoPlayer() {
        // Resets the video before dropping the reference; the field becomes null even when it
        // already was null.
        if (videoPlayer != null) {
            videoPlayer.resetVideo();
        }
        videoPlayer = null;
    }

    private void showLianmia() {
        // Changes visibility only when the bar is GONE, so an INVISIBLE bar stays invisible.
        if (lianmairel.getVisibility() == View.GONE)
            lianmairel.setVisibility(View.VISIBLE);
    }

    private void hideLianmai() {
        lianmairel.setVisibility(View.GONE);
    }

    /**
     * Sends a P2P notification to the creator carrying roomid, style, command and the viewer's
     * nick and avatar. isMyAlreadyApply becomes true only when this send succeeds, not when the
     * queue update does, and event 1020 is then posted to update the buttons.
     */
    private void sendPushMicLinkNotify(int linkType, int pushNotifyType) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(roomInfo.getCreator());
        notification.setSessionType(SessionTypeEnum.P2P); //点对点类型
        JSONObject extension = new JSONObject();
        extension.put("roomid", roomId);
        extension.put("style", linkType); //连麦类型
        extension.put("command", pushNotifyType);
        JSONObject info = new JSONObject();
        info.put("nick", DaoManager.getInstance().getUserBean().getUsername());
        info.put("avatar", DaoManager.getInstance().getUserBean().getUrl());
        extension.put("info", info);
        notification.setContent(extension.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtil.showToast("发送申请连麦成功");
                isMyAlreadyApply = true;//申请
                EventBus.getDefault().post(new MessageEvent(1020));//改变按钮
            }

            @Override
            public void onFailed(int i) {
                ToastUtil.showToast("申请失败");
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * A non-cancellable confirmation; OK leaves the mic channel through doCloseInteraction, and
     * cancel leaves everything as it is.
     */
    private void dismissdialog() {

        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                }).setText(getString(R.string.finish_mic_confirm))

                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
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
                        doCloseInteraction();
                    }
                }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = getResources().getColor(R.color.black);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Shown after a failed gift send; OK opens the recharge screen.
     */
    private void gochongzhi() {

        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                }).setText(getString(R.string.no_emoufmoney))

                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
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
                        Utils.startIntent(mActivity, RechargeAct.class);
                    }
                }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = getResources().getColor(R.color.black);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Confirmation used while on mic; OK runs logoutChatRoom, which leaves the mic channel before
     * exiting the room.
     */
    private void dismissdialog1() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                }).setText(getString(R.string.finish_micing_confirm))

                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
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
                        logoutChatRoom();
                    }
                }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = getResources().getColor(R.color.black);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Refreshes the viewer's own member record: without a room nothing happens; on success the
     * whole member cache is cleared before the first (only requested) member is saved again.
     */
    private void getinfo() {
        if (roomId == null)
            return;
        String s = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(s))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> param) {
                        ChatRoomMember chatRoomMember = param.get(0);
                        ChatRoomMemberCache.getInstance().clear();
                        KLog.i("wornima", chatRoomMember.getMemberType().getValue());
                        ChatRoomMemberCache.getInstance().saveMyMember(chatRoomMember);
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
     * Runs after the base update handling: a NOT_ONLINE live type shows the finish overlay and
     * resets the link, then the topic and participant count are read from the extension and the
     * counters redrawn.
     */
    @Override
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
        super.onReceiveChatRoomInfoUpdate(extension);
        //直播间状态改变
        if (liveType == LiveType.NOT_ONLINE) {
            showFinishLayout("主播关闭直播，去看看其他主播吧");
            resetConnectionView();
        }
        String type = String.valueOf(extension.get("type"));
        huatistr = (String) extension.get("huati");
        try {
            // The value must be an Integer; a missing key gives null and unboxing throws, so an
            // extension without "canyucount" also shows the finish overlay.
            sendmessagecount = ((int) (extension.get("canyucount")));
        } catch (Exception e) {
            showFinishLayout("主播关闭直播，去看看其他主播吧");
        }
        // A toast announces the topic only when the new one is non-empty and differs from the text
        // shown.
        if (!TextUtils.isEmpty(huatistr)) {
            if (!huati.getText().toString().equals(huatistr)) {
                ToastUtil.showToastCenter("当前话题改变了,赶快参与进来吧");
                huati.setVisibility(View.VISIBLE);
                huati.setText(huatistr);
            }
        }
        showcount();
    }

    /**
     * Sends a tip message carrying the viewer's type, level and isactor false, and also adds it to
     * the local list through messageListPanel; without a panel, the message is sent and only
     * logged here.
     */
    public void onTextMessageSendButtonPressedWithtip(String message) {//点击了发送按钮

        ChatRoomMessage textMessage = (ChatRoomMessage) ChatRoomMessageBuilder.createTipMessage(roomId);
        textMessage.setContent(message);
        String s = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        Map<String, Object> map = new HashMap<>();
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, s);

        if (chatRoomMember != null && chatRoomMember.getMemberType() != null) {
            int value = chatRoomMember.getMemberType().getValue();
            map.put("type", value);
            map.put("level", DaoManager.getInstance().getUserBean().getLevel());
            map.put("isactor", false);
            textMessage.setRemoteExtension(map);
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        if (messageListPanel == null) {
            KLog.a("woriniam,", "null");
        } else {
            messageListPanel.onMsgSend(textMessage);
        }


    }

    /**
     * Closes the admin popup, then sets a temporary mute of the given seconds for the sender. On
     * success, time / 60 names the duration: 300 gives 5 and "5分钟", 600 gives "10分钟", 86400 gives
     * 1440 and "24小时", and any other value gives an empty label; the result is sent as a room tip.
     */
    public void setjinyan(IMessaeEvent event, int time) {
        if (guanliPopwin != null) {
            if (guanliPopwin.isShowing()) {
                guanliPopwin.dismiss();
            }
        }
        final MemberOption option = new MemberOption(roomId, event.messages.getFromAccount());
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, time, option).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                String tip = null;
                int fen = time / 60;
                if (fen == 5)
                    tip = "5分钟";
                if (fen == 10)
                    tip = "10分钟";
                if (fen == 1440) {
                    tip = "24小时";
                }
                if (tip == null) {
                    tip = "";
                }
                // A time of 0 is what the unmute path passes. The admin's own mute flag is not
                // changed here.
                if (time == 0) {
                    System.out.println("---------------------");
                    tip = event.messages.getChatRoomMessageExtension().getSenderNick() + "被" + DaoManager.getInstance().getUserBean().getUsername() + "（房管）取消禁言";
                } else {
                    System.out.println("====================");
                    tip = event.messages.getChatRoomMessageExtension().getSenderNick() + "被" + DaoManager.getInstance().getUserBean().getUsername() + "（房管）禁言" + tip;
                }
                onTextMessageSendButtonPressedWithtip(tip);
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
     * Closes the admin popup and adds the sender to the room blacklist or removes them from it;
     * success only shows a toast, and failures are logged.
     */
    public void setheimingdan(IMessaeEvent event, boolean isadd) {
        if (guanliPopwin != null) {
            if (guanliPopwin.isShowing()) {
                guanliPopwin.dismiss();
            }
        }
        final MemberOption option1 = new MemberOption(roomId, event.messages.getFromAccount());
        NIMClient.getService(ChatRoomService.class).markChatRoomBlackList(isadd, option1).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                String fanyue = null;
                long setheiId = Long.parseLong(event.messages.getFromAccount());
                if (isadd) {
                    fanyue = "房管设置黑名单成功";
                    ToastUtil.showToast(fanyue);
                } else {
                    fanyue = "房管取消黑名单成功";
                    ToastUtil.showToast(fanyue);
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

    /**
     * Cancellable exit dialog. The negative button leaves the room through finishLive and keeps
     * LivingService running; the positive one stops LivingService first.
     */
    private void logoutChatRoom1() {
        KLog.i("worniama", "onclick------------" + meetingName);
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                }).setText("退出直播间")

                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.zuixiaohua), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishLive();
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent stopLivingIntent = new Intent(mActivity, LivingService.class);
                        stopService(stopLivingIntent);
                        finishLive();
                    }
                }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = getResources().getColor(R.color.black);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Offered wherever an action needs login; OK opens LoginActivity and cancel does nothing.
     */
    private void gologin() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                }).setText(getString(R.string.nologin))

                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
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
                        Utils.startIntent(mActivity, LoginActivity.class);
                    }
                }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = getResources().getColor(R.color.black);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Runs the base setup of the enter data, then asks the presenter to resolve a connection
     * address for roomId; the answer arrives in getAdressSul.
     */
    @Override
    protected void setaddid(EnterChatRoomData data) {
        super.setaddid(data);
        mPresenter.getroomaddress(roomId, data);
    }

    /**
     * Puts the room id under Config.UID, the extra that fetchLiveUrl reads; starting the screen
     * without it makes it close.
     */
    public static void Start(Context mActivity, long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong(Config.UID, uid);
        Utils.startIntent(mActivity, AudienceSideActivity.class, bundle);
    }

    /**
     * userId is 0 for a logged-out viewer, a value that is then sent with the pull-URL request and
     * the share link. The mic list uses a horizontal layout with reverseLayout true, so the first
     * item sits at the end of the row.
     */
    private void initview() {
        if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
        giftAnimation = new GiftAnimation(giftAnimationViewDown, giftAnimationViewUp);
        interactionDataSource = new ArrayList<>();
        lianMaiAdapter = new LianMaiAdapter();
        chatRecyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true);
        chatRecyclerview.setLayoutManager(linearLayoutManager);
        chatRecyclerview.setAdapter(lianMaiAdapter);

    }

    private void setgiftlist() {
        // The top-gifter list uses a horizontal layout in normal order, with nested scrolling off
        // like the mic list.
        tuhaoAdapter = new TuhaoAdapter(R.layout.item_tuhao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        tuhaobang.setLayoutManager(linearLayoutManager);
        tuhaobang.setNestedScrollingEnabled(false);
        tuhaobang.setAdapter(tuhaoAdapter);

    }



    private void setlister() {
        // Routes IME actions from the chat box to onEditorAction.
        chatEditText.setOnEditorActionListener(this);//设置监听器
    }

}
