/*
 * Holds three public mutable fields: an int, a String and a flag.
 */
package com.brilanix.huayu.huayulive.model;

public class ChoseCertificatesBean {
    public  int cardClassify;
    public  String str;
    public  boolean ischosed;
}
