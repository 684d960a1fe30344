/*
 * Supplies images while HTML text is rendered. Each source returns a LevelListDrawable at once,
 * showing a placeholder at level 0 sized to the screen width and the placeholder's height. A
 * LoadImage task downloads and decodes the image off the main thread. On success it adds the
 * bitmap as level 1, rescales the bounds to keep the aspect ratio, switches the level and notifies
 * the listener so the caller can refresh the text. On any failure the placeholder stays and no
 * callback fires.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {

    private Activity activity;
    private LoadImageCompeleteLister loadImageCompeleteLister;

    public HtmlImageGetter(Activity activity, LoadImageCompeleteLister loadImageCompeleteLister) {
        this.activity = activity;
        this.loadImageCompeleteLister = loadImageCompeleteLister;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable emptyDrawable = activity.getResources().getDrawable(R.mipmap.default_pictrue_ic);
        mDrawable.addLevel(0, 0, emptyDrawable);
        mDrawable.setBounds(0, 0, DensityUtil.getWidth(activity), emptyDrawable.getIntrinsicHeight());
        // The same drawable that is returned to the text is handed to the task, so the later
        // update changes what is already displayed.
        new LoadImage().execute(source, mDrawable);
        return mDrawable;
    }

    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // The arguments must come in the order source string, then drawable; any other types
            // throw ClassCastException here.
            mDrawable = (LevelListDrawable) params[1];
            InputStream is = null;
            try {
                is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This is reached when the URL is malformed or opening or reading the stream throws;
            // decodeStream may also return null above for data it cannot decode.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap leaves level 0, so the placeholder stays visible.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                mDrawable = getDrawableAdapter(activity, mDrawable, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                loadImageCompeleteLister.loadImageComplte();
            }
        }

        // Fits the drawable to the screen width, keeping the image's aspect ratio.
        public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable levelListDrawable, int w, int h) {
            int screenWidth = DensityUtil.getWidth(activity);
            // The height keeps the bitmap's aspect ratio at full screen width: a 400x300 bitmap on
            // a 1080-pixel-wide screen gets 300*1080/400 = 810. Multiplying before dividing avoids
            // losing precision to integer division.
            levelListDrawable.setBounds(0, 0, screenWidth, h * screenWidth / w);
            return levelListDrawable;
        }
    }

    /**
     * The listener is called once per successfully loaded image, on the main thread from
     * onPostExecute.
     */
    public interface LoadImageCompeleteLister {
        void loadImageComplte();
    }
}
