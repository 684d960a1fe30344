package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stands in for the app's REST server (https://web.fmapp.example/hy/, see FmApi) and for the hosts its
 * pictures and audio come from (images.example, media.example, web.example, ...). The app reaches it
 * through the JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=port), so requests arrive
 * with absolute URIs: paths under /hy/ are answered as API calls in the BaseResponse envelope
 * {"code":200,"msg":"...","data":...,"total":N}; any other path is a picture, audio or html file, seeded
 * (stubserver/media on the class path) or uploaded. State lives in memory, seeded from
 * stubserver/seed.json. HTTPS calls (FmApi's, and OkGo's to https://web.service.example/hy/) come through
 * {@link #startTunnel}. Not done: real SMS, real payments (an order is paid only by
 * {@link #payNotice}), live streams, h5 pages (only the agreement pages are served).
 */
public class StubServer {

    private static HttpServer server;
    private static ServerSocket tunnel;
    static Store store;
    private static final Map<String, Api.Route> ROUTES = new HashMap<>();

    /** 在 port 上启动（0 = 任一空闲端口），返回实际端口 */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store();
        ROUTES.clear();
        AccountApi.register(ROUTES);
        HomeApi.register(ROUTES);
        SocialApi.register(ROUTES);
        WalletApi.register(ROUTES);
        LiveApi.register(ROUTES);
        FileApi.register(ROUTES);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * Opens the HTTPS side: a CONNECT proxy (https.proxyHost=127.0.0.1, https.proxyPort=the returned
     * port) whose TLS, with tls's certificate, ends here; the requests go on to the HTTP side. After start.
     */
    public static synchronized int startTunnel(SSLContext tls) throws IOException {
        final int httpPort = server.getAddress().getPort();
        final ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        tunnel = listener;
        daemon(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    daemon(() -> connect(client, tls, httpPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return listener.getLocalPort();
    }

    private static void connect(Socket client, SSLContext tls, int httpPort) {
        try {
            // CONNECT host:443 的请求头以空行结束
            InputStream in = client.getInputStream();
            int tail = 0;
            // The header bytes, including the CONNECT target, are read only to find where they end
            // and are then dropped. A standard CONNECT proxy opens its tunnel to the host and port
            // named in the request. This one instead answers 200 without checking the method, ends
            // the TLS itself with tls's certificate, and carries every tunnel to its own HTTP
            // port.
            while (tail != 0x0d0a0d0a) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                tail = tail << 8 | b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
            secure.setUseClientMode(false);
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), httpPort);
            daemon(() -> pipe(secure, plain));
            pipe(plain, secure);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** 单向转发，一方结束即关闭两端 */
    private static void pipe(Socket from, Socket to) {
        try (Socket a = from; Socket b = to) {
            InputStream in = a.getInputStream();
            OutputStream out = b.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable task) {
        Thread t = new Thread(task, "stub-server-tunnel");
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stop() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
            tunnel = null;
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** 最近一次发给该手机号的验证码（短信网关的替身），没有则为 null */
    public static String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** 支付平台的到账通知：订单付款成功，充值到账或会员生效；未知或已付的订单返回 false */
    public static boolean payNotice(String orderNo) {
        synchronized (store) {
            return WalletApi.paid(orderNo);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/hy/")) {
                Req r = new Req(ex, path.substring(4).trim(), body);
                api(ex, r);
            } else {
                Store.Media m = store.media(path);
                if (m == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, m.type, m.bytes);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, Req r) throws IOException {
        Api.Route route = ROUTES.get(r.path);
        JsonObject out = new JsonObject();
        if (route == null) {
            out.addProperty("code", 404);
            out.addProperty("msg", "接口不存在: " + r.path);
        } else {
            try {
                JsonElement data;
                synchronized (store) {
                    data = route.answer(r);
                }
                if (r.raw) {
                    send(ex, 200, "application/json;charset=utf-8", data.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                out.addProperty("code", 200);
                out.addProperty("msg", r.msg);
                out.add("data", data);
                out.addProperty("total", r.total >= 0 ? r.total : data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 0);
            } catch (Api.Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("msg", f.getMessage());
            }
        }
        send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** 上传文件或表单里的一个文件部分 */
    static final class Upload {
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
