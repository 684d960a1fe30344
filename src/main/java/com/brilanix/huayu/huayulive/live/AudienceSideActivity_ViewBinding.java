/*
 * Looks up the audience-side activity's views by resource ID under one root view, stores each in
 * an activity field with a type check, and puts a debounced click listener on the clickable ones,
 * all calling the activity's single onViewClicked method. Each clicked view is also kept in a
 * field here, so unbind can detach its listener. The constructor must run after the activity's
 * layout is in place. Unbind may run only once, because it clears the target reference first and
 * uses that null as its guard.
 */
package com.brilanix.huayu.huayulive.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.video.NEVideoView;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview.GiftRootLayout;
import com.brilanix.huayu.huayulive.activity.living2.ui.MessageListViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudienceSideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as proof that the bindings
   * were already cleared.
   */
  private AudienceSideActivity target;

  /**
   * These hold exactly the views that were given click listeners, so unbind can remove those
   * listeners without going through the activity's fields.
   */
  private View headIconClick;
  private View guanzhuBtClick;
  private View zhuboPaimingClick;
  private View finishClick;
  private View playPauseBtClick;
  private View chatEditTextClick;
  private View micBtClick;
  private View giftBtClick;
  private View lianmaizohngBtClick;
  private View gengduoClick;
  private View pauseBtClick;
  private View gaunzhiboClick;
  private View iconShareClick;

  /**
   * Searches the activity's whole window from its decor view. The content view must already be
   * set, or the first required lookup throws.
   */
  public AudienceSideActivity_ViewBinding(AudienceSideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every ID is searched. target is final so the anonymous
   * listeners below can call back into it.
   */
  public AudienceSideActivity_ViewBinding(final AudienceSideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. The quoted text only names the field
    // in the exception thrown when the ID is absent or the view has another type, so a layout
    // change that drops or retypes a view fails here at once.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", NEVideoView.class);
    target.videoRender = Utils.findRequiredViewAsType(source, R.id.video_render, "field 'videoRender'", AVChatSurfaceViewRenderer.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // Reused for each clickable view: it is found untyped, cast into the activity field, kept in a
    // click field for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    headIconClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a rapid double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as p0, so onViewClicked must tell the
        // callers apart by that argument alone.
        target.onViewClicked(p0);
      }
    });
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.zaixiannum = Utils.findRequiredViewAsType(source, R.id.zaixiannum, "field 'zaixiannum'", TextView.class);
    target.canyurenshu = Utils.findRequiredViewAsType(source, R.id.canyurenshu, "field 'canyurenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_bt, "field 'guanzhuBt' and method 'onViewClicked'");
    target.guanzhuBt = Utils.castView(view, R.id.guanzhu_bt, "field 'guanzhuBt'", TextView.class);
    guanzhuBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstLin = Utils.findRequiredViewAsType(source, R.id.first_lin, "field 'firstLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhubo_paiming, "field 'zhuboPaiming' and method 'onViewClicked'");
    target.zhuboPaiming = Utils.castView(view, R.id.zhubo_paiming, "field 'zhuboPaiming'", LinearLayout.class);
    zhuboPaimingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huati = Utils.findRequiredViewAsType(source, R.id.huati, "field 'huati'", TextView.class);
    target.tiptext = Utils.findRequiredViewAsType(source, R.id.tiptext, "field 'tiptext'", TextView.class);
    target.seacondLin = Utils.findRequiredViewAsType(source, R.id.seacond_lin, "field 'seacondLin'", LinearLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", MessageListViewEx.class);
    target.fakeListText = Utils.findRequiredViewAsType(source, R.id.fake_list_text, "field 'fakeListText'", TextView.class);
    target.messageListViewLayout = Utils.findRequiredViewAsType(source, R.id.message_list_view_layout, "field 'messageListViewLayout'", LinearLayout.class);
    target.headIcon1 = Utils.findRequiredViewAsType(source, R.id.head_icon1, "field 'headIcon1'", CircleImageView.class);
    target.nick1 = Utils.findRequiredViewAsType(source, R.id.nick1, "field 'nick1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishiRel = Utils.findRequiredViewAsType(source, R.id.finishi_rel, "field 'finishiRel'", RelativeLayout.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playPause'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_pause_bt, "field 'play_pause_bt' and method 'onViewClicked'");
    target.play_pause_bt = Utils.castView(view, R.id.play_pause_bt, "field 'play_pause_bt'", RelativeLayout.class);
    playPauseBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text input also gets a click listener, so tapping it is routed to onViewClicked like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.chat_EditText, "field 'chatEditText' and method 'onViewClicked'");
    target.chatEditText = Utils.castView(view, R.id.chat_EditText, "field 'chatEditText'", EditText.class);
    chatEditTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_bt, "field 'micBt' and method 'onViewClicked'");
    target.micBt = Utils.castView(view, R.id.mic_bt, "field 'micBt'", ImageView.class);
    micBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_bt, "field 'giftBt' and method 'onViewClicked'");
    target.giftBt = Utils.castView(view, R.id.gift_bt, "field 'giftBt'", ImageView.class);
    giftBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyborad = Utils.findRequiredViewAsType(source, R.id.keyborad, "field 'keyborad'", RelativeLayout.class);
    target.audienReel = Utils.findRequiredViewAsType(source, R.id.audien_reel, "field 'audienReel'", RelativeLayout.class);
    // Field names and IDs do not always match. giftAnimationViewDown binds gift_animation_view,
    // chatRecyclerview binds chat_recyclerview2, and ranktext binds rank, so search by the ID when
    // changing the layout.
    target.giftAnimationViewDown = Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationViewDown'", RelativeLayout.class);
    target.giftAnimationViewUp = Utils.findRequiredViewAsType(source, R.id.gift_animation_view_up, "field 'giftAnimationViewUp'", RelativeLayout.class);
    target.lianmairel = Utils.findRequiredViewAsType(source, R.id.lianmairel, "field 'lianmairel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt' and method 'onViewClicked'");
    target.lianmaizohng_bt = Utils.castView(view, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt'", ImageView.class);
    lianmaizohngBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatRecyclerview = Utils.findRequiredViewAsType(source, R.id.chat_recyclerview2, "field 'chatRecyclerview'", RecyclerView.class);
    target.audienceName = Utils.findRequiredViewAsType(source, R.id.audience_name, "field 'audienceName'", TextView.class);
    target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
    target.tuhaobang = Utils.findRequiredViewAsType(source, R.id.tuhaobang, "field 'tuhaobang'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gengduo, "field 'gengduo' and method 'onViewClicked'");
    target.gengduo = Utils.castView(view, R.id.gengduo, "field 'gengduo'", TextView.class);
    gengduoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ranktext = Utils.findRequiredViewAsType(source, R.id.rank, "field 'ranktext'", TextView.class);
    target.fangjianhao = Utils.findRequiredViewAsType(source, R.id.fangjianhao, "field 'fangjianhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pause_bt, "field 'pause_bt' and method 'onViewClicked'");
    target.pause_bt = Utils.castView(view, R.id.pause_bt, "field 'pause_bt'", ImageView.class);
    pauseBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaunzhibo, "field 'gaunzhibo' and method 'onViewClicked'");
    target.gaunzhibo = Utils.castView(view, R.id.gaunzhibo, "field 'gaunzhibo'", ImageView.class);
    gaunzhiboClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.morenno = Utils.findRequiredViewAsType(source, R.id.morenno, "field 'morenno'", TextView.class);
    // icon_share has a click binding but no activity field. Its description names only the method,
    // and unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'onViewClicked'");
    iconShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, after the activity's last use of these views. Afterwards every bound field
   * reads null and no listener here can reach the activity.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the guard below sees any later call as a
    // repeat while this call can still reach the activity.
    AudienceSideActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a doubled unbind in
    // the lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is set back to null, including the clickable ones, so
    // activity code that runs after unbind must check for null.
    target.videoView = null;
    target.videoRender = null;
    target.videoLayout = null;
    target.headIcon = null;
    target.nick = null;
    target.zaixiannum = null;
    target.canyurenshu = null;
    target.guanzhuBt = null;
    target.firstLin = null;
    target.zhuboPaiming = null;
    target.huati = null;
    target.tiptext = null;
    target.seacondLin = null;
    target.messageListView = null;
    target.fakeListText = null;
    target.messageListViewLayout = null;
    target.headIcon1 = null;
    target.nick1 = null;
    target.finish = null;
    target.finishiRel = null;
    target.playPause = null;
    target.play_pause_bt = null;
    target.chatEditText = null;
    target.micBt = null;
    target.giftBt = null;
    target.keyborad = null;
    target.audienReel = null;
    target.giftAnimationViewDown = null;
    target.giftAnimationViewUp = null;
    target.lianmairel = null;
    target.lianmaizohng_bt = null;
    target.chatRecyclerview = null;
    target.audienceName = null;
    target.giftRoot = null;
    target.tuhaobang = null;
    target.gengduo = null;
    target.ranktext = null;
    target.fangjianhao = null;
    target.pause_bt = null;
    target.gaunzhibo = null;
    target.morenno = null;

    // Removing each listener drops the anonymous object that holds the activity as target. Each
    // click field is non-null here because the constructor either finds all thirteen views or
    // throws before this object exists.
    headIconClick.setOnClickListener(null);
    headIconClick = null;
    guanzhuBtClick.setOnClickListener(null);
    guanzhuBtClick = null;
    zhuboPaimingClick.setOnClickListener(null);
    zhuboPaimingClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
    playPauseBtClick.setOnClickListener(null);
    playPauseBtClick = null;
    chatEditTextClick.setOnClickListener(null);
    chatEditTextClick = null;
    micBtClick.setOnClickListener(null);
    micBtClick = null;
    giftBtClick.setOnClickListener(null);
    giftBtClick = null;
    lianmaizohngBtClick.setOnClickListener(null);
    lianmaizohngBtClick = null;
    gengduoClick.setOnClickListener(null);
    gengduoClick = null;
    pauseBtClick.setOnClickListener(null);
    pauseBtClick = null;
    gaunzhiboClick.setOnClickListener(null);
    gaunzhiboClick = null;
    // Cleared like the others even though it has no matching activity field.
    iconShareClick.setOnClickListener(null);
    iconShareClick = null;
  }
}
