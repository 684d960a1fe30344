/*
 * Binds each uploaded recording to an item_luyinuped row, showing its title, play count and cover
 * image, with every action view in the row hidden.
 */
package com.brilanix.huayu.huayulive.activity.myrecding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.LuYinUpedBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class MyRecodingAdapter extends BaseQuickAdapter<LuYinUpedBean,BaseViewHolder> {
    public MyRecodingAdapter() {
        super(R.layout.item_luyinuped);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuYinUpedBean item) {
        ImageView image = helper.getView(R.id.logo);
        helper.setText(R.id.title,item.getTitle());
        // Concatenating with an empty string turns the count into a String, so setText shows the
        // number instead of treating it as a string resource id.
        helper.setText(R.id.recoding_playnum,""+item.getPlayNumber());
        TextView edit = helper.getView(R.id.edt_tv);
        TextView down = helper.getView(R.id.down);
        TextView upload = helper.getView(R.id.up);
        TextView state = helper.getView(R.id.state);
        TextView delet = helper.getView(R.id.delet);
        // These are set on every bind, so a recycled row never keeps them visible.
        edit.setVisibility(View.GONE);
        upload.setVisibility(View.GONE);
        down.setVisibility(View.GONE);
        state.setVisibility(View.GONE);
        delet.setVisibility(View.GONE);
        image.setPadding(image.getPaddingLeft(),image.getPaddingTop(),image.getPaddingRight(),image.getPaddingBottom());
        // Both branches set the image, so a recycled row never shows the previous item's cover; a
        // null url falls back to the app logo.
        if (item.getUrl()==null){
            image.setImageResource(R.mipmap.logo);
        }else {
            ImageUtil.displayPic(mContext,item.getUrl(),image);
        }
    }
}
