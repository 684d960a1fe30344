package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import java.io.Serializable;

/**
 * 推荐实体类
 */


public class RecommenData implements Serializable{
}
