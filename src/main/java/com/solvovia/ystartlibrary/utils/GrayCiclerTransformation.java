/*
 * Turns a bitmap into a grayscale circle for Glide. transform crops the source to its centred
 * square, draws it through a bitmap shader with a zero-saturation colour filter, and clips the
 * drawing to a circle inset by margin. equals, hashCode and updateDiskCacheKey all read the same
 * two fields, so Glide's memory and disk caches treat any two instances with equal fields as the
 * same transformation.
 */
package com.solvovia.ystartlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 描述：Glide图片处理
 */
public class GrayCiclerTransformation extends BitmapTransformation {

    /**
     * Inset in pixels between the bitmap edge and the circle; it also feeds equality, the hash and
     * the disk cache key.
     */
    private int margin=1; //边界
    private int diameter; //直径
    private static final String ID = "com.example.baselib.glide.view.1";
    private static final int VERSION = 1; 
    
    @Override
    public String toString() {
        return "GrayCiclerTransformation(" +
                " margin=" + margin +
                ", diameter=" + diameter +
                ", cornerType=" +
                ")";
    }

    public GrayCiclerTransformation(){
    }
    
    @Override
    public boolean equals(Object o) {
        if (o instanceof GrayCiclerTransformation) {
            GrayCiclerTransformation other = (GrayCiclerTransformation) o;
            // Must compare the same fields that hashCode and updateDiskCacheKey use, or Glide's
            // caches would mix up results of differently configured instances.
            return other.diameter == diameter
                    && other.margin == margin;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return ID.hashCode() + diameter *1000 + margin *100 ;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The fields are appended as text with no separator, so diameter 0 and margin 1 add "01"
        // to ID; changing either field changes the disk cache key.
        messageDigest.update((ID + diameter +margin).getBytes(CHARSET));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        
        // For a 300x200 source, width is 200, x is 50 and y is 0, which keeps the middle 200x200
        // square.
        final int width = Math.min(toTransform.getWidth(), toTransform.getHeight());//获取需要绘制圆角的那个图片的最小宽或高
    
        final int x = (toTransform.getWidth() - width)/2 ;//获取横向左边开始的位置
        final int y = (toTransform.getHeight() - width)/2;//获取纵向顶部开始的位置

        //截取toTransform中间边长为width的正方形部分，其他部分的像素将会被丢弃掉
        Bitmap mSquareBitmap = Bitmap.createBitmap(toTransform , x , y , width, width ) ;
        //bitmap的复用(bitmap缓冲池)
        //圆的直径（由于是要画圆形图片，先获取边界小的和小的宽或高值）
        Bitmap result = pool.get(width,width, Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap of the same size and config if the pool gives nothing back.
        if (result == null) {
            result = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        }
    
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(mSquareBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        //绘制图片颜色的过滤器
        int saturation = 0 ;  //饱和度：0灰色-----100全彩
        ColorMatrix cm = new ColorMatrix();   //新建一个矩阵
        // A saturation of 0 removes all colour, so the shader's pixels are drawn in gray.
        cm.setSaturation(saturation);    //设置饱和度
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);    //使用改变后饱和度的matrix新建一个颜色过滤器
        paint.setColorFilter(grayColorFilter);   //把该过滤器加入到画笔里使其生效

        // With width 200 and margin 1, the circle spans 1 to 199 on both axes and leaves a 1-pixel
        // transparent border.
        RectF rectF=new RectF(margin, margin, width- margin, width -margin);

        // The corner radii equal the full width, which is more than half the square rect, so the
        // rounded rect is drawn as a full circle.
        canvas.drawRoundRect(rectF, width, width, paint);

        return result;
    }
}
