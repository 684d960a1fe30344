/*
 * Callbacks a session module uses to send NIM IMMessage objects and to control the input panel.
 */
package com.brilanix.huayu.huayulive.activity.living2.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    public boolean sendMessage(IMMessage message);

    void shouldCollapseInputPanel();

    void onInputPanelExpand();

    boolean isLongClickEnabled();


}
