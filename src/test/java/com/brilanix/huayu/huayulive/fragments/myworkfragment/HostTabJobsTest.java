/*
 * Drives the 开播 tab, the fourth page of MainActivity's ViewPager, whose MyworkFragment shows one
 * child fragment depending on the user: ToBeHostFragment for a listener, ToExamineIngFragment
 * while an application is reviewed, HostFragement for a host. Each test logs in a seeded phone
 * through LoginActivity, builds MainActivity and finds the shown child with hostTab. The app's
 * activities are then built by hand from the intents MainActivity started. Outcomes are checked
 * from views, toasts and started intents, and server state is read back with ask, an OkHttp POST
 * outside the app. Every click idles the main looper, so handlers and posted work finish before
 * the next step.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.living2.LiveActivity;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.tohost.ToHostAct;
import com.brilanix.huayu.huayulive.activity.willlive.StartLiveAct;
import com.brilanix.huayu.huayulive.activity.willlive.WaitLiveAct;
import com.brilanix.huayu.huayulive.fragments.myworkfragment.host.HostFragement;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/**
 * The host tab (开播): becoming a host, the tab for listeners, applicants and hosts, starting a
 * live now and booking one, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HostTabJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Logs in through LoginActivity, as a user does from any login prompt. */
    public static void login(String phone) throws Exception {
        // Builds a throwaway LoginActivity and signs in with the given phone and the shared
        // password "123456"; the session outlives the activity, so later screens start signed in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_login_psd)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        // Finishing signals that the login round trip is done and the session is stored.
        StubServerRule.waitUntil(login::isFinishing);
    }

    /** Clicks like a user: ButterKnife's listeners take one click per main-looper turn. */
    public static void click(View view) {
        view.performClick();
        // Idling after each click runs everything the click posted, and it keeps two clicks in one
        // test from landing in the same looper turn, where the second would be ignored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** MainActivity on its 开播 tab; returns the child of MyworkFragment that is shown. */
    private static Fragment hostTab(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainviewpaper)).setCurrentItem(3);
        // If several MyworkFragment instances are attached, the last in the manager's list is
        // used.
        MyworkFragment mywork = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyworkFragment) {
                mywork = (MyworkFragment) f;
            }
        }
        final MyworkFragment tab = mywork;
        // The child is chosen after the user is loaded, so it is polled until one is shown.
        StubServerRule.waitUntil(() -> shown(tab) != null);
        return shown(tab);
    }

    private static Fragment shown(MyworkFragment tab) {
        // The result is the last child that is both unhidden and has a view; hidden siblings and
        // ones not yet created are skipped, and null means none is shown yet.
        Fragment visible = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                visible = f;
            }
        }
        return visible;
    }

    private static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Answers the picture picker that activity started with a small PNG. */
    private static void pickPicture(Activity activity, int color) throws Exception {
        // Answers the intent the activity started for a result, so a picker must have been opened
        // just before.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Building the content URI from the color gives each picture its own URI, so the front and
        // back of the ID are two distinct images.
        Uri uri = Uri.parse("content://media/external/images/media/" + color);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(png));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(png));
        // The result goes back to the activity as if a gallery picked the image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Asks the server directly (as another client would) and returns the data of its answer. */
    public static JsonObject ask(String path, String form) throws Exception {
        // Posts a form-encoded body to the path under the fixed base URL and parses the whole
        // reply as a JSON object; callers take its "data" member.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://web.fmapp.example/hy/" + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form))
                .build()).execute();
        return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Test
    public void listenerAppliesToBeAHostAndTheTabShowsTheReview() throws Exception {
        login("13800000000");
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        Fragment tab = hostTab(main);
        // A signed-in listener who has not applied sees ToBeHostFragment.
        assertTrue(tab instanceof ToBeHostFragment);
        // 推荐主播：the three certified hosts
        RecyclerView anchors = tab.getView().findViewById(R.id.rv_main_board);
        // The 推荐主播 list loads asynchronously, so it is polled until the adapter holds the three
        // certified hosts.
        StubServerRule.waitUntil(() -> anchors.getAdapter() != null && anchors.getAdapter().getItemCount() == 3);
        click(tab.getView().findViewById(R.id.btn_tobehost));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToHostAct.class.getName(), next.getComponent().getClassName());

        ToHostAct apply = Robolectric.buildActivity(ToHostAct.class, next).setup().get();
        click(apply.findViewById(R.id.updata));
        // Submitting with nothing filled in stops at the first check, the certificate type.
        assertEquals("请选择身份证类型", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.chosecertificateslayout));
        // The type popup is held in the private field "pop", read by reflection to reach its list.
        java.lang.reflect.Field popField = ToHostAct.class.getDeclaredField("pop");
        popField.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) popField.get(apply);
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        RecyclerView types = pop.findViewById(R.id.recyclerview);
        // The popup's list is measured and laid out by hand; without it there are no child views
        // to click.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        click(types.getChildAt(0));
        ((TextView) apply.findViewById(R.id.name_edt)).setText("王小明");
        ((TextView) apply.findViewById(R.id.certificate_no_edt)).setText("110101199001011234");
        click(apply.findViewById(R.id.chose_positive));
        // Front and back each open the picker and are answered with images of different colors.
        pickPicture(apply, 0xFF3366CC);
        click(apply.findViewById(R.id.chose_back));
        pickPicture(apply, 0xFFCC6633);
        click(apply.findViewById(R.id.updata));
        // On timeout, the failure message carries the latest toast and the certificate title,
        // showing which step refused the form.
        try { StubServerRule.waitUntil(apply::isFinishing); } catch (AssertionError e) { throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast() + " " + ((TextView) apply.findViewById(R.id.certificatestitle)).getText()); }

        // Status 2 is what the stored user holds right after the application is sent.
        assertEquals(2, DaoManager.getInstance().getUserBean().getProveStatus());
        // back on the tab: MainActivity re-reads the user from the server
        controller.pause().resume();
        // Resuming makes MainActivity re-read the user, and the tab then switches to the review
        // fragment.
        StubServerRule.waitUntil(() -> hostTab(main) instanceof ToExamineIngFragment);
        Fragment review = hostTab(main);
        assertEquals("审核中...", ((TextView) review.getView().findViewById(R.id.btn_tobehost)).getText().toString());
    }

    @Test
    public void hostSeesTheToolsAndTheAnchorSchoolWithReadMarks() throws Exception {
        login("13900000002");
        MainActivity main = main().get();
        Fragment tab = hostTab(main);
        // A certified host gets HostFragement, with its tools and the anchor-school list.
        assertTrue(tab instanceof HostFragement);
        RecyclerView articles = tab.getView().findViewById(R.id.recyclerview);
        // the two anchor-school articles under the header
        com.chad.library.adapter.base.BaseQuickAdapter list = (com.chad.library.adapter.base.BaseQuickAdapter) articles.getAdapter();
        StubServerRule.waitUntil(() -> list.getData().size() == 2);
        assertTrue(StubServerRule.visibleTexts(main, false).contains("新人主播必读"));
        articles.measure(0, 0);
        // The list is laid out by hand so its rows exist as children; child 0 is the header and
        // child 1 the first article.
        articles.layout(0, 0, 1000, 3000);
        View row = articles.getChildAt(1);
        click(row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity", next.getComponent().getClassName());
        long id = next.getExtras().getLong(com.brilanix.huayu.huayulive.config.Config.UID);
        // Opening the first article marks it read, setting getIsRead to 1.
        assertEquals(1, ((com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean) list.getItem(0)).getIsRead());
        // The id sent to WenzhangActivity must be one of the two seeded article ids, 1 or 3.
        assertTrue(id == 1 || id == 3);

        click(tab.getView().findViewById(R.id.enter_liveroom));
        // enter_liveroom starts a live now and live_broadcast books one, each on its own screen.
        assertEquals(StartLiveAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(tab.getView().findViewById(R.id.live_broadcast));
        assertEquals(WaitLiveAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hostStartsALiveNowWithABundledCoverAndEntersTheRoom() throws Exception {
        login("13900000001");
        MainActivity main = main().get();
        click(hostTab(main).getView().findViewById(R.id.enter_liveroom));
        StartLiveAct start = Robolectric.buildActivity(StartLiveAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The cover dialog needs the bundled covers, so their list is polled until it is loaded.
        StubServerRule.waitUntil(() -> start.adapter.getData().size() > 0);
        click(start.findViewById(R.id.start_live));
        // Validation runs cover first, then title, so each click is refused with the next missing
        // field.
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        click(start.findViewById(R.id.chosecover));
        android.app.Dialog covers = ShadowDialog.getLatestDialog();
        // Confirming in the cover dialog uploads the selected bundled cover, reported by the
        // 封面修改成功 toast.
        click(covers.findViewById(R.id.sure_img));
        StubServerRule.waitUntil(() -> "封面修改成功".equals(ShadowToast.getTextOfLatestToast()));
        click(start.findViewById(R.id.start_live));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        start.titleEdt.setText("今晚聊聊老歌");
        start.conversationEdt.setText("八十年代金曲");
        click(start.findViewById(R.id.start_live));
        StubServerRule.waitUntil(start::isFinishing);

        Intent room = shadowOf(start).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        // The room opens as its creator and receives the topic typed into conversationEdt.
        assertTrue(room.getBooleanExtra("EXTRA_CREATOR", false));
        assertEquals("八十年代金曲", room.getStringExtra("EXTRA_HUATI"));
        // Live 1 now exists on the server: titled, with liveStatus 1 and a cover path starting
        // with "/".
        JsonObject live = ask("live/findLiveForDetail", "id=1").getAsJsonObject("data");
        assertEquals("今晚聊聊老歌", live.get("title").getAsString());
        assertEquals(1, live.get("liveStatus").getAsInt());
        assertTrue(live.get("url").getAsString().startsWith("/"));
    }

    /** Picks a date and time in the picker the livetime row opens: next year, at 20:30. */
    private static void pickTime(WaitLiveAct book) {
        // The picker's number wheels are gathered from its view tree, in tree order.
        click(book.findViewById(R.id.livetime));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // Wheel 0 is set to its maximum and wheel 3 to 20; this depends on the order collectWheels
        // returns.
        wheels.get(0).setValue(wheels.get(0).getMaxValue());
        wheels.get(3).setValue(20);
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    private static void collectWheels(View view, List<android.widget.NumberPicker> wheels) {
        // Depth-first walk: each NumberPicker is added in view-tree order and not searched
        // further, and any other ViewGroup's children are visited in index order.
        if (view instanceof android.widget.NumberPicker) {
            wheels.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectWheels(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void hostChangesCancelsAndBooksALiveThatShowsOnTheBookedPage() throws Exception {
        login("13900000003");
        MainActivity main = main().get();
        click(hostTab(main).getView().findViewById(R.id.live_broadcast));
        WaitLiveAct book = Robolectric.buildActivity(WaitLiveAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the seeded booking is loaded into the form
        StubServerRule.waitUntil(() -> book.conversationEdt.getText().length() > 0);
        assertEquals(View.VISIBLE, book.bottom_layout.getVisibility());
        assertEquals("新段子首演", book.conversationEdt.getText().toString());
        // With a booking loaded, the change, cancel and start buttons in bottom_layout show and
        // start_live is hidden.
        assertEquals(View.GONE, book.start_live.getVisibility());
        book.titleEdt.setText("周五相声夜·加场");
        click(book.findViewById(R.id.resume_pr_live));
        // Resetting the booking keeps it but sends the new title, which the not-yet-live list then
        // shows.
        StubServerRule.waitUntil(() -> "重置预约直播成功".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonArray booked = ask("live/findLiveForNotLive", "start=1&limit=10").getAsJsonArray("data");
        assertEquals("周五相声夜·加场", booked.get(0).getAsJsonObject().get("title").getAsString());

        click(book.findViewById(R.id.delet_pr_live));
        // Cancelling empties the server's booked list and brings back the start_live button for a
        // new booking.
        StubServerRule.waitUntil(() -> book.start_live.getVisibility() == View.VISIBLE);
        assertEquals(0, ask("live/findLiveForNotLive", "start=1&limit=10").getAsJsonArray("data").size());

        // the loaded cover is kept; a new booking needs a time in the future
        book.livetime_tv.setText("");
        click(book.findViewById(R.id.start_live));
        assertEquals("请选择直播时间", ShadowToast.getTextOfLatestToast());
        // Picks next year at 20:30 so the new booking's time lies in the future.
        pickTime(book);
        click(book.findViewById(R.id.start_live));
        StubServerRule.waitUntil(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject room = ask("live/findLiveForNotLive", "start=1&limit=10").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("周五相声夜·加场", room.get("title").getAsString());
        // The server stored the picked time, which is later than now, and the cover path kept from
        // the earlier booking.
        assertTrue(room.get("beginTime").getAsLong() > System.currentTimeMillis());
        assertEquals("/image/room3.png", room.get("url").getAsString());

        // the booked live starts from the same screen
        click(book.findViewById(R.id.start_pr_live));
        StubServerRule.waitUntil(book::isFinishing);
        assertEquals(LiveActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ask("live/findLiveForDetail", "id=3").getAsJsonObject("data").get("liveStatus").getAsInt());
    }
}
