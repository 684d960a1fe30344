/*
 * Drives the host's live room end to end under Robolectric against the stub server. Setup logs the
 * host in, builds LiveActivity in creator mode and waits for the go-live toast. Only then does a
 * second NIMClient log in as user 4 and enter room 100001; that client records every chat-room
 * message into heard and every custom notification into notified. Each test acts through the
 * host's views and dialogs, then polls the listener's lists, the host's visible texts or the
 * server's answers through ask until the expected effect shows up.
 */
package com.brilanix.huayu.huayulive.activity.living2;

import static com.brilanix.huayu.huayulive.fragments.myworkfragment.HostTabJobsTest.ask;
import static com.brilanix.huayu.huayulive.fragments.myworkfragment.HostTabJobsTest.click;
import static com.brilanix.huayu.huayulive.fragments.myworkfragment.HostTabJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.constant.PushMicNotificationType;
import com.brilanix.huayu.huayulive.activity.living2.finishiActivity.LiveFinishAcitivity;
import com.brilanix.huayu.huayulive.activity.living2.module.ConnectedAttachment;
import com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment;
import com.brilanix.huayu.huayulive.config.Config;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/**
 * The host's live room (LiveActivity, as WillLiveAct opens it) with host 1 (林晓, room 100001),
 * and a listener (user 4) on a second IM client in the same process.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHostJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The controller is kept so that closeRoom can run the pause, stop and destroy lifecycle; host
     * is the activity it built.
     */
    private org.robolectric.android.controller.ActivityController<LiveActivity> room;
    private LiveActivity host;
    /**
     * A separate IM client in the same JVM. Its observers append to heard and notified, and the
     * tests read those lists only inside waitUntil polls.
     */
    private NIMClient listener;
    /**
     * Holds every chat-room message the listener receives, including notification attachments, and
     * is never cleared during a test, so checks use anyMatch over the whole history.
     */
    private final List<ChatRoomMessage> heard = new ArrayList<>();
    /**
     * Each custom notification the listener receives, parsed as JSON; the mic-link test looks in
     * these for the command values sent by the host.
     */
    private final List<JSONObject> notified = new ArrayList<>();

    @Before
    public void hostGoesLive() throws Exception {
        // Granted before the activity is built, so the permissions are already in place when its
        // setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shared login helper signs in the host account; the live screen built next runs as
        // that user.
        login("13900000001");
        // Not EXTRA_MODE, creator true, plus a topic that the first test later expects to see on
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("EXTRA_MODE", false).putExtra("EXTRA_CREATOR", true).putExtra("EXTRA_HUATI", "夜行记番外");
        room = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        host = room.get();
        // The listener is created only after this toast, so it enters a room that has already gone
        // live.
        StubServerRule.waitUntil(() -> "开始直播".equals(ShadowToast.getTextOfLatestToast()));

        listener = new NIMClient();
        listener.service(AuthService.class).login(new LoginInfo("4", "t4"));
        // The true flag registers the observer, and addAll appends each delivered batch to heard.
        listener.service(ChatRoomServiceObserver.class).observeReceiveMessage(heard::addAll, true);
        listener.service(MsgServiceObserve.class).observeCustomNotification(
                n -> notified.add(JSONObject.parseObject(n.getContent())), true);
        EnterChatRoomData enter = new EnterChatRoomData("100001");
        enter.setNick("听友小王");
        // The nick set above is the name that later appears in the gift tip, the mute notice and
        // the manager list.
        listener.service(ChatRoomService.class).enterChatRoomEx(enter, 1);
        // This first chat line is the one the moderation test taps; it must have reached the host
        // before any moderation step.
        listen("主播好");
    }

    /** Closes the screen so that it leaves EventBus and the AVChat observers for the next test. */
    @org.junit.After
    public void closeRoom() {
        // Skips the lifecycle calls when the screen has already been destroyed.
        if (!host.isDestroyed()) {
            room.pause().stop().destroy();
        }
    }

    /** The listener says something in the room; returns the code the IM server answered. */
    private int[] listen(String text) throws Exception {
        // A one-element array lets the anonymous callback write the result. 0 means no answer yet,
        // so the wait ends once onSuccess stores 200 or onFailed stores the server's error code.
        int[] code = {0};
        // as the listener's room screen sends it: with its member type and level
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("100001", text);
        // The extension carries the GUEST member type value, level 0 and isactor false, the fields
        // the host's chat list reads from each line.
        java.util.Map<String, Object> ext = new java.util.HashMap<>();
        ext.put("type", com.netease.nimlib.sdk.chatroom.constant.MemberType.GUEST.getValue());
        ext.put("level", 0);
        ext.put("isactor", false);
        message.setRemoteExtension(ext);
        listener.service(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    public void onSuccess(Void v) {
                        code[0] = 200;
                    }

                    public void onFailed(int c) {
                        code[0] = c;
                    }

                    public void onException(Throwable e) {
                    }
                });
        StubServerRule.waitUntil(() -> code[0] != 0);
        return code;
    }

    private boolean shows(String text) {
        // Exact match against the texts currently visible on the host screen; a text that only
        // contains the argument does not count.
        return StubServerRule.visibleTexts(host, false).contains(text);
    }

    private boolean heardText(String text) {
        // Compares whole message contents, so tips and chat lines must match character for
        // character.
        for (ChatRoomMessage m : heard) {
            if (text.equals(m.getContent())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the button with that text in the confirmation (CircleDialog) on screen. */
    private void confirm(String text) {
        // Assumes a dialog is showing under that tag. The assertion message is the button text, so
        // a failure names the button that was not found.
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("CircleDialog");
        assertTrue(text, clickText(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), text));
    }

    private static boolean clickText(View view, String text) {
        // Depth-first search in which the first Button whose text matches is clicked. Plain
        // TextViews are skipped even when their text matches.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void hostRoomShowsTheListenersChatAndGiftsAndEndsInTheSummary() throws Exception {
        // Header values from setup: the room number with its FM prefix, the host's name and the
        // topic passed as EXTRA_HUATI.
        assertTrue(shows("FM100001"));
        assertTrue(shows("林晓"));
        assertTrue(shows("夜行记番外"));
        StubServerRule.waitUntil(() -> shows("主播好"));
        // The ranking label is filled only after a server answer, so this waits for its prefix
        // rather than asserting at once.
        StubServerRule.waitUntil(() -> ((TextView) host.findViewById(R.id.paihangtext)).getText().toString().startsWith("主播排名:"));
        // The server's detail record for live 1 must carry a heartbeatTime field while the room is
        // up.
        assertTrue(ask("live/findLiveForDetail", "id=1").getAsJsonObject("data").has("heartbeatTime"));
        // the listener counts as a participant: the room's extension tells everyone
        StubServerRule.waitUntil(() -> heard.stream().anyMatch(m -> m.getAttachment() instanceof ChatRoomNotificationAttachment
                && ((ChatRoomNotificationAttachment) m.getAttachment()).getExtension() != null
                && Integer.valueOf(1).equals(((ChatRoomNotificationAttachment) m.getAttachment()).getExtension().get("canyucount"))));

        // a gift: shown to the host and announced to the room as a tip
        listener.service(ChatRoomService.class).sendMessage(
                ChatRoomMessageBuilder.createChatRoomCustomMessage("100001", new GiftAttachment("玫瑰", "/image/gift1.png", 2)), false);
        // The tip is built from the listener's nick, the gift name and the count 2 from the
        // GiftAttachment; two spaces separate nick and verb.
        StubServerRule.waitUntil(() -> heardText("听友小王  赠送给主播 “玫瑰”x2"));

        // the host's own chat through the chat dialog
        click(host.findViewById(R.id.fayan));
        // The chat dialog is looked up by its tag after clicking fayan opens it.
        Fragment chat = host.getSupportFragmentManager().findFragmentByTag("ChatDialog");
        ((EditText) chat.getView().findViewById(R.id.fasong_editetext)).setText("欢迎大家");
        click(chat.getView().findViewById(R.id.fasong_bt));
        // Both conditions must hold: the line reached the listener through the room and is also
        // shown on the host's own screen.
        StubServerRule.waitUntil(() -> heardText("欢迎大家") && shows("欢迎大家"));

        // mic mute
        click(host.findViewById(R.id.maikefeng));
        // The first click mutes and checks both the AVChat state and the toast; the second click
        // unmutes, checked by the toast alone.
        assertTrue(AVChatManager.getInstance().isMicrophoneMute());
        assertEquals("设置静音", ShadowToast.getTextOfLatestToast());
        click(host.findViewById(R.id.maikefeng));
        assertEquals("取消静音", ShadowToast.getTextOfLatestToast());

        // end the live: confirm, the server closes it, listeners learn it, the summary opens
        click(host.findViewById(R.id.gaunzhibo));
        // Confirms with the app's ok string; the server then closes the live and the screen
        // finishes.
        confirm(host.getString(R.string.ok));
        StubServerRule.waitUntil(host::isFinishing);
        // liveStatus 0 on the server record shows that live 1 was closed.
        assertEquals(0, ask("live/findLiveForDetail", "id=1").getAsJsonObject("data").get("liveStatus").getAsInt());
        // A room notification whose extension has type -1 is how listeners learn that the live
        // ended.
        StubServerRule.waitUntil(() -> heard.stream().anyMatch(m -> m.getAttachment() instanceof ChatRoomNotificationAttachment
                && ((ChatRoomNotificationAttachment) m.getAttachment()).getExtension() != null
                && Integer.valueOf(-1).equals(((ChatRoomNotificationAttachment) m.getAttachment()).getExtension().get("type"))));
        // getNextStartedActivity takes the intent the host started on finishing, which must be the
        // summary screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveFinishAcitivity.class.getName(), next.getComponent().getClassName());

        // The summary is built from that same intent. The income label fills after a server
        // answer, and the listener-count label must read 1, the single listener from setup.
        LiveFinishAcitivity summary = Robolectric.buildActivity(LiveFinishAcitivity.class, next).setup().get();
        StubServerRule.waitUntil(() -> ((TextView) summary.findViewById(R.id.shourucount)).getText().length() > 0);
        assertEquals("1", ((TextView) summary.findViewById(R.id.shuren)).getText().toString());
        // Dismissing the summary opens the album screen, checked by class name only.
        click(summary.findViewById(R.id.dismiss));
        Intent album = shadowOf(summary).getNextStartedActivity();
        assertEquals("com.brilanix.huayu.huayulive.activity.myalbum.MyAlbumAct", album.getComponent().getClassName());
    }

    @Test
    public void hostLinksAListenerOnMicAndCutsTheLink() throws Exception {
        // Builds the request a listener sends to join the mic queue: room id, the AUDIO chat type
        // value, the JOIN_QUEUE command and the nick and avatar. It goes peer-to-peer to session
        // "1", the host's account.
        JSONObject info = new JSONObject();
        info.put("nick", "听友小王");
        info.put("avatar", "/image/avatar_user.png");
        JSONObject apply = new JSONObject();
        apply.put("roomid", "100001");
        apply.put("style", com.netease.nimlib.sdk.avchat.constant.AVChatType.AUDIO.getValue());
        apply.put("command", PushMicNotificationType.JOIN_QUEUE.getValue());
        apply.put("info", info);
        CustomNotification n = new CustomNotification();
        n.setSessionId("1");
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(apply.toString());
        listener.service(MsgService.class).sendCustomNotification(n);
        // The host's queue counter reads 1 once the request has arrived.
        StubServerRule.waitUntil(() -> "1".equals(((TextView) host.findViewById(R.id.lianmaishu)).getText().toString()));

        click(host.findViewById(R.id.lianmai));
        DialogFragment list = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("MicListDialgFrament");
        RecyclerView rows = list.getView().findViewById(R.id.mycyclerview);
        // RecyclerView creates its row views only during layout, so measure and layout must run
        // before getChildAt(0) returns the first row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // On a queued row this button starts the link; after confirming, the listener must receive
        // CONNECTING_MIC.
        click(rows.getChildAt(0).findViewById(R.id.mic_status));
        confirm(host.getString(R.string.ok));
        StubServerRule.waitUntil(() -> notified.stream().anyMatch(j -> j.getIntValue("command") == PushMicNotificationType.CONNECTING_MIC.getValue()));

        // the listener joins the AVChat channel: the stand-in has no media server, so its callback is played here
        host.onUserJoined("4");
        // After the join callback the host announces the link to the room with a
        // ConnectedAttachment.
        StubServerRule.waitUntil(() -> heard.stream().anyMatch(m -> m.getAttachment() instanceof ConnectedAttachment));

        // The list dialog is found again by tag and its rows laid out again rather than reusing
        // the earlier references.
        click(host.findViewById(R.id.lianmai));
        list = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("MicListDialgFrament");
        rows = list.getView().findViewById(R.id.mycyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // On a connected row the same button cuts the link: the listener gets DISCONNECT_MIC and
        // the queue counter is hidden.
        click(rows.getChildAt(0).findViewById(R.id.mic_status));
        confirm(host.getString(R.string.ok));
        StubServerRule.waitUntil(() -> notified.stream().anyMatch(j -> j.getIntValue("command") == PushMicNotificationType.DISCONNECT_MIC.getValue()));
        StubServerRule.waitUntil(() -> host.findViewById(R.id.lianmaishu).getVisibility() == View.GONE);
    }

    /** Taps the listener's chat line and then the popup's row with that id, once the member is loaded. */
    private void moderate(String line, int action) throws Exception {
        // Keeps the last matching position because the loop does not stop at a match. With no
        // match, position stays -1.
        ListView chat = host.findViewById(R.id.messageListView);
        int position = -1;
        for (int i = 0; i < chat.getAdapter().getCount(); i++) {
            if (line.equals(((ChatRoomMessage) chat.getAdapter().getItem(i)).getContent())) {
                position = i;
            }
        }
        // The row view comes from the adapter because the list itself was never laid out in the
        // test.
        chat.performItemClick(chat.getAdapter().getView(position, null, chat), position, position);
        // The popup is read through the activity's guanliPopwin field.
        View menu = host.guanliPopwin.getContentView();
        // The manager row's label gets this ending only after the member's details load; clicking
        // earlier would act on unloaded state.
        StubServerRule.waitUntil(() -> ((TextView) menu.findViewById(R.id.fangguan)).getText().toString().endsWith("房管"));
        click(menu.findViewById(action));
    }

    /** The rows of one tab (0 managers, 1 blacklist) of the room's 管理 dialog, once loaded. */
    private RecyclerView tab(int index, int rows) throws Exception {
        // Each call clicks guanli and opens a new dialog, so callers remove the previous one
        // first.
        click(host.findViewById(R.id.guanli));
        DialogFragment set = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("SetDialogFragment");
        ((android.support.v4.view.ViewPager) set.getView().findViewById(R.id.mviewpaper)).setCurrentItem(index);
        // Idling the main looper lets the ViewPager attach the page fragment for the chosen index.
        // The next line assumes the child fragment order matches the page index.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment page = set.getChildFragmentManager().getFragments().get(index);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Waits until the page's adapter is set and holds exactly the expected number of rows;
        // laying out afterwards makes the rows reachable by getChildAt.
        StubServerRule.waitUntil(() -> list.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void hostModeratesAListenerAndTheRoomEnforcesIt() throws Exception {
        StubServerRule.waitUntil(() -> shows("主播好"));
        // manager: in the IM room and on the server; a manager must be revoked before blacklisting
        moderate("主播好", R.id.fangguan);
        // The server's manager list for live 1 must now hold the listener as its single entry.
        StubServerRule.waitUntil(() -> ask("live/findManageList", "start=1&limit=10&id=1").getAsJsonArray("data").size() == 1);
        moderate("主播好", R.id.heimingdan);
        // Blacklisting a current manager is refused on the client with a toast, before any server
        // call is checked.
        assertEquals("先取消房管才可加入黑名单", ShadowToast.getTextOfLatestToast());
        RecyclerView managers = tab(0, 1);
        assertEquals("听友小王", ((TextView) managers.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // delet on the manager row revokes the role; both the server list and the adapter must
        // become empty.
        click(managers.getChildAt(0).findViewById(R.id.delet));
        StubServerRule.waitUntil(() -> ask("live/findManageList", "start=1&limit=10&id=1").getAsJsonArray("data").size() == 0);
        StubServerRule.waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) managers.getAdapter()).getData().isEmpty());
        // the 管理 dialog's pages may still be loading a page: let those answers land before closing it
        final int[] rounds = {0};
        // The predicate counts its own calls and returns true on the 11th poll (rounds goes 1 to
        // 11). It only serves as a delay that lets pending answers land.
        StubServerRule.waitUntil(() -> ++rounds[0] > 10);
        // commitNow removes the dialog at once, before the next moderation taps the chat list.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().findFragmentByTag("SetDialogFragment")).commitNow();

        // mute for 5 minutes: the listener can't speak
        moderate("主播好", R.id.jinyu5);
        // The room notice names the listener's nick and the 5-minute mute.
        StubServerRule.waitUntil(() -> heardText("听友小王被主播禁言5分钟"));
        // While muted, sending must fail with server code 13004 instead of 200.
        assertEquals(13004, listen("还能说话吗")[0]);

        // blacklist: out of the room, listed on the server, and taken off again from the 黑名单 tab
        moderate("主播好", R.id.heimingdan);
        StubServerRule.waitUntil(() -> ask("live/findBlacklist", "start=1&limit=10&id=1").getAsJsonArray("data").size() == 1);
        // Same one-element-array pattern as listen: 0 until a callback reports a result.
        int[] entered = {0};
        listener.service(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("100001"), 1).setCallback(new RequestCallback<com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData>() {
            public void onSuccess(com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData r) {
                entered[0] = 200;
            }

            public void onFailed(int code) {
                entered[0] = code;
            }

            public void onException(Throwable e) {
            }
        });
        // A blacklisted member's attempt to re-enter must be refused with code 13003.
        StubServerRule.waitUntil(() -> entered[0] == 13003);
        // Opens a new management dialog, since the earlier one was removed, and takes the
        // blacklist tab with its single row.
        RecyclerView black = tab(1, 1);
        click(black.getChildAt(0).findViewById(R.id.delet));
        StubServerRule.waitUntil(() -> ask("live/findBlacklist", "start=1&limit=10&id=1").getAsJsonArray("data").size() == 0);
    }

    @Test
    public void hostSetsTheTopicAndListenersAreTold() throws Exception {
        // The topic dialog opens by tag. After sure_bt, the host shows the new topic and listeners
        // get it as huati in a notification extension.
        click(host.findViewById(R.id.huati));
        Fragment topic = host.getSupportFragmentManager().findFragmentByTag("HuaTiDialogFragment");
        ((EditText) topic.getView().findViewById(R.id.huati_eidtetext)).setText("听众点播时间");
        click(topic.getView().findViewById(R.id.sure_bt));
        StubServerRule.waitUntil(() -> shows("听众点播时间"));
        StubServerRule.waitUntil(() -> heard.stream().anyMatch(m -> m.getAttachment() instanceof ChatRoomNotificationAttachment
                && ((ChatRoomNotificationAttachment) m.getAttachment()).getExtension() != null
                && "听众点播时间".equals(((ChatRoomNotificationAttachment) m.getAttachment()).getExtension().get("huati"))));
    }

    /** The rows of the bottom dialog with that tag, laid out. */
    private RecyclerView panel(int button, String tag) {
        // Opens the bottom dialog with its button, then measures and lays out its list so that
        // rows exist for getChildAt.
        click(host.findViewById(button));
        RecyclerView rows = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.mycyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }

    /** A song in the phone's media store; returns its file. */
    private String addSong(String name, int millis) {
        // Inserts a row into the media store through the content resolver and reads back its DATA
        // column. The test expects that path to lie under a Music folder named after the song, and
        // closes the cursor before returning.
        android.content.ContentValues song = new android.content.ContentValues();
        song.put(android.provider.MediaStore.Audio.Media.DISPLAY_NAME, name);
        song.put(android.provider.MediaStore.Audio.Media.ARTIST, "林晓");
        song.put(android.provider.MediaStore.Audio.Media.DURATION, millis);
        android.net.Uri uri = host.getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        android.database.Cursor row = host.getContentResolver().query(uri, null, null, null, null);
        row.moveToFirst();
        String file = row.getString(row.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DATA));
        row.close();
        return file;
    }

    @Test
    public void hostMixesALocalSongAndABundledEffectWithTheKeptVolume() throws Exception {
        // the phone's songs: only those over 200 s are listed
        addSong("铃声.mp3", 30000);
        String song = addSong("夜曲.mp3", 240000);
        assertTrue(song, song.contains("/Music/夜曲"));
        // The stored background volume is set before the panel opens, so starting the song must
        // apply 0.5.
        GeneralPreferencesUtils.setSharedPreference(host, Config.beijingvolum, 0.5f);

        RecyclerView rows = panel(R.id.yinyue, "MusicFragment");
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row title joins the display name and the artist with a dash.
        assertEquals("夜曲.mp3-林晓", ((TextView) rows.getChildAt(0).findViewById(R.id.music_title)).getText().toString());
        click(rows.getChildAt(0));
        assertEquals(song, AVChatManager.getInstance().getAudioMixingFile());
        assertEquals(0.5f, AVChatManager.getInstance().getAudioMixingPlaybackVolume(), 0);
        // the background slider: the mixer follows and the next opening reads it back
        SeekBar slider = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("MusicFragment")).getView().findViewById(R.id.music_song_volume_control_playback);
        slider.setProgress(80);
        // setProgress does not call onStopTrackingTouch, so it is called here. Progress 80 must
        // become 0.8 in both the mixer and the stored preference.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(0.8f, AVChatManager.getInstance().getAudioMixingPlaybackVolume(), 0);
        assertEquals(0.8f, GeneralPreferencesUtils.getSharedPreference(host, Config.beijingvolum, 1f), 0);
        // the playing row taps off
        click(rows.getChildAt(0));
        // Tapping the playing row again stops the mix, which leaves no mixing file.
        assertEquals(null, AVChatManager.getInstance().getAudioMixingFile());

        // the effects: the bundled clip is copied out and mixed once
        rows = panel(R.id.yinxiao, "TexiaoFragment");
        click(rows.getChildAt(0));
        // The first effect row's clip is copied to external storage under the package name's music
        // folder, and mixing must use that copy.
        String effect = android.os.Environment.getExternalStorageDirectory() + "/" + host.getPackageName() + "/music/daxiao.mp3";
        assertEquals(effect, AVChatManager.getInstance().getAudioMixingFile());
        // The copied file must have the same size as the bundled clip, 2044 bytes.
        assertEquals(2044, new File(effect).length());
    }
}
