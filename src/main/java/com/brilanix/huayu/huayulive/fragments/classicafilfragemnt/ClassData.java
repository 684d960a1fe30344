/*
 * Public fields let callers fill in the group name and its subcategory list directly; only title
 * has a getter.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import java.util.List;

/**
 * 分类页的一组：一级分类名称和它下面的二级分类。
 */
public class ClassData {
    public String title;
    public List<ClassicafyData> classicafyData;

    public String getTitle() {
        return title;
    }
}
