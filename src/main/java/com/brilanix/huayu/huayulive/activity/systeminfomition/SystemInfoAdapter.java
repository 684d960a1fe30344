/*
 * Binds each message row, showing the head message as the title, the creation time as a friendly
 * date, and a read indicator image.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.CalendarUtils;

public class SystemInfoAdapter extends BaseQuickAdapter<SystemInfomationBean, BaseViewHolder> {
    public SystemInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemInfomationBean item) {
        helper.setText(R.id.info_title,item.getHeadMessage());
        helper.setText(R.id.info_time, CalendarUtils.friendlyDate(item.getCreateTime()));
        ImageView red=helper.getView(R.id.read_starus);
        // Only readStatus 0 shows bg_sure. Any other value, including the 1 set on click in
        // SystemActivity, shows bg_witle. isRead is not consulted here.
        if (item.getReadStatus()==0){
            red.setImageResource(R.drawable.bg_sure);
        }else {
            red.setImageResource(R.drawable.bg_witle);
        }

    }
}
