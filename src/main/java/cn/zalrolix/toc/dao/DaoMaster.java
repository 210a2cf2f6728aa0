/*
 * The greenDAO entry point for the local database at schema version 1. The constructors wrap a
 * platform SQLiteDatabase in StandardDatabase and register AreaDao's configuration. newSession
 * builds DaoSession objects from that shared configuration map. createAllTables builds every
 * registered table; the nested OpenHelper calls it when the database file is first created and
 * leaves upgrades to subclasses.
 */
package cn.zalrolix.toc.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 本地数据库的入口：表结构版本、建表和会话
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes the open helper run its upgrade path on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AreaDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session identity scope means that loading the same row twice within one
        // session yields the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 首次打开时建表；升级由子类处理
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means a plain CREATE TABLE, which works because onCreate runs only on a
            // freshly created database.
            createAllTables(db, false);
        }
    }
}
