/*
 * Stand-in for pager-bottom-tab-strip's BaseTabItem (me.majiajie.pagerbottomtabstrip): the view of
 * one bottom tab, told by the NavigationController whether it is checked and whether it shows a
 * message marker.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setHasMessage(boolean hasMessage);
}
