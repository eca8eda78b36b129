/*
 * Maps RoomEntity objects to and from a three-column greenDAO table that has a text primary key
 * and two nullable text columns, name and grade. The ordinals in Properties fix the positions used
 * everywhere: bind parameter ordinal + 1 in bindValues and cursor column offset + ordinal in the
 * read methods. The DDL in createTable must list the columns in that same order. Keys are the
 * entity's id string and are not taken from SQLite's row id.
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
 * DAO for table "ROOM_ENTITY": maps RoomEntity rows, keyed by id.
 */
public class RoomEntityDao extends AbstractDao<RoomEntity, String> {

    public static final String TABLENAME = "ROOM_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
    }

    public RoomEntityDao(DaoConfig config) {
        super(config);
    }

    public RoomEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT ," +
                "\"GRADE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomEntity entity) {
        // Clearing first is needed because statements are reused. Any null field is then left
        // unbound and stored as NULL, which the ID column rejects.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
    }

    /**
     * Mirror of the method above for a raw SQLiteStatement; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the same reader handle a row where this entity's columns start later, for
        // example after another entity's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RoomEntity readEntity(Cursor cursor, int offset) {
        RoomEntity entity = new RoomEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Each string column is checked with isNull, so a NULL name or grade becomes a null field
     * without relying on what getString does with NULL, which Android leaves to the cursor
     * implementation.
     */
    @Override
    public void readEntity(Cursor cursor, RoomEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Returns the entity's existing id; the SQLite row id is ignored because the key is a string.
     */
    @Override
    protected final String updateKeyAfterInsert(RoomEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(RoomEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RoomEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
