/*
 * EditText for money amounts. It sets a decimal number input type, watches its own text and edits
 * it back into shape, and the listener hears only about text that passed every correction.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class EdtMoneny extends EditText implements TextWatcher {
    private TextChangeEndListener listener;

    public void setListener(TextChangeEndListener listener) {
        this.listener = listener;
    }

    public EdtMoneny(Context context) {
        super(context);
        init();
    }

    public EdtMoneny(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EdtMoneny(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.equals(".")) {//输入首字母是 .
            s.delete(0, s.length());
            s.append("0.");
            return;
        }
        if (text.startsWith("00")) {//输入首字母大于1个 0
            s.delete(0, 1);
            return;
        }
        if (text.endsWith("..")) {//输入结尾大于一个 .
            s.delete(s.length() - 1, s.length());
            return;
        }
        int posDot = text.indexOf(".");
        // Text with no point, or with the point first, returns here, so the listener fires only
        // for amounts such as "12.5".
        if (posDot <= 0) return;//没有小数点
        if (text.length() - posDot - 1 > 2) {//小数点之后限制 2字符
            s.delete(posDot + 3, posDot + 4);
            return;
        }
        if (listener != null)
            listener.onTextChangeEndListener(s);
    }

    public interface  TextChangeEndListener {
        void onTextChangeEndListener(Editable editable);
    }

    public String getString() {
        String replace = getText().toString();
        // replace drops every point, so "12." gives "12" and "0." gives "0", which the next step
        // turns into "".
        if (replace.endsWith(".")) replace = replace.replace(".", "");
        return TextUtils.isEmpty(replace) || replace.equals("0") ? "" : replace;
    }
}
