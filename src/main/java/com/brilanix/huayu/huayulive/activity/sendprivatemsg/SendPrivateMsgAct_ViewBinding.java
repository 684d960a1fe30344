/*
 * Connects SendPrivateMsgAct's msg_edt field to the R.id.msg_edt view of its layout, and clears it
 * again on unbind.
 */
package com.brilanix.huayu.huayulive.activity.sendprivatemsg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SendPrivateMsgAct_ViewBinding implements Unbinder {
    private SendPrivateMsgAct target;

    public SendPrivateMsgAct_ViewBinding(SendPrivateMsgAct target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SendPrivateMsgAct_ViewBinding(SendPrivateMsgAct target, View source) {
        this.target = target;

        // Throws if the layout has no view with that id or if that view is not an EditText.
        target.msg_edt = Utils.findRequiredViewAsType(source, R.id.msg_edt, "field 'msg_edt'", EditText.class);
    }

    @Override
    public void unbind() {
        SendPrivateMsgAct target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg_edt = null;
    }
}
