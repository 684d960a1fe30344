/*
 * Covers search, recently viewed, collections and purchased albums by building each screen under
 * Robolectric against the stub server and reading what its fragments show. Every test starts
 * logged out and logs in through BrowseJobsTest.login where it needs an account. Navigation is
 * checked through started, given the screen and the expected target class, which returns the
 * Intent so its extras can be asserted. Lists are read with texts, rows tapped with tapRow, and
 * StubServerRule.waitUntil polls until server replies reach the views.
 */
package com.brilanix.huayu.huayulive.activity.search;

import static com.brilanix.huayu.huayulive.fragments.homefragment.BrowseJobsTest.click;
import static com.brilanix.huayu.huayulive.fragments.homefragment.BrowseJobsTest.fragment;
import static com.brilanix.huayu.huayulive.fragments.homefragment.BrowseJobsTest.login;
import static com.brilanix.huayu.huayulive.fragments.homefragment.BrowseJobsTest.started;
import static com.brilanix.huayu.huayulive.fragments.homefragment.BrowseJobsTest.tapRow;
import static com.brilanix.huayu.huayulive.fragments.homefragment.BrowseJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.history.MyHistory;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct;
import com.brilanix.huayu.huayulive.activity.myproject.MyProjectAct;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomCollFragment;
import com.brilanix.huayu.huayulive.fragments.liveroomfragment.LiveRoomFragment;
import com.brilanix.huayu.huayulive.fragments.mediafragment.MediaCollFragment;
import com.brilanix.huayu.huayulive.fragments.mediafragment.MediaFragment;
import com.brilanix.huayu.huayulive.fragments.searchfragment.SearchDymicFragment;
import com.brilanix.huayu.huayulive.fragments.searchfragment.SearchFragment;
import com.brilanix.huayu.huayulive.fragments.searchfragment.SearchLiveRoomFragment;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.greendao.UserBean;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.StubServerRule;

/** Search, recently viewed, collections and purchased albums. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndListsJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void loggedOut() {
        // Runs before each test: logs out, then calls DaoManager.qingkong;
        // followingAnAnchorNeedsALogin depends on this logged-out start.
        DaoManager.getInstance().logout(RuntimeEnvironment.getApplication());
        DaoManager.getInstance().qingkong();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume with the given Intent, so its
        // first server requests are sent before the test starts waiting.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View page(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the root view of the activity's fragment of that type, which is null until the
        // fragment has created its view.
        return fragment(activity, type).getView();
    }

    /** Turns SearchActivity to its result page (声音 0, 主播 1, 动态 2). */
    private static View tab(SearchActivity search, int index, Class<? extends Fragment> type) {
        ((ViewPager) search.findViewById(R.id.search_viewPager)).setCurrentItem(index);
        // The page is switched before the lookup so the ViewPager has created that fragment;
        // looking up a far tab first could find no view.
        return page(search, type);
    }

    @Test
    public void searchKeepsHistoryAndShowsWorksAnchorsWithFollowAndPosts() throws Exception {
        login("13800000000");
        SearchSActivity entry = open(SearchSActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchSActivity.class));
        EditText box = entry.findViewById(R.id.search_eidttext);
        // Waits for server-loaded content on the entry screen before typing, so the search does
        // not race its initial request.
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(entry, false).contains("相声"));
        box.setText("林晓");
        // The IME search action must both start SearchActivity with the term under Config.DATA and
        // store the term as the newest history entry, at index 0.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = started(entry, SearchActivity.class);
        assertEquals("林晓", next.getStringExtra(Config.DATA));
        assertEquals("林晓", DaoManager.getInstance().getHisSearhBean().get(0).getSerarchname());
        SearchActivity search = open(SearchActivity.class, next);
        // 声音：林晓的专辑；点开进专辑
        View works = page(search, SearchFragment.class);
        StubServerRule.waitUntil(() -> texts(works).contains("夜行记"));
        // Row 0 of the works page must open AlumbActivity with album 1 under Config.UID.
        tapRow(works.findViewById(R.id.mycyclerview), 0);
        assertEquals(1, started(search, AlumbActivity.class).getExtras().getInt(Config.UID));
        // 主播：已关注的显示取消关注；取消后再关注
        View anchors = tab(search, 1, SearchLiveRoomFragment.class);
        StubServerRule.waitUntil(() -> texts(anchors).contains("取消关注"));
        RecyclerView rows = anchors.findViewById(R.id.mycyclerview);
        // The same follow TextView is kept across both clicks, so its text flips between the two
        // states as the server answers.
        TextView follow = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_guanzu);
        click(follow);
        StubServerRule.waitUntil(() -> "关注".equals(follow.getText().toString()));
        // After unfollowing, the server's follow list, queried with 4 as the last argument, must
        // be empty.
        assertEquals(0, FmApi.Factory.createService().findFocus(1, 10, 4).blockingFirst().getData().size());
        click(follow);
        StubServerRule.waitUntil(() -> "取消关注".equals(follow.getText().toString()));
        // 动态：换一个词再搜，动态页跟着换
        EditText again = search.findViewById(R.id.search_eidttext);
        // Searching again from the results page must reload the posts tab with the new term, where
        // exactly one post matches.
        again.setText("夜行");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View posts = tab(search, 2, SearchDymicFragment.class);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> found =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) posts.findViewById(R.id.mycyclerview)).getAdapter();
        StubServerRule.waitUntil(() -> found.getData().size() == 1);
        assertEquals("《夜行记》第一夜上线，欢迎收听", ((DynamicBean) found.getData().get(0)).getContent());
        // 长的词也记进历史
        SearchSActivity longer = open(SearchSActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchSActivity.class));
        ((EditText) longer.findViewById(R.id.search_eidttext)).setText("华语之声上线了吗");
        ((EditText) longer.findViewById(R.id.search_eidttext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 回到搜索页：历史在，清空后消失
        SearchSActivity back = open(SearchSActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchSActivity.class));
        assertTrue(texts(back.findViewById(R.id.lishi_recyclerview)).contains("林晓"));
        assertTrue(texts(back.findViewById(R.id.lishi_recyclerview)).contains("华语之声上线了吗"));
        // Clearing must empty the stored history and hide the history list.
        click(back.findViewById(R.id.qingkong_buttom));
        assertTrue(DaoManager.getInstance().getHisSearhBean().isEmpty());
        assertFalse(back.findViewById(R.id.lishi_recyclerview).isShown());
    }

    @Test
    public void followingAnAnchorNeedsALogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra(Config.DATA, "林晓");
        SearchActivity search = open(SearchActivity.class, intent);
        View anchors = tab(search, 1, SearchLiveRoomFragment.class);
        StubServerRule.waitUntil(() -> texts(anchors).contains("深夜故事会"));
        RecyclerView rows = anchors.findViewById(R.id.mycyclerview);
        // No login here, so tapping follow must start LoginActivity instead of changing the follow
        // state.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_guanzu));
        started(search, LoginActivity.class);
    }

    @Test
    public void playedRecordingsAndVisitedRoomsShowInRecentlyViewed() throws Exception {
        login("13800000000");
        MyHistory before = open(MyHistory.class, new Intent(RuntimeEnvironment.getApplication(), MyHistory.class));
        // The player is started from the history screen, as other screens do; the room is saved
        // through savaLivingBean directly rather than by visiting it.
        PlayVoiceActivity.start(before, 2, 1, "/image/album1.png");
        PlayVoiceActivity player = open(PlayVoiceActivity.class, started(before, PlayVoiceActivity.class));
        StubServerRule.waitUntil(() -> texts(player.getWindow().getDecorView()).contains("第二夜 灯"));
        LiveRoomBean room = FmApi.Factory.createService().findProveById(2).blockingFirst().getData();
        DaoManager.getInstance().savaLivingBean(room);
        // A new MyHistory is opened so both lists load fresh; the audio list waits for its reply
        // while the rooms list is checked without waiting.
        MyHistory history = open(MyHistory.class, new Intent(RuntimeEnvironment.getApplication(), MyHistory.class));
        View audio = page(history, MediaFragment.class);
        StubServerRule.waitUntil(() -> texts(audio).contains("第二夜 灯"));
        View rooms = page(history, LiveRoomFragment.class);
        assertTrue(texts(rooms).contains("午后点歌台"));
        tapRow(audio.findViewById(R.id.recyclerview), 0);
        // Row taps must open the player for recording 2 under Config.DATA and the audience screen
        // for the saved room.
        assertEquals(2L, started(history, PlayVoiceActivity.class).getLongExtra(Config.DATA, 0));
        tapRow(rooms.findViewById(R.id.recyclerview), 0);
        started(history, AudienceActivity.class);
    }

    @Test
    public void collectedAudioAndRoomsShowInMyCollections() throws Exception {
        UserBean me = login("13800000000");
        MyCollectionAct empty = open(MyCollectionAct.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionAct.class));
        PlayVoiceActivity.start(empty, 3, 1, "/image/album1.png");
        PlayVoiceActivity player = open(PlayVoiceActivity.class, started(empty, PlayVoiceActivity.class));
        TextView collect = player.findViewById(R.id.tv_is_coll);
        // Waits for the uncollected label before tapping, so the click toggles from a known state.
        StubServerRule.waitUntil(() -> "收藏".equals(collect.getText().toString()));
        click(collect);
        StubServerRule.waitUntil(() -> "取消收藏".equals(collect.getText().toString()));
        // Room 1 is added with 100 as the first argument; tapping its row later must open
        // AudienceActivity with 1 under Config.UID.
        FmApi.Factory.createService().addCollection(100, "1", String.valueOf(me.getId())).blockingFirst();
        MyCollectionAct coll = open(MyCollectionAct.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionAct.class));
        View audio = page(coll, MediaCollFragment.class);
        View rooms = page(coll, LiveRoomCollFragment.class);
        StubServerRule.waitUntil(() -> texts(audio).contains("第三夜 桥") && texts(rooms).contains("深夜故事会"));
        tapRow(audio.findViewById(R.id.recyclerview), 0);
        assertEquals(3L, started(coll, PlayVoiceActivity.class).getLongExtra(Config.DATA, 0));
        tapRow(rooms.findViewById(R.id.recyclerview), 0);
        assertEquals(1L, started(coll, AudienceActivity.class).getLongExtra(Config.UID, 0));

        // left before the collections arrive: the late answer finds no screen and changes nothing
        StubServerRule.whileTheServerWaits(() -> Robolectric.buildActivity(MyCollectionAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionAct.class)).setup().pause().stop().destroy());
        // whileTheServerWaits runs the screen's whole lifecycle while replies are held; runFor
        // then lets 10 seconds pass so the reply arrives after destroy, and the test passes if
        // handling it throws nothing.
        StubServerRule.runFor(Duration.ofSeconds(10));
    }

    @Test
    public void purchasedAlbumsListWhatTheUserBought() throws Exception {
        UserBean me = login("13800000000");
        MyProjectAct mine = open(MyProjectAct.class, new Intent(RuntimeEnvironment.getApplication(), MyProjectAct.class));
        // The list starts empty, so the row checked later can only come from the purchase below.
        StubServerRule.waitUntil(() -> texts(mine.getWindow().getDecorView()).contains("暂无已购音频"));
        // 充值 100 (支付通知到账) 后买下《春日来信》的一集（一集 10），下拉刷新后出现
        String order = FmApi.Factory.createService().addUserMoney(me.getId(), 100, 0).blockingFirst().getData();
        // payNotice is given the reply's text from index 13 up to the first '&', and must return
        // true for the recharge of 100 to count.
        assertTrue(StubServer.payNotice(order.substring(13, order.indexOf('&'))));
        // Buys with arguments 2 and 5; onRefresh is called directly as a pull-down would, and the
        // new row then opens AlumbActivity with 2 under Config.UID.
        FmApi.Factory.createService().addMyBuy(me.getId(), 2, 5).blockingFirst();
        mine.onRefresh();
        StubServerRule.waitUntil(() -> texts(mine.getWindow().getDecorView()).contains("春日来信"));
        tapRow(mine.findViewById(R.id.recyclerview), 0);
        assertEquals(2, started(mine, AlumbActivity.class).getExtras().getInt(Config.UID));
    }
}
