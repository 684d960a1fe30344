/*
 * Draws an option's input row and reads back what the user typed. convert keeps references to the
 * price and count fields of the most recently bound row, and the getters parse their current text.
 * Each getter returns 0 when its field was never bound or is empty.
 */
package com.brilanix.huayu.huayulive.activity.editpaymethod;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.EdtMoneny;

public class EdtPayMethodChildenAdapter extends BaseQuickAdapter<EmptyBean, BaseViewHolder> {

    private EditText each_edt;
    private  EdtMoneny edtMoneny;

    public EdtPayMethodChildenAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, EmptyBean item) {
        edtMoneny = (EdtMoneny) helper.getView(R.id.moneny_edt);
        each_edt = (EditText) helper.getView(R.id.each_edt);

    }
    public int getEachEdtVolue(){
        if(each_edt!=null&&!TextUtils.isEmpty(each_edt.getText().toString())){
            // Text that is not a whole number, or one too large for an int, makes parseInt throw a
            // NumberFormatException.
            return Integer.parseInt(each_edt.getText().toString());
        }
        return 0;
    }
    public double getEdtMonenyVolue(){
        if (edtMoneny!=null&&!TextUtils.isEmpty(edtMoneny.getText().toString())){
            return Double.parseDouble(edtMoneny.getText().toString());
        }
        return 0;
    }
}
