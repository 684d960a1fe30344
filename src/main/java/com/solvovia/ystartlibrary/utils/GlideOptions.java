/*
 * Subclasses Glide's RequestOptions; bitmapTransform builds fresh options carrying one bitmap
 * transformation and casts the result back to GlideOptions.
 */
package com.solvovia.ystartlibrary.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide生成的RequestOptions: GlideRequests 的默认配置都包成这个类型
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions) new GlideOptions().transform(transformation);
    }
}
