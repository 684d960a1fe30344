/*
 * Binds each image URL string to one grid cell. It sizes the cell's container from the screen
 * width and picks one of two ImageUtil loaders depending on the isDY flag.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.util.List;

public class ImageAdaper extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Chooses the loader in convert: false uses displayPic and true uses displayPicWithImg. It is
     * set by the two-argument constructor, or directly because the field is public.
     */
    public boolean isDY = false;

    public ImageAdaper(List<String> data) {
        super(R.layout.itme_image, data);
    }

    public ImageAdaper(List<String> img, boolean isDY) {
        super(R.layout.itme_image, img);
        this.isDY = isDY;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.imageView);
        LinearLayout linearLayout = helper.getView(R.id.lin);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
        // Cell size comes from DensityUtil.getWidth. A value of 1080 gives a width of 308 (1080 /
        // 3.5, truncated) and a height of 240. The cast requires the row to be laid out by a
        // GridLayoutManager.
        params.width = (int) ((DensityUtil.getWidth(mContext)) / 3.5);
        params.height = (int) ((DensityUtil.getWidth(mContext)) / 4.5);
        System.out.println("url=" + item);
        if (!isDY) {
            ImageUtil.displayPic(mContext, item, img);
        } else {
            ImageUtil.displayPicWithImg(mContext, item, img);
        }

    }
}
