/*
 * Pager adapter showing one fitted ImageView per URL. Pages are created in instantiateItem and
 * removed in destroyItem, and a tap on any image closes the hosting Activity.
 */
package com.brilanix.huayu.huayulive.activity.picture;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.util.List;

/**
 * 看大图的分页：每页一张图片（动态里的相对路径，由 ImageUtil 补上图片域名），点图片关闭页面。
 */
public class MyImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context context;

    public MyImageAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageUtil.displayPic(context, imageUrls.get(position), imageView);
        // Closing only happens when the adapter was built with an Activity context; any other
        // context ignores the tap.
        imageView.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        // The view is added to the container here; destroyItem is the matching removal.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
