package com.brilanix.huayu.huayulive.model;

public class SettingBean {
    //1直播间相关 2消息 3隐私 4 黑名单 5绑定手机号
   public  String title;
    /**
     * Type codes 1 to 5 as listed above. The default 0 matches none of them.
     */
    public  int type;
}
