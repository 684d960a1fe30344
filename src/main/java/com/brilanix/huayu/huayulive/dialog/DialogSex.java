/*
 * Bottom dialog for picking a sex with a RadioGroup. show(sex) records the current value and
 * checks the matching button, and confirming reports the checked choice as 男 or 女 through SexBack.
 * Options are found by child position: 0 for 男 and 2 for 女.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilanix.huayu.huayulive.R;

public class DialogSex extends BaseDialog {
    RadioGroup group;
    private String sex;
    private  SexBack sexBack;
    public  DialogSex(Context context,SexBack sexBack) {
        super(context);
        this.sexBack=sexBack;
    }

    @Override
    public void initView() {
        // Runs from BaseDialog.onCreate before group is bound, so setCheckedState returns early
        // there; show(String) repeats the call after binding.
        setCheckedState(sex);
    }

    public void show(String sex) {
        // Stored before super.show() so the value is in place when onCreate runs on the first
        // display.
        this.sex=sex;
        super.show();
        setCheckedState(sex);
    }

    private void setCheckedState(String sex) {
        if (group==null){
            return;
        }
        // Null or empty input checks position 0. Any non-empty value other than 男 checks position
        // 2, for example 女 or an unrecognised string.
        if (sex==null){
                    RadioButton radioButton= (RadioButton) group.getChildAt(0);
                  radioButton.setChecked(true);
        } else  if (TextUtils.isEmpty(sex)){
            RadioButton radioButton= (RadioButton) group.getChildAt(0);
            radioButton.setChecked(true);
        }else {
            RadioButton radioButton= (RadioButton) group.getChildAt(sex.equals("男")?0:2);
            radioButton.setChecked(true);
        }

    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;

            case R.id.sure_tv:
                // The dialog closes before reporting. Nothing is reported when no listener is set
                // or when no button at position 0 or 2 is checked.
                dismiss();
                if (sexBack==null){
                    return;
                }
                // Only positions 0 and 2 are mapped; a checked RadioButton at any other position
                // produces no callback.
                for (int i = 0; i <group.getChildCount() ; i++) {
                    View childView= group.getChildAt( i);
                    if (childView instanceof RadioButton){
                        if (((RadioButton) childView).isChecked()) {
                            if (i==0){
                                sexBack.onSexBack("男");
                                return;
                            }else if (i==2){
                                sexBack.onSexBack("女");
                                return;
                            }

                        }

                    }

                }

                break;


        }


    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_sex;
    }

    @Override
    public double WidthProportion() {
        // 0 makes BaseDialog use MATCH_PARENT for the width.
        return 0;
    }
    public interface  SexBack{
        void onSexBack(String sex);
    }
}
