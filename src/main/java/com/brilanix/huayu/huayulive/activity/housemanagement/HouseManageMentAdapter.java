/*
 * Binds each HouseManageMentBean to a row of item_housemanagement, filling in the name, the avatar
 * and a delete label. Taps on the delete label and the icon are reported through the adapter's
 * child-click listener.
 */
package com.brilanix.huayu.huayulive.activity.housemanagement;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.HouseManageMentBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class HouseManageMentAdapter extends BaseQuickAdapter<HouseManageMentBean, BaseViewHolder> {
    /**
     * convert shows the delete label only when this is 0; the Context constructor leaves it at -1.
     */
    private int type = -1;
    private Context context;

    public HouseManageMentAdapter(int type) {
        super(R.layout.item_housemanagement);
        this.type = type;
    }

    public HouseManageMentAdapter(Context context) {
        super(R.layout.item_housemanagement);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseManageMentBean item) {
        // The name is set only when the bean has one.
        if (item.getUsername() != null)
            helper.setText(R.id.name, item.getUsername());
        // Loads the avatar using the Context passed to the constructor.
        ImageUtil.displayPic(context, item.getUrl(), (ImageView) helper.getView(R.id.icon));
        if (type == 0) {
            TextView textView = helper.getView(R.id.delet);
            textView.setVisibility(View.VISIBLE);
            textView.setText("解除");
        }
        // Registering both IDs sends taps on these views to onItemChildClick instead of
        // onItemClick.
        helper.addOnClickListener(R.id.delet);
        helper.addOnClickListener(R.id.icon);
    }
}
