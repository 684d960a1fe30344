/*
 * Bottom dialog for requesting to join the mic link, which switches between an initial layout and
 * an applying layout by the stauts flag. stauts starts from the boolean passed to getInstance,
 * stored in the arguments Bundle, and is then driven by events. The two buttons only post
 * MessageEvent 1018 or 1019, and the layout changes when event 1020 or 1021 arrives through
 * onMessage. The dialog is subscribed to EventBus from onViewCreated to onDestroyView, so events
 * posted outside that window do not reach it.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.micdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MicDialog extends BaseCircleDialog {
    /**
     * Bundle key under which getInstance stores the initial stauts.
     */
    private static final String ARG_PARAM1 = "param1";
    Unbinder unbinder;
    @BindView(R.id.audio_mode_interaction_tip)
    TextView audioModeInteractionTip;
    @BindView(R.id.audio_mode_link)
    Button audioModeLink;
    @BindView(R.id.audio_mode_init_layout)
    RelativeLayout audioModeInitLayout;
    @BindView(R.id.applying_tip)
    TextView applyingTip;
    @BindView(R.id.apply_master_avatar)
    ImageView applyMasterAvatar;
    @BindView(R.id.apply_master_name)
    TextView applyMasterName;
    @BindView(R.id.cancel_link_btn)
    Button cancelLinkBtn;
    @BindView(R.id.applying_layout)
    RelativeLayout applyingLayout;
    @BindView(R.id.audience_interaction_layout)
    RelativeLayout audienceInteractionLayout;


    /**
     * True shows applyingLayout and false shows audioModeInitLayout; showApplaypout reads it.
     */
    private boolean stauts = false;

    public static MicDialog getInstance(boolean type) {
        MicDialog dialog = new MicDialog();
        dialog.setDimEnabled(false);
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setWidth(1f);
        // Keeping the flag in arguments rather than only in a field lets it survive the system
        // recreating the fragment.
        final Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, type);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, stauts stays false.
        if (getArguments() != null) {
            stauts=getArguments().getBoolean(ARG_PARAM1);
            KLog.i(stauts+"是否");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_mic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showApplaypout();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.message) {
            case 1020://申请加入
                stauts = true;
                showApplaypout();
                break;
            case 1021://取消申请
                stauts = false;
                showApplaypout();
                break;
        }

    }

    private void showApplaypout() {
        // The views are null once unbound, and then only stauts changes while nothing is redrawn.
        // The braceless if wraps the whole if/else below.
        if (applyingLayout != null && audioModeInitLayout != null)
            if (stauts) {
                audioModeInitLayout.setVisibility(View.GONE);
                applyingLayout.setVisibility(View.VISIBLE);
            } else {
                applyingLayout.setVisibility(View.GONE);
                audioModeInitLayout.setVisibility(View.VISIBLE);
            }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering ends event delivery and pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.audio_mode_link, R.id.cancel_link_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_mode_link://申请加入
                EventBus.getDefault().post(new MessageEvent(1018));
                break;
            case R.id.cancel_link_btn://取消申请
                EventBus.getDefault().post(new MessageEvent(1019));
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
