package com.brilanix.huayu.huayulive.fragments.elaborate;

import java.util.List;

/**
 * 精选分类及其专辑
 */
public class ElaborateListBean {
    private String title;
    private int titleId;
    private List<AlbumVoBean> albumVo;
    private AlbumVoBean bean;
    public boolean showTitle;
    public boolean showMore;

    /**
     * 精选专辑
     */
    public static class AlbumVoBean {
        private int id;
        private String albumName;
        private String username;
        private String url;
        private int count;
        private float grade;
        private long playNumberAfter;
        private boolean free;
        private boolean boutique;
        private int finishStatus;

        public int getId() {
            return id;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getUsername() {
            return username;
        }

        public String getUrl() {
            return url;
        }

        public int getCount() {
            return count;
        }

        public float getGrade() {
            return grade;
        }

        public long getPlayNumberAfter() {
            return playNumberAfter;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isBoutique() {
            return boutique;
        }

        public int getFinishStatus() {
            return finishStatus;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public List<AlbumVoBean> getAlbumVo() {
        return albumVo;
    }

    public AlbumVoBean getBean() {
        return bean;
    }

    public void setBean(AlbumVoBean bean) {
        this.bean = bean;
    }
}
