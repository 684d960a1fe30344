/*
 * Renders each MineItemBean as one item_minehome row: icon and title, a private-message marker
 * shown from isprivateChat, and one of two divider views chosen by isShowLine.
 */
package com.brilanix.huayu.huayulive.fragments.mimefragment;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.MineItemBean;

public class MineHomeAdapter extends BaseQuickAdapter<MineItemBean, BaseViewHolder> {

    public MineHomeAdapter() {
        super(R.layout.item_minehome);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItemBean item) {
        helper.setImageResource(R.id.mine_leftimg, item.LeftResources);
        helper.setText(R.id.title, item.title);
        ImageView privatchat= helper.getView(R.id.privatchat);
        // Both branches set visibility because recycled rows keep the previous item's state.
        if(item.isprivateChat)
            privatchat.setVisibility(View.VISIBLE);
            else
            privatchat.setVisibility(View.GONE);
        // true shows the view with id line and hides the one with id view; false swaps them, so
        // exactly one of the two is visible per row.
        if (item.isShowLine) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
