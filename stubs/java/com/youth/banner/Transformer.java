/*
 * Stands in for the youth Banner library's Transformer (com.youth.banner), which no registry serves:
 * the page-turn animations Banner.setBannerAnimation takes. Written from this app's callers.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class Transformer implements ViewPager.PageTransformer {

    /** Plain slide. */
    public static final Transformer Default = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };

    /** Pages turn like the outside of a cube. */
    public static final Transformer CubeOut = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0f ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(90f * position);
        }
    };
}
