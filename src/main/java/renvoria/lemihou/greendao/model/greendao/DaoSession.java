package renvoria.lemihou.greendao.model.greendao;

import java.util.Map;

import org.greenrobot.a.c_2;
import org.greenrobot.a.e.d_2;

import renvoria.lemihou.bean.RecentCityBean;

/**
 * 管理所有可用的 DAOs. 通过一些方法获取到 DAO 对象来操作实例实体。使用 DAO 对象来进行保存、删除，更新实体和查询。
 */
public class DaoSession extends c_2 {

    private final RecentCityBeanDao recentCityBeanDao;

    private final org.greenrobot.a.f.a_2 recentCityBeanDaoConfig;

    public DaoSession(org.greenrobot.a.d.a_2 db, d_2 type,
                      Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, org.greenrobot.a.f.a_2>
                              daoConfigMap) {
        super(db);

        // Takes the config registered by DaoMaster. A missing entry gives null here and a
        // NullPointerException.
        recentCityBeanDaoConfig = daoConfigMap.get(RecentCityBeanDao.class).a();
        recentCityBeanDaoConfig.a(type);

        recentCityBeanDao = new RecentCityBeanDao(recentCityBeanDaoConfig, this);

        a(RecentCityBean.class, recentCityBeanDao);
    }

    public void clear() {
        recentCityBeanDaoConfig.c();
    }

    public RecentCityBeanDao getRecentCityBeanDao() {
        return recentCityBeanDao;
    }
}
