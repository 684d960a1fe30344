/*
 * Binds locally stored play records to rows of the item_program layout: the name as title, the
 * username as subtitle and the play count as plain text. When a record has a url, the logo shows a
 * rounded network image; otherwise it shows a padded default logo.
 */
package com.brilanix.huayu.huayulive.fragments.mediafragment;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.RecodingBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class MediaAdapter extends BaseQuickAdapter<RecodingBean,BaseViewHolder>{
    private Context context;
    public MediaAdapter(Context context) {
        super(R.layout.item_program);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecodingBean item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.content,item.getUsername());
        helper.setText(R.id.other,item.getPalycount()+"");
        ImageView imageView = helper.getView(R.id.logo);
        // Rows are recycled, so the first bind saves the logo's layout padding in its tag; a row
        // whose padding was zeroed for an image can then get it back when reused for a record
        // without a url.
        int[] padding = (int[]) imageView.getTag(R.id.logo);
        if (padding == null) {
            padding = new int[]{imageView.getPaddingLeft(),imageView.getPaddingTop(),imageView.getPaddingRight(),imageView.getPaddingBottom()};
            imageView.setTag(R.id.logo, padding);
        }
        if (item.getUrl()!=null){
            imageView.setPadding(0,0,0,0);
            ImageUtil.displayradius(context,item.getUrl(),imageView);
            imageView.setBackgroundResource(R.drawable.bg_witle);
        }else {
            imageView.setPadding(padding[0],padding[1],padding[2],padding[3]);
            imageView.setBackgroundResource(R.drawable.img_bg);
            imageView.setImageResource(R.mipmap.logo);
        }
    }
}
