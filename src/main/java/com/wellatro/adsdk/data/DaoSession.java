/*
 * Gives one session its own DAO for splash screen configs, built from the config map that
 * DaoMaster registered. The constructor needs that map to hold an entry for SplashScreenConfigDao,
 * or get() returns null and clone() throws.
 */
package com.wellatro.adsdk.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// In the form that greenDAO's generator writes for the schema of SplashScreenConfigDao.

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig splashScreenConfigDaoConfig;

    private final SplashScreenConfigDao splashScreenConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session a separate identity scope, so entities cached by one
        // session are not seen by another.
        splashScreenConfigDaoConfig = daoConfigMap.get(SplashScreenConfigDao.class).clone();
        splashScreenConfigDaoConfig.initIdentityScope(type);

        splashScreenConfigDao = new SplashScreenConfigDao(splashScreenConfigDaoConfig, this);

        registerDao(SplashScreenConfig.class, splashScreenConfigDao);
    }

    /**
     * Drops only the entities cached in this session's identity scope; rows in the database are
     * untouched.
     */
    public void clear() {
        splashScreenConfigDaoConfig.clearIdentityScope();
    }

    public SplashScreenConfigDao getSplashScreenConfigDao() {
        return splashScreenConfigDao;
    }

}
