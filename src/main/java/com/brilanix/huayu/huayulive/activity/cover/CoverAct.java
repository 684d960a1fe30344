/*
 * Album cover screen that only supplies its title and layout; initView sets nothing up.
 */
package com.brilanix.huayu.huayulive.activity.cover;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;

public class CoverAct extends AjinBaseAct {
    @Override
    public String setTitleStr() {
        return "专辑封面";
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_cover;
    }

    @Override
    public void initView() {

    }


}
