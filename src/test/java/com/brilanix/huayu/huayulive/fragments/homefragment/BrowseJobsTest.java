/*
 * Walks the home tab of MainActivity against the server: the hub's hint, badge and shortcuts, the
 * banner on three pages, the category, recommend, live and boutique pages, and the screens they
 * open. Each test starts logged out with a fresh MainActivity from openMain, reaches a page by
 * switching the home ViewPager, waits for server text to appear, taps rows or views, and checks
 * the next started activity and its extras. The local room history, read by roomsVisited, shows
 * which live rooms were opened. Helpers such as fragment, texts and started are public static for
 * reuse.
 */
package com.brilanix.huayu.huayulive.fragments.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.activity.elaborate.ElaborateAct;
import com.brilanix.huayu.huayulive.activity.history.MyHistory;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryFind;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryWorks;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.liveroomlist.LiveRoomListActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.search.SearchSActivity;
import com.brilanix.huayu.huayulive.activity.systeminfomition.SystemActivity;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafilFragment;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateFragment;
import com.brilanix.huayu.huayulive.fragments.hotfragment.AppointFragment;
import com.brilanix.huayu.huayulive.fragments.hotfragment.Hot_NewFragment;
import com.brilanix.huayu.huayulive.fragments.liveingfragment.LivingFragment;
import com.brilanix.huayu.huayulive.fragments.recommedFragment.RecommendFragment;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.util.ArrayDeque;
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

/** Browsing from the home tab: hub, banners, categories, recommendations, live directory, boutique. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Set anew before every test by openMain.
     */
    private MainActivity main;

    /** Logs in as the app does after a successful login: the server's UserBean in DaoManager, the ISLOGIN flag set. */
    public static UserBean login(String phone) {
        // Every phone logs in with the fixed password "123456".
        UserBean bean = FmApi.Factory.createService().login("phone", phone, "123456").blockingFirst().getData();
        DaoManager.getInstance().saveUserBean(bean);
        // Both the saved UserBean and the ISLOGIN preference are needed; the hub reads login state
        // from them.
        GeneralPreferencesUtils.setSharedPreference(RuntimeEnvironment.getApplication(), Config.ISLOGIN, true);
        return bean;
    }

    /** The fragment of the given class anywhere in the activity's fragment tree. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches breadth first through every fragment manager, child managers included, so a
        // top-level match is found before a nested one.
        ArrayDeque<Fragment> queue = new ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.poll();
            if (type.isInstance(f)) {
                return (T) f;
            }
            queue.addAll(f.getChildFragmentManager().getFragments());
        }
        // Fails the test if no fragment of the type has been attached yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts shown under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so texts on a page that is not shown returns
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Texts are trimmed and blank ones dropped; the depth-first order lets tests compare
        // positions of texts.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps a view, then lets the main looper run (ButterKnife drops a second tap in the same frame). */
    public static void click(View view) {
        view.performClick();
        // Runs the main looper's pending tasks so the tap's effects, such as a started activity or
        // a toast, are in place on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows the row, then taps it. */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        // A holder exists only once the row is bound and laid out, so the wait covers data that is
        // still loading.
        StubServerRule.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The next screen the activity started, checked by class. */
    public static Intent started(Activity activity, Class<?> screen) {
        // Consumes the intent, so a second call checks the screen started after it; it throws if
        // nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the banner's first page (the pager adds its pages in order). */
    private static void tapBanner(View root) throws Exception {
        // The banner's first child is taken as its ViewPager; pages are added only after the
        // banner data arrives.
        ViewPager pages = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        StubServerRule.waitUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
    }

    /**
     * Home tabs used here: 0 categories, 1 recommend, 2 live, 3 boutique; switching first lets the
     * pager create that page's fragment.
     */
    private View page(Class<? extends Fragment> type, int tab) throws Exception {
        ((ViewPager) fragment(main, HomeFragment.class).getView().findViewById(R.id.homeviewpaper)).setCurrentItem(tab);
        return fragment(main, type).getView();
    }

    /** Titles of the rooms in the local history (DaoManager keeps its database for the whole run). */
    public static List<String> roomsVisited() {
        // Lists the rooms in the order DaoManager returns them.
        List<String> titles = new ArrayList<>();
        for (LiveRoomBean room : DaoManager.getInstance().getLiveRoomBean()) {
            titles.add(room.getTitle());
        }
        return titles;
    }

    @Before
    public void openMain() {
        // Logs out first because DaoManager keeps its data across tests, so each test starts
        // logged out.
        DaoManager.getInstance().logout(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeHubShowsFourPagesTheHotTermsAndTheShortcuts() throws Exception {
        View home = fragment(main, HomeFragment.class).getView();
        TextView search = home.findViewById(R.id.searchEditText);
        // The hint gains the "|" only when the hot search terms have loaded and been joined.
        StubServerRule.waitUntil(() -> search.getHint() != null && search.getHint().toString().contains("|"));
        assertEquals("夜行记|相声|古典音乐|情感电台", search.getHint().toString());
        assertTrue(texts(home.findViewById(R.id.hometablayout)).containsAll(java.util.Arrays.asList("分类", "推荐", "直播", "精品")));
        // The home pager opens on tab 1, 推荐.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.homeviewpaper)).getCurrentItem());
        // 未登录：通知要先登录，没有角标
        click(home.findViewById(R.id.message_iv));
        assertEquals("未登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.message_num).getVisibility());
        click(search);
        started(main, SearchSActivity.class);
        click(home.findViewById(R.id.history_iv));
        started(main, MyHistory.class);
        // 登录后回到首页：未读通知数出现在角标上，通知入口打开
        login("13800000000");
        // onResume is called by hand so the fragment reads the new login state and fetches the
        // unread count.
        fragment(main, HomeFragment.class).onResume();
        TextView badge = home.findViewById(R.id.message_num);
        StubServerRule.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        click(home.findViewById(R.id.message_iv));
        started(main, SystemActivity.class);
    }

    @Test
    public void bannersOpenAnAlbumALiveRoomSavedToHistoryAndAnArticle() throws Exception {
        tapBanner(page(RecommendFragment.class, 1));
        // Each banner opens the screen that matches its item type, with the item's id as extra.
        assertEquals(1, started(main, AlumbActivity.class).getExtras().getInt(Config.UID));
        tapBanner(page(LivingFragment.class, 2));
        assertEquals(1L, started(main, AudienceActivity.class).getLongExtra(Config.UID, -1));
        // Opening a live room from the banner also adds it to the local history.
        StubServerRule.waitUntil(() -> roomsVisited().contains("深夜故事会"));
        tapBanner(page(ElaborateFragment.class, 3));
        assertEquals(6L, started(main, WenzhangActivity.class).getLongExtra(Config.UID, -1));
    }

    @Test
    public void categoryPageGroupsSubCategoriesAndOpensTheirAlbums() throws Exception {
        View classes = page(ClassicafilFragment.class, 0);
        StubServerRule.waitUntil(() -> texts(classes).contains("古典"));
        List<String> shown = texts(classes);
        // Checks that each parent category comes before its sub-category in the text order; the
        // shown list is the failure message.
        assertTrue(shown.toString(), shown.indexOf("有声小说") < shown.indexOf("悬疑") && shown.indexOf("音乐") < shown.indexOf("古典"));
        RecyclerView parents = classes.findViewById(R.id.mrecyclerview);
        StubServerRule.waitUntil(() -> parents.findViewHolderForAdapterPosition(0) != null);
        // The sub-categories are a nested list inside the first parent row; its row 0 opens
        // LiteraryWorks.
        tapRow(parents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview), 0);
        Intent works = started(main, LiteraryWorks.class);
        LiteraryWorks screen = Robolectric.buildActivity(LiteraryWorks.class, works).setup().get();
        StubServerRule.waitUntil(() -> texts(screen.getWindow().getDecorView()).contains("夜行记"));
        tapRow(screen.findViewById(R.id.mycyclerview), 0);
        assertEquals(1, started(screen, AlumbActivity.class).getExtras().getInt(Config.UID));
        // 按名称查找：LiteraryFind 在同一分类里搜
        screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(R.id.search_icon));
        LiteraryFind find = Robolectric.buildActivity(LiteraryFind.class, started(screen, LiteraryFind.class)).setup().get();
        TextView edit = find.findViewById(R.id.edt_);
        StubServerRule.waitUntil(() -> texts(find.getWindow().getDecorView()).contains("夜行记"));
        edit.setText("没有这本");
        // A name with no match must show 没有专辑 and drop the earlier result.
        click(find.findViewById(R.id.sure_tv));
        StubServerRule.waitUntil(() -> texts(find.getWindow().getDecorView()).contains("没有专辑"));
        assertTrue(!texts(find.getWindow().getDecorView()).contains("夜行记"));
    }

    @Test
    public void recommendPageShowsRoomsAlbumsArticlesAndEachChangesItsOwnBatch() throws Exception {
        View rec = page(RecommendFragment.class, 1);
        StubServerRule.waitUntil(() -> texts(rec).containsAll(java.util.Arrays.asList("深夜故事会", "夜行记", "华语之声上线啦")));
        // 换一换（文章）翻到下一页，不受直播间分页影响
        click(rec.findViewById(R.id.change_hot_new));
        StubServerRule.waitUntil(() -> texts(rec).contains("秋夜听书指南"));
        // The first room row opens AudienceActivity with room id 1 and records the room in
        // history.
        tapRow(rec.findViewById(R.id.mrecyclerview), 0);
        Intent room = started(main, AudienceActivity.class);
        assertEquals(1L, room.getLongExtra(Config.UID, -1));
        assertTrue(roomsVisited().contains("深夜故事会"));
        tapRow(rec.findViewById(R.id.hot_recyclerview), 0);
        // The album row passes the album's name as the KEY_USER_ACCOUNT extra.
        assertEquals("夜行记", started(main, AlumbActivity.class).getStringExtra(Config.KEY_USER_ACCOUNT));
        tapRow(rec.findViewById(R.id.hot_recyclerview_new), 0);
        started(main, WenzhangActivity.class);
    }

    @Test
    public void liveDirectoryListsRoomsByPageAndCategoryAndSavesTheOpenedRoom() throws Exception {
        View live = page(LivingFragment.class, 2);
        View hot = fragment(main, Hot_NewFragment.class).getView();
        View booked = fragment(main, AppointFragment.class).getView();
        StubServerRule.waitUntil(() -> texts(hot).contains("午后点歌台") && texts(booked).contains("周五相声夜"));
        // The hot list must not contain the booked room, which shows only in the appointment list.
        assertTrue(!texts(hot).contains("周五相声夜"));
        StubServerRule.waitUntil(() -> texts(live.findViewById(R.id.living_classicafy)).contains("唱歌"));
        // Row 1 of the category strip is the category whose list holds 午后点歌台.
        tapRow(live.findViewById(R.id.living_classicafy), 1);
        LiveRoomListActivity list = Robolectric.buildActivity(LiveRoomListActivity.class, started(main, LiveRoomListActivity.class)).setup().get();
        StubServerRule.waitUntil(() -> texts(list.getWindow().getDecorView()).contains("午后点歌台"));
        // The room list holds only rooms of the chosen category.
        assertTrue(!texts(list.getWindow().getDecorView()).contains("深夜故事会"));
        tapRow(list.findViewById(R.id.recyclerview), 0);
        assertEquals(2L, started(list, AudienceActivity.class).getLongExtra(Config.UID, -1));
        assertTrue(roomsVisited().contains("午后点歌台"));
        // 开播：跳到开播页签
        click(live.findViewById(R.id.living_buttom));
        // The start-live button switches MainActivity's own pager to page 3.
        StubServerRule.waitUntil(() -> ((ViewPager) main.findViewById(R.id.mainviewpaper)).getCurrentItem() == 3);
    }

    @Test
    public void boutiquePageGroupsAlbumsByCategoryAndMoreListsTheCategory() throws Exception {
        View best = page(ElaborateFragment.class, 3);
        StubServerRule.waitUntil(() -> texts(best).containsAll(java.util.Arrays.asList("有声小说", "夜行记", "音乐")));
        tapRow(best.findViewById(R.id.recyclerview), 0);
        // The first album row in the boutique page opens album id 1.
        assertEquals(1, started(main, AlumbActivity.class).getExtras().getInt(Config.UID));
        // "更多" 只在分类有三本以上时显示，打开整个分类；这里照它的调用打开
        ElaborateAct.openAct(main, "音乐", 2);
        ElaborateAct act = Robolectric.buildActivity(ElaborateAct.class, started(main, ElaborateAct.class)).setup().get();
        StubServerRule.waitUntil(() -> texts(act.getWindow().getDecorView()).contains("古典十分钟"));
        // The category screen lists only albums of 音乐.
        assertTrue(!texts(act.getWindow().getDecorView()).contains("夜行记"));
    }
}
