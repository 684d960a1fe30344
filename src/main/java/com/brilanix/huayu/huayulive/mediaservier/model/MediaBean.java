/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.brilanix.huayu.huayulive.mediaservier.model;

import java.io.Serializable;

public class MediaBean implements Serializable {
}
