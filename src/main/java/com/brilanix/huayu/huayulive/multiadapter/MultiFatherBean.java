/*
 * Groups a title with a raw List and an untyped Object; both come back unchecked, so callers must
 * cast them to the element type and the object type they stored.
 */
package com.brilanix.huayu.huayulive.multiadapter;

import java.util.List;

/**
 * 分类组: 标题 + 其下的 MultiBean, object 存放该组的适配器
 */
public class MultiFatherBean {
    private String title;
    private List classicafyData;
    private Object object;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getClassicafyData() {
        return classicafyData;
    }

    public void setClassicafyData(List classicafyData) {
        this.classicafyData = classicafyData;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
