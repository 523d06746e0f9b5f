/*
 * Holds this session's ColorBeanDao. The constructor copies the shared ColorBeanDao config from
 * the map and gives the copy an identity scope of the requested type. It then builds the DAO on
 * that copy and registers it for ColorBean, so clear() drops only this session's cached entities.
 */
package com.syvolin.xycolortool.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorBeanDaoConfig;

    private final ColorBeanDao colorBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        colorBeanDaoConfig = daoConfigMap.get(ColorBeanDao.class).clone();
        colorBeanDaoConfig.initIdentityScope(type);

        colorBeanDao = new ColorBeanDao(colorBeanDaoConfig, this);

        registerDao(ColorBean.class, colorBeanDao);
    }
    
    public void clear() {
        // Later reads build fresh entity objects from the rows instead of returning cached ones.
        colorBeanDaoConfig.clearIdentityScope();
    }

    public ColorBeanDao getColorBeanDao() {
        return colorBeanDao;
    }

}
