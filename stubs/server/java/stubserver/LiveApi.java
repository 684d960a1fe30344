package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.NimServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播：房间列表与详情、开播/下播/预约、礼物与榜单、黑名单、房管、主播认证。
 * liveStatus：0 未开播，1 直播中，2 已预约。
 */
final class LiveApi extends Api {

    static void register(Map<String, Route> routes) {
        // 云信那边也换成新的：每个直播间一个聊天室，房主是主播的云信帐号（用户 id）
        NimServer.reset();
        for (JsonObject room : db().t("rooms")) {
            chatRoom(room);
        }
        routes.put("live/findLiveForHot", r -> {
            List<JsonObject> live = rooms(1);
            live.sort((a, b) -> Long.compare(Store.l(b, "personCount"), Store.l(a, "personCount")));
            return page(r, views(live, viewer(r)));
        });
        routes.put("live/findLiveForNew", r -> page(r, views(newestFirst(rooms(1)), viewer(r))));
        routes.put("live/findLiveForNotLive", r -> page(r, views(rooms(2), viewer(r))));
        routes.put("live/findLiveForFourlive/findLiveForFour", r -> {
            List<JsonObject> live = views(rooms(1), viewer(r));
            return all(live.subList(0, Math.min(4, live.size())));
        });
        routes.put("live/findLiveByClassify", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : rooms(1)) {
                if (Store.l(room, "classifyId") == r.l("id")) {
                    out.add(roomView(room, viewer(r)));
                }
            }
            return page(r, out);
        });
        routes.put("live/findLiveList", r -> {
            String name = r.s("username") == null ? "" : r.s("username");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : db().t("rooms")) {
                if (String.valueOf(name(Store.l(room, "userId"))).contains(name)) {
                    out.add(roomView(room, viewer(r)));
                }
            }
            return page(r, out);
        });
        routes.put("live/getRecommendAnchors", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db().where("users", "proveStatus", 1)) {
                out.add(userView(Store.l(u, "id"), viewer(r), null));
            }
            return page(r, out);
        });
        routes.put("live/findLiveForDetail", r -> roomView(room(r.l("id")), viewer(r)));
        routes.put("live/findProveById", r -> {
            JsonObject room = db().byId("rooms", r.l("id"));
            return roomView(room != null ? room : hostRoom(r.l("id")), viewer(r));
        });
        // Answers with a fixed host under the reserved example domain plus the room id, so no real
        // chat-room server address is ever returned here.
        routes.put("live/getChatroomAddr", r -> str("chatroom.example:" + r.s("roomId")));
        routes.put("live/getLiveData", r -> {
            JsonObject room = room(r.l("liveId"));
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.l(room, "id"));
            d.addProperty("liveId", Store.l(room, "id"));
            // 在线人数：云信聊天室里现在的人
            d.addProperty("personCount", NimServer.onlineCount(Store.s(room, "roomId")));
            d.addProperty("totalPersonCount", Store.l(room, "personCount"));
            d.addProperty("startTime", Store.l(room, "startTime"));
            return d;
        });
        routes.put("live/isInBlacklist", r -> {
            JsonObject room = room(r.l("liveId"));
            JsonObject in = new JsonObject();
            in.addProperty("isInBlackList", listed("blacklist", Store.l(room, "userId"), r.l("userId")));
            JsonObject d = new JsonObject();
            d.add("data", in);
            return d;
        });
        routes.put("live/beginPlay", r -> {
            long me = host(r);
            JsonObject room = hostRoom(me);
            chatRoom(room);
            room.addProperty("title", r.s("title"));
            room.addProperty("theme", r.s("theme"));
            room.addProperty("classifyId", r.l("classifyId"));
            room.addProperty("type", r.i("type"));
            room.addProperty("liveStatus", 1);
            room.addProperty("startTime", System.currentTimeMillis());
            room.addProperty("createTime", System.currentTimeMillis());
            room.addProperty("personCount", 0);
            user(me).addProperty("liveStatus", 1);
            return ok(r, "开播成功");
        });
        routes.put("live/liveHeartbeat", r -> {
            own(room(r.l("liveId")), r).addProperty("heartbeatTime", System.currentTimeMillis());
            return ok(r, "ok");
        });
        routes.put("live/closePlay", r -> {
            JsonObject room = own(room(r.l("liveId")), r);
            room.addProperty("liveStatus", 0);
            room.addProperty("endTime", System.currentTimeMillis());
            user(Store.l(room, "userId")).addProperty("liveStatus", 0);
            JsonObject c = new JsonObject();
            c.addProperty("rank", rank(room));
            c.addProperty("totalEarnings", earnings(Store.l(room, "id")));
            c.addProperty("liveTime", System.currentTimeMillis() - Store.l(room, "startTime"));
            return c;
        });
        routes.put("live/rankByLiveRoom", r -> {
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", rank(room(r.l("liveId"))));
            return rank;
        });
        routes.put("live/getTotalThisEarnings", r -> {
            JsonObject room = room(r.l("liveId"));
            JsonObject t = new JsonObject();
            t.addProperty("totalEarnings", earnings(Store.l(room, "id")));
            // 秒（GiftTotal.liveTime 是 int）
            t.addProperty("liveTime", Math.max(0, System.currentTimeMillis() - Store.l(room, "startTime")) / 1000);
            return t;
        });
        // 预约
        routes.put("live/beginAppointment", LiveApi::appoint);
        routes.put("live/updateAppointment", LiveApi::appoint);
        routes.put("live/findAppointment", r -> {
            JsonObject room = hostRoom(me(r));
            if (Store.l(room, "liveStatus") != 2) {
                throw fail("没有预约");
            }
            return roomView(room, me(r));
        });
        routes.put("live/cancelAppointment", r -> {
            JsonObject room = hostRoom(me(r));
            if (Store.l(room, "liveStatus") == 2) {
                room.addProperty("liveStatus", 0);
            }
            return ok(r, "已取消预约");
        });
        // 礼物
        routes.put("gift/findGift", r -> all(db().t("gifts")));
        routes.put("live/giveGift", r -> {
            long me = me(r);
            JsonObject gift = db().byId("gifts", r.l("id"));
            if (gift == null) {
                throw fail("礼物不存在");
            }
            JsonObject room = room(r.l("liveId"));
            int count = Math.max(1, r.i("count"));
            long cost = Store.l(gift, "money") * count;
            long hostId = Store.l(room, "userId");
            WalletApi.pay(me, cost, 2, "送出 " + Store.s(gift, "giftName") + "×" + count);
            WalletApi.credit(hostId, cost, 3, "收到 " + Store.s(gift, "giftName") + "×" + count);
            for (long u : new long[]{me, hostId}) {
                user(u).addProperty("experience", Store.l(user(u), "experience") + cost);
            }
            JsonObject g = new JsonObject();
            g.addProperty("liveId", Store.l(room, "id"));
            g.addProperty("userId", me);
            g.addProperty("hostId", hostId);
            g.addProperty("giftId", Store.l(gift, "id"));
            g.addProperty("count", count);
            g.addProperty("money", cost);
            db().add("giftLogs", g);
            JsonObject out = new JsonObject();
            out.addProperty("money", cost);
            out.addProperty("balance", db().money.get(me));
            r.msg = "赠送成功";
            return out;
        });
        routes.put("live/giftList", r -> {
            // type 0 本场（这次开播以来），1 本周
            long since = r.i("type") == 0 ? Store.l(room(r.l("id")), "startTime") : System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            Map<Long, Long> sums = new HashMap<>();
            for (JsonObject g : db().where("giftLogs", "liveId", r.l("id"))) {
                if (Store.l(g, "createTime") >= since) {
                    sums.merge(Store.l(g, "userId"), Store.l(g, "money"), Long::sum);
                }
            }
            return page(r, board(sums));
        });
        routes.put("live/findGiftBest", r -> {
            long since = System.currentTimeMillis() - (r.i("type") == 0 ? 1L : r.i("type") == 1 ? 7L : 30L) * 24 * 3600 * 1000;
            Map<Long, Long> sums = new HashMap<>();
            for (JsonObject g : db().t("giftLogs")) {
                if (Store.l(g, "createTime") >= since) {
                    sums.merge(Store.l(g, "userId"), Store.l(g, "money"), Long::sum);
                }
            }
            return page(r, board(sums));
        });
        // 黑名单（禁言）与房管：id 为主播
        routes.put("live/addBlacklist", r -> list(r, "blacklist", true, "已禁言"));
        routes.put("live/updBlacklist", r -> list(r, "blacklist", false, "已解除禁言"));
        routes.put("live/findBlacklist", r -> page(r, listed("blacklist", r.l("id"))));
        routes.put("live/addRoomManage", r -> list(r, "managers", true, "已设为房管"));
        routes.put("live/updRoomManage", r -> list(r, "managers", false, "已取消房管"));
        routes.put("live/findManageList", r -> page(r, listed("managers", r.l("id"))));
        // 主播认证：提交后待审核（proveStatus 2）
        routes.put("live/addProve", r -> {
            JsonObject u = user(me(r));
            if (Store.l(u, "proveStatus") == 1) {
                throw fail("已经是主播");
            }
            JsonObject p = new JsonObject();
            p.addProperty("userId", Store.l(u, "id"));
            p.addProperty("cardClassify", r.i("cardClassify"));
            p.addProperty("cardNumber", r.s("cardNumber"));
            p.addProperty("name", r.s("name"));
            db().add("proves", p);
            u.addProperty("proveStatus", 2);
            r.msg = "已提交，等待审核";
            return new JsonPrimitive("已提交，等待审核");
        });
    }

    static JsonObject roomView(JsonObject room, long viewer) {
        JsonObject v = room.deepCopy();
        long host = Store.l(room, "userId");
        JsonObject u = user(host);
        JsonObject c = db().byId("classifies", Store.l(room, "classifyId"));
        v.addProperty("username", Store.s(u, "username"));
        v.addProperty("userUrl", Store.s(u, "url"));
        v.addProperty("headUrl", Store.s(u, "url"));
        v.addProperty("level", Store.l(u, "level"));
        v.addProperty("classifyName", c == null ? null : Store.s(c, "name"));
        v.addProperty("focusStatus", follows(viewer, host) ? 1 : 0);
        // App 把 giftCount 显示为“主播排名”：收到过礼物才上榜
        v.addProperty("giftCount", earnings(Store.l(room, "id")) > 0 ? String.valueOf(rank(room)) : null);
        v.addProperty("rank", rank(room));
        if (viewer != host) {
            v.remove("pushUrl");
        }
        return v;
    }

    private static List<JsonObject> views(List<JsonObject> rooms, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms) {
            out.add(roomView(room, viewer));
        }
        return out;
    }

    private static List<JsonObject> rooms(int liveStatus) {
        return db().where("rooms", "liveStatus", liveStatus);
    }

    private static JsonObject room(long id) {
        JsonObject room = db().byId("rooms", id);
        if (room == null) {
            throw fail("直播间不存在");
        }
        return room;
    }

    /** 主播的直播间，没有则建一个 */
    private static JsonObject hostRoom(long userId) {
        JsonObject room = db().first("rooms", "userId", userId);
        if (room == null) {
            JsonObject u = user(userId);
            room = new JsonObject();
            room.addProperty("userId", userId);
            room.addProperty("title", Store.s(u, "username") + "的直播间");
            room.addProperty("url", Store.s(u, "url"));
            room.addProperty("liveStatus", 0);
            room.addProperty("personCount", 0);
            db().add("rooms", room);
            long id = Store.l(room, "id");
            room.addProperty("roomId", String.valueOf(100000 + id));
            // Both stream URLs point at the reserved stream.example host and are built only from
            // the room's store id, so they do not lead to a real streaming service.
            room.addProperty("rtmpPullUrl", "http://stream.example/live/" + id + ".flv");
            room.addProperty("pushUrl", "rtmp://stream.example/live/" + id);
            u.addProperty("liveId", id);
            u.addProperty("roomId", Store.s(room, "roomId"));
            u.addProperty("rtmpPullUrl", Store.s(room, "rtmpPullUrl"));
            u.addProperty("pushUrl", Store.s(room, "pushUrl"));
            chatRoom(room);
        }
        return room;
    }

    private static void chatRoom(JsonObject room) {
        NimServer.createRoom(Store.s(room, "roomId"), String.valueOf(Store.l(room, "userId")));
    }

    /** 已认证的主播 */
    private static long host(Req r) {
        long me = me(r);
        if (Store.l(user(me), "proveStatus") != 1) {
            throw fail("请先认证成为主播");
        }
        return me;
    }

    private static JsonObject own(JsonObject room, Req r) {
        if (Store.l(room, "userId") != me(r)) {
            throw fail("不是你的直播间");
        }
        return room;
    }

    private static JsonObject appoint(Req r) {
        JsonObject room = hostRoom(host(r));
        if (Store.l(room, "liveStatus") == 1) {
            throw fail("正在直播中");
        }
        room.addProperty("title", r.s("title"));
        room.addProperty("theme", r.s("theme"));
        room.addProperty("classifyId", r.l("classifyId"));
        room.addProperty("beginTime", r.l("beginTime"));
        room.addProperty("type", r.i("type"));
        room.addProperty("liveStatus", 2);
        return ok(r, "预约成功");
    }

    private static long earnings(long liveId) {
        long sum = 0;
        for (JsonObject g : db().where("giftLogs", "liveId", liveId)) {
            sum += Store.l(g, "money");
        }
        return sum;
    }

    /** 按收到的礼物排名，从 1 起 */
    private static int rank(JsonObject room) {
        long mine = earnings(Store.l(room, "id"));
        int rank = 1;
        for (JsonObject other : db().t("rooms")) {
            if (earnings(Store.l(other, "id")) > mine) {
                rank++;
            }
        }
        return rank;
    }

    /** 送礼榜：金额从高到低（TuhaoBean / BangGiftBean） */
    private static List<JsonObject> board(Map<Long, Long> sums) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sums.entrySet()) {
            JsonObject u = user(e.getKey());
            JsonObject b = new JsonObject();
            b.addProperty("userId", e.getKey());
            b.addProperty("username", Store.s(u, "username"));
            b.addProperty("name", Store.s(u, "username"));
            b.addProperty("url", Store.s(u, "url"));
            b.addProperty("sex", Store.l(u, "sex"));
            b.addProperty("level", Store.l(u, "level"));
            b.addProperty("liveStatus", Store.l(u, "liveStatus"));
            b.addProperty("money", e.getValue());
            b.addProperty("moneySum", e.getValue());
            out.add(b);
        }
        out.sort((a, b) -> Long.compare(Store.l(b, "moneySum"), Store.l(a, "moneySum")));
        return out;
    }

    /** 黑名单 / 房管的增删：id 是主播，只有主播本人（或房管管黑名单）能改 */
    private static JsonObject list(Req r, String table, boolean add, String msg) {
        long me = me(r);
        long hostId = r.has("liveId") && !r.has("id") ? Store.l(room(r.l("liveId")), "userId") : r.l("id");
        if (me != hostId && !("blacklist".equals(table) && listed("managers", hostId, me))) {
            throw fail("没有权限");
        }
        long target = r.l("userId");
        user(target);
        db().t(table).removeIf(x -> Store.l(x, "hostId") == hostId && Store.l(x, "userId") == target);
        if (add) {
            JsonObject x = new JsonObject();
            x.addProperty("hostId", hostId);
            x.addProperty("userId", target);
            db().add(table, x);
        }
        return ok(r, msg);
    }

    private static boolean listed(String table, long hostId, long userId) {
        for (JsonObject x : db().where(table, "hostId", hostId)) {
            if (Store.l(x, "userId") == userId) {
                return true;
            }
        }
        return false;
    }

    /** BlackListBean / HouseManageMentBean：id 与 manageUserId 为被加入的用户 */
    private static List<JsonObject> listed(String table, long hostId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : newestFirst(db().where(table, "hostId", hostId))) {
            long u = Store.l(x, "userId");
            JsonObject v = new JsonObject();
            v.addProperty("id", u);
            v.addProperty("userId", u);
            v.addProperty("manageUserId", u);
            v.addProperty("username", name(u));
            v.addProperty("url", avatar(u));
            out.add(v);
        }
        return out;
    }
}
