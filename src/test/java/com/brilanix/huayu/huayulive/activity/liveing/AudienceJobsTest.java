/*
 * Drives the listener's live room screen under Robolectric against the stub server. Each test
 * opens AudienceActivity through open(), which also builds LivingService by hand. It then waits
 * with waitEntered until the screen holds a chat room and play status is 3. Separate NIMClient
 * objects from host(), or built inline, act as the host or other members of the same room. Through
 * them a test sends messages, notifications and moderation commands and watches what the
 * listener's screen sends back. Server-side effects are checked through FmApi calls or asUser HTTP
 * calls, and UI effects through visible texts, toasts, the latest dialog and tagged dialog
 * fragments. Opened controllers and the service controller are kept in fields so closeScreens can
 * tear them down after each test.
 */
package com.brilanix.huayu.huayulive.activity.liveing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.mediaservier.LivingService;
import com.brilanix.huayu.huayulive.utils.LoginUtils;
import com.brilanix.huayu.huayulive.utils.newfloatview.FloatingView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/**
 * The listener's side of a live room: watching, chat, gifts, following the host,
 * co-hosting requests, moderation as a room manager and the gift ranking. The host is a second IM
 * client of the in-process IM replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Each controller built through open() or a home-screen setup is added here. closeScreens
     * destroys only the AudienceActivity ones that are still alive.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by the first open() that finds a LivingService start, and kept for later opens. A test
     * that destroys the service itself sets this back to null so closeScreens does not destroy it
     * again.
     */
    private ServiceController<LivingService> living;

    @After
    public void closeScreens() {
        // 留在 EventBus 上的界面和服务会收到下一个测试的事件
        for (ActivityController<?> c : opened) {
            // Screens still alive are taken through pause, stop and destroy in lifecycle order.
            // Ones already destroyed are skipped.
            if (c.get() instanceof AudienceActivity && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        if (living != null) {
            living.destroy();
        }
    }

    /** The app's own login (server, then IM), as LaunchLogin and the login screens do it. */
    static void login(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.Login(app, phone, "123456");
        // Returns only once the ISLOGIN preference reads true, so the next step can rely on the
        // login. The password is the same one asUser uses.
        StubServerRule.waitUntil(() -> GeneralPreferencesUtils.getSharedPreference(app, Config.ISLOGIN, false));
    }

    /** The host's IM client, logged in and in the room. */
    static NIMClient host(String account, String roomId) throws Exception {
        // A client object separate from the app's own. It logs in with the given account and a
        // fixed token, then enters the room.
        NIMClient host = new NIMClient();
        host.service(AuthService.class).login(new LoginInfo(account, "host-token"));
        AtomicInteger entered = new AtomicInteger();
        host.service(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(roomId), 1).setCallback(callback(entered));
        // callback() writes 200 on success, so this blocks until the enter call succeeded. A
        // failure code leaves the wait running.
        StubServerRule.waitUntil(() -> entered.get() == 200);
        return host;
    }

    /**
     * Maps the three outcomes onto one integer: 200 on success, the SDK's code on failure, -1 on
     * exception. A new counter starts at 0, so 0 means no answer yet. Tests that reuse a counter
     * wait for a new value, such as 13004 and then 13003.
     */
    static <T> RequestCallback<T> callback(AtomicInteger code) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                code.set(200);
            }

            @Override
            public void onFailed(int c) {
                code.set(c);
            }

            @Override
            public void onException(Throwable exception) {
                code.set(-1);
            }
        };
    }

    /** Starts the room screen with the intent its callers build (AudienceActivity.Start). */
    private AudienceActivity open(Intent intent) throws Exception {
        // Permissions are granted before create so the screen finds them granted when it checks
        // during start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AudienceActivity> c = Robolectric.buildActivity(AudienceActivity.class, intent);
        opened.add(c);
        // Only create runs before the loop, so the service intents queued during create are
        // drained before start and resume.
        c.create();
        // the system starts the service the screen asked for
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Robolectric records service starts but does not run them, so LivingService is built
            // from the first matching intent. Other queued intents are dropped. Later opens reuse
            // that controller because living is no longer null.
            if (living == null && LivingService.class.getName().equals(s.getComponent().getClassName())) {
                living = Robolectric.buildService(LivingService.class, s).create();
            }
        }
        // Completes the lifecycle in Android order; postCreate(null) passes no saved state.
        return c.start().postCreate(null).resume().visible().get();
    }

    /**
     * Builds the intent the same way the floating bubble's intent is checked later: the live id
     * under Config.UID in the extras.
     */
    private AudienceActivity open(long liveId) throws Exception {
        android.os.Bundle b = new android.os.Bundle();
        b.putLong(Config.UID, liveId);
        return open(new Intent(RuntimeEnvironment.getApplication(), AudienceActivity.class).putExtras(b));
    }

    static boolean shows(android.app.Activity a, String text) {
        return StubServerRule.visibleTexts(a, false).contains(text);
    }

    /** Clicks the view showing the text (or its first clickable parent). */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs to the nearest clickable ancestor. When none is clickable, the click goes to the
        // topmost view reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search with exact text equality. The root itself is checked first, then children
     * in order; the first match is returned, or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View dialogView() {
        // The root view of the most recently shown dialog, so click and find can search its
        // buttons and message.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    // 1. 观看直播：从首页推荐进入，显示主播、房间号、话题、在线人数，进入聊天室，LivingService 播放拉流
    @Test
    public void guestOpensALiveRoomFromTheHomePageAndHearsTheStream() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(mc);
        MainActivity main = mc.get();
        // Waits for the recommended live title to load on the home page before clicking it.
        StubServerRule.waitUntil(() -> shows(main, "深夜故事会"));
        click(main.getWindow().getDecorView(), "深夜故事会");
        // The started intent is only read, not run, so open() can launch it with the test's own
        // lifecycle handling.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AudienceActivity.class.getName(), next.getComponent().getClassName());

        // The host client enters first and records every chat message it receives, including
        // whatever arrives when the guest enters.
        NIMClient host = host("1", "100001");
        List<ChatRoomMessage> hostSees = new ArrayList<>();
        host.service(ChatRoomServiceObserver.class).observeReceiveMessage(hostSees::addAll, true);
        // 另一位听众已在房间里：在线人数是聊天室里现在的人（主播和他）
        host("4", "100001");
        AudienceActivity room = open(next);
        // Both conditions must hold together: the online count text and play status 3.
        StubServerRule.waitUntil(() -> shows(room, "在线:2") && FmAppcation.getInstance().getPlayStatus() == 3);
        List<String> texts = StubServerRule.visibleTexts(room, false);
        // texts.toString() is the failure message, so a missing label shows everything that was
        // visible.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("林晓", "FM100001", "今晚讲《夜行记》番外", "+关注", "主播:未上榜")));
        // The pull address the app stored for playback must equal the stub live's stream address.
        assertEquals("http://stream.example/live/1.flv", FmAppcation.getInstance().getAudiceBean().getRtmpPullUrl());
        // the host's client saw the guest come in
        StubServerRule.waitUntil(() -> !hostSees.isEmpty());
        // top givers: nobody yet
        assertEquals(View.VISIBLE, room.findViewById(R.id.morenno).getVisibility());
    }

    /** The services stopped since the last look. */
    static List<String> stopped() {
        // Drains Robolectric's stopped-service queue, so a second call returns only the stops made
        // after the first.
        List<String> names = new ArrayList<>();
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            names.add(s.getComponent().getClassName());
        }
        return names;
    }

    /** The chat room the screen entered (null before). */
    static com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo roomInfo(Object screen) throws Exception {
        // Reads the private roomInfo field by reflection. getDeclaredField looks only at
        // LivePlayerBaseActivity, so the screen passed must be that class or a subclass.
        java.lang.reflect.Field f = com.brilanix.huayu.huayulive.activity.living2.LivePlayerBaseActivity.class.getDeclaredField("roomInfo");
        f.setAccessible(true);
        return (com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo) f.get(screen);
    }

    /** Waits until the room screen has entered the chat room and the stream plays. */
    private static void waitEntered(AudienceActivity room) throws Exception {
        StubServerRule.waitUntil(() -> roomInfo(room) != null && FmAppcation.getInstance().getPlayStatus() == 3);
    }

    // 1. 离开：返回键先问；“最小化”离开房间但继续播放，“确定”停止播放
    @Test
    public void backAsksThenMinimiseKeepsPlayingAndOkStopsTheStream() throws Exception {
        NIMClient host = host("1", "100001");
        // Filled only at the end, from the host's fresh enter result.
        AtomicInteger online = new AtomicInteger();
        AudienceActivity room = open(1);
        waitEntered(room);
        // Back only opens the leave dialog: after the press and a wait, the screen is still open.
        room.onBackPressed();
        StubServerRule.waitUntil(() -> true);
        assertFalse(room.isFinishing());
        click(dialogView(), "最小化");
        StubServerRule.waitUntil(room::isFinishing);
        // Minimising keeps play status 3, and LivingService is not among the stopped services.
        assertEquals(3, FmAppcation.getInstance().getPlayStatus());
        assertFalse(stopped().contains(LivingService.class.getName()));
        // 首页上有悬浮球，点它回到正在播放的直播间
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(home);
        // The bubble comes from the FloatingView singleton and must be attached to the new home
        // screen's window.
        View bubble = FloatingView.get().getWindowView();
        assertTrue(bubble.getRootView() == home.get().getWindow().getDecorView());
        // Earlier started activities are cleared so the next one read is the one the bubble click
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bubble.performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, back.getExtras().getLong(Config.UID));

        // living is still set from the first open, so no second service controller is built.
        AudienceActivity again = open(back);
        waitEntered(again);
        // Worked number: the host plus this listener gives 2 online.
        assertEquals(2, roomInfo(again).getOnlineUserCount());
        again.onBackPressed();
        StubServerRule.waitUntil(() -> true);
        click(dialogView(), "确定");
        StubServerRule.waitUntil(again::isFinishing);
        // Unlike 最小化, 确定 stops LivingService.
        assertTrue(stopped().contains(LivingService.class.getName()));
        // 系统停下服务，悬浮球也没了
        living.destroy();
        // Cleared so closeScreens does not destroy the service a second time.
        living = null;
        assertFalse(bubble.isAttachedToWindow());
        // 聊天室里只剩主播
        host.service(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("100001"), 1).setCallback(new RequestCallback<com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData>() {
            @Override
            public void onSuccess(com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData r) {
                online.set(r.getRoomInfo().getOnlineUserCount());
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // Entering again returns current room info. An online count of 1 means only the host is
        // left. A failed enter leaves the counter at 0, so the wait would not end.
        StubServerRule.waitUntil(() -> online.get() == 1);
    }

    // 1. 被拉黑：在房间里被主播拉黑就离开，再进被拒绝（13003）
    @Test
    public void blacklistedListenerIsPutOutAndRefused() throws Exception {
        login("13800000000");
        NIMClient host = host("1", "100001");
        AudienceActivity room = open(1);
        waitEntered(room);
        AtomicInteger code = new AtomicInteger();
        // Blacklists IM account 4, the logged-in listener, in room 100001. The screen must then
        // finish on its own.
        host.service(ChatRoomService.class).markChatRoomBlackList(true, new MemberOption("100001", "4")).setCallback(callback(code));
        StubServerRule.waitUntil(room::isFinishing);
        assertEquals(200, code.get());

        AudienceActivity again = open(1);
        StubServerRule.waitUntil(again::isFinishing);
        assertEquals("你已被拉入黑名单，不能进入房间", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the chat input from the room's chat box, types and sends. */
    private static void say(AudienceActivity room, String text) throws Exception {
        // Tapping the chat box opens the ChatDialog fragment. The text goes into its edit field
        // and its send button is pressed.
        room.findViewById(R.id.chat_EditText).performClick();
        StubServerRule.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("ChatDialog") != null);
        View input = ((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatDialog")).getView();
        ((TextView) input.findViewById(R.id.fasong_editetext)).setText(text);
        input.findViewById(R.id.fasong_bt).performClick();
        // Nothing is awaited beyond a wait on a true condition; callers check the outcome
        // themselves.
        StubServerRule.waitUntil(() -> true);
    }

    /** The host's chat line, as the host's screen sends it (member type and level in the extension). */
    static ChatRoomMessage hostLine(String roomId, String text) {
        // Builds a chat text message whose remote extension carries type as the CREATOR value,
        // level 3 and isactor true. roomManagerMutesAndBlacklistsAMember overwrites type with the
        // GUEST value to make it an ordinary member's line.
        ChatRoomMessage m = com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        java.util.Map<String, Object> ext = new java.util.HashMap<>();
        ext.put(Config.type, com.netease.nimlib.sdk.chatroom.constant.MemberType.CREATOR.getValue());
        ext.put(Config.level, 3);
        ext.put("isactor", true);
        m.setRemoteExtension(ext);
        return m;
    }

    // 2. 聊天：文字和表情发到房间里，主播收到，列表里显示昵称；主播说的话观众也看到
    @Test
    public void listenerChatsWithTheHost() throws Exception {
        login("13800000000");
        NIMClient host = host("1", "100001");
        List<ChatRoomMessage> hostSees = new ArrayList<>();
        host.service(ChatRoomServiceObserver.class).observeReceiveMessage(hostSees::addAll, true);
        AudienceActivity room = open(1);
        waitEntered(room);
        // The string, emoji included, must reach the host unchanged and also show in the
        // listener's own list.
        say(room, "晚上好\uD83D\uDE00");
        StubServerRule.waitUntil(() -> hostSees.stream().anyMatch(m -> "晚上好\uD83D\uDE00".equals(m.getContent())));
        ChatRoomMessage got = hostSees.stream().filter(m -> "晚上好\uD83D\uDE00".equals(m.getContent())).findFirst().get();
        // The nickname comes from the message extension. The sender is account 4, the logged-in
        // listener.
        assertEquals("听友小王", got.getChatRoomMessageExtension().getSenderNick());
        assertEquals("4", got.getFromAccount());
        assertTrue(shows(room, "晚上好\uD83D\uDE00"));

        host.service(ChatRoomService.class).sendMessage(hostLine("100001", "欢迎新朋友"), false);
        StubServerRule.waitUntil(() -> shows(room, "欢迎新朋友"));
        // The host's line also brings the 主播 label onto the listener's screen.
        assertTrue(shows(room, "主播"));
    }

    // 2. 被禁言的听众不能发言：临时禁言后输入框打不开、打开着的也发不出；永久禁言由 IM 拒绝（13004）
    @Test
    public void mutedListenerCannotSend() throws Exception {
        login("13800000000");
        NIMClient host = host("1", "100001");
        List<ChatRoomMessage> hostSees = new ArrayList<>();
        host.service(ChatRoomServiceObserver.class).observeReceiveMessage(hostSees::addAll, true);
        AudienceActivity room = open(1);
        waitEntered(room);
        // The input dialog is opened before the mute, so the test covers a send from a dialog that
        // is already open.
        room.findViewById(R.id.chat_EditText).performClick();
        StubServerRule.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("ChatDialog") != null);
        View input = ((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ChatDialog")).getView();

        AtomicInteger code = new AtomicInteger();
        // Temporarily mutes account 4 for 300. The wait for 200 makes sure the mute is in place
        // before the send.
        host.service(ChatRoomService.class).markChatRoomTempMute(true, 300, new MemberOption("100001", "4")).setCallback(callback(code));
        StubServerRule.waitUntil(() -> code.get() == 200);
        ((TextView) input.findViewById(R.id.fasong_editetext)).setText("还能说吗");
        input.findViewById(R.id.fasong_bt).performClick();
        StubServerRule.waitUntil(() -> "你已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        // Toast state is cleared so the next check sees a toast raised by the second tap, not the
        // previous one.
        ShadowToast.reset();
        room.findViewById(R.id.chat_EditText).performClick();
        StubServerRule.waitUntil(() -> true);
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
        // While muted, tapping the chat box shows the toast and opens no dialog.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("ChatDialog"));

        // Lifts the temporary mute with 0 and puts the account on the permanent muted list, so
        // only the permanent mute remains.
        host.service(ChatRoomService.class).markChatRoomTempMute(true, 0, new MemberOption("100001", "4"));
        host.service(ChatRoomService.class).markChatRoomMutedList(true, new MemberOption("100001", "4"));
        StubServerRule.waitUntil(() -> true);
        say(room, "现在呢");
        // A different toast text from the temporary case marks the refusal reported by the send
        // itself.
        StubServerRule.waitUntil(() -> "用户被禁言".equals(ShadowToast.getTextOfLatestToast()));
        // Neither line may reach the host.
        assertTrue(hostSees.stream().noneMatch(m -> m.getContent() != null && (m.getContent().equals("还能说吗") || m.getContent().equals("现在呢"))));
    }

    // 2. 没登录的听众要说话、送礼、连麦，先被请去登录
    @Test
    public void loggedOutListenerIsAskedToLogIn() throws Exception {
        // No login in this test, so the chat box opens a dialog instead of the input.
        AudienceActivity room = open(1);
        waitEntered(room);
        room.findViewById(R.id.chat_EditText).performClick();
        StubServerRule.waitUntil(() -> true);
        assertNull(room.getSupportFragmentManager().findFragmentByTag("ChatDialog"));
        click(dialogView(), "确定");
        assertEquals(com.brilanix.huayu.huayulive.activity.loginact.LoginActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the gift panel, picks the gift and presses 赠送. Returns the panel's view. */
    private static View give(AudienceActivity room, String gift) throws Exception {
        StubServerRule.waitUntil(() -> true);
        room.findViewById(R.id.gift_bt).performClick();
        // Waits until the GiftDialog fragment exists and the gift's name is shown in it.
        StubServerRule.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null
                && find(((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftDialog")).getView(), gift) != null);
        View panel = ((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftDialog")).getView();
        // Waits for the balance text to be filled before a gift is chosen, so later balance checks
        // start from a loaded value.
        StubServerRule.waitUntil(() -> !((TextView) panel.findViewById(R.id.head_left_money)).getText().toString().isEmpty());
        click(panel, gift);
        panel.findViewById(R.id.zengsong).performClick();
        return panel;
    }

    /** 充值：下单后支付平台通知到账 */
    static void topUp(int coins) {
        // Creates a recharge order for user 4 with the given coins. The returned string starts
        // with out_trade_no= and the order number runs up to the first &; for example,
        // out_trade_no=A1&x=y gives A1. payNotice then confirms that order as paid.
        String order = com.brilanix.huayu.huayulive.api.FmApi.Factory.createService().addUserMoney(4, coins, 0).blockingFirst().getData();
        assertTrue(stubserver.StubServer.payNotice(order.substring("out_trade_no=".length(), order.indexOf('&'))));
    }

    // 3. 送礼：余额不够时提示去充值；充值到账后送出，余额减少，主播收到礼物，排名和送礼榜跟着变
    @Test
    public void giftNeedsTheMoneyThenReachesTheHostAndTheBoards() throws Exception {
        login("13800000000");
        NIMClient host = host("1", "100001");
        List<ChatRoomMessage> hostSees = new ArrayList<>();
        host.service(ChatRoomServiceObserver.class).observeReceiveMessage(hostSees::addAll, true);
        AudienceActivity room = open(1);
        waitEntered(room);
        // The first attempt, with no funds, must raise the top-up dialog, and confirming it leads
        // to RechargeAct.
        give(room, "火箭");
        StubServerRule.waitUntil(() -> find(dialogView(), "余额不足，是否去充值？") != null);
        click(dialogView(), "确定");
        assertEquals(com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // No gift attachment reached the host from the refused attempt.
        assertTrue(hostSees.stream().noneMatch(m -> m.getAttachment() instanceof com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment));

        topUp(600);

        // Worked number: after topping up 600 the rocket leaves a balance of 100, so it costs 500.
        View panel = give(room, "火箭");
        StubServerRule.waitUntil(() -> shows(room, "送出 火箭"));
        StubServerRule.waitUntil(() -> "100".equals(((TextView) panel.findViewById(R.id.head_left_money)).getText().toString()));
        StubServerRule.waitUntil(() -> hostSees.stream().anyMatch(m -> m.getAttachment() instanceof com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment
                && "火箭".equals(((com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment) m.getAttachment()).getGiftname())));
        // The host's rank becomes 1, the giver board becomes visible and the empty-board view is
        // hidden.
        StubServerRule.waitUntil(() -> shows(room, "主播排名:1") && room.findViewById(R.id.tuhaobang).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.findViewById(R.id.morenno).getVisibility());
        assertTrue(shows(room, "听友小王"));
    }

    /** The host's live: the room extension the host's screen writes when it goes on air. */
    static void onAir(NIMClient host, String roomId, String meetingName) throws Exception {
        // Sets the room extension: the live type as the AUDIO value, a meeting name, the topic and
        // canyucount 0. The same map is passed as the notification extension, and the wait ends
        // when the update succeeded.
        com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo info = new com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo();
        java.util.Map<String, Object> ext = new java.util.HashMap<>();
        ext.put("type", com.netease.nimlib.sdk.avchat.constant.AVChatType.AUDIO.getValue());
        ext.put("meetingName", meetingName);
        ext.put("huati", "今晚讲《夜行记》番外");
        ext.put("canyucount", 0);
        info.setExtension(ext);
        AtomicInteger code = new AtomicInteger();
        host.service(ChatRoomService.class).updateRoomInfo(roomId, info, true, ext).setCallback(callback(code));
        StubServerRule.waitUntil(() -> code.get() == 200);
    }

    private static void notifyListener(NIMClient host, String json) {
        com.netease.nimlib.sdk.msg.model.CustomNotification n = new com.netease.nimlib.sdk.msg.model.CustomNotification();
        // Sent point-to-point to session 4, the listener account, with the JSON as the
        // notification content.
        n.setSessionId("4");
        n.setSessionType(com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P);
        n.setContent(json);
        host.service(com.netease.nimlib.sdk.msg.MsgService.class).sendCustomNotification(n);
    }

    private static View fragmentView(AudienceActivity room, String tag) throws Exception {
        // Waits for the tagged dialog fragment to exist, then returns its root view.
        StubServerRule.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    // 5. 连麦：申请（麦序队列 + 通知主播）、取消、再申请；主播同意后进频道显示在麦上；挂断后离开
    @Test
    public void listenerAsksForTheMicCancelsJoinsAndHangsUp() throws Exception {
        login("13800000000");
        NIMClient host = host("1", "100001");
        // The room is put on air with a meeting name before the listener asks to join.
        onAir(host, "100001", "meeting-1");
        List<String> hostGets = new ArrayList<>();
        host.service(com.netease.nimlib.sdk.msg.MsgServiceObserve.class).observeCustomNotification(n -> hostGets.add(n.getContent()), true);
        AudienceActivity room = open(1);
        waitEntered(room);

        // The mic button opens MicDialog. audio_mode_link sends the request, which brings up the
        // applying layout.
        room.findViewById(R.id.mic_bt).performClick();
        View mic = fragmentView(room, "MicDialog");
        mic.findViewById(R.id.audio_mode_link).performClick();
        StubServerRule.waitUntil(() -> mic.findViewById(R.id.applying_layout).getVisibility() == View.VISIBLE);
        // Expects exactly one notification with command 1 and the listener's nickname, and one
        // queue entry keyed by account 4.
        assertEquals(1, hostGets.size());
        com.alibaba.fastjson.JSONObject apply = com.alibaba.fastjson.JSONObject.parseObject(hostGets.get(0));
        assertEquals(1, apply.getIntValue("command"));
        assertEquals("听友小王", apply.getJSONObject("info").getString("nick"));
        List<com.netease.nimlib.sdk.util.Entry<String, String>> queue = new ArrayList<>();
        host.service(ChatRoomService.class).fetchQueue("100001").setCallback(new RequestCallback<List<com.netease.nimlib.sdk.util.Entry<String, String>>>() {
            @Override
            public void onSuccess(List<com.netease.nimlib.sdk.util.Entry<String, String>> e) {
                queue.addAll(e);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        StubServerRule.waitUntil(() -> queue.size() == 1);
        assertEquals("4", queue.get(0).key);

        // Cancelling sends a second notification, with command 2, and returns the dialog to its
        // initial layout.
        mic.findViewById(R.id.cancel_link_btn).performClick();
        StubServerRule.waitUntil(() -> hostGets.size() == 2 && mic.findViewById(R.id.audio_mode_init_layout).getVisibility() == View.VISIBLE);
        assertEquals(2, com.alibaba.fastjson.JSONObject.parseObject(hostGets.get(1)).getIntValue("command"));

        // Asks again, which gives a third notification, so the host's acceptance below answers an
        // open request.
        mic.findViewById(R.id.audio_mode_link).performClick();
        StubServerRule.waitUntil(() -> hostGets.size() == 3);
        // 主播同意
        notifyListener(host, "{\"roomid\":\"100001\",\"command\":3,\"style\":" + com.netease.nimlib.sdk.avchat.constant.AVChatType.AUDIO.getValue() + "}");
        StubServerRule.waitUntil(() -> "与主播连麦成功".equals(ShadowToast.getTextOfLatestToast()));
        // The host's ConnectedAttachment broadcast naming account 4 makes the on-mic button
        // appear.
        host.service(ChatRoomService.class).sendMessage(com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder.createChatRoomCustomMessage("100001",
                new com.brilanix.huayu.huayulive.activity.living2.module.ConnectedAttachment("4", "听友小王", null)), false);
        StubServerRule.waitUntil(() -> room.findViewById(R.id.lianmaizohng_bt).getVisibility() == View.VISIBLE);

        room.findViewById(R.id.lianmaizohng_bt).performClick();
        // Hangs up from MicLingDialog and then confirms. The on-mic button goes away and the room
        // stays open.
        fragmentView(room, "MicLingDialog").findViewById(R.id.guaduan).performClick();
        StubServerRule.waitUntil(() -> find(dialogView(), "确定要结束连麦吗？") != null);
        click(dialogView(), "确定");
        StubServerRule.waitUntil(() -> room.findViewById(R.id.lianmaizohng_bt).getVisibility() == View.GONE);
        assertFalse(room.isFinishing());
    }

    /** A call to the server as another user (the host's own app), with that user's login token. */
    static String asUser(String phone, String path, String form) throws Exception {
        // Logs in over HTTP with the phone and the shared password, and takes token and id from
        // the data object. It then posts the form to the path with those values as the token and
        // uid headers, and returns the raw response body.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        okhttp3.MediaType type = okhttp3.MediaType.parse("application/x-www-form-urlencoded");
        String login = http.newCall(new okhttp3.Request.Builder().url("http://web.fmapp.example/hy/user/login")
                .post(okhttp3.RequestBody.create(type, "loginType=phone&phone=" + phone + "&password=123456")).build()).execute().body().string();
        com.alibaba.fastjson.JSONObject user = com.alibaba.fastjson.JSONObject.parseObject(login).getJSONObject("data");
        return http.newCall(new okhttp3.Request.Builder().url("http://web.fmapp.example/hy/" + path)
                .header("token", user.getString("token")).header("uid", user.getString("id"))
                .post(okhttp3.RequestBody.create(type, form)).build()).execute().body().string();
    }

    /** Taps the chat line with this content and returns the management popup it opened. */
    private static View tapLine(AudienceActivity room, String content) throws Exception {
        android.widget.ListView list = room.findViewById(R.id.messageListView);
        // Scans every item without stopping early, so when several lines share the content the
        // last one is used.
        int at = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (content.equals(((ChatRoomMessage) list.getItemAtPosition(i)).getContent())) {
                at = i;
            }
        }
        // Converts the adapter position to a child index; for example, position 5 with first
        // visible 3 gives child 2. If that child is off screen, the adapter builds a view for the
        // click.
        View shown = list.getChildAt(at - list.getFirstVisiblePosition());
        list.performItemClick(shown != null ? shown : list.getAdapter().getView(at, null, list), at, at);
        // The tap is answered by the screen's guanliPopwin, whose content view holds the
        // moderation buttons.
        StubServerRule.waitUntil(() -> room.guanliPopwin != null && room.guanliPopwin.isShowing());
        return room.guanliPopwin.getContentView();
    }

    // 6. 房管：主播把听众设为房管，房管点聊天里的发言人禁言 5 分钟、拉黑；IM 执行，服务器记下黑名单
    @Test
    public void roomManagerMutesAndBlacklistsAMember() throws Exception {
        login("13800000000");
        NIMClient host = host("1", "100001");
        // The host's account makes user 4 a room manager on the server. The IM side is granted
        // further down.
        assertTrue(asUser("13900000001", "live/addRoomManage", "userId=4&id=1").contains("\"code\":200"));
        // A third client, account 2, joins with a nickname and later speaks as an ordinary member.
        NIMClient member = new NIMClient();
        member.service(AuthService.class).login(new LoginInfo("2", "t"));
        EnterChatRoomData enter = new EnterChatRoomData("100001");
        enter.setNick("周默");
        member.service(ChatRoomService.class).enterChatRoomEx(enter, 1);
        AudienceActivity room = open(1);
        waitEntered(room);
        host.service(ChatRoomService.class).markChatRoomManager(true, new MemberOption("100001", "4"));
        // Waits for the app's member cache, not the IM call, to list the listener as ADMIN.
        StubServerRule.waitUntil(() -> com.brilanix.huayu.huayulive.activity.living2.helper.ChatRoomMemberCache.getInstance()
                .getChatRoomMember("100001", "4").getMemberType() == com.netease.nimlib.sdk.chatroom.constant.MemberType.ADMIN);
        ChatRoomMessage line = hostLine("100001", "大家好");
        line.getRemoteExtension().put(Config.type, com.netease.nimlib.sdk.chatroom.constant.MemberType.GUEST.getValue());
        member.service(ChatRoomService.class).sendMessage(line, false);
        StubServerRule.waitUntil(() -> shows(room, "大家好"));

        View popup = tapLine(room, "大家好");
        // The fangguan option stays hidden for this manager.
        assertEquals(View.GONE, popup.findViewById(R.id.fangguan).getVisibility());
        // Muting for 5 minutes posts a mute notice in the room, and the member's next send fails
        // with 13004.
        popup.findViewById(R.id.jinyu5).performClick();
        StubServerRule.waitUntil(() -> shows(room, "周默被禁言5分钟"));
        AtomicInteger code = new AtomicInteger();
        member.service(ChatRoomService.class).sendMessage(hostLine("100001", "我还能说话吗"), false).setCallback(callback(code));
        StubServerRule.waitUntil(() -> code.get() == 13004);

        popup = tapLine(room, "大家好");
        StubServerRule.waitUntil(() -> true);
        // The reopened popup offers to lift the mute on the same button.
        assertEquals("取消禁言", ((TextView) popup.findViewById(R.id.jinyu5)).getText().toString());
        popup.findViewById(R.id.heimingdan).performClick();
        StubServerRule.waitUntil(() -> "设置黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The blacklist must also be stored on the server, checked through the API for host 1 and
        // member 2. The member's re-entry then fails with 13003.
        StubServerRule.waitUntil(() -> com.brilanix.huayu.huayulive.api.FmApi.Factory.createService().isInBlacklist("1", "2")
                .blockingFirst().getData().getData().isIsInBlackList());
        member.service(ChatRoomService.class).enterChatRoomEx(enter, 1).setCallback(callback(code));
        StubServerRule.waitUntil(() -> code.get() == 13003);
    }

    // 7. 房间里的送礼榜：本场和本周都列出送礼的人；主播排名进总榜
    @Test
    public void giftBoardOfTheRoomListsTheGivers() throws Exception {
        login("13800000000");
        // Tops up 10, which covers the heart gift given below.
        topUp(10);
        AudienceActivity room = open(1);
        waitEntered(room);
        room.findViewById(R.id.gengduo).performClick();
        View board = fragmentView(room, "GiftBangFragment");
        // Before any gift the board shows its empty text. It is dismissed so the next open builds
        // it again.
        StubServerRule.waitUntil(() -> find(board, "还没有礼物") != null);
        ((android.support.v4.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftBangFragment")).dismiss();

        give(room, "爱心");
        StubServerRule.waitUntil(() -> shows(room, "送出 爱心"));
        room.findViewById(R.id.gengduo).performClick();
        View again = fragmentView(room, "GiftBangFragment");
        StubServerRule.waitUntil(() -> find(again, "听友小王") != null);
        android.support.v4.view.ViewPager pages = again.findViewById(R.id.mviewpaper);
        // Page 1 of the board's pager holds the weekly ranking.
        pages.setCurrentItem(1);
        StubServerRule.waitUntil(() -> true);
        assertTrue(StubServerRule.visibleTexts(room, false).toString(), find(again, "本周排名") != null);

        // The host-rank view opens BangActivity.
        room.findViewById(R.id.zhubo_paiming).performClick();
        assertEquals(com.brilanix.huayu.huayulive.activity.bang.BangActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    private static int focusStatus(long liveId) {
        // Reads the follow state for this live as user 4 straight from the server, independent of
        // the button text.
        return com.brilanix.huayu.huayulive.api.FmApi.Factory.createService().findLiveForDetail(liveId, 4).blockingFirst().getData().getFocusStatus();
    }

    // 4. 关注主播：按钮跟着关注状态变，再点取消关注
    @Test
    public void followAndUnfollowTheHost() throws Exception {
        login("13800000000");
        AudienceActivity room = open(2);
        waitEntered(room);
        TextView follow = room.findViewById(R.id.guanzhu_bt);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        StubServerRule.waitUntil(() -> "已关注".equals(follow.getText().toString()));
        // Following stores status 1 on the server and the button stays clickable for unfollowing.
        // Clicking again stores 0.
        assertEquals(1, focusStatus(2));
        assertTrue(follow.isClickable());
        follow.performClick();
        StubServerRule.waitUntil(() -> "+关注".equals(follow.getText().toString()));
        assertEquals(0, focusStatus(2));
    }
}
