/*
 * Binds CollBean records from the collection request into the same square item_live_room cells
 * used for live rooms. Each bind starts the wave view, sizes the card and image to a third of the
 * DensityUtil width, loads the picture, and sets only the anchor name and title. The type field
 * from the int constructor decides whether an empty URL still goes to the loader or shows the
 * default head picture.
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
import com.brilanix.huayu.huayulive.model.CollBean;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView2;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomCollAdapter extends BaseQuickAdapter<CollBean, BaseViewHolder> {
    private boolean isShowState = true;
    private int type=0;
    private List<CollBean> mData = new ArrayList<>();
    public LiveRoomCollAdapter() {
        super(R.layout.item_live_room);
    }

    public LiveRoomCollAdapter(boolean isShowState, List<CollBean> data) {
        // Passes the list to BaseQuickAdapter as its data, which is where convert gets its items.
        // LiveRoomCollFragment builds a new adapter with this constructor on every successful
        // response.
        super(R.layout.item_live_room, data);
        this.isShowState = isShowState;
    }

    // type
    public LiveRoomCollAdapter(int type) {
        super(R.layout.item_live_room);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollBean item) {
        LineWaveVoiceView2 lineWaveVoiceView2 = ((LineWaveVoiceView2) helper.getView(R.id.lineview));
        lineWaveVoiceView2.startRecord();

        CardView view = helper.getView(R.id.cardview);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // For example, a width of 720 gives cells of 240 by 240, which fits the fragment's
        // three-column grid.
        lp.width = DensityUtil.getWidth(mContext) / 3;
        lp.height = lp.width;
        view.setLayoutParams(lp);
        ImageView imageView = helper.getView(R.id.lving_img);
        imageView.setLayoutParams(lp);
        if (type == 1) {
            ImageUtil.displayPic(mContext, item.getUrl(), imageView);
        } else {
            // Reached when type is not 1. A null or empty URL shows the default head picture and
            // skips the loader.
            if (TextUtils.isEmpty(item.getUrl())) {
                imageView.setImageResource(R.mipmap.pic_default_head);
            } else {
                String subS = "http://web.demo.example/".substring(0, 20);
                String url = subS + item.getUrl();

                ImageUtil.displayPic(mContext, item.getUrl(), imageView);
            }

        }
        TextView classifyView = helper.getView(R.id.lving_classfify);
        helper.setText(R.id.lving_anchor, "" + item.getUsername());
        helper.setText(R.id.title, item.getTitle());

    }
}
