/*
 * Holds the DAO objects bound to one database and identity scope, and registers AreaDao as the DAO
 * for Area entities.
 */
package cn.zalrolix.toc.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.zalrolix.toc.dao.room.Area;

import java.util.Map;

/**
 * 数据库会话：持有各表的Dao
 */
public class DaoSession extends AbstractDaoSession {
    private final AreaDao areaDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The configuration is cloned so each session gets its own identity cache rather than
        // sharing one through DaoMaster's map.
        DaoConfig areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);
        areaDao = new AreaDao(areaDaoConfig, this);
        registerDao(Area.class, areaDao);
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }
}
