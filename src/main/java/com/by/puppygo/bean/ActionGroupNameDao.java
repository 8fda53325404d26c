/*
 * Maps ActionGroupName objects to and from the ActionGroupName table for greenDAO; in that table
 * the name column comes first and the _id key second. createTable and dropTable manage the schema.
 * bindValues writes an entity into an insert or update statement, readEntity and readKey turn a
 * cursor row back into an object or key, and updateKeyAfterInsert and getKey expose id as the key.
 * The column positions used by these methods follow the ordinals in Properties.
 */
package com.by.puppygo.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ActionGroupNameDao extends AbstractDao {

    public static final String TABLENAME = "ActionGroupName";

    public static class Properties {

        public Properties() {
        }

        /**
         * Ordinals fix positions: ordinal 0 (name) is bind index 1 and cursor offset+0, and
         * ordinal 1 (the _id key) is bind index 2 and offset+1.
         */
        public static final Property NAME = new Property(0, String.class, "name", false, "name");
        public static final Property ID = new Property(1, Long.TYPE, "id", true, "_id");
    }

    public ActionGroupNameDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";

        db.execSQL("CREATE TABLE " + constraint + "\"ActionGroupName\" (" +
                "\"name\" TEXT," + // 0: name
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );");

    }

    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"ActionGroupName\"";
        db.execSQL(sql);
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Clearing first matters because the statement is reused; a null name is never bound
        // below, so it is written as SQL NULL instead of the previous entity's name.
        stmt.clearBindings();
        ActionGroupName ag = (ActionGroupName) entity;

        String name = ag.name;
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, ag.id);
    }

    /**
     * Same binding as the SQLiteStatement form, for greenDAO's Database wrapper statement.
     */
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();
        ActionGroupName ag = (ActionGroupName) entity;

        String name = ag.name;
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, ag.id);
    }

    public Object readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset+1, not at offset.
        return cursor.getLong(offset + 1);
    }

    public Object readEntity(Cursor cursor, int offset) {
        return new ActionGroupName(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getLong(offset + 1)
        );
    }

    public void readEntity(Cursor cursor, Object entity, int offset) {
        ActionGroupName ag = (ActionGroupName) entity;
        ag.name = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        ag.id = cursor.getLong(offset + 1);
    }

    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        ActionGroupName ag = (ActionGroupName) entity;
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and rowId equals the id that
        // bindValues wrote at index 2.
        ag.id = rowId;
        return rowId;
    }

    public boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    public Object getKey(Object entity) {
        if (entity != null) {
            ActionGroupName ag = (ActionGroupName) entity;
            return ag.id;
        } else {
            return null;
        }
    }
}
