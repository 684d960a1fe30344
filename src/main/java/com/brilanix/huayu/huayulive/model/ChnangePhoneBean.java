package com.brilanix.huayu.huayulive.model;

/**
 * 更换手机号的返回
 */
public class ChnangePhoneBean {
}
