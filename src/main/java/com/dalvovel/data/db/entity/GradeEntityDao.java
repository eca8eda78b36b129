/*
 * Maps GradeEntity to the single-column GRADE_ENTITY table, whose INTEGER PRIMARY KEY is SQLite's
 * row id. bindValues and readEntity move only that id. After an insert, updateKeyAfterInsert
 * copies the row id that SQLite assigned back into the entity.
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
 * DAO for table "GRADE_ENTITY": maps GradeEntity rows, keyed by id.
 */
public class GradeEntityDao extends AbstractDao<GradeEntity, Long> {

    public static final String TABLENAME = "GRADE_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }

    public GradeEntityDao(DaoConfig config) {
        super(config);
    }

    public GradeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY without NOT NULL aliases the row id, so an entity inserted with a
        // null id gets a fresh number from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"GRADE_ENTITY\" (" +
                "\"ID\" INTEGER PRIMARY KEY);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADE_ENTITY\"");
    }

    /**
     * A null id leaves slot 1 as NULL after clearBindings, which is what lets SQLite choose the
     * key on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GradeEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GradeEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GradeEntity readEntity(Cursor cursor, int offset) {
        GradeEntity entity = new GradeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GradeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /**
     * Writes the new row id into the entity. For example, an insert that gets row id 7 leaves
     * getId() returning 7, so later updates and deletes find that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(GradeEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GradeEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GradeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
