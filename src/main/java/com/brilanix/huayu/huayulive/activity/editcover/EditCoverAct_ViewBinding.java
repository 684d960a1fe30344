/*
 * Binds the cover-editing activity's views to its fields and sends clicks on three of them to
 * target.ViewClicked, then undoes all of it in unbind. The constructor looks up each view by id
 * under source, casts it to the field's type, and fails if it is absent. The three clickable views
 * are kept in fields so unbind can detach their listeners afterwards. unbind may run once per
 * binding.
 */
package com.brilanix.huayu.huayulive.activity.editcover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class EditCoverAct_ViewBinding implements Unbinder {
    private EditCoverAct target;

    /**
     * These fields hold the clickable views only so that unbind can clear their listeners later.
     */
    private View view2131296400;
    private View view2131296427;
    private View view2131296877;

    public EditCoverAct_ViewBinding(EditCoverAct target) {
        // With no source given, views are searched under the activity window's decor view, so this
        // form must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public EditCoverAct_ViewBinding(final EditCoverAct target, View source) {
        this.target = target;

        View view;
        target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
        target.title_edt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'title_edt'", EditText.class);
        target.pay_way_tv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'pay_way_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.detail_edt = Utils.findRequiredViewAsType(source, R.id.detail_edt, "field 'detail_edt'", EditText.class);
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_, "field 'aSwitch'", Switch.class);
        // The ceate_cover view is both stored in target.ceate_tv and used as a click target, so it
        // is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.ceate_cover, "field 'ceate_tv' and method 'ViewClicked'");
        target.ceate_tv = Utils.castView(view, R.id.ceate_cover, "field 'ceate_tv'", TextView.class);
        view2131296400 = view;
        // The debouncing listener keeps rapid repeated taps from each reaching ViewClicked, and
        // all three views share that one handler, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chosecover, "method 'ViewClicked'");
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_way_layout, "method 'ViewClicked'");
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCoverAct target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover_img = null;
        target.title_edt = null;
        target.pay_way_tv = null;
        target.recyclerView = null;
        target.detail_edt = null;
        target.aSwitch = null;
        target.ceate_tv = null;

        // Detaching the listeners drops the anonymous classes that still reference the old target.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
    }
}
