/*
 * Looks up PhoneChangeAct's three text fields and two buttons in a layout, stores them in the
 * activity's fields, and makes both buttons call the activity's onClick. unbind reverses this: it
 * clears the fields, detaches the click listeners and drops its own references. It may be called
 * only once.
 */
package com.brilanix.huayu.huayulive.activity.setphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class PhoneChangeAct_ViewBinding implements Unbinder {
    private PhoneChangeAct target;

    /**
     * Kept so that unbind can remove the listeners added here.
     */
    private View viewBtChangePhone;
    private View viewBtGetCode;

    public PhoneChangeAct_ViewBinding(PhoneChangeAct target) {
        // Uses the decor view as the root, so the activity's layout must be set first, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneChangeAct_ViewBinding(final PhoneChangeAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout and these fields must stay in step.
        target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
        target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
        viewBtGetCode = view;
        // The debouncing listener drops a click that follows another too quickly, on top of the
        // button disabling done in getCode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_change_phone, "field 'btChangePhone' and method 'onClick'");
        target.btChangePhone = Utils.castView(view, R.id.bt_change_phone, "field 'btChangePhone'", Button.class);
        viewBtChangePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneChangeAct target = this.target;
        // A repeated unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPhone = null;
        target.etNewPhone = null;
        target.etCode = null;
        target.btGetCode = null;
        target.btChangePhone = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        viewBtGetCode.setOnClickListener(null);
        viewBtGetCode = null;
        viewBtChangePhone.setOnClickListener(null);
        viewBtChangePhone = null;
    }
}
