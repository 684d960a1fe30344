/*
 * Renders gifts in a grid where the owning dialog puts a header at adapter position 0, showing
 * each gift's name, price with a currency suffix and picture in a square cell. One selected index,
 * mpostion, lives here; the dialog writes it on item clicks and then redraws. convert highlights
 * the cell whose adapter position minus one equals that index and gives every other cell a
 * transparent background.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    /**
     * Selected gift index counted in gift-list terms; -1 could only match adapter position 0, the
     * header slot, so it means no gift is highlighted.
     */
    private int mpostion = -1;

    public GiftAdapter(int layoutResId, List<GiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftBean data) {
        holder.setText(R.id.gift_name, data.getGiftName());
        holder.setText(R.id.gift_price, data.getMoney() + "华语币");
        CircleImageView giftimg = holder.getView(R.id.gift_img);
        ImageUtil.displayPic(mContext, data.getUrl(), giftimg);
        LinearLayout linearLayout = holder.getView(R.id.lin);
        GridLayoutManager.LayoutParams layoutParams1 = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
        // Each cell is a quarter of the width DensityUtil reports, matching the dialog's 4-column
        // grid; for example, 1080 gives 270.
        layoutParams1.width = DensityUtil.getWidth(mContext) / 4;
        // Height copies width, so cells are square (270 by 270 in the example above).
        layoutParams1.height = layoutParams1.width;
        KLog.i("wornima","postion" + mpostion+" hepler:"+holder.getAdapterPosition());
        // adapter position is offset by one for the header view
        if (mpostion==(holder.getAdapterPosition()-1)){
            // For example, mpostion 2 highlights the cell at adapter position 3, which is the
            // third gift after the header.
            linearLayout.setBackgroundResource(R.drawable.seletor_gift);
        }else {
            linearLayout.setBackgroundResource(R.color.transparent);
        }

    }



    public int getMpostion() {
        return mpostion;
    }

    /**
     * Only stores the index; callers must refresh the adapter, as the dialog does with
     * notifyDataSetChanged, for the highlight to move.
     */
    public void setMpostion(int mpostion) {
        this.mpostion = mpostion;
    }
}
