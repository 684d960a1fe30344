package com.brilanix.huayu.huayulive.model;

/**
 * 绑定手机验证码的返回
 */
public class TestBean {
}
