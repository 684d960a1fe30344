/*
 * Shows the playback screen for one audio recording. It asks the presenter for playback data for
 * recodingId. When a recording arrives, it fills in the cover, title, author and description, then
 * loads the recording's comments page by page. Playback itself runs over EventBus: MediaEvent
 * progress updates move the seek bar, and MessageEvent codes report load results and play/pause
 * state. Seek and play/pause requests go back out as MessageEvent. relIST resets recodingId,
 * alubmId and the comment page counter start before reloading comments, so every track change
 * refreshes the whole screen.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.jubao.JuBaoActivity;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.DialogShare;
import com.brilanix.huayu.huayulive.dialog.PinglunDialog;
import com.brilanix.huayu.huayulive.eventMessage.MediaEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.mediaservier.MediaInfo;
import com.brilanix.huayu.huayulive.model.CollectionBean;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.brilanix.huayu.huayulive.model.Singleton;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.DialogUtil;
import com.brilanix.huayu.huayulive.utils.PrensenterUtil;
import com.brilanix.huayu.huayulive.utils.RecyclerviewUtils;
import com.brilanix.huayu.huayulive.utils.SavaUtils;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePLister;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePl;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the comment view, the comment dialog callback, the comment-row click and delete
 * callbacks, and the purchase dialog callbacks, so the presenter and dialogs report straight back
 * to this activity.
 */
public class PlayVoiceActivity extends AjinBaseAct<PinglunPrenster> implements PinlunContarct.Pinlunview, PinglunDialog.PLBackListener, BaseQuickAdapter.OnItemChildClickListener, DeletePLister, DialogUtil.BuyWhithNoMoneyLister, DialogUtil.BuyWhithNoBuyLister {
    public static final String play_DATA = "com.brilanix.huayu.huayulive.activity.playvoice.play_DATA";
    public static final String play_tag = "com.brilanix.huayu.huayulive.activity.playvoice.play_tag";
    public static final String play_Type = "com.brilanix.huayu.huayulive.activity.playvoice.play_Type";

    /**
     * Message codes matched in onMessage(MessageEvent): Success carries a YinPinBean to show,
     * Error1 a text message, and Error2 a count, type and key for the purchase flow.
     */
    public static final int Success = 1;
    public static final int Error1 = 2;
    public static final int Error2 = 3;
    public static final String PlayNotify = "com.brilanix.huayu.huayulive.activity.playvoice.PlayNotify";
    @BindView(R.id.retrun_img)
    RelativeLayout retrun_img;
    /**
     * Content type sent with every comment fetch and comment post.
     */
    String typecontex = "recording";
    List<PinglunBean> pinglunBeanList;
    PinglunAdapter pinglunAdapter;
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    /**
     * recodingId and alubmId start from the intent extras and are replaced by relIST whenever
     * another recording is loaded.
     */
    private long recodingId;
    private long alubmId;
    /**
     * Static fields are written by start before the activity launches, so they hold the values of
     * the most recent start call rather than per-screen data.
     */
    private static long lvid;
    private static long zjid;
    private static String alumUrl;
    private static int flagY;
    @BindView(R.id.alumbBackImg)
    ImageView alumbBackImg;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.desc)
    TextView desc;
    private PinglunDialog pinglunDialog;
    @BindView(R.id.fengxiang)
    ImageView fengxiang;
    @BindView(R.id.jubao)
    TextView jubao;
    @BindView(R.id.pinglun)
    ImageView pinglun;
    @BindView(R.id.pingluncount)
    TextView pingluncount;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.perours)
    ImageView perours;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.seek_bar)
    SeekBar seekbar;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.timerel)
    LinearLayout timerel;
    @BindView(R.id.alumb_backgourd)
    ImageView alumbBackgourd;
    @BindView(R.id.conttLin)
    LinearLayout conttLin;

    @BindView(R.id.tv_is_coll)
    TextView tvIsColl;
    private DialogShare dialogShare;
    /**
     * Comment total shown in the header; getsuc sets it from the server, and a local post or
     * delete moves it by one.
     */
    private int counts;

    @Override
    protected PinglunPrenster bindPresenter() {
        return new PinglunPrenster(this);
    }


    /**
     * Recording currently driving playback; it stays null until getplayurl delivers one, and play,
     * share and seek check it first.
     */
    private YinPinBean mYinPinBean = null;
    private Singleton singleton = Singleton.getInstance();


    /**
     * Passes lvid under Config.DATA and zjid under Config.UID, which initviwe reads back as
     * recodingId and alubmId; the cover URL travels only through the static field. Example:
     * start(ctx, 12, 7, url) opens recording 12 of album 7.
     */
    public static void start(Context context, long lvid, long zjid, String alumUrl) {
        PlayVoiceActivity.alumUrl = alumUrl;
        PlayVoiceActivity.lvid = lvid;
        PlayVoiceActivity.zjid = zjid;

        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.DATA, lvid);
        bundle.putSerializable(Config.UID, zjid);
        Utils.startIntent(context, PlayVoiceActivity.class, bundle);
    }

    public static void setType(int flagY) {
        PlayVoiceActivity.flagY = flagY;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_play_voice;
    }

    @Override
    public String setTitleStr() {
        return null;
    }

    @Override
    public void initView() {
        int statusBarHeight = DensityUtil.getStatusBarHeight(mActivity);
        // Adds the status bar height to the top padding so the back button sits below the status
        // bar while the toolbar is hidden.
        retrun_img.setPadding(DensityUtil.dip2px(mActivity, 20), DensityUtil.dip2px(mActivity, 10) + statusBarHeight, DensityUtil.dip2px(mActivity, 20), DensityUtil.dip2px(mActivity, 20));
        // initviwe must run before paly, because it reads recodingId from the intent.
        initviwe();
        initadapter();
        dialogShare = new DialogShare(this);
        pinglunDialog = new PinglunDialog(this);
        mToolBar.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        // A logged-out user is requested with user id 0; mode 0 is used here, unlike the 1 and 2
        // used for previous and next.
        if (!isLogin()) {
            mPresenter.paly(mActivity, recodingId, 0, 0, mActivity);
        } else {
            mPresenter.paly(mActivity, recodingId, 0, userId, mActivity);
        }

        // Shows the cover passed to start straight away; setvalue may replace it once the
        // recording data arrives.
        ImageUtil.displayradius(getApplicationContext(), alumUrl, alumbBackImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(MediaEvent mediaEvent) {
        // 1004: playback progress update
        if (mediaEvent.message == 1004) {
            // EventBus delivers on the posting thread by default, so the info is moved to the main
            // thread before any view is touched.
            Flowable
                    .just(mediaEvent.mediaInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MediaInfo>() {
                        @Override
                        public void accept(MediaInfo temdiaInfo) throws Exception {
                            setSeekbar(temdiaInfo);
                        }
                    });
        }
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.message) {
            case Success:
                closeLoading();
                // Success refreshes the screen through relIST only; mYinPinBean is set only in
                // getplayurl.
                YinPinBean yinPinBean = messageEvent.yinpinbean;
                relIST(yinPinBean);
                break;
            case Error1:
                closeLoading();
                if (messageEvent.str != null) {
                    getplayfair(messageEvent.str);

                }
                break;
            case Error2:
                closeLoading();
                // Error2 hands the count, type and key to the purchase flow, then sets the shared
                // Singleton type to 1.
                getplayfair(messageEvent.count, messageEvent.type, messageEvent.str);
                singleton.setType(1);
                break;
            // Codes 1062 and 1063 switch the play button between the play1 and zhanting1
            // drawables.
            case 1062:
                play.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.play1));
                break;
            case 1063:
                play.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.zhanting1));
                break;
            case 1075:
                closeLoading();
                break;

        }

    }

    /**
     * Collects the current recording for the logged-in user. Only a response code of 200 changes
     * the label; errors are ignored, so the label keeps its old text.
     */
    private void addColl() {
        FmApi.Factory.createService().addCollection(200, "" + recodingId, "" + userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CollectionBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<CollectionBean> s) {
                if (s.getCode() == 200) {
                    tvIsColl.setText("取消收藏");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Mirror of addColl: only a 200 response sets the label back, and a failure leaves it
     * unchanged.
     */
    private void canaelColl() {
        FmApi.Factory.createService().cancelCollection(200, "" + recodingId, "" + userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> s) {
                System.out.println("str=" + s);
                if (s.getCode() == 200) {
                    tvIsColl.setText("收藏");

                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getdata() {

    }

    /**
     * Requests the comment page at start with size limit, both held by the base activity.
     */
    private void getlist() {
        mPresenter.getpiunglun(typecontex, recodingId, start, limit);
    }

    private void initviwe() {
        retrun_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pinglunBeanList = new ArrayList<>();
        // Missing extras default to 0, so a launch not made through start asks for recording 0.
        recodingId = getIntent().getLongExtra(Config.DATA, 0);
        alubmId = getIntent().getLongExtra(Config.UID, 0);
    }

    /**
     * With no album URL, both the blurred background and the cover fall back to the app logo;
     * otherwise only the cover is loaded.
     */
    private void setvalue(YinPinBean mYinPinBean) {
        if (mYinPinBean.getAlbumUrl() != null) {
            ImageUtil.displayPic(mActivity, mYinPinBean.getAlbumUrl(), alumbBackImg);
        } else {
            ImageUtil.displayPicWithBurly(mActivity, R.mipmap.logo, alumbBackgourd, 3);

            alumbBackImg.setImageResource(R.mipmap.logo);
        }
        textTitle.setText(mYinPinBean.getRecordingName());
        content.setText(mYinPinBean.getUsername());
        desc.setText("内容简介:" + mYinPinBean.getContent());
        SavaUtils.savaRecoding(mYinPinBean, recodingId);//记录最后播放对象

    }

    private void initadapter() {
        pinglunAdapter = new PinglunAdapter(R.layout.item_pinglunlist);
        pinglunAdapter.setOnItemChildClickListener(this);
        RecyclerviewUtils.initviewVERTICAL(mActivity, pinglunAdapter, mycyclerview, 1, "还没有评价");
        setlister();
    }

    /**
     * Load-more reuses the current start value; getsuc advances start only after a page arrives.
     */
    private void setlister() {
        pinglunAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getpiunglun(typecontex, recodingId, start, limit);
            }
        }, mycyclerview);
    }


    private void setSeekbar(MediaInfo info) {
        // When prensenterdayunum99 returns true for the position and duration, the position is
        // snapped to the duration before display.
        if (PrensenterUtil.prensenterdayunum99(info.currPostion, info.duration)) {
            info.currPostion = info.duration;
        }
        // Both values are cast to int for the SeekBar.
        seekbar.setMax((int) info.duration);
        seekbar.setProgress((int) info.currPostion);
        // Durations over 3,600,000 (one hour in milliseconds) use getGregorianCalendarTime1, and
        // shorter ones use getGregorianCalendarTime3, for both labels.
        if (info.duration > (1000 * 60 * 60)) {
            startTime.setText(CalendarUtils.getGregorianCalendarTime1(info.currPostion));
            endTime.setText(CalendarUtils.getGregorianCalendarTime1(info.duration));

        } else {
            startTime.setText(CalendarUtils.getGregorianCalendarTime3(info.currPostion));
            endTime.setText(CalendarUtils.getGregorianCalendarTime3(info.duration));

        }

        // The listener is set again on every progress update; only releasing the thumb sends a
        // seek.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Stores the released position on the recording and posts it under code 400; nothing
            // is sent before a recording is loaded.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mYinPinBean == null) {
                    return;
                }
                mYinPinBean.setProgress(seekBar.getProgress());
                KLog.i("wer:" + mYinPinBean.getProgress());
                EventBus.getDefault().post(new MessageEvent(400, mYinPinBean));
            }
        });
    }


    /**
     * Posting a comment needs a logged-in user; otherwise the text is dropped and LoginActivity
     * opens.
     */
    @Override
    public void onPlBackListener(String pingluncontext) {
        if (!isLogin()) {
            Utils.startIntent(mActivity, LoginActivity.class);
        } else {
            mPresenter.pinglun(typecontex, recodingId, userId, pingluncontext);
        }
    }

    @OnClick({R.id.fengxiang, R.id.jubao, R.id.pinglun, R.id.perours, R.id.play, R.id.next, R.id.tv_is_coll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fengxiang:
                System.out.println("url=http://m.share-site.example/h5/index.html#/pages/playDetails/playDetails?id="+zjid+"&vid="+lvid);
                if (mYinPinBean == null) {
                    break;
                }
                // The share image is the album path appended to the web host, or null when there
                // is no album URL. The page link uses alubmId and recodingId, while the log line
                // above uses the static zjid and lvid.
                dialogShare.show(mYinPinBean.getAlbumUrl() == null ? null : ("http://web.share-site.example" + mYinPinBean.getAlbumUrl()),
                        "http://m.share-site.example/h5/index.html#/pages/playDetails/playDetails?id=" + alubmId + "&vid=" + recodingId, mYinPinBean.getUsername(), mYinPinBean.getRecordingName());

                break;
            case R.id.jubao:
                // Opens the report screen with alubmId and the constant 100.
                JuBaoActivity.startAct(mActivity, alubmId, 100);
                break;
            case R.id.pinglun:
                pinglunDialog.show(this);
                break;
            case R.id.perours:
                mPresenter.paly(mActivity, recodingId, 1, userId, mActivity);//上一曲
                break;
            case R.id.play:
                // With nothing loaded yet, play requests the current recording again instead of
                // toggling playback.
                if (mYinPinBean == null) {
                    KLog.i("mYinPinBean==null");
                    mPresenter.paly(mActivity, recodingId, 0, userId, mActivity);
                    return;
                }
                KLog.i("mYinPinBean!=null" + FmAppcation.getInstance().getPlayStatus());
                // statuses 4 and 3 belong to the live room
                if (FmAppcation.getInstance().getPlayStatus() == 4 || FmAppcation.getInstance().getPlayStatus() == 3) {
                    ToastUtil.ToastCommel(mActivity, "请先退出直播间");
                } else {
                    EventBus.getDefault().post(new MessageEvent(500));//播放/停止
                }
                break;
            case R.id.next:
                mPresenter.paly(mActivity, recodingId, 2, userId, mActivity);//下一曲
                break;
            case R.id.tv_is_coll:
                if (!isLogin()) {
                    Utils.startIntent(mActivity, LoginActivity.class);
                } else {
                    // The current label text decides whether to collect or cancel, so it must
                    // match the state that getplayurl sets from getIsCollection.
                    if (tvIsColl.getText().equals("收藏")) {
                        addColl();
                    } else {
                        canaelColl();
                    }
                }
                break;

        }
    }

    /**
     * Inserts the new comment at the top of the list instead of refetching. It is built from the
     * stored user, with its time set 5000 ms before now; the screen then raises counts and posts
     * code 1037.
     */
    @Override
    public void pinglunSuc(String pingluncontext) {
        ToastUtil.ToastCommel(mActivity, "评论成功");
        PinglunBean bean = new PinglunBean();
        bean.setContent(pingluncontext);
        bean.setUserId(DaoManager.getInstance().getUserBean().getId());
        bean.setUrl(DaoManager.getInstance().getUserBean().getUrl());
        bean.setCreateTime(System.currentTimeMillis() - 5000);
        bean.setUsername(DaoManager.getInstance().getUserBean().getUsername());
        pinglunBeanList.add(0, bean);
        pinglunAdapter.setNewData(pinglunBeanList);
        counts++;
        pingluncount.setText("全部评论(" + counts + ")");
        EventBus.getDefault().post(new MessageEvent(1037));
        mToolBar.setVisibility(View.GONE);


    }

    @Override
    public void onFailure(int status) {
        super.onFailure(status);
        // Marks the load-more footer as failed after the base handling.
        pinglunAdapter.loadMoreFail();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        mToolBar.setVisibility(View.GONE);
        // While start is still 1, no page has been shown for this recording, so the old list and
        // count are cleared; load-more is ended in every case.
        if (start == 1) {
            pingluncount.setText("全部评论(0)");
            pinglunBeanList.clear();
            pinglunAdapter.notifyDataSetChanged();
        }
        pinglunAdapter.loadMoreEnd();

    }

    /**
     * Page 1 replaces the list and later pages append. pinglunBeanList is then pointed at the
     * adapter's own list, so pinglunSuc edits the same data. Example: with start 1, page 1 loads
     * and start becomes 2, so the next load-more asks for page 2.
     */
    @Override
    public void getsuc(List<PinglunBean> s, int count) {
        pinglunAdapter.loadMoreComplete();
        pingluncount.setText("全部评论(" + count + ")");
        this.counts = count;
        KLog.a("start:" + start);
        if (start == 1) {

            pinglunAdapter.setNewData(s);
        } else {
            pinglunAdapter.addData(s);
        }
        pinglunBeanList = pinglunAdapter.getData();
        start++;
    }


    /**
     * Stores the recording, sets the collect label from getIsCollection, and posts code 501 with
     * the recording and false; relIST then refreshes the details and comments.
     */
    @Override
    public void getplayurl(YinPinBean mYinPinBean, int type) {
        this.mYinPinBean = mYinPinBean;
        if (mYinPinBean.getIsCollection()) {
            tvIsColl.setText("取消收藏");
        } else {
            tvIsColl.setText("收藏");
        }

        EventBus.getDefault().post(new MessageEvent(501, this.mYinPinBean, false));
        relIST(mYinPinBean);


    }

    /**
     * Resets start to 1 before getlist, so the new recording's comments replace the old ones
     * instead of appending.
     */
    private void relIST(YinPinBean mYinPinBean) {
        recodingId = mYinPinBean.getId();
        alubmId = mYinPinBean.getAlbumId();
        setvalue(mYinPinBean);
        start = 1;
        getlist();
    }

    /**
     * Only count 1001 leads anywhere: logged-out users go to login, others get the buy dialog. key
     * must hold an integer text, or parseInt throws NumberFormatException.
     */
    @Override
    public void getplayfair(int count, int type, String key) {
        if (count == 1001) {
            if (!isLogin()) {
                Utils.startIntent(mActivity, LoginActivity.class);
            } else {
                DialogUtil.buydialog(this, mActivity, type, Integer.parseInt("" + key), this);
            }
        }

    }

    @Override
    public void getplayfair(String message) {
        if (!isLogin()) {
            Utils.startIntent(mActivity, LoginActivity.class);
        } else {
            ToastUtil.ToastCommel(mActivity, message);
        }
        // Unless the message contains either end-of-list text, a failure skips ahead by requesting
        // the next recording; this runs even when a logged-out user was just sent to login.
        if (!(message.contains("没有下一首") || message.contains("没有上一首"))) {
            mPresenter.paly(mActivity, recodingId, 2, userId, mActivity);//下一曲
        }
    }

    /**
     * The id passed as list becomes recodingId and is requested with mode 0.
     */
    @Override
    public void buyalumbsuc(int type, long list) {
        this.recodingId = list;
        mPresenter.paly(mActivity, recodingId, 0, userId, mActivity);
    }

    @Override
    public void yuebuzu() {
        // Passes this activity as the dialog's listener.
        DialogUtil.buynomoey(mActivity, this);

    }

    @Override
    public void deletSuc(int postion) {
        // Removes the row at the adapter position chosen in onItemChildClick and lowers counts by
        // one.
        pinglunAdapter.remove(postion);
        pinglunAdapter.notifyDataSetChanged();
        counts--;
        pingluncount.setText("全部评论(" + counts + ")");
    }

    /**
     * Only the delete icon is handled; the confirmation dialog returns its choice through
     * deletePl.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_detlet:
                DeletePl.deleteDialog(mActivity, position, (PinglunBean) adapter.getItem(position), this);

                break;
        }
    }

    @Override
    public void deletePl(int postion, PinglunBean pinglunBean) {
        mPresenter.deletePl(mActivity, pinglunBean.getId(), postion);
    }


    @Override
    public void OnBuyWhithNoMoneyLister() {
        Utils.startIntent(mActivity, RechargeAct.class);
    }

    /**
     * Passes both the screen's alubmId field and the dialog's alubmid to the presenter, along with
     * the status; logged-out users are sent to login instead.
     */
    @Override
    public void OnBuyWhithBuyLister(int alubmstatus, long alubmid) {
        if (isLogin()) {
            mPresenter.buyalubm(userId, alubmId, alubmid, alubmstatus);//购买整个专辑
        } else {
            Utils.startIntent(mActivity, LoginActivity.class);
        }
    }

    @Override
    public void OnBuyWhithBuyLister(long userid, long albumid, int alubmstatus) {

    }
}
