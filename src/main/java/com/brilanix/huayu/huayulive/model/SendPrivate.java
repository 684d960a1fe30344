package com.brilanix.huayu.huayulive.model;

/**
 * 发送私信的返回
 */
public class SendPrivate {
}
