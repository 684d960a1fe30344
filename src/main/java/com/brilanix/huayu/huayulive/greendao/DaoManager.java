/*
 * Keeps one greenDAO session over huayulive.db behind a process-wide instance and gives each table
 * its save, load and clear calls. getInstance returns null until init has run once, and later init
 * calls keep the first instance. The UserBean and YinPinBean tables are held to one row by
 * deleting everything before each insert; the others use insertOrReplace, so a row whose key or
 * unique column matches an existing one replaces it.
 */
package com.brilanix.huayu.huayulive.greendao;

import android.content.Context;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.config.Config;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.util.List;

/**
 * 本地数据库: 登录的用户, 看过的直播间, 搜索历史, 最近播放的录音, 正在播放的录音.
 * 由 FmAppcation 启动时 init.
 */
public class DaoManager {
    private static final String DB_NAME = "huayulive.db";
    private static DaoManager instance;
    private DaoSession mDaoSession;

    private DaoManager(Context context) {
        // DevOpenHelper drops every table when the schema version rises, so stored rows are lost
        // on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new DaoManager(context.getApplicationContext());
        }
    }

    public static DaoManager getInstance() {
        return instance;
    }

    //登录的用户, 没有登录时为 null
    public UserBean getUserBean() {
        List<UserBean> list = mDaoSession.getUserBeanDao().loadAll();
        // After saveUserBean the table holds exactly one row, so the first is the only one.
        return list.isEmpty() ? null : list.get(0);
    }

    //只保存一个用户
    public void saveUserBean(UserBean userBean) {
        mDaoSession.getUserBeanDao().deleteAll();
        mDaoSession.getUserBeanDao().insert(userBean);
    }

    //退出登录
    public void logout(Context context) {
        mDaoSession.getUserBeanDao().deleteAll();
        GeneralPreferencesUtils.setSharedPreference(context, Config.ISLOGIN, false);
        FmAppcation.getInstance().setHasPrivateChat(false);
    }

    //看过的直播间
    public void savaLivingBean(LiveRoomBean liveRoomBean) {
        // Matches on the _id primary key, so revisiting a room with the same id overwrites its row
        // instead of adding one.
        mDaoSession.getLiveRoomBeanDao().insertOrReplace(liveRoomBean);
    }

    public List<LiveRoomBean> getLiveRoomBean() {
        return mDaoSession.getLiveRoomBeanDao().loadAll();
    }

    //搜索历史, 同一个词只存一次
    public void savaHisSearchBean(HisSearchBean hisSearchBean) {
        // The UNIQUE term column makes this replace the old row; saving the same term twice leaves
        // one row carrying the latest spansize.
        mDaoSession.getHisSearchBeanDao().insertOrReplace(hisSearchBean);
    }

    public List<HisSearchBean> getHisSearhBean() {
        return mDaoSession.getHisSearchBeanDao().loadAll();
    }

    //清空搜索历史
    public void qingkong() {
        mDaoSession.getHisSearchBeanDao().deleteAll();
    }

    //最近播放的录音
    public void savaRecodingBean(RecodingBean recodingBean) {
        mDaoSession.getRecodingBeanDao().insertOrReplace(recodingBean);
    }

    public List<RecodingBean> getRecoding() {
        return mDaoSession.getRecodingBeanDao().loadAll();
    }

    //正在播放的录音, 只存一条
    public void saveYinpinBean(YinPinBean yinPinBean) {
        mDaoSession.getYinPinBeanDao().deleteAll();
        mDaoSession.getYinPinBeanDao().insert(yinPinBean);
    }

    public void deleteYinpinBean() {
        mDaoSession.getYinPinBeanDao().deleteAll();
    }
}
