/*
 * Adapts a list of ProgramBean to RecyclerView rows inflated from R.layout.item_program; convert
 * writes no item data into a row.
 */
package com.brilanix.huayu.huayulive.activity.program;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.ProgramBean;

public class ProgramAdapter extends BaseQuickAdapter<ProgramBean,BaseViewHolder> {

    public ProgramAdapter() {
     super(R.layout.item_program);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramBean item) {
    }
}
