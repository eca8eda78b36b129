/*
 * Ties the schema together for greenDAO. The constructor registers fifteen DAO classes so that
 * AbstractDaoMaster builds a DaoConfig for each one, and newSession hands those configs to a
 * DaoSession. createAllTables and dropAllTables call each DAO's static table method in the same
 * order, and OpenHelper runs createAllTables on a new database. SCHEMA_VERSION is the single
 * version number passed to both the master and the helper, so raising it makes Android call
 * onUpgrade on databases stored at the older version.
 */
package com.dalvovel.data.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the smart_learn_db schema: creates and drops the tables of every DAO that DaoSession
 * names, and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Android's SQLite helper stores this number in the database file. Opening a file with a lower
     * stored version triggers onUpgrade, which in DevOpenHelper erases all data.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates every table. With ifNotExists false, the first table that already exists raises an
     * error, and the tables after it are not created.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ChildEntityDao.createTable(db, ifNotExists);
        SchoolEntityDao.createTable(db, ifNotExists);
        RoomEntityDao.createTable(db, ifNotExists);
        RelationShipEntityDao.createTable(db, ifNotExists);
        LoginEntityDao.createTable(db, ifNotExists);
        HomeWorkEntityDao.createTable(db, ifNotExists);
        HomeWorkRedEntityDao.createTable(db, ifNotExists);
        GradeEntityDao.createTable(db, ifNotExists);
        ParentEntityDao.createTable(db, ifNotExists);
        PressEntityDao.createTable(db, ifNotExists);
        QuestionLevelEntityDao.createTable(db, ifNotExists);
        QuestionTypeEntityDao.createTable(db, ifNotExists);
        Question_sourceEntityDao.createTable(db, ifNotExists);
        StudySectionEntityDao.createTable(db, ifNotExists);
        SubjectEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops every table, losing all of their rows. With ifExists true, it also runs on a database
     * where some tables are missing.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChildEntityDao.dropTable(db, ifExists);
        SchoolEntityDao.dropTable(db, ifExists);
        RoomEntityDao.dropTable(db, ifExists);
        RelationShipEntityDao.dropTable(db, ifExists);
        LoginEntityDao.dropTable(db, ifExists);
        HomeWorkEntityDao.dropTable(db, ifExists);
        HomeWorkRedEntityDao.dropTable(db, ifExists);
        GradeEntityDao.dropTable(db, ifExists);
        ParentEntityDao.dropTable(db, ifExists);
        PressEntityDao.dropTable(db, ifExists);
        QuestionLevelEntityDao.dropTable(db, ifExists);
        QuestionTypeEntityDao.dropTable(db, ifExists);
        Question_sourceEntityDao.dropTable(db, ifExists);
        StudySectionEntityDao.dropTable(db, ifExists);
        SubjectEntityDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase, so both constructors take the
     * same path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering each DAO class builds the config map that newSession passes on. A DAO left out
     * here would have no config in any session.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChildEntityDao.class);
        registerDaoClass(SchoolEntityDao.class);
        registerDaoClass(RoomEntityDao.class);
        registerDaoClass(RelationShipEntityDao.class);
        registerDaoClass(LoginEntityDao.class);
        registerDaoClass(HomeWorkEntityDao.class);
        registerDaoClass(HomeWorkRedEntityDao.class);
        registerDaoClass(GradeEntityDao.class);
        registerDaoClass(ParentEntityDao.class);
        registerDaoClass(PressEntityDao.class);
        registerDaoClass(QuestionLevelEntityDao.class);
        registerDaoClass(QuestionTypeEntityDao.class);
        registerDaoClass(Question_sourceEntityDao.class);
        registerDaoClass(StudySectionEntityDao.class);
        registerDaoClass(SubjectEntityDao.class);
    }

    /**
     * Uses the Session identity scope: within one session, loading the same key returns the same
     * cached object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * onCreate runs on a newly created database, which is why createAllTables is called with
     * ifNotExists false.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops all tables on an upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Drops with ifExists true, so tables missing from the old schema do not stop the upgrade,
         * then recreates the current schema empty. oldVersion and newVersion are not consulted.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
