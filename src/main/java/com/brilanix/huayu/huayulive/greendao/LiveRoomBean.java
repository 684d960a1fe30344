/*
 * Plain entity greenDAO maps to LIVE_ROOM_BEAN, holding eight fields that LiveRoomBeanDao reads
 * and writes through the getters, setters and full constructor.
 */
package com.brilanix.huayu.huayulive.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 看过的直播间 (也是直播列表的 JSON 数据)
 */
@Entity
public class LiveRoomBean {
    @Id
    private long id;
    private long userId;
    private String url;
    private String username;
    private String title;
    /**
     * Stored as a NOT NULL INTEGER and bound through bindLong after widening from int.
     */
    private int personCount;
    private long classifyId;
    private String classifyName;

    /**
     * Argument order is the column order 0 to 7 that LiveRoomBeanDao.readEntity passes, so
     * reordering parameters breaks reading.
     */
    public LiveRoomBean(long id, long userId, String url, String username, String title, int personCount, long classifyId, String classifyName) {
        this.id = id;
        this.userId = userId;
        this.url = url;
        this.username = username;
        this.title = title;
        this.personCount = personCount;
        this.classifyId = classifyId;
        this.classifyName = classifyName;
    }

    public LiveRoomBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPersonCount() {
        return this.personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public long getClassifyId() {
        return this.classifyId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return this.classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
