/*
 * Compound view that inflates layout_app_window and holds two round images: an AroundCircleView
 * (icon) that also draws progress, and a CircleImageView (icon2). Each setter writes to one of
 * these views.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.widget.AroundCircleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WindowView extends FrameLayout {
    private AroundCircleView mIcon;
    private CircleImageView circleImageView;

    public WindowView(Context context) {
        this(context,null);
    }

    public WindowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_app_window, this, true);
        mIcon = findViewById(R.id.icon);
        circleImageView=findViewById(R.id.icon2);
    }

    /**
     * The String overload loads a picture into the progress ring, while the int overload below
     * sets a resource on the other view, icon2.
     */
    public void setmIcon(String mIcon) {
        ImageUtil.displayPiclogo(getContext(),mIcon,this.mIcon);
    }

    public void setmIcon(int resid) {
        ImageUtil.displayResource(getContext(),resid,circleImageView);
    }

    /**
     * Starts at 50 but is pushed to the ring only by setProgress, so until then getProgress can
     * differ from what the ring shows.
     */
    int progress=50;
    public int getProgress() {
        return progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
        mIcon.setProgress(progress);
    }

    /**
     * Sets the ring's image directly from a resource, with no ImageUtil loading.
     */
    public void setImg(int resid){
        mIcon.setImageResource(resid);
    }
}
