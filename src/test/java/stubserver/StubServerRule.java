package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.ActivityLifeClass;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.NotifyUtils;
import com.brilanix.huayu.huayulive.utils.newfloatview.FloatingView;
import com.netease.nimlib.sdk.NimServer;
import com.solvovia.ystartlibrary.rx.RxBus;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Starts the stub server in-process on a free port and points the JVM's standard proxy settings at
 * it, so the app's own hosts reach it unchanged. Also waits for the app's asynchronous work: real
 * network on io threads, then main-looper messages (including delayed ones such as countdowns).
 */
public class StubServerRule extends ExternalResource {

    /** A crash on any thread fails the test here instead of ending the test JVM (the app's crash reporter would). */
    private final List<Throwable> crashes = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            crashes.add(e);
        });
        freshProcess();
        int port = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        trustTheServer();
    }

    /**
     * The HTTPS side: a certificate for the app's HTTPS hosts, which the JVM trusts through its
     * standard trust-store settings, as a device trusts a certificate it was given. One for the
     * whole JVM, as the app's API client (built once) keeps the trust it started with.
     */
    private static final HeldCertificate certificate = new HeldCertificate.Builder()
            .addSubjectAlternativeName("web.service.example")
            .addSubjectAlternativeName("web.fmapp.example").build();

    private static void trustTheServer() throws Exception {
        int port = StubServer.startTunnel(new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build().sslContext());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("stub-server", certificate.certificate());
        File file = File.createTempFile("stub-server-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trusted.store(out, "stub-server".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stub-server");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Override
    protected void after() {
        StubServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /**
     * Each test is a new start of the app, but Robolectric keeps one class loader for all of them:
     * the app's process-wide singletons (buses, the local store, ButterKnife's click gate, the
     * floating bubble, the notification, the IM world) are set back as a new process would have them.
     */
    private static void freshProcess() throws Exception {
        setStatic(RxBus.class, "Bus", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(DaoManager.class, "instance", null);
        setStatic(FloatingView.class, "mInstance", null);
        setStatic(ActivityLifeClass.class, "currentActivity", null);
        setStatic(ActivityLifeClass.class, "isShowFloat", false);
        setStatic(NotifyUtils.class, "playNotifyReceiver", null);
        setStatic(NotifyUtils.class, "manager", null);
        setStatic(NotifyUtils.class, "rxManager", null);
        setStatic(NotifyUtils.class, "literview", null);
        setStatic(NotifyUtils.class, "isShowNotify", false);
        DaoManager.init(RuntimeEnvironment.getApplication());
        NimServer.reset();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Removes every row of a table whose field has the value, as an operator would in the back office. */
    public void removeRows(String table, String field, long value) {
        StubServer.store.tables.get(table).removeIf(row -> row.has(field) && row.get(field).getAsLong() == value);
    }

    /** Runs the task while the server holds every API answer back, as a slow network would. */
    public static void whileTheServerWaits(Runnable task) {
        synchronized (StubServer.store) {
            task.run();
        }
    }

    /** Lets the network answer and the main looper run (its clock advancing by time) when nothing is to be waited for. */
    public static void runFor(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 500) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Runs the main looper (advancing its clock by up to a second at a time) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            looper.idleFor(Duration.ofMillis(200));
        }
        throw new AssertionError("condition not met in time");
    }

    /** The texts of the shown views (onScreen: only those within the screen's bounds). */
    public static List<String> visibleTexts(Activity activity, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, onScreen);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }
}
