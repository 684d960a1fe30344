/*
 * Stand-in for NetEase AVChat's AVChatParameters: named settings of a channel (audio quality, live
 * mode and push url, member role, ...). Not rebuilt: the stand-in AVChatManager has no engine
 * to apply them to, so the values are not kept.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {
    public static final String KEY_AUDIO_FRAME_FILTER = "audio_frame_filter";
    public static final String KEY_SERVER_AUDIO_RECORD = "server_audio_record";
    public static final String KEY_SESSION_LIVE_URL = "session_live_url";
    public static final String KEY_AUDIO_HIGH_QUALITY = "audio_high_quality";
    public static final String KEY_SESSION_LIVE_MODE = "session_live_mode";
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_SESSION_LIVE_COMPOSITING_LAYOUT = "session_live_compositing_layout";
    public static final String KEY_AUDIO_HOWLING_SUPPRESS = "audio_howling_suppress";

    public void set(String key, Object value) {
    }

    public void setBoolean(String key, boolean value) {
    }

    public void setInteger(String key, int value) {
    }
}
