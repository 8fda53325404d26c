/*
 * Maps CategoryListBean objects to and from the Music table for greenDAO; the table has url, name,
 * cat and idx columns and no primary key. bindValues writes the four fields into a reused
 * statement, and both readEntity forms read them back at the same positions. With no key column,
 * each key hook returns null or false, so no identity is attached to an entity after insert.
 */
package com.by.puppygo.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CategoryListBeanDao extends AbstractDao {

    /**
     * The table name differs from the entity name; queries and raw SQL must use Music.
     */
    public static final String TABLENAME = "Music";

    public static class Properties {
        public Properties() {
        }

        public static final Property URL = new Property(0, String.class, "url", false, "url");
        public static final Property NAME = new Property(1, String.class, "name", false, "name");
        /**
         * category and index are stored in columns named cat and idx; these property names follow
         * the columns, not the Java fields.
         */
        public static final Property CATEGORY = new Property(2, Integer.TYPE, "cat", false, "cat");
        public static final Property INDEX = new Property(3, Integer.TYPE, "idx", false, "idx");
    }

    public CategoryListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";

        db.execSQL("CREATE TABLE " + constraint + "\"Music\" (" +
                "\"url\" TEXT," + // 0: url
                "\"name\" TEXT," + // 1: name
                "\"cat\" INTEGER NOT NULL ," + // 2: category
                "\"idx\" INTEGER NOT NULL );"); // 3: index
    }

    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"Music\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Clears the reused statement so that a null url or name, left unbound below, is stored as
        // NULL.
        stmt.clearBindings();
        CategoryListBean listBean = (CategoryListBean) entity;

        String url = listBean.url;
        if (url != null) {
            stmt.bindString(1, url);
        }

        String name = listBean.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        // The ints are widened to long for binding, so any int value comes back unchanged through
        // getInt.
        stmt.bindLong(3, listBean.category);
        stmt.bindLong(4, listBean.index);
    }

    protected void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();
        CategoryListBean listBean = (CategoryListBean) entity;

        String url = listBean.url;
        if (url != null) {
            stmt.bindString(1, url);
        }

        String name = listBean.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        stmt.bindLong(3, listBean.category);
        stmt.bindLong(4, listBean.index);
    }

    /**
     * Column offsets follow the Properties ordinals: offset+2 is cat and offset+3 is idx.
     */
    public Object readEntity(Cursor cursor, int offset) {
        return new CategoryListBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3)
        );
    }

    public void readEntity(Cursor cursor, Object entity, int offset) {
        CategoryListBean dataListBean = (CategoryListBean) entity;
        dataListBean.url = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        dataListBean.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        dataListBean.category = cursor.getInt(offset + 2);
        dataListBean.index = cursor.getInt(offset + 3);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        // The table has no key column, so the rowId from the insert is not kept.
        return null;
    }

    @Override
    public Object getKey(Object o) {
        return null;
    }

    @Override
    public boolean hasKey(Object o) {
        // Returns false for every entity, matching getKey, which never yields a key.
        return false;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return null;
    }
}
