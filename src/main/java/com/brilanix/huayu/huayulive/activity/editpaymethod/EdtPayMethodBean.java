/*
 * Holds one charging option's display state, its input adapter, and the values read back on
 * confirm.
 */
package com.brilanix.huayu.huayulive.activity.editpaymethod;

public class EdtPayMethodBean {
    public String title;
    public boolean isChecked;
    public boolean ischilden;//是否有子view
    public EdtPayMethodChildenAdapter adapter;

    public int type;
    public int collection;
    public double money;


}
