/*
 * Drives MainActivity's 动态 tab end to end: each test logs in or stays logged out, opens the feed,
 * finds rows by their visible text and taps them, then checks both the screen and the server's
 * data through FmApi. The static helpers carry the shared steps: login stores the server's
 * UserBean and sets the login flag, openFeed and row bind rows by scrolling and laying out the
 * list by hand, press finds a shown dialog by its message and clicks a button by exact text, and
 * next takes the next started activity. The helpers are public static, so other tests can reuse
 * them.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.picture.PicActivity;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.activity.weigth.PhotoViewPager;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.StubServerRule;

/**
 * The 动态 tab of MainActivity against the stub server: the feed and its three row types, likes,
 * the paid play of a post's recording, deleting one's own post and the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Logs in as the app does after LoginActivity: the server's UserBean saved, ISLOGIN set. */
    public static UserBean login(String phone) {
        // Uses the fixed password "123456" for every phone, so any account a test logs in with
        // must accept it on the server.
        UserBean bean = FmApi.Factory.createService().login("phone", phone, "123456").blockingFirst().getData();
        DaoManager.getInstance().saveUserBean(bean);
        // Both steps are needed: the saved UserBean and the ISLOGIN preference are set separately,
        // and like, buy and delete read login state from them.
        GeneralPreferencesUtils.setSharedPreference(RuntimeEnvironment.getApplication(), Config.ISLOGIN, true);
        return bean;
    }

    /** MainActivity on the 动态 tab; returns the feed's list once it shows the text. */
    public static RecyclerView openFeed(MainActivity[] holder, String text) throws Exception {
        // setup() drives the activity through create, start and resume; the array hands it back to
        // the caller because the return value is the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        holder[0] = main;
        ((ViewPager) main.findViewById(R.id.mainviewpaper)).setCurrentItem(1);
        final RecyclerView list = findList(main.getWindow().getDecorView());
        // Blocks until the feed has loaded a row with the text, so the caller gets a list that
        // already holds server data.
        row(list, text);
        return list;
    }

    private static RecyclerView findList(View root) {
        View v = root.findViewById(R.id.mycyclerview);
        assertNotNull(v);
        return (RecyclerView) v;
    }

    /** Scrolls the feed until a row shows the text and returns that row. */
    public static View row(final RecyclerView list, final String text) throws Exception {
        final View[] found = new View[1];
        // found is a one-element array so the lambda can write to it; once set it is never
        // cleared, so a later call of the condition stops at once.
        StubServerRule.waitUntil(() -> {
            for (int p = 0; p < list.getAdapter().getItemCount() && found[0] == null; p++) {
                // scrollToPosition takes effect only on the next layout, so the list is measured
                // and laid out at a fixed 480x800 after each scroll to bind the rows around p.
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                // The inner loop does not stop at a match, so if two on-screen rows contain the
                // text, the later child is the one kept.
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (hasText(list.getChildAt(i), text)) {
                        found[0] = list.getChildAt(i);
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Matches by substring and checks only the TextView's own visibility, searching the subtree
     * depth first; for example a row showing "听友小王 赞了" matches "听友小王".
     */
    public static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Throws if the id is missing from the row or is not a TextView.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Presses the button in the shown dialog that says the message. */
    public static void press(String message, String button) throws Exception {
        final Dialog[] shown = new Dialog[1];
        // isShowing skips dialogs that were shown earlier and already dismissed; if several
        // showing dialogs contain the message, the last one in the list wins.
        StubServerRule.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && hasText(d.getWindow().getDecorView(), message)) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        // The button is matched by exact text through click, unlike the message, which only has to
        // be contained.
        assertTrue(click(shown[0].getWindow().getDecorView(), button));
    }

    /**
     * Returns the result of performClick, which is false for a view with no click listener, so a
     * matching label without a listener lets the search go on to its siblings.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent next(Activity a) throws Exception {
        // peek leaves the intent in place while waiting; getNextStartedActivity then consumes it,
        // so repeated calls return started activities one by one.
        StubServerRule.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void feedShowsTextImageRecordingAndArticleRowsAndRefreshes() throws Exception {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "华语之声上线啦");
        View pics = row(list, "今天的春日来信写完了");
        // The image row nests its own RecyclerView; its adapter count is the number of pictures in
        // the post.
        assertEquals(2, ((RecyclerView) pics.findViewById(R.id.recycleivew)).getAdapter().getItemCount());
        View rec = row(list, "《夜行记》第一夜上线");
        assertEquals("第一夜 雨", text(rec, R.id.recong_name));
        assertEquals("1", text(rec, R.id.pingluncount));
        // 主播学院的文章不在动态里
        assertFalse(hasText(list, "新人主播必读"));

        // 另一个用户新发了一条，下拉刷新后出现在最上面
        login("13900000002");
        // Posting as host 13900000002 puts a new item on the server that the open feed does not
        // show yet.
        FmApi.Factory.createService().addArticleByAlbum(2, "下拉就能看到").blockingFirst();
        // Logging out again returns the app to the logged-out state this test opened the feed in.
        DaoManager.getInstance().logout(main[0]);
        // The feed's direct parent is the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // setRefreshing does not call the listener, so the private mListener field is read by
        // reflection and onRefresh is called as a pull-down would; the test breaks if the support
        // library renames the field.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // The new post must be item 0 of the adapter, which holds newest first.
        StubServerRule.waitUntil(() -> "下拉就能看到".equals(((DynamicAdapter) list.getAdapter()).getItem(0).getContent()));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void likeAndUnlikeFollowTheCountAndNames() throws Exception {
        login("13800000000");
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "今天的春日来信写完了");
        View post = row(list, "今天的春日来信写完了");
        post.findViewById(R.id.isdianzanbt).performClick();
        // The row is fetched again by the liker's name because a tap may rebind the list and the
        // old view may now show another item.
        post = row(list, "听友小王");
        assertEquals("1", text(post, R.id.dianzancount));
        // The server's count for the liked article must match the 1 shown on screen.
        assertEquals(1, FmApi.Factory.createService().findArticleById(4, 4).blockingFirst().getData().getRedPoint());

        post.findViewById(R.id.isdianzanbt).performClick();
        // row is called anew on each check because the list may rebind while the count updates.
        StubServerRule.waitUntil(() -> "0".equals(text(row(list, "今天的春日来信写完了"), R.id.dianzancount)));
        post = row(list, "今天的春日来信写完了");
        assertEquals(0, FmApi.Factory.createService().findArticleById(4, 4).blockingFirst().getData().getRedPoint());
        // With no likes left, the layout listing the likers is hidden.
        assertEquals(View.GONE, post.findViewById(R.id.diazanrentext_lyaout).getVisibility());
    }

    @Test
    public void likeWhenLoggedOutAsksToLogIn() throws Exception {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "今天的春日来信写完了");
        row(list, "今天的春日来信写完了").findViewById(R.id.isdianzanbt).performClick();
        // A like while logged out shows a toast and opens LoginActivity without any call to the
        // server.
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(main[0]).getComponent().getClassName());
    }

    /** Host 2 publishes a post with a new recording of an album that costs price 元 (price * 10 华语币) an episode. */
    static void paidPost(double price) {
        // Host 2 creates the album, so its recording belongs to another user than the buyer.
        login("13900000002");
        FmApi api = FmApi.Factory.createService();
        long album = api.addAlbum("付费小集", 12, 2, "要买的", 300, 0, 1, price).blockingFirst().getData().getId();
        api.addRecording(album, "付费一集", 2, "").blockingFirst();
        // Takes the first recording the server lists for host 2 and ties the new post to it.
        long rec = api.findRecordingByUser(1, 1, 2).blockingFirst().getData().get(0).getId();
        api.addArticleByAlbum(2, rec, "付费录音上线").blockingFirst();
    }

    @Test
    public void aPaidRecordingIsBoughtWithRechargedMoneyThenPlays() throws Exception {
        paidPost(2.5);
        login("13800000000");
        // 充值 1000 华语币：下单后支付平台通知到账
        String order = FmApi.Factory.createService().addUserMoney(4, 1000, 0).blockingFirst().getData();
        assertTrue(StubServer.payNotice(order.substring(13, order.indexOf('&'))));
        // 播放器能放服务端的音频：10 分钟长，等待期间放不完
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/audio/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The service must exist before the tap so the bought recording has a player to start in.
        MediaService service = Robolectric.setupService(MediaService.class);
        // The balance is read after the recharge and before the buy so the price can be checked by
        // difference.
        double balance = FmApi.Factory.createService().addUserMoney(4).blockingFirst().getData().getMoney();
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "付费录音上线");
        row(list, "付费录音上线").findViewById(R.id.icon).performClick();
        press("是否购买", "确定");
        // The app sets the current YinPinBean once playback of the bought recording starts.
        StubServerRule.waitUntil(() -> FmAppcation.getInstance().getYinPinBean() != null);
        assertEquals("付费一集", FmAppcation.getInstance().getYinPinBean().getRecordingName());
        // An episode priced 2.5 元 costs 2.5 * 10 = 25 华语币, so the balance drops by exactly 25; the
        // 0.001 delta absorbs double rounding.
        assertEquals(balance - 25, FmApi.Factory.createService().addUserMoney(4).blockingFirst().getData().getMoney(), 0.001);
        // Destroys the service so its player does not carry into later tests.
        service.onDestroy();
    }

    @Test
    public void withoutEnoughMoneyTheBuyEndsInTheRechargeOffer() throws Exception {
        // At 100000 元 an episode costs 1000000 华语币, more than this account holds, since this test
        // does not recharge.
        paidPost(100000);
        login("13800000000");
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "付费录音上线");
        row(list, "付费录音上线").findViewById(R.id.icon).performClick();
        press("是否购买", "确定");
        // Confirming the purchase leads to a second dialog, 余额不足, whose 确定 opens RechargeAct.
        press("余额不足", "确定");
        assertEquals(RechargeAct.class.getName(), next(main[0]).getComponent().getClassName());
        // No recording may start playing when the buy fails.
        assertEquals(null, FmAppcation.getInstance().getYinPinBean());
    }

    @Test
    public void deleteMyPostRemovesItAndOthersHaveNoDelete() throws Exception {
        login("13900000002");
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "今天的春日来信写完了");
        // Another user's post has its delete icon hidden, while host 2's own post shows it.
        assertEquals(View.GONE, row(list, "华语之声上线啦").findViewById(R.id.delete_img).getVisibility());
        View mine = row(list, "今天的春日来信写完了");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.delete_img).getVisibility());
        // Captured before the delete so the lambda can compare against a fixed value.
        int before = list.getAdapter().getItemCount();
        mine.findViewById(R.id.delete_img).performClick();
        press("确定要删除吗", "确定");
        StubServerRule.waitUntil(() -> list.getAdapter().getItemCount() == before - 1);
        assertFalse(hasText(list, "今天的春日来信写完了"));
        // Checks that the post is gone on the server as well as on screen.
        assertEquals("文章不存在", FmApi.Factory.createService().findArticleById(4).blockingFirst().getMsg());
    }

    @Test
    public void aPostsPictureOpensFullScreen() throws Exception {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openFeed(main, "今天的春日来信写完了");
        RecyclerView pics = row(list, "今天的春日来信写完了").findViewById(R.id.recycleivew);
        // The nested picture list has no children until it is measured and laid out by hand.
        pics.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pics.layout(0, 0, 480, 400);
        // Child 1 is the second picture, so the viewer must open on index 1.
        pics.getChildAt(1).performClick();
        Intent intent = next(main[0]);
        assertEquals("com.intent.action.PicActivity", intent.getAction());
        // 隐式 action 由清单里的 intent-filter 找到 PicActivity
        assertEquals(PicActivity.class.getName(), main[0].getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The activity is built from the captured intent, so it reads the same extras the feed
        // sent.
        PicActivity pic = Robolectric.buildActivity(PicActivity.class, intent).setup().get();
        PhotoViewPager pager = pic.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<String> urls = intent.getStringArrayListExtra("data");
        // The "data" extra lists every picture URL of the post in display order.
        assertEquals("/image/article3.png", urls.get(1));
    }
}
