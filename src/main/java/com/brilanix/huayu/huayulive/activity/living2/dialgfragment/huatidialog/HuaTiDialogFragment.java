/*
 * Collects a topic from a text box in a small dialog and broadcasts it over the EventBus.
 * getInstance configures the dialog, createView supplies the layout, and onActivityCreated looks
 * up the cancel button, the confirm button and the text box and hooks them to this object. The
 * confirm button and the keyboard send action run the same check. The text is trimmed, and an
 * empty result shows a toast and keeps the dialog open. Otherwise the dialog is dismissed and a
 * MessageEvent with code 1038 carrying the text is posted.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.huatidialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class HuaTiDialogFragment extends BaseCircleDialog implements View.OnClickListener, TextView.OnEditorActionListener {
    TextView dissmiss_bt;
    TextView sure_bt;
    EditText editText;

    public static HuaTiDialogFragment getInstance() {
        HuaTiDialogFragment huaTiDialogFragment = new HuaTiDialogFragment();
        // Back-key and outside-touch cancelling are turned off, so the buttons are the ways out.
        // The corner radius of 5 dp is converted to pixels for the current screen.
        huaTiDialogFragment.setCanceledBack(false);
        huaTiDialogFragment.setCanceledOnTouchOutside(false);
        huaTiDialogFragment.setWidth(0.8f);
        huaTiDialogFragment.setDimEnabled(false);
        huaTiDialogFragment.setRadius(DensityUtil.dip2px(FmAppcation.getApplication(),5));
        return huaTiDialogFragment;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.item_huati_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout from createView, so these lookups need the view to exist,
        // which it does by onActivityCreated.
        View view = getView();
        dissmiss_bt=view.findViewById(R.id.dismissbt);
        dissmiss_bt.setOnClickListener(this);
        sure_bt=view.findViewById(R.id.sure_bt);
        sure_bt.setOnClickListener(this);
        editText=view.findViewById(R.id.huati_eidtetext);
        editText.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId() ){
            case R.id.dismissbt:
                dismiss();
            break;
            case R.id.sure_bt:
                // Trimming first means input made only of spaces counts as empty and gets the
                // toast.
                String huati = editText.getText().toString().trim();
                if (TextUtils.isEmpty(huati) || TextUtils.equals("", huati)){
                    ToastUtil.showToast("请输入你想要的话题");
                    return;
                }
                dismiss();
                EventBus.getDefault().post(new MessageEvent(1038,huati));
            break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled; any other editor action returns false so the widget's
        // default handling applies.
        if (actionId== EditorInfo.IME_ACTION_SEND) {
            String huati = editText.getText().toString().trim();
            if (TextUtils.equals("", huati) || TextUtils.isEmpty(huati)){
                ToastUtil.showToast("请输入你想要的话题");
                // Returning false leaves the action unconsumed and the dialog open with its empty
                // text.
                return false;
            }
            dismiss();
            EventBus.getDefault().post(new MessageEvent(1038,huati));
            return true;
        }
        return false;
    }
}
