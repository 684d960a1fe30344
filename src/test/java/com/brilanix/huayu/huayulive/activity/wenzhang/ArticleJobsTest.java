/*
 * Tests reading an article, the comments of a post and publishing a post under Robolectric against
 * the stub server, reusing the login, feed and row helpers from DynamicJobsTest. Each screen is
 * built from the intent its caller started. Results are checked on screen and also by asking the
 * server directly through FmApi. tap clears ButterKnife's debounce before each click so repeated
 * taps are not dropped, and shown polls the open dialogs for one that holds a given text.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang;

import static com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicJobsTest.hasText;
import static com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicJobsTest.login;
import static com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicJobsTest.next;
import static com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicJobsTest.openFeed;
import static com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicJobsTest.press;
import static com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.jubao.JuBaoActivity;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.myrecding.MyRecordingActivity;
import com.brilanix.huayu.huayulive.activity.pinglin.PingLunAct;
import com.brilanix.huayu.huayulive.activity.ssacitivty.ShuoShuoActiviity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicAdapter;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.model.PinglunBean;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/**
 * Reading an article (WenzhangActivity), the comments of a post (PingLunAct) and publishing a post
 * (ShuoShuoActiviity, with pictures or with one of my recordings), each reached from the 动态 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private static List<PinglunBean> comments(long postId) {
        // Reads up to 50 comments of a post, from page 1, under the "dynamic" kind, so the tests
        // can check what the screens sent.
        return FmApi.Factory.createService().findComments(1, 50, postId, "dynamic").blockingFirst().getData();
    }

    /** A tap as a user makes it: ButterKnife's debounce lets one click through per frame. */
    private static void tap(View v) throws Exception {
        // The debounce keeps a static flag named enabled; setting it back through reflection lets
        // this click through even if another click came in the same frame.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        v.performClick();
        // Runs the main looper so the work the click posted, such as a dialog, happens before the
        // test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Dialog shown(String text) throws Exception {
        // A one-slot array, because the lambda cannot assign to a local variable.
        final Dialog[] found = new Dialog[1];
        StubServerRule.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // If several showing dialogs hold the text, the last one in the list is kept.
                if (d.isShowing() && hasText(d.getWindow().getDecorView(), text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void anArticleFromTheFeedShowsItsPageCommentsShareAndReport() throws Exception {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "华语之声上线啦");
        row(list, "华语之声上线啦").performClick();
        Intent intent = next(main[0]);
        // The row starts the article page with UID 6, the article id that the web view's URL and
        // the report intent also carry.
        assertEquals(6, intent.getLongExtra(Config.UID, 0));
        final WenzhangActivity page = Robolectric.buildActivity(WenzhangActivity.class, intent).setup().get();
        // The title arrives from the server, so the test waits for it.
        StubServerRule.waitUntil(() -> "华语之声上线啦".equals(((TextView) page.findViewById(R.id.title)).getText().toString()));
        assertEquals("陈一", ((TextView) page.findViewById(R.id.atour)).getText().toString());
        // The body loads in a web view from a URL that ends in the article id.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("id=6"));

        tap(page.findViewById(R.id.fenxiang_bt));
        // Finds the share dialog by its 朋友圈 option.
        Dialog share = shown("朋友圈");
        tap(share.findViewById(R.id.weixin));
        // ShareSDK 的替身：没有微信客户端，分享失败
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // After the failed share, the dialog is closed.
        assertFalse(share.isShowing());

        shadowOf(page).clickMenuItem(R.id.jubao);
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the article id under Config.DATA.
        assertEquals(6, report.getLongExtra(Config.DATA, 0));
    }

    @Test
    public void commentingAnArticleNeedsALoginAndAddsTheComment() throws Exception {
        // Opens article 6 directly, with no user logged in.
        Intent intent = new Intent().putExtra(Config.UID, 6L);
        WenzhangActivity out = Robolectric.buildActivity(WenzhangActivity.class, intent).setup().get();
        tap(out.findViewById(R.id.xiegepinglun));
        // Without a login, the comment button only opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login("13800000000");
        // Builds a new page after the login, because the first one was built without a user.
        final WenzhangActivity page = Robolectric.buildActivity(WenzhangActivity.class, intent).setup().get();
        tap(page.findViewById(R.id.xiegepinglun));
        // The comment box is the most recent dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pinglun_ediitext)).setText("写得真好");
        d.findViewById(R.id.send).performClick();
        // The new comment shows in the page's list, and the comment count becomes 1.
        StubServerRule.waitUntil(() -> hasText(page.findViewById(R.id.mycyclerview), "写得真好"));
        assertEquals("1", ((TextView) page.findViewById(R.id.pungluncount)).getText().toString());
        assertEquals("写得真好", comments(6).get(0).getContent());
        // The server stores the comment under user 4, the id of the account 13800000000.
        assertEquals(4, comments(6).get(0).getUserId());
    }

    @Test
    public void postCommentsListAddAndDeleteOnlyOnesOwn() throws Exception {
        login("13900000002");
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "《夜行记》第一夜上线");
        // The row's comment button starts PingLunAct for that post.
        row(list, "《夜行记》第一夜上线").findViewById(R.id.punglun_bt).performClick();
        Intent intent = next(main[0]);
        assertEquals(PingLunAct.class.getName(), intent.getComponent().getClassName());
        final PingLunAct other = Robolectric.buildActivity(PingLunAct.class, intent).setup().get();
        RecyclerView rows = other.findViewById(R.id.mycyclerview);
        View theirs = row(rows, "已追");
        // The existing comment belongs to another user, so its delete button is hidden.
        assertEquals(View.GONE, theirs.findViewById(R.id.img_detlet).getVisibility());

        shadowOf(other).clickMenuItem(R.id.pinlun);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pinglun_ediitext)).setText("第二夜什么时候上");
        d.findViewById(R.id.send).performClick();
        // Waits on the server until the post has two comments.
        StubServerRule.waitUntil(() -> comments(5).size() == 2);
        // row finds the new comment in the list, and the title counts both comments.
        row(rows, "第二夜什么时候上");
        assertEquals("全部评论(2)", ((TextView) other.findViewById(R.id.toolbar_title)).getText().toString());

        // 评论的作者本人能删
        login("13800000000");
        // Built from the same intent after logging in as the author of the 已追 comment.
        final PingLunAct mine = Robolectric.buildActivity(PingLunAct.class, intent).setup().get();
        View own = row((RecyclerView) mine.findViewById(R.id.mycyclerview), "已追");
        assertEquals(View.VISIBLE, own.findViewById(R.id.img_detlet).getVisibility());
        own.findViewById(R.id.img_detlet).performClick();
        press("删除", "确定");
        // The deleted comment leaves the list, and the server keeps only the new one.
        StubServerRule.waitUntil(() -> !hasText(mine.findViewById(R.id.mycyclerview), "已追"));
        assertEquals(1, comments(5).size());
        assertEquals("第二夜什么时候上", comments(5).get(0).getContent());
    }

    @Test
    public void publishingAPostWithPicturesPutsItAtTheTopOfTheFeed() throws Exception {
        login("13800000000");
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "华语之声上线啦");
        // The write button starts ShuoShuoActiviity, which next picks up.
        tap(main[0].findViewById(R.id.xieshuoshuo));
        Intent intent = next(main[0]);
        final ShuoShuoActiviity write = Robolectric.buildActivity(ShuoShuoActiviity.class, intent).setup().get();
        tap(write.findViewById(R.id.fabu_bt));
        // An empty post is refused on the screen, because the toast is asserted with no wait.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.content_edt)).setText("周末去听了现场");
        tap(write.findViewById(R.id.add_img_tv));
        // Adding pictures asks the system for content with ACTION_GET_CONTENT.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Two picked files come back as ClipData items, the way a picker that allows several
        // choices returns them.
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the pick as the picker's result without building any picker screen.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, picked);
        tap(write.findViewById(R.id.fabu_bt));
        StubServerRule.waitUntil(write::isFinishing);
        // The feed opened at the start shows the new post at the top, which the test waits for.
        StubServerRule.waitUntil(() -> "周末去听了现场".equals(((DynamicAdapter) list.getAdapter()).getItem(0).getContent()));
        DynamicBean post = ((DynamicAdapter) list.getAdapter()).getItem(0);
        // Both pictures are stored, and the post belongs to user 4.
        assertEquals(2, post.getArticleUrl().size());
        assertEquals(4, post.getUserId());
    }

    private static Uri picture(String name) throws Exception {
        // Writes a few bytes to a temporary file and returns its file URI for the picker result.
        File f = File.createTempFile("pic", name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return Uri.fromFile(f);
    }

    @Test
    public void publishingAPostWithOneOfMyRecordings() throws Exception {
        login("13900000001");
        // Opens the write screen directly by class, without going through the feed.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.brilanix.huayu.huayulive", ShuoShuoActiviity.class.getName());
        final ShuoShuoActiviity write = Robolectric.buildActivity(ShuoShuoActiviity.class, intent).setup().get();
        ((EditText) write.findViewById(R.id.content_edt)).setText("新的一夜");
        tap(write.findViewById(R.id.add_luyin_tv));
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(MyRecordingActivity.class.getName(), pick.getComponent().getClassName());
        // Builds the recording list from the intent the write screen started for a result.
        MyRecordingActivity mine = Robolectric.buildActivity(MyRecordingActivity.class, pick).setup().get();
        row((RecyclerView) mine.findViewById(R.id.mycyclerview), "第二夜 灯").performClick();
        // Tapping a recording sets the result and finishes the list.
        assertTrue(mine.isFinishing());
        // Hands the list's result back to the write screen, which then shows the recording's name
        // on its button.
        shadowOf(write).receiveResult(pick, shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        assertEquals("第二夜 灯", ((TextView) write.findViewById(R.id.add_luyin_tv)).getText().toString());
        tap(write.findViewById(R.id.fabu_bt));
        StubServerRule.waitUntil(write::isFinishing);
        // Reads the newest post from the server, one item of page 1.
        DynamicBean post = FmApi.Factory.createService().findArticle(null, 1, 1, 1).blockingFirst().getData().get(0);
        assertEquals("新的一夜", post.getContent());
        // A post with a recording has status 3 and carries the recording's id, 2, and its name.
        assertEquals(3, post.getStatus());
        assertEquals(2, post.getRecordId());
        assertEquals("第二夜 灯", post.getRecordingName());

        // with the server out of reach the list shows its failure frame, not the loading one for ever
        stubserver.StubServer.stop();
        MyRecordingActivity again = Robolectric.buildActivity(MyRecordingActivity.class, pick).setup().get();
        StubServerRule.waitUntil(() -> again.findViewById(R.id.frame_loading_fail).getVisibility() == View.VISIBLE);
        // Once the failure is known, the loading frame is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.frame_loading).getVisibility());
    }
}
