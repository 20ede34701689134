/*
 * Sets up greenDAO for a database with one recent-city table. Static helpers create or drop that
 * table. The open helpers create it when a database file is first made, and the dev helper drops
 * and recreates it on any version change. A DaoMaster wraps an open database and registers the
 * single DAO class, which puts its config into the shared config map. Each newSession call passes
 * that map to a fresh DaoSession. The order of use is: get a writable database from an OpenHelper,
 * build a DaoMaster on it, then call newSession.
 */
package renvoria.lemihou.greendao.model.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers and the superclass both get this version. Raising it makes the helper call
     * onUpgrade on existing databases, and with DevOpenHelper that deletes every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** 一次性建表  */
    public static void createAllTables(Database db, boolean ifNotExists) {
        RecentCityBeanDao.createTable(db, ifNotExists);
    }

    /** 删除所有的表  */
    public static void dropAllTables(Database db, boolean ifExists) {
        RecentCityBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     *
     * @return a newly created session bound to a new {@link DevOpenHelper}.
     */
    public static DaoSession createDevSession(Context context, String name) {
        // Each call builds a new helper and opens a writable database from it. The helper is not
        // kept, and only the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only on a newly created database, where
            // the table cannot already exist.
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
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The table is dropped with IF EXISTS before onCreate recreates it without IF NOT
            // EXISTS. This order keeps the create from failing, and all old rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This puts a DaoConfig for RecentCityBeanDao into daoConfigMap, where DaoSession's
        // constructor looks it up. A DAO not registered here would come back as null from that
        // lookup.
        registerDaoClass(RecentCityBeanDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, rows loaded by the same key in one session come back as the same
        // cached object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType identityScopeType) {
        return new DaoSession(db, identityScopeType, daoConfigMap);
    }

}
