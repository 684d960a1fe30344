/*
 * Stand-in for pager-bottom-tab-strip's PageNavigationView (me.majiajie.pagerbottomtabstrip): the
 * bottom bar view. custom().addItem(...).build() lays the given tab items out side by side, equal
 * widths, and returns the NavigationController that drives them; a tap on an item selects it.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            LinearLayout bar = new LinearLayout(getContext());
            final NavigationController controller = new NavigationController(items);
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                BaseTabItem item = items.get(i);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.setSelect(index);
                    }
                });
                bar.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            removeAllViews();
            addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return controller;
        }
    }
}
