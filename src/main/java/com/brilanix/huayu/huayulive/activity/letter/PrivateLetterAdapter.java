/*
 * Binds each PrivateLetterBean to an item_privateletter row: sender name, message text, formatted
 * send time and avatar, with the text kept to one line unless isopn is set. The back_msg view is
 * registered as a child click target, so the hosting activity's OnItemChildClickListener receives
 * its taps. dateToStamp is a static helper that turns a millisecond timestamp string into a
 * date-time string.
 */
package com.brilanix.huayu.huayulive.activity.letter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PrivateLetterAdapter extends BaseQuickAdapter<PrivateLetterBean, BaseViewHolder> {
    private Context context;

    public PrivateLetterAdapter(Context context) {
        super(R.layout.item_privateletter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateLetterBean item) {
        ImageView head_img = helper.getView(R.id.head_img);
        // Without this registration onItemChildClick in the activity would never fire for this
        // view.
        helper.addOnClickListener(R.id.back_msg);
        helper.setText(R.id.usernametv, item.getSendUsername());
        helper.setText(R.id.content, item.getContent());
        // The creation time is turned into a string and parsed back by dateToStamp; a value that
        // does not parse shows the placeholder text.
        helper.setText(R.id.time, dateToStamp(item.getCreateTime() + ""));
        TextView contenttv = helper.getView(R.id.content);
        // A missing avatar URL falls back to a local icon.
        if (item.getSendUserUrl() != null) {
            ImageUtil.displayradius(context, item.getSendUserUrl(), head_img);
        } else {
            head_img.setImageResource(R.mipmap.icon_xiaoxi);
        }
        // Both branches set the line mode because rows are recycled: a row last used for an
        // expanded item must be collapsed again.
        if (item.isopn) {
            contenttv.setSingleLine(false);
        } else {
            contenttv.setSingleLine(true);
        }
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的时间戳字符串
     */
    public static String dateToStamp(String seconds) {
        // Each call builds its own SimpleDateFormat and uses the device's default time zone; e.g.
        // "1000" becomes one second after the epoch in local time. Any exception, such as a
        // non-numeric string, returns the fixed placeholder instead of throwing.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long aLong = new Long(seconds);
            String res = sdf.format(new Date(aLong));
            return res;
        } catch (Exception e) {
            return "00-00-00  00:00:00";
        }
    }

}
