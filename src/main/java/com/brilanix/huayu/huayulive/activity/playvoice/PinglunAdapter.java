/*
 * Binds each PinglunBean comment into a row of the layout given to the constructor, filling in the
 * nickname, a relative time, the text and the avatar. It shows the delete icon only on the
 * signed-in user's own comments. Taps on that icon go through the adapter's child-click mechanism,
 * so the host screen decides what deleting does.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 介绍：评论adpater
 */
public class PinglunAdapter extends BaseQuickAdapter<PinglunBean, BaseViewHolder> {
    private boolean isshow = false;

    public PinglunAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PinglunAdapter(int layoutResId, boolean isshow) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinglunBean item) {
        // Registers the delete icon as a child view, so a tap reaches the adapter's
        // item-child-click listener along with this row's position.
        helper.addOnClickListener(R.id.img_detlet);
        CircleImageView headIcon = helper.getView(R.id.head_icon);
        helper.setText(R.id.nick, item.getUsername());
        helper.setText(R.id.time, CalendarUtils.friendlyDate(item.getCreateTime()));
        helper.setText(R.id.content, item.getContent());
        ImageUtil.displayPic(mContext, item.getUrl(), headIcon);
        // 仅评论作者本人可见删除按钮
        ImageView img_detlet = helper.getView(R.id.img_detlet);
        UserBean userBean = DaoManager.getInstance().getUserBean();
        // Every branch sets the visibility explicitly because recycled rows keep whatever state
        // the previous item left. The icon shows only when the stored login flag is true, a user
        // record exists, and that user's id equals the comment's userId.
        if (GeneralPreferencesUtils.getSharedPreference(mContext, Config.ISLOGIN, false)) {
            if (userBean != null) {
                if (userBean.getId() == item.getUserId()) {
                    img_detlet.setVisibility(View.VISIBLE);
                } else {
                    img_detlet.setVisibility(View.GONE);
                }
            } else {
                img_detlet.setVisibility(View.GONE);
            }
        } else {
            img_detlet.setVisibility(View.GONE);
        }
    }
}
