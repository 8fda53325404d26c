/*
 * Maps DataListBean objects to and from the OnlineMusic table for greenDAO; the table has seven
 * columns: categoryId, categoryName, click, id, name, picUrl and url. bindValues writes the fields
 * in that order into a reused statement, and both readEntity forms read them back at the matching
 * cursor offsets. The id column is an ordinary NOT NULL integer, not a primary key, so the key
 * hooks return null or false and no identity is tied to a row. The Properties ordinals, the CREATE
 * column order, the bind indexes (ordinal+1) and the cursor offsets (offset+ordinal) have to be
 * changed together.
 */
package com.by.puppygo.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DataListBeanDao extends AbstractDao {

    public static final String TABLENAME = "OnlineMusic";

    public static class Properties {
        public Properties() {
        }

        public static final Property CATEGORY_ID = new Property(0, Integer.TYPE, "categoryId", false, "categoryId");
        public static final Property CATEGORY_NAME = new Property(1, String.class, "categoryName", false, "categoryName");
        /**
         * click is declared as a String and stored as TEXT, not as a number.
         */
        public static final Property CLICK = new Property(2, String.class, "click", false, "click");
        /**
         * With ordinal 3 and primaryKey false, id is plain data: it is bound at index 4 and read
         * from offset+3.
         */
        public static final Property ID = new Property(3, Integer.TYPE, "id", false, "id");
        public static final Property NAME = new Property(4, String.class, "name", false, "name");
        public static final Property PIC_URL = new Property(5, String.class, "picUrl", false, "picUrl");
        public static final Property URL = new Property(6, String.class, "url", false, "url");
    }

    public DataListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";

        db.execSQL("CREATE TABLE " + constraint + "\"OnlineMusic\" (" +
                "\"categoryId\" INTEGER NOT NULL ," + // 0: categoryId
                "\"categoryName\" TEXT," + // 1: categoryName
                "\"click\" TEXT," + // 2: click
                "\"id\" INTEGER NOT NULL ," + // 3: id
                "\"name\" TEXT," + // 4: name
                "\"picUrl\" TEXT," + // 5: picUrl
                "\"url\" TEXT);"); // 6: url
    }

    public static void dropTable(Database db) {
        String sql = "DROP TABLE IF EXISTS \"OnlineMusic\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // Bindings persist on a reused statement, so they are cleared first; each null string
        // below is skipped and ends up as NULL in its column.
        stmt.clearBindings();
        DataListBean listBean = (DataListBean) entity;

        // categoryId and id are ints bound as longs, so the NOT NULL integer columns get a value
        // on every write.
        stmt.bindLong(1, listBean.categoryId);

        String categoryName = listBean.categoryName;
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String click = listBean.click;
        if (click != null) {
            stmt.bindString(3, click);
        }
        stmt.bindLong(4, listBean.id);

        String name = listBean.name;
        if (name != null) {
            stmt.bindString(5, name);
        }

        String picUrl = listBean.picUrl;
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }

        String url = listBean.url;
        if (url != null) {
            stmt.bindString(7, url);
        }
    }

    protected void bindValues(DatabaseStatement stmt, Object entity) {
        stmt.clearBindings();
        DataListBean listBean = (DataListBean) entity;

        stmt.bindLong(1, listBean.categoryId);

        String categoryName = listBean.categoryName;
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String click = listBean.click;
        if (click != null) {
            stmt.bindString(3, click);
        }
        stmt.bindLong(4, listBean.id);

        String name = listBean.name;
        if (name != null) {
            stmt.bindString(5, name);
        }

        String picUrl = listBean.picUrl;
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }

        String url = listBean.url;
        if (url != null) {
            stmt.bindString(7, url);
        }
    }

    /**
     * Nullable strings go through isNull so a NULL column maps to null; the two int columns are
     * NOT NULL and are read directly.
     */
    public Object readEntity(Cursor cursor, int offset) {
        return new DataListBean(
                cursor.getInt(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
    }

    /**
     * Refills an existing object in place, using the same offsets as the constructor form and
     * overwriting all seven fields.
     */
    public void readEntity(Cursor cursor, Object entity, int offset) {
        DataListBean dataListBean = (DataListBean) entity;
        dataListBean.categoryId = cursor.getInt(offset + 0);
        dataListBean.categoryName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        dataListBean.click = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        dataListBean.id = cursor.getInt(offset + 3);
        dataListBean.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        dataListBean.picUrl = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        dataListBean.url = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        // No key column exists, so the rowId of the inserted row is not stored on the entity.
        return null;
    }

    @Override
    public Object getKey(Object o) {
        return null;
    }

    @Override
    public boolean hasKey(Object o) {
        // Returns false here, consistent with getKey returning null.
        return false;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // No column in the row is a key, so nothing is read.
        return null;
    }
}
