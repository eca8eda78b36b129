/*
 * Maps ChildEntity objects to rows of the CHILD_ENTITY table through greenDAO's AbstractDao, which
 * runs inserts, updates and queries through these callbacks. Properties fixes the column ordinals.
 * bindValues writes an entity at bind index ordinal+1, and readEntity reads it back at cursor
 * column offset+ordinal, so both must follow the same column order as createTable. The key is the
 * caller's text id, not a generated row id. DaoMaster calls createTable and dropTable when it
 * builds or clears the schema.
 */
package com.dalvovel.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHILD_ENTITY": maps ChildEntity rows, keyed by id.
 */
public class ChildEntityDao extends AbstractDao<ChildEntity, String> {

    /**
     * greenDAO's DaoConfig reads this constant to build its statements. createTable and dropTable
     * spell the name out again, so all three must change together.
     */
    public static final String TABLENAME = "CHILD_ENTITY";

    /**
     * Holds one Property per column. The first argument is the ordinal used for cursor offsets
     * and, plus one, for bind indexes; the fourth flags the primary key; the last is the SQL
     * column name.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, matching the ID TEXT PRIMARY KEY NOT
         * NULL column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Head_img = new Property(4, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Student_no = new Property(5, String.class, "student_no", false, "STUDENT_NO");
        public final static Property System_no = new Property(6, String.class, "system_no", false, "SYSTEM_NO");
        public final static Property Bind_phone = new Property(7, String.class, "bind_phone", false, "BIND_PHONE");
        public final static Property Home_mobile = new Property(8, String.class, "home_mobile", false, "HOME_MOBILE");
        public final static Property State = new Property(9, String.class, "state", false, "STATE");
        public final static Property Create_time = new Property(10, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Tag_id = new Property(11, String.class, "tag_id", false, "TAG_ID");
        public final static Property Grade = new Property(12, String.class, "grade", false, "GRADE");
        public final static Property School_id = new Property(13, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(14, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Room_id = new Property(15, String.class, "room_id", false, "ROOM_ID");
        public final static Property Room_name = new Property(16, String.class, "room_name", false, "ROOM_NAME");
    }

    public ChildEntityDao(DaoConfig config) {
        super(config);
    }

    public ChildEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates one TEXT column per Property, in ordinal order. With ifNotExists true the call does
     * nothing when the table already exists; with false, SQLite raises an error in that case.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals. Because ID is NOT NULL,
        // inserting an entity whose id is null fails.
        db.execSQL("CREATE TABLE " + constraint + "\"CHILD_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"UID\" TEXT ," +
                "\"NAME\" TEXT ," +
                "\"SEX\" TEXT ," +
                "\"HEAD_IMG\" TEXT ," +
                "\"STUDENT_NO\" TEXT ," +
                "\"SYSTEM_NO\" TEXT ," +
                "\"BIND_PHONE\" TEXT ," +
                "\"HOME_MOBILE\" TEXT ," +
                "\"STATE\" TEXT ," +
                "\"CREATE_TIME\" TEXT ," +
                "\"TAG_ID\" TEXT ," +
                "\"GRADE\" TEXT ," +
                "\"SCHOOL_ID\" TEXT ," +
                "\"SCHOOL_NAME\" TEXT ," +
                "\"ROOM_ID\" TEXT ," +
                "\"ROOM_NAME\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that does not exist raises an SQLite error.
     * DaoMaster.dropAllTables passes its caller's flag straight through.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILD_ENTITY\"");
    }

    /**
     * Fills a prepared insert or update statement from the entity. Bindings are cleared first, so
     * a null field leaves its slot NULL instead of keeping the value from the previous entity
     * bound to the same cached statement. Slot n holds the property with ordinal n-1; for example,
     * create_time has ordinal 10 and goes to slot 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChildEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(5, head_img);
        }
        String student_no = entity.getStudent_no();
        if (student_no != null) {
            stmt.bindString(6, student_no);
        }
        String system_no = entity.getSystem_no();
        if (system_no != null) {
            stmt.bindString(7, system_no);
        }
        String bind_phone = entity.getBind_phone();
        if (bind_phone != null) {
            stmt.bindString(8, bind_phone);
        }
        String home_mobile = entity.getHome_mobile();
        if (home_mobile != null) {
            stmt.bindString(9, home_mobile);
        }
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(10, state);
        }
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(11, create_time);
        }
        String tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindString(12, tag_id);
        }
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(13, grade);
        }
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(14, school_id);
        }
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(15, school_name);
        }
        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(16, room_id);
        }
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(17, room_name);
        }
    }

    /**
     * Does the same binding for a raw SQLiteStatement. Any column change must be made in both
     * overloads so both paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChildEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(5, head_img);
        }
        String student_no = entity.getStudent_no();
        if (student_no != null) {
            stmt.bindString(6, student_no);
        }
        String system_no = entity.getSystem_no();
        if (system_no != null) {
            stmt.bindString(7, system_no);
        }
        String bind_phone = entity.getBind_phone();
        if (bind_phone != null) {
            stmt.bindString(8, bind_phone);
        }
        String home_mobile = entity.getHome_mobile();
        if (home_mobile != null) {
            stmt.bindString(9, home_mobile);
        }
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(10, state);
        }
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(11, create_time);
        }
        String tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindString(12, tag_id);
        }
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(13, grade);
        }
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(14, school_id);
        }
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(15, school_name);
        }
        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(16, room_id);
        }
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(17, room_name);
        }
    }

    /**
     * Reads only the key: ID sits at offset+0, and SQL NULL becomes a Java null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Creates an empty entity and fills it through the three-argument overload, so the column
     * reading lives in one place.
     */
    @Override
    public ChildEntity readEntity(Cursor cursor, int offset) {
        ChildEntity entity = new ChildEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Copies all 17 columns, putting cursor column offset+i into the property with ordinal i, and
     * overwrites every field, including with null. The offset lets this entity's columns start
     * partway along a wider cursor row; for example, with offset 3, room_name is read from column
     * 19.
     */
    @Override
    public void readEntity(Cursor cursor, ChildEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHead_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_no(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSystem_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBind_phone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHome_mobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setState(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTag_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGrade(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSchool_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSchool_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRoom_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoom_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * The id is text, so the SQLite row id from the insert is ignored, and the entity keeps the id
     * the caller set.
     */
    @Override
    protected final String updateKeyAfterInsert(ChildEntity entity, long rowId) {
        return entity.getId();
    }

    /**
     * Accepts a null entity and returns a null key for it instead of throwing.
     */
    @Override
    public String getKey(ChildEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this dereferences the entity, so callers must pass a non-null one. It reports
     * true for any id that is not null.
     */
    @Override
    public boolean hasKey(ChildEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that entities of this type may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
