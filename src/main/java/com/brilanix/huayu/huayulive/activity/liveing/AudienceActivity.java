/*
 * Runs the viewer side of a live room. Handles watching the stream, chatting, sending gifts,
 * following the host and applying to join the host by microphone. fetchLiveUrl sends the room id
 * from the intent to the presenter. Its reply arrives in getPullUrl, which fills the header,
 * starts playback by posting an EventBus event, and enters the chat room through the address
 * returned to getAdressSul. Mic linking is a handshake. The viewer writes a queue entry and
 * notifies the creator, the host's agreement arrives in onMicLinking, and joinChannel then swaps
 * the video player for the RTC renderer. The three boolean flags isMyAlreadyApply, isAgreeToLink
 * and the inherited isOnMic record how far that handshake has gone. Chat, gift and mic actions use
 * roomId, liveId and container, so they only work after getPullUrl has run.
 */
package com.brilanix.huayu.huayulive.activity.liveing;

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
import butterknife.OnClick;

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
import com.brilanix.huayu.huayulive.model.IsInBlacklistBean;
import com.brilanix.huayu.huayulive.model.LiveDataBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 观众端直播间界面：观看直播、聊天、送礼物以及申请连麦
 */

public class AudienceActivity extends LivePlayerBaseActivity<AudiencePresneter> implements TextView.OnEditorActionListener, AudienContract.AudienView {
    /**
     * Request code for the READ_PHONE_STATE request. The annotated handlers
     * onBasicPermissionSuccess and onBasicPermissionFailed name this same constant, so changing it
     * here changes which handler runs.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Read from the Config.FLAG intent extra in fetchLiveUrl. It defaults to false when the extra
     * is absent.
     */
    private boolean isYY = false;
    /**
     * Live room id taken from the Config.UID intent extra, with -1 when the extra is missing.
     * fetchLiveUrl compares the old value with the intent to detect a switch to another room.
     */
    long zhibojianid;
    /**
     * Management popup built when a room manager taps another user's message. setjinyan and
     * setheimingdan dismiss it once they act.
     */
    GuanliPopwin guanliPopwin;
    /**
     * Set to true by event 1050 and to false by events 1046, 1047 and 1068. finishLive asks for
     * the mic-leave confirmation only when this flag and isOnMic are both true.
     */
    private boolean isStartLive = false;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Shown by MessageEvent 1010 and hidden by 1011. sendFrai also posts 1010 after a failed gift.
     */
    @BindView(R.id.keyborad)
    RelativeLayout keyborad;
    /**
     * Despite its id, this list shows the mic-link members through LianMaiAdapter. initview gives
     * it a reversed horizontal layout.
     */
    @BindView(R.id.chat_RecyclerView)
    RecyclerView chatRecyclerview;
    /**
     * Renders the creator's remote video while this viewer is linked by mic. setvalue lifts it
     * above the player surface, and joinChannel makes it visible.
     */
    @BindView(R.id.videoRender)
    AVChatSurfaceViewRenderer videoRender;
    @BindView(R.id.videoView)
    NEVideoView videoView;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.head_right)
    CircleImageView headIcon1;
    @BindView(R.id.nick_right)
    TextView nick1;
    @BindView(R.id.second_lin)
    LinearLayout seacondLin;
    /**
     * Container of the mic-link member list. showLianmia and hideLianmai toggle its visibility.
     */
    @BindView(R.id.lianmairel)
    LinearLayout lianmairel;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.first_lin)
    LinearLayout firstLin;
    @BindView(R.id.gaunzhibo)
    ImageView gaunzhibo;

    @BindView(R.id.fanhuizhujie1)
    TextView canyurenshu;
    @BindView(R.id.guanzhu_bt)
    TextView guanzhuBt;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.finish_rel)
    RelativeLayout finishiRel;
    @BindView(R.id.tiptext)
    TextView tiptext;
    @BindView(R.id.message_list_view_ex)
    MessageListViewEx messageListView;
    @BindView(R.id.messagelistviewlayout)
    LinearLayout messageListViewLayout;
    @BindView(R.id.start_count_down_close1)
    TextView fakeListText;
    /**
     * Queues gift animations. Gifts from other users (showgift) and this user's own gifts
     * (sendGift) both go through loadGift.
     */
    @BindView(R.id.giftRoot)
    GiftRootLayout giftRoot;
    @BindView(R.id.chat_EditText)
    EditText chatEditText;
    @BindView(R.id.gift_bt)
    ImageView giftBt;
    @BindView(R.id.mic_bt)
    ImageView micBt;
    @BindView(R.id.rank)
    TextView ranktext;
    @BindView(R.id.zhubo_paiming)
    LinearLayout zhuboPaiming;
    /**
     * Top-gifter strip. It is shown by giftbangSuc, and getbangNOMOre swaps it for the morenno
     * placeholder text.
     */
    @BindView(R.id.tuhaobang)
    RecyclerView tuhaobang;
    @BindView(R.id.audien_rel)
    RelativeLayout audienReel;
    @BindView(R.id.morenno)
    TextView morenno;
    @BindView(R.id.fangjianhao)
    TextView fangjianhao;
    @BindView(R.id.zaixiansum)
    TextView zaixiannum;
    @BindView(R.id.gengduo)
    TextView gengduo;
    @BindView(R.id.lianmaizohng_bt)
    ImageView lianmaizohng_bt;
    @BindView(R.id.huati)
    TextView huati;
    /**
     * Play/pause control. onCreate throttles its clicks into event 411, and events 1064 and 1065
     * swap its icon.
     */
    @BindView(R.id.play_pause_bt)
    ImageView playPause;
    TextView audienceName;
    RelativeLayout giftAnimationViewDown;
    RelativeLayout giftAnimationViewUp;
    ImageView pause_bt;
    RelativeLayout play_pause_bt;
    /**
     * Checked for null before resume and reset. releaseVideoPlayer clears it once the viewer joins
     * RTC, and switchVideoPlayer restarts playback only while it is null.
     */
    VideoPlayer videoPlayer;
    /**
     * Rebuilt in getPullUrl for the current roomId. Text messages are sent through its proxy, so
     * sending before getPullUrl has run has no container to use.
     */
    Container container;
    private LianMaiAdapter lianMaiAdapter;
    /**
     * Static flag read once per onResume. When it is set, the room is left and fetched again, and
     * the flag is cleared before the refetch so it runs only once.
     */
    public static boolean ISREFRESH = false;
    /**
     * Filled by AudienGift from the presenter's gift list. The gift button opens the gift dialog
     * only when this list is non-empty.
     */
    List<GiftBean> giftBeanList;
    /**
     * Last room details stored by setui. switchVideoPlayer hands them back to initAudienceParam to
     * restart the stream after a mic link ends.
     */
    private AudiceBean mAudiceBean;
    /**
     * Server id of the live session, taken from AudiceBean.getId in getPullUrl. Ranking, gift
     * sends, the share link and the online count all use it.
     */
    private long liveId;
    /**
     * Follow state of the host. It comes from getFocusStatus in setui and is updated by the follow
     * and unfollow callbacks. The follow button picks guanzhu or quxiaoguanzhu from it.
     */
    private boolean isFocusStatus;
    /**
     * Written by isInBlacklist with the server's blacklist answer.
     */
    private boolean jinyan;
    private int rank;
    TuhaoAdapter tuhaoAdapter;
    /**
     * Subscription of the most recent gift Flowable. onDestroy cancels it.
     */
    Subscription msciription;
    private DialogShare dialogShare;

    private List<InteractionMember> interactionDataSource;           //连麦用户列表数据源
    /**
     * 【互动连麦】
     */
    private MicApplyEnum micApplyEnum;
    /**
     * Set to 1 by the mute events and to 0 by the blacklist event. onTextMessageSendButtonPressed
     * passes it to setType after each text message.
     */
    private int type = 1;
    /**
     * Records blacklist state: 1 when the member is blacklisted or being added, 0 otherwise. It is
     * set both from message clicks and from event 1032.
     */
    private int flag = 0;
    /**
     * isMyAlreadyApply turns true only when the apply notification reaches the creator.
     * isAgreeToLink turns true when the host's agreement arrives, and onLivePermissionGranted uses
     * it to choose between joining RTC and sending a new application. isMyVideoLink is passed to
     * leaveChannel when the creator leaves.
     */
    private boolean isMyVideoLink = true, isMyAlreadyApply = false, isAgreeToLink = false, isroommanager = false;

    /**
     * Stores the room id under Config.UID. fetchLiveUrl reads the same key with -1 as its default.
     */
    public static void Start(Context context, long zhhjianid) {
        Bundle mBundle = new Bundle();
        mBundle.putLong(Config.UID, zhhjianid);
        Utils.startIntent(context, AudienceActivity.class, mBundle);
    }


    /**
     * ButterKnife.bind must run before initview, setlister, setgiftlist and setchat, because those
     * touch bound views. The AV state observers and EventBus registration made here are undone in
     * onDestroy. MediaService is stopped and LivingService started before the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopService(new Intent(mActivity, MediaService.class));
        startService(new Intent(mActivity, LivingService.class));
        setContentView(R.layout.activity_audience);

        ButterKnife.bind(this);
        initview();
        setlister();
        setgiftlist();
        setchat();
        registerAudienceObservers(true);
        EventBus.getDefault().register(this);
        requestBasicPermission();
        setallGone();
        dialogShare = new DialogShare(this);
        // throttleFirst lets at most one click through per second. Each click that gets through
        // posts event 411, the same event fetchLiveUrl posts when the room id changes.
        RxView.clicks(playPause)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    KLog.i("DSAFADSFAS");
                    EventBus.getDefault().post(new MessageEvent(411));
                });
    }


    /**
     * Starts both server requests. The pull-URL reply arrives in getPullUrl and the gift list in
     * AudienGift.
     */
    @Override
    public void getdata() {
        fetchLiveUrl();
        mPresenter.getGiftList();
    }

    /**
     * When ISREFRESH is set, the viewer leaves the RTC channel, exits the chat room and clears its
     * member cache. The pull URL is then requested again, and getPullUrl re-enters the room with
     * the new data. The refetch is skipped when no user bean is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onActivityResume();
        }
        if (ISREFRESH) {
            KLog.i("isFrage");
            ISREFRESH = false;
            //刷新房间
            MicHelper.getInstance().leaveChannel(false, false, true, meetingName);
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
            ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
            if (DaoManager.getInstance().getUserBean() != null) {
                mPresenter.getpullurl(zhibojianid, DaoManager.getInstance().getUserBean().getId());
            }
        }

    }

    /**
     * Unregisters the AV observers and EventBus before super.onDestroy, so no callbacks reach this
     * activity after teardown. It also cancels any pending gift subscription.
     */
    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.resetVideo();
        }
        registerAudienceObservers(false);
        EventBus.getDefault().unregister(this);
        if (msciription != null) {
            msciription.cancel();
            msciription = null;
        }
        super.onDestroy();
    }

    /**
     * Refreshes the rank label after a gift is sent. A non-null, non-empty giftCount shows as
     * "主播排名:" followed by the count, and anything else shows "主播未上榜". A NullPointerException
     * inside onSuccess is swallowed, so a malformed reply leaves the label unchanged.
     */
    private void getRank() {
        FmApi.Factory.createService().findLiveForDetail(liveId, userId)
                .compose(RxTransformer.<BaseResponse<AudiceBean>>errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AudiceBean>() {
                    @Override
                    protected void onSuccess(AudiceBean audiceBean) {
                        try {
                            if (audiceBean.getGiftCount() != null && !"".equals(audiceBean.getGiftCount()))

                                ranktext.setText("主播排名:" + audiceBean.getGiftCount());
                            else
                                ranktext.setText("主播未上榜");

                        } catch (NullPointerException e) {

                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                    }
                });
    }

    /**
     * Leaves the RTC room named meetingName and, on success, disables RTC. It then clears isOnMic,
     * isMyAlreadyApply and isAgreeToLink, hides the mic button and restarts the stream through
     * switchVideoPlayer. A null meetingName means no room is joined, so the method returns early.
     * On failure the local state stays as it was and only a toast is shown.
     */
    @Override
    protected  void doCloseInteraction() {
        KLog.i("doCloseInteraction" + "主动断开连接");
        //判断是否已退出
        if (meetingName == null) {
            KLog.d("meeting name is null,return");
            return;
        }
        AVChatManager.getInstance().leaveRoom2(meetingName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
                KLog.d("leave channel success");
                AVChatManager.getInstance().disableRtc();
                //本地标记
                isOnMic = false;
                isMyAlreadyApply = false;
                isAgreeToLink = false;
                isshowmicbt(isOnMic);
                switchVideoPlayer();
            }

            @Override
            public void onFailed(int i) {
                KLog.e("leave channel failed, code:" + i);
                ToastUtil.showToast("断开失败，请稍后再试");
            }

            @Override
            public void onException(Throwable throwable) {
                KLog.e("leave channel exception, throwable:" + throwable.getMessage());
            }
        });
    }

    @Override
    protected void onConnected() {
    }

    @Override
    protected void onDisconnected() {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {
    }

    @Override
    public void onFirstVideoFrameRendered(String account) {
    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
    }

    @Override
    public void onVideoFpsReported(String account, int fps) {
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int device) {
        // 0、2 打开扬声器，1、3 关闭扬声器
        switch (device) {
            case 0:
            case 2:
                AVChatManager.getInstance().setSpeaker(true);
                break;
            case 1:
            case 3:
                AVChatManager.getInstance().setSpeaker(false);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts playback from the stored mAudiceBean, but only while videoPlayer is null. So it
     * does nothing when a player is still alive, and it needs getPullUrl to have set mAudiceBean
     * first.
     */
    private void switchVideoPlayer() {
        if (videoPlayer == null) {
            KLog.i("switchVideoPlayer");
            initAudienceParam(mAudiceBean);
        }
    }

    /**
     * Ignores its argument. setZOrderMediaOverlay(true) places the RTC render surface above the
     * player's surface, so the host's RTC video is not hidden behind the stream.
     */
    private void setvalue(final AudiceBean audienceInfabie) {
        videoRender.setZOrderMediaOverlay(true);
    }


    /**
     * Dispatches app-wide integer event codes to UI changes. 1010 and 1011 toggle the input
     * layout, 1017 sends chat text, 1018 and 1019 apply for or cancel a mic link, and 1033 asks to
     * end it. 1064 and 1065 swap the play icon. The 1046–1050, 1060 and 1068 codes drive the
     * loading and finished overlays, and 1058 and 1059 mirror guanzhuSuc and quxiaoguanzhuSuc.
     * Unknown codes are ignored.
     */
    @Subscribe
    public void onMessage(final MessageEvent messageEvent) {
        int message = messageEvent.message;
        switch (message) {
            case 1010:
                keyborad.setVisibility(View.VISIBLE);
                break;
            case 1011:
                keyborad.setVisibility(View.GONE);
                break;
            case 1012:
                Observable.just(messageEvent).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MessageEvent>() {
                    @Override
                    public void accept(MessageEvent s) throws Exception {
                    }
                });
                break;
            case 1017:
                KLog.a("ROOM_CHAT");
                // Needs a stored user bean. The chat-room account is the user id as a string, and
                // a temp-muted member is stopped here before anything is sent.
                String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
                if (ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account).isTempMuted()) {
                    ToastUtil.showToast("你已被禁言");
                    return;
                }
                onTextMessageSendButtonPressed(messageEvent.str);
                break;
            case 1018:
                applayMic();
                break;
            case 1019:
                canMic();
                break;
            case 1033:
                dismissdialog();
                break;
            case 1064:
                ImageUtil.displayResource(mActivity, R.mipmap.zhanting1, playPause);
                break;
            case 1065:
                ImageUtil.displayResource(mActivity, R.mipmap.play1, playPause);
                break;
            // Both codes end playback the same way: the loading dialog closes, isStartLive turns
            // false and the finish overlay shows the event's text.
            case 1046:
            case 1047:
                closeLoading();
                isStartLive = false;
                showFinishLayout(messageEvent.str);
                break;
            case 1048:
                showLoading(messageEvent.str);
                break;
            case 1049:
                closeLoading();
                break;
            case 1050:
                isStartLive = true;
                closeLoading();
                break;
            case 1068:
                closeLoading();
                isStartLive = false;
                break;
            case 1058:
                KLog.a("关注成功");
                guanzhuBt.setText("已关注");
                guanzhuBt.setBackgroundResource(R.drawable.guanzhu_gray_buttom);
                guanzhuBt.setClickable(true);
                isFocusStatus = true;
                break;
            case 1060:
                closeLoading();
                break;
            case 1059:
                guanzhuBt.setText("+关注");
                guanzhuBt.setBackgroundResource(R.drawable.guanzhu_buttom);
                guanzhuBt.setClickable(true);
                isFocusStatus = false;
                break;
            default:
                break;
        }

    }

    /**
     * Only code 1009 is handled. The chosen gift is emitted once on the io scheduler and delivered
     * on the main thread. There it calls presenter.sendGift with a count of 1, and the result
     * comes back through sendSuc or sendFrai.
     */
    @Subscribe
    public void onMessage(GiftEvent giftEvent) {
        if (giftEvent.message == 1009) {
            final GiftBean giftBean = giftEvent.getGiftBean();
            // The toast runs before the server has answered the send request.
            ToastUtil.showToast("送给主播" + giftBean.getGiftName());
            Flowable.create(new FlowableOnSubscribe<GiftBean>() {
                @Override
                public void subscribe(FlowableEmitter<GiftBean> e) throws Exception {
                    KLog.a("subscribe:" + e.requested());
                    e.onNext(giftBean);
                }
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GiftBean>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // The subscription is kept so onDestroy can cancel it. request(1) is
                            // needed because a Flowable subscriber receives nothing until it
                            // requests items.
                            msciription = s;
                            msciription.request(1);
                            KLog.i();
                        }

                        @Override
                        public void onNext(GiftBean giftBean) {
                            KLog.a("onNextGiftBean" + liveId);
                            long giftId = giftBean.getId();
                            long sendUserId = DaoManager.getInstance().getUserBean().getId();
                            mPresenter.sendGift(giftId, sendUserId, liveId, 1, giftBean);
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


    /**
     * Handles actions from the message-management popup. 1027 opens the sender's profile. 1029,
     * 1030 and 1031 mute the sender for 5 minutes, 10 minutes or a day, or unmute when isadd is
     * true. 1032 toggles the sender's blacklist entry.
     */
    @Subscribe
    public void onMessage(IMessaeEvent iMessaeEvent) {
        KLog.i(iMessaeEvent.messages.getFromAccount() + "getSessionId:" + iMessaeEvent.messages.getSessionId() + "getUuid" + iMessaeEvent.messages.getUuid() + "nick:" + iMessaeEvent.messages.getChatRoomMessageExtension().getSenderNick());
        switch (iMessaeEvent.message) {
            case 1027://个人档
                UserCenterAct.startUserCenterAct(AudienceActivity.this, Long.parseLong(iMessaeEvent.messages.getFromAccount()));
                break;
            case 1029://五分钟
                type = 1;
                if (iMessaeEvent.isadd) {
                    setjinyan(iMessaeEvent, 0);
                } else {
                    // Durations are in seconds. For example, 60 * 5 = 300 reaches setjinyan, where
                    // 300 / 60 = 5 selects the "5分钟" label.
                    setjinyan(iMessaeEvent, 60 * 5);
                }
                break;
            case 1030://十分钟
                type = 1;
                if (iMessaeEvent.isadd) {
                    setjinyan(iMessaeEvent, 0);
                } else {
                    setjinyan(iMessaeEvent, 60 * 10);
                }
                break;
            case 1031://一天
                type = 1;
                if (iMessaeEvent.isadd) {
                    setjinyan(iMessaeEvent, 0);
                } else {
                    setjinyan(iMessaeEvent, 60 * 60 * 24);
                }
                break;
            case 1032://黑名单
                if (iMessaeEvent.isadd) {
                    KLog.i("取消");
                    flag = 0;
                    setheimingdan(iMessaeEvent, false);
                } else {
                    KLog.i("添加");
                    flag = 1;
                    setheimingdan(iMessaeEvent, true);
                }
                type = 0;
                break;
        }

    }

    /**
     * Asks the server about the blacklist, passing talent_id and the userId field as strings. The
     * nested isIsInBlackList flag from the reply is stored in jinyan. Callers do not wait for this
     * answer.
     */
    private void isInBlacklist(long talent_id, long id) {

        FmApi.Factory.createService().isInBlacklist(talent_id + "", userId + "")
                .subscribe(new BaseObserver<BaseResponse<IsInBlacklistBean>>() {

                    @Override
                    protected void onSuccess(BaseResponse<IsInBlacklistBean> isInBlacklistBeanBaseResponse) {
                        jinyan = isInBlacklistBeanBaseResponse.getData().getData().isIsInBlackList();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * A logged-out viewer gets userId 0, and later server calls send that 0. The mic-link list
     * uses a horizontal layout with reverseLayout true, so its first item sits at the right edge.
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
        chatRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true));
        chatRecyclerview.setAdapter(lianMaiAdapter);
    }

    /**
     * Top-gifter ranking list, laid out horizontally left to right with nested scrolling off so it
     * does not take scroll events from its parent.
     */
    private void setgiftlist() {
        tuhaoAdapter = new TuhaoAdapter(R.layout.item_tuhao);
        tuhaobang.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        tuhaobang.setNestedScrollingEnabled(false);
        tuhaobang.setAdapter(tuhaoAdapter);
    }


    private void setlister() {
        chatEditText.setOnEditorActionListener(this);

    }


    @Override
    protected AudiencePresneter bindPresenter() {
        return new AudiencePresneter(this);
    }



    /**
     * Every action except leaving, the ranking screens and sharing checks the ISLOGIN preference
     * and shows the login prompt when it is false. Leaving while on mic asks for confirmation
     * first, and otherwise exits the chat room at once.
     */
    @OnClick({R.id.finish, R.id.chat_EditText, R.id.gift_bt, R.id.mic_bt, R.id.icon_share, R.id.gaunzhibo, R.id.gengduo, R.id.zhubo_paiming, R.id.lianmaizohng_bt, R.id.guanzhu_bt, R.id.head_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_EditText:
                // The blacklist query starts but is not awaited. Only the cached temp-mute flag
                // decides whether the chat dialog opens.
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    isInBlacklist(liveId, userId);
                    String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
                    ChatRoomMember roomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
                    if (roomMember.isTempMuted()) { // 如果被禁言，不能发送消息
                        ToastUtil.showToast("你已被禁言");
                        return;
                    } else {
                        ChatDialog.getInstance().show(getSupportFragmentManager(), "ChatDialog");
                    }
                } else {
                    gologin();
                }
                break;
            case R.id.finish:
                if (isOnMic) {
                    dismissdialog1();
                } else {
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                    clearChatRoom();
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
                    // While linked, the mic button shows the link panel for the host. Otherwise it
                    // shows the apply dialog, which is told whether an application is already
                    // pending.
                    if (isOnMic)
                        MicLingDialog.getInstance(masterNick, masterIcon).show(getSupportFragmentManager(), "MicLingDialog");
                    else
                        MicDialog.getInstance(isMyAlreadyApply).show(getSupportFragmentManager(), "MicDialog");
                } else {
                    gologin();
                }
                break;
            case R.id.head_icon:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    UserCenterAct.startUserCenterAct(mActivity, Long.parseLong(creatorId));
                } else {
                    gologin();
                }

                break;
            case R.id.gaunzhibo:
                logoutChatRoom1();
                break;
            case R.id.gengduo:
                GiftBangFragment.getInstance(liveId).show(getSupportFragmentManager(), "GiftBangFragment");
                break;
            case R.id.guanzhu_bt:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    // Reads the creator from roomInfo, so this needs the chat room to have been
                    // entered. A viewer who is the creator gets a toast instead of a request.
                    long id = DaoManager.getInstance().getUserBean().getId();
                    long liveId1 = Long.parseLong(roomInfo.getCreator());

                    if (id == liveId1) {
                        ToastUtil.showToastCenter("自己不用关注");
                        return;
                    }
                    if (isFocusStatus) {
                        mPresenter.quxiaoguanzhu(liveId1);

                    } else {
                        mPresenter.guanzhu(id, liveId1);
                    }
                } else {
                    gologin();
                }

                break;
            // The share link carries liveId, userId, the room's online user count and
            // sendmessagecount as query parameters. The share title is the host's nickname
            // followed by the current topic.
            case R.id.icon_share:
                //                直播分享
                String usr2 = Config.ZHIBO_uRL
                        + "liveId=" + liveId
                        + "&userId=" + userId
                        + "&online_nums=" + roomInfo.getOnlineUserCount()
                        + "&partake_nums=" + sendmessagecount;
                KLog.i("usrl:" + usr2);
                dialogShare.show(masterIcon == null ? null : "http://media.example" + masterIcon, usr2, masterNick + "听说" + huatistr, getResources().getString(R.string.app_name));
                break;
            case R.id.zhubo_paiming:
                Utils.startIntent(mActivity, BangActivity.class);
                break;
            case R.id.lianmaizohng_bt:
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    MicLingDialog.getInstance(masterNick, masterIcon).show(getSupportFragmentManager(), "MicLingDialog");
                } else {
                    gologin();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only the IME send action is consumed, and it just shows a toast. Returning false for other
     * actions lets the editor handle them normally.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                ToastUtil.showToast("完成");
                return true;
        }
        return false;
    }


    @Override
    public void AudienGift(List<GiftBean> list) {
        giftBeanList = list;
    }

    /**
     * Runs once the server returns the room. setui must come first because it sets roomId, which
     * enterRoom and the Container use. liveStatus 1 starts playback, 2 shows a "预约中" overlay and 0
     * shows a "not live" overlay. Any other value leaves the loading dialog open. messageListPanel
     * is created only once, while a new container is made each time.
     */
    @Override
    public void getPullUrl(AudiceBean audiceBean) {
        queryComplete();
        setallGone();
        showLoading("正在加入直播间");
        setui(audiceBean);
        liveId = audiceBean.getId();
        // 拿到直播间 id 后获取在线人数
        getLiveData();
        mPresenter.getgiftbang(liveId, 0, start, 3);
        creatorId = String.valueOf(audiceBean.getUserId());
        enterRoom();
        if (audiceBean.getLiveStatus() == 1) {
            KLog.i("woerwerwerewrw");
            initAudienceParam(audiceBean);
        } else if (audiceBean.getLiveStatus() == 2) {
            closeLoading();
            showFinishLayout("预约中");
        } else if (audiceBean.getLiveStatus() == 0) {
            closeLoading();
            showFinishLayout("主播没开播，看看其他主播");
        }
        setvalue(audiceBean);
        container = new Container(this, roomId, SessionTypeEnum.ChatRoom, this);
        if (messageListPanel == null) {
            messageListPanel = new ChatRoomMsgListPanel(
                    container, audienReel);
        }
        setallGone();

    }

    /**
     * Copies the room data into fields and header views. The follow button is set from
     * focusStatus. The rank text is written twice: the giftCount block runs after the rank check
     * and overwrites it. For example, rank 5 with an empty giftCount ends as "主播:未上榜".
     */
    private void setui(AudiceBean audiceBean) {
        roomId = audiceBean.getRoomId();
        pullUrl = audiceBean.getRtmpPullUrl();
        System.out.println("拉流地址=" + pullUrl);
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
            guanzhuBt.setClickable(true);
            isFocusStatus = true;
        }
        if (audiceBean.getRank() != 0) {
            rank = audiceBean.getRank();
            ranktext.setText("主播排名:" + audiceBean.getRank());
        } else
            ranktext.setText("主播:未上榜");

        try {
            if (audiceBean.getGiftCount() != null && !"".equals(audiceBean.getGiftCount()))
                ranktext.setText("主播排名:" + audiceBean.getGiftCount());
            else
                ranktext.setText("主播:未上榜");

        } catch (NullPointerException e) {
            ranktext.setText("主播:未上榜");
        }
        fangjianhao.setText("FM" + roomId);
        huati.setText(audiceBean.getTheme());
        nick.setText(masterNick);
        ImageUtil.displayPic(mActivity, masterIcon, headIcon);
    }

    /**
     * Tapping a message is ignored when you are muted (LIMITED), when it is a tip, or when you
     * sent it. Normal, guest and anonymous viewers open the sender's profile. A manager opens the
     * profile of the creator or of another admin, and for anyone else gets the management popup.
     * The sender's role comes from the message's remote extension, and NORMAL is used when that is
     * missing.
     */
    private void setchat() {
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IMMessage message = (IMMessage) messageListView.getItemAtPosition(position);
                ChatRoomMessage chatRoomMessage = (ChatRoomMessage) message;
                String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
                ChatRoomMember myMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
                if (myMember.isInBlackList()) {
                    flag = 1;
                } else {
                    flag = 0;
                }

                if (myMember.getMemberType().getValue() == MemberType.LIMITED.getValue()) { //被禁言账号无法点击头像
                    return;
                }
                if (chatRoomMessage.getMsgType().getValue() == MsgTypeEnum.tip.getValue()) {
                    return;
                }
                long postId = Long.parseLong(message.getFromAccount());
                // A message without a number under Config.type in its remote extension counts as
                // a normal member's.
                Map<String, Object> remoteExt = chatRoomMessage.getRemoteExtension();
                int typetwo = (remoteExt != null && remoteExt.get(Config.type) != null) ? (int) remoteExt.get(Config.type) : MemberType.NORMAL.getValue();
                if (DaoManager.getInstance().getUserBean().getId() == postId) {
                    return;
                }
                if (myMember.getMemberType().getValue() == MemberType.NORMAL.getValue()
                        || (myMember.getMemberType().getValue() == MemberType.GUEST.getValue())
                        || (myMember.getMemberType().getValue() == MemberType.ANONYMOUS.getValue())) {
                    if (DaoManager.getInstance().getUserBean().getId() == postId) {
                        return;
                    }
                    UserCenterAct.startUserCenterAct(mActivity, postId);
                } else if (typetwo == MemberType.CREATOR.getValue()) {
                    UserCenterAct.startUserCenterAct(mActivity, postId);
                } else {
                    int type1 = myMember.getMemberType().getValue();
                    if (typetwo == MemberType.ADMIN.getValue() && type1 == MemberType.ADMIN.getValue()) {
                        UserCenterAct.startUserCenterAct(mActivity, postId);
                        return;
                    }
                    KLog.i("room", "该用户已被踢出房间" + "roomid=" + roomId + "id====" + id + "daoid=" + DaoManager.getInstance().getUserBean().getId() + "type1" + type1);
                    guanliPopwin = new GuanliPopwin(mActivity, chatRoomMessage, type1, roomId);
                    if (guanliPopwin != null)
                        guanliPopwin.showPopupWindow(view);

                }
            }
        });

        giftAnimation = new GiftAnimation(giftAnimationViewDown, giftAnimationViewUp);

    }

    /**
     * Called after the server accepts a gift. It broadcasts the gift and animates it locally,
     * refreshes the rank label, and posts event 1041 with the gift's money as text.
     */
    @Override
    public void sendSuc(GiftBean gifbt) {
        sendGift(gifbt);
        getRank();
        EventBus.getDefault().post(new MessageEvent(1041, gifbt.getMoney() + ""));
    }

    @Override
    public void giftbangSuc(List<TuhaoBean> list) {
        KLog.i("DAFDA");
        tuhaobang.setVisibility(View.VISIBLE);
        morenno.setVisibility(View.GONE);
        tuhaoAdapter.setNewData(list);
    }

    @Override
    public void guanzhuSuc() {
        KLog.a("关注成功");
        guanzhuBt.setText("已关注");
        guanzhuBt.setBackgroundResource(R.drawable.guanzhu_gray_buttom);
        guanzhuBt.setClickable(true);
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
     * A failed gift send offers the recharge dialog and posts 1010, which shows the input layout.
     */
    @Override
    public void sendFrai(int id) {
        gochongzhi();
        EventBus.getDefault().post(new MessageEvent(1010));
    }

    @Override
    public void getbangNOMOre() {
        KLog.i("getbangNOMOre======");
        morenno.setVisibility(View.VISIBLE);
        tuhaobang.setVisibility(View.GONE);
    }

    /**
     * Enters the chat room in independent mode, with the address from the presenter as the only
     * link address. On success it stores roomInfo and takes creatorId from it, overriding the
     * value getPullUrl set. It then caches this user's member record, stamped with the room id.
     * Error 13003 is treated as being blacklisted and closes the activity, while other failures
     * only show a toast.
     */
    @Override
    public void getAdressSul(String address, EnterChatRoomData enterChatRoomData) {
        List<String> address1 = new ArrayList<>();
        address1.add(address);
        enterChatRoomData.setIndependentMode(new ChatRoomIndependentCallback() {
            @Override
            public List<String> getChatRoomLinkAddresses(String provider, String account) {
                return address1;
            }
        }, null, null);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(enterChatRoomData, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                roomInfo = result.getRoomInfo();
                creatorId = roomInfo.getCreator();
                getLiveMode();
                ChatRoomMember member = result.getMember();
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                // 更新 UI
                updateUI();
            }

            @Override
            public void onFailed(int code) {
                closeLoading();
                if (code == 13003) {
                    ToastUtil.showToastCenter("你已被拉入黑名单，不能进入房间");
                    AudienceActivity.this.finish();
                } else {
                    ToastUtil.showToastCenter("加入房间失败");
                    KLog.a("shibai" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                closeLoading();
                ToastUtil.showToastCenter("进入房间失败");
                if (isCreator) {
                    AudienceActivity.this.finish();
                }
            }
        });
    }


    /**
     * Runs the base failure handling first and then queryError.
     */
    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        queryError();
    }

    /**
     * 获取当前直播间的播放地址
     */
    private void fetchLiveUrl() {
        // Posts event 411 only when an id was already loaded and the intent now carries a
        // different one. On the first call zhibojianid is still 0, so nothing is posted.
        if (zhibojianid != 0 && zhibojianid != getIntent().getLongExtra(Config.UID, -1)) {
            EventBus.getDefault().post(new MessageEvent(411));
        }
        zhibojianid = getIntent().getLongExtra(Config.UID, -1);
        isYY = getIntent().getBooleanExtra(Config.FLAG, false);
        KLog.i("woerwer", "" + zhibojianid);
        // -1 is the default for a missing Config.UID extra, so the screen closes instead of
        // querying.
        if (zhibojianid == -1) {
            ToastUtil.showToast("有问题");
            finish();
            return;
        }
        mPresenter.getpullurl(zhibojianid, userId);
        mPresenter.getgiftbang(zhibojianid, 0, start, 3);

    }

    /**
     * 注册/注销音视频状态观察者
     */
    private void registerAudienceObservers(boolean register) {
        // This activity is the observer, so RTC callbacks such as onUserJoined, onUserLeave and
        // onAudioDeviceChanged arrive here between registration and unregistration.
        AVChatManager.getInstance().observeAVChatState(this, register);
    }


    /**
     * Does not play anything itself. When the pull URL is present, it posts event 310 with the
     * whole bean, and whoever subscribes to 310 starts the stream. A null URL shows the failure
     * overlay instead.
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
     * Shows the end overlay with the given text. It also keeps the message list visible and
     * cancels the inherited timer if one exists.
     */
    private void showFinishLayout(String msg) {
        finishiRel.setVisibility(View.VISIBLE);
        tiptext.setText(msg);
        messageListViewLayout.setVisibility(View.VISIBLE);
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        MPermission.with(AudienceActivity.this)
                .addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(
                        Manifest.permission.READ_PHONE_STATE
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Basic permission granted: the inherited query() runs. Refusal closes the screen.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        query();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        finish();
        ToastUtil.showToast("授权失败");
    }


    /**
     * 直播权限申请
     */
    @OnMPermissionGranted(100)
    public void onLivePermissionGranted() {
        if (isAgreeToLink) {
            KLog.a("开始连麦");
            doMicLinking();//互动直播
        } else {
            KLog.a("申请连麦");
            doAudioModeLink();
        }
    }

    /**
     * When the host has already agreed, a REJECT_CONNECTING notice is sent to the creator, so the
     * pending link is declined rather than left waiting.
     */
    @OnMPermissionDenied(100)
    public void onLivePermissionDenied() {
        Toast.makeText(this, "您拒绝了权限" + MPermissionUtil.toString(MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS)) + "，无法开启直播", Toast.LENGTH_SHORT).show();

        if (isAgreeToLink) {
            KLog.d("permission denied, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }

    @OnMPermissionNeverAskAgain(100)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        // The first list holds permissions that can still be asked for again, and the second those
        // that only system settings can grant. Both are named in the toast.
        List<String> neverAskPermission = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        List<String> permissions = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        StringBuilder sb = new StringBuilder("无法开启直播，请到系统设置页面开启权限").append(MPermissionUtil.toString(permissions));
        if (neverAskPermission != null && !neverAskPermission.isEmpty()) {
            sb.append(",下次询问请授予权限").append(MPermissionUtil.toString(neverAskPermission));
        }
        Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG).show();

        if (isAgreeToLink) {
            KLog.d("permission denied as never ask again, send reject");
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
        }
    }


    /**
     * Binds the creator's video to videoRender whichever account joined, so any join event
     * refreshes the host's view.
     */
    @Override
    public void onUserJoined(String account) {
        AVChatManager.getInstance().setupRemoteVideoRender(roomInfo.getCreator(), videoRender, false, 2);
    }

    /**
     * When the creator leaves, this client leaves the RTC channel too. When this user's own
     * account leaves, the link UI is reset and the stream restarts.
     */
    @Override
    public void onUserLeave(String account, int code) {
        //主播离开频道
        if (account.equals(roomInfo.getCreator())) {
            MicHelper.getInstance().leaveChannel(isMyVideoLink, false, true, meetingName);
        }
        if (account.equals(String.valueOf(DaoManager.getInstance().getUserBean().getId()))) {
            resetConnectionView();
            switchVideoPlayer();
        }

    }

    @Override
    public void onCallEstablished() {
    }

    /**
     * 主播断开麦序
     */
    @Override
    protected void onMicCanceling() {
        KLog.i("收到了主播断开麦序的通知");
        resetConnectionView();
        if (videoPlayer != null) {
            return;
        }
        MicHelper.getInstance().leaveChannel(false, false, true, meetingName);
        switchVideoPlayer();
        if (interactionDataSource == null) {
            return;
        }
        if (interactionDataSource.size() <= 0) {
            hideLianmai();
        } else {
            if (lianmaizohng_bt.getVisibility() == View.VISIBLE)
                lianmaizohng_bt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDisconnectServer(int reason) {
        KLog.i("网络连接超时,请检查网络!");
    }

    /**
     * Every network type change re-runs enterRoom to reconnect the chat room.
     */
    @Override
    public void onConnectionTypeChanged(int netType) {
        ToastUtil.ToastCommel(mActivity, "网络变化");
        enterRoom();
    }

    @Override
    public void onNetworkQuality(String s, int rating, AVChatNetworkStats networkStats) {

    }

    @Override
    public void onLiveEvent(int result) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> map, int v) {
    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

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

    /**
     * Back press shows the leave dialog instead of finishing the activity directly.
     */
    @Override
    public void onBackPressed() {
        logoutChatRoom1();
    }

    /**
     * While linked on a running stream it asks for confirmation first. Otherwise it exits the chat
     * room, clears its member cache and finishes.
     */
    private void finishLive() {
        if (isStartLive && isOnMic) {
            dismissdialog1();
        } else {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
            clearChatRoom();
        }
    }

    /**
     * Full exit used after confirmation. It stops LivingService, leaves the RTC channel, exits the
     * chat room, then clears the cache and finishes.
     */
    private void logoutChatRoom() {
        stopService(new Intent(mActivity, LivingService.class));

        MicHelper.getInstance().leaveChannel(false, false, true, meetingName);

        //退出聊天室
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        clearChatRoom();
    }


    /**
     * 拦截主播同意连麦通知
     */
    @Override
    protected void onMicLinking(JSONObject jsonObject) {
        KLog.d("onMicLinking");
        super.onMicLinking(jsonObject);

        if (!isMyAlreadyApply) {
            MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.REJECT_CONNECTING.getValue(), null, true);
            return;
        }

        if (!jsonObject.containsKey("style")) {
            return;
        }

        isAgreeToLink = true;
        style = jsonObject.getIntValue("style");

        requestLivePermission();
    }

    /**
     * 拦截连麦成功通知，观众端使用
     */
    @Override
    protected void onMicConnectedMsg(ChatRoomMessage message) {
        super.onMicConnectedMsg(message);
        KLog.i("onMicConnectedMsg");
        ConnectedAttachment connectedAttachment = (ConnectedAttachment) message.getAttachment();
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        if (!TextUtils.equals(connectedAttachment.getAccount(), account)) {
            //其他用户连麦成功，增加连麦用户列表
            updateOnMicName(new InteractionMember(connectedAttachment.getAccount(), connectedAttachment.getNick(), connectedAttachment.getAvatar(), AVChatType.AUDIO));
        } else {
            showLianmia();
            lianmaizohng_bt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 更新连麦人员列表
     */
    @Override
    protected void updateOnMicName(InteractionMember member) {
        interactionDataSource.add(member);
        if (interactionDataSource.size() == 0) {
            hideLianmai();
        } else {
            if (interactionDataSource != null) {
                lianMaiAdapter.setNewData(interactionDataSource);
                KLog.i("wornima", "观众显示连麦");
                showLianmia();


            } else {
                hideLianmai();
            }

        }

    }

    /**
     * 拦截连麦结束通知
     */
    @Override
    protected void onMicDisConnectedMsg(String userId) {
        super.onMicDisConnectedMsg(userId);
        KLog.i("onMicDisConnectedMsg");
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        if (isOnMic && !TextUtils.isEmpty(userId) && userId.equals(account)) {
            //自己正在连麦时不处理
        } else {
            removelianma(userId);
            if (!isOnMic && interactionDataSource.size() <= 0) {
                hideLianmai();
            } else {

                lianmairel.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Removes only the first entry whose account matches. The break is required: removing inside a
     * for-each and then continuing would throw ConcurrentModificationException. When no entry
     * matches, the list is unchanged.
     */
    private void removelianma(String userId) {
        for (InteractionMember interactionMember : interactionDataSource) {
            KLog.a("count :" + interactionMember.getAccount() + "mycount:" + userId);
            if (interactionMember.getAccount().equals(userId)) {
                interactionDataSource.remove(interactionMember);
                break;
            }
        }
        lianMaiAdapter.notifyDataSetChanged();
        KLog.i("有用户下麦：" + interactionDataSource.size());
    }

    private void isshowmicbt(boolean b) {
        if (b) {
            lianmaizohng_bt.setVisibility(View.VISIBLE);
        } else {
            lianmaizohng_bt.setVisibility(View.GONE);
        }
    }

    /**
     * isAgreeToLink is always cleared. isMyAlreadyApply is cleared only when the viewer was on
     * mic, so a pending application survives a reset before connecting.
     */
    @Override
    protected void resetConnectionView() {
        KLog.i("reset Connection view");
        isAgreeToLink = false;
        if (isOnMic) {
            isOnMic = false;       //退出连麦
            isMyAlreadyApply = false;
        }
        super.resetConnectionView();
    }

    /**
     * Reads the "type", "huati" and "canyucount" keys from the room extension. A missing or
     * non-integer canyucount fails the cast and shows the ended overlay. The topic toast appears
     * only for a non-empty topic different from the shown one.
     */
    @Override
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
        super.onReceiveChatRoomInfoUpdate(extension);
        if (liveType == LiveType.NOT_ONLINE) {
            showFinishLayout("主播关闭直播，去看看其他主播吧");
            resetConnectionView();

        }
        String status = String.valueOf(extension.get("type"));
        huatistr = (String) extension.get("huati");
        try {
            sendmessagecount = (int) extension.get("canyucount");
        } catch (Exception e) {
            showFinishLayout("主播关闭直播，去看看其他主播吧");
        }
        if (TextUtils.isEmpty(huatistr)) {
        } else if(!huati.getText().toString().equals(huatistr)){
            ToastUtil.showToastCenter("当前话题改变了,赶快参与进来吧");
            huati.setVisibility(View.VISIBLE);
            huati.setText(huatistr);
        }
        showcount();
    }

    /**
     * Being added to the blacklist ends the session and closes the screen. Any other notification
     * type refreshes this user's cached member record through getinfo.
     */
    @Override
    protected void setUpdataInfo(int anInt) {
        KLog.i("adsfadsfafad");
        if (anInt == NotificationType.ChatRoomMemberBlackAdd.getValue()) {
            ToastUtil.ToastCommel(mActivity, "您被添加为黑名单");
            finishLive();
            AudienceActivity.this.finish();
        } else {
            getinfo();
        }
    }


    /**
     * Builds the animation from the gift message. The group size comes from the attachment, and
     * the sender id parsed from the account becomes the sort number. The top-gifter list is then
     * refreshed.
     */
    @Override
    protected void showgift(ChatRoomMessage message) {
        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
        int userid = Integer.parseInt(message.getFromAccount());
        String nick = message.getChatRoomMessageExtension().getSenderNick();
        String avatar = message.getChatRoomMessageExtension().getSenderAvatar();
        ShowGiftBean giftInfo = new ShowGiftBean();
        giftInfo.setGroup(giftAttachment.getCount());
        giftInfo.setGiftImage(giftAttachment.getImg());
        giftInfo.setGiftName(giftAttachment.getGiftname());
        giftInfo.setSortNum(userid);
        giftInfo.setUserName(nick);
        giftInfo.setUserAvatar(avatar);
        giftRoot.loadGift(giftInfo);
        //刷新排行榜
        mPresenter.getgiftbang(liveId, 0, start, 3);
    }


    @Override
    protected void showcount() {
    }

    @Override
    protected void updata(ChatRoomUpdateInfo info, String s) {
    }


    /**
     * Fetches the online count for liveId and shows it as "在线:" followed by the number.
     */
    private void getLiveData() {
        FmApi.Factory.createService().getLiveData(liveId + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<LiveDataBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<LiveDataBean> liveDataBeanBaseResponse) {
                        zaixiannum.setText("在线:" + liveDataBeanBaseResponse.getData().getPersonCount());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        System.out.println("====================================");
                    }
                });
    }
    /**
     * 拉取麦序队列，显示当前的连麦者
     */
    private void fetchMicList() {
        NIMClient.getService(ChatRoomService.class).fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> entries) {

                showOnMicMember(entries);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }


    /**
     * Each queue value is JSON holding an "info" object with nick and avatar, plus "state",
     * "style" and "acount" keys. A parse error leaves stateEnum null, so that entry is skipped.
     * Only CONNECTED entries are added to the list, and style ends with the value from the last
     * entry parsed.
     */
    private void showOnMicMember(List<Entry<String, String>> entries) {
        KLog.i("showOnMicMember");
        for (Entry<String, String> entry : entries) {
            String queue = entry.value;
            MicStateEnum stateEnum = null;
            String nick = null;
            String account = null;
            String avatar = null;
            KLog.a(queue.toString());
            try {
                JSONObject content = JSONObject.parseObject(queue);
                if (content == null) {
                    KLog.a("JSON: is null");
                    continue;
                }
                JSONObject obj = (JSONObject) content.get("info");
                nick = obj.getString("nick");
                avatar = obj.getString("avatar");
                stateEnum = MicStateEnum.typeOfValue(content.getIntValue("state"));
                style = content.getInteger("style");
                account = content.getString("acount");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (stateEnum == MicStateEnum.CONNECTED) {
                //增加连麦用户列表
                updateOnMicName(new InteractionMember(account, nick, avatar, AVChatType.AUDIO));
            }
        }
    }


    /**
     * Clears the room's member cache before finishing.
     */
    private void clearChatRoom() {
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        finish();
    }


    /*********************************************MessageSender****************************************************************/

    public void onTextMessageSendButtonPressed(String msg) {
        KLog.a("onTextMessageSendButtonPressed");
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, msg);
        container.proxy.sendMessage(message);
        setType(1);
        setType(type);
    }

    /**
     * Called from sendSuc after the server accepts the gift. It broadcasts a custom gift message
     * with a count of 1 and animates the gift locally without waiting for the send result. It then
     * reloads the top-gifter list.
     */
    private void sendGift(GiftBean giftBean) {
        KLog.i("sendgft");
        GiftAttachment attachment = new GiftAttachment(giftBean.getGiftName(), giftBean.getUrl(), 1);
        final ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        //设置自定义消息的相关属性
        setMemberType(message);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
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

        ShowGiftBean giftMessage = new ShowGiftBean();
        giftMessage.setGroup(1);
        giftMessage.setGiftImage(giftBean.getUrl());        //礼物图标
        giftMessage.setGiftName(giftBean.getGiftName());      //礼物名称
        giftMessage.setSortNum(DaoManager.getInstance().getUserBean().getId());            //赠送者id
        giftMessage.setUserName(DaoManager.getInstance().getUserBean().getUsername());      //用户昵称
        giftMessage.setUserAvatar(DaoManager.getInstance().getUserBean().getUrl());      //用户头像

        giftRoot.loadGift(giftMessage);
        mPresenter.getgiftbang(liveId, 0, start, 3);
    }

    int count = 0;

    private int lianji() {
        return count;
    }

    /**
     * Adds the sender's member type to the message only when the cached member and its type both
     * exist. Otherwise the message goes without a remote extension.
     */
    private void setMemberType(ChatRoomMessage message) {
        Map<String, Object> remoteExtension = new HashMap<>();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, String.valueOf(DaoManager.getInstance().getUserBean().getId()));
        if (!(member == null || member.getMemberType() == null)) {
            remoteExtension.put("type", member.getMemberType().getValue());
            message.setRemoteExtension(remoteExtension);
        }
    }

    /**
     * Marks the request as audio and asks for live permissions. With isAgreeToLink still false, a
     * grant leads to doAudioModeLink.
     */
    private void applayMic() {
        micApplyEnum = MicApplyEnum.AUDIO;
        requestLivePermission();
    }

    private void doMicLinking() {
        joinChannel();
    }

    /**
     * 加入连麦频道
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
                releaseVideoPlayer();
                videoRender.setVisibility(View.VISIBLE);
            }

            @Override
            public void onJoinChannelFailed() {
                ToastUtil.showToast("加入聊天失败，请稍后再试");
            }
        });
    }

    /**
     * 申请语音连麦：更新麦序队列后通知主播
     */
    private void doAudioModeLink() {
        KLog.a("doAudioModeLink");
        String pushLinkExt = getPushLinkExt(AVChatType.AUDIO.getValue());
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        NIMClient.getService(ChatRoomService.class).updateQueue(roomId, account, pushLinkExt).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                sendPushMicLinkNotify(AVChatType.AUDIO.getValue(), PushMicNotificationType.JOIN_QUEUE.getValue());
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast("申请失败，请稍后再试" + code);
            }

            @Override
            public void onException(Throwable exception) {
                KLog.a("失败：" + exception.getMessage());
            }
        });
    }

    /**
     * 取消连麦申请
     */
    private void canMic() {
        MicHelper.getInstance().sendCustomNotify(roomId, roomInfo.getCreator(), PushMicNotificationType.EXIT_QUEUE.getValue(), null, true);
        EventBus.getDefault().post(new MessageEvent(1021));
        isMyAlreadyApply = false;
        isOnMic = false;
    }

    /**
     * Produces JSON shaped like {"info":{"nick":..,"avatar":..},"style":2,"state":W}, where W is
     * the WAITING value. This is the same shape showOnMicMember parses, minus the account key.
     */
    private String getPushLinkExt(int style) {
        KLog.a("cont:" + String.valueOf(DaoManager.getInstance().getUserBean().getId()));
        JSONObject jsonObject = new JSONObject();
        JSONObject info = new JSONObject();
        info.put("nick", DaoManager.getInstance().getUserBean().getUsername());
        info.put("avatar", DaoManager.getInstance().getUserBean().getUrl());
        jsonObject.put("info", info);
        jsonObject.put("style", style);
        jsonObject.put("state", MicStateEnum.WAITING.getValue());
        KLog.a(jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * videoPlayer is always null afterwards, which lets switchVideoPlayer start a new stream
     * later.
     */
    private void releaseVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.resetVideo();
        }
        videoPlayer = null;
    }

    private void showLianmia() {
        if (lianmairel.getVisibility() == View.GONE) {
            lianmairel.setVisibility(View.VISIBLE);
        }
    }

    private void hideLianmai() {
        lianmairel.setVisibility(View.GONE);
    }

    /**
     * 向主播发送连麦申请通知
     */
    private void sendPushMicLinkNotify(int style, int command) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(roomInfo.getCreator());
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomid", roomId);
        jsonObject.put("style", style);
        jsonObject.put("command", command);
        JSONObject info = new JSONObject();
        info.put("nick", DaoManager.getInstance().getUserBean().getUsername());
        info.put("avatar", DaoManager.getInstance().getUserBean().getUrl());
        jsonObject.put("info", info);
        notification.setContent(jsonObject.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtil.showToast("发送申请连麦成功");
                isMyAlreadyApply = true;
                EventBus.getDefault().post(new MessageEvent(1020));
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast("申请失败");
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    int firstsend = 0;

    /**
     * 禁言/取消禁言
     */
    public void setjinyan(IMessaeEvent iMessaeEvent, int time) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        MemberOption option = new MemberOption(roomId, iMessaeEvent.messages.getFromAccount());
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true,
                time, option).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                ToastUtil.showToast("禁言成功");
                String time1 = null;
                if (time / 60 == 5) time1 = "5分钟";
                if (time / 60 == 10) time1 = "10分钟";
                if (time / 60 == 24 * 60) time1 = "24小时";
                time1 = time1 == null ? "" : time1;
                String format;

                if (time == 0) {
                    format = iMessaeEvent.messages.getChatRoomMessageExtension().getSenderNick() + "被取消禁言";
                } else {
                    format = iMessaeEvent.messages.getChatRoomMessageExtension().getSenderNick() + "被禁言" + time1;
                }
                if (format != null && !"".equals(format)) {
                    if (jinyan1 == 1) {
                    } else {
                        if (jinyan1 == 1)
                            return;
                        else
                            onTextMessageSendButtonPressedWithtip(format);
                    }
                }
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
     * b true adds the sender to the blacklist and false removes them. After the chat room
     * confirms, the change is also sent to the server through addBlacklist or updBlacklist with
     * the creator's id and the target's id.
     */
    public void setheimingdan(IMessaeEvent iMessaeEvent, boolean b) {
        MemberOption option = new MemberOption(roomId, iMessaeEvent.messages.getFromAccount());
        final boolean finalB = b;
        NIMClient.getService(ChatRoomService.class).markChatRoomBlackList(b,
                option).setCallback(new RequestCallback<ChatRoomMember>() {

            @Override
            public void onSuccess(ChatRoomMember param) {
                long postId = Long.parseLong(iMessaeEvent.messages.getFromAccount());
                if (finalB) {
                    ToastUtil.showToast("设置黑名单成功");
                    mPresenter.addBlacklist(Long.parseLong(creatorId), postId);
                    if (guanliPopwin != null && guanliPopwin.isShowing()) {
                        guanliPopwin.dismiss();
                    }
                } else {
                    ToastUtil.showToast("取消黑名单成功");
                    mPresenter.updBlacklist(Long.parseLong(creatorId), postId);
                    if (guanliPopwin != null && guanliPopwin.isShowing()) {
                        guanliPopwin.dismiss();
                    }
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
     * Confirmation for ending a mic link, opened by event 1033. OK calls doCloseInteraction, and
     * the dialog cannot be dismissed by touch or back.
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
                })
                //内容
                .setText(getString(R.string.finish_mic_confirm))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //负
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //正
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doCloseInteraction();

                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Shown when a gift send fails. OK opens the recharge screen.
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
                })
                //内容
                .setText(getString(R.string.no_emoufmoney))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //负
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //正
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.startIntent(mActivity, RechargeAct.class);//充值
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Confirmation for leaving while linked. OK runs the full logoutChatRoom exit.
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
                })
                //内容
                .setText(getString(R.string.finish_micing_confirm))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //负
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //正
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutChatRoom();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Fetches only this user's own member record. It empties the whole member cache before saving
     * the fresh record. A null roomId means no room is loaded, so it returns early.
     */
    private void getinfo() {
        if (roomId == null) {
            return;
        }
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(
                        new RequestCallback<List<ChatRoomMember>>() {
                            @Override
                            public void onSuccess(List<ChatRoomMember> members) {
                                ChatRoomMember chatRoomMember = members.get(0);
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

                        }
                );
    }

    //    发送聊天室提示消息
    public void onTextMessageSendButtonPressedWithtip(String msg) {
        ChatRoomMessage message1 = (ChatRoomMessage) ChatRoomMessageBuilder.createTipMessage(roomId);
        message1.setContent(msg);
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        Map<String, Object> remoteExtension = new HashMap<>();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
        if (!(member == null || member.getMemberType() == null)) {
            remoteExtension.put("type", member.getMemberType().getValue());
            remoteExtension.put("level", DaoManager.getInstance().getUserBean().getLevel());
            remoteExtension.put("isactor", false);
            message1.setRemoteExtension(remoteExtension);
        }

        NIMClient.getService(ChatRoomService.class).sendMessage(message1, false).setCallback(new RequestCallback<Void>() {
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
            messageListPanel.onMsgSend(message1);
        }
    }

    /**
     * Leave dialog, cancelable by back. The zuixiaohua button runs finishLive but leaves
     * LivingService running. OK stops LivingService first and then runs finishLive.
     */
    private void logoutChatRoom1() {
        KLog.i("worniama", "onclick" + "------------" + meetingName);
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                })
                //内容
                .setText("退出直播间")
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //负
                .setNegative(getString(R.string.zuixiaohua), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishLive();
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //正
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent serviceIntent = new Intent(mActivity, LivingService.class);
                        stopService(serviceIntent);
                        finishLive();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Login prompt for guest viewers. OK opens the login screen and keeps this room open
     * underneath.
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
                })
                //内容
                .setText(getString(R.string.nologin))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //负
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                //正
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.startIntent(mActivity, LoginActivity.class);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = AudienceActivity.this.getResources().getColor(R.color.black);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * After the base fills the entry data, it asks the presenter for a link address. Entry
     * continues in getAdressSul.
     */
    @Override
    protected void setaddid(EnterChatRoomData enterChatRoomData) {
        super.setaddid(enterChatRoomData);
        mPresenter.getroomaddress(roomId, enterChatRoomData);
    }


    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i2) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDeviceEvent(int i, String s) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats avChatSessionStats) {

    }

    @Override
    public void onAudioMixingEvent(int i) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long l, long l1) {

    }
}
