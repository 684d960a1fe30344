package com.brilanix.huayu.huayulive.model;

/**
 * 收藏的返回
 */
public class CollectionBean {
}
