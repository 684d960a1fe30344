/*
 * Stands in for the youth Banner library's BannerConfig (com.youth.banner), which no registry serves:
 * the indicator styles and gravities that Banner takes. Written from this app's callers (BootPageAct
 * passes the plain numbers 0 and 6).
 */
package com.youth.banner;

public class BannerConfig {
    /** Banner styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravities. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
