/*
 * Serves as a general-purpose event whose final integer code tells a receiver which of the other
 * public fields were set. Each constructor fills one combination of text, count, type, ids, volume
 * or beans. Every field it does not set keeps its Java default: null, 0, false or 0f.
 */
package com.brilanix.huayu.huayulive.eventMessage;

import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;

public class MessageEvent {
    public final int message;
    public String str;
    public boolean issingle;
    public int count;
    public int type;
    public long yinpingid;
    public long roomid;
    public float volum;

    public YinPinBean yinpinbean;
    public AudiceBean audiceBean;

    public MessageEvent(int message) {
        this.message = message;
    }

    public MessageEvent(int message, int count, int type) {
        this.message = message;
        this.count = count;
        this.type = type;
    }

    /**
     * The json argument is stored in str, the same field the plain string constructors use.
     */
    public MessageEvent(int message, int count, int type, String json) {
        this.message = message;
        this.count= count;
        this.type = type;
        this.str = json;
    }

    public MessageEvent(int message, String str) {
        this.message = message;
        this.str = str;
    }

    /**
     * Sets issingle to false explicitly, which matches its default; use the three-argument form to
     * choose it.
     */
    public MessageEvent(int message, YinPinBean valuelong) {
        this.message = message;
        this.yinpinbean = valuelong;
        this.issingle = false;
    }

    public MessageEvent(int message, YinPinBean valuelong, boolean issingle) {
        this.message = message;
        this.yinpinbean = valuelong;
        this.issingle = issingle;
    }

    public MessageEvent(int message, AudiceBean audiceBean) {
        this.message = message;
        this.audiceBean = audiceBean;
    }

    /**
     * This constructor and the next set the same fields with the parameters swapped, so both
     * (code, roomid, str) and (code, str, roomid) compile to the same state.
     */
    public MessageEvent(int message, long roomid, String str) {
        this.message = message;
        this.roomid = roomid;
        this.str = str;
    }

    public MessageEvent(int message, String str,long roomid) {
        this.message = message;
        this.roomid = roomid;
        this.str = str;
    }

    /**
     * Overload choice depends on the literal type. new MessageEvent(1, 5) binds to the (int, int)
     * form and sets count. new MessageEvent(1, 5L) lands here and sets roomid.
     */
    public MessageEvent(int message, long roomid) {
        this.message = message;
        this.roomid = roomid;
    }

    public MessageEvent(int message, String str, int count,float volum) {
        this.message = message;
        this.str = str;
        this.count = count;
        this.volum = volum;

    }

    public MessageEvent(int message, int count) {
        this.message = message;
        this.count = count;
    }

    /**
     * A float argument such as new MessageEvent(1, 0.5f) picks this form and sets only volum.
     */
    public MessageEvent(int message,float volum) {
        this.message = message;
        this.volum = volum;
    }
}
