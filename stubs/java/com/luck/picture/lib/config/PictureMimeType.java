/*
 * Stands in for PictureSelector's PictureMimeType (com.luck.picture.lib), which no registry serves:
 * which kind of media the picker offers. Written from this app's callers (images only).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
