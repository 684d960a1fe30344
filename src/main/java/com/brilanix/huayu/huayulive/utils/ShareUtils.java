/*
 * Shares content through ShareSDK to the platform named by shareName, using the values put in by
 * the setters, and reports the outcome with toasts from its own listener callbacks. The setters
 * must be called before Share, which does nothing while shareName is null. If the title or text is
 * unset, the app name string is used, and a missing image falls back to a fixed image URL. A share
 * type of zero or less becomes 1.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.brilanix.huayu.huayulive.R;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.HashMap;

public class ShareUtils implements PlatformActionListener {
    /**
     * Passed to setShareType. Share overwrites any value of zero or less with 1 and keeps that
     * value for later calls.
     */
    private int Platformtype;
    private String title;//标题
    private String text;//文本
    private String url;//链接
    private String imgurl;//图片地址

    public void setPlatformtype(int platformtype) {
        Platformtype = platformtype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    /**
     * Platform name given to ShareSDK.getPlatform. While it is null, Share has no effect.
     */
    private String shareName;//wx QQ

    public void Share(Context context) {
        if (shareName != null) {
            Platform tp = ShareSDK.getPlatform(shareName);
            Platform.ShareParams sp = new Platform.ShareParams();
            // One string fills the title, site, venue name, venue description and comment, so
            // every platform finds a title in whichever field it reads.
            if (title == null) {
                sp.setTitle(context.getResources().getString(R.string.app_name));// 设置标题
                sp.setSite(context.getResources().getString(R.string.app_name));
                sp.setVenueName(context.getResources().getString(R.string.app_name));// 标题
                sp.setVenueDescription(context.getResources().getString(R.string.app_name));// 标题

                sp.setComment(context.getResources().getString(R.string.app_name));// 标题
            } else {
                sp.setTitle(title);// 设置标题
                sp.setSite(title);
                sp.setVenueName(title);// 标题
                sp.setVenueDescription(title);// 标题

                sp.setComment(title);// 标题
            }
            // With no url, none of the three link fields is set.
            if (url != null) {
                sp.setTitleUrl(url);
                sp.setUrl(url);
                sp.setSiteUrl(url);
            }
            if (text != null) sp.setText(text);
            else sp.setText(context.getResources().getString(R.string.app_name));
            // For example, if setPlatformtype was never called, the field is 0 and the share goes
            // out with type 1.
            if (Platformtype <= 0) Platformtype = 1;
            sp.setShareType(Platformtype);
            setImg(sp);
            // Registers this object, so the outcome of this share arrives in onComplete, onError
            // or onCancel below.
            tp.setPlatformActionListener(this);
            tp.share(sp);
        }

    }

    private void setImg(Platform.ShareParams sp) {

        // Without an image URL from the caller, a fixed default image URL is used.
        if (imgurl != null)
            sp.setImageUrl(imgurl);
        else sp.setImageUrl("http://img.example/image/user/b3dd840d-0d22-4f1e-8f85-3e6075a1016f.jpg");//图片
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.showToast("分享成功");
        System.out.println("i=" + 1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Logs the platform's action code and the throwable before showing the failure toast.
        KLog.i("i:" + i + "throwalbe:" + throwable);
        System.out.println("tt=" + i + "throwalbe:" + throwable);
        ToastUtil.showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast("取消分享");
    }
}
