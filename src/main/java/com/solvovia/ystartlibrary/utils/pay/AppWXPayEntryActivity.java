/*
 * Declares an abstract Activity that must also handle WeChat SDK request and response events.
 */
package com.solvovia.ystartlibrary.utils.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class AppWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
}
