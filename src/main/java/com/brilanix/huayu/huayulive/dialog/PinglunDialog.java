/*
 * A full-width comment input dialog anchored to the bottom of the screen. show stores a
 * PLBackListener. Pressing send trims the EditText text and checks it against the BLOCKED pattern.
 * Empty text or text that matches the pattern only shows a toast; otherwise the text goes to the
 * listener, and the dialog always dismisses afterwards. An InputFilter installed on send also
 * drops typed chunks that match BLOCKED, and both checks write to the shared type field.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinglunDialog extends BaseDialog {
    private PLBackListener listener;
    public PinglunDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {

    }

    @Override
    public int LayoutRes() {
        return R.layout.item_pinglun;
    }

    @Override
    public double WidthProportion() {
        return 1;
    }

    @Override
    public int Gravity() {
        return android.view.Gravity.BOTTOM;
    }

    EditText editText;
    /**
     * 1 while the last checked text passed the pattern check, 2 after it was rejected.
     */
    private int type = 1;
    private static final Pattern BLOCKED = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Only the dismiss and send ids are handled; clicks on any other id do nothing.
     */
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                dismiss();
                break;
            case R.id.send:
                // setFilters replaces any filters the EditText already had; because it runs on
                // send, the filter only affects text typed after the first send.
                editText.setFilters(new InputFilter[]{inputFilter});
                String string = editText.getText().toString().trim();
                // Recomputed here from the whole trimmed text, which overrides whatever value the
                // filter last stored in type.
                type = BLOCKED.matcher(string).find() ? 2 : 1;
                // Input made only of whitespace trims to empty and ends up here; the dialog is
                // still dismissed below.
                if (TextUtils.equals("", string) || TextUtils.isEmpty(string)) {
                    ToastUtil.ToastCommel(getContext(), "还是说点什么");
                } else {
                    // Text is forwarded only when a listener was given through show and the current
                    // text passed the pattern check.
                    if (listener != null) {
                        if(type == 1) {
                            listener.onPlBackListener(string);
                        } else {
                            Toast.makeText(context, "非法字符！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                dismiss();
                break;
        }

    }

    public void show(PLBackListener listener) {
        this.listener = listener;
        super.show();
    }

    public interface PLBackListener {
        void onPlBackListener(String pingluntext);
    }
    /**
     * Checks only the inserted chunk (source), not the full field. Returning an empty string drops
     * that chunk, and returning null keeps it unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern p = BLOCKED;
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = p.matcher(source);
            if (m.find()) {
                type = 2;
                Toast.makeText(context, "非法字符！", Toast.LENGTH_SHORT).show();
                return "";
            } else {
                type = 1;
                return null;
            }
        }
    };
}
