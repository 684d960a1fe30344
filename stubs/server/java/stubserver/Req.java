package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 一次接口请求：查询参数、表单（urlencoded 或 multipart）字段、上传的文件、token/uid 头 */
final class Req {
    final String path;
    final String token;
    final String uid;
    final Map<String, String> params = new HashMap<>();
    final List<StubServer.Upload> files = new ArrayList<>();
    /** multipart 里文件部分的字段名，与 files 一一对应 */
    final List<String> fileFields = new ArrayList<>();
    String msg = "成功";
    int total = -1;
    /** 不套 BaseResponse 外壳，原样返回 data */
    boolean raw;

    Req(HttpExchange ex, String path, byte[] body) {
        this.path = path;
        this.token = ex.getRequestHeaders().getFirst("token");
        this.uid = ex.getRequestHeaders().getFirst("uid");
        form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            params.put(decode(k), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ct = line.substring(13).trim();
                    }
                }
                files.add(new StubServer.Upload(fileName, ct, content));
                fileFields.add(name);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        i += key.length() + 4;
        return head.substring(i, head.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    String s(String k) {
        return params.get(k);
    }

    long l(String k) {
        String v = params.get(k);
        if (v == null || v.trim().isEmpty() || v.equals("null")) {
            return 0;
        }
        return (long) Double.parseDouble(v.trim());
    }

    int i(String k) {
        return (int) l(k);
    }

    double d(String k) {
        String v = params.get(k);
        return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
    }

    boolean has(String k) {
        String v = params.get(k);
        return v != null && !v.isEmpty();
    }
}
