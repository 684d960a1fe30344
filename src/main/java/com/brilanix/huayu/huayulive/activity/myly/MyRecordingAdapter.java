/*
 * Renders each recording row and decides which controls appear. In edit mode the audit and display
 * statuses choose the state label and whether the up or down button shows, and the delete, edit
 * and state views are visible; in pick mode all of those are hidden. Taps on the row and on its
 * buttons are reported as child clicks to the activity's OnItemChildClickListener.
 */
package com.brilanix.huayu.huayulive.activity.myly;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class MyRecordingAdapter extends BaseQuickAdapter<AlumbrecodingBean, BaseViewHolder> {
    private Context context;
    private String url;
    private boolean isedt;

    public MyRecordingAdapter(Context context, String url, boolean ISEDT) {
        super(R.layout.item_luyinuped);
        this.context = context;
        this.url = url;
        this.isedt = ISEDT;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbrecodingBean item) {

        // Each id registered here reaches MyRecordingAct.onItemChildClick, which switches on these
        // same ids.
        helper.addOnClickListener(R.id.edt_tv);
        helper.addOnClickListener(R.id.up);
        helper.addOnClickListener(R.id.down);
        helper.addOnClickListener(R.id.delet);
        helper.setText(R.id.recoding_playnum, item.getPlayNumberAfter() + "");

        ImageView logo = helper.getView(R.id.logo);
        helper.setText(R.id.title, item.getTitle());
        helper.addOnClickListener(R.id.item);
        TextView edtTv = helper.getView(R.id.edt_tv);
        TextView up = helper.getView(R.id.up);
        TextView down = helper.getView(R.id.down);
        TextView edt = helper.getView(R.id.edt_tv);
        TextView delet = helper.getView(R.id.delet);
        TextView state = helper.getView(R.id.state);
        edtTv.setVisibility(View.VISIBLE);
        if (isedt) {
            // Only audit status 1 allows shelf changes: display status 0 shows up with the
            // off-shelf label, and any other value shows down with the on-shelf label; other audit
            // statuses hide both buttons and show the pending-review label.
            if (item.getAuditStatus() == 1) {
                if (item.getDisplayStatus() == 0) {
                    up.setVisibility(View.VISIBLE);
                    down.setVisibility(View.GONE);
                    helper.setText(R.id.state, "已下架");
                } else {
                    up.setVisibility(View.GONE);
                    down.setVisibility(View.VISIBLE);
                    helper.setText(R.id.state, "已上架");
                }
            } else {
                up.setVisibility(View.GONE);
                down.setVisibility(View.GONE);
                helper.setText(R.id.state, "等待审核");
            }
            delet.setVisibility(View.VISIBLE);
            state.setVisibility(View.VISIBLE);
            edt.setVisibility(View.VISIBLE);
        } else {

            up.setVisibility(View.GONE);
            down.setVisibility(View.GONE);
            state.setVisibility(View.GONE);
            delet.setVisibility(View.GONE);
            edt.setVisibility(View.GONE);
        }
        // With an album url the cover is loaded with rounded corners and the url is also stored on
        // the item, where the activity reads it when opening playback.
        if (url != null) {
            logo.setPadding(0, 0, 0, 0);
            ImageUtil.displayradius(context, url, logo);
            logo.setBackgroundResource(R.drawable.bg_witle);
            item.setUrl(url);
        } else {
            logo.setPadding(logo.getPaddingLeft(), logo.getPaddingTop(), logo.getPaddingRight(), logo.getPaddingBottom());
            logo.setBackgroundResource(R.drawable.img_bg);
            logo.setImageResource(R.mipmap.logo);
        }
    }
}
