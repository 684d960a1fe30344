package com.brilanix.huayu.huayulive.activity.living2.presenter;

/**
 * 设置 / 取消房管的结果
 */
public class Fangguanbean {
}
