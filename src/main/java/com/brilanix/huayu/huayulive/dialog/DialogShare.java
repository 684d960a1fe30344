/*
 * Bottom share dialog. show stores the image, link, text and title. Tapping a platform view passes
 * them to ShareUtils together with the share name for QQ, QZone, Wechat or WechatMoments, and
 * cancel only closes the dialog.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.ShareUtils;

public class DialogShare extends BaseDialog {
    private String imgurl;//图片url
    private String url;//跳转url
    private String text;//文字内容
    private String title;//标题

    public DialogShare(Context context) {
        super(context);
    }

  public void show(String imgurl, String url, String text, String title){
        // The values are stored after super.show(); this works because they are read only when a
        // platform is tapped.
        super.show();
      this.imgurl = imgurl;//图片url
      this.url = url;//跳转url
      this.text =text;//文字内容
      this.title= title;//标题
  }
    public void ViewClicked(View mview) {
        if (mview.getId() == R.id.cancel) {
            dismiss();
            return;
        }
        // For every id other than cancel, the dialog closes before sharing starts.
        dismiss();
        ShareUtils shareUtils = new ShareUtils();
        shareUtils.setImgurl(imgurl);
        shareUtils.setUrl(url);
        shareUtils.setText(text);
        shareUtils.setTitle(title);
        // Platform type 4 is set for every share, whichever button was tapped.
        shareUtils.setPlatformtype(4);
        switch (mview.getId()) {

            case R.id.qq:
                shareUtils.setShareName(QQ.NAME);
                break;
            case R.id.qqroom:
                shareUtils.setShareName(QZone.NAME);
                break;
            case R.id.weixin:
                shareUtils.setShareName(Wechat.NAME);
                break;
            case R.id.weixinroom:
                shareUtils.setShareName(WechatMoments.NAME);
                break;
            // An unmatched id leaves the share name unset, and Share is still called.
            default:
                break;

        }
        shareUtils.Share(getContext());

    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dailog_share;
    }

    @Override
    public double WidthProportion() {
        // 1.0 gives the window the full screen width as reported by DensityUtil.
        return 1.0;
    }

    /**
     * Nothing to set up; the content comes from the show arguments.
     */
    @Override
    public void initView() {

    }
}
