/*
 * Receives the position and comment bean once deletion is confirmed in DeletePl's dialog.
 */
package com.brilanix.huayu.huayulive.utils.delete_pl;

import com.brilanix.huayu.huayulive.model.PinglunBean;

public interface DeletePLister {
    void deletePl(int voicePosition, PinglunBean bean);
}
