package cn.zalrolix.toc.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 升级表结构并保留数据：旧表改名，按新结构建表，复制两边都有的列，删除旧表
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            List<String> oldColumns = columns(db, table);
            // No existing columns means the table does not exist yet, so it is simply created.
            if (oldColumns.isEmpty()) {
                createTable(db, daoClass);
                continue;
            }
            String temp = table + "_TEMP";
            // Renaming frees the original name for createTable. SQLite rejects the rename if a
            // table named table_TEMP already exists.
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            createTable(db, daoClass);
            List<String> common = new ArrayList<>(Arrays.asList(config.allColumns));
            // Only the shared columns are copied. With old columns ID, NAME, OLD and new columns
            // ID, NAME, CODE, the copy moves ID and NAME, drops OLD, and leaves CODE at its column
            // default.
            common.retainAll(oldColumns);
            if (!common.isEmpty()) {
                // Each name is double-quoted so reserved words and mixed-case names survive in the
                // SQL.
                String list = "\"" + String.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Calls the static createTable(Database, boolean) with true, meaning IF NOT EXISTS. A
            // missing or failing method is rethrown unchecked and stops the migration.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return columns;
    }
}
