/*
 * Pairs a category label with the numeric code sent when that category is reported.
 */
package com.brilanix.huayu.huayulive.activity.jubao;

import java.io.Serializable;

public class JubaoBean implements Serializable {
    String name;
    int type;


    public JubaoBean(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
