/*
 * Image loader for the banner widget. Each banner path object is cast to BannerData and its image
 * is shown through ImageUtil. The image goes into a view that fills its parent and is
 * centre-cropped.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.youth.banner.loader.ImageLoader;

public  class BannerAdapter extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must be given BannerData items as its images; any other type throws
        // ClassCastException here.
        ImageUtil.displayPic(context,((BannerData)path).getImage(),imageView);
    }
    @Override
    public ImageView createImageView(Context context) {
        //创建图片控件
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Centre-crop scales the image until both sides cover the view, cutting off the overflow
        // instead of leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //伸缩图片占满控件
        return imageView;
    }
}
