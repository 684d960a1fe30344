/*
 * Holds one feed item; the same class is used for both posts and articles. Most fields are
 * read-only. Only the read flag, image list, like state, red-dot flag and media url have setters,
 * so only these can change after the object is built. A linked recording shows up as recordId,
 * albumId and recordingName, next to a MediaInfo object. mediaurl can be set but has no getter in
 * this class.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import com.brilanix.huayu.huayulive.mediaservier.MediaInfo;
import java.util.List;

/**
 * 动态 / 文章
 */
public class DynamicBean {
    private long id;
    private long userId;
    private String username;
    private String url;
    private String title;
    private String content;
    private String firstContent;
    private long createTime;
    private int status;
    private int isRead;
    /**
     * setArticleUrl replaces the whole list reference rather than changing its contents.
     */
    private List<String> articleUrl;
    private int commentCount;
    /**
     * pointStatus and redPoint are plain ints with setters, and this class does not decode their
     * values.
     */
    private int pointStatus;
    private int redPoint;
    private List<DianzanBean> points;
    private long recordId;
    private long albumId;
    private String recordingName;
    private MediaInfo mediaInfo;
    private String mediaurl;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public List<String> getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(List<String> articleUrl) {
        this.articleUrl = articleUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(int pointStatus) {
        this.pointStatus = pointStatus;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public List<DianzanBean> getPoints() {
        return points;
    }

    public long getRecordId() {
        return recordId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getRecordingName() {
        return recordingName;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }
}
