/*
 * Binds an AudienceActivity's view fields to the views in its layout and sends thirteen clickable
 * views to the activity's single onViewClicked handler, in Butter Knife style. The constructor
 * finds every view by resource id, casts it to the field's type and keeps each clickable view in a
 * private field. unbind later clears the activity's fields and removes those listeners, and it may
 * run only once per binding. Every click goes through the same method, so the activity tells the
 * buttons apart by the clicked view's id.
 */
package com.brilanix.huayu.huayulive.activity.liveing;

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

public class AudienceActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private AudienceActivity target;

    /**
     * Each of these fields holds one view that has a click listener, so unbind can remove that
     * listener later; they are read only in unbind.
     */
    private View view2131296615;
    private View view2131296612;
    private View view2131297240;
    private View view2131296566;
    private View view2131296911;
    private View view2131296412;
    private View view2131296803;
    private View view2131296596;
    private View view2131296713;
    private View view2131296589;
    private View view2131296875;
    private View view2131296588;
    private View view2131296644;

    /**
     * Binds against the activity's window decor view, so the activity's content view must already
     * be set before this runs, or the required lookups throw.
     */
    public AudienceActivity_ViewBinding(AudienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The Required lookups throw IllegalStateException when an id is not found, using the
     * description string to name the field. Both castView and findRequiredViewAsType also throw
     * when the view found has a different class than the field expects.
     */
    public AudienceActivity_ViewBinding(final AudienceActivity target, View source) {
        this.target = target;

        // videoView and videoRender are two separate required views; a layout missing either one
        // makes the whole binding fail here.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", NEVideoView.class);
        target.videoRender = Utils.findRequiredViewAsType(source, R.id.video_render, "field 'videoRender'", AVChatSurfaceViewRenderer.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
        // For a view that is both a field and a click target, the raw View is found first, cast
        // into the field, kept in a listener field and then given its listener. Each of the
        // thirteen listeners calls the same onViewClicked(v), which receives the clicked view.
        View view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
        target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
        view2131296615 = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the current
        // click's reset has been posted back on the main thread, so a fast double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.zaixiannum = Utils.findRequiredViewAsType(source, R.id.zaixiannum, "field 'zaixiannum'", TextView.class);
        target.canyurenshu = Utils.findRequiredViewAsType(source, R.id.canyurenshu, "field 'canyurenshu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guanzhu_bt, "field 'guanzhuBt' and method 'onViewClicked'");
        target.guanzhuBt = Utils.castView(view, R.id.guanzhu_bt, "field 'guanzhuBt'", TextView.class);
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.firstLin = Utils.findRequiredViewAsType(source, R.id.first_lin, "field 'firstLin'", LinearLayout.class);
        // A LinearLayout is made clickable here too; any View type can carry the listener, and the
        // field type only decides the cast.
        view = Utils.findRequiredView(source, R.id.zhubo_paiming, "field 'zhuboPaiming' and method 'onViewClicked'");
        target.zhuboPaiming = Utils.castView(view, R.id.zhubo_paiming, "field 'zhuboPaiming'", LinearLayout.class);
        view2131297240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.huati = Utils.findRequiredViewAsType(source, R.id.huati, "field 'huati'", TextView.class);
        target.tiptext = Utils.findRequiredViewAsType(source, R.id.tiptext, "field 'tiptext'", TextView.class);
        target.seacondLin = Utils.findRequiredViewAsType(source, R.id.seacond_lin, "field 'seacondLin'", LinearLayout.class);
        target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", MessageListViewEx.class);
        target.fakeListText = Utils.findRequiredViewAsType(source, R.id.fake_list_text, "field 'fakeListText'", TextView.class);
        target.messageListViewLayout = Utils.findRequiredViewAsType(source, R.id.message_list_view_layout, "field 'messageListViewLayout'", LinearLayout.class);
        // headIcon1 and nick1 are bound as plain fields with no listener, unlike headIcon, so taps
        // on them do not reach onViewClicked.
        target.headIcon1 = Utils.findRequiredViewAsType(source, R.id.head_icon1, "field 'headIcon1'", CircleImageView.class);
        target.nick1 = Utils.findRequiredViewAsType(source, R.id.nick1, "field 'nick1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.finishiRel = Utils.findRequiredViewAsType(source, R.id.finishi_rel, "field 'finishiRel'", RelativeLayout.class);
        target.playPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playPause'", ImageView.class);
        // Field names are assigned directly on the activity, so they must match its declarations
        // exactly, underscores included; renaming a field means changing the assignment and its
        // description string together.
        view = Utils.findRequiredView(source, R.id.play_pause_bt, "field 'play_pause_bt' and method 'onViewClicked'");
        target.play_pause_bt = Utils.castView(view, R.id.play_pause_bt, "field 'play_pause_bt'", RelativeLayout.class);
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The chat EditText also gets a click listener, so taps on the input field reach
        // onViewClicked as well as the normal text focus handling.
        view = Utils.findRequiredView(source, R.id.chat_EditText, "field 'chatEditText' and method 'onViewClicked'");
        target.chatEditText = Utils.castView(view, R.id.chat_EditText, "field 'chatEditText'", EditText.class);
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mic_bt, "field 'micBt' and method 'onViewClicked'");
        target.micBt = Utils.castView(view, R.id.mic_bt, "field 'micBt'", ImageView.class);
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_bt, "field 'giftBt' and method 'onViewClicked'");
        target.giftBt = Utils.castView(view, R.id.gift_bt, "field 'giftBt'", ImageView.class);
        view2131296596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.keyborad = Utils.findRequiredViewAsType(source, R.id.keyborad, "field 'keyborad'", RelativeLayout.class);
        target.audienReel = Utils.findRequiredViewAsType(source, R.id.audien_reel, "field 'audienReel'", RelativeLayout.class);
        // The resource id and the field name can differ: gift_animation_view is stored in
        // giftAnimationViewDown, and later chat_recyclerview2 goes to chatRecyclerview and rank
        // goes to ranktext. Search by id when tracing a layout view to its field.
        target.giftAnimationViewDown = Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationViewDown'", RelativeLayout.class);
        target.giftAnimationViewUp = Utils.findRequiredViewAsType(source, R.id.gift_animation_view_up, "field 'giftAnimationViewUp'", RelativeLayout.class);
        target.lianmairel = Utils.findRequiredViewAsType(source, R.id.lianmairel, "field 'lianmairel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt' and method 'onViewClicked'");
        target.lianmaizohng_bt = Utils.castView(view, R.id.lianmaizohng_bt, "field 'lianmaizohng_bt'", ImageView.class);
        view2131296713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.chatRecyclerview = Utils.findRequiredViewAsType(source, R.id.chat_recyclerview2, "field 'chatRecyclerview'", RecyclerView.class);
        target.audienceName = Utils.findRequiredViewAsType(source, R.id.audience_name, "field 'audienceName'", TextView.class);
        target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
        // The tuhaobang RecyclerView is only stored; its adapter and items are set elsewhere and
        // get no click binding here.
        target.tuhaobang = Utils.findRequiredViewAsType(source, R.id.tuhaobang, "field 'tuhaobang'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.gengduo, "field 'gengduo' and method 'onViewClicked'");
        target.gengduo = Utils.castView(view, R.id.gengduo, "field 'gengduo'", TextView.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ranktext = Utils.findRequiredViewAsType(source, R.id.rank, "field 'ranktext'", TextView.class);
        target.fangjianhao = Utils.findRequiredViewAsType(source, R.id.fangjianhao, "field 'fangjianhao'", TextView.class);
        // pause_bt and play_pause_bt are separate click targets that share the one handler, while
        // playPause is bound without a listener.
        view = Utils.findRequiredView(source, R.id.pause_bt, "field 'pause_bt' and method 'onViewClicked'");
        target.pause_bt = Utils.castView(view, R.id.pause_bt, "field 'pause_bt'", ImageView.class);
        view2131296875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gaunzhibo, "field 'gaunzhibo' and method 'onViewClicked'");
        target.gaunzhibo = Utils.castView(view, R.id.gaunzhibo, "field 'gaunzhibo'", ImageView.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.morenno = Utils.findRequiredViewAsType(source, R.id.morenno, "field 'morenno'", TextView.class);
        // icon_share has no matching field in the activity; the view is kept only in
        // view2131296644 so that its listener can be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.icon_share, "method 'onViewClicked'");
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing anything, so a second
        // unbind hits the null check and throws instead of clearing twice.
        AudienceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the 41 view fields drops the activity's references to the layout; after this,
        // any access to those fields in the activity gives null.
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

        // The listeners are removed before the references are dropped because each anonymous
        // listener holds the final target; leaving them set would keep the activity reachable from
        // its views.
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131297240.setOnClickListener(null);
        view2131297240 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131296713.setOnClickListener(null);
        view2131296713 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296875.setOnClickListener(null);
        view2131296875 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
    }
}
