/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package com.brilanix.huayu.huayulive.model;

public class MyProjectBean {
}
