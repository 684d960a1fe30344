/*
 * Shows a web page in an embedded WebView. startAct puts the address and the toolbar title into
 * the launching Intent under the URL and TITLE keys, and initView reads them back once the screen
 * is built. The base class supplies the WebView setup, the title and the loading calls, and a
 * WebPresenter is bound to this screen as its view.
 */
package com.brilanix.huayu.huayulive.activity.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.AgreementBean;
import com.brilanix.huayu.huayulive.utils.BaseWebAct;

import butterknife.BindView;

public class WebAct extends BaseWebAct<WebPresenter> implements WebContact.Webtview {

    /**
     * These keys are shared by startAct and initView, so both sides must use the same constants
     * for the extras to be found.
     */
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";
    @BindView(R.id.webView)
    WebView webView;

    public static void startAct(Context context, String url, String title) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public String setTitleStr() {
        // This is left empty because initView sets the toolbar title from the TITLE extra.
        return "";
    }

    @Override
    public void initView() {
        init(webView);
        setmToolbarTitle(getIntent().getStringExtra(TITLE));
        setUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected WebPresenter bindPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void Websucrss(AgreementBean bean) {
    }
}
