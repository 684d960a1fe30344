/*
 * Guide page that plays a two-page image banner and counts down a skip label, then opens
 * MainActivity when the count runs out or the label is tapped. initView records the ISFistApp flag
 * at once, so LaunchAct sends later launches straight to the main screen. The handler reschedules
 * itself once a second, and every exit clears its queue so no later tick opens the main screen
 * again.
 */
package com.brilanix.huayu.huayulive.activity.launch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BootPageAct extends AjinBaseAct {
    Banner banner;
    TextView skip;
    /**
     * Seconds shown on the skip label; each tick decrements it.
     */
    private int time = 15;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first tick, at 1.5s, shows 14; the fifteenth, at 15.5s, shows 0; the
            // sixteenth, at 16.5s, opens MainActivity.
            if (time > 0) {
                --time;
                skip.setText("跳过" + time + "s");
                // Clearing the queue before rescheduling keeps at most one pending tick.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                Utils.startIntent(BootPageAct.this, MainActivity.class);
                finish();
                handler.removeCallbacksAndMessages(null);
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Pending ticks are dropped so nothing starts MainActivity after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String setTitleStr() {
        return null;
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_boot_page;
    }

    @Override
    public void initView() {
        setallGone();
        // The flag is written as soon as the page opens, so leaving it by skip, countdown or any
        // other way still counts as seen.
        GeneralPreferencesUtils.setSharedPreference(this, Config.ISFistApp, true);
        skip = (TextView) findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startIntent(BootPageAct.this, MainActivity.class);
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        });
        // The same resource is added twice, so the banner has two pages to rotate between.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.launch2);
        images.add(R.mipmap.launch2);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.CubeOut);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.start();
        // The first tick comes after 1.5s, the same delay the banner uses between pages.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    /*加载banner图
    * */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Integers are drawn as resource ids and strings are loaded through ImageUtil; any
            // other path type leaves the view unchanged.
            if (path instanceof Integer)
                imageView.setImageResource((Integer) path);
            else if (path instanceof String) {
                ImageUtil.displayPic(context, (String) path, imageView);
            }
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page fills the banner and is center-cropped.
            ImageView imageView = new ImageView(context);
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }
}
