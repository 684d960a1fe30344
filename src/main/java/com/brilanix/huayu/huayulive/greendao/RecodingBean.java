/*
 * Plain entity greenDAO maps to RECODING_BEAN, six fields read and written by RecodingBeanDao
 * through the getters, setters and full constructor.
 */
package com.brilanix.huayu.huayulive.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 最近播放的录音
 */
@Entity
public class RecodingBean {
    /**
     * Primitive long key stored as _id, 0 on a new object; savaRecodingBean replaces a row with
     * the same id, so each recording is kept once.
     */
    @Id
    private long id;
    private String name;
    private String username;
    private String url;
    private long palycount;
    private long alumbid;

    /**
     * Parameter order matches cursor positions offset to offset+5 in RecodingBeanDao.readEntity.
     */
    public RecodingBean(long id, String name, String username, String url, long palycount, long alumbid) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.url = url;
        this.palycount = palycount;
        this.alumbid = alumbid;
    }

    /**
     * Leaves numbers at 0 and strings null.
     */
    public RecodingBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPalycount() {
        return this.palycount;
    }

    public void setPalycount(long palycount) {
        this.palycount = palycount;
    }

    public long getAlumbid() {
        return this.alumbid;
    }

    public void setAlumbid(long alumbid) {
        this.alumbid = alumbid;
    }
}
