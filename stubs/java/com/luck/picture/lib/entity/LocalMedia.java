/*
 * Stands in for PictureSelector's LocalMedia (com.luck.picture.lib), which no registry serves:
 * one picked picture, as a local copy (path) and its compressed JPEG (compressPath).
 * Written from this app's callers; only the members they use.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
