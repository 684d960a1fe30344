/*
 * Binds locally stored LiveRoomBean records into square grid cells of the item_live_room layout.
 * Each bind starts the cell's wave view, sizes the card and cover image to a third of the width
 * from DensityUtil, loads the picture, and fills in anchor, classification, title and viewer
 * count. The type field is set only through the int constructor. It decides whether an empty URL
 * still goes to the image loader or is replaced by the default head picture.
 */
package com.brilanix.huayu.huayulive.fragments.liveroomfragment;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView2;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class LiveRoomAdapter extends BaseQuickAdapter<LiveRoomBean, BaseViewHolder> {
    private boolean isShowState = true;
    private int type=0;
    public LiveRoomAdapter() {
        super(R.layout.item_live_room);
    }

    public LiveRoomAdapter(boolean isShowState) {
        super(R.layout.item_live_room);
        this.isShowState = isShowState;

    }

    // type
    public LiveRoomAdapter(int type) {
        super(R.layout.item_live_room);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomBean item) {
        ((LineWaveVoiceView2) helper.getView(R.id.lineview)).startRecord();

        CardView view = helper.getView(R.id.cardview);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The side is a third of DensityUtil.getWidth. For example, a width of 1080 gives 360 for
        // both width and height, which fits the three-column grids the fragments set up.
        lp.width = DensityUtil.getWidth(mContext) / 3;
        lp.height = lp.width;
        view.setLayoutParams(lp);
        ImageView imageView = helper.getView(R.id.lving_img);
        // The card and the image share one params object, so both end up the same square size.
        imageView.setLayoutParams(lp);
        if (type == 1) {
            ImageUtil.displayPic(mContext, item.getUrl(), imageView);
        } else {
            // This branch runs only when type is not 1. A null or empty URL then shows the bundled
            // default head picture instead of calling the loader.
            if (TextUtils.isEmpty(item.getUrl())) {
                imageView.setImageResource(R.mipmap.pic_default_head);
            } else {
                String subS = "http://web.demo.example/".substring(0, 20);
                String url = subS + item.getUrl();

                ImageUtil.displayPic(mContext, item.getUrl(), imageView);
            }

        }
        helper.setText(R.id.lving_anchor, "" + item.getUsername());
        helper.setText(R.id.lving_classfify, "" + item.getClassifyId());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.person_cpunt, "" + item.getPersonCount());
        // The classification name overwrites the classifyId text set just above on the same view,
        // so only the name is shown.
        TextView classifyView = helper.getView(R.id.lving_classfify);
        classifyView.setText(item.getClassifyName());
    }

}
