package com.brilanix.huayu.huayulive.model;

/**
 * 新增录音的返回
 */
public class addRecordingBean {
}
