/*
 * Plain entity greenDAO maps to the HIS_SEARCH_BEAN table: a term and an integer span.
 */
package com.brilanix.huayu.huayulive.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史: 搜索词和它在历史网格里占的列数
 */
@Entity
public class HisSearchBean {
    @Unique
    private String serarchname;
    private int spansize;

    public HisSearchBean(String serarchname, int spansize) {
        this.serarchname = serarchname;
        this.spansize = spansize;
    }

    public HisSearchBean() {
    }

    public String getSerarchname() {
        return this.serarchname;
    }

    public void setSerarchname(String serarchname) {
        this.serarchname = serarchname;
    }

    public int getSpansize() {
        return this.spansize;
    }

    public void setSpansize(int spansize) {
        this.spansize = spansize;
    }
}
