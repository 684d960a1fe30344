/*
 * Holds one user's level data as returned by findByUserExp. It carries the experience total, the
 * minExp and maxExp bounds of the current band, two level numbers (grade and proveLevel), the
 * user's name and avatar URL, and a rule string. GradeAct reads every field except rule.
 */
package com.brilanix.huayu.huayulive.activity.grade;

public class GradeBean {
    /**
     * Lower experience bound of the band; GradeAct uses maxExp minus this value as the full width
     * of the progress bar.
     */
    private int minExp;
    private int grade;
    private int maxExp;
    private String rule;
    private String userName;
    private int experience;
    private int proveLevel;
    private String url;

    public int getMinExp() {
        return minExp;
    }

    public void setMinExp(int minExp) {
        this.minExp = minExp;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getMaxExp() {
        return maxExp;
    }

    public void setMaxExp(int maxExp) {
        this.maxExp = maxExp;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getProveLevel() {
        return proveLevel;
    }

    public void setProveLevel(int proveLevel) {
        this.proveLevel = proveLevel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
