/*
 * Draws one flattened row of the featured list: an optional group header with a more button, then
 * one album's cover, name, owner, program count and star grade.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.StarBarView;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class ElorataAdapter extends BaseQuickAdapter<ElaborateListBean, BaseViewHolder> {

    public ElorataAdapter() {
        super(R.layout.item_elaborate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElaborateListBean bean) {
        // Both branches set visibility because rows are recycled; a header shown for one row must
        // be hidden again when its view is reused.
        if (bean.showTitle) {
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }
        helper.setText(R.id.classcafy_title, bean.getTitle());

        // Registering the click here routes taps on more to the fragment's onItemChildClick.
        helper.addOnClickListener(R.id.more);

        if (bean.showMore) {
            helper.getView(R.id.more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.more).setVisibility(View.GONE);
        }

        ImageView img = helper.getView(R.id.album_img);
        ImageUtil.displayPic(mContext, bean.getBean().getUrl(), img, R.mipmap.logo);
        helper.setText(R.id.album_title, bean.getBean().getAlbumName());
        helper.setText(R.id.album_distrilbe, bean.getBean().getAlbumName());
        helper.setText(R.id.username, bean.getBean().getUsername());
        // The count gets the suffix 个节目, so 12 is shown as 12个节目.
        helper.setText(R.id.album_count, bean.getBean().getCount() + "个节目");

        StarBarView ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setStarRating(bean.getBean().getGrade());
        ratingBar.setVisibility(View.VISIBLE);

    }
}
