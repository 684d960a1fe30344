/*
 * Declares an empty public class named base with no members.
 */
package com.brilanix.huayu.huayulive.dialog;

public class base {
}
