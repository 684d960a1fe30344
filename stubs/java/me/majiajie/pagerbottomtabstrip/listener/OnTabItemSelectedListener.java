/*
 * Stand-in for pager-bottom-tab-strip's OnTabItemSelectedListener (me.majiajie.pagerbottomtabstrip):
 * onSelected when another tab becomes checked, onRepeat when the checked tab is selected again.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
