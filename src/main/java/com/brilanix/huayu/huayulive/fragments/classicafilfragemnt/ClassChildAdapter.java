/*
 * Binds one ClassicafyData per grid cell: the name text, the picture loaded by ImageUtil into a
 * circular image view, and the cell width.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassChildAdapter extends BaseQuickAdapter<ClassicafyData, com.chad.library.adapter.base.BaseViewHolder> {
    Activity mActivity;
    public ClassChildAdapter(int layoutResId, List<ClassicafyData> data,Activity mActivity) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }

    /**
     * This constructor starts with no data and leaves mActivity null.
     */
    public ClassChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassicafyData item) {
        holder.setText(R.id.classf_context,item.getName());
        CircleImageView circleImageView=holder.getView(R.id.classf_img);
        ImageUtil.displayPic(mContext,item.getUrl(),circleImageView);
        LinearLayout linearLayout=holder.getView(R.id.lin);
        // The cast relies on the item root sitting under a GridLayoutManager. The width is a
        // quarter of DensityUtil.getWidth using integer division, so 1080 and 1081 both give 270,
        // matching the four columns set in ClaasicafyAdapter.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = DensityUtil.getWidth(mContext)/4;
    }
}
