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
    static void login(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_login_psd)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        StubServerRule.waitUntil(login::isFinishing);
    }

    /** Clicks like a user: ButterKnife's listeners take one click per main-looper turn. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** MainActivity on its 开播 tab; returns the child of MyworkFragment that is shown. */
    private static Fragment hostTab(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.mainviewpaper)).setCurrentItem(3);
        MyworkFragment mywork = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyworkFragment) {
                mywork = (MyworkFragment) f;
            }
        }
        final MyworkFragment tab = mywork;
        StubServerRule.waitUntil(() -> shown(tab) != null);
        return shown(tab);
    }

    private static Fragment shown(MyworkFragment tab) {
        Fragment visible = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                visible = f;
            }
        }
        return visible;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Answers the picture picker that activity started with a small PNG. */
    private static void pickPicture(Activity activity, int color) throws Exception {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://media/external/images/media/" + color);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(png));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(png));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Asks the server directly (as another client would) and returns the data of its answer. */
    static JsonObject ask(String path, String form) throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://web.fmapp.example/hy/" + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form))
                .build()).execute();
        return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    @Test
    public void listenerAppliesToBeAHostAndTheTabShowsTheReview() throws Exception {
        login("13800000000");
        MainActivity main = main();
        Fragment tab = hostTab(main);
        assertTrue(tab instanceof ToBeHostFragment);
        // 推荐主播：the three certified hosts
        RecyclerView anchors = tab.getView().findViewById(R.id.rv_main_board);
        StubServerRule.waitUntil(() -> anchors.getAdapter() != null && anchors.getAdapter().getItemCount() == 3);
        click(tab.getView().findViewById(R.id.btn_tobehost));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToHostAct.class.getName(), next.getComponent().getClassName());

        ToHostAct apply = Robolectric.buildActivity(ToHostAct.class, next).setup().get();
        click(apply.findViewById(R.id.updata));
        assertEquals("请选择身份证类型", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.chosecertificateslayout));
        java.lang.reflect.Field popField = ToHostAct.class.getDeclaredField("pop");
        popField.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) popField.get(apply);
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        RecyclerView types = pop.findViewById(R.id.recyclerview);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        click(types.getChildAt(0));
        ((TextView) apply.findViewById(R.id.name_edt)).setText("王小明");
        ((TextView) apply.findViewById(R.id.certificate_no_edt)).setText("110101199001011234");
        click(apply.findViewById(R.id.chose_positive));
        pickPicture(apply, 0xFF3366CC);
        click(apply.findViewById(R.id.chose_back));
        pickPicture(apply, 0xFFCC6633);
        click(apply.findViewById(R.id.updata));
        try { StubServerRule.waitUntil(apply::isFinishing); } catch (AssertionError e) { throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast() + " " + ((TextView) apply.findViewById(R.id.certificatestitle)).getText()); }

        assertEquals(2, DaoManager.getInstance().getUserBean().getProveStatus());
        Fragment review = hostTab(main());
        assertTrue(review instanceof ToExamineIngFragment);
        assertEquals("审核中...", ((TextView) review.getView().findViewById(R.id.btn_tobehost)).getText().toString());
    }
}
