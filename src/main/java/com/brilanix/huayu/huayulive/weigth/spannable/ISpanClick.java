/*
 * Callback for a clicked span, given the position that was clicked.
 */
package com.brilanix.huayu.huayulive.weigth.spannable;

public interface ISpanClick {
    void onClick(int position);
}
