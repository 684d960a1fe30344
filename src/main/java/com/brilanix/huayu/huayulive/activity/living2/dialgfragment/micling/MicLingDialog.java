/*
 * Shows a full-width dialog at the bottom with an avatar, a nickname, a close area and a hang-up
 * button. getInstance stores the nickname and avatar in the arguments, onCreate reads them back,
 * onCreateView inflates the layout and binds the views through ButterKnife, and onViewCreated
 * fills them in. Closing only dismisses. Hanging up posts a MessageEvent with code 1033 and then
 * dismisses. The Unbinder from onCreateView is released in onDestroyView.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.micling;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 连麦的用户操作界面
 **/
public class MicLingDialog extends BaseCircleDialog {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * ARG_PARAM1 carries the nickname and ARG_PARAM2 the avatar address; getInstance writes both
     * and onCreate reads them.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.guanbi)
    RelativeLayout guanbi;
    @BindView(R.id.zhubo)
    CircleImageView zhubo;
    @BindView(R.id.zhubonick)
    TextView zhubonick;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tonghuazhong)
    TextView tonghuazhong;
    @BindView(R.id.guaduan)
    CircleImageView guaduan;

    String nick;
    String icon;


    public static MicLingDialog getInstance(String nick,String icon) {
        MicLingDialog fragment = new MicLingDialog();
        fragment.setDimEnabled(false);
        fragment.setCanceledBack(true);
        fragment.setCanceledOnTouchOutside(true);
        fragment.setGravity(Gravity.BOTTOM);
        fragment.setWidth(1.0f);
        // Applies the full-screen theme with no title bar to the dialog window.
        fragment.setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, nick);
        args.putString(ARG_PARAM2, icon);
        fragment.setArguments(args);
        return fragment;
    }

    public MicLingDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // String.valueOf turns a missing or null argument into the text "null", which then
            // reaches the nickname view and the image loader.
            nick = String.valueOf(getArguments().get(ARG_PARAM1));
            icon = String.valueOf(getArguments().get(ARG_PARAM2));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.micling, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initivew();
    }

    private void initivew() {
        int  x = DensityUtil.dip2px(getActivity(), 20);
        // The top padding adds the status bar height to the 20 dp margin. For example, at 3 pixels
        // per dp x is 60, and a 72-pixel status bar makes the top padding 132.
        guanbi.setPadding(x,x+getstautasheiget(),x,x);
        ImageUtil.displayPic(getActivity(),icon,zhubo);
        zhubonick.setText(nick);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, so this depends on one onDestroyView for each
        // onCreateView.
        unbinder.unbind();
    }
    private int getstautasheiget(){
        // Stays -1 when the platform has no status_bar_height dimension, which lowers the top
        // padding by one pixel instead of adding a bar height.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Returns null; the layout comes from the onCreateView override instead.
        return null;
    }


    @OnClick({R.id.guanbi, R.id.guaduan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanbi:
                dismiss();
                break;
            case R.id.guaduan:
                EventBus.getDefault().post(new MessageEvent(1033));
                dismiss();
                break;
        }
    }
}
