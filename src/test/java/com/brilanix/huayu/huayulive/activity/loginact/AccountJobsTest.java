/*
 * Exercises the account screens under Robolectric against the stub server: MainActivity's consent
 * and ad dialogs, password sign-in, registration, password reset, phone binding and the agreement
 * viewer. Static helpers build MainActivity, follow navigation by building whatever activity was
 * last started, type into fields, click past ButterKnife's debounce and locate views by their
 * text. Being logged in is judged by the ISLOGIN preference together with a stored UserBean. SMS
 * codes are read back from StubServer.lastCode instead of being guessed. After each test the
 * event-bus singletons are nulled.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.forgetpass.ForgetPassAct;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.register.RegisterActivity;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.mimefragment.MimeFragment;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.solvovia.ystartlibrary.rx.RxBus;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import butterknife.internal.DebouncingOnClickListener;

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
 * Account jobs from the start: consent and ad pop-ups on MainActivity, signing in from the mine tab,
 * registering, resetting the password, WeChat/QQ sign-in with phone binding, and the web viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** MainActivity as LaunchAct starts it (no extras). */
    public static ActivityController<MainActivity> main() {
        // setup runs create, start and resume, so the returned controller already holds a resumed
        // screen.
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
    }

    /**
     * Each test is a fresh app process, but the app's event buses are JVM-wide singletons: screens of
     * earlier tests (never destroyed) would still hear "MainUserInfo" and the like. Drop them.
     */
    @After
    public void freshProcess() throws Exception {
        // Both fields are static, so reflection sets them on null. EventBus.getDefault builds a
        // new instance when its field is null, which leaves the next test with no subscribers.
        for (Field f : new Field[]{RxBus.class.getDeclaredField("Bus"), EventBus.class.getDeclaredField("defaultInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    public static MimeFragment mine(MainActivity main) {
        // Returns the first attached MimeFragment; calling before the tab is attached ends in an
        // AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MimeFragment) {
                return (MimeFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Builds the screen the activity just started, with the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent consumes it from the shadow's queue, so a second call returns the next
        // started intent, or null when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks a view. ButterKnife's bound listeners ignore a click until the main looper has run the
     * runnable that re-enables them; a test's looper may be reset before that, so it is re-enabled here.
     */
    public static void click(View v) throws Exception {
        // enabled is a static field shared by every debouncing listener, so setting it once
        // re-enables them all before performClick.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void waitToast(String text) throws Exception {
        StubServerRule.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in through LoginActivity as the mine tab opens it; returns when the screen has closed. */
    public static LoginActivity signIn(Activity from, String phone, String pass) throws Exception {
        // With a null source a new LoginActivity is built without extras; otherwise the one just
        // started is built. The method returns right after the click, before the server answers,
        // so callers must wait for the result.
        LoginActivity login = from == null ? Robolectric.buildActivity(LoginActivity.class).setup().get()
                : next(from, LoginActivity.class);
        type(login, R.id.edit_login_mobile, phone);
        type(login, R.id.edit_login_psd, pass);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    public static boolean loggedIn() {
        // Both conditions must hold; the preference alone or a stored user alone does not count as
        // signed in.
        return GeneralPreferencesUtils.getSharedPreference(RuntimeEnvironment.getApplication(), Config.ISLOGIN, false)
                && DaoManager.getInstance().getUserBean() != null;
    }

    /** Clicks the nearest clickable view around the first shown text equal to text. */
    public static void clickText(View root, String text) throws Exception {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        // Walks up the parents to the nearest clickable view, such as a row layout that wraps the
        // matched label.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        // Depth-first search; TextView subclasses such as Buttons and EditTexts also match when
        // their text is equal.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consentDialogShowsUntilAcceptedAndItsLinksOpenTheAgreements() throws Exception {
        MainActivity main = main().get();
        // The consent dialog is the shown dialog that has a positive button.
        StubServerRule.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.positive) != null));
        Dialog consent = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.positive) != null).findFirst().get();
        // the ad pop-up shows the type-4 banner with its countdown
        StubServerRule.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.shijian) != null
                        && ((TextView) d.findViewById(R.id.shijian)).getText().toString().endsWith("s")));
        // back does not close it
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(consent.isShowing());

        click(consent.findViewById(R.id.yinsi_tv));
        WebAct web = next(main, WebAct.class);
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://agreements.example/admin/assets/agreement/yszc.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // A real HTTP request to the loaded agreement address must get status 200 with an HTML
        // content type.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));

        // Accepting closes the dialog and stores ISCHECK as true.
        click(consent.findViewById(R.id.positive));
        assertFalse(consent.isShowing());
        assertTrue(GeneralPreferencesUtils.getSharedPreference(main, Config.ISCHECK, false));
    }

    @Test
    public void leavingTheAppDestroysTheMainScreenAndItsTabs() throws Exception {
        ActivityController<MainActivity> controller = main();
        // Waits until the mine tab has built its view, so that destroying the screen also takes
        // down a live tab.
        StubServerRule.waitUntil(() -> mine(controller.get()).getView() != null);
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void declinedConsentAsksAgainOnTheNextStart() throws Exception {
        MainActivity main = main().get();
        // the consent dialog and the ad dialog come from two answers, in either order
        final View[] negative = new View[1];
        // Each poll scans all shown dialogs, because the consent and ad dialogs may appear in
        // either order.
        StubServerRule.waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.findViewById(R.id.negtive) != null) {
                    negative[0] = d.findViewById(R.id.negtive);
                }
            }
            return negative[0] != null;
        });
        negative[0].performClick();
        // Declining sends the user to the home screen and leaves ISCHECK false, so the dialog
        // shows again on the next start.
        assertEquals(Intent.CATEGORY_HOME, shadowOf(main).getNextStartedActivity().getCategories().iterator().next());
        assertFalse(GeneralPreferencesUtils.getSharedPreference(main, Config.ISCHECK, false));
    }

    @Test
    public void signInFromTheMineTabShowsTheUser() throws Exception {
        // the password and the token go over TLS alone: with no plain-HTTP way to the server, all still works
        System.clearProperty("http.proxyHost");
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        MimeFragment mine = mine(main);
        // Before signing in, the nickname label shows the sign-in prompt.
        assertEquals("点击登陆", ((TextView) mine.getView().findViewById(R.id.nickname_level)).getText().toString());
        click(mine.getView().findViewById(R.id.head_icon));
        LoginActivity login = signIn(main, "13900000001", "123456");
        StubServerRule.waitUntil(login::isFinishing);

        UserBean bean = DaoManager.getInstance().getUserBean();
        assertTrue(loggedIn());
        assertEquals("13900000001", bean.getLoginname());
        // Pause and resume make the mine tab refresh, after which it shows the signed-in user's
        // nickname and signature.
        controller.pause().resume();
        StubServerRule.waitUntil(() -> "林晓".equals(((TextView) mine.getView().findViewById(R.id.nickname_level)).getText().toString()));
        assertEquals("夜里讲故事的人", ((TextView) mine.getView().findViewById(R.id.sign)).getText().toString());
        // hosts get their fan and follow counts from user/findMainForOtherPeroson
        StubServerRule.waitUntil(() -> ((TextView) mine.getView().findViewById(R.id.fans_num)).getText().toString().startsWith("粉丝数："));
    }

    @Test
    public void signInErrorsShowTheServersMessage() throws Exception {
        // With a wrong password the server's message is shown as a toast and the login screen
        // stays open.
        LoginActivity login = signIn(null, "13900000001", "654321");
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        signIn(null, "13700000000", "123456");
        waitToast("该手机号未注册");
        // An empty account is rejected on the client, so the toast can be asserted right after the
        // click without waiting.
        signIn(null, "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
    }

    @Test
    public void registerWithSmsCodeSignsTheNewUserIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login_register));
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.edit_register_mobile, "13700000007");
        click(reg.findViewById(R.id.btn_register_get_code));
        // lastCode returns the most recent code sent to that phone, or null before any was sent.
        StubServerRule.waitUntil(() -> StubServer.lastCode("13700000007") != null);
        type(reg, R.id.edit_register_code, StubServer.lastCode("13700000007"));
        type(reg, R.id.edit_register_psd, "abc123");
        type(reg, R.id.edit_register_psd_again, "abc123");
        // the agreement box must be ticked
        click(reg.findViewById(R.id.btn_register));
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) reg.findViewById(R.id.radio_register_agreement)).setChecked(true);
        click(reg.findViewById(R.id.btn_register));
        // Registration closes both the register screen and the login screen that opened it.
        StubServerRule.waitUntil(() -> reg.isFinishing() && login.isFinishing());
        assertTrue(loggedIn());
        assertEquals("13700000007", DaoManager.getInstance().getUserBean().getPhone());
        // the new password signs in
        DaoManager.getInstance().logout(reg);
        LoginActivity again = signIn(null, "13700000007", "abc123");
        StubServerRule.waitUntil(again::isFinishing);
    }

    @Test
    public void registerRefusesAWrongCodeAndAKnownPhone() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.edit_register_mobile, "13700000008");
        // This code is typed without requesting one first, so the server must answer with its
        // wrong-code message.
        type(reg, R.id.edit_register_code, "000000");
        type(reg, R.id.edit_register_psd, "abc123");
        type(reg, R.id.edit_register_psd_again, "abc123");
        ((android.widget.CheckBox) reg.findViewById(R.id.radio_register_agreement)).setChecked(true);
        click(reg.findViewById(R.id.btn_register));
        waitToast("验证码错误");
        // This phone already has an account on the server; a valid code is fetched so that the
        // refusal must come from the existing phone and not from the code.
        type(reg, R.id.edit_register_mobile, "13800000000");
        click(reg.findViewById(R.id.btn_register_get_code));
        StubServerRule.waitUntil(() -> StubServer.lastCode("13800000000") != null);
        type(reg, R.id.edit_register_code, StubServer.lastCode("13800000000"));
        click(reg.findViewById(R.id.btn_register));
        waitToast("该手机号已注册");
        assertFalse(loggedIn());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login_forget));
        ForgetPassAct forget = next(login, ForgetPassAct.class);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.toolbar_title)).getText().toString());
        type(forget, R.id.edit_register_mobile, "13800000000");
        click(forget.findViewById(R.id.btn_get_code));
        StubServerRule.waitUntil(() -> StubServer.lastCode("13800000000") != null);
        type(forget, R.id.edit_code, StubServer.lastCode("13800000000"));
        type(forget, R.id.edt_pass, "newpass");
        type(forget, R.id.edt_pass_again, "newpass");
        click(forget.findViewById(R.id.btn_forget));
        StubServerRule.waitUntil(forget::isFinishing);

        // After the reset the old password 123456 is refused and only the new one signs in.
        signIn(null, "13800000000", "123456");
        waitToast("密码错误");
        LoginActivity again = signIn(null, "13800000000", "newpass");
        StubServerRule.waitUntil(again::isFinishing);
        assertTrue(loggedIn());
    }

    @Test
    public void resetCodeIsRefusedForAnUnknownPhone() throws Exception {
        ForgetPassAct forget = Robolectric.buildActivity(ForgetPassAct.class).setup().get();
        type(forget, R.id.edit_register_mobile, "13700000009");
        click(forget.findViewById(R.id.btn_get_code));
        waitToast("该手机号未注册");
        // No code is recorded for an unknown phone, so the refusal came before any code was sent.
        assertNull(StubServer.lastCode("13700000009"));
    }

    @Test
    public void wechatSignInEndsInTheUnavailableMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.iv_login_wechat));
        waitToast("失败");
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void phoneBindingAsThirdPartyLoginStartsItSignsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindAct.class);
        intent.putExtra("token", "wx-openid-1");
        intent.putExtra("type", 1);
        // the account ThirdPartyLogin's user/login leaves: new, phone not yet bound (login_status 1)
        UserBean wx = FmApi.Factory.createService().login("wechat", "wx-openid-1", "1", "微信用户", null).blockingFirst().getData();
        assertEquals(1, wx.getLogin_status());
        PhoneBindAct bind = Robolectric.buildActivity(PhoneBindAct.class, intent).setup().get();
        type(bind, R.id.et_phone, "13700000010");
        click(bind.findViewById(R.id.bt_get_code));
        StubServerRule.waitUntil(() -> StubServer.lastCode("13700000010") != null);
        // Picks a code that cannot equal the real one: 222222 if the real code is 111111,
        // otherwise 111111.
        type(bind, R.id.et_code, "111111".equals(StubServer.lastCode("13700000010")) ? "222222" : "111111");
        click(bind.findViewById(R.id.bt_change_phone));
        waitToast("验证码错误");
        type(bind, R.id.et_code, StubServer.lastCode("13700000010"));
        click(bind.findViewById(R.id.bt_change_phone));
        StubServerRule.waitUntil(bind::isFinishing);
        // A successful bind finishes the screen and starts MainActivity with the bound phone on
        // the stored user.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loggedIn());
        assertEquals("13700000010", DaoManager.getInstance().getUserBean().getPhone());
    }
}
