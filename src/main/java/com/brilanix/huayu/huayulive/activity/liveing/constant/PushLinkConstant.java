/*
 * Holds string keys for link-mic command data; every constant's value is spelled exactly like its
 * own field name, so payload keys can be written and read through these names instead of repeated
 * literals.
 */
package com.brilanix.huayu.huayulive.activity.liveing.constant;

/**
 * 连麦操作命令常量
 */

public class PushLinkConstant {


    /**
     * 命令字段名
     */
    public static final String command = "command";
    /**
     * 服务器返回数据字段名
     */
    public static final String type = "type";
    /**
     * 云信accid
     */
    public static final String acount = "acount";
    /**
     * 房间号 roomid
     */
    public static final String roomid = "roomid";
    /**
     * 状态码
     */
    public static final String state = "state";
    /**
     * 附带数据字段名
     */
    public static final String info = "info";

    public static final String style = "style";


    /**
     * 横竖屏
     */
    public static final String orientation = "orientation";

    //交互会议号
    public static final String meetingName = "meetingName";



    //会议人数
    public static final String canyucount = "canyucount";

    //用户昵称
    public static final String nick = "nick";
    //用户头像
    public static final String avatar = "avatar";

    //话题
    public static final String huati = "huati";
}
