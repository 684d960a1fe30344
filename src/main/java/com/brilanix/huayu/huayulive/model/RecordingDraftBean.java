package com.brilanix.huayu.huayulive.model;

/**
 * 录制草稿
 */
public class RecordingDraftBean {
}
