/*
 * Stand-in for ShareSDK's WechatHandlerActivity, the base of the app's wxapi.WXEntryActivity that
 * WeChat starts to hand a request or message to the app.
 * Not rebuilt: there is no WeChat app to start it or send requests, so its hooks are never called
 * with a message; if it is started anyway it has nothing to handle and finishes at once.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** A request from WeChat to open the app. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** A request from WeChat to show a message the app had shared. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
