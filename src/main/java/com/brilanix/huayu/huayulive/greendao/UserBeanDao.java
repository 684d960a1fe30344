/*
 * Maps UserBean objects to rows of the USER_BEAN SQLite table through greenDAO's AbstractDao, with
 * 31 columns and no primary key, so the key type is Void. Properties fixes each field's ordinal
 * and column name, and createTable lays out the columns in that same order. The bindValues
 * overloads write a bean's fields to statement parameters at ordinal plus one, and the readEntity
 * methods read them back from a cursor at offset plus ordinal. All four places must keep one
 * order, so adding or moving a field means changing each of them together. The key hooks report no
 * key and leave the bean unchanged after insert.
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
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Void> {

    /**
     * Name of the table for code that refers to it by name; createTable and dropTable spell the
     * same name literally inside their SQL, so a rename must change all three.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The flag
         * is false on every property here, which is why the DAO has no key. The ordinal is both
         * the column's position in createTable and the cursor offset used by readEntity.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property DelFlag = new Property(2, int.class, "delFlag", false, "DEL_FLAG");
        public final static Property LastRevampTime = new Property(3, long.class, "lastRevampTime", false, "LAST_REVAMP_TIME");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property Login_status = new Property(5, int.class, "login_status", false, "LOGIN_STATUS");
        public final static Property MemberStatus = new Property(6, int.class, "memberStatus", false, "MEMBER_STATUS");
        /**
         * String fields such as this one map to nullable TEXT columns, while the primitive int and
         * long fields map to INTEGER NOT NULL columns.
         */
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property ProveStatus = new Property(8, int.class, "proveStatus", false, "PROVE_STATUS");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Token = new Property(10, String.class, "token", false, "TOKEN");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property Username = new Property(12, String.class, "username", false, "USERNAME");
        public final static Property EndTime = new Property(13, long.class, "endTime", false, "END_TIME");
        public final static Property PasswordStatus = new Property(14, int.class, "passwordStatus", false, "PASSWORD_STATUS");
        public final static Property ProveLevel = new Property(15, int.class, "proveLevel", false, "PROVE_LEVEL");
        public final static Property PushUrl = new Property(16, String.class, "pushUrl", false, "PUSH_URL");
        public final static Property RoomId = new Property(17, String.class, "roomId", false, "ROOM_ID");
        public final static Property RtmpPullUrl = new Property(18, String.class, "rtmpPullUrl", false, "RTMP_PULL_URL");
        public final static Property LiveId = new Property(19, long.class, "liveId", false, "LIVE_ID");
        public final static Property Type = new Property(20, String.class, "type", false, "TYPE");
        public final static Property Loginname = new Property(21, String.class, "loginname", false, "LOGINNAME");
        public final static Property Loginpass = new Property(22, String.class, "loginpass", false, "LOGINPASS");
        public final static Property Address = new Property(23, String.class, "address", false, "ADDRESS");
        public final static Property Intro = new Property(24, String.class, "intro", false, "INTRO");
        public final static Property LiveStatus = new Property(25, int.class, "liveStatus", false, "LIVE_STATUS");
        public final static Property Accid = new Property(26, String.class, "accid", false, "ACCID");
        public final static Property FocusStatus = new Property(27, int.class, "focusStatus", false, "FOCUS_STATUS");
        public final static Property FileAccid = new Property(28, String.class, "fileAccid", false, "FILE_ACCID");
        public final static Property FileToken = new Property(29, String.class, "fileToken", false, "FILE_TOKEN");
        /**
         * The last ordinal is 30, so the table has 31 columns and the bind methods use parameter
         * indices 1 through 31.
         */
        public final static Property FansNum = new Property(30, String.class, "fansNum", false, "FANS_NUM");
    }


    /**
     * Builds the DAO from a table configuration alone, with no session attached.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes a DaoSession on to AbstractDao.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER_BEAN", so
        // running it against an existing table does nothing. With false, SQLite reports an error
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The ID column is UNIQUE but not a primary key, so inserting a second row with an id that
        // is already stored fails with a constraint error instead of replacing the row. Column
        // order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"DEL_FLAG\" INTEGER NOT NULL ," + // 2: delFlag
                "\"LAST_REVAMP_TIME\" INTEGER NOT NULL ," + // 3: lastRevampTime
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"LOGIN_STATUS\" INTEGER NOT NULL ," + // 5: login_status
                "\"MEMBER_STATUS\" INTEGER NOT NULL ," + // 6: memberStatus
                "\"PHONE\" TEXT," + // 7: phone
                "\"PROVE_STATUS\" INTEGER NOT NULL ," + // 8: proveStatus
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"TOKEN\" TEXT," + // 10: token
                "\"URL\" TEXT," + // 11: url
                "\"USERNAME\" TEXT," + // 12: username
                "\"END_TIME\" INTEGER NOT NULL ," + // 13: endTime
                "\"PASSWORD_STATUS\" INTEGER NOT NULL ," + // 14: passwordStatus
                "\"PROVE_LEVEL\" INTEGER NOT NULL ," + // 15: proveLevel
                "\"PUSH_URL\" TEXT," + // 16: pushUrl
                "\"ROOM_ID\" TEXT," + // 17: roomId
                "\"RTMP_PULL_URL\" TEXT," + // 18: rtmpPullUrl
                "\"LIVE_ID\" INTEGER NOT NULL ," + // 19: liveId
                "\"TYPE\" TEXT," + // 20: type
                "\"LOGINNAME\" TEXT," + // 21: loginname
                "\"LOGINPASS\" TEXT," + // 22: loginpass
                "\"ADDRESS\" TEXT," + // 23: address
                "\"INTRO\" TEXT," + // 24: intro
                "\"LIVE_STATUS\" INTEGER NOT NULL ," + // 25: liveStatus
                "\"ACCID\" TEXT," + // 26: accid
                "\"FOCUS_STATUS\" INTEGER NOT NULL ," + // 27: focusStatus
                "\"FILE_ACCID\" TEXT," + // 28: fileAccid
                "\"FILE_TOKEN\" TEXT," + // 29: fileToken
                "\"FANS_NUM\" TEXT);"); // 30: fansNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "USER_BEAN", which fails when the table is
        // absent; with true, dropping a missing table succeeds without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the bean into an insert or update statement through greenDAO's
     * Database statement wrapper. It must bind exactly the same positions in the same order as the
     * SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // The same statement can be bound for row after row, and the null checks below skip a
        // binding instead of binding null. Clearing first resets every parameter to NULL, so a
        // null field cannot carry over the previous bean's value.
        stmt.clearBindings();
        // Parameters are 1-based while ordinals are 0-based: id has ordinal 0 and binds at 1, and
        // createTime has ordinal 1 and binds at 2. The int id is widened to long by bindLong.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getDelFlag());
        stmt.bindLong(4, entity.getLastRevampTime());
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getLogin_status());
        stmt.bindLong(7, entity.getMemberStatus());
 
        // Nullable strings are bound only when present. For a bean with a null phone, parameter 8
        // keeps the NULL left by clearBindings, and the PHONE column is stored as NULL.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
        // Primitive getters cannot return null, so every INTEGER column is always bound, which
        // matches the NOT NULL columns in createTable.
        stmt.bindLong(9, entity.getProveStatus());
        stmt.bindLong(10, entity.getSex());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(13, username);
        }
        stmt.bindLong(14, entity.getEndTime());
        stmt.bindLong(15, entity.getPasswordStatus());
        stmt.bindLong(16, entity.getProveLevel());
 
        String pushUrl = entity.getPushUrl();
        if (pushUrl != null) {
            stmt.bindString(17, pushUrl);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(18, roomId);
        }
 
        String rtmpPullUrl = entity.getRtmpPullUrl();
        if (rtmpPullUrl != null) {
            stmt.bindString(19, rtmpPullUrl);
        }
        stmt.bindLong(20, entity.getLiveId());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(21, type);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(22, loginname);
        }
 
        String loginpass = entity.getLoginpass();
        if (loginpass != null) {
            stmt.bindString(23, loginpass);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(24, address);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(25, intro);
        }
        stmt.bindLong(26, entity.getLiveStatus());
 
        String accid = entity.getAccid();
        if (accid != null) {
            stmt.bindString(27, accid);
        }
        stmt.bindLong(28, entity.getFocusStatus());
 
        String fileAccid = entity.getFileAccid();
        if (fileAccid != null) {
            stmt.bindString(29, fileAccid);
        }
 
        String fileToken = entity.getFileToken();
        if (fileToken != null) {
            stmt.bindString(30, fileToken);
        }
 
        // fansNum is stored as text rather than as a number, so it binds with bindString at 31,
        // the last parameter.
        String fansNum = entity.getFansNum();
        if (fansNum != null) {
            stmt.bindString(31, fansNum);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. Both overloads must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // This reset is needed for the same reason as in the other overload: a skipped null string
        // relies on the NULL left by clearBindings.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getDelFlag());
        stmt.bindLong(4, entity.getLastRevampTime());
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getLogin_status());
        stmt.bindLong(7, entity.getMemberStatus());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
        stmt.bindLong(9, entity.getProveStatus());
        stmt.bindLong(10, entity.getSex());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(13, username);
        }
        stmt.bindLong(14, entity.getEndTime());
        stmt.bindLong(15, entity.getPasswordStatus());
        stmt.bindLong(16, entity.getProveLevel());
 
        String pushUrl = entity.getPushUrl();
        if (pushUrl != null) {
            stmt.bindString(17, pushUrl);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(18, roomId);
        }
 
        String rtmpPullUrl = entity.getRtmpPullUrl();
        if (rtmpPullUrl != null) {
            stmt.bindString(19, rtmpPullUrl);
        }
        stmt.bindLong(20, entity.getLiveId());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(21, type);
        }
 
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(22, loginname);
        }
 
        String loginpass = entity.getLoginpass();
        if (loginpass != null) {
            stmt.bindString(23, loginpass);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(24, address);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(25, intro);
        }
        stmt.bindLong(26, entity.getLiveStatus());
 
        String accid = entity.getAccid();
        if (accid != null) {
            stmt.bindString(27, accid);
        }
        stmt.bindLong(28, entity.getFocusStatus());
 
        String fileAccid = entity.getFileAccid();
        if (fileAccid != null) {
            stmt.bindString(29, fileAccid);
        }
 
        String fileToken = entity.getFileToken();
        if (fileToken != null) {
            stmt.bindString(30, fileToken);
        }
 
        String fansNum = entity.getFansNum();
        if (fansNum != null) {
            stmt.bindString(31, fansNum);
        }
    }

    /**
     * The rowId SQLite returns from the insert is ignored and the bean is not changed, so the ID
     * column holds whatever value the caller set on the bean before inserting.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * There is no key column, so there is no key to take from a bean.
     */
    @Override
    public Void getKey(UserBean entity) {
        return null;
    }

    /**
     * Reports every bean as lacking a key, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new bean from the row at the cursor's current position. The offset is where this
     * table's columns begin in the row: 0 for a plain query, and higher when other columns come
     * before them.
     */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order and must match UserBean's all-fields
        // constructor position for position. Each TEXT column is checked with isNull so that SQL
        // NULL becomes Java null. INTEGER columns are read directly because createTable declares
        // them NOT NULL.
        UserBean entity = new UserBean( //
            cursor.getInt(offset + 0), // id
            cursor.getLong(offset + 1), // createTime
            cursor.getInt(offset + 2), // delFlag
            cursor.getLong(offset + 3), // lastRevampTime
            cursor.getInt(offset + 4), // level
            cursor.getInt(offset + 5), // login_status
            cursor.getInt(offset + 6), // memberStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.getInt(offset + 8), // proveStatus
            cursor.getInt(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // token
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // username
            cursor.getLong(offset + 13), // endTime
            cursor.getInt(offset + 14), // passwordStatus
            cursor.getInt(offset + 15), // proveLevel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pushUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // roomId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rtmpPullUrl
            cursor.getLong(offset + 19), // liveId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // type
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // loginname
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // loginpass
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // address
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // intro
            cursor.getInt(offset + 25), // liveStatus
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // accid
            cursor.getInt(offset + 27), // focusStatus
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // fileAccid
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // fileToken
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // fansNum
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing bean from the row instead of creating a new one, using
     * the same offsets as the two-argument form.
     */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // With offset 0 the id comes from column 0. With offset 5, as when five other columns come
        // before this table's, the id comes from column 5 and phone from column 12.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setDelFlag(cursor.getInt(offset + 2));
        entity.setLastRevampTime(cursor.getLong(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setLogin_status(cursor.getInt(offset + 5));
        entity.setMemberStatus(cursor.getInt(offset + 6));
        // A NULL PHONE column sets the field to null rather than keeping the bean's older value,
        // so after the call the bean matches the row in every field.
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProveStatus(cursor.getInt(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUsername(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndTime(cursor.getLong(offset + 13));
        entity.setPasswordStatus(cursor.getInt(offset + 14));
        entity.setProveLevel(cursor.getInt(offset + 15));
        entity.setPushUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRtmpPullUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLiveId(cursor.getLong(offset + 19));
        entity.setType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLoginname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLoginpass(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAddress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIntro(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLiveStatus(cursor.getInt(offset + 25));
        entity.setAccid(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFocusStatus(cursor.getInt(offset + 27));
        entity.setFileAccid(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFileToken(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Column offset + 30 is the last one read. A new column would be read after this line at
        // the next offset, in step with its ordinal, its bind index and its place in createTable.
        entity.setFansNum(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /**
     * With no key column there is nothing to read, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
}
