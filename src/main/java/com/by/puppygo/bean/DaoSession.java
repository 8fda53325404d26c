/*
 * The constructor receives the master's per-DAO configs and builds five DAOs. Each one gets its
 * own cloned config, and the identity scope type is applied to that clone. Each DAO is then
 * registered under its entity class, so the session's generic entity calls can find the DAO for an
 * object's class.
 */
package com.by.puppygo.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of BeanDaoMaster: one DAO per entity, each on its own copy of the master's DaoConfig
 * with the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * There is one DAO per entity, and all of them share this session and its database.
     */
    public final ActionGroupNameDao actionGroupNameDao;
    public final ActionInfoDao actionInfoDao;
    public final CategoryListBeanDao categoryListBeanDao;
    public final DataListBeanDao dataListBeanDao;
    public final HappyDogDao happyDogDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        actionGroupNameDao = new ActionGroupNameDao(config(daoConfigMap, ActionGroupNameDao.class, type), this);
        actionInfoDao = new ActionInfoDao(config(daoConfigMap, ActionInfoDao.class, type), this);
        categoryListBeanDao = new CategoryListBeanDao(config(daoConfigMap, CategoryListBeanDao.class, type), this);
        dataListBeanDao = new DataListBeanDao(config(daoConfigMap, DataListBeanDao.class, type), this);
        happyDogDao = new HappyDogDao(config(daoConfigMap, HappyDogDao.class, type), this);
        // Registration maps an entity class to its DAO. An entity class that is not registered
        // here cannot be handled through the session's generic methods.
        registerDao(ActionGroupName.class, actionGroupNameDao);
        registerDao(ActionInfo.class, actionInfoDao);
        registerDao(CategoryListBean.class, categoryListBeanDao);
        registerDao(DataListBean.class, dataListBeanDao);
        registerDao(HappyDog.class, happyDogDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<?> daoClass, IdentityScopeType type) {
        // The clone keeps the master's shared config untouched, so each session sets up its own
        // identity scope. A DAO class absent from the map makes get return null and fails here.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        // The type decides whether loaded entities are cached by key for the life of this session
        // or not cached at all.
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }
}
