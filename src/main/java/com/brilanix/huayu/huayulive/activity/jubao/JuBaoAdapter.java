/*
 * Renders report categories as rows and remembers one marked position, showing the status view
 * only on that row. The activity changes the position and must refresh the list itself for the
 * mark to move.
 */
package com.brilanix.huayu.huayulive.activity.jubao;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

import java.util.List;

public class JuBaoAdapter extends BaseQuickAdapter<JubaoBean, BaseViewHolder> {
    public JuBaoAdapter(int layoutResId, List<JubaoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so the first row is marked before any tap.
     */
    private int mpostion = 0;

    @Override
    protected void convert(BaseViewHolder helper, JubaoBean item) {
        helper.setText(R.id.jubao_title, item.name);
        // Every rebind decides visibility afresh from the holder's position, so recycled rows
        // never keep a stale mark.
        if (mpostion==helper.getAdapterPosition()){
            helper.getView(R.id.jubao_status).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.jubao_status).setVisibility(View.GONE);
        }
    }

    public int getMpostion() {
        return mpostion;
    }

    public void setMpostion(int mpostion) {
        this.mpostion = mpostion;
    }
}
