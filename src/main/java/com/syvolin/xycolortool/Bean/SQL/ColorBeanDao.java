/*
 * Maps ColorBean objects to rows of the SQLite table COLOR_BEAN for greenDAO. It creates and drops
 * the table, binds entity fields to statement parameters in column order, and reads rows back into
 * new or existing entities. After an insert it writes the generated row id back into the entity.
 * Column ordinals 0–3 in Properties match bind indexes 1–4 and cursor offsets offset+0 to
 * offset+3, so changing one means changing all three.
 */
package com.syvolin.xycolortool.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COLOR_BEAN".
*/
public class ColorBeanDao extends AbstractDao<ColorBean, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name, so a rename must change them
     * too.
     */
    public static final String TABLENAME = "COLOR_BEAN";

    /**
     * Properties of entity ColorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each ordinal must equal that
         * column's position in createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * COLOR_ID is declared UNIQUE in createTable, so an insertOrReplace with a colorID already
         * stored replaces that row instead of adding a second one.
         */
        public final static Property ColorID = new Property(1, String.class, "colorID", false, "COLOR_ID");
        public final static Property ColorValue = new Property(2, String.class, "colorValue", false, "COLOR_VALUE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public ColorBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-bound constructor, the one DaoSession uses.
     */
    public ColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "COLOR_BEAN", so repeat
        // calls succeed; with false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLOR_ID\" TEXT UNIQUE ," + // 1: colorID
                "\"COLOR_VALUE\" TEXT," + // 2: colorValue
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "COLOR_BEAN"; false makes the call
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorBean entity) {
        // Statements are reused across entities, and a null field skips its bind; clearing first
        // makes that parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns a new row id for the
            // AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String colorID = entity.getColorID();
        if (colorID != null) {
            stmt.bindString(2, colorID);
        }
 
        String colorValue = entity.getColorValue();
        if (colorValue != null) {
            stmt.bindString(3, colorValue);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String colorID = entity.getColorID();
        if (colorID != null) {
            stmt.bindString(2, colorID);
        }
 
        String colorValue = entity.getColorValue();
        if (colorValue != null) {
            stmt.bindString(3, colorValue);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ColorBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity can start past column 0 of the
        // cursor; NULL columns stay null rather than 0 or an empty string.
        ColorBean entity = new ColorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // colorID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // colorValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorBean entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColorID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ColorBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes of this
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ColorBean entity) {
        // A null entity yields a null key rather than a lookup on it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ColorBean entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO write updates to rows that already exist.
        return true;
    }
    
}
