/*
 * Full-screen bottom dialog listing interaction members passed in as a serialized list.
 * getInstance puts the list into the arguments, onCreate reads it, and onCreateView inflates
 * layout_list itself and pads it below the status bar. onViewCreated builds the list, registers on
 * EventBus and wires the close button, and onDestroyView unregisters, so the subscription lasts
 * only while the view exists. Tapping a child view of a row opens a confirmation dialog that, on
 * OK, posts an InteractionMemberMessage carrying that member, with a code chosen by whether the
 * member is already connected.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.constant.MicStateEnum;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.micdialog.MicAdapter;
import com.brilanix.huayu.huayulive.eventMessage.InteractionMemberMessage;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MicListDialgFrament extends BaseCircleDialog {


    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    Unbinder unbinder;


    /**
     * Member list from the arguments, handed as is to MicAdapter in initivew.
     */
    private List<InteractionMember> interactionDataSource;

    private MicAdapter micAdapter;
    @BindView(R.id.lin)
    LinearLayout lin;


    @BindView(R.id.diss_bt)
    RelativeLayout diss_bt;


    private static final String ARG_PARAM1 = "param1";


    public static MicListDialgFrament getInstance(List<InteractionMember> interactionDataSource) {
        MicListDialgFrament micListDialgFrament = new MicListDialgFrament();
        micListDialgFrament.setDimEnabled(false);

        micListDialgFrament.setCanceledBack(true);
        micListDialgFrament.setCanceledOnTouchOutside(true);
        micListDialgFrament.setGravity(Gravity.BOTTOM);
        micListDialgFrament.setWidth(1f);
        // Full-screen theme with the normal style, so the list covers the screen under the padding
        // set in onCreateView.
        micListDialgFrament.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        Bundle b = new Bundle();
        // The list is cast to Serializable, so the List passed in has to be a serializable
        // implementation or this cast throws.
        b.putSerializable(ARG_PARAM1, (Serializable) interactionDataSource);

        micListDialgFrament.setArguments(b);
        return micListDialgFrament;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list type; if there are no arguments the field stays
            // null.
            interactionDataSource = (List<InteractionMember>) getArguments().getSerializable(ARG_PARAM1);

        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Returns null because onCreateView below inflates the layout directly.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Top padding equals the status-bar height from getstautasheiget, so content starts below
        // the bar.
        lin.setPadding(0, getstautasheiget(), 0, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initivew();
        // Registered here and unregistered in onDestroyView; keeping the two tied to the view
        // lifecycle matters because EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        diss_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Events 1034 and 1035 both cause a full redraw of the rows from the list the adapter holds;
     * any other message value is ignored.
     */
    @Subscribe
    public void onMessage(MessageEvent event) {
        KLog.a("onMessage");
        int message = event.message;
        switch (message) {
            case 1034:

                micAdapter.notifyDataSetChanged();
                break;
            case 1035:
                micAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initivew() {
        DiverItemDecoration decoration = new DiverItemDecoration(1);
        decoration.setSize(DensityUtil.dip2px(getActivity(), 2));
        decoration.setColor(ContextCompat.getColor(getActivity(), R.color.trans_title_1b2a2a2f));
        mycyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mycyclerview.addItemDecoration(decoration);
        mycyclerview.setNestedScrollingEnabled(false);
        // The adapter is built over interactionDataSource, so row content comes from that list at
        // redraw time.
        micAdapter = new MicAdapter(R.layout.itme_miclist, interactionDataSource);
        mycyclerview.setAdapter(micAdapter);

        setlister();


    }

    private void setlister() {
        micAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the clicked position on the adapter passed to the
                // callback.
                InteractionMember member = (InteractionMember) adapter.getItem(position);

                // Returns without opening a dialog when no member is found at that position.
                if (member == null)
                    return;
                // CONNECTED members get the finish confirmation; members in any other state get
                // the start confirmation.
                if (member.getMicStateEnum() == MicStateEnum.CONNECTED) {
                    dismissdialogDuankai(member);
                } else {
                    dismissdialog(member);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops onMessage from running once the view is being torn
        // down.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 自动获取statusbar高度
     */
    private int getstautasheiget() {
        // Stays -1 when the system has no status_bar_height dimension, and that value is then used
        // as the top padding.
        int result = -1;

        // Looks up the platform's own dimen resource by name in the android package.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);

        }
        return result;
    }


    /**
     * Start confirmation: the dialog can be closed only through its buttons, and OK posts message
     * 1022 with the member while the cancel button has no listener and posts nothing.
     */
    private void dismissdialog(InteractionMember member) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;//改变弹出框背景颜色
                    }
                })
                .setText(getString(R.string.start_mic_confirm))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        // Text is black on the white background set in configDialog.
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The member goes out on the default EventBus; this dialog does not change
                        // the list itself.
                        EventBus.getDefault().post(new InteractionMemberMessage(1022, member));
                    }
                })

                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })


                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Finish confirmation, built like dismissdialog but with the finish text and message 1023 on
     * OK.
     */
    private void dismissdialogDuankai(InteractionMember member) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;//改变弹出框背景颜色
                    }
                })
                .setText(getString(R.string.finish_mic_confirm))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posted with the member captured from the click so the receiver knows
                        // which connection to end.
                        EventBus.getDefault().post(new InteractionMemberMessage(1023, member));

                    }
                })

                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })


                .show(getActivity().getSupportFragmentManager());
    }
}
