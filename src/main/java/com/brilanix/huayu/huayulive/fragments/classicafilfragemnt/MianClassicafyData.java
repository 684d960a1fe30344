/*
 * Read-only holder for a top-level category's id and name, with no setters.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

/**
 * 一级分类
 */
public class MianClassicafyData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
