package com.brilanix.huayu.huayulive.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the image picker from an activity or a fragment. The picked images come back to that
 * caller's result callback under the given request code.
 */
public class ChoseImgUtils {

    public static void OpenImgSql(Activity context, int request) {
        PictureSelector selector = PictureSelector.create(context);
        openAct(selector,request);
    }
    public static void OpenImgSql(Fragment fragment, int request) {
        PictureSelector selector = PictureSelector.create(fragment);
        openAct(selector,request);
    }

    /**
     * Single pick with a camera button; images are compressed and never cropped.
     */
    private static void openAct( PictureSelector selector,int request){
        selector.
                openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)//否显示拍照按钮 ture or false
                .sizeMultiplier(0.5f)
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .enableCrop(false)//是否裁剪 true or false
                .forResult(request);
    }

    /**
     * list preselects earlier picks, so reopening the picker shows them already checked.
     */
    public static void OpenImgSql(Fragment fragment, int request, List<LocalMedia> list) {
        PictureSelector selector = PictureSelector.create(fragment);
        openAct(selector,request,list);

    }

    public static void OpenImgSql(Activity context, int request, List<LocalMedia> list) {
        PictureSelector selector = PictureSelector.create(context);
        openAct(selector,request,list);
    }

    /**
     * Multiple pick without a camera button; list is passed as the preselection.
     */
    private static void openAct(PictureSelector selector,int request, List<LocalMedia> list) {
        selector.
                openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)//否显示拍照按钮 ture or false
                .sizeMultiplier(0.5f)
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMedia(list)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .enableCrop(false)//是否裁剪 true or false
                .forResult(request);
    }

}
