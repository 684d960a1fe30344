/*
 * Declares an empty class that, unlike the same-named mediaservier type, is not Serializable.
 */
package com.brilanix.huayu.huayulive.model;

public class MediaBean  {
}
