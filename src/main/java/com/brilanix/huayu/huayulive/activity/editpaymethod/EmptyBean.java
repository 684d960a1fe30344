package com.brilanix.huayu.huayulive.activity.editpaymethod;

/**
 * Carries no data; each instance stands for one row of input fields.
 */
public class EmptyBean  {
}
