/*
 * Holds the DAOs for one working session on the database. The constructor takes the master's
 * config map and copies the RecentCityBean entry so this session has its own identity cache. It
 * then builds the DAO on that copy and registers it for the entity class. clear empties only this
 * session's cache.
 */
package renvoria.lemihou.greendao.model.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import renvoria.lemihou.bean.RecentCityBean;

/**
 * 管理所有可用的 DAOs. 通过一些方法获取到 DAO 对象来操作实例实体。使用 DAO 对象来进行保存、删除，更新实体和查询。
 */
public class DaoSession extends AbstractDaoSession {

    private final RecentCityBeanDao recentCityBeanDao;

    private final DaoConfig recentCityBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up next belongs to this session alone.
        // Without the clone, sessions from the same master would share one cache. A missing map
        // entry makes get return null and this line throw.
        recentCityBeanDaoConfig = daoConfigMap.get(RecentCityBeanDao.class).clone();
        recentCityBeanDaoConfig.initIdentityScope(type);

        recentCityBeanDao = new RecentCityBeanDao(recentCityBeanDaoConfig, this);

        // Registering lets the generic session methods route RecentCityBean objects to this DAO.
        registerDao(RecentCityBean.class, recentCityBeanDao);
    }

    public void clear() {
        recentCityBeanDaoConfig.clearIdentityScope();
    }

    public RecentCityBeanDao getRecentCityBeanDao() {
        return recentCityBeanDao;
    }
}
