/*
 * Binds one album recording per list row. It sizes a square cover, shows title and author, and
 * shortens large play counts. It also shows a price or a purchased label, and marks the row whose
 * id matches the recording the app currently holds as playing. Playback state is read from
 * FmAppcation's singleton on every bind. Rows therefore refresh only when the adapter rebinds
 * them.
 */
package com.brilanix.huayu.huayulive.fragments.alumbfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView2;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.text.DecimalFormat;

public class AlumbAdapter extends BaseQuickAdapter<AlumbrecodingBean, BaseViewHolder> {
    public AlumbAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbrecodingBean item) {
        ImageView imageView = helper.getView(R.id.recoding_img);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Makes the cover a square a fifth of the screen width: on a 1080 px wide screen it is 216
        // by 216.
        params.width = DensityUtil.getWidth(mContext) / 5;
        params.height = params.width;
        imageView.setLayoutParams(params);
        if (item.getUrl() != null) {
            ImageUtil.displayPic(mContext, item.getUrl(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.logo);
        }
        helper.setText(R.id.recoding_title, item.getTitle());
        helper.setText(R.id.recoding_distrialbe, item.getUsername());
        // The play count must be a decimal integer string within int range, or parseInt throws
        // NumberFormatException. Both thresholds are strict, so exactly 10000 prints as "10000".
        // For "123456", 123456 / 10000 = 12.3456 formats with "#.0" to "12.3" plus "w". For
        // "150000000" the first branch gives "1.5" plus the hundred-million suffix.
        if (Integer.parseInt(item.getPlayNumberAfter()) > 100000000) {
            helper.setText(R.id.recoding_playnum, new DecimalFormat("#.0").format(Double.parseDouble(item.getPlayNumberAfter()) / (100000000)) + "亿");
        } else if (Integer.parseInt(item.getPlayNumberAfter()) > 10000) {
            helper.setText(R.id.recoding_playnum, new DecimalFormat("#.0").format(Double.parseDouble(item.getPlayNumberAfter()) / (10000)) + "w");
        } else {
            helper.setText(R.id.recoding_playnum, item.getPlayNumberAfter() + "");
        }
        // Only buyStatus 0 shows a price: a nonzero money gets the currency suffix and zero hides
        // the label. Any other status shows the purchased label instead.
        if (item.getBuyStatus() == 0) {
            if (item.getMoney() != 0) {
                helper.setVisible(R.id.recoding_price, true);
                helper.setText(R.id.recoding_price, item.getMoney() + "华语币");
            } else {
                helper.setVisible(R.id.recoding_price, false);
            }
        } else {
            helper.setVisible(R.id.recoding_price, true);
            helper.setText(R.id.recoding_price, "已购买");
        }


        ImageView img = helper.getView(R.id.icon);
        // A row counts as playing only when a current recording exists, its id equals this item's
        // id and the play status is 0. Because rows are recycled, both branches set visibility and
        // start or stop the wave. Without that, a reused row would keep the previous item's
        // animation.
        if (FmAppcation.getInstance().getYinPinBean() != null && FmAppcation.getInstance().getYinPinBean().getId() == item.getId()&&FmAppcation.getInstance().getPlayStatus()==0) {
            ImageUtil.displayResource(mContext, R.mipmap.play1, img);
            helper.getView(R.id.lineview).setVisibility(View.VISIBLE);
            ((LineWaveVoiceView2) helper.getView(R.id.lineview)).startRecord();
        } else {
            helper.getView(R.id.lineview).setVisibility(View.GONE);
            ((LineWaveVoiceView2) helper.getView(R.id.lineview)).stopRecord();
            ImageUtil.displayResource(mContext, R.mipmap.zhanting1, img);
        }
    }
}
