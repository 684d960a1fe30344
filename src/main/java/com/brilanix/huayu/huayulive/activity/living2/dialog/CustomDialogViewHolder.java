/*
 * Renders one entry of a custom dialog list as a single TextView, with its text and color taken
 * from a Pair item.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialog;

import android.util.Pair;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.ui.TViewHolder;

public class CustomDialogViewHolder extends TViewHolder {

    private TextView itemView;

    @Override
    protected int getResId() {
        return R.layout.nim_custom_dialog_list_item;
    }

    /**
     * Caches the text view found in view. refresh relies on this lookup having run first.
     */
    @Override
    protected void inflate() {
        itemView = (TextView) view.findViewById(R.id.custom_dialog_text_view);
    }

    /**
     * pair.first becomes the text and pair.second is read as a color resource id, for example a
     * Pair of a label and a color id. Items that are not Pairs leave the view unchanged.
     */
    @Override
    protected void refresh(final Object item) {
        if (item instanceof Pair) {
            Pair pair = (Pair) item;
            itemView.setText((CharSequence) pair.first);
            itemView.setTextColor(context.getResources().getColor((Integer) pair.second));
        }
    }
}
