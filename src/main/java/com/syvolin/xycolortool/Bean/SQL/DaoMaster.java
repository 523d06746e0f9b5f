/*
 * greenDAO entry point for this schema. Building a DaoMaster over an open database registers
 * ColorBeanDao's config, and each newSession call creates a DaoSession that shares those configs.
 * The nested DevOpenHelper opens the database file by name and creates or rebuilds the COLOR_BEAN
 * table.
 */
package com.syvolin.xycolortool.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base class and the helper; raising it makes onUpgrade run on existing
     * installs, which drops every saved colour.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Wraps a raw Android database in greenDAO's Database interface, then delegates to the other
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ColorBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope means that, within one session, loading the same row key twice returns the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates COLOR_BEAN when the database is new; on a schema change drops and recreates it.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means the create statement has no IF NOT EXISTS guard, which is acceptable
            // because onCreate only runs on a new database.
            ColorBeanDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // true adds IF EXISTS, so the drop does not fail when the table is absent; onCreate
            // then builds it again empty.
            ColorBeanDao.dropTable(db, true);
            onCreate(db);
        }
    }
}
