/*
 * A Serializable holder pairing an int type with another instance of itself.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import java.io.Serializable;

public  class DynamiMuliData  implements Serializable {
     int type;
     DynamiMuliData muliData;
}
