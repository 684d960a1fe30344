/*
 * Holds a phone String and an int; the getter for that int is named isShow yet returns the int as
 * is.
 */
package com.brilanix.huayu.huayulive.model;

public class Show {
    private String phone;
    private int show;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int isShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
