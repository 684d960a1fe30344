/*
 * Fills the view fields of a LiveActivity from its inflated layout and routes its clickable views
 * to one click handler. The constructor looks up each view by id under a root view, casts it to
 * the field's type and assigns it to the activity. For the twelve clickable views, it also keeps
 * the raw view in a field of this class and sets a listener that forwards the click to
 * target.onViewClicked. unbind() reverses this: it clears the activity's view fields, detaches
 * every listener and drops the kept views. It must follow construction and may run only once,
 * because a second call throws.
 */
package com.brilanix.huayu.huayulive.activity.living2;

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

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that null is the only record
   * that bindings were cleared.
   */
  private LiveActivity target;

  /**
   * Raw views that received a click listener, kept so unbind() can remove each listener; there is
   * one per listener set in the constructor, twelve in all.
   */
  private View zhuboPaimingBoundView;
  private View huatiBoundView;
  private View maikefengBoundView;
  private View yinyueBoundView;
  private View yinxiaoBoundView;
  private View lianmaiBoundView;
  private View guanliBoundView;
  private View fayanBoundView;
  private View giftBoundView;
  private View lianmaizohngBtBoundView;
  private View gaunzhiboBoundView;
  private View iconShareBoundView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set. Otherwise the required lookups find nothing and throw.
   */
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it; source is the root under
   * which every id is looked up.
   */
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.contorlLin = Utils.findRequiredViewAsType(source, R.id.contorl_lin, "field 'contorlLin'", LinearLayout.class);
    target.videoRender = Utils.findRequiredViewAsType(source, R.id.video_render, "field 'videoRender'", AVChatSurfaceViewRenderer.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed to
    // store in a bound field and to attach the listener. The description mentions both the field
    // and the method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.zhubo_paiming, "field 'zhuboPaiming' and method 'onViewClicked'");
    target.zhuboPaiming = Utils.castView(view, R.id.zhubo_paiming, "field 'zhuboPaiming'", LinearLayout.class);
    zhuboPaimingBoundView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. This keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same method with the clicked view, so the handler must
        // tell them apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.huati, "field 'huati' and method 'onViewClicked'");
    target.huati = Utils.castView(view, R.id.huati, "field 'huati'", TextView.class);
    huatiBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views get no listener, so only the activity field is set and nothing is kept here for
    // unbind().
    target.seacondLin = Utils.findRequiredViewAsType(source, R.id.seacond_lin, "field 'seacondLin'", LinearLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", MessageListViewEx.class);
    target.finishHeadImage = Utils.findRequiredViewAsType(source, R.id.finish_head_image, "field 'finishHeadImage'", ImageView.class);
    target.finishMasterName = Utils.findRequiredViewAsType(source, R.id.finish_master_name, "field 'finishMasterName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
    target.liveFinishLayout = Utils.findRequiredViewAsType(source, R.id.live_finish_layout, "field 'liveFinishLayout'", RelativeLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", RelativeLayout.class);
    target.giftAnimationViewDown = Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationViewDown'", RelativeLayout.class);
    target.giftAnimationViewUp = Utils.findRequiredViewAsType(source, R.id.gift_animation_view_up, "field 'giftAnimationViewUp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.maikefeng, "field 'maikefeng' and method 'onViewClicked'");
    target.maikefeng = Utils.castView(view, R.id.maikefeng, "field 'maikefeng'", RelativeLayout.class);
    maikefengBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinyue, "field 'yinyue' and method 'onViewClicked'");
    target.yinyue = Utils.castView(view, R.id.yinyue, "field 'yinyue'", RelativeLayout.class);
    yinyueBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinxiao, "field 'yinxiao' and method 'onViewClicked'");
    target.yinxiao = Utils.castView(view, R.id.yinxiao, "field 'yinxiao'", RelativeLayout.class);
    yinxiaoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianmai, "field 'lianmai' and method 'onViewClicked'");
    target.lianmai = Utils.castView(view, R.id.lianmai, "field 'lianmai'", RelativeLayout.class);
    lianmaiBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanli, "field 'guanli' and method 'onViewClicked'");
    target.guanli = Utils.castView(view, R.id.guanli, "field 'guanli'", RelativeLayout.class);
    guanliBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fayan, "field 'fayan' and method 'onViewClicked'");
    target.fayan = Utils.castView(view, R.id.fayan, "field 'fayan'", RelativeLayout.class);
    fayanBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onViewClicked'");
    target.gift = Utils.castView(view, R.id.gift, "field 'gift'", RelativeLayout.class);
    giftBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups again. Any of these ids missing from the layout makes construction throw
    // before the remaining fields are set.
    target.lianmaigunali = Utils.findRequiredViewAsType(source, R.id.lianmaigunali, "field 'lianmaigunali'", ImageView.class);
    target.maikefengimg = Utils.findRequiredViewAsType(source, R.id.maikefengimg, "field 'maikefengimg'", ImageView.class);
    target.lianmaishu = Utils.findRequiredViewAsType(source, R.id.lianmaishu, "field 'lianmaishu'", TextView.class);
    target.paihangtext = Utils.findRequiredViewAsType(source, R.id.paihangtext, "field 'paihangtext'", TextView.class);
    target.lianmairel = Utils.findRequiredViewAsType(source, R.id.lianmairel, "field 'lianmairel'", LinearLayout.class);
    target.zhuye = Utils.findRequiredViewAsType(source, R.id.zhuye, "field 'zhuye'", LinearLayout.class);
    target.chat_recyclerview = Utils.findRequiredViewAsType(source, R.id.chat_recyclerview, "field 'chat_recyclerview'", RecyclerView.class);
    // The field name with an underscore is used exactly as declared on the activity. The
    // description string must match it for the error text to be accurate.
    view = Utils.findRequiredView(source, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt' and method 'onViewClicked'");
    target.lianmaizohng_bt = Utils.castView(view, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt'", ImageView.class);
    lianmaizohngBtBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
    target.shichang = Utils.findRequiredViewAsType(source, R.id.shichang, "field 'shichang'", TextView.class);
    target.zhubonicheng = Utils.findRequiredViewAsType(source, R.id.zhubonicheng, "field 'zhubonicheng'", TextView.class);
    target.fangjianhao = Utils.findRequiredViewAsType(source, R.id.fangjianhao, "field 'fangjianhao'", TextView.class);
    target.canyurenshu = Utils.findRequiredViewAsType(source, R.id.canyurenshu, "field 'canyurenshu'", TextView.class);
    target.zaixianrenshu = Utils.findRequiredViewAsType(source, R.id.zaixianrenshu, "field 'zaixianrenshu'", TextView.class);
    // Same pattern as the other clickable views. gaunzhiboBoundView keeps the view so unbind() can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.gaunzhibo, "field 'gaunzhibo' and method 'onViewClicked'");
    target.gaunzhibo = Utils.castView(view, R.id.gaunzhibo, "field 'gaunzhibo'", ImageView.class);
    gaunzhiboBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhubotouxiang = Utils.findRequiredViewAsType(source, R.id.zhubotouxiang, "field 'zhubotouxiang'", CircleImageView.class);
    // icon_share only gets a listener. No activity field receives it, which is why unbind() has no
    // target field for it but still clears iconShareBoundView.
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'onViewClicked'");
    iconShareBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing this.target, so the activity's fields can still be
    // reached below.
    LiveActivity target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on bound fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this object no longer holds the activity even while the
    // rest of the method runs.
    this.target = null;

    // Nulling every field set in the constructor stops the activity from holding views of a layout
    // it no longer uses.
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

    // Each listener captures the activity. Removing it keeps a view that outlives the activity
    // from holding the activity through its listener; the kept view is then dropped too.
    zhuboPaimingBoundView.setOnClickListener(null);
    zhuboPaimingBoundView = null;
    huatiBoundView.setOnClickListener(null);
    huatiBoundView = null;
    maikefengBoundView.setOnClickListener(null);
    maikefengBoundView = null;
    yinyueBoundView.setOnClickListener(null);
    yinyueBoundView = null;
    yinxiaoBoundView.setOnClickListener(null);
    yinxiaoBoundView = null;
    lianmaiBoundView.setOnClickListener(null);
    lianmaiBoundView = null;
    guanliBoundView.setOnClickListener(null);
    guanliBoundView = null;
    fayanBoundView.setOnClickListener(null);
    fayanBoundView = null;
    giftBoundView.setOnClickListener(null);
    giftBoundView = null;
    lianmaizohngBtBoundView.setOnClickListener(null);
    lianmaizohngBtBoundView = null;
    gaunzhiboBoundView.setOnClickListener(null);
    gaunzhiboBoundView = null;
    iconShareBoundView.setOnClickListener(null);
    iconShareBoundView = null;
  }
}
