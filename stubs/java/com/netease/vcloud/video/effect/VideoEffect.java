/*
 * Stand-in for NetEase vcloud's VideoEffect (beauty filters on captured video). The live screens
 * only declare a field of this type and never create one. Not rebuilt: it does nothing.
 */
package com.netease.vcloud.video.effect;

public class VideoEffect {
}
