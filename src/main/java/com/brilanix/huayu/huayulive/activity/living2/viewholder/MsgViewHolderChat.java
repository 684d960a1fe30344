/*
 * Binds one chat-room text or tip message into a row. Tip messages show only the content, in theme
 * orange, with name, badge, role label and avatar hidden. Other messages show white content and a
 * role label chosen from the sender type in the remote extension. They then get their name, avatar
 * and VIP badge from setNameTextView. Because refresh writes to the views that inflate looks up,
 * inflate must run first.
 */
package com.brilanix.huayu.huayulive.activity.living2.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.ui.TViewHolder;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.Map;

public class MsgViewHolderChat extends TViewHolder {
    private EmojiconTextView bodyText;

    private TextView nameText;
    //会员等级
    private ImageView viplevelimg;
    private TextView shenfen;
    private CircleImageView headimg;
    private ChatRoomMessage message;
    /**
     * Remote extension of the message being bound. refresh stores it so that setNameTextView can
     * read the level entry.
     */
    Map<String, Object> remoteExtension;

    @Override
    protected void inflate() {
        bodyText = (EmojiconTextView) findView(R.id.nim_message_item_text_body);
        nameText = (TextView) findView(R.id.message_item_name);
        viplevelimg = (ImageView) findView(R.id.chatromm_vip);
        shenfen = (TextView) findView(R.id.shenfen);
        headimg = (CircleImageView) findView(R.id.chatroom_headicon);
    }

    @Override
    protected void refresh(Object item) {
        // The item must be a ChatRoomMessage, or the cast throws.
        this.message = (ChatRoomMessage) item;

        KLog.i(String.valueOf(message.getRemoteExtension()));
        KLog.i(message.getMsgType());


        remoteExtension = message.getRemoteExtension();

        // The tip branch never calls setNameTextView, so no name, avatar or badge is loaded for
        // tips.
        if (message.getMsgType() == MsgTypeEnum.tip) {
            nameText.setVisibility(View.GONE);
            viplevelimg.setVisibility(View.GONE);
            shenfen.setVisibility(View.GONE);
            headimg.setVisibility(View.GONE);
            bodyText.setText(message.getContent());
            bodyText.setTextColor(context.getResources().getColor(R.color.theme_oranger));
        } else {
            bodyText.setTextColor(context.getResources().getColor(R.color.white));
            // Unboxing to int means a non-tip message's extension must hold an Integer under
            // Config.type.
            int type = (int) remoteExtension.get(Config.type);
            // Creator rows show the name and an orange role label but hide the VIP badge. The
            // avatar is made visible later by setNameTextView.
            if (type == MemberType.CREATOR.getValue()) {
                //房主
                nameText.setVisibility(View.VISIBLE);
                viplevelimg.setVisibility(View.GONE);
                shenfen.setVisibility(View.VISIBLE);
                shenfen.setText("主播");
                shenfen.setBackgroundResource(R.color.theme_oranger);
                bodyText.setText(message.getContent());
            } else {
                nameText.setVisibility(View.VISIBLE);
                viplevelimg.setVisibility(View.VISIBLE);

                headimg.setVisibility(View.VISIBLE);
                // Admins get a green role label, and any other type hides the label.
                if (type == MemberType.ADMIN.getValue()) {
                    //管理
                    shenfen.setVisibility(View.VISIBLE);
                    shenfen.setText("房管");
                    shenfen.setBackgroundResource(R.color.green);
                } else {
                    shenfen.setVisibility(View.GONE);
                }
                bodyText.setText(message.getContent());
            }
            setNameTextView();
        }
    }


    /**
     * Fills in the sender's name, avatar and VIP badge. It reads message and remoteExtension, so
     * refresh must have run first. Notification messages are skipped entirely.
     */
    public void setNameTextView() {


        if (message.getMsgType() != MsgTypeEnum.notification) {

            // A null chat-room extension is treated as the local user's own message. Name and
            // avatar then come from the stored user bean instead.
            if (message.getChatRoomMessageExtension() != null) {
                KLog.i(message.getChatRoomMessageExtension().getSenderNick() + "昵称");

                nameText.setText(message.getChatRoomMessageExtension().getSenderNick());
                headimg.setVisibility(View.VISIBLE);
                ImageUtil.displayPic(context, message.getChatRoomMessageExtension().getSenderAvatar(), headimg);
            } else {
                KLog.i("自己");

                String name = DaoManager.getInstance().getUserBean().getUsername();
                // TextUtils.isEmpty already covers null and the empty string, so either case shows
                // the fallback label.
                if (!TextUtils.isEmpty(name) && !TextUtils.equals("", name)) {
                    nameText.setText(name);

                } else {
                    nameText.setText("@我");
                }

                headimg.setVisibility(View.VISIBLE);
                ImageUtil.displayPic(context, DaoManager.getInstance().getUserBean().getUrl(), headimg);
            }

            // The level is unboxed the same way as type. Only values 0 through 7 load a badge, so
            // for example level 8 leaves the badge view showing whatever image it held before.
            int level = (int) remoteExtension.get(Config.level);


            if (level == 0) {
                ImageUtil.displayResource(context, R.mipmap.vip0, viplevelimg);
            }
            if (level == 1) {
                ImageUtil.displayResource(context, R.mipmap.vip1, viplevelimg);
            }
            if (level == 2) {
                ImageUtil.displayResource(context, R.mipmap.vip2, viplevelimg);
            }
            if (level == 3) {
                ImageUtil.displayResource(context, R.mipmap.vip3, viplevelimg);
            }
            if (level == 4) {
                ImageUtil.displayResource(context, R.mipmap.vip4, viplevelimg);
            }
            if (level == 5) {
                ImageUtil.displayResource(context, R.mipmap.vip5, viplevelimg);
            }
            if (level == 6) {
                ImageUtil.displayResource(context, R.mipmap.vip6, viplevelimg);
            }
            if (level == 7) {
                ImageUtil.displayResource(context, R.mipmap.vip7, viplevelimg);
            }
        }

    }


    @Override
    protected int getResId() {
        // Layout inflated for these rows. Every id that inflate looks up must exist in it.
        return R.layout.message_item_text;
    }

}
