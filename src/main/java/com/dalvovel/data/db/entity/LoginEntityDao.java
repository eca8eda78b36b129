/*
 * Stores LoginEntity in a two-column table whose primary key is the account string, using the
 * entity's public fields directly rather than its accessors. Account is ordinal 0, bound at index
 * 1 and read from offset + 0. Psw is ordinal 1, bound at index 2 and read from offset + 1. Because
 * ACCOUNT is the primary key, two rows with the same account cannot both exist.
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
 * DAO for table "LOGIN_ENTITY": maps LoginEntity rows, keyed by account.
 */
public class LoginEntityDao extends AbstractDao<LoginEntity, String> {

    public static final String TABLENAME = "LOGIN_ENTITY";

    public static class Properties {
        public final static Property Account = new Property(0, String.class, "account", true, "ACCOUNT");
        public final static Property Psw = new Property(1, String.class, "psw", false, "PSW");
    }

    public LoginEntityDao(DaoConfig config) {
        super(config);
    }

    public LoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PSW may hold NULL; ACCOUNT may not, so an entity with a null account cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_ENTITY\" (" +
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PSW\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_ENTITY\"");
    }

    /**
     * Clears first so that a null psw leaves slot 2 as NULL instead of a previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginEntity entity) {
        stmt.clearBindings();
        String account = entity.account;
        if (account != null) {
            stmt.bindString(1, account);
        }
        String psw = entity.psw;
        if (psw != null) {
            stmt.bindString(2, psw);
        }
    }

    /**
     * Keep this identical to the DatabaseStatement overload in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginEntity entity) {
        stmt.clearBindings();
        String account = entity.account;
        if (account != null) {
            stmt.bindString(1, account);
        }
        String psw = entity.psw;
        if (psw != null) {
            stmt.bindString(2, psw);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LoginEntity readEntity(Cursor cursor, int offset) {
        LoginEntity entity = new LoginEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Assigns the fields directly, and an SQL NULL cell becomes a null string.
     */
    @Override
    public void readEntity(Cursor cursor, LoginEntity entity, int offset) {
        entity.account = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.psw = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /**
     * The key is the account string itself, so rowId plays no part.
     */
    @Override
    protected final String updateKeyAfterInsert(LoginEntity entity, long rowId) {
        return entity.account;
    }

    @Override
    public String getKey(LoginEntity entity) {
        return entity != null ? entity.account : null;
    }

    /**
     * Dereferences entity, so null throws; a null account means the entity has no key.
     */
    @Override
    public boolean hasKey(LoginEntity entity) {
        return entity.account != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
