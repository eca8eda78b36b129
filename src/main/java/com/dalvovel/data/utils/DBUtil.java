/*
 * Two local stores are kept in static fields: a greenDAO SQLite session that setupDatabase builds
 * once, and a SnappyDB key-value store named "cache". Each cache read or write opens the SnappyDB
 * store if needed, does one get or put of a Serializable, and closes it again in finally, so sDB
 * is null between calls. Failures are printed and swallowed, and reads then return null.
 */
package com.dalvovel.data.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;
import com.dalvovel.data.db.entity.DaoMaster;
import com.dalvovel.data.db.entity.DaoSession;

import java.io.Serializable;

public class DBUtil {
    public static final String MAIN_DB = "smart_learn_db";
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;
    public static SQLiteDatabase db;

    /**
     * Must run before daoMaster, daoSession or db are read, since they stay null until then.
     */
    public static void setupDatabase(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, MAIN_DB, null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Null whenever the cache store is closed, because closeSnappydb resets it.
     */
    private static DB sDB;

    /**
     * 打开cache数据库
     */
    public static void openSnappydb(Context context) throws SnappydbException {
        sDB = new SnappyDB.Builder(context).name("cache").build();
    }

    /**
     * 关闭cache数据库
     */
    public static void closeSnappydb() {
        try {
            if (sDB != null) {
                sDB.close();
                sDB = null;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public static void destroySnappydb() {
        try {
            if (sDB != null) {
                // Kept in a local because closeSnappydb sets sDB to null before destroy is called.
                DB store = sDB;
                closeSnappydb();
                store.destroy();
                sDB = null;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public static <T extends Serializable> T getCache(Context context, Class<T> clz) {
        try {
            try {
                if (sDB == null || !sDB.isOpen()) {
                    openSnappydb(context);
                }
                // The key is the class's full name, matching saveCache. An instance of Foo saved
                // there is read back with getCache(context, Foo.class), but an instance of a
                // subclass of Foo is stored under the subclass name and is not found here.
                return sDB.get(clz.getName(), clz);
            } catch (SnappydbException e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            // Runs after the return value is computed, so the store is closed after both a
            // successful read and a failed one.
            closeSnappydb();
        }
    }

    public static <T extends Serializable> T getCacheByKey(Context context, String key, Class<T> clz) {
        try {
            try {
                if (sDB == null || !sDB.isOpen()) {
                    openSnappydb(context);
                }
                return sDB.get(key, clz);
            } catch (SnappydbException e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            closeSnappydb();
        }
    }

    public static <T extends Serializable> void saveCache(Context context, T t) {
        try {
            if (sDB == null || !sDB.isOpen()) {
                openSnappydb(context);
            }
            sDB.put(t.getClass().getName(), t);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            closeSnappydb();
        }
    }

    public static <T extends Serializable> void saveCacheByKey(Context context, String key, T t) {
        try {
            if (sDB == null) {
                openSnappydb(context);
            }
            sDB.put(key, t);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            closeSnappydb();
        }
    }

}
