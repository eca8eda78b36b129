/*
 * Moves HomeWorkEntity objects in and out of an eleven-column SQLite table whose text primary key
 * is the entity's id. Each Properties ordinal ties three things together: the column order in
 * createTable, the statement index in bindValues (ordinal + 1) and the cursor column in readEntity
 * (offset + ordinal). Writes go from the getters into bound slots, and reads go from cursor
 * columns into the setters. The key is supplied by the caller, so the key methods all return the
 * entity's id string and never SQLite's row number.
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
 * DAO for table "HOME_WORK_ENTITY": maps HomeWorkEntity rows, keyed by id.
 */
public class HomeWorkEntityDao extends AbstractDao<HomeWorkEntity, String> {

    public static final String TABLENAME = "HOME_WORK_ENTITY";

    /**
     * The boolean argument marks Id as the primary key. Each last string must match a quoted
     * column in createTable. For example, ordinal 4 is POSITION, bound at index 5 and read from
     * offset + 4.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property HomeworkId = new Property(2, String.class, "homeworkId", false, "HOMEWORK_ID");
        public final static Property QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property QuestionType = new Property(5, boolean.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionTypeId = new Property(6, String.class, "questionTypeId", false, "QUESTION_TYPE_ID");
        public final static Property QuestionTypeName = new Property(7, String.class, "questionTypeName", false, "QUESTION_TYPE_NAME");
        public final static Property MyAnswer = new Property(8, String.class, "myAnswer", false, "MY_ANSWER");
        public final static Property ImagePath = new Property(9, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
    }

    public HomeWorkEntityDao(DaoConfig config) {
        super(config);
    }

    public HomeWorkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // POSITION and QUESTION_TYPE are NOT NULL because they come from primitive fields that are
        // always bound. ID is NOT NULL as well, so an entity with a null id cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_WORK_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"STUDENT_ID\" TEXT ," +
                "\"HOMEWORK_ID\" TEXT ," +
                "\"QUESTION_ID\" TEXT ," +
                "\"POSITION\" INTEGER NOT NULL ," +
                "\"QUESTION_TYPE\" INTEGER NOT NULL ," +
                "\"QUESTION_TYPE_ID\" TEXT ," +
                "\"QUESTION_TYPE_NAME\" TEXT ," +
                "\"MY_ANSWER\" TEXT ," +
                "\"IMAGE_PATH\" TEXT ," +
                "\"IMAGE_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_WORK_ENTITY\"");
    }

    /**
     * Clears the bindings first because null strings are skipped rather than bound. Without
     * clearing, a reused statement would keep the previous entity's value in a skipped slot. After
     * clearing, that slot is SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeWorkEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
        String homeworkId = entity.getHomeworkId();
        if (homeworkId != null) {
            stmt.bindString(3, homeworkId);
        }
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
        // Primitive fields are bound without a null check. A position of 3 is stored as 3.
        stmt.bindLong(5, entity.getPosition());
        // The boolean becomes 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getQuestionType() ? 1L : 0L);
        String questionTypeId = entity.getQuestionTypeId();
        if (questionTypeId != null) {
            stmt.bindString(7, questionTypeId);
        }
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(8, questionTypeName);
        }
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(9, myAnswer);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(10, imagePath);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
    }

    /**
     * Binds in the same way as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. Both overloads must keep the same index order and null handling, or rows
     * written through one would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeWorkEntity entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
        String homeworkId = entity.getHomeworkId();
        if (homeworkId != null) {
            stmt.bindString(3, homeworkId);
        }
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
        stmt.bindLong(5, entity.getPosition());
        stmt.bindLong(6, entity.getQuestionType() ? 1L : 0L);
        String questionTypeId = entity.getQuestionTypeId();
        if (questionTypeId != null) {
            stmt.bindString(7, questionTypeId);
        }
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(8, questionTypeName);
        }
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(9, myAnswer);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(10, imagePath);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
    }

    /**
     * The key sits in the first column of the row window, and an SQL NULL there yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a fresh instance and delegates to the in-place overload, so the column mapping is
     * kept in one place.
     */
    @Override
    public HomeWorkEntity readEntity(Cursor cursor, int offset) {
        HomeWorkEntity entity = new HomeWorkEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Overwrites every field of the given instance. With offset 0, id comes from column 0 and
     * imageUrl from column 10. A non-zero offset shifts every read; with offset 2, position is
     * read from column 6.
     */
    @Override
    public void readEntity(Cursor cursor, HomeWorkEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHomeworkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check is made here because POSITION is declared NOT NULL.
        entity.setPosition(cursor.getInt(offset + 4));
        // Read as a short and compared with 0, which matches the 1 or 0 written by bindValues.
        entity.setQuestionType(cursor.getShort(offset + 5) != 0);
        entity.setQuestionTypeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuestionTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMyAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImagePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Ignores rowId and returns the id the caller already set, since the key is that string and
     * not SQLite's row number.
     */
    @Override
    protected final String updateKeyAfterInsert(HomeWorkEntity entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(HomeWorkEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this dereferences entity, so passing null throws NullPointerException. An
     * entity whose id is null reports no key.
     */
    @Override
    public boolean hasKey(HomeWorkEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true so the base class treats rows of this type as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
