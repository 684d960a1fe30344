/*
 * Binds each album to a row of item_myproject: its text fields, the play count, a cover image or a
 * placeholder logo, and the edit and delete buttons when enabled. Clicks on the row, the edit
 * button and the delete button are registered as child clicks for the activity's onItemChildClick.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class MyAlbumAdapter extends BaseQuickAdapter<LiteraryworksData, BaseViewHolder> {
    private boolean isShowBianji;
    private Context context;
    private int[] logoPadding;

    public MyAlbumAdapter(boolean isShowBianji, Context context) {
        super(R.layout.item_myproject);
        this.context = context;
        this.isShowBianji = isShowBianji;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiteraryworksData item) {
        if (isShowBianji) {
            helper.getView(R.id.bianji).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bianji).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }
        ImageView imgicon = helper.getView(R.id.logo);
        // The logo's padding is read once, from the first bound row, so it can be restored after a
        // recycled row had it set to zero for a cover.
        if (logoPadding == null) {
            logoPadding = new int[]{imgicon.getPaddingLeft(), imgicon.getPaddingTop(), imgicon.getPaddingRight(), imgicon.getPaddingBottom()};
        }
        helper.setText(R.id.detail, item.getDetail());
        helper.setText(R.id.title, item.getAlbumName());
        helper.setText(R.id.other, item.getClassifyName());
        // Appending an empty string turns the play count into text, which selects the text
        // overload of setText.
        helper.setText(R.id.recoding_price, item.getPlayNumber() + "");
        // A cover fills the view with no padding on a white background; without a url the
        // placeholder logo keeps its padded look.
        if (item.getUrl() != null) {
            imgicon.setPadding(0, 0, 0, 0);
            ImageUtil.displayradius(context, item.getUrl(), imgicon);
            imgicon.setBackgroundResource(R.drawable.bg_witle);
        } else {
            imgicon.setPadding(logoPadding[0], logoPadding[1], logoPadding[2], logoPadding[3]);
            imgicon.setBackgroundResource(R.drawable.img_bg);
            imgicon.setImageResource(R.mipmap.logo);
        }
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.bianji);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
