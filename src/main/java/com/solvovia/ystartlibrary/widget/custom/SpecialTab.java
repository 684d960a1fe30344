/*
 * Bottom navigation tab that inflates a layout with an icon, a title and a message marker.
 * initialize stores the two icon resources and shows the unchecked one; setChecked then swaps icon
 * and title color between the stored pairs, so initialize and both color setters should run before
 * the tab is checked.
 */
package com.solvovia.ystartlibrary.widget.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovia.ystartlibrary.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的普通Tab: 图标在上, 文字在下, 选中时换图标和文字颜色, 右上角可显示消息红点
 */
public class SpecialTab extends BaseTabItem {

    protected ImageView mIcon;
    protected TextView mTitle;
    private View mMessages;

    protected int mDefaultDrawable;
    private int mCheckedDrawable;
    protected int mDefaultTextColor;
    protected int mCheckedTextColor;

    public SpecialTab(Context context) {
        this(context, R.layout.special_tab);
    }

    /**
     * Subclasses pass their own layout, which must contain views with the three special_tab ids; a
     * missing one leaves its field null.
     */
    protected SpecialTab(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mIcon = findViewById(R.id.special_tab_icon);
        mTitle = findViewById(R.id.special_tab_title);
        mMessages = findViewById(R.id.special_tab_messages);
    }

    /**
     * @param drawable        未选中的图标
     * @param checkedDrawable 选中的图标
     * @param title           文字
     */
    public void initialize(int drawable, int checkedDrawable, String title) {
        mDefaultDrawable = drawable;
        mCheckedDrawable = checkedDrawable;
        mIcon.setImageResource(drawable);
        mTitle.setText(title);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        mTitle.setTextColor(color);
    }

    public void setTextCheckedColor(int color) {
        // Only stored here: the checked color appears on the next setChecked(true). Until it is
        // set the value is 0, which is fully transparent.
        mCheckedTextColor = color;
    }

    @Override
    public void setChecked(boolean checked) {
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // GONE rather than INVISIBLE, so the hidden marker takes no layout space.
        mMessages.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }
}
