package com.brilanix.huayu.huayulive.model;

/**
 * 协议
 */
public class AgreementBean {
}
