/*
 * Maps Area entities to the SQLite table AREA through greenDAO, using seven TEXT columns keyed by
 * the string AreaId. One fixed column order ties everything together: the Properties ordinals, the
 * column list in createTable, the 1-based bind positions in both bindValues overloads, and the
 * offset + i reads in readEntity. Adding or reordering a column means changing all of these
 * together. MySQLiteOpenHelper migrates this table when upgrading from schema version 1.
 */
package cn.zalrolix.toc.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalrolix.toc.dao.room.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AreaDao extends AbstractDao<Area,String>{

    /**
     * This table name must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; only AreaId has it set to true. Each ordinal
         * is the column index, and bind positions are that index plus one.
         */
        public final static Property AreaId = new Property(0, String.class, "AreaId", true, "AREA_ID");
        public final static Property ParentId = new Property(1, String.class, "ParentId", false, "PARENT_ID");
        public final static Property AreaCode = new Property(2, String.class, "AreaCode", false, "AREA_CODE");
        public final static Property AreaName = new Property(3, String.class, "AreaName", false, "AREA_NAME");
        public final static Property QuickQuery = new Property(4, String.class, "QuickQuery", false, "QUICK_QUERY");
        public final static Property SimpleSpelling = new Property(5, String.class, "SimpleSpelling", false, "SIMPLE_SPELLING");
        public final static Property Layer = new Property(6, String.class, "Layer", false, "LAYER");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also receives the owning DaoSession, which the two-argument constructor
     * does not.
     */
    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table again on an existing database does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AREA_ID is NOT NULL. An entity with a null id leaves position 1 unbound in bindValues,
        // so SQLite receives NULL and the insert fails on this constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" + //
                "\"AREA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: areaId
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"AREA_CODE\" TEXT," + // 2: areaCode
                "\"AREA_NAME\" TEXT," + // 3: areaName
                "\"QUICK_QUERY\" TEXT," + // 4: quickQuery
                "\"SIMPLE_SPELLING\" TEXT," + // 5: simpleSpelling
                "\"LAYER\" TEXT);"); // 6: layer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // Statements are reused between entities. Clearing the bindings makes a null field on this
        // entity read as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        String areaId = entity.getAreaId();
        if (areaId != null) {
            // Bind position 1 corresponds to column 0 (AREA_ID). Each field below binds at its
            // property ordinal plus one, ending with LAYER at 7.
            stmt.bindString(1, areaId);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(4, areaName);
        }

        String quickQuery = entity.getQuickQuery();
        if (quickQuery != null) {
            stmt.bindString(5, quickQuery);
        }

        String simpleSpelling = entity.getSimpleSpelling();
        if (simpleSpelling != null) {
            stmt.bindString(6, simpleSpelling);
        }

        String layer = entity.getLayer();
        if (layer != null) {
            stmt.bindString(7, layer);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        // Uses the same position mapping as the DatabaseStatement overload above, applied to
        // Android's native SQLiteStatement. Both overloads must be changed together.
        stmt.clearBindings();

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(1, areaId);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(4, areaName);
        }

        String quickQuery = entity.getQuickQuery();
        if (quickQuery != null) {
            stmt.bindString(5, quickQuery);
        }

        String simpleSpelling = entity.getSimpleSpelling();
        if (simpleSpelling != null) {
            stmt.bindString(6, simpleSpelling);
        }

        String layer = entity.getLayer();
        if (layer != null) {
            stmt.bindString(7, layer);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL there yields a null key rather
        // than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a row. For example, with
        // offset 3, AreaId is read from column 3 and Layer from column 9.
        Area entity = new Area( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // areaId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quickQuery
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // simpleSpelling
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // layer
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-field mapping as the
        // constructor-based read above.
        entity.setAreaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuickQuery(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSimpleSpelling(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLayer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Area entity, long rowId) {
        // The key is the entity's own text id, not SQLite's rowid, so rowId is ignored and the
        // entity keeps the key it already had.
        return entity.getAreaId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Area entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAreaId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Area entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getAreaId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing Area instances.
        return true;
    }

}
