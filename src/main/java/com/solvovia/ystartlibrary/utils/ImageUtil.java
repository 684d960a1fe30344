/*
 * Static helpers that load images into an ImageView through Glide, differing only in how the
 * address is formed and which placeholder, error image or transformation is applied. Most String
 * overloads prepend BASE_URL to a relative path, while displayPicWithImg, displayLaunchPic1 and
 * displayDefault use the caller's string as given. Several methods log and skip the load when the
 * context is null. A few methods share the static mOptions defaults, and getImageFileNewName tags
 * a file name for upload.
 */
package com.solvovia.ystartlibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 描述：加载图片
 */

public class ImageUtil {

    /**
     * Concatenated directly with the caller's path and no separator, so a relative path such as
     * "/a.jpg" must bring its own leading slash.
     */
    public static final String BASE_URL = "http://images.example";//图片链接地址
    private static final String FB_IMAGE_NAME = "_fb_lckj_image_";
    
    /**
     * Shared defaults: a light gray placeholder and the default picture on error; merged into the
     * request by several of the methods below.
     */
    private static RequestOptions mOptions = new RequestOptions()
            .placeholder(R.color.lighter_gray)
            .error(R.mipmap.default_pictrue_ic);

    public ImageUtil() {
    }
    
    /**
     * Relative path form: BASE_URL plus url, with the default picture as both placeholder and
     * error image. A null context only writes a log line and nothing is loaded.
     */
    public static void displayPic(Context context, String url, ImageView imageView) {
        String path=BASE_URL+url;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_pictrue_ic)
                .error(R.mipmap.default_pictrue_ic);
        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }
    
    /**
     * Same as displayPic, except that url is loaded as given.
     */
    public static void displayPicWithImg(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_pictrue_ic)
                .error(R.mipmap.default_pictrue_ic);
        if (context != null) {
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }
    
    public static void displayPiclogo(Context context, String url, ImageView imageView) {
        String path=BASE_URL+url;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo);
        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }

    /**
     * The caller's resource id serves as both placeholder and error image.
     */
    public static void displayLaunchPic(Context context, String url, ImageView imageView,int id) {
        String path=BASE_URL+url;
        RequestOptions options = new RequestOptions()
                .placeholder(id)
                .error(id);
        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }
    /**
     * Same as displayLaunchPic, but url is loaded as given with no BASE_URL prefix.
     */
    public static void displayLaunchPic1(Context context, String url, ImageView imageView,int id) {//只是不加BASE_URL
        RequestOptions options = new RequestOptions()
                .placeholder(id)
                .error(id);
        if (context != null) {
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }


    public static void displayPic(Context context, String url, ImageView imageView,int id) {
        String path=BASE_URL+url;
        RequestOptions options = new RequestOptions()
                .placeholder(id)
                .error(id);
        // Logs the full address at error level before loading.
        KLog.e(path);
        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }

    /**
     * Overload for an int model: Glide loads it as a resource id, and the id argument supplies the
     * placeholder and error image.
     */
    public static void displayPic(Context context, int url, ImageView imageView,int id) {
        RequestOptions options = new RequestOptions()
                .placeholder(id)
                .error(id);
        KLog.e(url);
        if (context != null) {
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            KLog.i(" context is null");
        }
    }
    
    public static void displayradius(Context context, String url, ImageView imageView){
        String path = BASE_URL+url;
        // Centre-crops the image and applies RoundedCornersTransformation(25, 1), with the default
        // picture as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCornersTransformation(25, 1))
                .placeholder(R.mipmap.default_pictrue_ic)
                .error(R.mipmap.default_pictrue_ic);


        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);

        } else {
            KLog.i(" context is null");
        }
    }
    /**
     * Same as the three-argument displayradius, except that id replaces the error image; the
     * placeholder stays the default picture.
     */
    public static void displayradius(Context context, String url, ImageView imageView,int id){
        String path = BASE_URL+url;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCornersTransformation(25, 1))
                .placeholder(R.mipmap.default_pictrue_ic)
                .error(id);


        if (context != null) {
            Glide.with(context).load(path).apply(options).into(imageView);

        } else {
            KLog.i(" context is null");
        }
    }

    /**
     * 使用默认占位图加载图片
     * @param url
     * @param imageView
     */
    public static void displayDefault(Context mContext,String url, ImageView imageView){
        // A null imageView ends the call quietly; unlike most methods here, the context is not
        // checked first.
        if (imageView == null){ return;}
        Glide.with(mContext).load(url).apply(mOptions).into(imageView);
    }

    /**
     * 模糊图片
     * @param url
     * @param imageView
     * @param diffValue
     */
    public static void displayPicWithBurly(Context context, String url, ImageView imageView, int diffValue) {
        String path = BASE_URL + url;
        // The blur is applied first and mOptions is merged after it, so the request gets radius
        // 25, sampling diffValue and the shared placeholder and error image. There is no
        // null-context check.
        Glide.with(context).load(path)
                .apply(GlideOptions.bitmapTransform(new BlurTransformation(25, diffValue))).apply(mOptions)
                .into(imageView);

    }
    /**
     * 模糊图片，模糊半径为0
     * @param url
     * @param imageView
     * @param diffValue
     */
    public static void displayPicWithBurlyradias(Context context, String url, ImageView imageView, int diffValue) {
        String path = BASE_URL + url;
        // Identical to displayPicWithBurly apart from the blur radius of 0; sampling still comes
        // from diffValue.
        Glide.with(context).load(path)
                .apply(GlideOptions.bitmapTransform(new BlurTransformation(0, diffValue))).apply(mOptions)
                .into(imageView);

    }

    /**
     * 模糊图片
     * @param url
     * @param imageView
     * @param diffValue
     */
    public static void displayPicWithBurly(Context context, int url, ImageView imageView, int diffValue) {
        // Resource-id variant of the blurred load; nothing is prepended to the id.
        Glide.with(context).load(url)
                .apply(GlideOptions.bitmapTransform(new BlurTransformation(25, diffValue))).apply(mOptions)
                .into(imageView);

    }

    /**
     * 获取SD卡图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayDisk(Context context, String url, ImageView imageView) {
        KLog.e( url);
        Glide.with(context).load("file://"+url).apply(mOptions).into(imageView);
    }
    /**
     * 加载本地图片
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void displayResource(Context context, int resourceId, ImageView imageView) {
        Glide.with(context).load(resourceId).apply(mOptions).into(imageView);
    }
    
    /**
     * Returns null for a null or empty name. The tag goes before the last dot, so
     * "photo.jpeg" becomes "photo_upload_fb_new_.jpeg". Without a dot it goes 5 characters before
     * the end, and such a name shorter than 5 characters throws StringIndexOutOfBoundsException.
     */
    public static String getImageFileNewName(String fileNmae){
        if (TextUtils.isEmpty(fileNmae)){
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(fileNmae);
        int dot = fileNmae.lastIndexOf('.');
        stringBuilder.insert(dot >= 0 ? dot : fileNmae.length() - 5, "_upload_fb_new_");
        return stringBuilder.toString();
    }

}
