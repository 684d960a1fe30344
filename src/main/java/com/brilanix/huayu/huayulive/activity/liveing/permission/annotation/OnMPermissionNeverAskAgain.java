/*
 * Method marker retained at runtime. value names the request code whose outcome the marked method
 * handles, and it must match the code used when requesting.
 */
package com.brilanix.huayu.huayulive.activity.liveing.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 Activity 的无参方法上：请求码为 value 的权限请求结果有被拒绝且不再询问的时，MPermission 反射调用它
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
