/*
 * Sets up greenDAO over five tables. Static helpers create or drop each table in turn, and the
 * constructor registers each DAO class so that the inherited daoConfigMap holds its configuration.
 * Sessions receive that map together with the database and build their DAOs from it.
 */
package com.by.puppygo.bean;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/*  Master of DAO (schema version 1): knows all DAOs.  */

public final class BeanDaoMaster extends AbstractDaoMaster {

    public static void createAllTables(Database db) {

        ActionGroupNameDao.createTable(db);
        ActionInfoDao.createTable(db);
        CategoryListBeanDao.createTable(db);
        DataListBeanDao.createTable(db);
        HappyDogDao.createTable(db);

    }

    public static void dropAllTables(Database db) {

        // Each dropTable uses IF EXISTS, so this runs even when some tables are absent.
        ActionGroupNameDao.dropTable(db);
        ActionInfoDao.dropTable(db);
        CategoryListBeanDao.dropTable(db);
        DataListBeanDao.dropTable(db);
        HappyDogDao.dropTable(db);

    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase before delegating.
     */
    public BeanDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    private BeanDaoMaster(Database db) {
        super(db, 1);

        registerDaoClass((Class) ActionGroupNameDao.class);
        registerDaoClass((Class) ActionInfoDao.class);
        registerDaoClass((Class) CategoryListBeanDao.class);
        registerDaoClass((Class) DataListBeanDao.class);
        registerDaoClass((Class) HappyDogDao.class);

    }

    @Override
    public final AbstractDaoSession newSession() {
        // Uses the Session identity scope through createSession.
        return createSession();
    }

    @Override
    public final AbstractDaoSession newSession(IdentityScopeType type) {
        // Same as createSession but with the caller's identity scope type, which decides how the
        // session keeps track of entities it has loaded.
        return new DaoSession(db, type, daoConfigMap);
    }

    public final DaoSession createSession() {
        return new DaoSession(db, IdentityScopeType.Session,
                daoConfigMap);
    }
}
