/*
 * Binds each follower record to an item_myfans row: the avatar goes into head_img and getUsername
 * into usernametv.
 */
package com.brilanix.huayu.huayulive.activity.attention;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.MyAttionBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class MyFansAdapter extends BaseQuickAdapter<MyAttionBean, BaseViewHolder> {
    private Context context;
    public MyFansAdapter(Context context) {
        super(R.layout.item_myfans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttionBean item) {
        ImageUtil.displayPic(context,item.getUrl(),(ImageView)helper.getView(R.id.head_img));
        helper.setText(R.id.usernametv,item.getUsername());
        // Both child views report taps to MyFansAct's onItemChildClick with the row position, and
        // that handler opens the user page for either one.
        helper.addOnClickListener(R.id.button_tv);
        helper.addOnClickListener(R.id.item);
    }
}
