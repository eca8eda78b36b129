/*
 * Maps Question_sourceEntity objects to and from a greenDAO table whose only column, the text ID,
 * is also the primary key. createTable and dropTable issue the DDL. greenDAO then calls bindValues
 * to fill insert and update statements, and readKey or readEntity to turn cursor rows back into
 * entities, using the column positions given by the ordinals in Properties. The key is the
 * entity's own string, so nothing is taken from SQLite's row id.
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
 * DAO for table "QUESTION_SOURCE_ENTITY": maps Question_sourceEntity rows, keyed by id.
 */
public class Question_sourceEntityDao extends AbstractDao<Question_sourceEntity, String> {

    public static final String TABLENAME = "QUESTION_SOURCE_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0 is the position used by bindValues (as parameter 1) and by the read methods
         * (as offset + 0); the true flag marks the column as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public Question_sourceEntityDao(DaoConfig config) {
        super(config);
    }

    public Question_sourceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_SOURCE_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_SOURCE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question_sourceEntity entity) {
        // Statements are reused, so clearing first makes a null id bind as SQL NULL instead of
        // keeping the previous entity's value; that NULL is then refused by the NOT NULL primary
        // key.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question_sourceEntity entity) {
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
    public Question_sourceEntity readEntity(Cursor cursor, int offset) {
        Question_sourceEntity entity = new Question_sourceEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Question_sourceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * The row id from the insert is ignored, because the key is whatever id the entity already
     * carries.
     */
    @Override
    protected final String updateKeyAfterInsert(Question_sourceEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Question_sourceEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Question_sourceEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
