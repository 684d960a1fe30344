/*
 * Binds each followed-user record to an item_myattention row: the avatar goes into head_img and
 * the followed user's name into usernametv.
 */
package com.brilanix.huayu.huayulive.activity.attention;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.MyAttionBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttionBean, BaseViewHolder> {
    private Context context;
    public MyAttentionAdapter(Context context) {
        super(R.layout.item_myattention);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttionBean item) {
        ImageUtil.displayPic(context,item.getUrl(),(ImageView)helper.getView(R.id.head_img));
        helper.setText(R.id.usernametv,item.getFocusUsername());
        // Registering both child views routes their taps to the activity's onItemChildClick with
        // the row position, and the activity tells them apart by view id.
        helper.addOnClickListener(R.id.button_tv);
        helper.addOnClickListener(R.id.item);
    }
}
