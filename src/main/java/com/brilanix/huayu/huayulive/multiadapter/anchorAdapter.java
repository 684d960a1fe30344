/*
 * Shows recommended anchor entries. For each SaileThreeBean it loads an image with Glide from a
 * fixed base address followed by the bean's url. It shows the username and a count text built from
 * getMemberStatus plus a fixed suffix. A tap on the image opens UserCenterAct for that bean's id.
 */
package com.brilanix.huayu.huayulive.multiadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.model.SaileThreeBean;

import java.util.List;

/**
 * 推荐主播的加载布局
 */
public class anchorAdapter extends BaseQuickAdapter<SaileThreeBean, BaseViewHolder> {
    private Context context;
    public anchorAdapter(int layoutRes, List<SaileThreeBean> data, Context context) {
        super(layoutRes, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaileThreeBean item) {
        ImageView imAnchor=helper.getView(R.id.im_anchor);
        Glide.with(context).load("http://web.app.example/"+item.getUrl()).into(imAnchor);
        // String concatenation converts the value, so a null username is shown as the word null
        // instead of being passed to setText as null.
        helper.setText(R.id.tv_name,""+item.getUsername());
        helper.setText(R.id.tv_num,""+item.getMemberStatus()+"/次");
        // A new listener is set on every bind, so a recycled image view always opens the user
        // centre for the bean bound now, which the final item parameter captures.
        imAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterAct.startUserCenterAct(context,item.getId());
            }
        });

    }
}
