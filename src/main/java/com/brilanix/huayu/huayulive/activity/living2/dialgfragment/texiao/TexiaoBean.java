/*
 * Immutable description of one sound effect: the icon, name and file are fixed in the constructor
 * and only getters are exposed.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.texiao;

/**
 * 一个音效：图标、名字、文件路径
 */
public class TexiaoBean {
    private int icon;
    private String name;
    private String file;

    public TexiaoBean(int icon, String name, String file) {
        this.icon = icon;
        this.name = name;
        this.file = file;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }
}
