/*
 * Drives the app's wallet and payment screens under Robolectric against the stub server, one job
 * per test, and each test begins with a login through the real login screen. start builds a screen
 * from an intent, and next finds the screens that a screen opens by reading the starts Robolectric
 * recorded. PayTask replies with the static PayTask.answer; payPaid replaces it for one test and
 * the @After method puts it back. Money is credited only when StubServer.payNotice gets the order
 * number cut from the order string. Each balance check opens a fresh wallet screen.
 */
package com.brilanix.huayu.huayulive.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.buymember.BuyMemberAct;
import com.brilanix.huayu.huayulive.activity.editcover.EditCoverAct;
import com.brilanix.huayu.huayulive.activity.editpaymethod.EdtPayMethodAct;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.wallet.capital_detail.CapitalDetailAct;
import com.brilanix.huayu.huayulive.activity.wallet.hywallet.HyWalletAct;
import com.brilanix.huayu.huayulive.activity.wallet.paysetting.settingpay.SettingPayPassAct;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.StubServerRule;

/**
 * Wallet and payment jobs against the stub server: the wallet hub, recharge (Alipay stand-in and
 * WeChat's reply through WXPayEntryActivity), withdraw, transaction history, pay password,
 * membership and album pricing. Payments stay unpaid unless a test makes the Alipay stand-in
 * answer paid and then sends the provider's notice to the server. A tall screen lets the lists
 * show all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class WalletJobsTest {

    /**
     * The answer PayTask holds when the class loads. unpaidAgain puts it back after each test,
     * because a replaced static answer would otherwise make later tests pay too.
     */
    private static final Function<String, String> UNPAID = PayTask.answer;
    /**
     * Phone number of the listener account most tests log in with; login pairs it with the
     * password 123456.
     */
    private static final String LISTENER = "13800000000";

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Order strings the Alipay stand-in received while answering paid. */
    private final List<String> paidOrders = new ArrayList<>();

    /**
     * JUnit builds a new instance for each test, so paidOrders starts empty; only the static
     * answer needs restoring here.
     */
    @After
    public void unpaidAgain() throws Exception {
        PayTask.answer = UNPAID;
        // ButterKnife's click debouncing is shared by all screens: let it re-enable before the next test
        idle();
    }

    @Test
    public void mineRowOpensTheWalletWhichShowsTheBalanceAndOpensItsScreens() throws Exception {
        // Logging in stores the user, which the screens then read through DaoManager.
        login(LISTENER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click waits for the text to appear and presses its nearest clickable parent; the 我的 tab
        // has to be open before its 钱包 row can be found.
        click(main, "我的");
        click(main, "钱包");
        HyWalletAct wallet = start(next(main, HyWalletAct.class));
        // A new user has balance "0" and no pay password, so the wallet shows 未设置 once the balance
        // answer arrives.
        StubServerRule.waitUntil(() -> "0".equals(text(wallet, R.id.money_tv)));
        assertEquals("未设置", text(wallet, R.id.paypass_state));

        wallet.findViewById(R.id.recharge_bt).performClick();
        // next only reads the recorded start; the recharge screen is never built, so the wallet
        // stays in place for the next clicks.
        next(wallet, RechargeAct.class);
        idle();
        wallet.findViewById(R.id.detail_layout).performClick();
        next(wallet, CapitalDetailAct.class);
        idle();
        // 没有支付密码不能提现，先去设置
        wallet.findViewById(R.id.withdraw_layout).performClick();
        // The toast is asserted without waiting, so the wallet makes this check from the state it
        // already holds.
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        next(wallet, SettingPayPassAct.class);
    }

    @Test
    public void alipayRechargeStaysUnpaidAndCreditsOnlyOnTheProvidersNotice() throws Exception {
        login(LISTENER);
        // Opened directly by intent, because only the payment flow is under test here.
        RechargeAct recharge = start(new Intent(app(), RechargeAct.class));
        // The ¥10 choice; the order string PayTask receives later carries total_amount=10.0.
        click(recharge, "¥10");
        recharge.findViewById(R.id.go_pay_button).performClick();
        // PayTask still gives the unpaid answer, so the screen shows 支付失败 and stays open for
        // another try.
        StubServerRule.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        // From here on, PayTask answers paid and records each order string it receives in
        // paidOrders.
        payPaid();
        recharge.findViewById(R.id.go_pay_button).performClick();
        StubServerRule.waitUntil(recharge::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // paidOrders.get(0) is the first paid order of this test; the earlier failed attempt went
        // through the unpaid answer and was not recorded.
        assertTrue(paidOrders.get(0).contains("total_amount=10.0&"));
        // 支付宝说已付，但服务器还没收到到账通知：余额不变
        assertEquals("0", walletBalance());
        assertTrue(StubServer.payNotice(orderNo(paidOrders.get(0))));
        assertFalse("a notice credits once", StubServer.payNotice(orderNo(paidOrders.get(0))));
        // One notice for the ¥10 recharge shows as "100" in the wallet; the repeated notice
        // returned false and added nothing.
        assertEquals("100", walletBalance());
    }

    @Test
    public void wechatPayWithoutTheAppStaysUnpaidAndItsReplyReachesRecharge() throws Exception {
        login(LISTENER);
        RechargeAct recharge = start(new Intent(app(), RechargeAct.class));
        RadioGroup radio = recharge.findViewById(R.id.radio);
        ((RadioButton) radio.getChildAt(2)).setChecked(true);
        recharge.findViewById(R.id.go_pay_button).performClick();
        // With no WeChat app installed, the screen only shows a toast starting with 未安装微信, so the
        // test sends WeChat's replies itself.
        StubServerRule.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未安装微信"));

        // Each reply starts WXPayEntryActivity, which shows the toast; the cancel and failure
        // replies leave the recharge screen open.
        wechatReplies(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("您已取消支付！", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        wechatReplies(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        wechatReplies(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Only the ERR_OK reply finishes the recharge screen.
        assertTrue(recharge.isFinishing());
        // A success reply alone credits nothing; the balance changes only on the server's pay
        // notice.
        assertEquals("0", walletBalance());
    }

    @Test
    public void payPasswordIsSetOnceAndTheStoredUserFollows() throws Exception {
        login(LISTENER);
        SettingPayPassAct setting = start(new Intent(app(), SettingPayPassAct.class));
        type(setting, R.id.edt_pass, "654321");
        type(setting, R.id.edt_repass, "654320");
        setting.findViewById(R.id.bun_sure).performClick();
        // The mismatch is caught on the screen, because the toast is asserted with no wait.
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.edt_pass, "6543");
        type(setting, R.id.edt_repass, "6543");
        // idle lets ButterKnife's click debounce re-enable; without it the next click would be
        // dropped.
        idle();
        setting.findViewById(R.id.bun_sure).performClick();
        // A four-digit pair matches but is refused with this toast, which does come after a wait.
        StubServerRule.waitUntil(() -> "支付密码至少 6 位".equals(ShadowToast.getTextOfLatestToast()));

        type(setting, R.id.edt_pass, "654321");
        type(setting, R.id.edt_repass, "654321");
        setting.findViewById(R.id.bun_sure).performClick();
        // A matching six-digit pair is accepted, and the screen finishes once the server answers.
        StubServerRule.waitUntil(setting::isFinishing);
        // The stored user now has pay-password status 1, and a new wallet screen reads it as 已设置.
        assertEquals(1, DaoManager.getInstance().getUserBean().getPasswordStatus());
        HyWalletAct wallet = start(new Intent(app(), HyWalletAct.class));
        assertEquals("已设置", text(wallet, R.id.paypass_state));

        SettingPayPassAct again = start(new Intent(app(), SettingPayPassAct.class));
        type(again, R.id.edt_pass, "111111");
        type(again, R.id.edt_repass, "111111");
        again.findViewById(R.id.bun_sure).performClick();
        // The server refuses a second password for the same user, and the screen stays open.
        StubServerRule.waitUntil(() -> "已设置过支付密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void withdrawChecksThePayPasswordAndTheBalanceAndNamesTheBank() throws Exception {
        long me = login(LISTENER);
        // Sets the pay password and credits money directly through FmApi, skipping the screens
        // other tests cover.
        FmApi.Factory.createService().addPasswordForPay("654321", me).blockingFirst();
        // addUserMoney returns an order string, and its notice credits it. The wallet then holds
        // 100, which the withdraw tabs show as 10.0.
        StubServer.payNotice(orderNo(FmApi.Factory.createService().addUserMoney(me, 100, 0).blockingFirst().getData()));

        WithDrawAct withdraw = withdrawScreen();
        // Page 0 of the pager is the Alipay form. Both pages use the same ids, so type looks them
        // up inside the page view.
        View ali = ((ViewPager) withdraw.findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("10.0", ((TextView) ali.findViewById(R.id.tv_moneny)).getText().toString());
        type(ali, R.id.withdraw_moneny, "5");
        type(ali, R.id.ali_number, "listener@alipay.example");
        type(ali, R.id.name, "听众");
        type(ali, R.id.edt_pass, "000000");
        ali.findViewById(R.id.withdraw).performClick();
        // The server refuses a wrong pay password before any money moves.
        StubServerRule.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(ali, R.id.edt_pass, "654321");
        ali.findViewById(R.id.withdraw).performClick();
        StubServerRule.waitUntil(withdraw::isFinishing);
        // Withdrawing 5 of 10.0 leaves 5.0, which the wallet shows as 100 - 5 × 10 = 50.
        assertEquals("50", walletBalance());

        WithDrawAct again = withdrawScreen();
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        View bank = ((ViewPager) again.findViewById(R.id.viewPager)).getChildAt(1);
        // The new screen shows what is left after the first withdrawal.
        assertEquals("5.0", ((TextView) bank.findViewById(R.id.tv_moneny)).getText().toString());
        type(bank, R.id.edtmenony, "6");
        type(bank, R.id.card_edt, "6222020000000000001");
        type(bank, R.id.name, "听众");
        type(bank, R.id.edt_pass, "654321");
        bank.findViewById(R.id.withdraw).performClick();
        // The screen refuses this card number itself, because the toast is asserted with no wait.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.card_edt, "6222020000000000000");
        // Typing a card number the screen accepts fills in the bank name at once.
        assertEquals("工商银行", ((TextView) bank.findViewById(R.id.card_name)).getText().toString());
        idle();
        bank.findViewById(R.id.withdraw).performClick();
        // 6 is more than the 5.0 left, so the answer is 余额不足.
        StubServerRule.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(bank, R.id.edtmenony, "2");
        bank.findViewById(R.id.withdraw).performClick();
        StubServerRule.waitUntil(again::isFinishing);
        // Withdrawing 2 of 5.0 leaves 3.0, which the wallet shows as 50 - 2 × 10 = 30.
        assertEquals("30", walletBalance());
    }

    @Test
    public void historyListsRechargesWithdrawalsAndPurchasesWithTheirTypes() throws Exception {
        long me = login(LISTENER);
        FmApi api = FmApi.Factory.createService();
        // One recharge of 100, then eight of 10, make nine recharges; the 100 one is the oldest.
        StubServer.payNotice(orderNo(api.addUserMoney(me, 100, 0).blockingFirst().getData()));
        for (int i = 0; i < 8; i++) {
            StubServer.payNotice(orderNo(api.addUserMoney(me, 10, 0).blockingFirst().getData()));
        }
        api.addPasswordForPay("654321", me).blockingFirst();
        // One withdrawal and one purchase bring the history to 11 records.
        api.addWithdraw("听众", me, 0, 2, "654321", "listener@alipay.example").blockingFirst();
        api.addMyBuy(me, 2, 5).blockingFirst();

        CapitalDetailAct detail = start(new Intent(app(), CapitalDetailAct.class));
        // Waits for the list's first page to load before reading its texts.
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(detail, false).contains("发出打赏"));
        List<String> texts = StubServerRule.visibleTexts(detail, false);
        assertTrue(texts.toString(), texts.contains("-10.0"));
        // Amounts are shown with a sign: withdrawing 2 shows -20.0 and a recharge of 10 shows
        // +10.0.
        assertTrue(texts.toString(), texts.contains("提现") && texts.contains("-20.0"));
        assertTrue(texts.toString(), texts.contains("充值") && texts.contains("+10.0"));
        // 11 条，每页 10 条：滑到底取第 2 页，最早的充值在最后
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // Scrolling to the last row makes the list load page 2, and the check repeats until the
        // oldest recharge, +100.0, is shown.
        StubServerRule.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return StubServerRule.visibleTexts(detail, true).contains("+100.0");
        });
    }

    @Test
    public void emptyHistoryShowsItsNotice() throws Exception {
        login(LISTENER);
        CapitalDetailAct detail = start(new Intent(app(), CapitalDetailAct.class));
        // A user with no records gets the list's empty notice.
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(detail, false).contains("暂无交易记录"));
    }

    @Test
    public void membershipStaysUnboughtUntilPaidAndAMemberCannotBuyAgain() throws Exception {
        login(LISTENER);
        BuyMemberAct buy = start(new Intent(app(), BuyMemberAct.class));
        // A new user has no membership running, so the screen reads 您的会员已到期.
        assertEquals("您的会员已到期", text(buy, R.id.hinttv));
        buy.findViewById(R.id.go_pay_button).performClick();
        // PayTask still gives the unpaid answer, so the screen stays open.
        StubServerRule.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());

        payPaid();
        // idle lets the click debounce re-enable before the second press.
        idle();
        buy.findViewById(R.id.go_pay_button).performClick();
        StubServerRule.waitUntil(buy::isFinishing);
        // Only this notice credits the membership.
        assertTrue(StubServer.payNotice(orderNo(paidOrders.get(0))));
        // 本地的用户还没刷新，服务器照样拒绝再买
        BuyMemberAct stale = start(new Intent(app(), BuyMemberAct.class));
        stale.findViewById(R.id.go_pay_button).performClick();
        // The server refuses, and no second order reaches PayTask, since paidOrders still has one
        // entry.
        StubServerRule.waitUntil(() -> "你已经是会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, paidOrders.size());

        // A second login fetches the user again, so the stored end time now lies in the future.
        login(LISTENER);
        assertTrue(DaoManager.getInstance().getUserBean().getEndTime() > System.currentTimeMillis());
        BuyMemberAct member = start(new Intent(app(), BuyMemberAct.class));
        assertEquals("您已是会员", text(member, R.id.hinttv));
        // Clears earlier toasts, so the next assertion sees only the toast from this click.
        ShadowToast.reset();
        member.findViewById(R.id.go_pay_button).performClick();
        // Checked right after the click with no wait, and no order reaches PayTask.
        assertEquals("你已经是会员", ShadowToast.getTextOfLatestToast());
        assertEquals(1, paidOrders.size());
    }

    @Test
    public void albumPricingReturnsTheChosenModeToTheCoverEditor() throws Exception {
        login("13900000002");
        EditCoverAct cover = start(new Intent(app(), EditCoverAct.class));
        // The 分集收费 mode, with 2 free items and 1.5 per item after that.
        EdtPayMethodAct pay = pricing(cover, "分集收费", "2", "1.5");
        CheckBox agree = pay.findViewById(R.id.chock_box);
        // With the agreement box unchecked, confirm refuses with a toast and keeps the screen
        // open.
        agree.setChecked(false);
        confirm(pay);
        assertEquals("请同意平台用户分享协议", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        agree.setChecked(true);
        confirm(pay);
        // The chosen mode comes back to the cover editor as text: 2 free, then 1.5 each, gives
        // 前2免费以后每集收费1.5(元).
        assertEquals("前2免费以后每集收费1.5(元)", text(cover, R.id.pay_way_tv));

        confirm(pricing(cover, "全部收费", null, "2"));
        // A price typed as 2 is shown with one decimal place.
        assertEquals("每集收费2.0(元)", text(cover, R.id.pay_way_tv));
        // Free needs no inputs, so both are null.
        confirm(pricing(cover, "全部免费", null, null));
        assertEquals("全部免费", text(cover, R.id.pay_way_tv));
    }

    /** Opens the pricing screen from the cover editor, picks a mode and fills its inputs. */
    private static EdtPayMethodAct pricing(EditCoverAct cover, String mode, String freeCount, String price) throws Exception {
        cover.findViewById(R.id.pay_way_layout).performClick();
        // next reads the start the cover editor recorded, and start builds the pricing screen from
        // it.
        EdtPayMethodAct pay = start(next(cover, EdtPayMethodAct.class));
        click(pay, mode);
        // Null inputs are left untouched, for modes that do not show those fields.
        if (freeCount != null) {
            type(pay, R.id.each_edt, freeCount);
        }
        if (price != null) {
            type(pay, R.id.moneny_edt, price);
        }
        return pay;
    }

    /** The 确定 menu item. */
    private static void confirm(EdtPayMethodAct pay) throws Exception {
        // Calls the screen's handler directly with the first item of the menu Robolectric recorded
        // for it.
        pay.onOptionsItemSelected(shadowOf(pay).getOptionsMenu().getItem(0));
        idle();
    }

    // ---- helpers ----

    /** Logs in through the app's login screen; returns the user's id. */
    private static long login(String phone) throws Exception {
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        type(login, R.id.edit_login_mobile, phone);
        type(login, R.id.edit_login_psd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Waiting for the login screen to finish makes sure DaoManager holds the newly fetched
        // user.
        StubServerRule.waitUntil(login::isFinishing);
        return DaoManager.getInstance().getUserBean().getId();
    }

    /** Makes the Alipay stand-in answer paid, as if the user paid in Alipay; notes the order. */
    private void payPaid() {
        // Every later PayTask call in this test records its order and gets this reply, which the
        // screens treat as paid.
        PayTask.answer = order -> {
            paidOrders.add(order);
            return "resultStatus={9000};memo={};result={}";
        };
    }

    private static String orderNo(String order) {
        // Takes the text between the out_trade_no= prefix and the first '&':
        // "out_trade_no=AB12&total_amount=10.0" gives "AB12". The order string must begin with
        // that key.
        return order.substring("out_trade_no=".length(), order.indexOf('&'));
    }

    /** WeChat answers the pay request: its reply opens the app's WXPayEntryActivity. */
    private static void wechatReplies(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The reply carries only the error code this test chooses.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addresses the message to this app's WXPayEntryActivity.
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // The start goes through the application, so next reads the application's recorded starts.
        WXPayEntryActivity entry = start(next(null, WXPayEntryActivity.class));
        idle();
        // The entry screen finishes after handling every reply.
        assertTrue(entry.isFinishing());
    }

    /**
     * Opens the withdraw screen and waits for the balance on its tabs. Under Robolectric the first
     * balance answer can come before the pager's first layout has made the tabs, so the test comes
     * back to the screen once, which fetches it again.
     */
    private static WithDrawAct withdrawScreen() throws Exception {
        ActivityController<WithDrawAct> controller = Robolectric.buildActivity(WithDrawAct.class, new Intent(app(), WithDrawAct.class)).setup();
        idle();
        // Pausing and resuming makes the screen fetch the balance again, now that the pager has
        // built its tabs.
        controller.pause().resume();
        TextView balance = controller.get().findViewById(R.id.tv_moneny);
        // findViewById returns the first tv_moneny in the tree; any text there means the balance
        // has reached a tab.
        StubServerRule.waitUntil(() -> balance.getText().length() > 0);
        return controller.get();
    }

    private static String walletBalance() throws Exception {
        // A fresh wallet screen on each call, so the value is the server's current balance.
        HyWalletAct wallet = start(new Intent(app(), HyWalletAct.class));
        // Waits for any text at all, because the balance may be "0".
        StubServerRule.waitUntil(() -> text(wallet, R.id.money_tv).length() > 0);
        return text(wallet, R.id.money_tv);
    }

    private static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work queued during start-up run before the screen is returned.
        idle();
        return activity;
    }

    /** The next activity started (by the given one, or by anyone) of the given class. */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent;
        do {
            // Each call takes the next recorded start, so starts of other classes passed over here
            // are used up and lost to later calls.
            intent = from != null ? shadowOf(from).getNextStartedActivity() : shadowOf(app()).getNextStartedActivity();
            // Fails the test when the recorded starts run out before one of the wanted class
            // appears.
            assertNotNull("no start of " + type.getSimpleName(), intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static void idle() throws Exception {
        // A waitUntil whose condition is already true. Callers use it after clicks and starts so
        // pending work gets a turn, which the @After comment relies on.
        StubServerRule.waitUntil(() -> true);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        // Searches from the decor view, so the lookup covers the whole window.
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the shown view with this text, or the nearest clickable parent holding it. */
    private static void click(Activity activity, String text) throws Exception {
        // Waits until the text is shown, since many texts arrive with server answers.
        StubServerRule.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matching text to the first ancestor with a click listener, because a
        // label's listener often sits on a parent row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Views that are not shown are skipped along with everything under them, so hidden copies
        // of a text never match.
        if (!view.isShown()) {
            return null;
        }
        // Only an exact match of the full text counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order, so the first match in the tree is the one
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
