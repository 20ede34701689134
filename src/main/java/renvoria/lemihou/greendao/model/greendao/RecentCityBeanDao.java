package renvoria.lemihou.greendao.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.d.c_2;
import org.greenrobot.a.i_2;

import renvoria.lemihou.bean.RecentCityBean;

/**
 * DAO 是一个 entities （实体类）的数据访问对象。
 */
public class RecentCityBeanDao extends org.greenrobot.a.a_2<RecentCityBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RECENT_CITY_BEAN";

    /**
     * Properties of entity RecentCityBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each index is the column's cursor offset and its bind position minus one, e.g. City has
         * index 1, binds at position 2 and is read at offset + 1.
         */
        public final static i_2 Id = new i_2(0, Long.class, "id", true, "_id");
        public final static i_2 City = new i_2(1, String.class, "city", false, "CITY");
        public final static i_2 GpsLng = new i_2(2, String.class, "GPSLng", false, "GPSLNG");
        public final static i_2 GpsLat = new i_2(3, String.class, "GPSLat", false, "GPSLAT");
        public final static i_2 SelfId = new i_2(4, String.class, "SelfId", false, "SELF_ID");
        public final static i_2 ParentId = new i_2(5, String.class, "ParentId", false, "PARENT_ID");
        /**
         * The int-typed properties map to NOT NULL columns, so they are always bound and read
         * without a null check.
         */
        public final static i_2 IsHistory = new i_2(6, int.class, "IsHistory", false, "IS_HISTORY");
        public final static i_2 Loc = new i_2(7, int.class, "LOC", false, "LOC");
        public final static i_2 Hot = new i_2(8, int.class, "HOT", false, "HOT");
    }

    public RecentCityBeanDao(org.greenrobot.a.f.a_2 config) {
        super(config);
    }

    public RecentCityBeanDao(org.greenrobot.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the statement when the table already exists instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"RECENT_CITY_BEAN\" (" +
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
    public static void dropTable(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_CITY_BEAN\"";
        db.a(sql);
    }

    /** Binds the entity's values to an Android statement. */
    @Override
    protected final void a(SQLiteStatement stmt, RecentCityBean entity) {
        // Clearing first matters because the statement may be reused. A null field left unbound
        // here then goes in as NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite assigns a new row id through
        // AUTOINCREMENT.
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
        // Positions 7 to 9 are IS_HISTORY, LOC and HOT, in createTable order.
        stmt.bindLong(7, entity.getIsHistory());
        stmt.bindLong(8, entity.getLOC());
        stmt.bindLong(9, entity.getHOT());
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(c_2 stmt, RecentCityBean entity) {
        // Binds the same positions in the same order as the SQLiteStatement variant; keep the two
        // in step when a column changes.
        stmt.d();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.a(2, city);
        }

        String GPSLng = entity.getGPSLng();
        if (GPSLng != null) {
            stmt.a(3, GPSLng);
        }

        String GPSLat = entity.getGPSLat();
        if (GPSLat != null) {
            stmt.a(4, GPSLat);
        }

        String SelfId = entity.getSelfId();
        if (SelfId != null) {
            stmt.a(5, SelfId);
        }

        String ParentId = entity.getParentId();
        if (ParentId != null) {
            stmt.a(6, ParentId);
        }
        stmt.a(7, entity.getIsHistory());
        stmt.a(8, entity.getLOC());
        stmt.a(9, entity.getHOT());
    }

    /** Returns the entity's key through {@link #getKey}. */
    @Override
    public Long m(RecentCityBean entity) {
        return getKey(entity);
    }

    /** Tells through {@link #hasKey} whether the entity has a key. */
    @Override
    public boolean n(RecentCityBean entity) {
        return hasKey(entity);
    }

    /**
     * A null entity yields a null key here.
     */
    public Long getKey(RecentCityBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; a null one throws NullPointerException.
     */
    public boolean hasKey(RecentCityBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean r() {
        return true;
    }

    /** Reads an entity through {@link #readEntity(Cursor, int)}. */
    @Override
    public RecentCityBean a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /**
     * offset is the cursor column holding the id; the other eight columns follow it in property
     * index order, offset + 0 to offset + 8.
     */
    public RecentCityBean readEntity(Cursor cursor, int offset) {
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
    public void a(Cursor cursor, RecentCityBean entity, int offset) { entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); entity.setGPSLng(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); entity.setGPSLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); entity.setSelfId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); entity.setIsHistory(cursor.getInt(offset + 6)); entity.setLOC(cursor.getInt(offset + 7)); entity.setHOT(cursor.getInt(offset + 8)); }

    /** Reads a key through {@link #readKey(Cursor, int)}. */
    @Override
    public Long b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /**
     * The key is the first column of the entity, at offset + 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Stores the new row id as the entity's id after an insert. */
    @Override
    protected final Long a(RecentCityBean entity, long rowId) {
        // Writing the row id back lets later updates and deletes of this same object reach its
        // row.
        entity.setId(rowId);
        return rowId;
    }
}
