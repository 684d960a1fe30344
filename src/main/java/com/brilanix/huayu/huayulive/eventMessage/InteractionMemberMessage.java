/*
 * Pairs an integer message code with an InteractionMember. Both fields are mutable through public
 * access and setters, so any holder of the same instance that changes them alters what every other
 * holder sees.
 */
package com.brilanix.huayu.huayulive.eventMessage;

import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;

public class InteractionMemberMessage {
    public int message;
    public InteractionMember interactionMember;

    public InteractionMemberMessage(int message, InteractionMember interactionMember) {
        this.message = message;
        this.interactionMember = interactionMember;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public InteractionMember getInteractionMember() {
        return interactionMember;
    }

    public void setInteractionMember(InteractionMember interactionMember) {
        this.interactionMember = interactionMember;
    }
}
