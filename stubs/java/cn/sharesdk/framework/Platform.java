/*
 * Stand-in for ShareSDK's Platform: one share target / third-party sign-in provider (QQ, QZone,
 * WeChat, WeChat Moments).
 * Not rebuilt: there is no platform app or server to talk to, so nothing is shared and nobody is
 * signed in. showUser and share answer, on the main thread, through
 * PlatformActionListener.onError that the platform is unavailable. No authorisation is ever held:
 * isAuthValid is false and getDb holds no user.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** No authorisation is held, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** There is no platform client, so the choice between SSO and web authorisation has no effect. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void showUser(String account) {
        unavailable(ACTION_USER_INFO);
    }

    public void share(ShareParams params) {
        unavailable(ACTION_SHARE);
    }

    public PlatformDb getDb() {
        return db;
    }

    private void unavailable(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                l.onError(this, action, new IllegalStateException(name + " is not available on this device")));
    }

    /** The content of one share. Nothing here sends it anywhere, so the values are not kept. */
    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setComment(String comment) {
        }

        public void setVenueName(String venueName) {
        }

        public void setVenueDescription(String venueDescription) {
        }

        public void setShareType(int shareType) {
        }
    }
}
