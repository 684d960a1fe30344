/*
 * Holds public row fields, including a raw Class reference and two flags.
 */
package com.brilanix.huayu.huayulive.model;

public class MineItemBean {
    public  String title;
    public  int LeftResources;
    public  boolean isprivateChat;
    public  boolean isShowLine;
    public  Class mclass;
}
