package renvoria.lemihou.greendao.model.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.a.c_2;
import org.greenrobot.a.d.f;
import org.greenrobot.a.e.d_2;

public class DaoMaster extends org.greenrobot.a.b_2 {
    /**
     * Passed to every OpenHelper as the database version. Raising it sends existing databases
     * through DevOpenHelper's upgrade, which deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** 一次性建表  */
    public static void createAllTables(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        // The table for each new entity DAO must be added here and in dropAllTables.
        RecentCityBeanDao.createTable(db, ifNotExists);
    }

    /** 删除所有的表  */
    public static void dropAllTables(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        RecentCityBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     *
     * @return a newly created session bound to a new {@link DevOpenHelper}.
     */
    public static DaoSession createDevSession(Context context, String name) {
        // Every call builds a new helper and opens the database again.
        org.greenrobot.a.d.a_2 db = new DevOpenHelper(context, name).a();
        return new DaoMaster(db).newSession();
    }

    public static abstract class OpenHelper extends org.greenrobot.a.d.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.greenrobot.a.d.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false: this runs only when the tables are being created for the first time.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(org.greenrobot.a.d.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and then recreated empty, so all saved data is lost.
            dropAllTables(db, true);
            a(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }

    public DaoMaster(org.greenrobot.a.d.a_2 db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up its config by this class. A DAO that is not registered here makes
        // the session constructor fail.
        a(RecentCityBeanDao.class);
    }

    /** Creates a session through {@link #newSession(d_2)}. */
    @Override
    public c_2 a(d_2 identityScopeType) {
        return newSession(identityScopeType);
    }

    /** Creates a session through {@link #newSession()}. */
    @Override
    public c_2 c() {
        return newSession();
    }

    public DaoSession newSession() {
        // Uses the Session identity scope when no scope is given.
        return new DaoSession(a, d_2.Session, c);
    }

    public DaoSession newSession(d_2 identityScopeType) {
        return new DaoSession(a, identityScopeType, c);
    }

}
