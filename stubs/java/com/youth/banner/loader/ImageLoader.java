/*
 * Stands in for the youth Banner library's ImageLoader (com.youth.banner), which no registry serves:
 * the caller's way of making a page's ImageView and loading one item's picture into it.
 * Written from this app's callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
