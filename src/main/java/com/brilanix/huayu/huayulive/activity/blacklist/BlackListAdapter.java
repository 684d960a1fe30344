/*
 * Binds each BlackListBean to an item_housemanagement row with name, avatar and an action label
 * whose text depends on type. type 1 sets the label to "移除", 0 sets it to "解除", and any other
 * value, including the default -1 from the Context constructor, leaves the label as the layout
 * defines it. Taps on the label and avatar are sent to the listener set through
 * setOnItemChildClickListener.
 */
package com.brilanix.huayu.huayulive.activity.blacklist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.BlackListBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {


    private Context context;
    private int type = -1;
    public BlackListAdapter(int type) {
        super(R.layout.item_housemanagement);
        this.type = type;
    }


    public BlackListAdapter(Context context) {
        super(R.layout.item_housemanagement);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BlackListBean item) {
        // With a null name the TextView is not touched, so it keeps the text from the layout or
        // from a recycled row.
        if (item.getUsername() != null) {
            helper.setText(R.id.name, item.getUsername());
        }
        ImageUtil.displayPic(mContext, item.getUrl(), (ImageView) helper.getView(R.id.icon));
        if (type == 1) {
            TextView show = helper.getView(R.id.delet);
            show.setVisibility(View.VISIBLE);
            show.setText("移除");
        } else if (type == 0) {
            TextView show = helper.getView(R.id.delet);
            show.setVisibility(View.VISIBLE);
            show.setText("解除");
        }
        // These registrations make taps on these two views reach the item-child listener rather
        // than the row listener.
        helper.addOnClickListener(R.id.delet);
        helper.addOnClickListener(R.id.icon);
    }

}
