/*
 * Renders a feed post that carries a recording: author, text, background picture, play state,
 * comment and like counts, and the names of likers. The play state is read from the
 * application-wide FmAppcation instance, so the icons and wave view only change when a row is
 * rebound. Taps on the registered child views are handed to the owning adapter rather than handled
 * here.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DianzanBean;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView2;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextAndRecodingProvider extends BaseItemProvider<DynamicBean, BaseViewHolder> {
    @Override
    public int viewType() {
        // The owning multi-type adapter routes a DynamicBean to this provider by this key.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_recoding_text;
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicBean data, int position) {
        // These views report taps through the owning adapter's child-click listener. This provider
        // attaches no handlers of its own.
        helper.addOnClickListener(R.id.isdianzanbt);
        helper.addOnClickListener(R.id.icon);
        helper.addOnClickListener(R.id.punglun_bt);
        helper.addOnClickListener(R.id.head_icon);
        helper.addOnClickListener(R.id.delete_img);

        ImageView delete = helper.getView(R.id.delete_img);
        // The delete button is shown only when the user is logged in and their stored id equals
        // the post's user id. Every other case hides it, which also resets a recycled row.
        if (GeneralPreferencesUtils.getSharedPreference(mContext, Config.ISLOGIN, false)) {
            if (DaoManager.getInstance().getUserBean().getId() == data.getUserId()) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        } else {
            delete.setVisibility(View.GONE);
        }
        CircleImageView headIcon = helper.getView(R.id.head_icon);
        ImageView playIcon = helper.getView(R.id.icon);
        ImageView bgImage = helper.getView(R.id.bg_img);
        ImageView isDianZan = helper.getView(R.id.isdianzanbt);
        helper.setText(R.id.nick, data.getUsername());
        helper.setText(R.id.content, data.getContent() == null ? "" : data.getContent());
        ImageUtil.displayPic(mContext,data.getUrl(),headIcon);
        // The picture is cleared first so a recycled row keeps no earlier post's picture when this
        // post has no list, an empty list, or the "false" marker as its first entry.
        bgImage.setImageDrawable(null);
        if (data.getArticleUrl() != null && data.getArticleUrl().size() != 0) {
            if (!TextUtils.equals("false", data.getArticleUrl().get(0))) {
                ImageUtil.displayPic(mContext, data.getArticleUrl().get(0), bgImage);
            }
        }
        // A row counts as the active recording only when the global player holds a recording whose
        // id matches this post's record id. All other rows fall to the stopped branch.
        if (FmAppcation.getInstance().getYinPinBean() != null && FmAppcation.getInstance().getYinPinBean().getId() == data.getRecordId()) {
            // status 0 means this recording is currently playing
            if (FmAppcation.getInstance().getPlayStatus()==0){
                ImageUtil.displayResource(mContext, R.mipmap.play1, playIcon);
                helper.getView(R.id.lineview).setVisibility(View.VISIBLE);
                ((LineWaveVoiceView2) helper.getView(R.id.lineview)).startRecord();
            }else {
                // stopRecord runs as well as hiding the wave, so a view that was animating stops.
                helper.getView(R.id.lineview).setVisibility(View.GONE);
                ((LineWaveVoiceView2) helper.getView(R.id.lineview)).stopRecord();
                ImageUtil.displayResource(mContext, R.mipmap.zhanting1, playIcon);
            }

        } else {
            helper.getView(R.id.lineview).setVisibility(View.GONE);
            ((LineWaveVoiceView2) helper.getView(R.id.lineview)).stopRecord();
            ImageUtil.displayResource(mContext, R.mipmap.zhanting1, playIcon);
        }

        // The create time is shifted back by 5000 before CalendarUtils turns it into relative
        // text.
        helper.setText(R.id.time, CalendarUtils.friendlyDate(data.getCreateTime() - 5000));
        helper.setText(R.id.pingluncount, "" +data.getCommentCount());
        // A point status of 0 shows the unliked icon; any other value shows the liked icon.
        if (data.getPointStatus() == 0) {
            ImageUtil.displayResource(mContext, R.mipmap.dianzan, isDianZan);
        } else {
            ImageUtil.displayResource(mContext, R.mipmap.yidianzan, isDianZan);
        }
        helper.setText(R.id.dianzancount, "" +data.getRedPoint());
        helper.setText(R.id.recong_name, data.getRecordingName());
        // Liker names are joined with a trailing comma that is cut off for display: likers "a" and
        // "b" build "a,b," and show "a,b". With no likers the builder stays empty and the whole
        // liker row is hidden.
        StringBuilder names = new StringBuilder();
        if (data.getPoints()!=null &&data.getPoints().size()>0){
            for (DianzanBean bean : data.getPoints()) {
                names.append(bean.getUsername());
                names.append(",");
            }
        }
        if (TextUtils.isEmpty(names) || TextUtils.equals("", names.toString())) {
            helper.getView(R.id.diazanrentext_lyaout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.diazanrentext_lyaout).setVisibility(View.VISIBLE);
            helper.setText(R.id.diazanrentext, names.substring(0, names.length() - 1) + "");
        }


    }


}
