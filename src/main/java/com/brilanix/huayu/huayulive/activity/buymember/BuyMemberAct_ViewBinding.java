/*
 * Connects BuyMemberAct to its layout. The constructor looks up each required view in the given
 * root, stores it in the activity's fields, and wires the pay button and the agreement link to
 * ViewClicked. unbind reverses this, clearing the fields and the click listeners so the views no
 * longer reach the activity.
 */
package com.brilanix.huayu.huayulive.activity.buymember;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class BuyMemberAct_ViewBinding implements Unbinder {
    private BuyMemberAct target;

    private View goPayButtonView;
    private View payAgreemView;

    public BuyMemberAct_ViewBinding(BuyMemberAct target) {
        // With no root given, the activity window's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BuyMemberAct_ViewBinding(final BuyMemberAct target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has a different type.
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        target.ZH_Img = Utils.findRequiredViewAsType(source, R.id.zhifu_img, "field 'ZH_Img'", ImageView.class);
        target.Wx_img = Utils.findRequiredViewAsType(source, R.id.weixin_img, "field 'Wx_img'", ImageView.class);
        target.userlogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'userlogo'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.name, "field 'textView'", TextView.class);
        target.hinttv = Utils.findRequiredViewAsType(source, R.id.hinttv, "field 'hinttv'", TextView.class);
        target.gradeimg = Utils.findRequiredViewAsType(source, R.id.gradeimg, "field 'gradeimg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.go_pay_button, "method 'ViewClicked'");
        goPayButtonView = view;
        // The debouncing listener filters rapid repeated taps, which helps keep a quick double tap
        // on pay from calling ViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_agreem, "method 'ViewClicked'");
        payAgreemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyMemberAct target = this.target;
        // target doubles as the bound flag: a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radio = null;
        target.ZH_Img = null;
        target.Wx_img = null;
        target.userlogo = null;
        target.textView = null;
        target.hinttv = null;
        target.gradeimg = null;

        goPayButtonView.setOnClickListener(null);
        goPayButtonView = null;
        payAgreemView.setOnClickListener(null);
        payAgreemView = null;
    }
}
