package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 浏览：轮播图、分类、热搜、专辑与录音（含播放与付费检查）、文章与动态、搜索 */
final class HomeApi extends Api {

    static void register(Map<String, Route> routes) {
        routes.put("banner/findBanner", r -> all(db().where("banners", "type", r.i("type"))));
        routes.put("album/findHotStr", r -> all(db().t("hotStrs")));
        routes.put("main/classify/findMainAllClassify", r -> page(r, db().where("mainClassifies", "type", r.i("type"))));
        routes.put("classify/findAllClassify", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db().where("classifies", "type", r.i("type"))) {
                if (r.l("mainClassifyId") == 0 || Store.l(c, "mainClassifyId") == r.l("mainClassifyId")) {
                    out.add(classifyView(c));
                }
            }
            return page(r, out);
        });
        // 专辑
        routes.put("album/findAlbumById", r -> albumView(album(r.l("id")), viewer(r)));
        routes.put("album/findAlbumByClassify", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db().where("albums", "classifyId", r.l("id"))) {
                if (!r.has("albumName") || Store.s(a, "albumName").contains(r.s("albumName"))) {
                    out.add(albumView(a, viewer(r)));
                }
            }
            return page(r, out);
        });
        routes.put("album/findAlbumByUserId", r -> page(r, albumViews(db().where("albums", "userId", r.l("userId")), viewer(r))));
        routes.put("album/findBestAlbumForRecommend", r -> rotate(r, albumViews(boutique(0), viewer(r))));
        routes.put("album/findAlbumByBest", r -> page(r, albumViews(boutique(r.l("id")), viewer(r))));
        routes.put("album/findBestAlbumForMain", r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject main : db().where("mainClassifies", "type", 0)) {
                long mainId = Store.l(main, "id");
                if (r.l("parentId") != 0 && r.l("parentId") != mainId) {
                    continue;
                }
                List<JsonObject> albums = albumViews(boutique(mainId), viewer(r));
                if (albums.isEmpty()) {
                    continue;
                }
                JsonObject g = new JsonObject();
                g.addProperty("title", Store.s(main, "name"));
                g.addProperty("titleId", mainId);
                g.add("albumVo", all(r.l("parentId") == 0 ? albums.subList(0, Math.min(6, albums.size())) : albums));
                groups.add(g);
            }
            return page(r, groups);
        });
        routes.put("album/addAlbum", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("userId", me(r));
            a.addProperty("url", "/image/album_default.png");
            a.addProperty("grade", 0);
            a.addProperty("boutique", false);
            a.addProperty("finishStatus", 0);
            editAlbum(a, r);
            db().add("albums", a);
            return albumView(a, me(r));
        });
        routes.put("album/updAlbum", r -> {
            JsonObject a = own(album(r.l("id")), r);
            editAlbum(a, r);
            return albumView(a, me(r));
        });
        routes.put("album/delAlbum", r -> {
            JsonObject a = own(album(r.l("id")), r);
            db().t("albums").remove(a);
            db().t("recordings").removeAll(db().where("recordings", "albumId", Store.l(a, "id")));
            return ok(r, "删除成功");
        });
        // 录音
        routes.put("album/findRecording", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : recordings(r.l("albumId"), r.i("sortStatus"))) {
                if ((!r.has("auditStatus") || Store.l(rec, "auditStatus") == r.l("auditStatus"))
                        && (!r.has("displayStatus") || Store.l(rec, "displayStatus") == r.l("displayStatus"))) {
                    out.add(recordingView(rec, viewer(r)));
                }
            }
            return page(r, out);
        });
        routes.put("album/findRecordingForAccount", r -> page(r, recordingViews(recordings(r.l("albumId"), 0), viewer(r))));
        routes.put("album/findRecordingByUser", r -> page(r, recordingViews(newestFirst(db().where("recordings", "userId", r.l("userId"))), viewer(r))));
        routes.put("album/addRecording", r -> {
            JsonObject a = own(album(r.l("albumId")), r);
            JsonObject rec = new JsonObject();
            rec.addProperty("albumId", Store.l(a, "id"));
            rec.addProperty("userId", me(r));
            rec.addProperty("title", r.s("title"));
            rec.addProperty("url", Store.s(a, "url"));
            rec.addProperty("sign", r.s("sign"));
            JsonObject file = r.has("sign") ? db().first("files", "vid", r.s("sign")) : null;
            rec.addProperty("playUrl", file == null ? "http://media.example/audio/silence.wav" : Store.s(file, "url"));
            rec.addProperty("playNumber", 0);
            // type 100 全部免费，200 前 bumSet 集免费，300 每集收费；bumMoney 是元，录音按华语币（1 元 = 10 华语币）
            long type = Store.l(a, "type"), episode = db().where("recordings", "albumId", Store.l(a, "id")).size() + 1;
            rec.addProperty("money", type == 300 || type == 200 && episode > Store.l(a, "bumSet") ? Math.round(a.get("bumMoney").getAsDouble() * 10) : 0);
            rec.addProperty("auditStatus", 1);
            rec.addProperty("displayStatus", 1);
            rec.addProperty("sort", db().where("recordings", "albumId", Store.l(a, "id")).size() + 1);
            db().add("recordings", rec);
            return recordingView(rec, me(r));
        });
        routes.put("album/updRecording", r -> {
            JsonObject rec = own(recording(r.l("id")), r);
            rec.addProperty("title", r.s("title"));
            return recordingView(rec, me(r));
        });
        routes.put("album/delRecording", r -> {
            db().t("recordings").remove(own(recording(r.l("id")), r));
            return ok(r, "删除成功");
        });
        routes.put("album/freezeRecording", r -> {
            own(recording(r.l("id")), r).addProperty("displayStatus", r.i("type"));
            return ok(r, r.i("type") == 1 ? "已上架" : "已下架");
        });
        routes.put("album/recordPlay", r -> {
            JsonObject rec = recording(r.l("id"));
            if (r.i("type") != 0) {
                List<JsonObject> list = recordings(Store.l(rec, "albumId"), 0);
                int k = list.indexOf(rec) + (r.i("type") == 2 ? 1 : -1);
                if (k < 0 || k >= list.size()) {
                    // code 2：App 显示 msg，含“没有下一首/没有上一首”时不再往下找
                    throw new Fail(2, r.i("type") == 2 ? "没有下一首" : "没有上一首");
                }
                rec = list.get(k);
            }
            long viewer = viewer(r);
            if (!WalletApi.canPlay(rec, viewer)) {
                // 付费未购买：code 1001，msg 为录音 id（App 据此购买）
                throw new Fail(1001, String.valueOf(Store.l(rec, "id")));
            }
            rec.addProperty("playNumber", Store.l(rec, "playNumber") + 1);
            JsonObject a = album(Store.l(rec, "albumId"));
            JsonObject y = recordingView(rec, viewer);
            y.addProperty("recordingName", Store.s(rec, "title"));
            y.addProperty("albumUrl", Store.s(a, "url"));
            y.addProperty("albumName", Store.s(a, "albumName"));
            y.addProperty("progress", 0);
            y.addProperty("isCollection", SocialApi.collected(200, Store.l(rec, "id"), viewer));
            return y;
        });
        // 文章与动态
        routes.put("article/findArticle", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newestFirst(db().t("articles"))) {
                String str = r.s("str");
                if (!a.get("school").getAsBoolean() && (str == null || str.isEmpty()
                        || String.valueOf(Store.s(a, "title")).contains(str) || String.valueOf(Store.s(a, "content")).contains(str))) {
                    out.add(articleView(a, viewer(r)));
                }
            }
            return page(r, out);
        });
        routes.put("article/findRandomArticle", r -> rotate(r, articleViews(db().where("articles", "status", 1), viewer(r))));
        routes.put("article/findAllSchool", r -> page(r, articleViews(db().where("articles", "school", true), viewer(r))));
        routes.put("article/findArticleById", r -> {
            JsonObject a = article(r.l("id"));
            long viewer = viewer(r);
            if (viewer != 0 && !SocialApi.has("reads", "articleId", Store.l(a, "id"), viewer)) {
                JsonObject read = new JsonObject();
                read.addProperty("articleId", Store.l(a, "id"));
                read.addProperty("userId", viewer);
                db().add("reads", read);
            }
            return articleView(a, viewer);
        });
        routes.put("article/addArticleByAlbum", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("userId", me(r));
            a.addProperty("content", r.s("content"));
            a.addProperty("firstContent", r.s("content"));
            a.addProperty("school", false);
            a.add("articleUrl", new JsonArray());
            if (r.l("recordId") != 0) {
                JsonObject rec = recording(r.l("recordId"));
                a.addProperty("status", 3);
                a.addProperty("recordId", Store.l(rec, "id"));
                a.addProperty("albumId", Store.l(rec, "albumId"));
                Store.arr(a, "articleUrl").add(Store.s(rec, "url"));
            } else {
                a.addProperty("status", 2);
            }
            db().add("articles", a);
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.l(a, "id"));
            r.msg = "发布成功";
            return out;
        });
        routes.put("article/delArticle", r -> {
            db().t("articles").remove(own(article(r.l("id")), r));
            return ok(r, "删除成功");
        });
        // 搜索
        routes.put("live/searchAll", r -> {
            String str = r.s("str") == null ? "" : r.s("str");
            List<JsonObject> out = new ArrayList<>();
            if (r.i("type") == 0) {
                for (JsonObject a : db().t("albums")) {
                    if (Store.s(a, "albumName").contains(str) || String.valueOf(name(Store.l(a, "userId"))).contains(str)) {
                        out.add(albumView(a, viewer(r)));
                    }
                }
            } else {
                for (JsonObject room : db().t("rooms")) {
                    if (Store.s(room, "title").contains(str) || String.valueOf(name(Store.l(room, "userId"))).contains(str)) {
                        out.add(LiveApi.roomView(room, viewer(r)));
                    }
                }
            }
            return page(r, out);
        });
    }

    /** 换一批：页数超出后从头轮转 */
    private static JsonArray rotate(Req r, List<JsonObject> rows) {
        int limit = Math.max(1, r.i("limit"));
        int pages = Math.max(1, (rows.size() + limit - 1) / limit);
        r.params.put("start", String.valueOf((Math.max(1, r.i("start")) - 1) % pages + 1));
        return page(r, rows);
    }

    static JsonObject album(long id) {
        JsonObject a = db().byId("albums", id);
        if (a == null) {
            throw fail("专辑不存在");
        }
        return a;
    }

    static JsonObject recording(long id) {
        JsonObject rec = db().byId("recordings", id);
        if (rec == null) {
            throw fail("录音不存在");
        }
        return rec;
    }

    static JsonObject article(long id) {
        JsonObject a = db().byId("articles", id);
        if (a == null) {
            throw fail("文章不存在");
        }
        return a;
    }

    /** 只有作者本人能改 */
    private static JsonObject own(JsonObject row, Req r) {
        if (Store.l(row, "userId") != me(r)) {
            throw fail("没有权限");
        }
        return row;
    }

    private static void editAlbum(JsonObject a, Req r) {
        a.addProperty("albumName", r.s("albumName"));
        a.addProperty("detail", r.s("detail"));
        a.addProperty("classifyId", r.l("classifyId"));
        a.addProperty("type", r.i("type"));
        a.addProperty("bumSet", r.i("bumSet"));
        a.addProperty("chargeStatus", r.i("chargeStatus"));
        a.addProperty("bumMoney", r.d("bumMoney"));
    }

    static JsonObject classifyView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject main = db().byId("mainClassifies", Store.l(c, "mainClassifyId"));
        v.addProperty("parentName", main == null ? null : Store.s(main, "name"));
        v.addProperty("parentId", Store.l(c, "mainClassifyId"));
        v.addProperty("checked", false);
        return v;
    }

    /** 优质专辑；mainId 不为 0 时只取该一级分类下的 */
    private static List<JsonObject> boutique(long mainId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db().t("albums")) {
            JsonObject c = db().byId("classifies", Store.l(a, "classifyId"));
            if (a.get("boutique").getAsBoolean() && (mainId == 0 || c != null && Store.l(c, "mainClassifyId") == mainId)) {
                out.add(a);
            }
        }
        return out;
    }

    static JsonObject albumView(JsonObject a, long viewer) {
        JsonObject v = a.deepCopy();
        long id = Store.l(a, "id");
        long plays = 0;
        for (JsonObject rec : db().where("recordings", "albumId", id)) {
            plays += Store.l(rec, "playNumber");
        }
        JsonObject c = db().byId("classifies", Store.l(a, "classifyId"));
        v.addProperty("username", name(Store.l(a, "userId")));
        v.addProperty("classifyName", c == null ? null : Store.s(c, "name"));
        v.addProperty("count", db().where("recordings", "albumId", id).size());
        v.addProperty("playNumber", plays);
        v.addProperty("playNumberAfter", String.valueOf(plays));
        v.addProperty("free", Store.l(a, "type") == 100 || a.get("bumMoney").getAsDouble() == 0);
        v.addProperty("buyStatus", WalletApi.bought(viewer, id, 0) ? 1 : 0);
        return v;
    }

    private static List<JsonObject> albumViews(List<JsonObject> rows, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            out.add(albumView(a, viewer));
        }
        return out;
    }

    /** 专辑的录音：sortStatus 1 新的在前，其余按集数 */
    static List<JsonObject> recordings(long albumId, int sortStatus) {
        List<JsonObject> list = db().where("recordings", "albumId", albumId);
        if (sortStatus == 1) {
            return newestFirst(list);
        }
        list.sort((x, y) -> Long.compare(Store.l(x, "sort"), Store.l(y, "sort")));
        return list;
    }

    static JsonObject recordingView(JsonObject rec, long viewer) {
        JsonObject v = rec.deepCopy();
        v.addProperty("username", name(Store.l(rec, "userId")));
        v.addProperty("playNumberAfter", String.valueOf(Store.l(rec, "playNumber")));
        v.addProperty("buyStatus", WalletApi.canPlay(rec, viewer) && Store.l(rec, "money") > 0 ? 1 : 0);
        JsonObject a = db().byId("albums", Store.l(rec, "albumId"));
        v.addProperty("albumName", a == null ? null : Store.s(a, "albumName"));
        return v;
    }

    private static List<JsonObject> recordingViews(List<JsonObject> rows, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : rows) {
            out.add(recordingView(rec, viewer));
        }
        return out;
    }

    static JsonObject articleView(JsonObject a, long viewer) {
        JsonObject v = a.deepCopy();
        long id = Store.l(a, "id");
        long author = Store.l(a, "userId");
        v.addProperty("username", name(author));
        v.addProperty("url", avatar(author));
        JsonArray points = new JsonArray();
        for (JsonObject p : db().where("points", "articleId", id)) {
            JsonObject who = new JsonObject();
            who.addProperty("userId", Store.l(p, "userId"));
            who.addProperty("username", name(Store.l(p, "userId")));
            points.add(who);
        }
        v.add("points", points);
        v.addProperty("redPoint", points.size());
        v.addProperty("pointStatus", SocialApi.has("points", "articleId", id, viewer) ? 1 : 0);
        v.addProperty("commentCount", SocialApi.comments("dynamic", id).size());
        v.addProperty("isRead", SocialApi.has("reads", "articleId", id, viewer) ? 1 : 0);
        if (a.has("recordId")) {
            JsonObject rec = db().byId("recordings", Store.l(a, "recordId"));
            v.addProperty("recordingName", rec == null ? null : Store.s(rec, "title"));
        }
        return v;
    }

    private static List<JsonObject> articleViews(List<JsonObject> rows, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(rows)) {
            out.add(articleView(a, viewer));
        }
        return out;
    }
}
