package com.brilanix.huayu.huayulive.config;

/**
 * Event codes, each value distinct within this class. As static final ints they are compile-time
 * constants copied into the code that uses them, so a changed value only takes effect once every
 * user is rebuilt. Values run 1000 to 1076 with 1042 to 1044 unassigned, and declaration order
 * does not follow numeric order; check the whole class before picking a new number.
 */
public class EventBusConfig {

    public static final int classification = 1000;//分类

    public static final int  recommend =1001;//推荐

    public static final  int live =1002;//直播


    public static final  int elaborate =1003;//精彩

    //SeekBar 播放过程 跟新
    public static final  int MEDIA_PALY_SEEK =1004;

    //录音--暂停
    public static final  int MEDIA_PAUSE =1005;

    //录音--播放
    public static final  int MEDIA_PLAY=1006;

    //录音--开始
    public static final  int MEDIA_START =1007;

    /**
     * Search and Gift are separate from the gift dialog codes 1010, 1011 and 1041.
     */
    public static final  int Search =1008;

    public static final  int Gift =1009;

    //礼物dialog隐藏
    public static final  int GiftDIALOG_DISMISS =1010;

    //礼物dialog显示
    public static final  int GiftDIALOG_SHOW =1011;

    //在线人数
    public static final  int ONlIENCOUNT =1012;

    //热门直播
    public static final  int Hot_living =1013;

    //新手上路
    public static final  int ROOKIE_living =1014;

    //最新直播
    public static final  int NEW_living =1015;

    //刷新完成
    public static final  int Refresh_complete =1016;

    //房间消息
    public static final  int ROOM_CHAT =1017;

    //申请连麦
    public static final  int MIC_APPLY =1018;

    //取消 申请连麦
    public static final  int MIC_CANCEL =1019;

    //申请提交成功
    public static final  int MIC_AppLay_Suc =1020;
     //取消连麦成功
    public static final  int Mic_CANNCANL_SUC =1021;

    //同意连麦
    public static final  int MIC_AGREEAN =1022;

    //主播 拒绝      和取消连麦成功后发送
    public static final  int Mic_DIS =1023;

    //播放音乐
    public static final  int MUSIC_PLAY =1024;

    //暂停音乐播放
    public static final  int MUSIC_PANCUSE =1025;

    //播放特效
    public static final  int _Texiao_play =1026;

    // 在主页 关注
    public static final  int FANGGUAN =1028;
    /**
     * ZHUYE is 1027 although declared after FANGGUAN at 1028.
     */
    public static final  int ZHUYE =1027;
    //被禁言 五秒钟
    public static final  int JINYAN5 =1029;
    //被禁言十秒钟
    public static final  int JINYAN10 =1030;
    //被禁言本场
    public static final  int JINYANGBENCHANG =1031;
      // 被拉入黑名单
    public static final  int HEIMIGNDAN =1032;
    //断麦开麦
      public static final  int DuANKAIMIC =1033;
//取消连麦
    public static final  int QUXIAOLIANMAI =1034;
    //申请连麦
    public static final   int SHENQINGLIANMAI =1035;

    //点赞    评论
    public static final   int Pinglun =1036;
   ///评论  发布成功
    public static final   int PinglunSuc =1037;
    //话题跟随
    public static final   int Huati =1038;
    //发布动态成功
    public static final   int FABUSUC =1039;
     //我要开直播
    public static final   int WOYAOKAIZHIBO =1040;

    //发布动态礼物成功
    public static final   int GiftDIALOG_SendSuc =1041;
    //20s后轮询 点点数 和 金钱数    倒计时to90s
    public static final int XUNWEN =1053;
    //倒计时到60s
    public static final int XUNWEN1 =1055;
    //倒计时到60s__有点点或者金钱
    public static final int XUNWEN1_YES =1056;
    //倒计时到60s__无点点或者金钱
    public static final int XUNWEN1_NO =1057;

    //直播结束
    public static final int ZHIBOWAN =1047;

    //断连
    public static final int ZHIBOWAN1=1052;
    //本地线程报错
    public static final int RTMPError  =1046;
    //画面播放结束
    public static final int ONCOMPLETE  =1045;
//缓流 播放
    public static final int HUANZHINGZHONG  =1048;
    //缓流播放完毕
    public static final int HUANZHONGWAN =1049;

    //主播  观察者  播放页的模式播
    public static final int PLAYVOID  =1054;

    // 取消关注成功   后台更新
    public static final int QUXiaoSGUANZHUUC  =1059;


    // 播放页播放
    public static final int  ZHIBOPLAY =1050;
    //主页播放
    public static final int ZHIBOPLAYForMain=1051;

    //正在播放
    public static final int MediaPLAYING  =1062;
 //暂停播放
    public static final int MEDIAPAUSE  =1063;

    //关注成功
    public static final int GUANZHUSCU  =1058;

    // 推流上推动画
    public static final int YY_living =1061;

    //播放上推动画
    public static final int Media_start  =1075;
    //房间 暂停
    public static final int LivingPAUSE  =1064;

    //房间播放
    public static final int LivingPLAYING  =1065;

    //播放页  移除成功
    public static final int REMOVESUC  =1066;

    //房间 移除成功
    public static final int REMOVESUCFang  =1067;

    //关闭直播
    public static final int GBzhibo  =1068;
    //主页的小红点
    public static final   int Main_HasPrivateChat =1071;
    /**
     * Mian_HasNoPrivateChat (1072) is the off state paired with Main_HasPrivateChat (1071).
     */
    public static final   int Mian_HasNoPrivateChat =1072;

    // 聊天页面白点
    public static final   int HasPrivateChat =1073;
    /**
     * This pair, 1073 and 1074, is separate from the 1071 and 1072 pair above; look-alike names
     * such as MEDIA_PAUSE and MEDIAPAUSE also hold different values.
     */
    public static final   int HasNoPrivateChat =1074;

    //播放错误跳转到播放下一条
    public static final   int SERVER_NEXT =1070;
 //播放错误 退出播放页 关闭聊天室
 public static final   int BOFANG_Error =1069;
    //关闭 关注小按钮
    public static final   int CLOSESHOW =1060;


    // 发送心跳
    public static final   int XINTIAOSTART =1076;
}
