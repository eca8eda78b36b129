/*
 * Stores QuestionTypeEntity in a table with one column, ID, which is also the text primary key.
 * The id travels through ordinal 0: it is bound at statement index 1 and read from cursor column
 * offset + 0. ID is a NOT NULL primary key, so each id is stored at most once and an entity
 * without an id cannot be inserted. The key methods hand back the id string instead of SQLite's
 * row number.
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
 * DAO for table "QUESTION_TYPE_ENTITY": maps QuestionTypeEntity rows, keyed by id.
 */
public class QuestionTypeEntityDao extends AbstractDao<QuestionTypeEntity, String> {

    public static final String TABLENAME = "QUESTION_TYPE_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public QuestionTypeEntityDao(DaoConfig config) {
        super(config);
    }

    public QuestionTypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IF NOT EXISTS is included only when ifNotExists is true, which lets repeated calls succeed.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_TYPE_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL);");
    }

    /**
     * Without ifExists, dropping a missing table fails.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_TYPE_ENTITY\"");
    }

    /**
     * Clears first so a null id leaves slot 1 as NULL and not as a leftover value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionTypeEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * Keep in step with the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionTypeEntity entity) {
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

    @Override
    public QuestionTypeEntity readEntity(Cursor cursor, int offset) {
        QuestionTypeEntity entity = new QuestionTypeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * A NULL id cell gives a null id, and a non-zero offset shifts the column read.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionTypeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * Returns the caller-set id and does not use rowId.
     */
    @Override
    protected final String updateKeyAfterInsert(QuestionTypeEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(QuestionTypeEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Throws on a null entity, unlike getKey, and reports false when the id is null.
     */
    @Override
    public boolean hasKey(QuestionTypeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
