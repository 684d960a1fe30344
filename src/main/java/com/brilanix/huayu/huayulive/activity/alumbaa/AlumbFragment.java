/*
 * Album intro page that shows the plain-text summary and renders the HTML description; both come
 * from the fragment arguments set by newInstance.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;

import butterknife.BindView;

/**
 * 专辑详情的“简介”页：简介文字和专辑的图文介绍（HTML）。
 */
public class AlumbFragment extends AjinBaseFragment {
    private static final String DETAIL = "detail";
    private static final String CONTENT = "content";
    @BindView(R.id.detail_tv)
    TextView detailTv;//简介
    @BindView(R.id.content_tv)
    TextView contentTv;//介绍

    /**
     * Use this instead of the constructor, because the arguments bundle survives when the fragment
     * is re-created.
     */
    public static AlumbFragment newInstance(String detail, String content) {
        AlumbFragment fragment = new AlumbFragment();
        Bundle args = new Bundle();
        args.putString(DETAIL, detail);
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_alumb;
    }

    @Override
    public void initView() {
        String detail = getArguments().getString(DETAIL);
        String content = getArguments().getString(CONTENT);
        // A null or empty summary shows a placeholder instead of a blank line.
        detailTv.setText(TextUtils.isEmpty(detail) ? "暂无简介" : detail);
        // An empty description leaves the layout's own text in place instead of rendering an empty
        // HTML string.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(Html.fromHtml(content));
        }
    }
}
