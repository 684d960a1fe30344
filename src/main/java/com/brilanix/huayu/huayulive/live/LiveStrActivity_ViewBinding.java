/*
 * Binds the views of the LiveStrActivity layout to that activity's fields and routes their clicks
 * to one handler. The constructor looks up each view by id under a root view and casts it to the
 * field's type. It stores it in the matching target field. Twelve views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and each of those views is kept
 * in a private field. unbind nulls every target field, then removes the twelve listeners and drops
 * the kept views. It must follow the constructor and may run once only.
 */
package com.brilanix.huayu.huayulive.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview.GiftRootLayout;
import com.brilanix.huayu.huayulive.activity.living2.ui.MessageListViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveStrActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind treats null as the sign that the bindings are
   * already gone.
   */
  private LiveStrActivity target;

  /**
   * Each of these twelve View fields holds one clickable view found in the constructor, kept only
   * so unbind can remove its listener later.
   */
  private View view2131297240;

  private View view2131296637;

  private View view2131296765;

  private View view2131297229;

  private View view2131297228;

  private View view2131296709;

  private View view2131296611;

  private View view2131296558;

  private View view2131296591;

  private View view2131296713;

  private View view2131296588;

  /**
   * Holds the icon_share view, which is bound only for its click and has no field on the target.
   */
  private View view2131296644;

  /**
   * Searches from the window's decor view, so ids anywhere in the window are found; the content
   * view must already be set, or the required lookups find nothing and throw.
   */
  public LiveStrActivity_ViewBinding(LiveStrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so one missing id or wrong view class stops construction with
   * an exception naming the field from its description string.
   */
  public LiveStrActivity_ViewBinding(final LiveStrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, for views that are only assigned and get
    // no listener.
    target.contorlLin = Utils.findRequiredViewAsType(source, R.id.contorl_lin, "field 'contorlLin'", LinearLayout.class);
    target.videoRender = Utils.findRequiredViewAsType(source, R.id.video_render, "field 'videoRender'", AVChatSurfaceViewRenderer.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // Clickable views are found and cast in two steps because the same View is also kept in a
    // private field and given a listener; the description names both the field and onViewClicked
    // for error messages.
    view = Utils.findRequiredView(source, R.id.zhubo_paiming, "field 'zhuboPaiming' and method 'onViewClicked'");
    target.zhuboPaiming = Utils.castView(view, R.id.zhubo_paiming, "field 'zhuboPaiming'", LinearLayout.class);
    view2131297240 = view;
    // A debouncing listener ignores a click that comes before the previous one has been reset, so
    // a quick double tap calls onViewClicked once; all twelve listeners call the same method, so
    // the target must tell the clicks apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huati, "field 'huati' and method 'onViewClicked'");
    target.huati = Utils.castView(view, R.id.huati, "field 'huati'", TextView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here, views that are only read or updated by the activity are bound without listeners.
    target.seacondLin = Utils.findRequiredViewAsType(source, R.id.seacond_lin, "field 'seacondLin'", LinearLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", MessageListViewEx.class);
    target.finishHeadImage = Utils.findRequiredViewAsType(source, R.id.finish_head_image, "field 'finishHeadImage'", ImageView.class);
    target.finishMasterName = Utils.findRequiredViewAsType(source, R.id.finish_master_name, "field 'finishMasterName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
    target.liveFinishLayout = Utils.findRequiredViewAsType(source, R.id.live_finish_layout, "field 'liveFinishLayout'", RelativeLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", RelativeLayout.class);
    // The id gift_animation_view binds to giftAnimationViewDown and gift_animation_view_up to
    // giftAnimationViewUp, so the id and field names do not match here.
    target.giftAnimationViewDown = Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationViewDown'", RelativeLayout.class);
    target.giftAnimationViewUp = Utils.findRequiredViewAsType(source, R.id.gift_animation_view_up, "field 'giftAnimationViewUp'", RelativeLayout.class);
    // These seven views are cast to RelativeLayout, so each must be a RelativeLayout, or a
    // subclass of it, in the layout.
    view = Utils.findRequiredView(source, R.id.maikefeng, "field 'maikefeng' and method 'onViewClicked'");
    target.maikefeng = Utils.castView(view, R.id.maikefeng, "field 'maikefeng'", RelativeLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinyue, "field 'yinyue' and method 'onViewClicked'");
    target.yinyue = Utils.castView(view, R.id.yinyue, "field 'yinyue'", RelativeLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinxiao, "field 'yinxiao' and method 'onViewClicked'");
    target.yinxiao = Utils.castView(view, R.id.yinxiao, "field 'yinxiao'", RelativeLayout.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianmai, "field 'lianmai' and method 'onViewClicked'");
    target.lianmai = Utils.castView(view, R.id.lianmai, "field 'lianmai'", RelativeLayout.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanli, "field 'guanli' and method 'onViewClicked'");
    target.guanli = Utils.castView(view, R.id.guanli, "field 'guanli'", RelativeLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fayan, "field 'fayan' and method 'onViewClicked'");
    target.fayan = Utils.castView(view, R.id.fayan, "field 'fayan'", RelativeLayout.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onViewClicked'");
    target.gift = Utils.castView(view, R.id.gift, "field 'gift'", RelativeLayout.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each find-and-cast lookup fails with an exception if the layout declares another view class
    // under that id.
    target.lianmaigunali = Utils.findRequiredViewAsType(source, R.id.lianmaigunali, "field 'lianmaigunali'", ImageView.class);
    target.maikefengimg = Utils.findRequiredViewAsType(source, R.id.maikefengimg, "field 'maikefengimg'", ImageView.class);
    target.lianmaishu = Utils.findRequiredViewAsType(source, R.id.lianmaishu, "field 'lianmaishu'", TextView.class);
    target.paihangtext = Utils.findRequiredViewAsType(source, R.id.paihangtext, "field 'paihangtext'", TextView.class);
    target.lianmairel = Utils.findRequiredViewAsType(source, R.id.lianmairel, "field 'lianmairel'", LinearLayout.class);
    target.zhuye = Utils.findRequiredViewAsType(source, R.id.zhuye, "field 'zhuye'", LinearLayout.class);
    // The view must be the support-library RecyclerView named in the imports, not another
    // RecyclerView class, or the cast check fails.
    target.chat_recyclerview = Utils.findRequiredViewAsType(source, R.id.chat_recyclerview, "field 'chat_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt' and method 'onViewClicked'");
    target.lianmaizohng_bt = Utils.castView(view, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt'", ImageView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // GiftRootLayout and MessageListViewEx are the app's own view classes; the layout must declare
    // them under these ids for the cast to pass.
    target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
    target.shichang = Utils.findRequiredViewAsType(source, R.id.shichang, "field 'shichang'", TextView.class);
    target.zhubonicheng = Utils.findRequiredViewAsType(source, R.id.zhubonicheng, "field 'zhubonicheng'", TextView.class);
    target.fangjianhao = Utils.findRequiredViewAsType(source, R.id.fangjianhao, "field 'fangjianhao'", TextView.class);
    target.canyurenshu = Utils.findRequiredViewAsType(source, R.id.canyurenshu, "field 'canyurenshu'", TextView.class);
    target.zaixianrenshu = Utils.findRequiredViewAsType(source, R.id.zaixianrenshu, "field 'zaixianrenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gaunzhibo, "field 'gaunzhibo' and method 'onViewClicked'");
    target.gaunzhibo = Utils.castView(view, R.id.gaunzhibo, "field 'gaunzhibo'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zhubotouxiang = Utils.findRequiredViewAsType(source, R.id.zhubotouxiang, "field 'zhubotouxiang'", CircleImageView.class);
    // The description names only the method because no target field receives this view; the kept
    // View field is its only reference here.
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished binding.
   */
  @Override
  public void unbind() {
    LiveStrActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the guard above.
    this.target = null;

    // After this the activity sees null in every bound field, so code that runs after unbind must
    // not use them.
    target.contorlLin = null;
    target.videoRender = null;
    target.videoLayout = null;
    target.zhuboPaiming = null;
    target.huati = null;
    target.seacondLin = null;
    target.messageListView = null;
    target.finishHeadImage = null;
    target.finishMasterName = null;
    target.finishBtn = null;
    target.liveFinishLayout = null;
    target.liveLayout = null;
    target.giftAnimationViewDown = null;
    target.giftAnimationViewUp = null;
    target.maikefeng = null;
    target.yinyue = null;
    target.yinxiao = null;
    target.lianmai = null;
    target.guanli = null;
    target.fayan = null;
    target.gift = null;
    target.lianmaigunali = null;
    target.maikefengimg = null;
    target.lianmaishu = null;
    target.paihangtext = null;
    target.lianmairel = null;
    target.zhuye = null;
    target.chat_recyclerview = null;
    target.lianmaizohng_bt = null;
    target.giftRoot = null;
    target.shichang = null;
    target.zhubonicheng = null;
    target.fangjianhao = null;
    target.canyurenshu = null;
    target.zaixianrenshu = null;
    target.gaunzhibo = null;
    target.zhubotouxiang = null;

    // Removing each listener drops the anonymous class that captures the target, so the views no
    // longer reference the activity; each kept view is then set to null.
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
