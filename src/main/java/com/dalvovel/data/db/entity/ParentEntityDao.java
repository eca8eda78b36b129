/*
 * Stores ParentEntity in a table with a single column, ID, which is also the text primary key.
 * Every read and write touches only ordinal 0: bindValues fills statement index 1, and readEntity
 * reads cursor column offset + 0. Because the id is the whole row, storing the same id twice
 * violates the primary key. An entity with a null id cannot be inserted because ID is NOT NULL.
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
 * DAO for table "PARENT_ENTITY": maps ParentEntity rows, keyed by id.
 */
public class ParentEntityDao extends AbstractDao<ParentEntity, String> {

    public static final String TABLENAME = "PARENT_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public ParentEntityDao(DaoConfig config) {
        super(config);
    }

    public ParentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IF NOT EXISTS is added only when ifNotExists is true. Without it, creating a table that
     * already exists fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARENT_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARENT_ENTITY\"");
    }

    /**
     * clearBindings means a null id leaves index 1 as NULL rather than holding a value from a
     * prior use of the statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ParentEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * Must match the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ParentEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Creates a fresh instance and fills it through the in-place overload.
     */
    @Override
    public ParentEntity readEntity(Cursor cursor, int offset) {
        ParentEntity entity = new ParentEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ParentEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * Keeps the caller's id and ignores rowId.
     */
    @Override
    protected final String updateKeyAfterInsert(ParentEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ParentEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Throws on a null entity, unlike getKey, and reports false when the id is null.
     */
    @Override
    public boolean hasKey(ParentEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
