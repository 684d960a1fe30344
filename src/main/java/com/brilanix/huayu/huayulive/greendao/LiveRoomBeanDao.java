/*
 * Translates LiveRoomBean objects to and from LIVE_ROOM_BEAN rows for greenDAO. bindValues places
 * the eight fields at statement indexes 1 to 8 in column order and readEntity takes them from
 * cursor positions offset to offset+7 in the same order, while readKey and getKey expose _id as a
 * Long key. The Properties ordinals, the CREATE TABLE columns, the bind indexes and the cursor
 * offsets describe one ordering, so adding or moving a field means changing all four together.
 */
package com.brilanix.huayu.huayulive.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_ROOM_BEAN".
*/
public class LiveRoomBeanDao extends AbstractDao<LiveRoomBean, Long> {

    public static final String TABLENAME = "LIVE_ROOM_BEAN";

    /**
     * Properties of entity LiveRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks the primary key; its column is named _id, not ID, so raw SQL against this
         * table must use _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * Ordinal 5 means cursor position offset+5 and bind index 6; every column follows bind
         * index = ordinal + 1.
         */
        public final static Property PersonCount = new Property(5, int.class, "personCount", false, "PERSON_COUNT");
        public final static Property ClassifyId = new Property(6, long.class, "classifyId", false, "CLASSIFY_ID");
        public final static Property ClassifyName = new Property(7, String.class, "classifyName", false, "CLASSIFY_NAME");
    }


    public LiveRoomBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LiveRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL INTEGER columns and the four strings nullable TEXT,
        // which is why only the strings get null checks when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"URL\" TEXT," + // 2: url
                "\"USERNAME\" TEXT," + // 3: username
                "\"TITLE\" TEXT," + // 4: title
                "\"PERSON_COUNT\" INTEGER NOT NULL ," + // 5: personCount
                "\"CLASSIFY_ID\" INTEGER NOT NULL ," + // 6: classifyId
                "\"CLASSIFY_NAME\" TEXT);"); // 7: classifyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets DevOpenHelper drop a table the old file never had without failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveRoomBean entity) {
        // Clearing first turns each string skipped below into NULL; without it a room with a null
        // title saved after one titled A would be stored with title A.
        stmt.clearBindings();
        // The id is always bound, so inserts store the caller's id, 0 included, instead of letting
        // SQLite assign one.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getPersonCount());
        stmt.bindLong(7, entity.getClassifyId());
 
        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(8, classifyName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveRoomBean entity) {
        // Mirrors the DatabaseStatement overload index for index; the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getPersonCount());
        stmt.bindLong(7, entity.getClassifyId());
 
        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(8, classifyName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LiveRoomBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; with offset 3, _id
        // comes from position 3 and CLASSIFY_NAME from 10.
        LiveRoomBean entity = new LiveRoomBean( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.getInt(offset + 5), // personCount
            cursor.getLong(offset + 6), // classifyId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // classifyName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LiveRoomBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPersonCount(cursor.getInt(offset + 5));
        entity.setClassifyId(cursor.getLong(offset + 6));
        entity.setClassifyName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LiveRoomBean entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so copying rowId into the entity keeps
        // object and row in agreement.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LiveRoomBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveRoomBean entity) {
        // Every call throws; a primitive long id has no null state that could mark an unsaved
        // entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
