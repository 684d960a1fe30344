/*
 * Registers the account routes in the shared route map. Codes from sendCode wait in db().codes
 * until checkCode matches and removes them, so each code passes one check. Phone sign-up and a
 * first third-party login create the user through newUser. Each successful login opens a fresh
 * session token in db().sessions, which me and viewer in Api then resolve. Third-party accounts
 * are found by thirdKey, built as "loginType:token".
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** 账号：验证码、注册、登录（手机号 / 第三方）、密码、绑定与更换手机、个人信息、等级、协议、弹窗 */
final class AccountApi extends Api {
    private static final Random RANDOM = new Random();

    static void register(Map<String, Route> routes) {
        for (String p : new String[]{"user/get/captcha", "user/get/changeDealPassword", "user/get/binding",
                "withdraw/modifyPayPasswordCode", "user/changePhoneCode"}) {
            routes.put(p, r -> sendCode(r, false));
        }
        routes.put("user/get/forgetPassword", r -> sendCode(r, true));
        routes.put("user/regist", r -> {
            String phone = r.s("phone");
            if (db().first("users", "phone", phone) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(phone, r.s("code"));
            // The default name is "用户" plus the phone's last four digits, so a phone ending 1234
            // gives 用户1234.
            JsonObject u = newUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            return login(r, Store.l(u, "id"), "注册成功");
        });
        routes.put("user/addPassword", r -> {
            long id = r.l("memberId");
            user(id);
            // 刚注册、尚无密码时可设；改密码须本人登录
            if (db().passwords.containsKey(id) && viewer(r) != id) {
                throw new Fail(501, "请先登录");
            }
            db().passwords.put(id, r.s("password"));
            return ok(r, "密码设置成功");
        });
        routes.put("user/login", AccountApi::login);
        routes.put("user/forgetPassword", r -> {
            JsonObject u = db().first("users", "phone", r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            checkCode(r.s("phone"), r.s("code"));
            db().passwords.put(Store.l(u, "id"), r.s("password"));
            return ok(r, "密码修改成功");
        });
        routes.put("user/bindPhone", r -> {
            checkCode(r.s("phone"), r.s("code"));
            String key = r.s("bindType") + ":" + r.s("token");
            JsonObject u = db().first("users", "thirdKey", key);
            JsonObject byPhone = db().first("users", "phone", r.s("phone"));
            // The phone belongs to another account, so the third-party row is deleted and its key
            // moves to that account, which is the one that gets logged in.
            if (byPhone != null && byPhone != u) {
                // 手机号已有账号：第三方账号并到该账号
                if (u != null) {
                    db().t("users").remove(u);
                }
                byPhone.addProperty("thirdKey", key);
                u = byPhone;
            } else if (u == null) {
                throw fail("请先授权登录");
            }
            u.addProperty("phone", r.s("phone"));
            u.addProperty("login_status", 0);
            return login(r, Store.l(u, "id"), "绑定成功");
        });
        routes.put("user/updMember", r -> {
            JsonObject u = user(me(r));
            if (r.has("username")) {
                u.addProperty("username", r.s("username"));
            }
            if (r.has("sex")) {
                u.addProperty("sex", r.i("sex"));
            }
            u.addProperty("intro", r.s("intro"));
            u.addProperty("address", r.s("address"));
            return ok(r, "修改成功");
        });
        routes.put("user/findDetailById", r -> userView(r.l("id"), viewer(r), r.token));
        routes.put("user/findMainForOtherPeroson", r -> userView(r.l("id"), viewer(r), r.token));
        routes.put("member/findByUserExp", r -> {
            JsonObject u = user(r.l("userId"));
            long exp = Store.l(u, "experience");
            JsonObject g = new JsonObject();
            // Integer division: 2500 experience gives grade 2, minExp 2000 and maxExp 3000.
            g.addProperty("grade", exp / 1000);
            g.addProperty("minExp", exp / 1000 * 1000);
            g.addProperty("maxExp", exp / 1000 * 1000 + 1000);
            g.addProperty("experience", exp);
            g.addProperty("proveLevel", Store.l(u, "proveLevel"));
            g.addProperty("userName", Store.s(u, "username"));
            g.addProperty("url", Store.s(u, "url"));
            g.addProperty("rule", "每收到或送出 1 华语币的礼物得 1 点经验，每 1000 点升一级");
            return g;
        });
        routes.put("live/getTokenAndAccid", r -> {
            JsonObject u = user(me(r));
            u.addProperty("fileAccid", "hyfile" + Store.l(u, "id"));
            u.addProperty("fileToken", UUID.randomUUID().toString());
            return userView(Store.l(u, "id"), Store.l(u, "id"), r.token);
        });
        // App 经 OkGo 直接发，不带 token/uid 头：按 id 找人，凭原手机号和新手机号的验证码
        routes.put("user/changePhone", r -> {
            JsonObject u = user(r.l("id"));
            if (!r.s("oldPhone").equals(Store.s(u, "phone"))) {
                throw fail("原手机号不正确");
            }
            if (db().first("users", "phone", r.s("newPhone")) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(r.s("newPhone"), r.s("code"));
            u.addProperty("phone", r.s("newPhone"));
            return new JsonObject();
        });
        routes.put("agreement/findAgreementByType", r -> {
            JsonObject a = db().first("agreements", "type", r.i("type"));
            if (a == null) {
                throw fail("没有该协议");
            }
            return a;
        });
        routes.put("common/checkPopup", r -> db().first("popups", "kind", "checkPopup"));
        routes.put("common/getUserCall", r -> db().first("popups", "kind", "userCall"));
    }

    /** 发验证码：留在服务端（替代短信网关），测试经 StubServer.lastCode 取 */
    private static JsonObject sendCode(Req r, boolean registered) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        if (registered && db().first("users", "phone", phone) == null) {
            throw fail("该手机号未注册");
        }
        // Six digits with leading zeros, so 42 becomes "000042". A new request replaces the code
        // waiting for that phone.
        db().codes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok(r, "验证码已发送");
    }

    private static void checkCode(String phone, String code) {
        if (code == null || !code.equals(db().codes.get(phone))) {
            throw fail("验证码错误");
        }
        db().codes.remove(phone);
    }

    private static JsonObject newUser(String phone, String username) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("username", username);
        u.addProperty("url", "/image/avatar_default.png");
        u.addProperty("delFlag", 0);
        u.addProperty("level", 0);
        u.addProperty("login_status", 0);
        u.addProperty("memberStatus", 0);
        u.addProperty("proveStatus", 0);
        u.addProperty("passwordStatus", 0);
        u.addProperty("sex", 0);
        u.addProperty("endTime", 0);
        db().add("users", u);
        long id = Store.l(u, "id");
        u.addProperty("accid", "hy" + id);
        db().money.put(id, 0L);
        return u;
    }

    private static JsonObject login(Req r) {
        String type = r.s("loginType");
        if (r.has("phone")) {
            JsonObject u = db().first("users", "phone", r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            String pass = db().passwords.get(Store.l(u, "id"));
            if (pass == null || !pass.equals(r.s("password"))) {
                throw fail("密码错误");
            }
            return login(r, Store.l(u, "id"), "登录成功");
        }
        if (!r.has("token")) {
            throw fail("登录信息不完整");
        }
        // 第三方登录：首次登录建号，要求绑定手机（login_status = 1）
        String key = type + ":" + r.s("token");
        JsonObject u = db().first("users", "thirdKey", key);
        if (u == null) {
            u = newUser(null, r.has("username") ? r.s("username") : "华语用户");
            u.addProperty("thirdKey", key);
            u.addProperty("login_status", 1);
            if (r.has("file")) {
                u.addProperty("url", r.s("file"));
            }
            u.addProperty("sex", r.i("sex"));
        }
        return login(r, Store.l(u, "id"), "登录成功");
    }

    /** 开一个会话，返回带 token 的用户信息 */
    private static JsonObject login(Req r, long id, String msg) {
        String token = UUID.randomUUID().toString();
        db().sessions.put(token, id);
        r.msg = msg;
        JsonObject u = userView(id, id, token);
        u.remove("thirdKey");
        return u;
    }
}
