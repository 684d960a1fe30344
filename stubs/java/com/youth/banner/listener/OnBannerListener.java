/*
 * Stands in for the youth Banner library's OnBannerListener (com.youth.banner), which no registry
 * serves. Written from this app's callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
