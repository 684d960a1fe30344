/*
 * Copies the name, user name, album URL and play count of a YinPinBean into a new RecodingBean,
 * under an id the caller supplies, and passes it to the DaoManager singleton for storage.
 */
package com.brilanix.huayu.huayulive.utils;

import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.RecodingBean;

public class SavaUtils {
    public static void savaRecoding(YinPinBean bean, long id){
        RecodingBean recodingBean = new RecodingBean();
        recodingBean.setName(bean.getRecordingName());
        recodingBean.setUsername(bean.getUsername());
        // The id comes from the caller, not from the bean.
        recodingBean.setId(id);
        recodingBean.setUrl(bean.getAlbumUrl());
        recodingBean.setPalycount(bean.getPlayNumber());
        DaoManager.getInstance().savaRecodingBean(recodingBean);
    }
}
