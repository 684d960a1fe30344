package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 上传：file/uploadFile、file/saveFileForMultiObj（图片，按用途挂到用户头像、专辑/直播间封面、
 * 动态配图、认证证件上），nos/upload（NOS 上传的替身，录音文件，返回 {"ret":{"vid","url"}}）。
 * 文件留在内存里，由图片/媒体主机按路径送回。
 */
final class FileApi extends Api {

    static void register(Map<String, Route> routes) {
        routes.put("file/uploadFile", r -> {
            me(r);
            if (r.files.isEmpty()) {
                throw fail("没有文件");
            }
            String path = store(r.files.get(0));
            attach(r, r.s("filePurpose"), r.l("fkPurposeId"), path);
            r.msg = "上传成功";
            return str(path);
        });
        routes.put("file/saveFileForMultiObj", r -> {
            me(r);
            for (StubServer.Upload f : r.files) {
                attach(r, r.s("filePurpose"), r.l("fkPurposeId"), store(f));
            }
            return ok(r, "上传成功");
        });
        routes.put("nos/upload", r -> {
            if (r.files.isEmpty()) {
                throw fail("没有文件");
            }
            JsonObject file = new JsonObject();
            file.addProperty("object", r.s("object"));
            file.addProperty("url", "http://media.example" + store(r.files.get(0)));
            db().add("files", file);
            file.addProperty("vid", Store.l(file, "id"));
            JsonObject ret = new JsonObject();
            ret.add("ret", file);
            r.raw = true;
            return ret;
        });
    }

    /** 存下文件，返回相对路径 /upload/<序号>/<文件名> */
    private static String store(StubServer.Upload f) {
        String name = f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + (db().uploads.size() + 1) + "/" + name;
        String type = Store.typeOf(name);
        db().uploads.put(path, new Store.Media("application/octet-stream".equals(type) ? f.type : type, f.bytes));
        return path;
    }

    private static void attach(Req r, String purpose, long id, String path) {
        long me = me(r);
        JsonObject row;
        switch (String.valueOf(purpose)) {
            case "user":
                user(me).addProperty("url", path);
                break;
            case "album":
                row = HomeApi.album(id);
                if (Store.l(row, "userId") == me) {
                    row.addProperty("url", path);
                }
                break;
            case "live":
                row = db().byId("rooms", id);
                if (row != null && Store.l(row, "userId") == me) {
                    row.addProperty("url", path);
                }
                break;
            case "article":
                row = HomeApi.article(id);
                if (Store.l(row, "userId") == me) {
                    Store.arr(row, "articleUrl").add(path);
                }
                break;
            default:
                JsonObject proof = new JsonObject();
                proof.addProperty("userId", me);
                proof.addProperty("purpose", purpose);
                proof.addProperty("url", path);
                db().add("proofs", proof);
        }
    }
}
