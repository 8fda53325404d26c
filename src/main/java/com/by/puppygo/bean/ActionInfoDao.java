/*
 * Maps ActionInfo objects to and from the ActionInfo table for greenDAO; the table has an _id key
 * and name, index, isActed and actionGroupName columns. bindValues copies fields into a reused
 * statement by position. readEntity builds or refills an object from a cursor row at the same
 * positions, and updateKeyAfterInsert and getKey treat id as the primary key. The Properties
 * ordinals, the CREATE column order, the bind indexes and the cursor offsets must stay aligned,
 * because changing one without the others shifts every later column.
 */
package com.by.puppygo.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ActionInfoDao extends AbstractDao {

    public static final String TABLENAME = "ActionInfo";

    public static class Properties {

        public Properties() {
        }

        /**
         * Each ordinal n is bind index n+1 and cursor column offset+n; for example INDEX, ordinal
         * 2, is bound at 3 and read with getInt(offset+2).
         */
        public static final Property ID = new Property(0, Long.TYPE, "id", true, "_id");
        public static final Property NAME = new Property(1, String.class, "name", false, "name");
        public static final Property INDEX = new Property(2, Integer.TYPE, "index", false, "index");
        /**
         * The property is named isActed but maps to the entity's acted field.
         */
        public static final Property IS_ACTED = new Property(3, Boolean.TYPE, "isActed", false, "isActed");
        public static final Property ACTION_GROUP_NAME = new Property(4, String.class, "actionGroupName", false, "actionGroupName");
    }

    public ActionInfoDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";

        db.execSQL("CREATE TABLE " + constraint + "\"ActionInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"index\" INTEGER NOT NULL ," + // 2: index
                "\"isActed\" INTEGER NOT NULL ," + // 3: acted
                "\"actionGroupName\" TEXT);"); // 4: actionGroupName
    }

    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"ActionInfo\"";
        db.execSQL(sql);
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Clears earlier bindings so that a null name or actionGroupName, which is skipped below,
        // goes into the row as NULL rather than as a value left from the last entity.
        stmt.clearBindings();
        ActionInfo actionInfo = (ActionInfo) entity;

        stmt.bindLong(1, actionInfo.id);

        String name = actionInfo.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, actionInfo.index);
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(4, actionInfo.acted ? 1L : 0L);

        String actionGroupName = actionInfo.actionGroupName;
        if (actionGroupName != null) {
            stmt.bindString(5, actionGroupName);
        }
    }

    protected void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();
        ActionInfo actionInfo = (ActionInfo) entity;

        stmt.bindLong(1, actionInfo.id);

        String name = actionInfo.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, actionInfo.index);
        stmt.bindLong(4, actionInfo.acted ? 1L : 0L);

        String actionGroupName = actionInfo.actionGroupName;
        if (actionGroupName != null) {
            stmt.bindString(5, actionGroupName);
        }
    }

    public Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new object from the row; the nullable TEXT columns are checked with isNull so NULL
     * becomes null, while the NOT NULL INTEGER columns are read directly.
     */
    public Object readEntity(Cursor cursor, int offset) {
        return new ActionInfo(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
    }

    public void readEntity(Cursor cursor, Object entity, int offset) {
        ActionInfo ai = (ActionInfo) entity;
        ai.id = cursor.getLong(offset + 0);
        ai.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        ai.index = cursor.getInt(offset + 2);
        // Any non-zero stored value reads back as true, so both 1 and 2 give acted true.
        ai.acted = cursor.getShort(offset + 3) != 0;
        ai.actionGroupName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ActionInfo ai = (ActionInfo) entity;
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so rowId matches the id
        // written at bind index 1.
        ai.id = rowId;
        return rowId;
    }

    public boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    public Object getKey(Object entity) {
        if (entity != null) {
            ActionInfo ai = (ActionInfo) entity;
            return ai.id;
        } else {
            return null;
        }
    }
}
