/*
 * Maps HappyDog objects to and from the Dog table for greenDAO; the table has thirteen columns and
 * is keyed by _id. bindValues copies all thirteen fields into a reused statement, and readEntity
 * builds or refills an object from a row at the same positions. updateKeyAfterInsert and getKey
 * use id as the primary key. All columns are NOT NULL and each field is bound as a number, so
 * there is no null handling in either direction. Each Properties ordinal n is bind index n+1 and
 * cursor offset+n, and the CREATE order must match.
 */
package com.by.puppygo.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HappyDogDao extends AbstractDao {

    public static final String TABLENAME = "Dog";

    public static class Properties {

        public Properties() {
        }

        public static final Property ID = new Property(0, Long.TYPE, "id", true, "_id");
        /**
         * growUp is the column for the score field: it is bound with bindDouble and read with
         * getFloat, so the stored REAL is narrowed back to float.
         */
        public static final Property GROW_UP = new Property(1, Float.TYPE, "growUp", false, "growUp");
        public static final Property HUNGER = new Property(2, Integer.TYPE, "hunger", false, "hunger");
        public static final Property HEALTH = new Property(3, Integer.TYPE, "health", false, "health");
        public static final Property MOOD = new Property(4, Integer.TYPE, "mood", false, "mood");
        /**
         * birthTime is a long bound with bindLong and read with getLong, with no narrowing; time
         * at ordinal 7 is handled the same way.
         */
        public static final Property BIRTH_TIME = new Property(5, Long.TYPE, "birthTime", false, "birthTime");
        /**
         * Stored as 1 or 0, and read back as true for any non-zero value.
         */
        public static final Property IS_LIFE = new Property(6, Boolean.TYPE, "isLife", false, "isLife");
        public static final Property TIME = new Property(7, Long.TYPE, "time", false, "time");
        /**
         * Ordinals 8 to 12 sit at bind indexes 9 to 13 and cursor offsets offset+8 to offset+12.
         */
        public static final Property HUNGER_RES = new Property(8, Integer.TYPE, "hungerRes", false, "hungerRes");
        public static final Property HEALTHY_RES = new Property(9, Integer.TYPE, "healthyRes", false, "healthyRes");
        public static final Property MOOD_RES_HU = new Property(10, Integer.TYPE, "moodResHu", false, "moodResHu");
        public static final Property MOOD_RES_HE = new Property(11, Integer.TYPE, "moodResHe", false, "moodResHe");
        public static final Property DIE_POINT = new Property(12, Integer.TYPE, "diePoint", false, "diePoint");
    }

    public HappyDogDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";

        // Inline comments give the field for each column. Columns 8 to 12 map to hungerCounter,
        // healthCounter, moodCounter, healthMoodCounter and diePoint in that order.
        db.execSQL("CREATE TABLE " + constraint + "\"Dog\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"growUp\" REAL NOT NULL ," + // 1: score
                "\"hunger\" INTEGER NOT NULL ," + // 2: hunger
                "\"health\" INTEGER NOT NULL ," + // 3: health
                "\"mood\" INTEGER NOT NULL ," + // 4: mood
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
        // IF EXISTS makes dropping a missing Dog table a no-op.
        String sql = "DROP TABLE IF EXISTS \"Dog\"";
        db.execSQL(sql);
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Clearing removes values left from an earlier use of the reused statement; all thirteen
        // parameters are then bound again.
        stmt.clearBindings();
        HappyDog dog = (HappyDog) entity;

        stmt.bindLong(1, dog.id);
        // score is written as a double into the REAL growUp column and read back as a float; for
        // example 2.5 comes back exactly as 2.5.
        stmt.bindDouble(2, dog.score);
        stmt.bindLong(3, dog.hunger);
        stmt.bindLong(4, dog.health);
        stmt.bindLong(5, dog.mood);
        stmt.bindLong(6, dog.timestamp);
        // true becomes 1 and false becomes 0 in isLife.
        stmt.bindLong(7, dog.enabled ? 1L : 0L);
        stmt.bindLong(8, dog.time);
        stmt.bindLong(9, dog.hungerCounter);
        stmt.bindLong(10, dog.healthCounter);
        stmt.bindLong(11, dog.moodCounter);
        stmt.bindLong(12, dog.healthMoodCounter);
        stmt.bindLong(13, dog.diePoint);
    }

    protected void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();
        HappyDog dog = (HappyDog) entity;

        stmt.bindLong(1, dog.id);
        stmt.bindDouble(2, dog.score);
        stmt.bindLong(3, dog.hunger);
        stmt.bindLong(4, dog.health);
        stmt.bindLong(5, dog.mood);
        stmt.bindLong(6, dog.timestamp);
        stmt.bindLong(7, dog.enabled ? 1L : 0L);
        stmt.bindLong(8, dog.time);
        stmt.bindLong(9, dog.hungerCounter);
        stmt.bindLong(10, dog.healthCounter);
        stmt.bindLong(11, dog.moodCounter);
        stmt.bindLong(12, dog.healthMoodCounter);
        stmt.bindLong(13, dog.diePoint);
    }

    public Object readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset+0.
        return cursor.getLong(offset + 0);
    }

    /**
     * Arguments go to the HappyDog constructor in column order, so its parameter order must match
     * offsets 0 to 12.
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

    /**
     * Overwrites every field of an existing dog from the row, using the same offsets as the
     * constructor form.
     */
    public void readEntity(Cursor cursor, Object entity, int offset) {
        HappyDog dog = (HappyDog) entity;
        dog.id = cursor.getLong(offset + 0);
        dog.score = cursor.getFloat(offset + 1);
        dog.hunger = cursor.getInt(offset + 2);
        dog.health = cursor.getInt(offset + 3);
        dog.mood = cursor.getInt(offset + 4);
        dog.timestamp = cursor.getLong(offset + 5);
        dog.enabled = cursor.getShort(offset + 6) != 0;
        dog.time = cursor.getLong(offset + 7);
        dog.hungerCounter = cursor.getInt(offset + 8);
        dog.healthCounter = cursor.getInt(offset + 9);
        dog.moodCounter = cursor.getInt(offset + 10);
        dog.healthMoodCounter = cursor.getInt(offset + 11);
        dog.diePoint = cursor.getInt(offset + 12);

    }

    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        HappyDog dog = (HappyDog) entity;
        // _id is INTEGER PRIMARY KEY and so acts as the rowid; rowId here equals the id bound at
        // index 1.
        dog.id = rowId;
        return rowId;
    }

    public boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    public Object getKey(Object entity) {
        if (entity != null) {
            HappyDog dog = (HappyDog) entity;
            // Returns id boxed as a Long; a null entity gives null instead.
            return dog.id;
        } else {
            return null;
        }
    }
}
