package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 钱包：余额（华语币）、充值与会员订单、明细、支付密码、提现、购买作品。订单只在支付平台的到账通知
 * （StubServer.payNotice）后才入账；余额不足的购买被拒绝（code 1）。
 * 明细 type（app 的 CapitalDetailAdapter 的叫法）：0 充值，1 提现，2 发出打赏（送礼、购买作品），3 接受礼物，
 * 4 返还，5 开通会员；money 为正数，收支由 type 定。
 */
final class WalletApi extends Api {

    static void register(Map<String, Route> routes) {
        routes.put("user/findMoney", r -> {
            JsonObject m = new JsonObject();
            m.addProperty("money", db().money.get(mine(r, "id")));
            return m;
        });
        routes.put("user/addUserMoney", r -> order(r, "recharge", mine(r, "id")));
        routes.put("user/member/tobeMember", r -> {
            long me = mine(r, "userId");
            if (Store.l(user(me), "endTime") > System.currentTimeMillis()) {
                throw fail("你已经是会员");
            }
            return order(r, "member", me);
        });
        routes.put("deal/findByUserId", r -> page(r, newestFirst(db().where("deals", "userId", mine(r, "id")))));
        routes.put("user/addPasswordForPay", r -> {
            long me = mine(r, "userId");
            if (db().payPasswords.containsKey(me)) {
                throw fail("已设置过支付密码");
            }
            setPayPassword(me, r.s("password"));
            return ok(r, "设置成功");
        });
        routes.put("withdraw/modifyPayPassword", r -> {
            JsonObject u = db().first("users", "phone", r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            String code = r.s("code");
            if (code == null || !code.equals(db().codes.remove(r.s("phone")))) {
                throw fail("验证码错误");
            }
            setPayPassword(Store.l(u, "id"), r.s("password"));
            return ok(r, "修改成功");
        });
        routes.put("withdraw/addWithdraw", r -> {
            long me = mine(r, "userId");
            String pass = db().payPasswords.get(me);
            if (pass == null) {
                throw fail("请先设置支付密码");
            }
            if (!pass.equals(r.s("password"))) {
                throw fail("支付密码错误");
            }
            long coins = Math.round(r.d("money") * 10);
            if (coins <= 0) {
                throw fail("提现金额不正确");
            }
            // withdrawType 0 支付宝，1 银行卡（bank 卡号，Strank 银行名称）
            pay(me, coins, 1, "提现到" + (r.i("withdrawType") == 0 ? "支付宝 " + r.s("alipayAccount") : r.s("Strank") + " " + r.s("bank")));
            return ok(r, "提现申请已提交");
        });
        routes.put("album/addMyBuy", r -> {
            long me = mine(r, "id");
            long albumId = r.l("albumId");
            long recordId = r.l("recordId");
            if (bought(me, albumId, recordId)) {
                throw fail("已经购买过了");
            }
            long price;
            String what;
            if (recordId != 0) {
                JsonObject rec = HomeApi.recording(recordId);
                price = Store.l(rec, "money");
                what = Store.s(rec, "title");
                albumId = Store.l(rec, "albumId");
            } else {
                JsonObject a = HomeApi.album(albumId);
                price = Math.round(a.get("bumMoney").getAsDouble() * 10);
                what = Store.s(a, "albumName");
            }
            pay(me, price, 2, "购买 " + what);
            JsonObject b = new JsonObject();
            b.addProperty("userId", me);
            b.addProperty("albumId", albumId);
            b.addProperty("recordId", recordId);
            db().add("buys", b);
            return ok(r, "购买成功");
        });
        routes.put("album/findMyBuy", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<Long> seen = new ArrayList<>();
            for (JsonObject b : newestFirst(db().where("buys", "userId", mine(r, "id")))) {
                long albumId = Store.l(b, "albumId");
                JsonObject a = db().byId("albums", albumId);
                if (a != null && !seen.contains(albumId)) {
                    seen.add(albumId);
                    out.add(HomeApi.albumView(a, mine(r, "id")));
                }
            }
            return page(r, out);
        });
    }

    /** 本人：请求里的用户 id 须是登录的那个 */
    static long mine(Req r, String key) {
        long me = me(r);
        if (r.has(key) && r.l(key) != me) {
            throw fail("不能操作他人的账户");
        }
        return me;
    }

    /** 下单，返回给支付 SDK 的订单串：payType 0 支付宝（key=value&...），1 微信（JSON） */
    private static com.google.gson.JsonElement order(Req r, String kind, long me) {
        double money = r.d("money");
        if (money <= 0) {
            throw fail("金额不正确");
        }
        JsonObject o = new JsonObject();
        String no = "HY" + System.currentTimeMillis() + (db().t("orders").size() + 1);
        o.addProperty("orderNo", no);
        o.addProperty("kind", kind);
        o.addProperty("userId", me);
        o.addProperty("money", money);
        o.addProperty("payType", r.i("payType"));
        o.addProperty("status", 0);
        db().add("orders", o);
        if (r.i("payType") == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "1900000000");
            wx.addProperty("prepayid", no);
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            // The sign here is a fixed text. WeChat Pay's app payment instead expects a signature
            // that the merchant's server computes over these fields with its key.
            wx.addProperty("sign", "STUB");
            return str(wx.toString());
        }
        // sign=STUB is likewise a fixed text. Alipay's app order string instead carries a
        // signature that the merchant's server generates over its parameters.
        return str("out_trade_no=" + no + "&total_amount=" + ("recharge".equals(kind) ? money / 10 : money) + "&subject=" + kind + "&sign=STUB");
    }

    /** 到账通知：充值入账或会员延长一年 */
    static boolean paid(String orderNo) {
        JsonObject o = db().first("orders", "orderNo", orderNo);
        if (o == null || Store.l(o, "status") != 0) {
            return false;
        }
        o.addProperty("status", 1);
        long me = Store.l(o, "userId");
        long amount = (long) o.get("money").getAsDouble();
        if ("recharge".equals(Store.s(o, "kind"))) {
            credit(me, amount, 0, "充值");
            SocialApi.notice(me, "充值成功", "已到账 " + amount + " 华语币");
        } else {
            JsonObject u = user(me);
            long from = Math.max(System.currentTimeMillis(), Store.l(u, "endTime"));
            u.addProperty("endTime", from + 365L * 24 * 3600 * 1000);
            u.addProperty("memberStatus", 1);
            deal(me, amount, 5, "购买会员", orderNo);
            SocialApi.notice(me, "会员开通成功", "会员有效期一年");
        }
        return true;
    }

    /** 扣款；余额不足 code 1 */
    static void pay(long userId, long coins, int type, String what) {
        long balance = db().money.get(userId);
        if (balance < coins) {
            throw new Fail(1, "余额不足");
        }
        db().money.put(userId, balance - coins);
        deal(userId, coins, type, what, null);
    }

    static void credit(long userId, long coins, int type, String what) {
        db().money.put(userId, db().money.get(userId) + coins);
        deal(userId, coins, type, what, null);
    }

    private static void deal(long userId, long coins, int type, String what, String code) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", userId);
        d.addProperty("money", coins);
        d.addProperty("type", type);
        d.addProperty("title", what);
        d.addProperty("code", code != null ? code : "D" + System.currentTimeMillis() + db().t("deals").size());
        db().add("deals", d);
    }

    private static void setPayPassword(long userId, String password) {
        if (password == null || password.length() < 6) {
            throw fail("支付密码至少 6 位");
        }
        db().payPasswords.put(userId, password);
        user(userId).addProperty("passwordStatus", 1);
    }

    /** 已买：整张专辑，或 recordId 不为 0 时这一集 */
    static boolean bought(long userId, long albumId, long recordId) {
        for (JsonObject b : db().where("buys", "userId", userId)) {
            if (Store.l(b, "recordId") == 0 && Store.l(b, "albumId") == albumId
                    || recordId != 0 && Store.l(b, "recordId") == recordId) {
                return true;
            }
        }
        return false;
    }

    /** 能听：免费、作者本人、或已购买（整张或这一集） */
    static boolean canPlay(JsonObject rec, long viewer) {
        return Store.l(rec, "money") == 0 || Store.l(rec, "userId") == viewer
                || viewer != 0 && bought(viewer, Store.l(rec, "albumId"), Store.l(rec, "id"));
    }
}
