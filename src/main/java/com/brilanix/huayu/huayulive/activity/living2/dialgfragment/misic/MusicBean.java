/*
 * Plain holder for one local song, with four string fields that stay null until their setters are
 * called and are not validated.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.misic;

/**
 * 本机一首音乐：标题、歌手、文件路径、时长（毫秒，字符串）
 */
public class MusicBean {
    private String name;
    private String actor;
    private String file;
    /**
     * The duration is kept as text, so any arithmetic on it needs parsing first, and it is null
     * until setLenth is called.
     */
    private String lenth;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }
}
