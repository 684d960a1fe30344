/*
 * Binds each DynamicBean in the list to an item_new_hot row. The row shows a headline that falls
 * back to the body content, a user line with a friendly time, and the first article image, which
 * Glide loads from a fixed host. The adapter base class calls convert once for each row it
 * displays.
 */
package com.brilanix.huayu.huayulive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.solvovia.ystartlibrary.utils.CalendarUtils;

import java.util.List;

public class NewsHotAdapter extends BaseQuickAdapter<DynamicBean,BaseViewHolder> {
   /**
    * Set only by the constructor that takes a Context; convert passes it to Glide.
    */
   private Context context;
    public NewsHotAdapter(int layoutResId, List<DynamicBean> data) {
        super(R.layout.item_new_hot, data);
    }
    public NewsHotAdapter(Context mcontext, List<DynamicBean> data) {
        super(R.layout.item_new_hot, data);
        this.context=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // A null or empty title falls back to the content. The "" + prefix turns a null value into
        // the text null instead of passing null to setText.
        if (TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_new_content,""+item.getContent());
        }else {
            helper.setText(R.id.tv_new_content,""+item.getTitle());
        }

        // The creation time is shifted back by 5000 before CalendarUtils.friendlyDate formats it.
        // The name and the time are joined by six spaces.
        helper.setText(R.id.tv_username,item.getUsername()+"      "+ CalendarUtils.friendlyDate(item.getCreateTime()-5000));
        ImageView mImageView = helper.getView(R.id.iv_news);
        // Only entry 0 of getArticleUrl is loaded, appended to the host. Any exception here, such
        // as one from an empty list, is caught, and the image view is left unchanged.
        try {
            Glide.with(context)
                    .load("http://web.live-host.example" + item.getArticleUrl().get(0))
                    .into(mImageView);
        } catch (Exception e) {

        }
    }
}
