/*
 * Glide bitmap transformation that draws the source into a bitmap of the same size as a rounded
 * rectangle, inset by margin on every side. equals, hashCode and the disk cache key all depend on
 * radius and margin, so Glide treats instances with equal values as one transformation when
 * caching.
 */
package com.solvovia.ystartlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 描述：Glide圆角图片处理, radius 为圆角半径, margin 为四周留白 (单位px)
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.solvovia.ystartlibrary.utils.RoundedCornersTransformation.1";

    private int radius; //圆角半径
    private int margin; //边界

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return other.radius == radius && other.margin == margin;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 100;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text holds both values, so changing either one gives a new disk cache entry
        // instead of reusing a bitmap rounded differently.
        messageDigest.update((ID + "radius=" + radius + "margin=" + margin).getBytes(CHARSET));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result always has the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //四周留出margin后画圆角矩形
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }
}
