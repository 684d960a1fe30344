package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 服务端的内存状态：各表的记录（JSON 对象，键即 App 里 bean 的属性名）、验证码、会话、密码、余额、文件 */
final class Store {
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    /** 手机号 → 最近发出的验证码 */
    final Map<String, String> codes = new HashMap<>();
    /** token → 用户 id */
    final Map<String, Long> sessions = new HashMap<>();
    /** 用户 id → 登录密码 / 支付密码（不随用户信息下发） */
    final Map<Long, String> passwords = new HashMap<>();
    final Map<Long, String> payPasswords = new HashMap<>();
    /** 用户 id → 华语币余额 */
    final Map<Long, Long> money = new HashMap<>();
    /** 上传的文件：路径 → 内容 */
    final Map<String, Media> uploads = new HashMap<>();

    static final class Media {
        final String type;
        final byte[] bytes;

        Media(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                add(e.getKey(), row.getAsJsonObject());
            }
            ids.put(e.getKey(), Math.max(ids.get(e.getKey()), 1000L));
        }
        for (JsonObject u : t("users")) {
            long id = l(u, "id");
            passwords.put(id, u.remove("password").getAsString());
            money.put(id, u.remove("money").getAsLong());
        }
    }

    List<JsonObject> t(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
            ids.put(table, 0L);
        }
        return rows;
    }

    /** 加入一条记录；没有 id 的分配新 id，没有 createTime 的记为现在 */
    JsonObject add(String table, JsonObject row) {
        List<JsonObject> rows = t(table);
        if (!row.has("id")) {
            row.addProperty("id", ids.get(table) + 1);
        }
        ids.put(table, Math.max(ids.get(table), l(row, "id")));
        if (!row.has("createTime")) {
            // 服务端的钟：真实时间（不随测试里设备的钟）
            row.addProperty("createTime", java.time.Instant.now().toEpochMilli());
        }
        rows.add(row);
        return row;
    }

    JsonObject byId(String table, long id) {
        for (JsonObject row : t(table)) {
            if (l(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject first(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** 按路径找文件：先找上传的，再按文件名找种子图片/音频/协议页（各图片主机共用） */
    Media media(String path) {
        Media m = uploads.get(path);
        if (m != null) {
            return m;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (Map.Entry<String, Media> e : uploads.entrySet()) {
            if (e.getKey().endsWith("/" + name)) {
                return e.getValue();
            }
        }
        if (name.isEmpty() || name.contains("..")) {
            return null;
        }
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/media/" + name)) {
            return in == null ? null : new Media(typeOf(name), StubServer.readAll(in));
        } catch (IOException e) {
            return null;
        }
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".wav")) {
            return "audio/wav";
        } else if (n.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        } else if (n.endsWith(".html")) {
            return "text/html;charset=utf-8";
        }
        return "application/octet-stream";
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }
}
