/*
 * Stands in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), which no registry serves:
 * a scrollable strip of tabs titled by a ViewPager adapter's page titles, with an indicator line under
 * the current tab; a tap on a tab turns the pager, and turning the pager moves the selection.
 * Written from this app's callers; only the members they use. It reads no XML attributes.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECT_COLOR = Color.parseColor("#FF8A00");
    private static final int UNSELECT_COLOR = Color.parseColor("#666666");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECT_COLOR);
    }

    /** Makes one tab per page of the pager's adapter, titled by getPageTitle. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = vp;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Private here, unlike the library's public notifyDataSetChanged, so the tabs are built only
     * by setViewPager and do not follow later changes to the adapter.
     */
    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        int pad = (int) (12 * mDensity);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always turns the pager, even for the tab already shown. There is no
                    // OnTabSelectListener hook here, unlike the library, which reports tab
                    // selection and reselection to one.
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? SELECT_COLOR : UNSELECT_COLOR);
        }
        invalidate();
    }

    /**
     * Empty in this stub, so the indicator and the strip move only when onPageSelected fires, not
     * along with the swipe as in the library.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float lineWidth = 20 * mDensity;
        float lineHeight = 2 * mDensity;
        float left = tab.getLeft() + (tab.getWidth() - lineWidth) / 2;
        canvas.drawRect(left, getHeight() - lineHeight, left + lineWidth, getHeight(), mIndicatorPaint);
    }
}
