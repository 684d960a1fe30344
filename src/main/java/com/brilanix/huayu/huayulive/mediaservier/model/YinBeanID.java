/*
 * Wraps one public long id in a mutable Serializable holder.
 */
package com.brilanix.huayu.huayulive.mediaservier.model;

import java.io.Serializable;

public class YinBeanID implements Serializable {

    public long id;

}
