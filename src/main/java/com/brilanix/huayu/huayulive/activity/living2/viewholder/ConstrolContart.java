/*
 * View holder the factory returns for custom messages. It reports layout id 0 and does nothing on
 * inflate or refresh.
 */
package com.brilanix.huayu.huayulive.activity.living2.viewholder;

import com.brilanix.huayu.huayulive.activity.liveing.ui.TViewHolder;

public class ConstrolContart extends TViewHolder {
    @Override
    protected int getResId() {
        return 0;
    }

    @Override
    protected void inflate() {

    }

    @Override
    protected void refresh(Object item) {

    }


}
