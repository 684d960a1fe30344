/*
 * Runs the host's side of an audio live room: an audio-only RTMP push through lsMediaCapture, an
 * RTC channel through AVChatManager for audience members who join the host on the mic, a chat room
 * for messages, gifts and moderation, and timers for the elapsed time and a server heartbeat.
 * onCreate binds the views, reads the room, push URL and live id from the locally stored user, and
 * asks for permissions. The grant callback configures RTC, while buttonInit starts the stream on a
 * background thread and then enters the room. Dialog fragments talk back through EventBus events
 * handled by the onMessage overloads, which drive music, the topic, moderation and mic linking.
 * Mic linking shares interactionDataSource, interactionCount, currentInteractionMember and
 * isWaiting across the queue, link and timeout methods. Closing always goes through a confirmation
 * dialog, then doCompletelyFinish, the presenter's finishLive, and finishSuc, which opens the
 * summary screen.
 */
package com.brilanix.huayu.huayulive.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.Bind;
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
import com.netease.LSMediaCapture.lsAudioCaptureCallback;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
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
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionDenied;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionGranted;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionNeverAskAgain;
import com.brilanix.huayu.huayulive.activity.liveing.permission.util.MPermissionUtil;
import com.brilanix.huayu.huayulive.activity.living2.DemoCache;
import com.brilanix.huayu.huayulive.activity.living2.LivePlayerBaseActivity;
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
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.DialogShare;
import com.brilanix.huayu.huayulive.eventMessage.IMessaeEvent;
import com.brilanix.huayu.huayulive.eventMessage.InteractionMemberMessage;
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
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter created in bindPresenter reports back through the LivingView methods such as
 * addsuc, addhei and finishSuc. registerLiveObservers passes this instance to AVChatManager, so
 * the on* RTC callbacks further down arrive here.
 */
public class LiveStrActivity extends LivePlayerBaseActivity<LivingPresenter> implements LivingContarct.LivingView {

    private static final String TAG = "LiveActivity";


    @Bind(R.id.paihangtext)
    TextView paihangtext;
    @Bind(R.id.huati)
    TextView huati;
    @Bind(R.id.chat_recyclerview)
    RecyclerView chat_recyclerview;
    @Bind(R.id.lianmai)
    RelativeLayout lianmai;
    @Bind(R.id.yinyue)
    RelativeLayout yinyue;
    @Bind(R.id.maikefeng)
    RelativeLayout maikefeng;
    @Bind(R.id.yinxiao)
    RelativeLayout yinxiao;
    @Bind(R.id.guanli)
    RelativeLayout guanli;
    @Bind(R.id.giftAnimationViewDown)
    RelativeLayout giftAnimationViewDown;
    @Bind(R.id.giftAnimationViewUp)
    RelativeLayout giftAnimationViewUp;
    @Bind(R.id.gift)
    RelativeLayout gift;
    @Bind(R.id.fayan)
    RelativeLayout fayan;
    @Bind(R.id.lianmaigunali)
    ImageView lianmaigunali;
    @Bind(R.id.liveLayout)
    RelativeLayout liveLayout;
    @Bind(R.id.canyurenshu)
    TextView canyurenshu;
    @Bind(R.id.zaixianrenshu)
    TextView zaixianrenshu;
    @Bind(R.id.shichang)
    TextView shichang;
    @Bind(R.id.videoLayout)
    RelativeLayout videoLayout;
    @Bind(R.id.seacondLin)
    LinearLayout seacondLin;
    @Bind(R.id.videoRender)
    AVChatSurfaceViewRenderer videoRender;
    @Bind(R.id.gaunzhibo)
    ImageView gaunzhibo;
    @Bind(R.id.lianmairel)
    LinearLayout lianmairel;
    @Bind(R.id.lianmaishu)
    TextView lianmaishu;
    @Bind(R.id.liveFinishLayout)
    RelativeLayout liveFinishLayout;
    @Bind(R.id.finishHeadImage)
    ImageView finishHeadImage;
    @Bind(R.id.finishMasterName)
    TextView finishMasterName;
    @Bind(R.id.finishBtn)
    Button finishBtn;
    @Bind(R.id.giftRoot)
    GiftRootLayout giftRoot;
    @Bind(R.id.messageListView)
    MessageListViewEx messageListView;
    @Bind(R.id.zhubo_paiming)
    LinearLayout zhuboPaiming;
    @Bind(R.id.zhubotouxiang)
    CircleImageView zhubotouxiang;
    @Bind(R.id.lianmaizohng_bt)
    ImageView lianmaizohng_bt;
    @Bind(R.id.zhubonicheng)
    TextView zhubonicheng;
    @Bind(R.id.fangjianhao)
    TextView fangjianhao;
    @Bind(R.id.maikefengimg)
    ImageView maikefengimg;
    @Bind(R.id.contorlLin)
    LinearLayout contorlLin;
    @Bind(R.id.zhuye)
    LinearLayout zhuye;

    Container container;
    GuanliPopwin guanliPopwin;

    private LianMaiAdapter lianMaiAdapter;
    /**
     * Holds the audience members waiting to link or already linked. joinQueue appends to it, the
     * removal methods delete from it, and it is passed to MicListDialgFrament and to the adapter
     * through setNewData.
     */
    private List<InteractionMember> interactionDataSource;//连麦列表

    /**
     * Set by onDisconnected and cleared by onConnected. When it is already true in onCreate, the
     * permission request and stream setup are skipped.
     */
    private boolean disconnected = false;

    private boolean isStartLive = false;//直播是否开始

    /**
     * Set to true while a link request or a forced leave is in progress. It is cleared on join, on
     * rejection, in doCloseInteraction for a connecting member, and by either timeout runnable.
     */
    private boolean isWaiting = false;//连麦等待

    /**
     * Set to true once releaseRtc starts leaving the channel, so joinChannel refuses to join again
     * after the RTC session has been released.
     */
    private boolean isDestroyRtc = false;

    /**
     * Counter shown through updateInteractionNumbers. joinQueue increments it only for new
     * accounts, each removal decrements it, and a value of zero or less is reset to 0 before
     * display.
     */
    private int interactionCount = 0;//连麦数量

    /**
     * The member the host most recently acted on through zhubolianmai. The join, leave and reject
     * callbacks update its MicStateEnum, so they all refer to this single member.
     */
    private InteractionMember currentInteractionMember;//当前连麦用户


    Timer timer;

    /**
     * Index of the track last started, taken from MessageEvent.count in case 1024 and passed back
     * to MusicFragment when the music button is tapped.
     */
    private int position = 0;

    private long liveId;
    private int mCurHeight;
    private int mCurWidth;
    private VideoEffect mVideoEffect;
    private Bitmap[] mWaterMaskBitmapDynamic;
    private Bitmap mWaterMaskBitmapStatic;
    private MediaPlayer mediaPlayer1;
    private String lvUrl = "http://stream.example/live/placeholder.flv";
    /**
     * Chooses the wording of setjinyan's announcement: 0 selects the blacklist text and 1 selects
     * the mute text. The IMessaeEvent handler sets it before each moderation call.
     */
    private int type = 1;
    private boolean mIsmWaterMaskAdded = false;
    /**
     * Set to 2 by notifyCapturerConfigChange when onDeviceEvent reports code 1110.
     */
    private int mDropFramesWhenConfigChanged = 0;


    /**
     * Launches the screen with three extras. EXTRA_MODE is read in parseIntent, where a missing
     * value counts as video. FLAG_ACTIVITY_CLEAR_TOP together with FLAG_ACTIVITY_SINGLE_TOP makes
     * Android reuse an existing instance in the task, clearing the screens above it, instead of
     * stacking a second live screen.
     */
    public static void start(Context context, boolean isVideoMode, boolean isCreator, String huatiText) {
        Intent intent = new Intent();
        intent.setClass(context, LiveStrActivity.class);
        intent.putExtra("EXTRA_MODE", isVideoMode);
        intent.putExtra("EXTRA_CREATOR", isCreator);
        intent.putExtra("EXTRA_HUATI", huatiText);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_player_activity);
        ButterKnife.bind(this);
        // Both playback services are stopped before this screen sets up its own audio capture.
        // Calling stopService on a service that is not running has no effect.
        Intent intents = new Intent(mActivity, MediaService.class);
        mActivity.stopService(intents);
        Intent intent2 = new Intent(this, LivingService.class);
        stopService(intent2);
        // The phone receiver, the RTC observers and the EventBus subscription registered here are
        // each undone in onDestroy. Registering them twice without that cleanup would leave
        // duplicate handlers.
        registerPhoneReceiver();
        registerLiveObservers(true);
        EventBus.getDefault().register(this);
        settool();
        initivew();
        // Returning here skips the permission request, the capture setup, staticsHandle and
        // buttonInit, so nothing starts streaming while the network is known to be down.
        if (disconnected) {
            ToastUtil.showToastCenter(mActivity.getResources().getString(R.string.net_broken));
            return;
        }
        requestLivePermission();


        //推流配置连麦  录音线程   进入房间

        lsMediaCapture.LsMediaCapturePara lsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        // Configures an audio-only stream in RTMP format. pullUrl, the push URL read from the
        // stored user in initivew, is used both as the record path here and as the stream URL in
        // startAV.
        lsMediaCapturePara.setContext(getApplicationContext());
        lsMediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        mLSMediaCapture = new lsMediaCapture(lsMediaCapturePara);
        mLiveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        mLiveStreamingPara.setStreamType(lsMediaCapture.StreamType.AUDIO);
        mLiveStreamingPara.setFormatType(lsMediaCapture.FormatType.RTMP);
        mLiveStreamingPara.setRecordPath(pullUrl);
        // mAudioCallback defaults to false, so this raw-audio hook is installed only when that
        // flag is changed.
        if (mAudioCallback) {
            mLSMediaCapture.setAudioRawDataCB(new lsAudioCaptureCallback() {
                int frameCount = 0;

                @Override
                public void onAudioCapture(byte[] audioData, int audioLen) {
                    // Zeroes bytes 0 to 999 of the captured buffer on frames 0, 10, 20 and so on.
                    // For example, frameCount 9 leaves the buffer untouched, and the next call
                    // with frameCount 10 clears it.
                    if (frameCount % 10 == 0) {
                        for (int i = 0; i < 1000; i++) audioData[i] = 0;
                    }
                    frameCount++;
                }
            });
        }
        //对于直播的静态数据统计监听
        staticsHandle();
        buttonInit();
    }

    /**
     * Set to true only after startAV starts streaming. buttonInit uses it to decide whether to
     * start or to stop.
     */
    private boolean m_liveStreamingOn;
    private boolean m_liveStreamingInitFinished;
    private boolean mAudioCallback = false;
    private boolean mNeedWater = false;
    /**
     * Created in staticsHandle on the thread that runs onCreate. The delayed finish posted by
     * buttonInit's thread therefore runs on that thread and not on the worker.
     */
    private Handler mHandler;//开始直播的handler
    private lsMediaCapture mLSMediaCapture = null;
    private lsMediaCapture.LiveStreamingPara mLiveStreamingPara;
    /**
     * Joined by stopAV after mGraffitiOn is cleared, so that thread has ended before the stream
     * stops.
     */
    private Thread mGraffitiThread;
    private boolean mGraffitiOn = false;

    public void staticsHandle() {
        // The no-argument Handler constructor binds to the calling thread's Looper. Messages with
        // what 35 carry a Bundle of stream statistics under the keys FR, VBR, ABR, TBR,
        // networkLevel and resolution, which are read into local variables.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 35) {
                    Bundle bundle = msg.getData();
                    int videoFrameRate = bundle.getInt("FR");
                    int videoDataRate = bundle.getInt("VBR");
                    int audioDataRate = bundle.getInt("ABR");
                    int videoKbps = bundle.getInt("TBR");
                    int videoQuality = bundle.getInt("networkLevel");
                    String videoResolution = bundle.getString("resolution");

                }
            }
        };

    }

    // 开始直播的线程
    private Thread mThread;

    /**
     * Runs on mThread. initLiveStream must succeed before startLiveStreaming. On success the
     * stream is marked on, the heartbeat starts and enterRoom is called. Any other outcome returns
     * false, and buttonInit then schedules finish.
     */
    private boolean startAV() {
        m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, pullUrl);
        if (mLSMediaCapture != null && m_liveStreamingInitFinished) {
            mLSMediaCapture.startLiveStreaming();
            m_liveStreamingOn = true;
            xintiao();
            enterRoom();//进入直播间
            return true;
        }
        return m_liveStreamingInitFinished;
    }

    /**
     * Stopping in this order lets the thread flagged by mGraffitiOn end before the capture stream
     * stops. An InterruptedException is printed and the stream is still stopped.
     */
    private void stopAV() {
        mGraffitiOn = false;
        if (mGraffitiThread != null) {
            try {
                mGraffitiThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mLSMediaCapture != null) {
            mLSMediaCapture.stopLiveStreaming();
        }
    }

    /**
     * Toggles streaming. When off, it starts a worker that calls startAV. If startAV fails, the
     * screen closes 5000 ms later through mHandler. mThread is reset at the end so a later call
     * can try again. When on, it calls stopAV.
     */
    public void buttonInit() {
        if (!m_liveStreamingOn) {
            // A start attempt still running is detected through mThread. The call only shows a
            // toast so two threads never initialise the stream at the same time.
            if (mThread != null) {
                ToastUtil.showToast("正在开启直播，请稍后。。。");
                return;
            }
            ToastUtil.showToast("初始化中。。。");
            mThread = new Thread() {
                public void run() {
                    boolean result = startAV();
                    if (!result) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 5000);
                    }
                    mThread = null;
                }
            };
            mThread.start();

        } else {
            ToastUtil.showToast("停止直播中，请稍等。。。");
            stopAV();
        }
    }


    private void getRank() {

        // Loads the live detail for liveId and the current user's id, then switches to the main
        // thread before touching paihangtext. A non-empty gift count is shown as the host's rank;
        // an empty or null count, or a NullPointerException while reading it, shows the not-ranked
        // text instead. showgift calls this again after every gift.
        FmApi.Factory.createService()
                .findLiveForDetail(liveId, DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AudiceBean>() {
                    @Override
                    protected void onSuccess(AudiceBean m) {
                        try {
                            if (m.getGiftCount() != null && !"".equals(m.getGiftCount())) {
                                paihangtext.setText("主播排名:" + m.getGiftCount());
                            } else {
                                paihangtext.setText("主播未上榜");
                            }

                        } catch (NullPointerException e) {
                            paihangtext.setText("主播未上榜");
                        }

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }
                });

    }

    /**
     * MPermission dispatches the result to the methods annotated below with request code 100,
     * according to which permissions were granted, denied, or denied with never-ask-again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将请求结果交给MPermission处理
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Once permissions are granted, RTC can be configured by startPreview, and the presenter is
     * asked for the rank of this live id.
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
        ToastUtil.showToast("您拒绝了权限" +
                MPermissionUtil.toString(MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS)) + "，无法开启直播");
    }

    @OnMPermissionNeverAskAgain(100)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        // The first list holds permissions the user blocked permanently; the second holds those
        // that can still be requested. The hint for the second group is appended only when that
        // list is non-empty.
        List<String> deniedPermissionNeverAskStringList = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        List<String> deniedPermissionsWithoutDontAskAgain = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);


        StringBuilder sb = new StringBuilder();
        sb.append("无法开启直播，请到系统设置页面开启权限");
        sb.append(MPermissionUtil.toString(deniedPermissionNeverAskStringList));
        if (deniedPermissionsWithoutDontAskAgain != null && !deniedPermissionsWithoutDontAskAgain.isEmpty()) {
            sb.append(",下次询问请授予权限");
            sb.append(MPermissionUtil.toString(deniedPermissionsWithoutDontAskAgain));
        }

        ToastUtil.showToast(sb.toString());
    }


    /**
     * Elapsed live time in milliseconds. Each tick of the duration timer adds 1000 to it.
     */
    long shichangtime = 0;

    /**
     * The Timer is created lazily and then reused. schedule with delay 0 and period 1000 runs the
     * task immediately and then about once per second with fixed delay. Each run advances the
     * clock, refreshes the duration label and polls getLiveData.
     */
    private void livetime() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                shichangtime = shichangtime + 1000;
                // Timer tasks run on the Timer's own thread, so the label update is moved to the
                // main thread through the Flowable. After three ticks, shichangtime is 3000 and is
                // formatted by CalendarUtils.
                Flowable.just(shichangtime)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                shichang.setText(CalendarUtils.getGregorianCalendarTime2(shichangtime));
                            }
                        });


                getLiveData();

            }
        }, 0, 1000);
    }

    private boolean ismusicplaying = false;

    /**
     * Events posted by the dialog fragments. Code 1017 sends a chat message, 1038 updates the
     * topic, 1024 starts a track, 1025 stops it, and 1026 plays a file through the stream's own
     * music player.
     */
    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.message) {
            case 1017:
                onTextMessageSendButtonPressed(messageEvent.str);
                break;
            case 1038:

                doUpdateRoomInfo1(messageEvent.str);
                break;
            case 1024:

                // The previous local player is stopped and released before the replacement is
                // assigned, so mediaPlayer1 refers to a single player at a time.
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                    mediaPlayer1.release();
                }
                mediaPlayer1 = new MediaPlayer();
                try {
                    // prepareAsync returns right away, and start happens in onPrepared once the
                    // source is ready. A bad source surfaces as the caught IOException from
                    // setDataSource.
                    mediaPlayer1.reset();
                    mediaPlayer1.setDataSource(messageEvent.str);
                    //使用prepareAsync(异步准备方法) 代替 prepare(同步准备)
                    mediaPlayer1.prepareAsync();
                    mediaPlayer1.setVolume(messageEvent.volum, messageEvent.volum);
                    // 设置播放监听事件
                    mediaPlayer1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            //准备成功将进入这个回调函数
                            mp.start();

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Besides the local MediaPlayer, the same file is mixed into the RTC audio, with
                // its playback volume set to the value from the event.
                AVChatManager.getInstance().startAudioMixing(messageEvent.str, true, false, 100, 1.0f);
                AVChatManager.getInstance().setAudioMixingPlaybackVolume(messageEvent.volum);
                position = messageEvent.count;
                ismusicplaying = true;

                break;
            case 1025:
                // The local player is only stopped here, not released. It stays in mediaPlayer1
                // until case 1024 replaces it or onDestroy releases it.
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                }
                AVChatManager.getInstance().stopAudioMixing();
                ismusicplaying = false;
                break;
            case 1026:
                if (mLSMediaCapture != null) {
                    mLSMediaCapture.startPlayMusic(messageEvent.str, false);
                    // This player is not stored in a field. Its completion listener releases it
                    // once the track ends.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(messageEvent.str);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        //使用prepareAsync(异步准备方法) 代替 prepare(同步准备)
                        mediaPlayer.prepareAsync();

                        // 设置播放监听事件
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                //准备成功将进入这个回调函数
                                mp.start();

                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @Subscribe
    public void onMessage(InteractionMemberMessage messageEvent) {
        // Both codes go through zhubolianmai, which decides what to do from the member's current
        // MicStateEnum.
        switch (messageEvent.message) {
            case 1022:
                zhubolianmai(messageEvent.getInteractionMember());
                break;
            case 1023:
                zhubolianmai(messageEvent.getInteractionMember());
                break;
        }
    }

    private boolean jinyan = false;

    /**
     * Moderation events from the member popup. For codes 1028 to 1032, isadd is passed inverted:
     * true leads to removing the role, mute or blacklist entry, and false leads to adding it.
     */
    @Subscribe
    public void onMessage(IMessaeEvent messageEvent) {
        switch (messageEvent.message) {
            case 1027://点击头像
                // The sender's account is parsed as a long user id. A non-numeric account throws
                // NumberFormatException here.
                UserCenterAct.startUserCenterAct(this, Long.parseLong(messageEvent.messages.getFromAccount()));
                break;
            case 1028:
                if (messageEvent.isadd) {

                    setfangguan(messageEvent, false);
                } else {
                    setfangguan(messageEvent, true);
                }
                break;
            case 1029:
                // type must be set before setjinyan runs, because its success callback reads the
                // field to choose the announcement text.
                type = 1;
                if (messageEvent.isadd) {
                    setjinyan(messageEvent, 0);
                } else {
                    setjinyan(messageEvent, 5 * 60);
                }
                break;
            case 1030:
                type = 1;
                if (messageEvent.isadd) {
                    setjinyan(messageEvent, 0);
                } else {
                    setjinyan(messageEvent, 10 * 60);
                }
                break;
            case 1031:
                type = 1;
                if (messageEvent.isadd) {
                    setjinyan(messageEvent, 0);
                } else {
                    // 1440 * 60 = 86400 seconds. setjinyan labels this value as 24 hours because
                    // 86400 / 60 equals 60 * 24.
                    setjinyan(messageEvent, 1440 * 60);
                }
                break;
            case 1032:
                type = 0;
                if (messageEvent.isadd) {
                    KLog.i("取消");
                    setheimingdan(messageEvent, false);
                } else {
                    KLog.i("添加");
                    setheimingdan(messageEvent, true);
                }
                break;
        }

    }

    /**
     * Posted by zhubolianmai 10 s after switching a leaving member to CONNECTING, and removed in
     * onUserLeave. If it fires, waiting ends and the member is set back to LEAVING.
     */
    Runnable userLeaveRunnable = new Runnable() {
        @Override
        public void run() {
            isWaiting = false;
            ToastUtil.showToast("超时，请重新操作");
            if (currentInteractionMember != null)
                currentInteractionMember.setMicStateEnum(MicStateEnum.LEAVING);
        }
    };

    /**
     * Posted 10 s after doLink sends a link request. It is removed by onUserJoined and
     * rejectConnecting; if neither arrives first, the member returns to NONE.
     */
    Runnable userJoinRunnable = new Runnable() {
        @Override
        public void run() {
            isWaiting = false;
            ToastUtil.showToast("连麦超时");
            if (currentInteractionMember != null)
                currentInteractionMember.setMicStateEnum(MicStateEnum.NONE);
        }
    };

    /**
     * ****************************** 黑名单  ************************************
     */


    private void isInBlacklist(long targetId, long tongzid) {

        // Asks the server whether targetId is on userId's blacklist and stores the answer in
        // jinyan. There is no observeOn, so onSuccess runs on whatever thread the response is
        // delivered on.
        FmApi.Factory.createService()
                .isInBlacklist(targetId + "", userId + "")
                .subscribe(new BaseObserver<BaseResponse<IsInBlacklistBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<IsInBlacklistBean> m) {
                        jinyan = m.getData().getData().isIsInBlackList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * ***********************************直播界面请求     *********************************************
     **
     */


    private void settool() {
        // The navigation click goes through onBackPressed, which shows the close confirmation. The
        // toolbar is then hidden, and the header shows the stored user's avatar, name and "FM"
        // plus the room id.
        setEnabledNavigation(true);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mToolBar.setVisibility(View.GONE);
        ImageUtil.displayPic(mActivity, DaoManager.getInstance().getUserBean().getUrl(), zhubotouxiang, R.mipmap.logo);
        zhubonicheng.setText(DaoManager.getInstance().getUserBean().getUsername());
        fangjianhao.setText("FM" + DaoManager.getInstance().getUserBean().getRoomId());
    }

    /**
     * Shows the participation count from sendmessagecount and the online count from roomInfo.
     * roomInfo has to be loaded before showcount triggers this.
     */
    private void setcount() {
        canyurenshu.setText("参与:" + sendmessagecount);
        zaixianrenshu.setText("在线:" + roomInfo.getOnlineUserCount());
    }

    /**
     * roomId, pullUrl and liveId must be read first, because getRank uses liveId, setchat builds
     * the Container from roomId, and startAV later pushes to pullUrl.
     */
    private void initivew() {
        dialogShare = new DialogShare(this);
        roomId = DaoManager.getInstance().getUserBean().getRoomId();
        pullUrl = DaoManager.getInstance().getUserBean().getPushUrl();
        liveId = DaoManager.getInstance().getUserBean().getLiveId();

        getRank();
        setchat();
        setmic();
        // TextUtils.isEmpty is true for both null and "", so either value shows the add-topic
        // placeholder instead of an empty label.
        if ("".equals(huatistr)||TextUtils.isEmpty(huatistr)){
            huati.setText("添加话题");
        }else {
            huati.setText(huatistr);
        }

    }


    /**
     * 设置留言
     */
    private void setchat() {
        // The panel is created only once. A tap on a message reads the sender's member type from
        // its remote extension: messages without one, and messages from the creator, open nothing;
        // any other type opens the management popup anchored on the tapped row.
        container = new Container(mActivity, roomId, SessionTypeEnum.ChatRoom, this);
        if (messageListPanel == null) {
            messageListPanel = new ChatRoomMsgListPanel(container, liveLayout);
        }
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ChatRoomMessage chatRoomMessage = (ChatRoomMessage) messageListView.getItemAtPosition(i);
                Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
                Object typeValue = remoteExtension == null ? null : remoteExtension.get(Config.type);
                if (typeValue == null) {
                    return;
                }
                // The extension value must be an Integer for this unboxing cast to succeed; any
                // other type throws ClassCastException.
                int type = (int) typeValue;
                if (type == MemberType.CREATOR.getValue()) {
                    return;
                } else {
                    guanliPopwin = new GuanliPopwin(mActivity, chatRoomMessage);
                    if (guanliPopwin != null) {
                        guanliPopwin.showPopupWindow(view);
                    }
                }

            }
        });


        giftAnimation = new GiftAnimation(giftAnimationViewDown, giftAnimationViewUp);

    }

    /**
     * 设置连麦
     */
    private void setmic() {
        // The third LinearLayoutManager argument sets reverseLayout, so the horizontal mic list
        // fills from the far end. Nested scrolling is off so the list does not pass its scroll to
        // an enclosing scrolling parent.
        interactionDataSource = new ArrayList<>();
        lianMaiAdapter = new LianMaiAdapter();
        chat_recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true);
        chat_recyclerview.setLayoutManager(mLayoutManager);
        chat_recyclerview.setAdapter(lianMaiAdapter);
    }


    private void getLiveData() {

        // Called every second by the duration timer. The result is moved to the main thread before
        // setting the online label, and errors only print a separator line.
        FmApi.Factory.createService().getLiveData(liveId + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<LiveDataBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<LiveDataBean> m) {
                        zaixianrenshu.setText("在线:" + m.getData().getPersonCount());


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        System.out.println("====================================");
                    }
                });

    }

    /**
     * Both link timeouts are 10000 ms, that is 10 seconds, and they are used with
     * getHandler().postDelayed.
     */
    private static final int USER_LEAVE_OVERTIME = 10000;
    private static final int USER_JOIN_OVERTIME = 10000;

    private int rotation = 0;


    /**
     * The presenter receives this activity as its view, which is how results such as addsuc,
     * addhei and finishSuc come back here.
     */
    @Override
    protected LivingPresenter bindPresenter() {
        return new LivingPresenter(this);
    }

    /**
     * The same map is set as both the notify extension and the entry extension. It carries the
     * audio call type, the RTC meetingName, and orientation 1 for portrait or 2 for anything else.
     */
    @Override
    protected void setEnterRoomExtension(EnterChatRoomData extension) {
        // 主播信息透传给成员
        Map<String, Object> ext = new HashMap<>();
        ext.put("type", AVChatType.AUDIO.getValue());
        ext.put("meetingName", meetingName);
        int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
        ext.put("orientation", orientation);
        extension.setNotifyExtension(ext);
        extension.setExtension(ext);
    }


    @Override
    protected void parseIntent() {
        super.parseIntent();
        // A missing EXTRA_MODE counts as video. onNetworkQuality only records quality when the
        // type is VIDEO_TYPE.
        liveType = getIntent().getBooleanExtra("EXTRA_MODE", true) ? LiveType.VIDEO_TYPE : LiveType.AUDIO_TYPE;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Local music stops whenever the screen is paused or stopped. The player object is kept,
        // and it is released only in onDestroy or when case 1024 replaces it.
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
        }
    }

    /**
     * super.onBackPressed is not called, so Back never closes the screen directly. Only the
     * positive button of the confirmation dialog leads to doCompletelyFinish.
     */
    @Override
    public void onBackPressed() {
        // 创建者点击关闭相当于关闭整个房间
        logoutChatRoom();
    }


    @Override
    protected void onDestroy() {
        // Unregisters the RTC observer, receiver and EventBus subscription from onCreate, and
        // cancels both the heartbeat and duration timers so no timer thread keeps running after
        // the screen is gone.
        registerLiveObservers(false);
        FmAppcation.getInstance().setPlayStatus(2);
        unregisterReceiver(phoneReceiver);
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Passing LISTEN_NONE with the same listener object that PhoneReceiver registered stops
        // its call-state callbacks.
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tManager.listen(phoneReceiver.listener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
        if (mediaPlayer1 != null) {
            mediaPlayer1.release();
        }
    }


    private void logoutChatRoom() {
        KLog.i("worniama", "onclick------------" + meetingName);
        // The dialog cannot be dismissed by touching outside or pressing Back. The negative button
        // has no listener and only closes the dialog, while the positive button ends the whole
        // broadcast.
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
        // The steps run in a fixed order: mark the live as stopped, turn off RTC mic mute, pause
        // the RTMP audio, write type -1 into the room info, close the current link, and ask the
        // server to finish. The presenter's success then reaches finishSuc.
        isStartLive = false;
        AVChatManager.getInstance().setMicrophoneMute(false);//关闭静音
        mLSMediaCapture.pauseAudioLiveStream();
        doUpdateRoomInfo();
        doCloseInteraction();
        KLog.a("worniama", "meetnam:" + meetingName);
        //结束更新房间  1
        mPresenter.finishLive(liveId);

        // The zero-delay post runs releaseRtc on a later turn of getHandler()'s loop instead of
        // inside this click handler.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseRtc(true, true);
            }


        }, 0);
        // 释放rtc   2
    }

    /**
     * Used when creating or joining the channel fails. It shows the failure toast and closes the
     * screen, without showing liveFinishLayout.
     */
    private void showLiveFinishLayout() {

        ToastUtil.showToastCenter("进入直播间失败");
        finish();
    }

    private void doUpdateRoomInfo() {
        // Writes {"type": -1} into the room extension and passes the same map in the call's last
        // argument. The callbacks only log the outcome.
        ChatRoomUpdateInfo updateInfo = new ChatRoomUpdateInfo();
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", -1);
        updateInfo.setExtension(map);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, updateInfo, true, map).setCallback(new RequestCallback<Void>() {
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

    /**
     * The local topic and its label change only in onSuccess, so a failed update leaves the
     * previous topic on screen. The current participation count is written together with the
     * topic.
     */
    private void doUpdateRoomInfo1(String str) {
        ChatRoomUpdateInfo updateInfo = new ChatRoomUpdateInfo();
        Map<String, Object> map = new HashMap<>(2);
        map.put("huati", str);
        map.put("canyucount", sendmessagecount);
        updateInfo.setExtension(map);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, updateInfo, true, map).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                KLog.i(TAG, "话题, update room info success");
                huatistr = str;
                huati.setText(str);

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
     * Stores i as the new participation count, then writes it to the room extension together with
     * the current topic, so both keys appear in every update sent from this method.
     */
    private void doUpdateRoomInfo2(int i) {
        ChatRoomUpdateInfo updateInfo = new ChatRoomUpdateInfo();
        Map<String, Object> map = new HashMap<>(2);
        map.put("huati", huatistr);
        sendmessagecount = i;
        map.put("canyucount", sendmessagecount);
        updateInfo.setExtension(map);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId, updateInfo, true, map).setCallback(new RequestCallback<Void>() {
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
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        finish();
    }


    /**
     * An RTC channel join is refused once the activity is destroyed or the RTC session has been
     * released. The parameters set before joining enable the speaker and set channelUrl as the
     * session live URL.
     */
    protected void joinChannel(final String channelUrl) {
        // activity已经销毁或rtc已释放时不加入channel
        if (isDestroyed || isDestroyRtc) {
            return;
        }

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_FRAME_FILTER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
        AVChatManager.getInstance().setSpeaker(true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, channelUrl);
        KLog.a("meeting:" + meetingName);

        MicHelper.getInstance().joinChannel(meetingName, false, new MicHelper.ChannelCallback() {
            @Override
            public void onJoinChannelSuccess() {

                // After a successful join, isStartLive turns on, a broke-mic message with a null
                // account goes to the chat room, and the link queue is emptied, so the session
                // begins with no linked or queued members.
                isStartLive = true;
                // 向聊天室中发消息断开连麦
                MicHelper.getInstance().sendBrokeMicMsg(roomId, null);
                // 清空排队连麦队列
                dropQueue();

            }

            @Override
            public void onJoinChannelFailed() {
                showLiveFinishLayout();
            }
        });
    }

    /**
     * The duration timer starts only after the base class has refreshed the UI.
     */
    @Override
    protected void updateUI() {
        super.updateUI();
        livetime();
    }

    /**
     * 连麦排队清空
     */
    private void dropQueue() {
        // Clears the chat room's link queue on the server. Success and failure are only logged.
        NIMClient.getService(ChatRoomService.class).dropQueue(roomId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                KLog.d(TAG, "drop queue success");
            }

            @Override
            public void onFailed(int i) {
                KLog.d(TAG, "drop queue failed, code:" + i);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }


    /**
     * Called with true in onCreate and false in onDestroy, so the RTC callbacks on this activity
     * stop once it is destroyed.
     */
    private void registerLiveObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(this, register);
    }


    /**
     * 创建音视频会话,如果创建已经存在,改为加入音视频会话
     */
    private void createChannel() {
        // A fresh UUID becomes meetingName for each call. Failure code 417, described as the room
        // already existing, is treated like success: both paths join the channel with pullUrl and
        // enter the chat room. Every other failure or exception closes the screen.
        System.out.println("pullUrl=" + pullUrl);
        meetingName = StringUtil.get36UUID();
        AVChatManager.getInstance().createRoom(meetingName, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                joinChannel(pullUrl);
                enterRoom();

            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "" + code);
                if (code == 417) { // 房间存在，加入房间
                    KLog.i("wornimadf", "create room 417, enter room");

                    joinChannel(pullUrl);
                    enterRoom();

                } else {
                    showLiveFinishLayout();
                }
            }

            @Override
            public void onException(Throwable e) {
                showLiveFinishLayout();
            }
        });
    }

    private void startPreview() {
        // RTC is enabled before any parameters are applied. The parameters select high-quality
        // audio, live mode, role 0 (host, per the comment), compositing layout 0 and howling
        // suppression, and audio goes to the speaker.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setChannelProfile(1);

        AVChatParameters avChatParameters = new AVChatParameters();


        avChatParameters.set(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
        avChatParameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        // 设置角色为主播
        avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        avChatParameters.set(AVChatParameters.KEY_SESSION_LIVE_COMPOSITING_LAYOUT,
                new AVChatLiveCompositingLayout(0));

        avChatParameters.set(AVChatParameters.KEY_AUDIO_HOWLING_SUPPRESS, true);
        AVChatManager.getInstance().setParameters(avChatParameters);
        AVChatManager.getInstance().setSpeaker(true);
    }

    /**
     * ********************************** rtc ************************************
     */

    private void releaseRtc(boolean release, boolean finish) {
        // Nothing happens when release is false. The finish flag is handed on to
        // MicHelper.leaveChannel.
        if (!release) {
            return;
        }
        // The flag is set before leaving, so any later joinChannel returns early instead of
        // rejoining the released session.
        isDestroyRtc = true;
        KLog.a("worniama", "meeting:" + meetingName);
        MicHelper.getInstance().leaveChannel(false, false, finish, meetingName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isUninitVideoEffect = false;

    }

    @Override
    protected void onConnected() {
        // Only a reconnect after onDisconnected changes state; a connect event without an earlier
        // disconnect is ignored.
        if (!disconnected) {
            return;
        }
        KLog.i(TAG, "live on connected");
        disconnected = false;
    }

    @Override
    protected void onDisconnected() {
        ToastUtil.ToastCommel(mActivity, "网络断开");
        KLog.i(TAG, "live on disconnected");
        disconnected = true;
    }

    private void showInteractionLayout() {
        switchInteractionUI();
    }

    /**
     * A request from an account already in the list only updates that member's call style when the
     * JSON has a "style" key, and the count is left alone. A new account raises the count, is
     * stored, refreshes the badge and posts event 1035.
     */
    @Override
    protected void joinQueue(CustomNotification notification, JSONObject jsonObject) {

        KLog.i("joinQueue");
        for (InteractionMember interactionMember : interactionDataSource) {
            if (interactionMember.getAccount().equals(notification.getFromAccount())) {
                if (!jsonObject.containsKey("style")) {
                    return;
                }
                int style = jsonObject.getIntValue("style");
                interactionMember.setAvChatType(AVChatType.typeOfValue(style));
                return;
            }
        }
        interactionCount++;
        saveToLocalInteractionList(notification.getFromAccount(), jsonObject);
        updateQueueUI();
        EventBus.getDefault().post(new MessageEvent(1035));
    }

    private void saveToLocalInteractionList(String account, JSONObject jsonObject) {
        // The "info" object must be present, or getString throws a NullPointerException.
        // fastjson's getIntValue returns 0 when "style" is missing. An empty account is not added
        // to the list.
        JSONObject info = (JSONObject) jsonObject.get("info");
        String nick = info.getString("nick");
        String avatar = info.getString("avatar");
        int styleInt = jsonObject.getIntValue("style");
        AVChatType avChatType = AVChatType.typeOfValue(styleInt);
        if (!TextUtils.isEmpty(account)) {
            InteractionMember interactionMember = new InteractionMember(account, nick, avatar, avChatType);
            interactionDataSource.add(interactionMember);
            KLog.i("连麦人数:" + interactionDataSource.size());
        }

    }

    private void updateInteractionNumbers() {
        KLog.a("updateInteractionNumbers:" + interactionCount);
        // A count at or below zero is reset to 0 and shows the manage icon. Any positive count
        // shows the number view instead.
        if (interactionCount <= 0) {
            interactionCount = 0;
            lianmaigunali.setVisibility(View.VISIBLE);
            lianmaishu.setVisibility(View.GONE);

        } else {
            lianmaigunali.setVisibility(View.GONE);
            lianmaishu.setVisibility(View.VISIBLE);
        }
    }

    private void switchInteractionUI() {
        if (interactionDataSource.size() <= 0) {
            hideLianmai();
        } else {
            showLianmia();
            lianMaiAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The member is removed locally first, and then event 1034 tells the dialogs that someone left
     * the queue.
     */
    @Override
    protected void exitQueue(CustomNotification notification) {
        // 取消连麦成员
        cancelLinkMember(notification.getFromAccount());

        EventBus.getDefault().post(new MessageEvent(1034));
    }

    private void cancelLinkMember(String account) {
        removeCancelLinkMember(account);
        updateQueueUI();
    }

    /**
     * Only the first entry whose account matches is removed. The loop breaks right after remove,
     * because continuing a for-each over a list that has just been changed would throw
     * ConcurrentModificationException. The list panel is then shown or hidden according to the
     * remaining size.
     */
    private void removeCancelLinkMember(String account) {
        if (interactionDataSource != null && !interactionDataSource.isEmpty()) {
            for (InteractionMember interactionMember : interactionDataSource) {
                KLog.a("count :" + interactionMember.getAccount() + "mycount:" + account);
                if (interactionMember.getAccount().equals(account)) {
                    interactionDataSource.remove(interactionMember);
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
    }

    // 更新连麦人数显示
    private void updateQueueUI() {
        KLog.i("updateQueueUI");
        updateInteractionNumbers();
    }

    /**
     * ************************************************* 主播连麦逻辑 *************************************************
     */

    private void zhubolianmai(InteractionMember interactionMember) {
        // Chooses an action by the member's state. NONE sends a link request and starts the join
        // timeout. CONNECTING and CONNECTED both close the link through doCloseInteractionView.
        // LEAVING switches to CONNECTING and starts the leave timeout.
        currentInteractionMember = interactionMember;
        KLog.i("申请人的状态麦序：" + currentInteractionMember.getMicStateEnum());
        if (currentInteractionMember == null || currentInteractionMember.getMicStateEnum() == MicStateEnum.NONE) {
            doLink(interactionMember);
            getHandler().postDelayed(userJoinRunnable, USER_JOIN_OVERTIME);
            return;
        }

        if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTING) {
            KLog.d(TAG, "link status: connecting. can't click");
            ToastUtil.showToast("正在连接...请稍等");
            doCloseInteractionView(currentInteractionMember);
            return;
        }
        if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTED) {
            KLog.d(TAG, "link status: connected. do another link");
            doCloseInteractionView(currentInteractionMember);
            return;
        }
        if (currentInteractionMember.getMicStateEnum() == MicStateEnum.LEAVING) {
            KLog.d(TAG, "link status: leaving. wait delay");
            currentInteractionMember.setMicStateEnum(MicStateEnum.CONNECTING);
            getHandler().postDelayed(userLeaveRunnable, USER_LEAVE_OVERTIME);
            return;
        }
    }

    /**
     * Marks the current member CONNECTING and sets isWaiting before the link notification goes
     * out, so a quick reply finds the state already set.
     */
    private void doLink(final InteractionMember interactionMember) {

        if (interactionMember == null) {
            return;
        }

        isWaiting = true;
        updateMemberListUI(currentInteractionMember, MicStateEnum.CONNECTING);
        MicHelper.getInstance().sendLinkNotify(roomId, interactionMember);

    }

    /**
     * Only changes the member's state; the adapter is not notified here.
     */
    private void updateMemberListUI(final InteractionMember interactionMember, final MicStateEnum micStateEnum) {
        KLog.i("wwwwwwwwwwwwwwwwwwwwww", "updateMemberListUI");
        interactionMember.setMicStateEnum(micStateEnum);
    }

    /**
     * 断开连麦
     */
    protected void doCloseInteractionView(final InteractionMember interactionMember) {
        // A CONNECTED member is disconnected through MicHelper and removed from the queue. A
        // CONNECTING member is only removed locally, with the count and badge updated. In both
        // cases the member ends in NONE.
        if (interactionMember == null) {
            return;
        }
        if (interactionMember.getMicStateEnum() == MicStateEnum.CONNECTED) {
            //主播断开某个人连麦
            MicHelper.getInstance().masterBrokeMic(roomId, interactionMember.getAccount());
            cancelLinkMember(interactionMember.getAccount());
        } else if (interactionMember.getMicStateEnum() == MicStateEnum.CONNECTING) {
            isWaiting = false;
            // The loop breaks right after remove for the same ConcurrentModificationException
            // reason as in removeCancelLinkMember.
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
     * 断开当前连麦，换下一个连麦
     */
    private void doAnotherLink(InteractionMember interactionMember) {
        // Marks the current member LEAVING and sets waiting before asking MicHelper to drop it
        // from the mic.
        currentInteractionMember.setMicStateEnum(MicStateEnum.LEAVING);
        isWaiting = true;
        // 断开
        MicHelper.getInstance().masterBrokeMic(roomId, currentInteractionMember.getAccount());
    }

    /**
     * *********************************************** 展示视图  ************************************************************
     */
    @Override
    protected void showConnectionView(String account, InteractionMember interactionMember, int audioStyle) {
        // Sets isOnMic, then refreshes the mic list through updateOnMicName.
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

        // An empty list hides the mic panel. Otherwise the adapter gets the list through
        // setNewData and the panel is shown.
        KLog.i("updateOnMicName: size ==" + interactionDataSource.size());
        if (interactionDataSource.size() == 0 || interactionDataSource == null) {
            hideLianmai();
        } else {
            lianMaiAdapter.setNewData(interactionDataSource);
            showLianmia();
        }
    }


    /**
     * 断开所有连麦
     */
    @Override
    protected void doCloseInteraction() {
        // Handles the current member only, and is used by doCompletelyFinish. A CONNECTED member
        // is dropped through MicHelper; a CONNECTING member is removed locally. Unlike
        // doCloseInteractionView, the member ends in LEAVING rather than NONE.
        KLog.i("断开连麦");
        if (currentInteractionMember == null) {
            return;
        }
        if (currentInteractionMember.getMicStateEnum() == MicStateEnum.CONNECTED) {
            //主播断开某个人连麦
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
        super.resetConnectionView();
        // After the base reset, the bypass video view is hidden.
        bypassVideoRender.setVisibility(View.GONE);
    }


    @Override
    protected void updata(ChatRoomUpdateInfo chatRoomUpdateInfo, String id) {

        // On success, the loading indicator closes, the play status becomes 3 and the heartbeat
        // restarts. Any failure closes the screen after the toast.
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(id, chatRoomUpdateInfo, true, null).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                closeLoading();
                ToastUtil.showToastCenter("开始直播");
                FmAppcation.getInstance().setPlayStatus(3);
                // 启动维持心跳机制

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
    protected void showgift(ChatRoomMessage chatRoomMessage) {
        // The sender account is parsed as an int and used as the gift's sort number. A gift for
        // "A" with name "rose" and count 3 shows the animation and announces "A  赠送给主播 “rose”x3".
        // The rank is refreshed after each gift.
        GiftAttachment customAttachment = (GiftAttachment) chatRoomMessage.getAttachment();
        int userid = Integer.parseInt(chatRoomMessage.getFromAccount());
        String useravarar = chatRoomMessage.getChatRoomMessageExtension().getSenderNick();
        String userimage = chatRoomMessage.getChatRoomMessageExtension().getSenderAvatar();
        getRank();
        ShowGiftBean data = new ShowGiftBean();
        data.setGroup(customAttachment.getCount());
        data.setGiftImage(customAttachment.getImg());
        data.setGiftName(customAttachment.getGiftname());
        data.setSortNum(userid);
        data.setUserName(useravarar);
        data.setUserAvatar(userimage);
        giftRoot.loadGift(data);
        onTextMessageSendButtonPressedWithtip(useravarar + "  赠送给主播 " + "“" + customAttachment.getGiftname() + "”x" + customAttachment.getCount());
    }

    @Override
    protected void showcount() {
        setcount();


    }


    /**
     * ************************************** 回调  ********************************************
     */


    /**
     * 拒绝连麦
     */
    @Override
    protected void rejectConnecting() {

        // Resets the rejected member to NONE, cancels the join timeout, clears waiting, removes
        // the member from the queue and resets the connection view.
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

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        KLog.d(TAG, "onJoinedChannel: " + code + "audioFile:" + audioFile + "videoFile:" + videoFile);
        // Any code other than 200 is treated as a failed join and closes the screen.
        if (code != 200) {
            Toast.makeText(this, "加入频道失败，code:" + code, Toast.LENGTH_SHORT).show();
            showLiveFinishLayout();
        }
    }

    @Override
    public void onUserJoined(String account) {
        KLog.a("2、主播发送全局自定义消息告诉观众有人连麦拉");
        // Callbacks that arrive when currentInteractionMember is null are ignored. Otherwise that
        // member becomes CONNECTED, the join timeout is cancelled, the chat room gets the
        // connected message and member update, and event 1035 is posted.
        if (currentInteractionMember == null) {
            return;
        }
        currentInteractionMember.setMicStateEnum(MicStateEnum.CONNECTED);
        isWaiting = false;
        getHandler().removeCallbacks(userJoinRunnable);
        MicHelper.getInstance().sendConnectedMicMsg(roomId, currentInteractionMember);
        // 更新在线观众队列信息为连麦中
        MicHelper.getInstance().updateMemberInChatRoom(roomId, currentInteractionMember);
        showConnectionView(account, currentInteractionMember, currentInteractionMember.getAvChatType().getValue());

        EventBus.getDefault().post(new MessageEvent(1035));
    }

    @Override
    public void onUserLeave(final String account, int event) {
        //将正在连麦的成员踢出麦序
        NIMClient.getService(ChatRoomService.class).pollQueue(roomId,account).setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> queueInfo) {
                KLog.i("断开成功");
                MicHelper.getInstance().sendBrokeMicMsg(roomId, account);
                cancelLinkMember(account);
                if (currentInteractionMember == null) {
                    return;
                }
                currentInteractionMember.setMicStateEnum(MicStateEnum.NONE);
            }

            @Override
            public void onFailed(int code) {
                KLog.i("取出失败："+code);

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        EventBus.getDefault().post(new MessageEvent(1035));
        getHandler().removeCallbacks(userLeaveRunnable);
    }

    @Override
    public void onDisconnectServer(int code) {
        KLog.i("请检查网络，重新开");
    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onLeaveChannel() {

    }


    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onFirstVideoFrameRendered(String user) {
        KLog.d(TAG, "onFirstVideoFrameRendered, account:" + user);
        // The background is hidden when the first rendered video frame comes from an account other
        // than this one.
        if (!user.equals(DemoCache.getAccount())) {
            livingBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {
    }

    @Override
    public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {
        // Quality is recorded only for a video live where roomInfo is known and the reporting user
        // is both this account and the room's creator.
        if (liveType == LiveType.VIDEO_TYPE && roomInfo != null && user.equals(DemoCache.getAccount()) && user.equals(roomInfo.getCreator())) {
            if (networkQuality == -1) {
                networkQuality = quality;
            }
            networkQuality = quality;
        }

    }

    @Override
    public void onCallEstablished() {
        KLog.d(TAG, "onCallEstablished");
    }

    @Override
    public void onDeviceEvent(int code, String desc) {
        // Device event 1110 is the only code handled. It sets the frame-drop counter through
        // notifyCapturerConfigChange.
        if (code == 1110) {
            notifyCapturerConfigChange();
        }
    }

    /**
     * synchronized because device events can arrive on a different thread from any reader of the
     * counter.
     */
    protected synchronized void notifyCapturerConfigChange() {
        mDropFramesWhenConfigChanged = 2;
    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        // Returning true lets every video frame through unchanged. onAudioFrameFilter does the
        // same for audio frames.
        return true;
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
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onAudioDeviceChanged(int device) {

        KLog.i("设备发生变化：" + device);
        // Device values 0 and 2 show the microphone toast and turn the speaker on. Values 1 and 3
        // show the headset toast and turn it off. Any other value is ignored.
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
            default:
                break;
        }
    }

    @Override
    public void onAudioMixingEvent(int i) {
        KLog.i("onAudioMixingEvent监听到了");

        // Event 3101 marks music as playing and starts local playback of the captured audio.
        // Events 3102 and 3104 mark it stopped and stop that playback.
        switch (i) {
            case 3104:
                ismusicplaying = false;
                AVChatManager.getInstance().stopPlayCapturedAudio();
                break;
            case 3102:
                LogUtil.d(TAG, "onAudioMixingEvent,i -> " + i);
                ismusicplaying = false;
                AVChatManager.getInstance().stopPlayCapturedAudio();
                break;
            case 3101:
                ismusicplaying = true;
                AVChatManager.getInstance().startPlayCapturedAudio();
                break;
        }
    }

    @Override
    public void onAudioMixingProgressUpdated(long currentPosition, long totalTime) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {

    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    /**
     * -1 until the first report that onNetworkQuality accepts.
     */
    private int networkQuality = -1;
    private boolean mHasSetFilterType = false;
    private boolean isUninitVideoEffect = false;


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.zhubo_paiming, R.id.maikefeng, R.id.lianmai, R.id.yinyue, R.id.yinxiao, R.id.fayan, R.id.gift, R.id.guanli, R.id.gaunzhibo, R.id.lianmaizohng_bt, R.id.huati, R.id.icon_share})
    public void onViewClicked(View view) {
        // ButterKnife routes every id listed in @OnClick here. Both lianmai and lianmaizohng_bt
        // open the same mic list dialog with the shared queue.
        switch (view.getId()) {
            case R.id.zhubo_paiming://排名
                Utils.startIntent(mActivity, BangActivity.class);
                break;
            case R.id.icon_share://分享
                //直播间地址
                String url = Config.ZHIBO_uRL + "liveId=" + liveId + "&userId=" + userId + "&online_nums=" + roomInfo.getOnlineUserCount() + "&partake_nums=" + sendmessagecount;
                // The share link adds liveId, userId, the online count and the participation count
                // to Config.ZHIBO_uRL as query parameters. The title joins the username, the app
                // name and the current topic.
                dialogShare.show("http://web.example" + DaoManager.getInstance().getUserBean().getUrl(), url, DaoManager.getInstance().getUserBean().getUsername() + "华语之声" + huatistr, getResources().getString(R.string.app_name));
                break;
            case R.id.lianmai://连麦
                MicListDialgFrament.getInstance(interactionDataSource).show(getSupportFragmentManager(), "MicListDialgFrament");
                break;
            case R.id.yinyue://音乐
                MusicFragment.getInstance(position).show(getSupportFragmentManager(), "MusicFragment");
                break;
            case R.id.maikefeng://话筒静音
                // The RTC mute state drives both audio paths. When currently unmuted, the RTMP
                // audio is paused, the mute icon is shown and the RTC mic is muted. When currently
                // muted, all three are reversed.
                boolean muted = AVChatManager.getInstance().isMicrophoneMute();
                if (muted) {
                    mLSMediaCapture.resumeAudioLiveStream();
                    ImageUtil.displayResource(mActivity, R.mipmap.maikefeng, maikefengimg);
                    ToastUtil.showToast("取消静音");
                } else {
                    mLSMediaCapture.pauseAudioLiveStream();
                    ImageUtil.displayResource(mActivity, R.mipmap.jinyin, maikefengimg);
                    ToastUtil.showToast("设置静音");
                }
                AVChatManager.getInstance().setMicrophoneMute(!muted);
                break;
            case R.id.yinxiao://音效
                TexiaoFragment.getInstance().show(getSupportFragmentManager(), "TexiaoFragment");
                break;
            case R.id.fayan://聊天
                ChatDialog.getInstance().show(getSupportFragmentManager(), "ChatDialog");
                break;
            case R.id.gift://礼物榜
                GiftBangFragment.getInstance(liveId).show(getSupportFragmentManager(), "GiftBangFragment");
                break;
            case R.id.guanli://房间管理
                SetDialogFragment.getInstance().show(getSupportFragmentManager(), "SetDialogFragment");
                break;
            case R.id.gaunzhibo://关闭直播按钮
                this.onBackPressed();
                break;
            case R.id.lianmaizohng_bt://接受连麦按钮
                MicListDialgFrament.getInstance(interactionDataSource).show(getSupportFragmentManager(), "MicListDialgFrament");
                break;

            case R.id.huati:
                //设置话题
                HuaTiDialogFragment.getInstance().show(getSupportFragmentManager(), "HuaTiDialogFragment");
                break;
        }
    }

    /**
     * 发送聊天消息
     *
     * @param content
     */
    public void onTextMessageSendButtonPressed(String content) {
        // 构造消息
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content);
        // The extension with member type, level and isactor is attached only when the member cache
        // knows this user's type. The message is handed to the panel right after sendMessage,
        // before its callback, so it appears locally even if sending later fails. Code 13004 is
        // reported as the user being muted.
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        Map<String, Object> map = new HashMap<>();
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
        if (chatRoomMember != null && chatRoomMember.getMemberType() != null) {
            map.put(Config.type, chatRoomMember.getMemberType().getValue());
            map.put(Config.level, DaoManager.getInstance().getUserBean().getLevel());
            map.put("isactor", true);
            chatRoomMessage.setRemoteExtension(map);
        }
        // 发送消息。如果需要返回值，可以在回调中处理发送结果。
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
            return;
        } else {
            messageListPanel.onMsgSend(chatRoomMessage);
        }
    }

    /**
     * 提示消息
     *
     * @param content
     */
    public void onTextMessageSendButtonPressedWithtip(String content) {
        // 构造消息
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) ChatRoomMessageBuilder.createTipMessage(roomId);
        // Builds a tip message and sets its text. Send results are ignored, and it appears locally
        // through the panel in the same way as a normal chat message.
        KLog.a("message type:" + chatRoomMessage.getMsgType() + "message value:" + chatRoomMessage.getMsgType().getValue());
        chatRoomMessage.setContent(content);
        String account = String.valueOf(DaoManager.getInstance().getUserBean().getId());
        Map<String, Object> map = new HashMap<>();
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
        if (chatRoomMember != null && chatRoomMember.getMemberType() != null) {
            map.put("type", chatRoomMember.getMemberType().getValue());
            map.put("level", DaoManager.getInstance().getUserBean().getLevel());
            map.put("isactor", true);
            chatRoomMessage.setRemoteExtension(map);
        }
        // 发送消息。如果需要返回值，可以在回调中处理发送结果。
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
            return;
        } else {
            messageListPanel.onMsgSend(chatRoomMessage);
        }
    }

    /**
     * ******************************************************房管**********************************************************
     */
    public void setfangguan(final IMessaeEvent event, final boolean isadd) {

        // The popup is dismissed before the call and again on success. markChatRoomManager sets or
        // clears the manager role. On success the presenter records the change on the server, and
        // its answer comes back through addsuc.
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(isadd, new MemberOption(roomId, event.messages.getFromAccount())).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {

                if (guanliPopwin != null && guanliPopwin.isShowing()) {
                    guanliPopwin.dismiss();
                }
                long tongyongid = DaoManager.getInstance().getUserBean().getId();
                // roomId and the sender account must both be numeric strings, or Long.parseLong
                // throws NumberFormatException here.
                long roomid = Long.parseLong(roomId);
                long userId = Long.parseLong(event.messages.getFromAccount());
                String nichang = event.messages.getChatRoomMessageExtension().getSenderNick();
                if (isadd) {
                    //通知自己的服务器去设置房管
                    mPresenter.addfang(userId, roomid, tongyongid, nichang);

                } else {
                    //从服务器剔除房管
                    mPresenter.removefang(userId, tongyongid, nichang, event.position);
                }
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast("失败" + code);

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    public void setjinyan(final IMessaeEvent event, int time) {

        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        final MemberOption memberOption = new MemberOption(roomId, event.messages.getFromAccount());
        // time is in seconds, and 0 means lifting the mute. The label comes from time / 60: 300
        // gives 5 minutes, 600 gives 10 minutes and 86400 gives 24 hours; any other value gives an
        // empty label. With time 600 and type 1, the announcement is the nickname plus the muted
        // text plus the 10-minute label.
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, time, memberOption).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //禁言成功
                String jinyantime = null;
                if (time / 60 == 5) {
                    jinyantime = "5分钟";
                }
                if (time / 60 == 10) {
                    jinyantime = "10分钟";
                }
                if (time / 60 == 60 * 24) {
                    jinyantime = "24小时";
                }
                if (jinyantime == null) {
                    jinyantime = "";
                }
                String s = time == 0 ? event.messages.getChatRoomMessageExtension().getSenderNick() + "被取消禁言" : type == 0 ? event.messages.getChatRoomMessageExtension().getSenderNick() + "被加入黑名单" : event.messages.getChatRoomMessageExtension().getSenderNick() + "被禁言" + jinyantime;
                onTextMessageSendButtonPressedWithtip(s);
            }

            @Override
            public void onFailed(int code) {
                KLog.i("失败code：" + code);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

    }

    public void setjinyan(final IMessaeEvent event, boolean ismic) {

        final MemberOption memberOption = new MemberOption(roomId, event.messages.getFromAccount());
        // Adds the member to, or removes them from, the chat room's muted list according to ismic.
        // The results are not acted on.
        NIMClient.getService(ChatRoomService.class).markChatRoomMutedList(ismic, memberOption).setCallback(new RequestCallback<ChatRoomMember>() {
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


    public void setheimingdan(final IMessaeEvent event, final boolean isadd) {

        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        MemberOption memberOption = new MemberOption(roomId, event.messages.getFromAccount());
        // Sets or clears the chat room blacklist entry. On success, adding calls the presenter's
        // addBlacklist and removing calls updBlacklist with the list position, both keyed by
        // creatorId. The result comes back through addhei.
        NIMClient.getService(ChatRoomService.class).markChatRoomBlackList(isadd, memberOption).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {

                long userId = Long.parseLong(event.messages.getFromAccount());
                String nichang = event.messages.getChatRoomMessageExtension().getSenderNick();
                KLog.i();
                if (isadd) {
                    System.out.println("==========================================ok");
                    ToastUtil.showToastCenter("设置黑名单成功");

                    mPresenter.addBlacklist(Long.parseLong(creatorId), userId, nichang);
                } else {
                    mPresenter.updBlacklist(Long.parseLong(creatorId), userId, nichang, event.position);
                }

            }

            @Override
            public void onFailed(int code) {
                KLog.i("失败：" + code);

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

    }

    @Override
    public void addsuc(int state, String nichang, int position) {

        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        String message = null;
        // State 0 announces a promotion to manager. State 1 announces a removal and posts event
        // 1067 with the position so the list can drop that row.
        if (state == 0) {
            KLog.i("添加成功");
            ToastUtil.showToastCenter("成功提升" + nichang + "为房管");
            message = "系统提示：" + nichang + "被(主播)提升为房管";

        } else if (state == 1) {
            ToastUtil.showToastCenter("成功取消" + nichang + "的房管身份");
            message = "系统提示：" + nichang + "被(主播)取消房管";
            EventBus.getDefault().post(new MessageEvent(1067, position));
        }
        onTextMessageSendButtonPressedWithtip(message);
    }

    @Override
    public void addhei(int state, String nichang, int position) {
        if (guanliPopwin != null && guanliPopwin.isShowing()) {
            guanliPopwin.dismiss();
        }
        String message = "";
        // Only states 2 (added to the blacklist) and 3 (removed from it) produce an announcement,
        // and state 3 also posts event 1066 with the position. States 0 and 1 leave the message
        // empty, so nothing is sent.
        switch (state) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                ToastUtil.showToastCenter("添加成功");
                message = "系统提示：" + nichang + "被(主播)添加黑名单";
                break;
            case 3:
                ToastUtil.showToastCenter("移除成功");
                message = "系统提示：" + nichang + "被(主播)移除黑名单";
                EventBus.getDefault().post(new MessageEvent(1066, position));
                break;

        }
        if (!TextUtils.isEmpty(message)) {
            onTextMessageSendButtonPressedWithtip(message);
        }

    }


    @Override
    public void getdata() {

    }



    @Override
    public void finishSuc() {
        // Reached after the presenter confirms finishLive. It passes the live id, the
        // participation count and the displayed duration text to the summary screen, then closes
        // this screen.
        LiveFinishAcitivity.start(mActivity, liveId, sendmessagecount, shichang.getText().toString().trim());
        finish();
    }

    @Override
    public void getSuc(int worldcount) {
    }


    @Override
    protected void addCanyuCount() {
        super.addCanyuCount();
        // After the base call, the size of sendcountList becomes the new participation count
        // written to the room info.
        doUpdateRoomInfo2(sendcountList.size());

    }

    /**
     * The heartbeat timer. xintiao replaces it, and onDestroy cancels it.
     */
    Timer countDownTimer = null;

    private void xintiao() {
        // A second start replaces the running heartbeat instead of adding one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A cancelled java.util.Timer cannot take new tasks, so a new Timer is created each time.
        // The task calls the presenter's heartbeat for liveId right away and then every 5000 ms on
        // the timer's thread.
        countDownTimer = new Timer();
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                KLog.i("心跳");
                mPresenter.xintiao(liveId);

            }
        }, 0, 5000);

    }

    /**
     * An outgoing call is only logged. Any other received action registers the call-state
     * listener, which mutes local RTC audio while a call is off-hook and unmutes when the line
     * goes idle; ringing does nothing.
     */
    public class PhoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果是去电
            System.out.println("action" + intent.getAction());
            if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
                Log.d(TAG, "call OUT:" + intent.getStringExtra("android.intent.extra.PHONE_NUMBER"));
            } else {
                // 如果是来电
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

        /**
         * Kept as a field so onDestroy can unregister this exact listener instance with
         * LISTEN_NONE.
         */
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        KLog.i("接听，设置静音");
                        AVChatManager.getInstance().muteLocalAudio(true);
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        KLog.i("挂断,取消静音");
                        AVChatManager.getInstance().muteLocalAudio(false);
                        break;
                }
            }
        };
    }

    @Override
    protected void setUpdataInfo(int type) {

    }

    private PhoneReceiver phoneReceiver;

    /**
     * Listens for the phone-state and outgoing-call broadcasts. The receiver is unregistered in
     * onDestroy.
     */
    private void registerPhoneReceiver() {
        phoneReceiver = new PhoneReceiver();
        // 接收来电和去电这两个动作
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        registerReceiver(phoneReceiver, filter);
    }

    /**
     * Created in initivew and shown by the share button.
     */
    private DialogShare dialogShare;
}
