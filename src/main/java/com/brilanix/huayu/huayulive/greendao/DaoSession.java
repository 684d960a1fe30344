/*
 * Holds one DAO per entity for a single greenDAO session and registers each under its entity
 * class, so the base session's generic calls such as insert(entity) can find it by the object's
 * class. Every DAO gets its own copy of DaoMaster's config with an identity scope of the requested
 * type, so entity caches belong to this session alone. clear empties those caches and leaves the
 * database rows untouched.
 */
package com.brilanix.huayu.huayulive.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hisSearchBeanDaoConfig;
    private final DaoConfig liveRoomBeanDaoConfig;
    private final DaoConfig recodingBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig yinPinBeanDaoConfig;

    private final HisSearchBeanDao hisSearchBeanDao;
    private final LiveRoomBeanDao liveRoomBeanDao;
    private final RecodingBeanDao recodingBeanDao;
    private final UserBeanDao userBeanDao;
    private final YinPinBeanDao yinPinBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone is needed because daoConfigMap belongs to DaoMaster and is reused by every
        // newSession call; initialising a scope on the shared config would make sessions share one
        // cache. A class missing from the map throws NullPointerException here.
        hisSearchBeanDaoConfig = daoConfigMap.get(HisSearchBeanDao.class).clone();
        hisSearchBeanDaoConfig.initIdentityScope(type);

        liveRoomBeanDaoConfig = daoConfigMap.get(LiveRoomBeanDao.class).clone();
        liveRoomBeanDaoConfig.initIdentityScope(type);

        recodingBeanDaoConfig = daoConfigMap.get(RecodingBeanDao.class).clone();
        recodingBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        yinPinBeanDaoConfig = daoConfigMap.get(YinPinBeanDao.class).clone();
        yinPinBeanDaoConfig.initIdentityScope(type);

        // The configs must be prepared first, since each DAO takes its config when constructed.
        hisSearchBeanDao = new HisSearchBeanDao(hisSearchBeanDaoConfig, this);
        liveRoomBeanDao = new LiveRoomBeanDao(liveRoomBeanDaoConfig, this);
        recodingBeanDao = new RecodingBeanDao(recodingBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        yinPinBeanDao = new YinPinBeanDao(yinPinBeanDaoConfig, this);

        registerDao(HisSearchBean.class, hisSearchBeanDao);
        registerDao(LiveRoomBean.class, liveRoomBeanDao);
        registerDao(RecodingBean.class, recodingBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(YinPinBean.class, yinPinBeanDao);
    }
    
    /**
     * Later loads build fresh objects from the database, so objects held from before the clear are
     * no longer the ones the session returns.
     */
    public void clear() {
        hisSearchBeanDaoConfig.clearIdentityScope();
        liveRoomBeanDaoConfig.clearIdentityScope();
        recodingBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        yinPinBeanDaoConfig.clearIdentityScope();
    }

    public HisSearchBeanDao getHisSearchBeanDao() {
        return hisSearchBeanDao;
    }

    public LiveRoomBeanDao getLiveRoomBeanDao() {
        return liveRoomBeanDao;
    }

    public RecodingBeanDao getRecodingBeanDao() {
        return recodingBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public YinPinBeanDao getYinPinBeanDao() {
        return yinPinBeanDao;
    }

}
