/*
 * Maps RelationShipEntity objects to and from a five-column greenDAO table keyed by a text ID. The
 * column order fixed by the Properties ordinals is shared by createTable, by both bindValues
 * methods (parameter = ordinal + 1) and by readEntity (cursor column = offset + ordinal), so any
 * new or reordered field must change all of them together. The string columns may hold NULL, while
 * the boolean and time columns are NOT NULL and are always bound.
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
 * DAO for table "RELATION_SHIP_ENTITY": maps RelationShipEntity rows, keyed by id.
 */
public class RelationShipEntityDao extends AbstractDao<RelationShipEntity, String> {

    public static final String TABLENAME = "RELATION_SHIP_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Patent_id = new Property(1, String.class, "patent_id", false, "PATENT_ID");
        public final static Property Student_id = new Property(2, String.class, "student_id", false, "STUDENT_ID");
        /**
         * Kept as an INTEGER column that holds 1 for true and 0 for false.
         */
        public final static Property Binded = new Property(3, boolean.class, "binded", false, "BINDED");
        public final static Property CteatTime = new Property(4, long.class, "cteatTime", false, "CTEAT_TIME");
    }

    public RelationShipEntityDao(DaoConfig config) {
        super(config);
    }

    public RelationShipEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RELATION_SHIP_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PATENT_ID\" TEXT ," +
                "\"STUDENT_ID\" TEXT ," +
                "\"BINDED\" INTEGER NOT NULL ," +
                "\"CTEAT_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATION_SHIP_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelationShipEntity entity) {
        // Clearing first matters because greenDAO reuses statements: a null patent_id or
        // student_id is simply not bound, so it becomes SQL NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String patent_id = entity.getPatent_id();
        if (patent_id != null) {
            stmt.bindString(2, patent_id);
        }
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(3, student_id);
        }
        // Both primitives are bound every time, matching their NOT NULL columns; true becomes 1
        // and false becomes 0.
        stmt.bindLong(4, entity.getBinded() ? 1L : 0L);
        stmt.bindLong(5, entity.getCteatTime());
    }

    /**
     * Same binding as the method above, for a raw Android SQLiteStatement; the two must be kept in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RelationShipEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String patent_id = entity.getPatent_id();
        if (patent_id != null) {
            stmt.bindString(2, patent_id);
        }
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(3, student_id);
        }
        stmt.bindLong(4, entity.getBinded() ? 1L : 0L);
        stmt.bindLong(5, entity.getCteatTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 0 the key
        // is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RelationShipEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        RelationShipEntity entity = new RelationShipEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RelationShipEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPatent_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudent_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero stored value reads back as true, so a row holding 1 gives binded == true
        // and a row holding 0 gives false.
        entity.setBinded(cursor.getShort(offset + 3) != 0);
        entity.setCteatTime(cursor.getLong(offset + 4));
    }

    /**
     * The key is the entity's own id; the SQLite row id passed in is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(RelationShipEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(RelationShipEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RelationShipEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
