/*
 * Holds public text fields, a checked flag and a double amount.
 */
package com.brilanix.huayu.huayulive.model;

public class RechrgeMonenyBean {
    public  String title;
    public  String content;
    public  boolean isChecked;
    public  double number;
}
