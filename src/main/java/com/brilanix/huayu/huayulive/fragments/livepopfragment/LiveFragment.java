/*
 * Supplies a fragment that only names its layout, fragment_live_pop, and sets nothing up in
 * initView; newInstance takes no arguments, so every instance is the same.
 */
package com.brilanix.huayu.huayulive.fragments.livepopfragment;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;

/**
 * 底部中间“正在播放”按钮占的页面。点这个页签时 MainActivity 会打开正在播放的内容并切回原来的页签，
 * 所以这一页只占位，不显示内容。
 */
public class LiveFragment extends AjinBaseFragment {

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_live_pop;
    }

    @Override
    public void initView() {
    }
}
