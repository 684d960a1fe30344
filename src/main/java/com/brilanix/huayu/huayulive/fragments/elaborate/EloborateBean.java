package com.brilanix.huayu.huayulive.fragments.elaborate;

/**
 * 精选专辑 (findAlbumByBest 的旧返回类型, 无人读取字段)
 */
public class EloborateBean {
}
