/*
 * Robolectric tests of the social screens reached from the "我的" tab, each checked against
 * stub-server tables. mine logs in, opens MainActivity and switches to that tab. click finds a
 * shown TextView by its trimmed text and clicks it, or its nearest clickable ancestor. next builds
 * whatever activity was started last. rows and addRow use reflection to reach into StubServer's
 * static store, so tests can seed records and inspect them as the server holds them. follows scans
 * the focus table for one directed pair of user ids.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import static com.brilanix.huayu.huayulive.fragments.myworkfragment.HostTabJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.attention.MyAttentionAct;
import com.brilanix.huayu.huayulive.activity.attention.MyFansAct;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import stubserver.StubServerRule;

/**
 * Social jobs from the 我的 tab: user centre and follow, following and fans lists, blacklist, room
 * managers, grade and the gift leaderboard, each against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SocialJobsTest {

    /**
     * JUnit wraps each test with the stub server; addRow seeds happen before login so the screens
     * load the added rows.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** 登录后打开主界面并切到“我的” */
    public static MainActivity mine(String phone) throws Exception {
        // login comes from HostTabJobsTest and signs in the given account before the activity is
        // built.
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "我的");
        // Waiting for a label that only the mine tab shows makes sure the tab has loaded before
        // callers click inside it.
        waitText(main, "我的私信");
        return main;
    }

    public static void waitText(Activity a, String text) throws Exception {
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(a, false).contains(text));
    }

    private static View withText(View root, String text) {
        // Only shown TextViews match, and text is trimmed before comparing. The search is
        // depth-first, so the first match in child order wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        // A null result makes click fail with the list of visible texts in the message.
        return null;
    }

    /** 点显示 text 的 view，不可点时点它可点的上层（列表的行） */
    public static View click(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + StubServerRule.visibleTexts(a, false), v);
        // The walk climbs until it finds a clickable view or runs out of View parents. In the
        // latter case the top view reached is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return v;
    }

    /** from 刚启动的页面，带着它的 intent 建起来 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity removes the intent from the queue, so each started
        // activity can be consumed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 服务端的一张表（像后台运营那样直接看或加记录） */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> rows(String table) throws Exception {
        Object store = store();
        Map<String, List<JsonObject>> tables = (Map<String, List<JsonObject>>) field(store, "tables");
        // For a missing table a new empty list is returned; it is not stored, so changes to it
        // never reach the server.
        return tables.containsKey(table) ? tables.get(table) : new ArrayList<>();
    }

    public static void addRow(String table, String json) throws Exception {
        Object store = store();
        Method add = store.getClass().getDeclaredMethod("add", String.class, JsonObject.class);
        add.setAccessible(true);
        // Gson's parseString is lenient, which is why the tests can pass JSON with unquoted keys
        // such as {userId:4,focusUserId:2}.
        add.invoke(store, table, JsonParser.parseString(json).getAsJsonObject());
    }

    private static Object store() throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        // store is a static field, so null is passed as the instance.
        return f.get(null);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static boolean follows(long userId, long focusUserId) throws Exception {
        for (JsonObject f : rows("focus")) {
            // Direction matters: a row means userId follows focusUserId, so follows(1, 4) and
            // follows(4, 1) are separate checks.
            if (f.get("userId").getAsLong() == userId && f.get("focusUserId").getAsLong() == focusUserId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void userCentreShowsTheUserAndUnfollowsThenTheFollowingListDropsTheRow() throws Exception {
        MainActivity main = mine("13800000000");
        // The following count opens the followed-users list.
        main.findViewById(R.id.wodeguanzhu_num).performClick();
        MyAttentionAct list = next(main, MyAttentionAct.class);
        waitText(list, "林晓");
        click(list, "林晓");
        UserCenterAct centre = next(list, UserCenterAct.class);
        waitText(centre, "已关注");
        waitText(centre, "夜行记");
        List<String> texts = StubServerRule.visibleTexts(centre, false);
        assertTrue(texts.toString(), texts.contains("夜里讲故事的人") && texts.contains("夜行记"));
        click(centre, "已关注");
        waitText(centre, "+关注");
        // After unfollowing, no focus row from the listener account (user 4 in the stub data) to
        // user 1 remains.
        assertFalse(follows(4, 1));
        centre.finish();
        // Finishing the user centre returns to the list, which is expected to reload and drop the
        // row.
        StubServerRule.waitUntil(() -> !StubServerRule.visibleTexts(list, false).contains("林晓"));
    }

    @Test
    public void followingListUnfollowButtonDropsOnlyThatRow() throws Exception {
        // A second follow is seeded so the list has two rows; only one must disappear.
        addRow("focus", "{userId:4,focusUserId:2}");
        MainActivity main = mine("13800000000");
        main.findViewById(R.id.wodeguanzhu_num).performClick();
        MyAttentionAct list = next(main, MyAttentionAct.class);
        waitText(list, "周默");
        // click takes the first unfollow button found depth-first; the test expects it to belong
        // to the seeded row.
        click(list, "取消关注");
        StubServerRule.waitUntil(() -> !StubServerRule.visibleTexts(list, false).contains("周默"));
        assertTrue(StubServerRule.visibleTexts(list, false).contains("林晓"));
        assertFalse(follows(4, 2));
        assertTrue(follows(4, 1));
    }

    @Test
    public void fansListShowsTheFanAndFollowingBackFromTheFansCentre() throws Exception {
        MainActivity main = mine("13900000001");
        TextView fans = main.findViewById(R.id.fans_num);
        // The fan count loads asynchronously, so the test waits for it before opening the fans
        // list.
        StubServerRule.waitUntil(() -> fans.getText().toString().contains("1"));
        fans.performClick();
        MyFansAct list = next(main, MyFansAct.class);
        waitText(list, "听友小王");
        assertTrue(StubServerRule.visibleTexts(list, false).contains("共有1粉丝"));
        click(list, "听友小王");
        UserCenterAct centre = next(list, UserCenterAct.class);
        waitText(centre, "回关");
        click(centre, "回关");
        waitText(centre, "已关注");
        // Following back creates the reverse pair, from user 1 to user 4.
        assertTrue(follows(1, 4));
    }

    @Test
    public void ownCentreHasNoFollowOrLetterAndAVisitorMustLogInToFollow() throws Exception {
        MainActivity main = mine("13900000001");
        main.findViewById(R.id.head_icon).performClick();
        UserCenterAct own = next(main, UserCenterAct.class);
        waitText(own, "夜里讲故事的人");
        // In one's own centre, both the follow and letter controls are hidden.
        assertEquals(View.GONE, own.findViewById(R.id.focus_tv).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.letter_tv).getVisibility());

        // After logout, following is expected to redirect to login rather than write a focus row.
        com.brilanix.huayu.huayulive.greendao.DaoManager.getInstance().logout(main);
        UserCenterAct.startUserCenterAct(main, 2);
        UserCenterAct visited = next(main, UserCenterAct.class);
        waitText(visited, "周默"); // the layout reads +关注 before the centre has loaded
        click(visited, "+关注");
        assertEquals(LoginActivity.class.getName(), shadowOf(visited).getNextStartedActivity().getComponent().getClassName());
        // With no user signed in, no row pairs user 0 with user 2.
        assertFalse(follows(0, 2));
    }

    @Test
    public void blacklistAndRoomManagersListTheHostsUsersAndOpenTheirCentres() throws Exception {
        addRow("blacklist", "{hostId:1,userId:4}");
        addRow("managers", "{hostId:1,userId:2}");
        MainActivity main = mine("13900000001");
        // 周默 is a manager in the host's IM room too
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(true, new MemberOption("100001", "2"));
        click(main, "我的黑名单");
        Activity black = next(main, com.brilanix.huayu.huayulive.activity.blacklist.BlackListAct.class);
        waitText(black, "听友小王");
        click(black, "听友小王");
        // getLongExtra returns 0 when USERID is absent, so a missing extra fails the equality
        // check.
        assertEquals(4L, next(black, UserCenterAct.class).getIntent().getLongExtra("USERID", 0));
        click(black, "删除");
        StubServerRule.waitUntil(() -> !StubServerRule.visibleTexts(black, false).contains("听友小王"));
        // Deleting from the blacklist screen must empty the server's blacklist table.
        assertTrue(rows("blacklist").isEmpty());

        click(main, "我的房管");
        Activity managers = next(main, com.brilanix.huayu.huayulive.activity.housemanagement.HouseManageMentAct.class);
        waitText(managers, "周默");
        // The blacklisted listener must not appear among the managers.
        assertFalse(StubServerRule.visibleTexts(managers, false).contains("听友小王"));
        click(managers, "周默");
        waitText(next(managers, UserCenterAct.class), "音乐与信");
        // findViewById returns the first icon in the hierarchy, which here is the only manager
        // row's.
        managers.findViewById(R.id.icon).performClick();
        assertEquals(2L, next(managers, UserCenterAct.class).getIntent().getLongExtra("USERID", 0));
        click(managers, "删除");
        StubServerRule.waitUntil(() -> !StubServerRule.visibleTexts(managers, false).contains("周默"));
        assertTrue(rows("managers").isEmpty());
        // and in the IM room 周默 enters as a plain member
        NIMClient zhou = new NIMClient();
        zhou.service(AuthService.class).login(new LoginInfo("2", "t"));
        List<ChatRoomMember> entered = new ArrayList<>();
        zhou.service(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("100001"), 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            public void onSuccess(EnterChatRoomResultData data) { entered.add(data.getMember()); }
            public void onFailed(int code) { }
            public void onException(Throwable exception) { }
        });
        // The callback fills entered asynchronously; the wait ends once a member is recorded.
        StubServerRule.waitUntil(() -> !entered.isEmpty());
        // After removal from the managers screen, user 2 enters the IM room as a normal member.
        assertEquals(MemberType.NORMAL, entered.get(0).getMemberType());
    }

    @Test
    public void gradeShowsTheListenersExperienceAndHostRowsStayHidden() throws Exception {
        MainActivity main = mine("13800000000");
        // A listener account has no host rows, so the blacklist and manager entries stay hidden.
        assertFalse(StubServerRule.visibleTexts(main, false).contains("我的黑名单"));
        assertFalse(StubServerRule.visibleTexts(main, false).contains("我的房管"));
        main.findViewById(R.id.qestion).performClick();
        Activity grade = next(main, com.brilanix.huayu.huayulive.activity.grade.GradeAct.class);
        // The experience value 150 is what the grade screen shows for this listener once loaded.
        waitText(grade, "150");
        assertTrue(StubServerRule.visibleTexts(grade, false).contains("听友小王"));
    }

    @Test
    public void leaderboardsRankTheDaysAndTheWeeksGiversAndARowOpensTheCentre() throws Exception {
        long now = System.currentTimeMillis();
        // This gift is logged at the current time, so it counts for both the day and the week
        // boards.
        addRow("giftLogs", "{liveId:1,userId:4,hostId:1,giftId:1,count:20,money:20,createTime:" + now + "}");
        // This gift is three days old (3 × 86400000 ms), so it appears only on the week board.
        addRow("giftLogs", "{liveId:1,userId:2,hostId:1,giftId:1,count:50,money:50,createTime:" + (now - 3 * 86400000L) + "}");
        login("13800000000");
        Activity bang = Robolectric.buildActivity(com.brilanix.huayu.huayulive.activity.bang.BangActivity.class).setup().get();
        waitText(bang, "听友小王");
        assertFalse(StubServerRule.visibleTexts(bang, false).contains("周默"));
        // 自己的一行高亮
        View own = click(bang, "听友小王").findViewById(R.id.bg);
        assertEquals(bang.getResources().getColor(R.color.theme_oranger), ((android.graphics.drawable.ColorDrawable) own.getBackground()).getColor());
        assertEquals(4L, next(bang, UserCenterAct.class).getIntent().getLongExtra("USERID", 0));
        click(bang, "周榜");
        waitText(bang, "周默");
        // visibleTexts joined by List.toString puts each giver's name and amount side by side, so
        // "周默, 50" checks both together.
        assertTrue(StubServerRule.visibleTexts(bang, false).toString().contains("周默, 50"));
        click(bang, "周默");
        assertEquals(2L, next(bang, UserCenterAct.class).getIntent().getLongExtra("USERID", 0));
    }
}
