/*
 * Shows a horizontal strip of clickable titles with thin vertical dividers between them. setData
 * copies the beans, and start() rebuilds the children from that copy, so start must follow setData
 * for the strip to change. Each title is tagged with its titleId. The first title starts
 * highlighted, a tap highlights the tapped title and reports its titleId, and setChecked
 * highlights by titleId from outside. After building, the leftover screen width is shared out as
 * equal side padding.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateListBean;
import com.solvovia.ystartlibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ElaborateLinearView extends LinearLayout {
    private List<ElaborateListBean> beans = new ArrayList<>();
    private ItemClicked itemClicked;

    public void setItemClicked(ItemClicked itemClicked) {
        this.itemClicked = itemClicked;
    }

    /**
     * Copies into the view's own list, so later edits to the caller's list are not seen. The
     * children stay as they are until start() runs.
     */
    public void setData(List<ElaborateListBean> data) {
        this.beans.clear();
        this.beans.addAll(data);
    }

    public void setChecked(int titleId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // Relies on every TextView child carrying an Integer tag. addTView tags each title
                // with its titleId, and divider views are not TextViews, so they are skipped.
                if ((int) child.getTag() == titleId) {
                    ((TextView) child).setTextColor(getContext().getResources().getColor(R.color.theme_orange));
                } else {
                    ((TextView) child).setTextColor(getContext().getResources().getColor(R.color.gray6));
                }
            }
        }
    }

    public ElaborateLinearView(Context context) {
        super(context);
    }

    public ElaborateLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElaborateLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        this.line_width = DensityUtil.dip2px(getContext(), 3);
        // Starting value only; addTView overwrites padding whenever there is at least one title.
        padding = DensityUtil.dip2px(getContext(), 10);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        removeAllViews();
        addTView(beans);
    }

    private int padding;

    private void addTView(List<ElaborateListBean> datas) {
        List<TextView> tviews = new ArrayList<>();
        // UNSPECIFIED lets each child report its natural width, which is summed into twidth.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int twidth = 0;
        for (int i = 0; i < datas.size(); i++) {
            ElaborateListBean bean = datas.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(lp);
            textView.setText(bean.getTitle());
            textView.setGravity(Gravity.CENTER);

            textView.setTag(bean.getTitleId());
            textView.setOnClickListener(new Clicked(i));
            if (i == 0) {
                textView.setTextColor(getContext().getResources().getColor(R.color.theme_orange));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.gray6));
            }
            addView(textView);
            textView.measure(spec, spec);
            twidth = textView.getMeasuredWidth() + twidth;

            // A divider goes only between neighbours, so n titles get n-1 dividers, each
            // line_width wide and 40dp tall.
            if (i < datas.size() - 1) {
                View view = new View(getContext());
                LinearLayout.LayoutParams lv = new LinearLayout.LayoutParams(line_width, DensityUtil.dip2px(getContext(), 40));
                view.setLayoutParams(lv);
                view.setBackgroundColor(getContext().getResources().getColor(R.color.gray9));
                addView(view);
                view.measure(spec, spec);
                twidth = view.getMeasuredWidth() + twidth;
            }

            tviews.add(textView);

        }
        // With no data nothing was added. Returning here also keeps the division by datas.size()
        // below from dividing by zero.
        if (datas.isEmpty()) {
            return;
        }
        // spread the remaining screen width evenly as side padding of each title
        int lineView_sum = line_width * (datas.size() - 1);
        int width_data = DensityUtil.getWidth(getContext()) - lineView_sum - twidth;
        // Example: a 1080-pixel screen, twidth 300 and two 9-pixel dividers give 1080 - 18 - 300 =
        // 762, then 762 / 3 = 254 per title, which is 127 on each side.
        padding = (width_data / datas.size()) / 2;
        for (int i = 0; i < tviews.size(); i++) {
            TextView view = tviews.get(i);
            view.setPadding(padding, 0, padding, 0);
        }
    }

    private int line_width;

    private class Clicked implements OnClickListener {
        private int postion;

        public Clicked(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View view) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getContext().getResources().getColor(R.color.gray6));
                }
            }
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.theme_orange));
            }
            // Position is bounds-checked because setData can replace beans without start()
            // rebuilding the titles.
            if (itemClicked != null && postion < beans.size()) {
                itemClicked.onItemClicked(beans.get(postion).getTitleId());
            }
        }
    }

    public interface  ItemClicked {
        void onItemClicked(int titleId);
    }
}
