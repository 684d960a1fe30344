/*
 * Shows each TexiaoBean as a grid cell with a round icon and a caption, using the same item layout
 * for every position.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.texiao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TexiaoAdapter extends BaseQuickAdapter<TexiaoBean, BaseViewHolder> {


    public TexiaoAdapter(List<TexiaoBean> data) {
        super(R.layout.item_classcafy_child, data);
    }

    /**
     * Runs for each bound position. The bean's icon resource id is loaded through ImageUtil into
     * the circular image view, and the bean's name becomes the caption text.
     */
    @Override
    protected void convert(BaseViewHolder helper, TexiaoBean item) {

        CircleImageView iv=helper.getView(R.id.classf_img);
        ImageUtil.displayResource(mContext,item.getIcon(),iv);
        helper.setText(R.id.classf_context,item.getName());
    }
}
