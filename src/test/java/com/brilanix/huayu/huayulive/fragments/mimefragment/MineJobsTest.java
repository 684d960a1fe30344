/*
 * Drives the mine tab of MainActivity through Robolectric against the StubServerRule server, one
 * user journey per test, asserting on views, toasts, started activities and the user row
 * DaoManager holds. Most tests start from signedInMain, which signs the listener in from the tab's
 * head icon and then pauses and resumes MainActivity so the tab redraws for the session. Row
 * clicks go through clickRow, which finds a row by its title in mineHomeData rather than by index,
 * while the unread-dot checks read row 4 directly. Server-side effects arrive asynchronously, so
 * outcomes are polled with waitUntil. The IM kick-out is triggered by a second NIMClient login as
 * account "4". After each test, state is reset through AccountJobsTest's freshProcess.
 */
package com.brilanix.huayu.huayulive.fragments.mimefragment;

import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.click;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.loggedIn;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.main;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.mine;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.next;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.signIn;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.type;
import static com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.launch.LaunchAct;
import com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.setphone.PhoneChangeAct;
import com.brilanix.huayu.huayulive.activity.setting.SettingAct;
import com.brilanix.huayu.huayulive.activity.userinfo.UserInfoAct;
import com.brilanix.huayu.huayulive.activity.wallet.hywallet.HyWalletAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.StubServerRule;

/**
 * Session jobs from the mine tab: its rows and header, settings and sign-out, profile editing,
 * changing the phone, session upkeep with the unread dot and IM kick-out, and silent re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * A fresh rule per test gives each test its own server state, so the sign-ins, bookings and
     * password changes of one test do not leak into the next.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @After
    public void freshProcess() throws Exception {
        // Delegates to the login tests' reset, so both test classes share one way of clearing the
        // session between tests.
        new AccountJobsTest().freshProcess();
    }

    /** MainActivity with the listener (13800000000) signed in from the mine tab. */
    private static ActivityController<MainActivity> signedInMain() throws Exception {
        // The tab starts signed out, so clicking the head icon opens the login screen that signIn
        // fills in.
        ActivityController<MainActivity> controller = main();
        click(mine(controller.get()).getView().findViewById(R.id.head_icon));
        LoginActivity login = signIn(controller.get(), "13800000000", "123456");
        StubServerRule.waitUntil(login::isFinishing);
        // Pausing and resuming MainActivity is what makes the tab pick up the new session; without
        // it the header would still show the signed-out state.
        controller.pause().resume();
        return controller;
    }

    /** Scrolls the mine tab's menu to the row with the title and clicks it. */
    private static void clickRow(MainActivity main, String title) throws Exception {
        MimeFragment mine = mine(main);
        // The search has no stop of its own, so the title must be present in mineHomeData; rows
        // are found by title so that reordering the menu does not break the tests.
        int pos = 0;
        while (!title.equals(mine.mineHomeData.get(pos).title)) {
            pos++;
        }
        RecyclerView list = mine.getView().findViewById(R.id.recyclerview);
        list.scrollToPosition(pos);
        // Idling the main looper lets the scroll lay the row out; until then
        // findViewHolderForAdapterPosition can return null for an off-screen position.
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(pos).itemView);
    }

    /**
     * Reads the header's nickname text, which shows the user's nickname when signed in and "点击登陆"
     * when signed out.
     */
    private static String nick(MainActivity main) {
        return ((TextView) mine(main).getView().findViewById(R.id.nickname_level)).getText().toString();
    }

    @Test
    public void mineRowsAskToLogInExceptSettings() throws Exception {
        // Nobody is signed in here: the wallet row must divert to LoginActivity, while settings
        // still opens.
        MainActivity main = main().get();
        clickRow(main, "钱包");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickRow(main, "设置");
        SettingAct setting = next(main, SettingAct.class);
        // Signed out, settings hides the logout button.
        assertEquals(View.GONE, setting.findViewById(R.id.logout_bt).getVisibility());
    }

    @Test
    public void signOutInSettingsLeavesTheAppLoggedOut() throws Exception {
        ActivityController<MainActivity> controller = signedInMain();
        MainActivity main = controller.get();
        // Waiting for both the nickname and the private-chat flag ensures sign-out is checked
        // against a fully loaded session, including the unread state it must clear.
        StubServerRule.waitUntil(() -> "听友小王".equals(nick(main)));
        StubServerRule.waitUntil(() -> FmAppcation.getInstance().isHasPrivateChat());
        // Opening the wallet while signed in shows that the row works before sign-out turns it
        // back into a login prompt.
        clickRow(main, "钱包");
        next(main, HyWalletAct.class);
        clickRow(main, "设置");
        SettingAct setting = next(main, SettingAct.class);
        click(setting.findViewById(R.id.logout_bt));
        assertTrue(setting.isFinishing());
        assertFalse(loggedIn());
        StubServerRule.waitUntil(() -> "点击登陆".equals(nick(main)));
        // no unread dot is left on 我的私信
        controller.pause().resume();
        // Index 4 is the 我的私信 row, and the resume above redraws the tab from the signed-out state.
        assertFalse(mine(main).mineHomeData.get(4).isprivateChat);
        clickRow(main, "钱包");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the IM session ended too: signing the account in elsewhere kicks nobody out here
        new NIMClient().service(AuthService.class).login(new LoginInfo("4", "other-device"));
        StubServerRule.waitUntil(() -> true);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || latest.findViewById(R.id.tv_ok) == null);
    }

    @Test
    public void editedProfileShowsOnTheMineTab() throws Exception {
        ActivityController<MainActivity> controller = signedInMain();
        MainActivity main = controller.get();
        // The avatar URL is recorded first so the final check can prove the upload replaced it.
        String oldUrl = DaoManager.getInstance().getUserBean().getUrl();
        click(mine(main).getView().findViewById(R.id.iv_set));
        UserInfoAct info = next(main, UserInfoAct.class);
        type(info, R.id.edt_name, "小王改名");
        type(info, R.id.sing_edt, "新的签名");
        click(info.findViewById(R.id.usersexlayout));
        Dialog sex = ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) sex.findViewById(R.id.group)).getChildAt(0)).setChecked(true);
        click(sex.findViewById(R.id.sure_tv));
        assertEquals("男", ((TextView) info.findViewById(R.id.sex_tv)).getText().toString());

        // avatar: the picture picker answers with a picked image, which is compressed and uploaded
        click(info.findViewById(R.id.userheadlayout));
        // The picker is started for a result, so the test answers that very intent with a 40×40
        // PNG written to the cache directory.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File png = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitToast("头像修改成功");

        click(info.findViewById(R.id.tv_sure));
        StubServerRule.waitUntil(info::isFinishing);
        // The mine tab shows the new nickname only after the save finishes and UserInfoAct closes.
        StubServerRule.waitUntil(() -> "小王改名".equals(nick(main)));
        UserBean saved = DaoManager.getInstance().getUserBean();
        assertEquals("新的签名", ((TextView) mine(main).getView().findViewById(R.id.sign)).getText().toString());
        assertEquals(1, saved.getSex());
        assertNotEquals(oldUrl, saved.getUrl());
        // The login name stays the signed-in phone: editing the profile does not touch the
        // account's identity.
        assertEquals("13800000000", saved.getLoginname());
    }

    @Test
    public void changeTheBoundPhoneOverHttps() throws Exception {
        ActivityController<MainActivity> controller = signedInMain();
        MainActivity main = controller.get();
        clickRow(main, "更改手机");
        PhoneChangeAct change = next(main, PhoneChangeAct.class);
        // The old number differs from the signed-in 13800000000, so the check fails in the app
        // itself; the toast is read at once, without polling.
        type(change, R.id.et_old_phone, "13800000001");
        type(change, R.id.et_new_phone, "13700000020");
        type(change, R.id.et_code, "123456");
        click(change.findViewById(R.id.bt_change_phone));
        assertEquals("旧手机号码输入错误", ShadowToast.getTextOfLatestToast());

        click(change.findViewById(R.id.bt_get_code));
        waitToast("获取验证码成功");
        // After a code is sent, the get-code button stays disabled.
        assertFalse(change.findViewById(R.id.bt_get_code).isEnabled());
        type(change, R.id.et_old_phone, "13800000000");
        // With the right old number but a code the server never sent, the change is refused and
        // the screen stays open.
        type(change, R.id.et_code, "000000");
        click(change.findViewById(R.id.bt_change_phone));
        waitToast("验证码错误");
        assertFalse(change.isFinishing());

        // lastCode returns the code the server issued for the new number, so this attempt
        // succeeds.
        type(change, R.id.et_code, StubServer.lastCode("13700000020"));
        click(change.findViewById(R.id.bt_change_phone));
        StubServerRule.waitUntil(change::isFinishing);
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        // The stored phone updates only after MainActivity resumes and reloads the user, hence the
        // pause/resume and the polling.
        StubServerRule.waitUntil(() -> "13700000020".equals(DaoManager.getInstance().getUserBean().getPhone()));
    }

    @Test
    public void unreadLetterDotAndKickOutSignOut() throws Exception {
        ActivityController<MainActivity> controller = signedInMain();
        MainActivity main = controller.get();
        // the listener has an unread letter from host 1
        StubServerRule.waitUntil(() -> FmAppcation.getInstance().isHasPrivateChat());
        // Both the row view and the flag on row 4 must be present, so the dot is known to be drawn
        // before the kick-out.
        StubServerRule.waitUntil(() -> {
            View row = mine(main).getView().findViewById(R.id.privatchat);
            return row != null && mine(main).mineHomeData.get(4).isprivateChat;
        });
        // the same account signs in on another device: this one is kicked out
        new NIMClient().service(AuthService.class).login(new LoginInfo("4", "other-device"));
        StubServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(loggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        // Accepting the kick-out also clears the unread dot, as the redraw after resume shows.
        assertFalse(mine(main).mineHomeData.get(4).isprivateChat);
    }

    @Test
    public void keptSessionIsRenewedAtLaunchAndDroppedWhenThePasswordChanged() throws Exception {
        // Passing null signs in without a MainActivity behind it, as a kept session looks before
        // the next launch.
        LoginActivity login = signIn(null, "13800000000", "123456");
        StubServerRule.waitUntil(login::isFinishing);
        String token = DaoManager.getInstance().getUserBean().getToken();
        Robolectric.buildActivity(LaunchAct.class).setup();
        // A launch renews the kept session, which shows as a new token in the stored user.
        StubServerRule.waitUntil(() -> !token.equals(DaoManager.getInstance().getUserBean().getToken()));
        assertTrue(loggedIn());

        // the password is changed on another device: the next launch signs out
        FmApi.Factory.createService().uppassword("changed", "4").blockingFirst();
        Robolectric.buildActivity(LaunchAct.class).setup();
        StubServerRule.waitUntil(() -> !loggedIn());
    }
}
