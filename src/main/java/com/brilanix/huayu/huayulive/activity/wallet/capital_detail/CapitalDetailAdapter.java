/*
 * Renders each capital record as a row showing its serial code, creation time, a type label and a
 * signed amount. The sign comes from the record type: types 0, 3 and 4 show a plus, and types 1, 2
 * and 5 show a minus.
 */
package com.brilanix.huayu.huayulive.activity.wallet.capital_detail;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.CapitalDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CapitalDetailAdapter extends BaseQuickAdapter<CapitalDetailBean, BaseViewHolder> {
    private Context context;

    public CapitalDetailAdapter(Context context) {
        super(R.layout.item_capitaldetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalDetailBean item) {
        helper.setText(R.id.code, "流水号:" + item.getCode());
        TextView moeny = (TextView) helper.getView(R.id.moeny);
        TextView timeTv = (TextView) helper.getView(R.id.time_tv);
        // A formatting failure is only printed and skips the time text, so the rest of the row
        // still binds.
        try {
            timeTv.setText(getTime(item.getCreateTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any type value outside 0 to 5 matches no case and leaves the label and amount views
        // untouched.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.type_state, "充值");
                moeny.setText("+" + item.getMoney());

                break;
            case 1://提现

                helper.setText(R.id.type_state, "提现");
                moeny.setText("-" + item.getMoney());
                break;
            case 2://发出打赏
                helper.setText(R.id.type_state, "发出打赏");
                moeny.setText("-" + item.getMoney());
                break;
            case 3:
                helper.setText(R.id.type_state, "接受礼物");
                moeny.setText("+" + item.getMoney());
                break;
            case 4:
                helper.setText(R.id.type_state, "返还");
                moeny.setText("+" + item.getMoney());
                break;
            case 5:
                helper.setText(R.id.type_state, "开通会员");
                moeny.setText("-" + item.getMoney());
                break;
        }
    }

    /**
     * Treats timeStamp as milliseconds since the epoch and formats it in the device's default time
     * zone. For example, 0 renders as 1970-01-01 00:00:00 only when the zone is UTC.
     */
    public static String getTime(long timeStamp) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timeStamp));
    }
}
