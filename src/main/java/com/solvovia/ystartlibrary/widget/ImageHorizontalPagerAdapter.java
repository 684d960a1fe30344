/*
 * Supplies a ViewPager with one full-size ImageView per string in the given list, each loaded
 * through ImageUtil.displayPic and sharing one click listener.
 */
package com.solvovia.ystartlibrary.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.util.List;

public class ImageHorizontalPagerAdapter extends PagerAdapter {

    private List<String> mPagerImageList;
    private int mSize;
    private View.OnClickListener mListener;

    public ImageHorizontalPagerAdapter(List<String> pagerImageList) {
        this.mPagerImageList = pagerImageList;
        this.mSize = pagerImageList.size();
    }

    /**
     * Throws for positions outside the list, as List.get does.
     */
    public String getItem(int position) {
        return mPagerImageList.get(position);
    }

    @Override
    public int getCount() {
        return mPagerImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup aVContainer, int aPosition) {
        ImageView mImageView = new ImageView(aVContainer.getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The listener is read when a page is created, so setOnClickListener affects only pages
        // instantiated afterwards.
        mImageView.setOnClickListener(mListener);

        // FIT_XY together with MATCH_PARENT stretches each image to fill the whole page, ignoring
        // its aspect ratio.
        aVContainer.addView(mImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String item = getItem(aPosition);
        ImageUtil.displayPic(aVContainer.getContext(), item, mImageView);
        return mImageView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }
}
