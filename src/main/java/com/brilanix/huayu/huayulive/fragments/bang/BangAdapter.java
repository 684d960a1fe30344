/*
 * Binds one ranking row per BangGiftBean in a BaseQuickAdapter list: a rank badge for the top
 * three positions, avatar, nickname, sex icon, live-status label and the money sum. The row whose
 * user id matches the user stored in DaoManager is tinted with the theme color. Because rows are
 * recycled, the badge and status label set their visibility in each case they handle instead of
 * relying on the layout default.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ImageUtil;

public class BangAdapter extends BaseQuickAdapter<BangGiftBean,BaseViewHolder> {

    public BangAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * BaseQuickAdapter calls this for each row it shows. The holder's adapter position decides the
     * rank badge, and the item supplies the rest of the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, BangGiftBean item) {

        KLog.a("postion:"+holder.getAdapterPosition());
        ImageView bang_qiansan = holder.getView(R.id.bang_qiansan);
        ImageView head = holder.getView(R.id.head_icon);
       ImageView sex = holder.getView(R.id.sex);
       ImageView guanzhustatus = holder.getView(R.id.guanzhu_status);
       TextView zhibostatsu = holder.getView(R.id.zhibo_status);

        // The first three places get a rank badge
        if (holder.getAdapterPosition()==0){
            bang_qiansan.setVisibility(View.VISIBLE);
            ImageUtil.displayResource(mContext,R.mipmap.paiming1,bang_qiansan);
        }else if (holder.getAdapterPosition()==1){
            bang_qiansan.setVisibility(View.VISIBLE);
            ImageUtil.displayResource(mContext,R.mipmap.paiming2,bang_qiansan);

        }else if (holder.getAdapterPosition()==2) {

            bang_qiansan.setVisibility(View.VISIBLE);
            ImageUtil.displayResource(mContext,R.mipmap.paiming3,bang_qiansan);

        }else {
            // INVISIBLE keeps the badge's space, so names stay aligned. It also clears a badge
            // left on a recycled holder that once showed one of the top three rows.
            bang_qiansan.setVisibility(View.INVISIBLE);
        }


        ImageUtil.displayPic(mContext,item.getUrl(),head);
        holder.setText(R.id.nickname,item.getName());
        // A sex value of 2 selects R.mipmap.nv, and any other value, including 0, selects
        // R.mipmap.nan.
        if (item.getSex()==2){
            ImageUtil.displayResource(mContext,R.mipmap.nv,sex);
        }else {
            ImageUtil.displayResource(mContext,R.mipmap.nan,sex);
        }


        // Status 0 hides the label. Statuses 1 and 2 show it with their own background and text
        // ("直播中", live now, and "预约中", booked).
        if (item.getLiveStatus()==0){
            zhibostatsu.setVisibility(View.INVISIBLE);
        }else if (item.getLiveStatus()==1){
            zhibostatsu.setVisibility(View.VISIBLE);
            zhibostatsu.setBackgroundResource(R.drawable.zhibo_ing_bg);
            zhibostatsu.setText("直播中");
        }else if (item.getLiveStatus()==2){
            zhibostatsu.setVisibility(View.VISIBLE);
            zhibostatsu.setBackgroundResource(R.drawable.zhibo_blue_bg);
            zhibostatsu.setText("预约中");
        }


        // Appending an empty string turns the sum into text, so setText shows the number itself.
        holder.setText(R.id.gongxizhi,item.getMoneySum()+"");

        // Highlight the row of the logged-in user
        if (DaoManager.getInstance().getUserBean()!=null){
            // This check only runs when a user is stored. A matching id paints the row
            // theme_oranger, and any other row is painted white.
            if (DaoManager.getInstance().getUserBean().getId()==item.getUserId()){
                holder.getView(R.id.bg).setBackgroundColor(mContext.getResources().getColor(R.color.theme_oranger));

            }else {
                holder.getView(R.id.bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));

            }
        }



    }
}
