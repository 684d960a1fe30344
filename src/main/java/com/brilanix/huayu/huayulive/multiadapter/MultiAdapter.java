/*
 * Binds each MultiBean to a grid cell: the cell shows the item's name, its width is set to a third
 * of the value from DensityUtil.getWidth, and its background and text colour switch between a
 * checked and an unchecked style according to the item's isChecked flag.
 */
package com.brilanix.huayu.huayulive.multiadapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;

/**
 * 多选三的小项adapter
 */

public class MultiAdapter extends BaseQuickAdapter<MultiBean, BaseViewHolder> {
    public MultiAdapter() {
        super(R.layout.item_multi_chose);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiBean item) {

        TextView title = helper.getView(R.id.title);
        title.setText(item.getName());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        // Integer division by 3, so 1080 gives 360 and 1000 gives 333; the cast above requires the
        // title's parent to be a LinearLayout, otherwise a ClassCastException is thrown.
        layoutParams.width = DensityUtil.getWidth(mContext) / 3;
        title.setLayoutParams(layoutParams);

        // Both branches set the background and the colour, so a recycled cell never keeps the
        // style of the item it showed before.
        if (item.isChecked){
            helper.getView(R.id.item).setBackgroundResource(R.drawable.recharge_checked_bg);
            title.setTextColor(title.getResources().getColor(R.color.white));
        }else {
            helper.getView(R.id.item).setBackgroundResource(R.drawable.recharge_notchecked_bg);
            title.setTextColor(title.getResources().getColor(R.color.gray6));
        }
    }
}
