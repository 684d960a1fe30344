/*
 * Binds each recharge amount item to a grid cell, showing its title and content. The cell's
 * background and text colours depend on the item's isChecked flag, so the cell reflects the
 * selection after the screen calls notifyItemChanged.
 */
package com.brilanix.huayu.huayulive.activity.wallet.recharge;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.RechrgeMonenyBean;

public class RechargeAdapter extends BaseQuickAdapter<RechrgeMonenyBean, BaseViewHolder> {
    public RechargeAdapter() {
        // Every cell inflates the same item layout, which must contain title, content and item
        // views.
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechrgeMonenyBean item) {
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        title.setText(item.title);
        content.setText(item.content);
        // Both branches set the background and both text colours, so a recycled cell never keeps
        // the look of the item it showed before.
        if (item.isChecked) {
            helper.getView(R.id.item).setBackgroundResource(R.drawable.recharge_checked_bg);
            title.setTextColor(content.getResources().getColor(R.color.white));
            content.setTextColor(content.getResources().getColor(R.color.default_line_color));
        } else {
            helper.getView(R.id.item).setBackgroundResource(R.drawable.recharge_notchecked_bg);
            title.setTextColor(content.getResources().getColor(R.color.gray6));
            content.setTextColor(content.getResources().getColor(R.color.gray9));
        }
    }
}
