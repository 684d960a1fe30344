/*
 * Holds one title-strip entry: text, checked state, last flag and id.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

public class ElorateTitleBean {
    public String title;
    public boolean ischecked;
    public boolean isLast;
    public long id;
}
