/*
 * Shows one post: it reads the post id from the launching intent, asks the presenter for the post
 * and its first page of comments, then fills the header fields and loads the post page into two
 * web views. Comment paging, posting and deletion go through the presenter and come back through
 * the view callbacks getsuc, pinglun and deletSuc. Those callbacks keep the adapter list and the
 * shared counter counts in step with the count badge. The X5 web view exposes a JavaScript bridge
 * named Android whose calls switch the X5 video playback parameters. The activity lifecycle
 * pauses, resumes, reloads and finally destroys that view.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.jubao.JuBaoActivity;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.PinglunAdapter;
import com.brilanix.huayu.huayulive.activity.wenzhang.utils.WebViewJavaScriptFunction;
import com.brilanix.huayu.huayulive.activity.wenzhang.utils.X5WebView;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.DialogShare;
import com.brilanix.huayu.huayulive.dialog.PinglunDialog;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePLister;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePl;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as listener for the comment dialog, comment-row child clicks,
 * delete confirmation and HTML image loading, so each of those result paths ends in one of the
 * methods below.
 */
public class WenzhangActivity extends AjinBaseAct<WenzhangPrensenter> implements WenZhang.WenZhangview, PinglunDialog.PLBackListener, BaseQuickAdapter.OnItemChildClickListener, DeletePLister, HtmlImageGetter.LoadImageCompeleteLister {

    /**
     * Backs the comment RecyclerView; created once in initadapter and reused across pages, inserts
     * and deletions.
     */
    private PinglunAdapter pinglunAdapter;
    /**
     * Post id taken from the intent extra Config.UID, or -1 when that key is absent; used to fetch
     * the post, to request and post comments, and to open the report screen.
     */
    private long dymicid;
    /**
     * Null until findSuc delivers the post; the share button does nothing while it is null.
     */
    private DynamicBean dynamicBean;
    /**
     * Content type sent with every comment fetch and comment post request.
     */
    String typecontex = "dynamic";
    Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");
    private PinglunDialog pinglunDialog;
    private DialogShare dialogShare;

    @BindView(R.id.webview_wz)
    X5WebView webView;
    @BindView(R.id.xiegepinglun)
    TextView xiegepinglun;
    @BindView(R.id.pinglunrel)
    RelativeLayout pinglunrel;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.contenet)
    TextView contenet;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;

    @BindView(R.id.atour)
    TextView atour;
    @BindView(R.id.fenxiang_bt)
    TextView fenxiangBt;

    @BindView(R.id.nestsrocllview)
    NestedScrollView nestsrocllview;

    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.pungluncount)
    TextView pungluncount;
    @BindView(R.id.webView1)
    WebView webView1;

    /**
     * Replaced by the latest page on each getsuc call, so it holds only that page and not
     * everything shown in the list.
     */
    List<PinglunBean> pinglunBeanList;
    /**
     * Kept from onCreateOptionsMenu.
     */
    Menu mMenu;

    @Override
    public int LayoutRes() {
        return R.layout.activity_wenzhang;
    }

    @Override
    public String setTitleStr() {
        return "听说";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Exposes a bridge named Android to page scripts; each annotated method switches the X5
        // video mode, while onJsFunctionCalled does nothing.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                disableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                enableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                enableLiteWndFunc();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                enablePageVideoFunc();
            }

        }, "Android");

        // Loads each navigated address inside the same view, and reports the end of every page
        // load through queryComplete.
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                                         webView.loadUrl(s);
                                         return super.shouldOverrideUrlLoading(webView, s);
                                     }

                                     @Override
                                     public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                                         super.onPageFinished(webView, s);
                                         queryComplete();
                                     }
                                 }
        );
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());

        // Turns on window hardware acceleration for API 11 and up; the SDK level is parsed from
        // its string form, and any exception is ignored so setup continues.
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        } catch (Exception e) {
        }

        try {
            // Applies the same video parameters as enableX5FullscreenFunc (X5 full screen, no
            // small window, start full screen) but without the toast; skipped when the X5
            // extension is unavailable, and errors are only printed.
            if (webView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();


                data.putBoolean("standardFullScreen", false);

                data.putBoolean("supportLiteWnd", false);

                data.putInt("DefaultVideoScreen", 2);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initivewq sets dymicid and builds pinglunAdapter, which the post and comment callbacks
        // and setlister rely on.
        initivewq();
        query();
        dialogShare = new DialogShare(this);
        pinglunDialog = new PinglunDialog(this);

        setSettings();
    }

    /**
     * Configures the second, platform WebView that loads the same page as webView: JavaScript, DOM
     * and database storage, geolocation with its database under the app's private database
     * directory, file access, zoom, and no cache.
     */
    private void setSettings() {
        WebSettings webSettings = webView1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView1.requestFocusFromTouch();//支持获取手势焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);        //调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不加载缓存内容
        // Addresses containing the matched host fragment are loaded by hand and consumed;
        // returning false lets the view load any other address itself, so navigation stays in
        // webView1 either way.
        webView1.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toString().contains("sina.cn")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });


    }

    private void initivewq() {
        // getLong falls back to -1 when the key is missing; the extras bundle itself must be
        // present.
        dymicid = this.getIntent().getExtras().getLong(Config.UID, -1);
        KLog.a("id:" + dymicid);
        // Starts empty so the field is non-null before the first page arrives.
        pinglunBeanList = new ArrayList<>();

        initadapter();
    }

    /**
     * Runs from findSuc once the post is known: attaches load-more, which needs the adapter from
     * initadapter, fills title, author and friendly date, then clears and loads the post page
     * keyed by its id into both web views.
     */
    private void init(DynamicBean dynamicBean) {
        setlister();
        title.setText(dynamicBean.getTitle() + "");
        atour.setText(dynamicBean.getUsername());
        time.setText(CalendarUtils.friendlyDate(dynamicBean.getCreateTime()));

        // The header image shows only when the article URL list exists, is non-empty and its first
        // entry is not the text "false"; for example, a list holding just "false" hides it.
        if (dynamicBean.getArticleUrl() == null) {
            img.setVisibility(View.GONE);
        } else {
            if (dynamicBean.getArticleUrl().size() <= 0 || TextUtils.equals(dynamicBean.getArticleUrl().get(0), "false")) {
                img.setVisibility(View.GONE);
            } else {
                ImageUtil.displayPic(mActivity, dynamicBean.getArticleUrl().get(0), img);
            }
        }
        webView.clearView();
        webView.loadUrl("http://m.sample-live.example/h5/#/pages/AppDynamic/AppDynamic?id=" + dynamicBean.getId());

        webView1.clearView();
        webView1.loadUrl("http://m.sample-live.example/h5/#/pages/AppDynamic/AppDynamic?id=" + dynamicBean.getId());
        System.out.println("url=http://m.sample-live.example/h5/#/pages/AppDynamic/AppDynamic?id=" + dynamicBean.getId());
    }

    /**
     * Nested scrolling is turned off so the list scrolls with the surrounding NestedScrollView; a
     * 1 dp divider in the default layout color separates rows, and child clicks are routed to
     * onItemChildClick.
     */
    private void initadapter() {
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        pinglunAdapter = new PinglunAdapter(R.layout.item_pinglunlist);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(diverItemDecoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(pinglunAdapter);
        pinglunAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void getdata() {
        // Two separate requests: the post itself, answered through findSuc, and the first comment
        // page from offset 0 with 10 items, answered through getsuc.
        mPresenter.findArticleById(this, dymicid);
        mPresenter.getpiunglun(mActivity, typecontex, dymicid, 0, 10);
    }

    private void setlister() {
        // Later pages use the inherited start and limit fields; getsuc advances start after each
        // page arrives.
        pinglunAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getpiunglun(mActivity, typecontex, dymicid, start, limit);
            }
        }, mycyclerview);

    }

    @Override
    protected WenzhangPrensenter bindPresenter() {
        return new WenzhangPrensenter(this);
    }

    @Override
    public void pinglun(String pl) {
        ToastUtil.showToast("评论成功");
        PinglunBean bean = new PinglunBean();
        bean.setContent(pl);
        bean.setUserId(DaoManager.getInstance().getUserBean().getId());
        bean.setUrl(DaoManager.getInstance().getUserBean().getUrl());
        // Stamps the entry five seconds (5000 ms) before the current time.
        bean.setCreateTime(System.currentTimeMillis() - 5000);
        bean.setUsername(DaoManager.getInstance().getUserBean().getUsername());
        bean.setUrl(DaoManager.getInstance().getUserBean().getUrl());
        pinglunAdapter.addData(0, bean);
        pinglunAdapter.notifyDataSetChanged();
        counts++;
        if (counts <= 0) {
            pungluncount.setVisibility(View.GONE);
        } else {
            pungluncount.setVisibility(View.VISIBLE);
        }
        pungluncount.setText(counts + "");

        // Posts MessageEvent code 1037 on the default EventBus after each comment added here.
        EventBus.getDefault().post(new MessageEvent(1037));

    }

    /**
     * Comment total behind the badge: set from the server total in getsuc, then changed by +1 for
     * each posted comment and -1 for each deleted one.
     */
    private int counts;

    @Override
    public void getsuc(List<PinglunBean> list, int count) {
        KLog.a("wornima" + count);
        pungluncount.setText(count + "");
        if (count <= 0) {
            pungluncount.setVisibility(View.GONE);
        } else {
            pungluncount.setVisibility(View.VISIBLE);
        }
        counts = count;
        if (start == 1) {
            pinglunAdapter.setNewData(list);
        } else {
            pinglunAdapter.addData(list);
        }

        pinglunBeanList = list;
        start++;

    }

    @Override
    public void findSuc(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
        init(dynamicBean);

    }

    @Override
    public void deletSuc(int postion) {
        pinglunAdapter.remove(postion);
        pinglunAdapter.notifyDataSetChanged();
        counts--;
        if (counts <= 0) {
            pungluncount.setVisibility(View.GONE);
        } else {
            pungluncount.setVisibility(View.VISIBLE);
        }
        pungluncount.setText(counts + "");

    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        queryError();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        pinglunAdapter.loadMoreEnd();
    }

    @OnClick({R.id.xiegepinglun, R.id.pinglunrel, R.id.fenxiang_bt})
    public void onViewClicked(View view) {
        // Writing a comment needs a login, otherwise the login screen opens; the count bar and the
        // share button are handled below.
        switch (view.getId()) {
            //评论
            case R.id.xiegepinglun:
                if (isLogin()) {
                    pinglunDialog.show(this);
                } else {
                    Utils.startIntent(mActivity, LoginActivity.class);
                }
                break;
            case R.id.pinglunrel:
                // With exactly zero comments a prompt is toasted; any other count scrolls the page
                // to the bottom.
                if (counts == 0) {
                    ToastUtil.ToastCommel(mActivity, "赶紧占个一楼");
                } else {
                    nestsrocllview.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
                break;
            //分享
            case R.id.fenxiang_bt:
                // The share image is the first article URL prefixed with the web host, used only
                // when it is non-empty and not "false", and the text is the first content. Both
                // stay null when the article URL list is null, and the dialog receives them either
                // way.
                String src = null;
                String content = null;
                if (dynamicBean != null && dynamicBean.getArticleUrl() != null) {
                    if (dynamicBean.getArticleUrl().size() > 0 && !TextUtils.equals(dynamicBean.getArticleUrl().get(0), "false") && !TextUtils.equals(dynamicBean.getArticleUrl().get(0), "")) {
                        src = "http://web.sample-live.example" + dynamicBean.getArticleUrl().get(0);
                    }
                    if (dynamicBean.getFirstContent() != null) {
                        content = dynamicBean.getFirstContent();
                    }
                }
                // Without the post there is no id to build the share address, so nothing opens.
                if (dynamicBean == null) {
                    break;
                }
                final String url = "http://m.sample-live.example/h5/index.html#/pages/dynamic/dynamicDetails?id=" + dynamicBean.getId();
                KLog.i("iud:" + src + "url:" + url);
                dialogShare.show(src, url, content, dynamicBean.getTitle());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
        System.out.println("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.reload();
        System.out.println("onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
        System.out.println("============================================");
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        webView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        System.out.println("onDestroy");
    }

    /**
     * Fills the header and loads the post page like init, but without attaching load-more,
     * clearing the view or loading webView1.
     */
    public void initWebView(DynamicBean dynamicBean) {

        title.setText(dynamicBean.getTitle() + "");
        atour.setText(dynamicBean.getUsername());
        time.setText(CalendarUtils.friendlyDate(dynamicBean.getCreateTime()));
        if (dynamicBean.getArticleUrl() == null) {
            img.setVisibility(View.GONE);
        } else {
            if (dynamicBean.getArticleUrl().size() <= 0 || TextUtils.equals(dynamicBean.getArticleUrl().get(0), "false")) {
                img.setVisibility(View.GONE);
            } else {
                ImageUtil.displayPic(mActivity, dynamicBean.getArticleUrl().get(0), img);
            }
        }
        webView.loadUrl("http://m.sample-live.example/h5/#/pages/AppDynamic/AppDynamic?id=" + dynamicBean.getId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jubao, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forces the report item visible each time the menu is prepared.
        MenuItem item = menu.findItem(R.id.jubao);
        item.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        JuBaoActivity.startAct(this, dymicid, 300);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlBackListener(String s) {
        if (!GeneralPreferencesUtils.getSharedPreference(this, Config.ISLOGIN, false)) {//判断是否登录

            Utils.startIntent(mActivity, LoginActivity.class);

        } else {
            long userId = DaoManager.getInstance().getUserBean().getId();
            mPresenter.pinglun(mActivity, typecontex, dymicid, userId, s);

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.img_detlet:
                DeletePl.deleteDialog(mActivity, position, (PinglunBean) adapter.getItem(position), this);
                break;
        }
    }

    @Override
    public void deletePl(int position, PinglunBean pinglunBean) {
        //删除评论

        mPresenter.deletePl(mActivity, pinglunBean.getId(), position);
    }

    @Override
    public void loadImageComplte() {
        contenet.invalidate();
        contenet.setText(contenet.getText());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);

            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called from the page through onX5ButtonClicked; each of the four video-mode methods does
     * nothing when the X5 extension is unavailable.
     */
    private void enableX5FullscreenFunc() {

        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }


    /**
     * Called through onCustomButtonClicked; it differs from enableX5FullscreenFunc only in
     * choosing standard full screen.
     */
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    /**
     * Called through onLiteWndButtonClicked; turns the small window on while keeping X5 full
     * screen.
     */
    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", true);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }

    /**
     * Called through onPageVideoClicked; of the four modes, only this one starts playback inside
     * the page.
     */
    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }

}
