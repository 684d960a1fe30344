/*
 * Translates RecodingBean objects to and from RECODING_BEAN rows for greenDAO. bindValues writes
 * the six fields to statement indexes 1 to 6 and readEntity reads them from cursor positions
 * offset to offset+5, both in column order, while readKey and getKey expose _id as a Long. The
 * ordinals in Properties, the CREATE TABLE column list, the bind indexes and the cursor offsets
 * form one ordering that must change as a unit.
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
 * DAO for table "RECODING_BEAN".
*/
public class RecodingBeanDao extends AbstractDao<RecodingBean, Long> {

    public static final String TABLENAME = "RECODING_BEAN";

    /**
     * Properties of entity RecodingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * Ordinal 4 maps to cursor position offset+4 and bind index 5.
         */
        public final static Property Palycount = new Property(4, long.class, "palycount", false, "PALYCOUNT");
        public final static Property Alumbid = new Property(5, long.class, "alumbid", false, "ALUMBID");
    }


    public RecodingBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecodingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two long counters are NOT NULL INTEGER and the three strings nullable TEXT; only the
        // strings get null checks on bind and read.
        db.execSQL("CREATE TABLE " + constraint + "\"RECODING_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"USERNAME\" TEXT," + // 2: username
                "\"URL\" TEXT," + // 3: url
                "\"PALYCOUNT\" INTEGER NOT NULL ," + // 4: palycount
                "\"ALUMBID\" INTEGER NOT NULL);"); // 5: alumbid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECODING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecodingBean entity) {
        // Clearing resets every index to NULL, so a skipped name, username or url is written as
        // NULL rather than the previous recording's value.
        stmt.clearBindings();
        // Always binding id means an insert keeps the caller's id, so saving a recording with an
        // existing id takes insertOrReplace's replace path.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getPalycount());
        stmt.bindLong(6, entity.getAlumbid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecodingBean entity) {
        // Kept identical, index for index, to the DatabaseStatement overload.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getPalycount());
        stmt.bindLong(6, entity.getAlumbid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public RecodingBean readEntity(Cursor cursor, int offset) {
        // Positions are relative to offset; with offset 0 the name is read from 1 and alumbid from
        // 5.
        RecodingBean entity = new RecodingBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getLong(offset + 4), // palycount
            cursor.getLong(offset + 5) // alumbid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecodingBean entity, int offset) {
        // Overwrites an existing object's fields in place from the same positions.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPalycount(cursor.getLong(offset + 4));
        entity.setAlumbid(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecodingBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so the rowid; copying it back keeps the object's id
        // equal to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecodingBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecodingBean entity) {
        // Every call throws, as the primitive id has no null value to mark an unsaved row.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
