/*
 * Maps HisSearchBean to HIS_SEARCH_BEAN, with the term at column 0 and the span at column 1. The
 * entity has no primary key, so the key type is Void and readKey, getKey and updateKeyAfterInsert
 * all return null while hasKey returns false. Rows go in through bindValues, which fills statement
 * indexes 1 and 2, and come out through readEntity, which reads cursor positions offset and
 * offset+1.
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
 * DAO for table "HIS_SEARCH_BEAN".
*/
public class HisSearchBeanDao extends AbstractDao<HisSearchBean, Void> {

    public static final String TABLENAME = "HIS_SEARCH_BEAN";

    /**
     * Properties of entity HisSearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 equal the cursor offsets in readEntity and are one below the bind
         * indexes, so reordering columns touches all three places.
         */
        public final static Property Serarchname = new Property(0, String.class, "serarchname", false, "SERARCHNAME");
        public final static Property Spansize = new Property(1, int.class, "spansize", false, "SPANSIZE");
    }


    public HisSearchBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HisSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERARCHNAME allows NULL yet is UNIQUE; SQLite treats NULLs as distinct, so several rows
        // with a null term can coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"HIS_SEARCH_BEAN\" (" + //
                "\"SERARCHNAME\" TEXT UNIQUE ," + // 0: serarchname
                "\"SPANSIZE\" INTEGER NOT NULL);"); // 1: spansize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HIS_SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HisSearchBean entity) {
        // The statement is reused between entities; clearing matters because a null term skips
        // bindString, and without it index 1 would keep the previous entity's term instead of
        // NULL.
        stmt.clearBindings();
 
        String serarchname = entity.getSerarchname();
        if (serarchname != null) {
            stmt.bindString(1, serarchname);
        }
        stmt.bindLong(2, entity.getSpansize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HisSearchBean entity) {
        stmt.clearBindings();
 
        String serarchname = entity.getSerarchname();
        if (serarchname != null) {
            stmt.bindString(1, serarchname);
        }
        stmt.bindLong(2, entity.getSpansize());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public HisSearchBean readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL term as Java null; SPANSIZE is NOT NULL, so it is read
        // directly.
        HisSearchBean entity = new HisSearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // serarchname
            cursor.getInt(offset + 1) // spansize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HisSearchBean entity, int offset) {
        entity.setSerarchname(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSpansize(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(HisSearchBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(HisSearchBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(HisSearchBean entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
