/*
 * Stands in for PictureSelector (com.luck.picture.lib), which no registry serves: picks pictures
 * through the system's picker (see PictureSelectionModel) and turns its answer into LocalMedia items,
 * each copied into the app's cache (PictureFileUtils) and, when asked, compressed to a JPEG.
 * Written from this app's callers; only the members they use.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** Longest side of a compressed picture. */
    private static final int MAX_SIDE = 1280;

    /** The result Intent carries no context or options: they are kept from the last forResult. */
    private static Context sAppContext;
    private static boolean sCompress;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(Intent intent, int requestCode, boolean compress) {
        sAppContext = mActivity.getApplicationContext();
        sCompress = compress;
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /** The pictures the system's picker answered with (one or several), as local files. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || sAppContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        for (Uri uri : uris) {
            try {
                String name = System.currentTimeMillis() + "_" + result.size();
                File copy = new File(dir, name);
                try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                String compressPath = sCompress ? compress(copy, new File(dir, name + ".jpg")) : null;
                result.add(new LocalMedia(copy.getAbsolutePath(), compressPath));
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "can't read " + uri, e);
            }
        }
        return result;
    }

    /** Writes source as a JPEG no larger than MAX_SIDE; not a picture: the copy itself. */
    private static String compress(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source.getAbsolutePath();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }
}
