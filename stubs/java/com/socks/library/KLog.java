/*
 * Stand-in for KLog (com.socks.library), a small logging helper. Written from this app's calls:
 * init(boolean) switches logging on or off; i/d/e/a take either one message, or a tag followed by
 * the message parts, and hand them to android.util.Log ("a" logs at ASSERT level).
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static boolean enabled = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void i(Object... msg) {
        log(Log.INFO, msg);
    }

    public static void d(Object... msg) {
        log(Log.DEBUG, msg);
    }

    public static void e(Object... msg) {
        log(Log.ERROR, msg);
    }

    public static void a(Object... msg) {
        log(Log.ASSERT, msg);
    }

    /** One argument is the message; with more, the first is the tag and the rest the message. */
    private static void log(int priority, Object[] msg) {
        if (!enabled) {
            return;
        }
        String tag = DEFAULT_TAG;
        int from = 0;
        if (msg.length > 1) {
            tag = String.valueOf(msg[0]);
            from = 1;
        }
        StringBuilder text = new StringBuilder();
        for (int i = from; i < msg.length; i++) {
            text.append(msg[i]);
        }
        Log.println(priority, tag, text.toString());
    }
}
