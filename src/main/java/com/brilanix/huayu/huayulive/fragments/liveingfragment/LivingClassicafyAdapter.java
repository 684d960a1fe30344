/*
 * Fills each cell of a horizontal category strip with a name, an image loaded into a circular
 * view, and a width of one sixth of the screen, so about six cells fit across.
 */
package com.brilanix.huayu.huayulive.fragments.liveingfragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivingClassicafyAdapter extends BaseQuickAdapter<ClassicafyData, BaseViewHolder> {
    public LivingClassicafyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassicafyData item) {
        helper.setText(R.id.classf_context, item.getName());
        CircleImageView view = helper.getView(R.id.classf_img);
        ImageUtil.displayPic(mContext,item.getUrl(),view);
        LinearLayout linearLayout = helper.getView(R.id.lin);
        // The cast expects the lin layout to be the item's root, placed directly in the
        // RecyclerView. Any other parent gives a ClassCastException here.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // This is integer division: a screen 1080 pixels wide gives cells of 180 pixels.
        layoutParams.width = DensityUtil.getWidth(mContext)/6;
    }
}
