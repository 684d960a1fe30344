/*
 * Drives playback end to end under Robolectric against the stub server that StubServerRule runs
 * for each test. Helpers log in through the real API client, open screens from their callers so
 * the Intent under test is the one the app builds, and create MediaService after giving
 * ShadowMediaPlayer a fixed length for the recording. Tests then poll with
 * StubServerRule.waitUntil until the application's shared play state, read through playing() and
 * getPlayStatus(), reaches the expected recording or status. That state, the bus, the floating
 * bubble and the notification helpers live in static fields, so freshProcess clears them after
 * every test.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.ActivityLifeClass;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import com.solvovia.ystartlibrary.rx.RxBus;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.brilanix.huayu.huayulive.utils.WindowView;
import com.brilanix.huayu.huayulive.utils.newfloatview.FloatingView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.brilanix.huayu.huayulive.activity.IsPlayVideo.IsPlayVideoDialog;
import com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.myalbum.AlbumJobsTest;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.model.PinglunBean;

import java.lang.reflect.Field;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import org.junit.After;
import org.junit.Rule;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

/** 播放：播放页、后台播放、通知、悬浮窗 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {

    /**
     * JUnit runs every test inside this rule; the helpers below rely on its static waitUntil,
     * which polls a condition while pending work and server replies run.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** 如登录成功后 App 所做：存下服务端返回的 UserBean，置 ISLOGIN */
    public static UserBean login(String phone) {
        // blockingFirst makes the login synchronous, so the user row and the ISLOGIN flag are both
        // in place before any screen that reads them is built.
        UserBean bean = FmApi.Factory.createService().login("phone", phone, "123456").blockingFirst().getData();
        DaoManager.getInstance().saveUserBean(bean);
        GeneralPreferencesUtils.setSharedPreference(FmAppcation.getApplication(), Config.ISLOGIN, true);
        return bean;
    }

    /** 专辑页（调用方给 Config.UID 专辑 id）里点一条节目，返回它启动的播放页 Intent */
    static Intent tapProgramme(int albumId, int position) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt(Config.UID, albumId);
        Intent intent = new Intent(FmAppcation.getApplication(), AlumbActivity.class).putExtras(extras);
        // setup takes the album screen through create, start and resume, so its list request to
        // the stub server is already under way when the wait below begins.
        final AlumbActivity album = Robolectric.buildActivity(AlumbActivity.class, intent).setup().get();
        // Waits until the list exists, has an adapter and holds more than position rows, otherwise
        // clickRow would bind a row not loaded yet; position 1 needs at least two rows.
        StubServerRule.waitUntil(() -> list(album) != null && list(album).getAdapter() != null
                && ((BaseQuickAdapter) list(album).getAdapter()).getData().size() > position);
        clickRow(list(album), position);
        // The click only records the started Intent on the album's shadow; the caller builds
        // PlayVoiceActivity from it itself.
        return shadowOf(album).getNextStartedActivity();
    }

    /** 点列表的第 position 行（数据行，不算头部） */
    public static void clickRow(RecyclerView list, int position) throws Exception {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Data rows sit after the adapter's header views, so with one header, position 0 becomes
        // adapter row 1, and getItemViewType(row) picks that data row's layout.
        int row = position + ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        // A fresh holder is created and bound off-screen, so the click does not depend on layout
        // having placed the row among the list's children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.performClick();
    }

    private static RecyclerView list(AlumbActivity album) {
        return album.findViewById(R.id.recyclerview);
    }

    /** MainActivity 启动的后台播放服务；录音地址交给 Robolectric 的播放器，时长 3 秒 */
    static MediaService startService() {
        // Gives the shadow player a 3000 ms length and a 0 ms preparation delay for this data
        // source, so a recording finishes after three seconds of scheduler time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/audio/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Only create() runs, so no start command is delivered; the returned instance is how tests
        // reach its shadow's foreground notification and its system services.
        return Robolectric.buildService(MediaService.class).create().get();
    }

    /**
     * Returns the id of the loaded recording only while play status is 0, otherwise -1; after the
     * album runs out, status 2 gives -1 even though a bean is still set.
     */
    static long playing() {
        YinPinBean bean = FmAppcation.getInstance().getYinPinBean();
        return FmAppcation.getInstance().getPlayStatus() == 0 && bean != null ? bean.getId() : -1;
    }

    @Test
    public void albumProgrammePlaysInTheServiceAndMovesOnAtTheEnd() throws Exception {
        login("13800000000");
        startService();
        // Taps position 1, the second programme of album 1, so the test covers the album-to-player
        // hand-off through the Intent it returns.
        Intent intent = tapProgramme(1, 1);
        final PlayVoiceActivity act = Robolectric.buildActivity(PlayVoiceActivity.class, intent).setup().get();
        final TextView title = act.findViewById(R.id.text_title);
        // Both halves must hold: the title shows the second programme and the service reports id 2
        // as playing.
        StubServerRule.waitUntil(() -> "第二夜 灯".contentEquals(title.getText()) && playing() == 2);
        // 放完 3 秒后自动下一条
        StubServerRule.waitUntil(() -> playing() == 3);
        // 最后一条放完：服务端答“没有下一首”，停下（等到这个回答，放完时起的线程才已走完）
        StubServerRule.waitUntil(() -> FmAppcation.getInstance().getPlayStatus() == 2
                && "没有下一首".equals(ShadowToast.getTextOfLatestToast()));
        // 上一首（通知栏/悬浮窗的 503）在放完之后仍可用
        RxBus.get().post(Config.FLAG, 503);
        // Posted straight onto RxBus, the same path the notification and bubble use, so no view is
        // needed; stepping back from id 3 must land on 2.
        StubServerRule.waitUntil(() -> playing() == 2);
    }

    @Test
    public void collectionsOpenThePlayer() throws Exception {
        UserBean me = login("13800000000");
        // Seeds the collection before the screen opens, with 200 as the first argument as the
        // audio lookup in the next test uses, and recording 3 as the item, giving the list one
        // row.
        FmApi.Factory.createService().addCollection(200, "3", "" + me.getId()).blockingFirst();
        org.robolectric.android.controller.ActivityController<com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct> cc = Robolectric.buildActivity(com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct.class).setup();
        final com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct coll = cc.get();
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(coll, false).toString().contains("第三夜"));
        clickRow((RecyclerView) coll.findViewById(R.id.recyclerview), 0);
        Intent intent = shadowOf(coll).getNextStartedActivity();
        final PlayVoiceActivity act = Robolectric.buildActivity(PlayVoiceActivity.class, intent).setup().get();
        final TextView title = act.findViewById(R.id.text_title);
        StubServerRule.waitUntil(() -> "第三夜 桥".contentEquals(title.getText()));
        // The collections screen is paused, saved, stopped and restarted after the player opened;
        // the test passes as long as this round trip and the work drained by the always-true wait
        // throw nothing.
        cc.pause().saveInstanceState(new Bundle()).stop();
        cc.restart().resume();
        StubServerRule.waitUntil(() -> true);
    }

    /** 每个测试是一个新进程：清掉 JVM 里的总线与悬浮球、通知栏的静态状态 */
    @After
    public void freshProcess() throws Exception {
        // Runs the account test's reset first, then nulls each listed field by reflection;
        // Class.forName reaches NotifyUtils without an import, and set(null, ...) only works
        // because these fields are static.
        new AccountJobsTest().freshProcess();
        for (String[] f : new String[][]{{"com.brilanix.huayu.huayulive.utils.newfloatview.FloatingView", "mInstance"},
                {"com.brilanix.huayu.huayulive.ActivityLifeClass", "currentActivity"},
                {"com.brilanix.huayu.huayulive.utils.NotifyUtils", "playNotifyReceiver"},
                {"com.brilanix.huayu.huayulive.utils.NotifyUtils", "manager"},
                {"com.brilanix.huayu.huayulive.utils.NotifyUtils", "rxManager"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // isShowFloat is a primitive boolean, so it is reset with setBoolean(false); set(null,
        // null) on it would throw instead of unboxing.
        Field show = ActivityLifeClass.class.getDeclaredField("isShowFloat");
        show.setAccessible(true);
        show.setBoolean(null, false);
    }

    /** 如 PlayVoiceActivity.start 的各调用方（别的页面）那样打开播放页 */
    static ActivityController<PlayVoiceActivity> open(long recordingId, long albumId) {
        // A throwaway plain Activity acts as caller, so the Intent under test is the one
        // PlayVoiceActivity.start builds from the ids and image path; the controller comes back
        // set up so tests can pause, stop or resume the player.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).create().get();
        PlayVoiceActivity.start(caller, recordingId, albumId, "/image/album1.png");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PlayVoiceActivity.class, intent).setup();
    }

    /** 录音放 10 分钟，测试期间不会放完 */
    static MediaService longService() {
        MediaService service = startService();
        // The same data source is registered again after startService, and ShadowMediaPlayer keeps
        // one entry per source, so the 600000 ms length replaces the 3000 ms one before playback
        // reads it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/audio/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        return service;
    }

    /** 等 CircleDialog 出现，点它上面的按钮 */
    static void circleButton(PlayVoiceActivity act, String text) throws Exception {
        // A one-element array lets the polling lambda record the dialog it found, since a local
        // variable cannot be reassigned inside it.
        Dialog[] shown = new Dialog[1];
        StubServerRule.waitUntil(() -> {
            // Scans every fragment of the activity for a showing DialogFragment whose view tree
            // contains the button text; if several match, the last in fragment order wins.
            for (android.support.v4.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        AccountJobsTest.clickText(shown[0].getWindow().getDecorView(), text);
        // Waiting until the dialog stops showing makes back-to-back calls find the next dialog
        // rather than the one just answered.
        StubServerRule.waitUntil(() -> !shown[0].isShowing());
    }

    /**
     * Depth-first, the view's own text before its children's; buttons count too because Button
     * extends TextView, and a tree with no TextView gives an empty list.
     */
    private static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void paidRecordingAsksToBuyAndIsBoughtAfterARecharge() throws Exception {
        UserBean me = login("13800000000");
        longService();
        // 春日来信第二封 10 华语币
        PlayVoiceActivity act = open(5, 2).get();
        // Two dialogs are answered OK in turn before the player starts RechargeAct; the second
        // call finds its dialog only because the first was waited out.
        circleButton(act, act.getString(R.string.ok));
        circleButton(act, act.getString(R.string.ok));
        assertEquals(RechargeAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // 充值页下单（支付宝），支付平台通知到账
        String order = FmApi.Factory.createService().addUserMoney(me.getId(), 10, 0).blockingFirst().getData();
        // The reply carries the order's out_trade_no parameter; the regex keeps just its value,
        // and payNotice must return true for the test to go on.
        assertTrue(StubServer.payNotice(order.replaceAll(".*out_trade_no=([^&]*).*", "$1")));
        // 回到播放页再点播放：再问一次，这次买下并开始播放
        AccountJobsTest.click(act.findViewById(R.id.play));
        circleButton(act, act.getString(R.string.ok));
        StubServerRule.waitUntil(() -> playing() == 5);
        assertEquals("第二封 花", ((TextView) act.findViewById(R.id.text_title)).getText().toString());
        // Recharged 10 and spent 10 on recording 5, so the balance read back is 0, compared with a
        // delta of 0.
        assertEquals(0, FmApi.Factory.createService().addUserMoney(me.getId()).blockingFirst().getData().getMoney(), 0);
    }

    @Test
    public void declinedPurchaseClosesThePlayer() throws Exception {
        login("13800000000");
        longService();
        PlayVoiceActivity act = open(5, 2).get();
        // Cancelling the purchase dialog must both finish the player and leave nothing playing, so
        // playing() gives -1.
        circleButton(act, act.getString(R.string.cancel));
        assertTrue(act.isFinishing());
        assertEquals(-1, playing());
    }

    @Test
    public void playerStepsNextAndPreviousAndTakesComments() throws Exception {
        UserBean me = login("13800000000");
        longService();
        PlayVoiceActivity act = open(1, 1).get();
        TextView title = act.findViewById(R.id.text_title);
        StubServerRule.waitUntil(() -> playing() == 1);
        // 第一条没有上一首：提示，不自动往下找
        AccountJobsTest.click(act.findViewById(R.id.perours));
        StubServerRule.waitUntil(() -> "没有上一首".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, playing());
        AccountJobsTest.click(act.findViewById(R.id.next));
        StubServerRule.waitUntil(() -> "第二夜 灯".contentEquals(title.getText()) && playing() == 2);
        // 收藏的是正在放的这一条
        TextView coll = act.findViewById(R.id.tv_is_coll);
        AccountJobsTest.click(coll);
        StubServerRule.waitUntil(() -> "取消收藏".contentEquals(coll.getText()));
        // The first collected row must be recording 2, the one playing when the button was tapped,
        // not recording 1 that opened the screen.
        assertEquals(2, FmApi.Factory.createService().findCollection(1, 10, 200, me.getId()).blockingFirst().getData().get(0).getId());
        AccountJobsTest.click(act.findViewById(R.id.perours));
        StubServerRule.waitUntil(() -> "第一夜 雨".contentEquals(title.getText()) && playing() == 1);
        // 评论（已有一条别人的）：发一条，列表和计数更新，服务端存下；再删掉
        AccountJobsTest.click(act.findViewById(R.id.pinglun));
        // The comment box is taken as the latest dialog shown, read right after the click that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinglun_ediitext)).setText("好听");
        AccountJobsTest.click(dialog.findViewById(R.id.send));
        TextView count = act.findViewById(R.id.pingluncount);
        // One existing comment plus the new one makes the count 2; the server reply then lists the
        // new text first.
        StubServerRule.waitUntil(() -> "全部评论(2)".contentEquals(count.getText()));
        List<PinglunBean> comments = FmApi.Factory.createService().findComments(1, 10, 1, "recording").blockingFirst().getData();
        assertEquals("好听", comments.get(0).getContent());
        // 再打开时删掉自己那条（刚发的那条在本地拼出，没有服务端的 id）
        PlayVoiceActivity again = open(1, 1).get();
        TextView count2 = again.findViewById(R.id.pingluncount);
        StubServerRule.waitUntil(() -> "全部评论(2)".contentEquals(count2.getText()));
        // Row 0 of the reopened screen holds the user's own comment; tapping its delete icon and
        // confirming drops the count from 2 to 1 and leaves one comment on the server.
        AlbumJobsTest.clickChild((RecyclerView) again.findViewById(R.id.mycyclerview), 0, R.id.img_detlet);
        circleButton(again, again.getString(R.string.ok));
        StubServerRule.waitUntil(() -> "全部评论(1)".contentEquals(count2.getText()));
        assertEquals(1, FmApi.Factory.createService().findComments(1, 10, 1, "recording").blockingFirst().getData().size());
    }

    @Test
    public void callsAndFocusLossPauseTheServiceAndItResumesAfter() throws Exception {
        login("13800000000");
        MediaService service = longService();
        open(1, 1);
        StubServerRule.waitUntil(() -> playing() == 1);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE));
        // State changes go through the shadows and are asserted with no waiting: going off-hook
        // must set status 1 at once, and returning to idle must set it back to 0.
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13700000000");
        assertEquals(1, FmAppcation.getInstance().getPlayStatus());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(0, FmAppcation.getInstance().getPlayStatus());
        // The listener is taken from the last audio focus request AudioManager received, and is
        // called directly to simulate focus changes.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        // A transient loss pauses (status 1) and the gain after it resumes recording 1, unlike the
        // permanent loss below.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(1, FmAppcation.getInstance().getPlayStatus());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1, playing());
        // 彻底失去焦点：暂停，不再自动继续
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1, FmAppcation.getInstance().getPlayStatus());
    }

    private static String notified(MediaService service) {
        // Inflates the content view of the latest foreground notification each call, so it sees
        // what the service posted most recently.
        View v = shadowOf(service).getLastForegroundNotification().contentView.apply(FmAppcation.getApplication(), null);
        return ((TextView) v.findViewById(R.id.play_notify_name)).getText().toString();
    }

    @Test
    public void notificationButtonsReachTheServiceAndItsTapReopensThePlayer() throws Exception {
        login("13800000000");
        MediaService service = longService();
        ActivityController<PlayVoiceActivity> player = open(1, 1);
        StubServerRule.waitUntil(() -> playing() == 1);
        // 回到桌面：服务进前台，显示通知
        player.pause().stop();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        // The RemoteViews is applied into a real view so its buttons can be clicked; each click
        // fires the pending intent behind that button.
        View view = n.contentView.apply(FmAppcation.getApplication(), new FrameLayout(FmAppcation.getApplication()));
        assertEquals("第一夜 雨", ((TextView) view.findViewById(R.id.play_notify_name)).getText().toString());
        view.findViewById(R.id.play_notify_next).performClick();
        StubServerRule.waitUntil(() -> playing() == 2 && "第二夜 灯".equals(notified(service)));
        view.findViewById(R.id.play_notify_play).performClick();
        StubServerRule.waitUntil(() -> FmAppcation.getInstance().getPlayStatus() == 1);
        // Re-inflated because the service posted a new notification after pausing; the previous
        // button then steps from 2 back to 1 and resumes, so playing() returns 1.
        view = shadowOf(service).getLastForegroundNotification().contentView.apply(FmAppcation.getApplication(), null);
        view.findViewById(R.id.play_notify_last).performClick();
        StubServerRule.waitUntil(() -> playing() == 1);
        Notification last = shadowOf(service).getLastForegroundNotification();
        // 点通知本身：打开这一条的播放页
        shadowOf(FmAppcation.getApplication()).clearNextStartedActivities();
        last.contentIntent.send();
        Intent reopen = shadowOf(FmAppcation.getApplication()).getNextStartedActivity();
        assertEquals(PlayVoiceActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(1L, reopen.getLongExtra(Config.DATA, 0));
    }

    @Test
    public void centreTabAndBubbleReopenWhatIsPlaying() throws Exception {
        login("13800000000");
        ActivityController<MainActivity> home = AccountJobsTest.main();
        MainActivity main = home.get();
        longService();
        // The centre item is the third child (index 2) of the tab bar's first child; before
        // anything plays, tapping it only shows a toast.
        View centre = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(2);
        centre.performClick();
        assertEquals("没有正在播放的作品", ShadowToast.getTextOfLatestToast());
        // 放一条，再回到首页
        home.pause().stop();
        ActivityController<PlayVoiceActivity> player = open(2, 1);
        StubServerRule.waitUntil(() -> playing() == 2);
        player.pause().stop();
        home.restart().resume();
        // Cleared so the next recorded start comes from this tap; its Config.DATA must be
        // recording 2, the one left playing.
        shadowOf(main).clearNextStartedActivities();
        centre.performClick();
        assertEquals(2L, shadowOf(main).getNextStartedActivity().getLongExtra(Config.DATA, 0));
        // 悬浮球挂在首页上，点它也回到播放页
        WindowView bubble = FloatingView.get().getWindowView();
        // The bubble must sit in the main screen's window, checked by comparing root views by
        // identity.
        assertTrue(bubble.getRootView() == main.getWindow().getDecorView());
        shadowOf(FmAppcation.getApplication()).clearNextStartedActivities();
        bubble.performClick();
        assertEquals(2L, shadowOf(FmAppcation.getApplication()).getNextStartedActivity().getLongExtra(Config.DATA, 0));
    }

    @Test
    public void audioDuringALiveAsksFirst() throws Exception {
        login("13800000000");
        longService();
        // 正在收听直播间（LivingService 置 3）
        FmAppcation.getInstance().setPlayStatus(3);
        PlayVoiceActivity act = open(1, 1).get();
        Intent ask = null;
        // Polls up to 50 rounds, each draining pending work, and keeps only an IsPlayVideoDialog
        // start; any other start read from the application is consumed and dropped.
        for (int i = 0; i < 50 && ask == null; i++) {
            StubServerRule.waitUntil(() -> true);
            Intent next = shadowOf(FmAppcation.getApplication()).getNextStartedActivity();
            if (next != null && IsPlayVideoDialog.class.getName().equals(next.getComponent().getClassName())) {
                ask = next;
            }
        }
        assertNotNull(ask);
        // 取消：留在直播间，不放
        IsPlayVideoDialog dialog = Robolectric.buildActivity(IsPlayVideoDialog.class, ask).setup().get();
        // The dialog activity is built from the recorded Intent and its cancel button clicked
        // directly; status must stay 3.
        dialog.findViewById(R.id.tv_cancel).performClick();
        StubServerRule.waitUntil(() -> true);
        assertEquals(3, FmAppcation.getInstance().getPlayStatus());
        // 再点播放页的播放：提示先退出直播间；确定后离开直播间，放这一条
        AccountJobsTest.click(act.findViewById(R.id.play));
        // Checked right after the click with no wait, so the player must show this toast
        // synchronously while status is still 3.
        assertEquals("请先退出直播间", ShadowToast.getTextOfLatestToast());
        // A second dialog instance is built from the same Intent to confirm this time; after OK,
        // recording 1 must end up playing.
        dialog = Robolectric.buildActivity(IsPlayVideoDialog.class, ask).setup().get();
        dialog.findViewById(R.id.tv_ok).performClick();
        StubServerRule.waitUntil(() -> playing() == 1);
    }
}
