/*
 * Fills one list row per album: a single status badge, an end marker, the title, user name,
 * detail, a shortened play count and a cover image. Every branch sets each view's state
 * explicitly, because row holders are reused for other albums.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.text.DecimalFormat;

public class LiteratyAdapter extends BaseQuickAdapter<LiteraryworksData, BaseViewHolder> {

    public LiteratyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiteraryworksData itemData) {

        // Badge priority is paid, then boutique, then finished; only a free, non-boutique,
        // unfinished album hides it. setVisible(false) keeps the badge's space in the layout.
        if (!itemData.isFree()) {
            helper.setVisible(R.id.tv_is_type, true);
            helper.setText(R.id.tv_is_type, "付费");
        } else {
            //是否精品
            if (itemData.isBoutique()) {
                helper.setVisible(R.id.tv_is_type, true);
                helper.setText(R.id.tv_is_type, "精品");
            } else {
                //是否完结
                if (itemData.getFinishStatus() == 1) {
                    helper.setVisible(R.id.tv_is_type, true);
                    helper.setText(R.id.tv_is_type, "已完结");
                } else {
                    helper.setVisible(R.id.tv_is_type, false);
                }
            }
        }

        if (itemData.getFinishStatus() == 1) {
            // setGone with true shows tv_end; false removes it from the layout.
            helper.setGone(R.id.tv_end, true);
        } else {
            helper.setGone(R.id.tv_end, false);
        }
        /*专辑名称*/
        helper.setText(R.id.album_title, itemData.getAlbumName());
        /*用户名称*/
        helper.setText(R.id.username, itemData.getUsername());
        /*专辑信息*/
        helper.setText(R.id.album_distrilbe, itemData.getDetail());
        /*收听人数*/
        if (itemData.getPlayNumberAfter() > 100000000) {
            // Above one hundred million the count is shown in units of 亿 with one decimal:
            // 250000000 gives 2.5, shown as "2.5亿".
            double v = itemData.getPlayNumberAfter() / ((double) (100000000));
            helper.setText(R.id.recoding_price, new DecimalFormat("#.0").format(v) + "亿");

        } else if (itemData.getPlayNumberAfter() > 10000) {
            // Above ten thousand the count is shown in units of w: 15000 gives "1.5w", while
            // exactly 10000 is not greater and is shown as "10000".
            double v = itemData.getPlayNumberAfter() / ((double) (10000));
            helper.setText(R.id.recoding_price, new DecimalFormat("#.0").format(v) + "w");

        } else {
            helper.setText(R.id.recoding_price, itemData.getPlayNumberAfter() + "");

        }
        /*专辑图片*/
        ImageView imageView = helper.getView(R.id.album_img);
        if (!TextUtils.isEmpty(itemData.getUrl()) && !TextUtils.equals("", itemData.getUrl())) {
            ImageUtil.displayPic(mContext, itemData.getUrl(), imageView);
        } else {
            // Clearing the drawable stops a reused holder from still showing the previous album's
            // cover.
            imageView.setImageDrawable(null);
        }
    }
}
