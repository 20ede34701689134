/*
 * Maps RecentCityBean objects to the RECENT_CITY_BEAN table. Three places fix the column order and
 * must agree: the Properties ordinals, the CREATE TABLE column list, and the statement and cursor
 * indexes. Writes go through the two bindValues overloads and reads through the readEntity
 * methods. After an insert, updateKeyAfterInsert stores the generated row id back in the entity.
 */
package renvoria.lemihou.greendao.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import renvoria.lemihou.bean.RecentCityBean;

/**
 * DAO 是一个 entities （实体类）的数据访问对象。
 */
public class RecentCityBeanDao extends AbstractDao<RecentCityBean, Long> {

    /**
     * createTable and dropTable write this table name directly in their SQL instead of using this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "RECENT_CITY_BEAN";

    /**
     * Properties of entity RecentCityBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name. Each ordinal equals the column's cursor offset, from Id at 0 to Hot at 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property GpsLng = new Property(2, String.class, "GPSLng", false, "GPSLNG");
        public final static Property GpsLat = new Property(3, String.class, "GPSLat", false, "GPSLAT");
        public final static Property SelfId = new Property(4, String.class, "SelfId", false, "SELF_ID");
        public final static Property ParentId = new Property(5, String.class, "ParentId", false, "PARENT_ID");
        /**
         * These three properties are primitive ints, so their columns are NOT NULL and they are
         * bound and read without null checks.
         */
        public final static Property IsHistory = new Property(6, int.class, "IsHistory", false, "IS_HISTORY");
        public final static Property Loc = new Property(7, int.class, "LOC", false, "LOC");
        public final static Property Hot = new Property(8, int.class, "HOT", false, "HOT");
    }

    public RecentCityBeanDao(DaoConfig config) {
        super(config);
    }

    public RecentCityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces "CREATE TABLE IF NOT EXISTS "RECENT_CITY_BEAN"
        // (...". With false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, leaving it NULL on insert makes SQLite
        // assign a new id that never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_CITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"GPSLNG\" TEXT," + // 2: GPSLng
                "\"GPSLAT\" TEXT," + // 3: GPSLat
                "\"SELF_ID\" TEXT," + // 4: SelfId
                "\"PARENT_ID\" TEXT," + // 5: ParentId
                "\"IS_HISTORY\" INTEGER NOT NULL ," + // 6: IsHistory
                "\"LOC\" INTEGER NOT NULL ," + // 7: LOC
                "\"HOT\" INTEGER NOT NULL );"); // 8: HOT
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_CITY_BEAN\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to an Android statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentCityBean entity) {
        // Statements are reused and null fields are skipped. Clearing first ensures a skipped
        // index is NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite generates the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city = entity.getCity();
        // Null strings are not bound, so their columns get NULL.
        if (city != null) {
            stmt.bindString(2, city);
        }

        String GPSLng = entity.getGPSLng();
        if (GPSLng != null) {
            stmt.bindString(3, GPSLng);
        }

        String GPSLat = entity.getGPSLat();
        if (GPSLat != null) {
            stmt.bindString(4, GPSLat);
        }

        String SelfId = entity.getSelfId();
        if (SelfId != null) {
            stmt.bindString(5, SelfId);
        }

        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(6, ParentId);
        }
        // Statement parameters are 1-based, one above each property ordinal. For example,
        // IsHistory has ordinal 6 and binds at index 7.
        stmt.bindLong(7, entity.getIsHistory());
        stmt.bindLong(8, entity.getLOC());
        stmt.bindLong(9, entity.getHOT());
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentCityBean entity) {
        // Same binding as the SQLiteStatement overload, applied to greenDAO's statement wrapper.
        // Any column change must be made in both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String GPSLng = entity.getGPSLng();
        if (GPSLng != null) {
            stmt.bindString(3, GPSLng);
        }

        String GPSLat = entity.getGPSLat();
        if (GPSLat != null) {
            stmt.bindString(4, GPSLat);
        }

        String SelfId = entity.getSelfId();
        if (SelfId != null) {
            stmt.bindString(5, SelfId);
        }

        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.bindString(6, ParentId);
        }
        stmt.bindLong(7, entity.getIsHistory());
        stmt.bindLong(8, entity.getLOC());
        stmt.bindLong(9, entity.getHOT());
    }

    public Long getKey(RecentCityBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(RecentCityBean entity) {
        // Unlike getKey, this method needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO the entity objects can be changed, so it may write values
        // such as the generated key back into them.
        return true;
    }

    public RecentCityBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity start partway through a row. With offset 3, for example, id comes
        // from column 3 and HOT from column 11. Nullable columns are checked with isNull so NULL
        // stays separate from a number, while the NOT NULL int columns are read directly.
        RecentCityBean entity = new RecentCityBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GPSLng
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GPSLat
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SelfId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ParentId
                cursor.getInt(offset + 6), // IsHistory
                cursor.getInt(offset + 7), // LOC
                cursor.getInt(offset + 8) // HOT
        );
        return entity;
    }

    /** Reads the cursor's columns into the given entity. */
    @Override
    public void readEntity(Cursor cursor, RecentCityBean entity, int offset) { entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); entity.setGPSLng(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); entity.setGPSLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); entity.setSelfId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); entity.setIsHistory(cursor.getInt(offset + 6)); entity.setLOC(cursor.getInt(offset + 7)); entity.setHOT(cursor.getInt(offset + 8)); }

    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of the entity's slice as its key, giving null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Stores the new row id as the entity's id after an insert. */
    @Override
    protected final Long updateKeyAfterInsert(RecentCityBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and the insert's rowId equals
        // the stored id.
        entity.setId(rowId);
        return rowId;
    }
}
