/*
 * Read-only holder for one category's id, name, parent name and url. It is Serializable so it can
 * be passed in Intent extras.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import java.io.Serializable;

/**
 * 分类
 */
public class ClassicafyData implements Serializable {
    private int id;
    private String name;
    private String parentName;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getUrl() {
        return url;
    }
}
