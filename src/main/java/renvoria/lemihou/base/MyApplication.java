package renvoria.lemihou.base;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import renvoria.lemihou.bean.RecentCityBean;
import renvoria.lemihou.greendao.model.greendao.DaoMaster;
import renvoria.lemihou.greendao.model.greendao.DaoSession;
import renvoria.lemihou.greendao.model.greendao.RecentCityBeanDao;

/**
 * The application: opens the database and, on first start, fills its city table (provinces,
 * cities and districts with their region codes and coordinates) from assets/recent_city.json.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = DaoMaster.createDevSession(this, "lemihou.db");
        seedCities();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public RecentCityBeanDao getRecentCityBeanDao() {
        return daoSession.getRecentCityBeanDao();
    }

    private void seedCities() {
        RecentCityBeanDao dao = daoSession.getRecentCityBeanDao();
        if (dao.count() > 0) {
            return;
        }
        try (InputStream in = getAssets().open("recent_city.json")) {
            List<RecentCityBean> cities = JSON.parseObject(in, new TypeReference<List<RecentCityBean>>() {
            }.getType());
            dao.insertInTx(cities);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/recent_city.json", e);
        }
    }
}
