/*
 * Binds collection entries to the same item_program row layout that the record list uses, showing
 * the title, the username and a shortened play count. Counts above 10,000 are scaled and printed
 * with one decimal and a unit suffix. The logo shows a rounded network image, or falls back to a
 * padded default logo, and the layout padding is kept in the view's tag across recycling.
 */
package com.brilanix.huayu.huayulive.fragments.mediafragment;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.CollBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MediaCollAdapter extends BaseQuickAdapter<CollBean,BaseViewHolder>{
    private List<CollBean> mData = new ArrayList<>();
    private Context context;
    public MediaCollAdapter(Context context) {
        super(R.layout.item_program);
        this.context = context;
    }
    public void setData(List<CollBean> data){
        mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, CollBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.content,item.getUsername());
        // Strict greater-than keeps each boundary in the lower branch, so 100000000 becomes
        // 10000.0w and 10000 stays 10000; 123456789 gives 1.23456789, which is formatted as 1.2
        // plus the suffix.
        if (item.getPlayNumberAfter()>100000000){
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            double i = item.getPlayNumberAfter()/100000000d;
            helper.setText(R.id.other,decimalFormat.format(i)+"亿");
        }else if (item.getPlayNumberAfter()>10000){
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            double i = item.getPlayNumberAfter()/10000d;
            helper.setText(R.id.other,decimalFormat.format(i)+"w");
        }else {
            helper.setText(R.id.other,item.getPlayNumberAfter()+"");
        }
        ImageView imageView = helper.getView(R.id.logo);
        // Same padding cache as the record adapter: the first bind stores the layout padding, so a
        // recycled row can restore it after an image row zeroed it.
        int[] layoutPadding = (int[]) imageView.getTag(R.id.logo);
        if (layoutPadding == null){
            layoutPadding = new int[]{imageView.getPaddingLeft(),imageView.getPaddingTop(),imageView.getPaddingRight(),imageView.getPaddingBottom()};
            imageView.setTag(R.id.logo,layoutPadding);
        }
        if (item.getUrl()!=null){
            imageView.setPadding(0,0,0,0);
            ImageUtil.displayradius(context,item.getUrl(),imageView);
            imageView.setBackgroundResource(R.drawable.bg_witle);
        }else {
            imageView.setPadding(layoutPadding[0],layoutPadding[1],layoutPadding[2],layoutPadding[3]);
            imageView.setBackgroundResource(R.drawable.img_bg);
            imageView.setImageResource(R.mipmap.logo);
        }
    }
}
