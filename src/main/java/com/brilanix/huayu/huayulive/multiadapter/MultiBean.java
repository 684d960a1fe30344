/*
 * Option with a read-only id and name; isChecked is a public field that callers toggle directly.
 */
package com.brilanix.huayu.huayulive.multiadapter;

/**
 * 可多选的分类
 */
public class MultiBean {
    private int id;
    private String name;
    public boolean isChecked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
