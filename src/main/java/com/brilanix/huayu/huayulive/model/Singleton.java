/*
 * Creates its only instance when the class initializes, and every getInstance call returns it, so
 * setType changes the value all callers see.
 */
package com.brilanix.huayu.huayulive.model;

public class Singleton {
    private  static final Singleton singleton=new Singleton();

    private Singleton() {
    }
    public  static Singleton getInstance(){
        return singleton;
    }

    private  int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
