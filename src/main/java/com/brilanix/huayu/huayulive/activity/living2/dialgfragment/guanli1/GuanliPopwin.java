/*
 * Popup menu of moderation actions for the sender of a chat-room message, built from
 * R.layout.item_guanli. Each constructor inflates the layout, finds the TextViews, registers this
 * class as their click listener, and then asks the chat-room service for the sender's member
 * record. The asynchronous onSuccess callback relabels buttons, hides rows and sets the ismanager,
 * ismute5 and isbacklist flags. onClick later posts an IMessaeEvent to EventBus carrying a
 * per-button code, the message and the matching flag, so the flags match the member only after the
 * fetch has returned; a click before that sends their initial false values.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.eventMessage.IMessaeEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuanliPopwin  extends PopupWindow implements View.OnClickListener{

    /** 菜单的View */
    private View conentView;
    /**
     * text1 to text5 get no click listener; text2 to text5 are only hidden alongside the action
     * views.
     */
    TextView zhuye,text1,text2,text3,text4,text5,fangguan,jinyan5,jinyan10,benchang,heimimngdan;

    String roomid;
    /**
     * Flags read by onClick and sent with the posted event; each starts false, and ismute10 and
     * ismuteforever are never set to true in this class.
     */
    boolean ismanager=false,ismute5=false,ismute10=false,ismuteforever=false,isbacklist=false;
    /**
     * onClick sends whatever this holds at click time, while the member fetch used the value
     * passed to the constructor.
     */
    public ChatRoomMessage imMessage;

    /**
     * The room id comes from the stored user bean, not from a parameter, so the fetch looks in the
     * current user's own room.
     */
    public GuanliPopwin(Activity activity, ChatRoomMessage imMessage) {
        this.imMessage=imMessage;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.item_guanli, null);
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView( conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable, this lets a touch outside the window dismiss the popup.
        this.setOutsideTouchable(true);
        this.update();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.black));

        zhuye = (TextView) conentView.findViewById(R.id.zhuye);
        text1 = (TextView) conentView.findViewById(R.id.tex1);
        text2 = (TextView) conentView.findViewById(R.id.tex2);
        text3 = (TextView) conentView.findViewById(R.id.tex3);
        text4 = (TextView) conentView.findViewById(R.id.tex4);
        text5 = (TextView) conentView.findViewById(R.id.tex5);
        fangguan = (TextView) conentView.findViewById(R.id.fangguan);
        jinyan5 = (TextView) conentView.findViewById(R.id.jinyu5);
        jinyan10 = (TextView) conentView.findViewById(R.id.jinyan10);
        benchang = (TextView) conentView.findViewById(R.id.benchang);
        heimimngdan = (TextView) conentView.findViewById(R.id.heimingdan);
        zhuye.setOnClickListener(this);
        fangguan.setOnClickListener(this);
        jinyan5.setOnClickListener(this);
        jinyan10.setOnClickListener(this);
        benchang.setOnClickListener(this);
        heimimngdan.setOnClickListener(this);
        // Listeners are already registered, so returning early still leaves a clickable menu, just
        // with layout labels and all flags false.
        if(imMessage==null){
            return;
        }
        roomid= DaoManager.getInstance().getUserBean().getRoomId();

        // Only the sender's account is fetched; the callback runs after the constructor has
        // returned.
        String accountID=imMessage.getFromAccount();
        // 拉取单个成员
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomid, Collections.singletonList(accountID))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        // A null or empty result leaves the default labels and flags.
                        if (members == null)
                            return;
                        if(members.size()>0){
                            ChatRoomMember chatRoomMember=members.get(0);
                            KLog.i("type:"+chatRoomMember.getMemberType().getValue());
                            // The admin label set here is the same text onClick compares in the
                            // heimingdan branch, and ismanager is sent with the fangguan event.
                            if(chatRoomMember.getMemberType().getValue()==MemberType.ADMIN.getValue()){
                                KLog.i("type:"+chatRoomMember.getMemberType().getValue());
                                fangguan.setText("取消房管");
                                ismanager=true;
                            }else {
                                fangguan.setText("提升房管");
                                ismanager=false;
                            }

                            // A temporarily muted member keeps jinyan5 with a new label, while
                            // jinyan10, benchang, text3 and text4 are hidden; ismute5 becomes true
                            // so that button's event carries the muted state.
                            if(chatRoomMember.isTempMuted()){
                                KLog.i("禁言时间："+chatRoomMember.getTempMuteDuration());

                                jinyan10.setVisibility(View.GONE);
                                text3.setVisibility(View.GONE);
                                benchang.setVisibility(View.GONE);
                                text4.setVisibility(View.GONE);
                                jinyan5.setText("取消禁言");
                                ismute5=true;
                                ismute10=false;
                                ismuteforever=false;
                            }else {
                                KLog.i("没有禁言");

                            }
                            // Only the positive case changes anything: a member who is not
                            // blacklisted keeps the layout label and isbacklist stays false.
                            if(chatRoomMember.isInBlackList()){
                                heimimngdan.setText("取消黑名单");
                                heimimngdan.setVisibility(View.VISIBLE);
                                isbacklist=true;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures are only logged; the menu stays in its default state.
                        KLog.i("失败"+code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        KLog.i("失败"+exception.getMessage());
                    }
                });

    }

    /**
     * Same construction as the other constructor, but the caller passes the room id and a type
     * that is compared with MemberType values to hide rows before any fetch; the roomid parameter
     * shadows the field, and the fetch uses the parameter.
     */
    public GuanliPopwin(Activity activity, ChatRoomMessage message, int type, String roomid) {
        this.imMessage=message;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.item_guanli, null);
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.black));

        zhuye = (TextView) conentView.findViewById(R.id.zhuye);
        text1 = (TextView) conentView.findViewById(R.id.tex1);
        text2 = (TextView) conentView.findViewById(R.id.tex2);
        text3 = (TextView) conentView.findViewById(R.id.tex3);
        text4 = (TextView) conentView.findViewById(R.id.tex4);
        text5 = (TextView) conentView.findViewById(R.id.tex5);
        fangguan = (TextView) conentView.findViewById(R.id.fangguan);
        jinyan5 = (TextView) conentView.findViewById(R.id.jinyu5);
        jinyan10 = (TextView) conentView.findViewById(R.id.jinyan10);
        benchang = (TextView) conentView.findViewById(R.id.benchang);
        heimimngdan = (TextView) conentView.findViewById(R.id.heimingdan);
        zhuye.setOnClickListener(this);
        fangguan.setOnClickListener(this);
        jinyan5.setOnClickListener(this);
        jinyan10.setOnClickListener(this);
        benchang.setOnClickListener(this);
        heimimngdan.setOnClickListener(this);
        // An ADMIN type hides only fangguan and text2, leaving the mute and blacklist rows.
        if (type== MemberType.ADMIN.getValue()){
            //是房管
            fangguan.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);

        }

        // A NORMAL type hides every action except zhuye, so zhuye is the only clickable view left.
        if(type==MemberType.NORMAL.getValue()){
            fangguan.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            jinyan5.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            jinyan10.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
            benchang.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
            heimimngdan.setVisibility(View.GONE);

        }

        // A null message skips the fetch but keeps the visibility already chosen from type.
        if(message==null){
            KLog.i("????");
            return;
        }

        String accountID=message.getFromAccount();
        KLog.i("type:","roomid=="+roomid+"acount=="+accountID);
        // 拉取单个成员
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomid, Collections.singletonList(accountID))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        // An empty result shows a toast and changes neither labels nor flags.
                        if(members.size()>0){
                            ChatRoomMember chatRoomMember=members.get(0);
                            KLog.i("type:"+chatRoomMember.getMemberType().getValue());
                            // A fetched admin member has every action except zhuye hidden whatever
                            // type was, so the label set just below is not visible for that
                            // member.
                            if(chatRoomMember.getMemberType().getValue()==MemberType.ADMIN.getValue()){
                                KLog.i("type:市房管");
                                fangguan.setVisibility(View.GONE);
                                text2.setVisibility(View.GONE);
                                jinyan5.setVisibility(View.GONE);
                                text3.setVisibility(View.GONE);
                                jinyan10.setVisibility(View.GONE);
                                text4.setVisibility(View.GONE);
                                benchang.setVisibility(View.GONE);
                                text5.setVisibility(View.GONE);
                                heimimngdan.setVisibility(View.GONE);

                            }
                            if(chatRoomMember.getMemberType().getValue()==MemberType.ADMIN.getValue()){
                                KLog.i("type:"+chatRoomMember.getMemberType().getValue());
                                fangguan.setText("取消房管");
                                ismanager=true;
                            }else {
                                fangguan.setText("提升房管");
                                ismanager=false;
                            }

                            // Hides the same views as the first constructor for a muted member,
                            // but ismute10 and ismuteforever are left untouched here.
                            if(chatRoomMember.isTempMuted()){
                                KLog.i("禁言时间："+chatRoomMember.getTempMuteDuration());
                                jinyan10.setVisibility(View.GONE);
                                text3.setVisibility(View.GONE);
                                benchang.setVisibility(View.GONE);
                                text4.setVisibility(View.GONE);
                                jinyan5.setText("取消禁言");
                                jinyan5.setText("取消禁言");
                                ismute5=true;
                            }else {
                                KLog.i("没有禁言");
                            }
                            if(chatRoomMember.isInBlackList()){
                                heimimngdan.setText("取消黑名单");
                                // Visibility is forced only when the view is not already gone, so
                                // hiding by type or by the admin branch wins over the blacklist
                                // state.
                                if(heimimngdan.getVisibility()!=View.GONE) heimimngdan.setVisibility(View.VISIBLE);
                                System.out.println("=======================");
                                isbacklist=true;
                            }
                        }else {
                            ToastUtil.showToast("请勿重复操作");
                        }
                    }
                    @Override
                    public void onFailed(int code) {
                        KLog.i("失败"+code);
                    }
                    @Override
                    public void onException(Throwable exception) {
                        KLog.i("失败"+exception.getMessage());
                    }
                });


    }

    // 显示弹出窗口
    public void showPopupWindow(View view) {
        // pos[1] is the top of the popup, either just below the anchor or just above it, whichever
        // the content fits in.
        int[] pos = PopupWindowUtil.calculatePopWindowPos(view, conentView);
        pos[0] = pos[0]-20;
        // The x offset is the constant 100 pixels from the left; only the vertical position comes
        // from the computed array.
        showAtLocation(view, Gravity.TOP | Gravity.LEFT, 100, pos[1]);

    }


    @Override
    public void onClick(View v) {
        // Each case posts an IMessaeEvent with its own code, the message and the current flag for
        // that action; nothing here dismisses the popup or changes the flags.
        switch (v.getId()){
            case R.id.zhuye:
                 // zhuye always sends true instead of a state flag.
                 EventBus.getDefault().post(new IMessaeEvent(1027,imMessage,true));


                break;
            case R.id.fangguan:
                EventBus.getDefault().post(new IMessaeEvent(1028,imMessage,ismanager));

            break;
            case R.id.jinyu5:
                EventBus.getDefault().post(new IMessaeEvent(1029,imMessage,ismute5));
            break;
            case R.id.jinyan10:
                EventBus.getDefault().post(new IMessaeEvent(1030,imMessage,ismute10));

                break;
            case R.id.benchang:
                EventBus.getDefault().post(new IMessaeEvent(1031,imMessage,ismuteforever));
                break;
            // Blacklisting is refused while fangguan shows the label onSuccess sets for admins, so
            // this text comparison must match that label exactly; an admin member gets a toast
            // instead of an event.
            case R.id.heimingdan:
                //必须先取消房管

                if(fangguan.getText().toString().equals("取消房管")){
                    ToastUtil.showToastCenter("先取消房管才可加入黑名单");
                }else {
                    EventBus.getDefault().post(new IMessaeEvent(1032,imMessage,isbacklist));
                }

                break;

        }

    }

    public ChatRoomMessage getImMessage() {
        return imMessage;
    }

    /**
     * Changes only what later clicks send; it neither refetches the member nor updates labels or
     * flags.
     */
    public void setImMessage(ChatRoomMessage imMessage) {
        this.imMessage = imMessage;
    }
}
