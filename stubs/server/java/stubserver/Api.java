/*
 * Shared helpers for the route groups. A Route turns a Req into JSON, failures are thrown as Fail
 * (400 from fail, 501 when login is needed), and me and viewer look up the request token in
 * db().sessions.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** 各组接口共用的部分：路由、失败、登录检查、分页、用户信息 */
abstract class Api {

    interface Route {
        JsonElement answer(Req r);
    }

    /** 业务失败：code 非 200，msg 给 App 显示；501 = 需要登录 */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Store db() {
        return StubServer.store;
    }

    static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    /** 当前登录用户（请求头 token 与 uid 相符），否则 501 */
    static long me(Req r) {
        Long id = r.token == null ? null : db().sessions.get(r.token);
        if (id == null || (r.uid != null && !r.uid.equals(String.valueOf(id)))) {
            throw new Fail(501, "请先登录");
        }
        return id;
    }

    /** 看的人：已登录为其 id，否则 0 */
    static long viewer(Req r) {
        Long id = r.token == null ? null : db().sessions.get(r.token);
        return id == null ? 0 : id;
    }

    /** 按 start（第几页，从 1 起）与 limit 取一页，total 为全部条数 */
    static JsonArray page(Req r, List<JsonObject> rows) {
        r.total = rows.size();
        int limit = r.i("limit") <= 0 ? rows.size() : r.i("limit");
        // With limit 10, start 2 gives rows 10 to 19. A start of 0 or less counts as page 1, and a
        // limit of 0 or less returns every row.
        int from = Math.max(0, Math.max(1, r.i("start")) - 1) * limit;
        JsonArray out = new JsonArray();
        for (int k = from; k < rows.size() && k < from + limit; k++) {
            out.add(rows.get(k));
        }
        return out;
    }

    static JsonArray all(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(Store.l(b, "createTime"), Store.l(a, "createTime")));
        return out;
    }

    /** NoDataResponse 的返回：{msg, errcode} */
    static JsonObject ok(Req r, String msg) {
        r.msg = msg;
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("errcode", 0);
        return o;
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    static JsonObject user(long id) {
        JsonObject u = db().byId("users", id);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    static String name(long userId) {
        JsonObject u = db().byId("users", userId);
        return u == null ? null : Store.s(u, "username");
    }

    static String avatar(long userId) {
        JsonObject u = db().byId("users", userId);
        return u == null ? null : Store.s(u, "url");
    }

    static boolean follows(long userId, long focusUserId) {
        for (JsonObject f : db().where("focus", "userId", userId)) {
            if (Store.l(f, "focusUserId") == focusUserId) {
                return true;
            }
        }
        return false;
    }

    /** 用户信息（UserBean / UserInfoBean / SaileThreeBean）：计数与相对于 viewer 的关注状态随时算出；token 只给本人 */
    static JsonObject userView(long id, long viewer, String token) {
        JsonObject u = user(id).deepCopy();
        u.remove("thirdKey");
        u.addProperty("fansNum", String.valueOf(db().where("focus", "focusUserId", id).size()));
        u.addProperty("focusNum", db().where("focus", "userId", id).size());
        u.addProperty("focusStatus", follows(viewer, id) ? 1 : 0);
        if (id == viewer && token != null) {
            u.addProperty("token", token);
        } else if (id != viewer) {
            // 别人的资料不含手机号、推流地址与上传凭证
            for (String k : new String[]{"phone", "pushUrl", "fileAccid", "fileToken"}) {
                u.remove(k);
            }
        }
        return u;
    }
}
