/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import java.io.Serializable;

public class RecomHotData implements Serializable{
}
