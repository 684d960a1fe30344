/*
 * Draws the entries of the title strip. Each shows its title in theme orange when checked and
 * gray3 otherwise, and the divider after it is hidden on the last entry.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

public class ElorateTitleAdapter extends BaseQuickAdapter<ElorateTitleBean, BaseViewHolder> {

    private Context context;
    public ElorateTitleAdapter(Context context) {
        super(R.layout.item_elorate_title);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElorateTitleBean bean) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(bean.title);
        if (bean.ischecked){
            textView.setTextColor(context.getResources().getColor(R.color.theme_orange));


        }else {
            textView.setTextColor(context.getResources().getColor(R.color.gray3));
        }

        // With 4 entries, position 3 hides the divider and positions 0 to 2 show it.
        if (helper.getLayoutPosition() == mData.size() - 1){
            helper.getView(R.id.view).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
