/*
 * Stores HomeWorkRedEntity in a three-column table. Each Properties ordinal is tied to the column
 * order in createTable, to the bind index (ordinal + 1) and to the cursor column (offset +
 * ordinal), so reordering one breaks the others. NUM and TYPE come from int fields and are always
 * bound, so ID is the only slot that can be left unbound.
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
 * DAO for table "HOME_WORK_RED_ENTITY": maps HomeWorkRedEntity rows, keyed by id.
 */
public class HomeWorkRedEntityDao extends AbstractDao<HomeWorkRedEntity, String> {

    public static final String TABLENAME = "HOME_WORK_RED_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }

    public HomeWorkRedEntityDao(DaoConfig config) {
        super(config);
    }

    public HomeWorkRedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns are NOT NULL, so inserting an entity whose id is null fails.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_WORK_RED_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NUM\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_WORK_RED_ENTITY\"");
    }

    /**
     * Clears the bindings first so that, when this entity's id is null, a reused statement does
     * not keep an earlier id in slot 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeWorkRedEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getNum());
        stmt.bindLong(3, entity.getType());
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeWorkRedEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getNum());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HomeWorkRedEntity readEntity(Cursor cursor, int offset) {
        HomeWorkRedEntity entity = new HomeWorkRedEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * With offset 0, num is read from column 1 and type from column 2.
     */
    @Override
    public void readEntity(Cursor cursor, HomeWorkRedEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
    }

    /**
     * Returns the caller-set id and does not use rowId.
     */
    @Override
    protected final String updateKeyAfterInsert(HomeWorkRedEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(HomeWorkRedEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Throws NullPointerException for a null entity, whereas getKey returns null.
     */
    @Override
    public boolean hasKey(HomeWorkRedEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
