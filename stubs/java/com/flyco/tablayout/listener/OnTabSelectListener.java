/*
 * Stands in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout), which no registry serves.
 * Written from this app's callers.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
