/*
 * Draws one album card: cover, names, count, star grade, a shortened play count and a status
 * badge. The no-arg constructor uses item_elorate; the two-arg one uses item_elorate2 and, when
 * type is 1, sizes the cover from the screen width, which needs the context it was given.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.StarBarView;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.text.DecimalFormat;

public class ElorateChildAdapter extends BaseQuickAdapter<ElaborateListBean.AlbumVoBean, BaseViewHolder> {
   private int type;
   private Context context;
    /**
     * Leaves type at 0 and context null, so the screen-width branch never runs.
     */
    public ElorateChildAdapter() {
        super(R.layout.item_elorate);
    }
public ElorateChildAdapter(int type,Context context) {
        super(R.layout.item_elorate2);
        this.type = type;
        this.context = context;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ElaborateListBean.AlbumVoBean bean) {
        KLog.i("convert");

        ImageView img = helper.getView(R.id.album_img);

        // Makes a square cover one third of the display width, e.g. 1080 px gives 360 by 360;
        // integer division drops any remainder.
        if (type == 1){
            WindowManager wm = (WindowManager)context
                    .getSystemService(Context.WINDOW_SERVICE);

            // 图片宽高都设为屏幕宽度的三分之一
            img.setLayoutParams(new RelativeLayout.LayoutParams(wm.getDefaultDisplay().getWidth()/3,
                    wm.getDefaultDisplay().getWidth()/3));

        }

        ImageUtil.displayPic(mContext, bean.getUrl(), img, R.mipmap.logo);
        helper.setText(R.id.album_title, bean.getAlbumName());
        helper.setText(R.id.album_distrilbe, bean.getAlbumName());
        helper.setText(R.id.username, bean.getUsername());
        helper.setText(R.id.album_count, bean.getCount() + "个节目");
        StarBarView ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setStarRating(bean.getGrade());
        ratingBar.setVisibility(View.VISIBLE);

        // If a NullPointerException is thrown in this block it is caught, and tv_num keeps
        // whatever text it showed before.
        try {
            // Counts above 100000000 are shown in 亿 with one decimal, e.g. 150000000 gives 1.5亿;
            // counts above 10000 are shown in w, e.g. 25000 gives 2.5w. 10000 or less prints the
            // raw number, and 100000000 itself takes the w branch as 10000.0w.
            if (bean.getPlayNumberAfter() > 100000000){
                DecimalFormat decimalFormat=new DecimalFormat("#.0");//构造方法的字符格式这里如果小数不足1位，会以0补足.
                double d = (double) bean.getPlayNumberAfter()/ (double) 100000000;
                String p=decimalFormat.format(d);//format 返回的是字符串
                helper.setText(R.id.tv_num,"  "+p+"亿");

            }else if (bean.getPlayNumberAfter() > 10000){
                DecimalFormat decimalFormat=new DecimalFormat("#.0");//构造方法的字符格式这里如果小数不足1位，会以0补足.
                double d = (double) bean.getPlayNumberAfter()/ (double) 10000;
                String p=decimalFormat.format(d);//format 返回的是字符串
                helper.setText(R.id.tv_num,"  "+p+"w");

            }else {
                helper.setText(R.id.tv_num,"  "+bean.getPlayNumberAfter());
            }

        } catch (NullPointerException e) {

        }


        try {
            // Badge precedence: paid comes first, then 精品 for a free boutique album, then 已完结 when
            // finishStatus is 1; otherwise the badge is hidden.
            if (!bean.isFree()){
                helper.setVisible(R.id.tv_is_type, true);
                helper.setText(R.id.tv_is_type, "付费");
            }else {
                if (bean.isBoutique()){
                    helper.setVisible(R.id.tv_is_type, true);
                    helper.setText(R.id.tv_is_type, "精品");
                }else {

                    if (bean.getFinishStatus() == 1){
                        helper.setVisible(R.id.tv_is_type, true);
                        helper.setText(R.id.tv_is_type, "已完结");

                    }else {
                        helper.setVisible(R.id.tv_is_type, false);
                    }


                }
            }


        } catch (NullPointerException e) {

        }

    }
}
