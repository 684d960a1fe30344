/*
 * Stands in for PictureSelector's PictureSelectionModel (com.luck.picture.lib), which no registry
 * serves: the options of one pick, ended by forResult, which opens the system's picker
 * (ACTION_GET_CONTENT). The library's own gallery options (span count, preview, camera button,
 * thumbnail size, crop, preselection) have no counterpart in the system's picker and are taken
 * without effect. Written from this app's callers; only the members they use.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final String mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*";
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Each picked picture is also written as a smaller JPEG (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Compression always runs when the result is read (obtainMultipleResult). */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /** Opens the system's picker; its answer comes to the caller's onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        selector.startForResult(intent, requestCode, compress);
    }
}
