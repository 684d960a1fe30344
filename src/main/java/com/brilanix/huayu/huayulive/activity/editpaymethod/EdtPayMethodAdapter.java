/*
 * Draws each charging option row: its title, a checkmark image, and a nested list that uses the
 * option's own child adapter. The nested list holds one input row while a selected option has
 * inputs, and is emptied otherwise, so the inputs show only for the selected option.
 */
package com.brilanix.huayu.huayulive.activity.editpaymethod;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EdtPayMethodAdapter extends BaseQuickAdapter<EdtPayMethodBean, BaseViewHolder> {


    private Context context;

    public EdtPayMethodAdapter(Context context) {
        super(R.layout.item_edtpaymethod_father);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, EdtPayMethodBean item) {
        final ImageView imageView = (ImageView) helper.getView(R.id.xuanz_img);
        helper.setText(R.id.title, item.title);
        if (item.isChecked) {
            imageView.setImageResource(R.mipmap.xuanzhonggreen);
        } else {
            imageView.setImageResource(R.drawable.bg_witle);
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter already attached to a recycled nested list is the fallback when the option
        // carries none.
        EdtPayMethodChildenAdapter adapter = (EdtPayMethodChildenAdapter) recyclerView.getAdapter();
        if (item.adapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = item.adapter;
            recyclerView.setAdapter(adapter);

            // The tag marks that a divider was already added, so a recycled row does not stack one
            // more 1dp divider on each bind.
            if (recyclerView.getTag(R.id.recyclerview) == null) {
                DiverItemDecoration diverItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
                diverItemDecoration.setSize(DensityUtil.dip2px(context, 1));
                diverItemDecoration.setColor(ContextCompat.getColor(context, R.color.transparent));
                recyclerView.addItemDecoration(diverItemDecoration);
                recyclerView.setTag(R.id.recyclerview, diverItemDecoration);
            }
        }
        if (item.ischilden && item.isChecked) {
            List<EmptyBean> list = new ArrayList<>();
            list.add(new EmptyBean());
            // A single EmptyBean makes the child adapter draw exactly one row of input fields.
            adapter.setNewData(list);
        } else {
            // Rows are removed one at a time until the child list is empty, which hides the inputs
            // for unselected options and for options without inputs.
            while (adapter.getData().size() > 0) {
                adapter.remove(0);
            }
        }
    }
}
