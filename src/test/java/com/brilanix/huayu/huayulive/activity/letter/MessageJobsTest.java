/*
 * Drives the private letter, system notice and report screens under Robolectric against the stub
 * server, and checks both the UI and the rows the stub server stores. Each test gets a logged-in
 * home screen through mine or login, walks from there into the feature, and then checks toasts,
 * visible texts and the tables read back with rows(...). The letter tests switch accounts partway
 * by calling mine again, so a letter sent by one user is checked in the other user's inbox.
 * Results that arrive later are awaited with StubServerRule.waitUntil. Checks that something did
 * not happen come after a wait on a condition that is true at once.
 */
package com.brilanix.huayu.huayulive.activity.letter;

import static com.brilanix.huayu.huayulive.activity.myalbum.SocialJobsTest.addRow;
import static com.brilanix.huayu.huayulive.activity.myalbum.SocialJobsTest.click;
import static com.brilanix.huayu.huayulive.fragments.myworkfragment.HostTabJobsTest.login;
import static com.brilanix.huayu.huayulive.activity.myalbum.SocialJobsTest.mine;
import static com.brilanix.huayu.huayulive.activity.myalbum.SocialJobsTest.next;
import static com.brilanix.huayu.huayulive.activity.myalbum.SocialJobsTest.rows;
import static com.brilanix.huayu.huayulive.activity.myalbum.SocialJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.jubao.JuBaoActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.activity.sendprivatemsg.SendPrivateMsgAct;
import com.brilanix.huayu.huayulive.activity.systeminfomition.System2Activity;
import com.brilanix.huayu.huayulive.activity.systeminfomition.SystemActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/**
 * Message jobs: private letters with the unread dot, system notices with the home badge, and
 * reports, each against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
public class MessageJobsTest {

    /**
     * JUnit builds a new rule for each test instance. The tests treat the stub data as fresh each
     * time, for example by expecting exactly one msgReads row after one notice is read.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** “我的私信”一行的未读红点是否显示 */
    private static boolean letterDot(MainActivity main) {
        // The 我的 tab is clicked first so the row is in the view tree before it is searched. Inside
        // a waitUntil lambda the click is repeated on every check.
        click(main, "我的");
        ViewGroup row = (ViewGroup) findRow(main.getWindow().getDecorView(), "我的私信");
        // The dot is the privatchat view inside the row. Only VISIBLE counts, so INVISIBLE and
        // GONE both read as no unread letter.
        return row.findViewById(R.id.privatchat).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first search for the row group. The group must directly hold a title TextView with
     * exactly this text, and must also contain a privatchat view somewhere below it. The parent
     * check stops outer containers from matching first, because findViewById also finds the title
     * from them. Returns null when no group qualifies.
     */
    private static View findRow(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            View title = g.findViewById(R.id.title);
            if (title instanceof TextView && g.findViewById(R.id.privatchat) != null
                    && text.equals(((TextView) title).getText().toString()) && title.getParent() == g) {
                return g;
            }
            // Children are tried in order, so the first matching row in layout order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findRow(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Sends through the toolbar menu item with id jubao, the same id the report screen submits
     * with. The text must be in the field before the click.
     */
    private static void send(SendPrivateMsgAct act, String text) {
        ((EditText) act.findViewById(R.id.msg_edt)).setText(text);
        shadowOf(act).clickMenuItem(R.id.jubao);
    }

    @Test
    public void aReplyToAReceivedLetterReachesTheSendersInboxAndLightsTheDot() throws Exception {
        // This account already has an unread letter, so the dot must light before the inbox is
        // opened.
        MainActivity main = mine("13800000000");
        StubServerRule.waitUntil(() -> letterDot(main));
        click(main, "我的私信");
        PrivateLetterAct inbox = next(main, PrivateLetterAct.class);
        waitText(inbox, "欢迎收听我的节目");
        assertTrue(StubServerRule.visibleTexts(inbox, false).contains("林晓"));
        // back_msg on the inbox opens the reply screen. The second half of the test shows that the
        // reply goes to the letter's sender.
        inbox.findViewById(R.id.back_msg).performClick();
        SendPrivateMsgAct reply = next(inbox, SendPrivateMsgAct.class);
        send(reply, "谢谢，每晚都听");
        // Success shows as the reply screen finishing itself; the toast then confirms it.
        StubServerRule.waitUntil(reply::isFinishing);
        assertEquals("发送私信成功", ShadowToast.getTextOfLatestToast());

        // Switches to the second account. The reply must light its dot and appear in its inbox
        // with the replying listener's nickname.
        MainActivity host = mine("13900000001");
        StubServerRule.waitUntil(() -> letterDot(host));
        click(host, "我的私信");
        PrivateLetterAct hostInbox = next(host, PrivateLetterAct.class);
        waitText(hostInbox, "谢谢，每晚都听");
        assertTrue(StubServerRule.visibleTexts(hostInbox, false).contains("听友小王"));
    }

    @Test
    public void anEmptyLetterIsNotSentAndReadingTheInboxPutsTheDotOut() throws Exception {
        MainActivity main = mine("13900000002");
        UserCenterAct.startUserCenterAct(main, 4);
        UserCenterAct centre = next(main, UserCenterAct.class);
        waitText(centre, "爱听书");
        click(centre, "私信");
        SendPrivateMsgAct letter = next(centre, SendPrivateMsgAct.class);
        // Row count of the stub letters table before the attempt. The same count afterwards means
        // nothing was stored.
        int before = rows("letters").size();
        // Whitespace-only text counts as empty: the screen answers with the prompt toast and stays
        // open.
        send(letter, "   ");
        assertEquals("请输入信息内容", ShadowToast.getTextOfLatestToast());
        // A wait on a true condition lets pending work run before checking that the screen stayed
        // open and no letter row appeared.
        StubServerRule.waitUntil(() -> true);
        assertFalse(letter.isFinishing());
        assertEquals(before, rows("letters").size());

        MainActivity listener = mine("13800000000");
        StubServerRule.waitUntil(() -> letterDot(listener));
        click(listener, "我的私信");
        waitText(next(listener, PrivateLetterAct.class), "欢迎收听我的节目");
        // A newly built home screen, so the dot state comes from a fresh load and not from the
        // screen that opened the inbox.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again, "我的");
        waitText(again, "我的私信");
        // The condition is negated, so the wait ends once the dot is no longer visible after the
        // inbox was read.
        StubServerRule.waitUntil(() -> !letterDot(again));
    }

    @Test
    public void aNoticeOpenedFromTheHomeBadgeShowsAndCountsAsRead() throws Exception {
        login("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.message_num);
        // This account has one unread notice, so the badge must be shown and read 1 before the
        // icon is tapped.
        StubServerRule.waitUntil(() -> badge.isShown() && badge.getText().toString().equals("1"));
        main.findViewById(R.id.message_iv).performClick();
        SystemActivity list = next(main, SystemActivity.class);
        waitText(list, "欢迎来到华语之声");
        click(list, "欢迎来到华语之声");
        System2Activity notice = next(list, System2Activity.class);
        waitText(notice, "在这里听书、听歌、开直播。");
        // Opening the notice must store exactly one read row on the stub server.
        StubServerRule.waitUntil(() -> rows("msgReads").size() == 1);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge2 = again.findViewById(R.id.message_num);
        // On a new home screen the count drops to 0 and the badge is hidden, not just showing
        // zero.
        StubServerRule.waitUntil(() -> badge2.getText().toString().equals("0"));
        assertFalse(badge2.isShown());
    }

    @Test
    public void noticesPageOnWithoutSkippingAndNeedALogin() throws Exception {
        // Adds 14 notices for userId 0 with increasing createTime. With the one welcome notice
        // already present, the list must end up holding 15.
        for (int i = 1; i <= 14; i++) {
            addRow("messages", "{userId:0,headMessage:'通知" + i + "',title:'通知" + i + "',content:'第" + i + "条',createTime:" + (1735700000000L + i) + "}");
        }
        // Built before logging in, so tapping the message icon only gives the 未登陆 toast and opens
        // nothing.
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        out.findViewById(R.id.message_iv).performClick();
        assertEquals("未登陆", ShadowToast.getTextOfLatestToast());

        // The login happens after the screen exists and the same screen is used afterwards, so the
        // toolbar icon must see the new login state when it is clicked.
        login("13800000000");
        // 工具栏的消息图标
        shadowOf(out).clickMenuItem(R.id.xiaoxi_icon);
        SystemActivity list = next(out, SystemActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        // 翻到底，加载下一页
        StubServerRule.waitUntil(() -> {
            // The scroll is repeated on every check because each loaded page moves the end further
            // down. The loop stops once the welcome notice is visible.
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            return StubServerRule.visibleTexts(list, false).contains("欢迎来到华语之声");
        });
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData();
        // Worked number: 14 added notices plus 1 welcome notice gives 15. A skipped or repeated
        // page would change the count.
        assertEquals(15, rows.size());
    }

    @Test
    public void reportFromTheAlbumMenuSendsThePickedReasonOrOtherWithText() throws Exception {
        login("13800000000");
        Bundle extras = new Bundle();
        extras.putInt(Config.UID, 1);
        AlumbActivity album = Robolectric.buildActivity(AlumbActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        // The album is opened with Config.UID 1, and its jubao menu item opens the report screen.
        shadowOf(album).clickMenuItem(R.id.jubao);
        JuBaoActivity report = next(album, JuBaoActivity.class);
        click(report, "有害信息");
        // Submitting with only a picked reason succeeds. The stored row is for target 1 with type
        // 100 and reportType 200.
        shadowOf(report).clickMenuItem(R.id.jubao);
        StubServerRule.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) report.findViewById(R.id.editext)).setText("盗用别人的录音");
        // Second submit after typing text. This stored row has reportType 500 and the typed text
        // as content, so typed text switches the report to the other reason.
        shadowOf(report).clickMenuItem(R.id.jubao);
        StubServerRule.waitUntil(() -> rows("reports").size() == 2);
        JsonObject first = rows("reports").get(0);
        JsonObject second = rows("reports").get(1);
        assertEquals(1, first.get("targetId").getAsLong());
        assertEquals(100, first.get("type").getAsInt());
        assertEquals(200, first.get("reportType").getAsInt());
        assertEquals(500, second.get("reportType").getAsInt());
        assertEquals("盗用别人的录音", second.get("content").getAsString());
    }

    @Test
    public void aLoggedOutReportIsRefused() throws Exception {
        // 文章菜单（WenzhangActivity）以 type 300 打开举报页
        Activity report = Robolectric.buildActivity(JuBaoActivity.class,
                new android.content.Intent().putExtra(Config.DATA, 1L).putExtra(Config.type, 300)).setup().get();
        // Submitting while logged out shows the 请先登陆 toast at once. A 需要登陆 toast follows later,
        // and no report row is stored.
        shadowOf(report).clickMenuItem(R.id.jubao);
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        StubServerRule.waitUntil(() -> "需要登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows("reports").size());
    }
}
