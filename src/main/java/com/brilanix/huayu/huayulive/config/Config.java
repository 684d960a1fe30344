/*
 * Holds shared string constants. Most are key names whose value repeats the field name, sometimes
 * lower-cased, and a few are fixed remote addresses for a default picture, sample audio tracks and
 * the live room page. None of the fields are final, so they are not compile-time constants and
 * cannot be used as switch case labels.
 */
package com.brilanix.huayu.huayulive.config;

public class Config {
    //第一次进入app
    public static String FIRSTTIME = "FIRSTTIME";
    public static String ISFistApp = "ISFistApp";
    //保存url 录音保存上传地址
    public static String Url = "Url";

    //本地录音保存文件名
    public static String RECODING_FILENAME = "RECODING_FILENAME";
    //本地录音用户名
    public static String RECODING_USERNAME = "RECODING_USERNAME";
    //本地录音id
    public static String RECODING_ID = "RECODING_ID";
    //是否在录音
    public static String IS_RECODING = "IS_RECODING";
    /**
     * A fixed image address, unlike the surrounding fields, which are key names.
     */
    public static String PIC_uRL = "http://p0.so.qhimgs1.com/bdr/_240_/t01093f2e9e388dc690.jpg";
    public static String TOKEN = "token";
    public static String ISLOGIN = "islogin";
    public static String ISCHECK = "ischeck";
    public static String DATA = "data";
    public static String RESULT = "result";
    public static String UID = "uid";
    public static String VERSION = "version";
    public static String HINTDATA = "HINTDATA";
    public static String SEEK = "SEEK";
    public static String FLAG = "flag";
    public static String NAME = "NAME";
    public static String POSTION = "POSTION";
    /**
     * These three audio addresses differ only in the id query value.
     */
    public static String URL3 = "http://music.163.com/song/media/outer/url?id=354284.mp3";
    public static String URL = "http://music.163.com/song/media/outer/url?id=354593.mp3";
    public static String UR2 = "http://music.163.com/song/media/outer/url?id=354601.mp3";
    public static String EXTRA_CREATOR = "EXTRA_CREATOR";//平台
    /**
     * The stored key text differs from the field name, so refer to it through the field rather
     * than retyping the string; the same applies to KEY_USER_TOKEN.
     */
    public static String KEY_USER_ACCOUNT = "yx_acount";//华语Account
    //现在观看直播间id接口
    public static String ZHIBO_uRL = "http://web.live-host.example/hy/live/live_broadcast.html?";

    public static String KEY_USER_TOKEN = "yx_token";//华语token
    //录音文件播放进度
    public static String PALYCOUINT = "PALYCOUINT";
    //一下为华语直播参数
    public static String type = "type";
    public static String isactor = "isactor";

    public static String level = "level";
    public static String beijingvolum = "beijingvolum";
    public static String fasongbolum = "fasongbolum";
    public static String fengmianurl = "fengmianurl";
    public static String yinpingid = "yinpingid";
    public static String mediaurl = "mediaurl";
    public static String nick = "nick";

    public static String SenderAvatar = "SenderAvatar";

    public static String STYLE = "STYLE";


}
