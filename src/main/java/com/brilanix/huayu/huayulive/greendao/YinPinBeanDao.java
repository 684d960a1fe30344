/*
 * Maps YinPinBean objects to rows of the YIN_PIN_BEAN SQLite table through the hooks that
 * greenDAO's AbstractDao calls. Properties fixes each column's ordinal; bindValues writes an
 * entity into a statement at ordinal + 1, and both readEntity forms read it back at offset +
 * ordinal, so all three must keep the same column order. The key is the primitive long id stored
 * in _id, written back after insert by updateKeyAfterInsert. The nullable columns are exactly the
 * String ones, while the long and boolean fields are NOT NULL.
 */
package com.brilanix.huayu.huayulive.greendao;

import android.database.Cursor;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YIN_PIN_BEAN".
*/
public class YinPinBeanDao extends AbstractDao<YinPinBean, Long> {

    /**
     * The create and drop SQL spell the table name out instead of using this constant, so renaming
     * the table has to touch all three places.
     */
    public static final String TABLENAME = "YIN_PIN_BEAN";

    /**
     * Properties of entity YinPinBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: it is the cursor offset in readEntity and one less
         * than the bind index in bindValues, e.g. PlayUrl with ordinal 1 is bound at index 2 and
         * read at offset + 1. Id is the only primary-key property and maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property PlayUrl = new Property(1, String.class, "playUrl", false, "PLAY_URL");
        public final static Property Progress = new Property(2, long.class, "progress", false, "PROGRESS");
        public final static Property AlbumId = new Property(3, long.class, "albumId", false, "ALBUM_ID");
        public final static Property AlbumUrl = new Property(4, String.class, "albumUrl", false, "ALBUM_URL");
        public final static Property RecordingName = new Property(5, String.class, "recordingName", false, "RECORDING_NAME");
        public final static Property Username = new Property(6, String.class, "username", false, "USERNAME");
        public final static Property PlayNumber = new Property(7, long.class, "playNumber", false, "PLAY_NUMBER");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property IsCollection = new Property(9, boolean.class, "isCollection", false, "IS_COLLECTION");
    }


    public YinPinBeanDao(DaoConfig config) {
        super(config);
    }
    
    public YinPinBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating a table that exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL, which matches bindValues always binding
        // them; _id as INTEGER PRIMARY KEY is SQLite's alias for the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"YIN_PIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PLAY_URL\" TEXT," + // 1: playUrl
                "\"PROGRESS\" INTEGER NOT NULL ," + // 2: progress
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 3: albumId
                "\"ALBUM_URL\" TEXT," + // 4: albumUrl
                "\"RECORDING_NAME\" TEXT," + // 5: recordingName
                "\"USERNAME\" TEXT," + // 6: username
                "\"PLAY_NUMBER\" INTEGER NOT NULL ," + // 7: playNumber
                "\"CONTENT\" TEXT," + // 8: content
                "\"IS_COLLECTION\" INTEGER NOT NULL);"); // 9: isCollection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes every stored row; without ifExists, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YIN_PIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YinPinBean entity) {
        // The statement is reused across entities, so clearing first matters: a null string below
        // is simply not bound, and clearBindings makes it NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        // id is always bound, so the row takes the caller's id as _id; inserting two entities with
        // the same id, including the default 0, violates the primary key.
        stmt.bindLong(1, entity.getId());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(2, playUrl);
        }
        stmt.bindLong(3, entity.getProgress());
        stmt.bindLong(4, entity.getAlbumId());
 
        String albumUrl = entity.getAlbumUrl();
        if (albumUrl != null) {
            stmt.bindString(5, albumUrl);
        }
 
        String recordingName = entity.getRecordingName();
        if (recordingName != null) {
            stmt.bindString(6, recordingName);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(7, username);
        }
        stmt.bindLong(8, entity.getPlayNumber());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(10, entity.getIsCollection() ? 1L: 0L);
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for the platform
     * SQLiteStatement; a change to one overload must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, YinPinBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(2, playUrl);
        }
        stmt.bindLong(3, entity.getProgress());
        stmt.bindLong(4, entity.getAlbumId());
 
        String albumUrl = entity.getAlbumUrl();
        if (albumUrl != null) {
            stmt.bindString(5, albumUrl);
        }
 
        String recordingName = entity.getRecordingName();
        if (recordingName != null) {
            stmt.bindString(6, recordingName);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(7, username);
        }
        stmt.bindLong(8, entity.getPlayNumber());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getIsCollection() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's columns, at the given offset.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public YinPinBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity start partway through a row, as in a joined cursor: with offset
        // 3, id is read from column 3 and playUrl from column 4. Strings go through isNull so a
        // NULL becomes null; the NOT NULL long columns are read directly.
        YinPinBean entity = new YinPinBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playUrl
            cursor.getLong(offset + 2), // progress
            cursor.getLong(offset + 3), // albumId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // albumUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recordingName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // username
            cursor.getLong(offset + 7), // playNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.getShort(offset + 9) != 0 // isCollection
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YinPinBean entity, int offset) {
        // Fills an existing object in place instead of allocating one, using the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setPlayUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgress(cursor.getLong(offset + 2));
        entity.setAlbumId(cursor.getLong(offset + 3));
        entity.setAlbumUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecordingName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsername(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayNumber(cursor.getLong(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsCollection(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(YinPinBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid is the _id value, so this copies back the key
        // SQLite stored, which equals the id that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YinPinBean entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YinPinBean entity) {
        // Any caller that asks whether an entity has a key gets this exception, so code paths that
        // depend on hasKey cannot be used with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may change YinPinBean objects in place, which
        // updateKeyAfterInsert and the filling readEntity both do.
        return true;
    }
    
}
