package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 社交：关注与粉丝、点赞、评论、私信、系统通知、收藏、举报 */
final class SocialApi extends Api {

    static void register(Map<String, Route> routes) {
        routes.put("focus/addFocus", r -> {
            long me = me(r);
            long target = r.l("focusUserId");
            user(target);
            if (target == me) {
                throw fail("不能关注自己");
            }
            if (follows(me, target)) {
                throw fail("已经关注过了");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("focusUserId", target);
            db().add("focus", f);
            return ok(r, "关注成功");
        });
        routes.put("focus/cancelFocus", r -> {
            long me = me(r);
            db().t("focus").removeIf(f -> Store.l(f, "userId") == me && Store.l(f, "focusUserId") == r.l("id"));
            return ok(r, "已取消关注");
        });
        routes.put("focus/findFocus", r -> page(r, focusViews(newestFirst(db().where("focus", "userId", r.l("userId"))), "focusUserId")));
        routes.put("focus/findFans", r -> page(r, focusViews(newestFirst(db().where("focus", "focusUserId", r.l("userId"))), "userId")));
        // 点赞
        routes.put("article/addPoint", r -> {
            long me = me(r);
            long id = Store.l(HomeApi.article(r.l("id")), "id");
            if (!has("points", "articleId", id, me)) {
                JsonObject p = new JsonObject();
                p.addProperty("articleId", id);
                p.addProperty("userId", me);
                db().add("points", p);
            }
            return ok(r, "点赞成功");
        });
        routes.put("article/cancelPoint", r -> {
            long me = me(r);
            db().t("points").removeIf(p -> Store.l(p, "articleId") == r.l("id") && Store.l(p, "userId") == me);
            return ok(r, "已取消点赞");
        });
        // 评论：commentType recording / dynamic
        routes.put("album/addComments", r -> {
            String content = r.s("content");
            if (content == null || content.trim().isEmpty()) {
                throw fail("评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentType", r.s("commentType"));
            c.addProperty("commentId", r.l("commentId"));
            c.addProperty("userId", me(r));
            c.addProperty("content", content);
            db().add("comments", c);
            return ok(r, "评论成功");
        });
        routes.put("album/findComments", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newestFirst(comments(r.s("commentType"), r.l("commentId")))) {
                JsonObject v = c.deepCopy();
                v.addProperty("username", name(Store.l(c, "userId")));
                v.addProperty("url", avatar(Store.l(c, "userId")));
                out.add(v);
            }
            return page(r, out);
        });
        routes.put("album/delComments", r -> {
            JsonObject c = db().byId("comments", r.l("id"));
            if (c == null) {
                throw fail("评论不存在");
            }
            if (Store.l(c, "userId") != me(r)) {
                throw fail("只能删除自己的评论");
            }
            db().t("comments").remove(c);
            return ok(r, "删除成功");
        });
        // 私信
        routes.put("user/addPrivateChat", r -> {
            long me = me(r);
            user(r.l("id"));
            JsonObject m = new JsonObject();
            m.addProperty("sendUserId", me);
            m.addProperty("receiveUserId", r.l("id"));
            m.addProperty("content", r.s("content"));
            m.addProperty("readStatus", 0);
            db().add("letters", m);
            r.msg = "发送成功";
            return m;
        });
        routes.put("user/findPrivateChat", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newestFirst(db().where("letters", "receiveUserId", me(r)))) {
                JsonObject v = m.deepCopy();
                v.addProperty("sendUsername", name(Store.l(m, "sendUserId")));
                v.addProperty("sendUserUrl", avatar(Store.l(m, "sendUserId")));
                out.add(v);
                m.addProperty("readStatus", 1);
            }
            return page(r, out);
        });
        routes.put("user/findPrivateChatStatus", r -> {
            for (JsonObject m : db().where("letters", "receiveUserId", me(r))) {
                if (Store.l(m, "readStatus") == 0) {
                    return str("1");
                }
            }
            return str("0");
        });
        // 系统通知：userId 为 0 的发给所有人
        routes.put("base/message/findMessageForApp", r -> page(r, notices(viewer(r))));
        routes.put("base/message/findMessageCountForApp", r -> {
            int unread = 0;
            for (JsonObject n : notices(viewer(r))) {
                unread += Store.l(n, "readStatus") == 0 ? 1 : 0;
            }
            return new JsonPrimitive(unread);
        });
        routes.put("base/message/findMessageById", r -> {
            JsonObject n = db().byId("messages", r.l("id"));
            if (n == null) {
                throw fail("通知不存在");
            }
            readNotice(Store.l(n, "id"), viewer(r));
            return n;
        });
        routes.put("base/message/changeMessageStatus", r -> {
            readNotice(r.l("msgId"), me(r));
            return all(notices(me(r)));
        });
        // 收藏：type 200 录音，100 直播间
        routes.put("collection/addCollection", r -> {
            long me = me(r);
            if (collected(r.i("type"), r.l("typeId"), me)) {
                throw fail("已经收藏过了");
            }
            JsonObject c = new JsonObject();
            c.addProperty("type", r.i("type"));
            c.addProperty("typeId", r.l("typeId"));
            c.addProperty("userId", me);
            db().add("collections", c);
            r.msg = "收藏成功";
            return c;
        });
        routes.put("collection/cancelCollection", r -> {
            long me = me(r);
            db().t("collections").removeIf(c -> Store.l(c, "type") == r.l("type") && Store.l(c, "typeId") == r.l("typeId")
                    && Store.l(c, "userId") == me);
            r.msg = "已取消收藏";
            return str("已取消收藏");
        });
        routes.put("collection/findCollection", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newestFirst(db().where("collections", "userId", me(r)))) {
                if (Store.l(c, "type") != r.l("type")) {
                    continue;
                }
                JsonObject row = db().byId(r.i("type") == 200 ? "recordings" : "rooms", Store.l(c, "typeId"));
                if (row != null) {
                    out.add(r.i("type") == 200 ? HomeApi.recordingView(row, me(r)) : LiveApi.roomView(row, me(r)));
                }
            }
            return page(r, out);
        });
        routes.put("live/addReport", r -> {
            JsonObject rep = new JsonObject();
            rep.addProperty("userId", me(r));
            rep.addProperty("targetId", r.l("liveId"));
            rep.addProperty("type", r.i("type"));
            rep.addProperty("reportType", r.i("reportType"));
            rep.addProperty("content", r.s("content"));
            db().add("reports", rep);
            return ok(r, "举报成功，我们会尽快处理");
        });
    }

    static boolean has(String table, String key, long id, long userId) {
        for (JsonObject row : db().where(table, key, id)) {
            if (Store.l(row, "userId") == userId) {
                return true;
            }
        }
        return false;
    }

    static boolean collected(int type, long typeId, long userId) {
        for (JsonObject c : db().where("collections", "typeId", typeId)) {
            if (Store.l(c, "type") == type && Store.l(c, "userId") == userId) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> comments(String type, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db().where("comments", "commentId", id)) {
            if (String.valueOf(type).equals(Store.s(c, "commentType"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** 关注记录（MyAttionBean）：url 与 username 是 other 一方的 */
    private static List<JsonObject> focusViews(List<JsonObject> rows, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) {
            JsonObject v = f.deepCopy();
            v.addProperty("username", name(Store.l(f, "userId")));
            v.addProperty("focusUsername", name(Store.l(f, "focusUserId")));
            v.addProperty("url", avatar(Store.l(f, other)));
            out.add(v);
        }
        return out;
    }

    private static List<JsonObject> notices(long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newestFirst(db().t("messages"))) {
            long to = Store.l(n, "userId");
            if (to == 0 || to == viewer) {
                JsonObject v = n.deepCopy();
                int read = has("msgReads", "msgId", Store.l(n, "id"), viewer) ? 1 : 0;
                v.addProperty("readStatus", read);
                v.addProperty("isRead", read);
                out.add(v);
            }
        }
        return out;
    }

    private static void readNotice(long msgId, long viewer) {
        if (viewer != 0 && !has("msgReads", "msgId", msgId, viewer)) {
            JsonObject read = new JsonObject();
            read.addProperty("msgId", msgId);
            read.addProperty("userId", viewer);
            db().add("msgReads", read);
        }
    }

    /** 系统通知，发给一个用户（0 = 所有人） */
    static void notice(long userId, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("title", title);
        n.addProperty("headMessage", title);
        n.addProperty("content", content);
        db().add("messages", n);
    }
}
