/*
 * Sets up process-wide state when the app process starts. onCreate stores the Application instance
 * and a greenDAO session for "lemihou.db" in static fields, then runs the one-time city seeding
 * before returning. The static getters and getRecentCityBeanDao read those fields, so they return
 * null or throw a NullPointerException if called before onCreate. seedCities reads the asset as
 * one JSON array, addCities walks it depth-first into a flat list, and the list is written in one
 * transaction.
 */
package renvoria.lemihou.base;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.bean.RecentCityBean;
import renvoria.lemihou.greendao.model.greendao.DaoMaster;
import renvoria.lemihou.greendao.model.greendao.DaoSession;
import renvoria.lemihou.greendao.model.greendao.RecentCityBeanDao;

/**
 * The application: opens the database and, on first start, fills its city table (provinces,
 * cities and districts with their region codes and coordinates) from assets/city.json.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The session must exist before seedCities runs, because seeding fetches its DAO from this
        // field.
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
        // A non-zero count means an earlier start already inserted the rows. insertInTx writes
        // them in one transaction, so the table is left either empty or complete.
        if (dao.count() > 0) {
            return;
        }
        try (InputStream in = getAssets().open("city.json")) {
            List<RecentCityBean> cities = new ArrayList<>();
            // "100000" becomes the ParentId of every top-level entry, while nested entries get
            // their enclosing entry's id instead.
            addCities(JSON.parseObject(in, JSONArray.class), "100000", cities);
            dao.insertInTx(cities);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/city.json", e);
        }
    }

    /** One row a place, its parent's region code as ParentId; a place's "k" holds the places within it. */
    private void addCities(JSONArray places, String parentId, List<RecentCityBean> cities) {
        // Rows are added in pre-order: each entry's row goes in before its children's, so in the
        // flat list a parent comes before the places inside it. For example, [{id:"A",
        // k:[{id:"B"}]}] yields A with ParentId "100000", then B with ParentId "A".
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = places.getJSONObject(i);
            cities.add(new RecentCityBean(null, place.getString("p"), place.getString("lng"), place.getString("lat"),
                    place.getString("id"), parentId, 0, 0, 0));
            // Entries without "k" are leaves, and the check avoids calling size() on the null that
            // getJSONArray returns for an absent key.
            if (place.containsKey("k")) {
                addCities(place.getJSONArray("k"), place.getString("id"), cities);
            }
        }
    }
}
