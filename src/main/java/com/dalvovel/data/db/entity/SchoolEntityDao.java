/*
 * Maps SchoolEntity objects to and from a two-column greenDAO table: a text primary key ID and a
 * nullable NAME. createTable builds the table. greenDAO then uses bindValues to fill insert and
 * update statements and the read methods to rebuild entities from cursor rows. In every one of
 * those methods the positions follow the Properties ordinals, with ID at 0 and NAME at 1.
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
 * DAO for table "SCHOOL_ENTITY": maps SchoolEntity rows, keyed by id.
 */
public class SchoolEntityDao extends AbstractDao<SchoolEntity, String> {

    public static final String TABLENAME = "SCHOOL_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Ordinal 1 means bind parameter 2 and cursor column offset + 1.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public SchoolEntityDao(DaoConfig config) {
        super(config);
    }

    public SchoolEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SCHOOL_ENTITY" ..., so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Likewise, ifExists adds IF EXISTS, so dropping a missing table is not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolEntity entity) {
        // Clearing matters because statements are reused: a school with a null name leaves
        // parameter 2 unbound, and SQLite stores that as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SchoolEntity readEntity(Cursor cursor, int offset) {
        SchoolEntity entity = new SchoolEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SchoolEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SchoolEntity entity, long rowId) {
        return entity.getId();
    }

    /**
     * A null entity yields a null key rather than an exception, unlike hasKey, which dereferences
     * its argument.
     */
    @Override
    public String getKey(SchoolEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SchoolEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
