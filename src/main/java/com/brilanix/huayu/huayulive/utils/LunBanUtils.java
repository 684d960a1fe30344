/*
 * Shrinks images before upload: compressWithRx runs compress for each path on an RxJava io thread
 * and hands the resulting files to LunBanBack on the Android main thread. compress first decodes
 * with a power-of-two sample size to limit memory, then scales exactly so the long side is at most
 * 1280, and writes a JPEG into the lunban folder under the cache directory. writeBytesToFile is a
 * separate static helper that copies an asset to a file path.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：长边缩到 1280 以内，存成 JPEG（质量 80）放在缓存目录。
 * 在 io 线程压缩，结果在主线程交给 LunBanBack。
 */
public class LunBanUtils {
    private static final int MAX_SIDE = 1280;
    private LunBanBack lunBanBack;

    public LunBanUtils(LunBanBack lunBanBack) {
        this.lunBanBack = lunBanBack;
    }

    /**
     * 结果顺序和 paths 一致；某张解不出来时用原图。整体出错回调空列表。
     */
    public void compressWithRx(Context context, List<String> paths) {
        File dir = new File(context.getCacheDir(), "lunban");
        Observable.fromCallable(() -> {
            // mkdirs runs inside the callable, so this disk work happens on the io thread rather
            // than the calling thread.
            dir.mkdirs();
            List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                // File names join the current millisecond with the index, so files in one batch
                // stay distinct even when created in the same millisecond.
                files.add(compress(paths.get(i), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
            }
            return files;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> lunBanBack.onLunBanBack(files),
                        throwable -> lunBanBack.onLunBanBack(new ArrayList<>()));
    }

    private File compress(String path, File out) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 先按 2 的倍数缩小解码，省内存
        int sample = 1;
        // Integer division keeps doubling the sample until the long side fits in 2560; e.g.
        // 5000x3000 gives sample 2 and decodes about 2500x1500, which the exact scale below turns
        // into 1280x768.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // If the file cannot be decoded, the original path is returned, so that entry in the
            // result may not be a compressed JPEG.
            return new File(path);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // The unscaled bitmap is recycled once the scaled copy exists, so only one large
            // bitmap stays alive.
            bitmap.recycle();
            bitmap = scaled;
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        bitmap.recycle();
        return out;
    }

    /**
     * 把 assets 里的文件（例如自带的封面 img1.png）写到 destPath，返回这个文件。
     */
    public static File writeBytesToFile(Context context, String assetName, String destPath) throws IOException {
        // Overwrites any existing file at destPath; its parent directory must already exist, or
        // opening the output stream throws.
        File file = new File(destPath);
        try (InputStream is = context.getAssets().open(assetName);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
        return file;
    }

    public interface LunBanBack {
        void onLunBanBack(List<File> files);
    }
}
