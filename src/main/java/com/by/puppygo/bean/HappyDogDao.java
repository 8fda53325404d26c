package com.by.puppygo.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for HappyDog, stored in the "Dog" table. The 13 columns map by position to fields whose
 * names differ from the column names.
 */
public class HappyDogDao extends AbstractDao {

    public static final String TABLENAME = "Dog";

    public HappyDogDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";

        // Inline comments give the field for each column. Columns 8 to 12 map to count1, count2,
        // count3, code1 and code2 in that order.
        db.execSQL("CREATE TABLE " + constraint + "\"Dog\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"growUp\" REAL NOT NULL ," + // 1: score
                "\"hunger\" INTEGER NOT NULL ," + // 2: level1
                "\"health\" INTEGER NOT NULL ," + // 3: level2
                "\"mood\" INTEGER NOT NULL ," + // 4: level3
                "\"birthTime\" INTEGER NOT NULL ," + // 5: timestamp
                "\"isLife\" INTEGER NOT NULL ," + // 6: enabled
                "\"time\" INTEGER NOT NULL ," + // 7: time
                "\"hungerRes\" INTEGER NOT NULL ," +
                "\"healthyRes\" INTEGER NOT NULL ," +
                "\"moodResHu\" INTEGER NOT NULL ," +
                "\"moodResHe\" INTEGER NOT NULL ," +
                "\"diePoint\" INTEGER NOT NULL );");

    }

    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"Dog\"";
        db.execSQL(sql);
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * All 13 columns are NOT NULL, so every value is bound. Bind index n corresponds to cursor
     * offset n - 1.
     */
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        stmt.clearBindings();
        HappyDog dog = (HappyDog) entity;

        stmt.bindLong(1, dog.id);
        // growUp is stored as REAL. It is read back with getFloat, so precision beyond float is
        // dropped.
        stmt.bindDouble(2, dog.score);
        stmt.bindLong(3, dog.level1);
        stmt.bindLong(4, dog.level2);
        stmt.bindLong(5, dog.level3);
        stmt.bindLong(6, dog.timestamp);
        // The isLife boolean is stored as 1 or 0.
        stmt.bindLong(7, dog.enabled ? 1L : 0L);
        stmt.bindLong(8, dog.time);
        stmt.bindLong(9, dog.count1);
        stmt.bindLong(10, dog.count2);
        stmt.bindLong(11, dog.count3);
        stmt.bindLong(12, dog.code1);
        stmt.bindLong(13, dog.code2);
    }

    protected void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();
        HappyDog dog = (HappyDog) entity;

        stmt.bindLong(1, dog.id);
        stmt.bindDouble(2, dog.score);
        stmt.bindLong(3, dog.level1);
        stmt.bindLong(4, dog.level2);
        stmt.bindLong(5, dog.level3);
        stmt.bindLong(6, dog.timestamp);
        stmt.bindLong(7, dog.enabled ? 1L : 0L);
        stmt.bindLong(8, dog.time);
        stmt.bindLong(9, dog.count1);
        stmt.bindLong(10, dog.count2);
        stmt.bindLong(11, dog.count3);
        stmt.bindLong(12, dog.code1);
        stmt.bindLong(13, dog.code2);
    }

    public Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Argument order must match the HappyDog constructor. getShort(...) != 0 turns any nonzero
     * isLife value into true.
     */
    public Object readEntity(Cursor cursor, int offset) {
        return new HappyDog(
                cursor.getLong(offset + 0),
                cursor.getFloat(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getShort(offset + 6) != 0,
                cursor.getLong(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 10),
                cursor.getInt(offset + 11),
                cursor.getInt(offset + 12)

        );
    }

    public void readEntity(Cursor cursor, Object entity, int offset) {
        HappyDog dog = (HappyDog) entity;
        dog.id = cursor.getLong(offset + 0);
        dog.score = cursor.getFloat(offset + 1);
        dog.level1 = cursor.getInt(offset + 2);
        dog.level2 = cursor.getInt(offset + 3);
        dog.level3 = cursor.getInt(offset + 4);
        dog.timestamp = cursor.getLong(offset + 5);
        dog.enabled = cursor.getShort(offset + 6) != 0;
        dog.time = cursor.getLong(offset + 7);
        dog.count1 = cursor.getInt(offset + 8);
        dog.count2 = cursor.getInt(offset + 9);
        dog.count3 = cursor.getInt(offset + 10);
        dog.code1 = cursor.getInt(offset + 11);
        dog.code2 = cursor.getInt(offset + 12);

    }

    /**
     * Copies the SQLite row id into the entity's _id after an insert.
     */
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        HappyDog dog = (HappyDog) entity;
        dog.id = rowId;
        return rowId;
    }

    /**
     * This always throws for this entity type.
     */
    public boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    public Object getKey(Object entity) {
        if (entity != null) {
            HappyDog dog = (HappyDog) entity;
            return dog.id;
        } else {
            return null;
        }
    }
}
