/*
 * Maps ChapterInfoBean to the CHAPTER_INFO_BEAN table for greenDAO. createTable and dropTable
 * manage the table, the bindValues pair writes an entity's fields into statement slots 1 to 5, and
 * readKey and the readEntity pair read a cursor row back starting at a given offset. The key is
 * the text link, so inserts keep the entity's own key and never take SQLite's row id.
 */
package com.dallaza.chuntian.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallaza.chuntian.model.bean.ChapterInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_INFO_BEAN" (greenDAO 3.3.0's generated form): the chapter texts kept for
 * offline reading.
 */
public class ChapterInfoBeanDao extends AbstractDao<ChapterInfoBean, String> {

    public static final String TABLENAME = "CHAPTER_INFO_BEAN";

    /** Properties of entity ChapterInfoBean. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each Property's ordinal is the column's position, matching the offsets readEntity adds
         * and one less than its bind slot. Link is the only one marked as primary key.
         */
        public final static Property Link = new Property(0, String.class, "link", true, "LINK");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Chapterid = new Property(2, int.class, "chapterid", false, "CHAPTERID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Body = new Property(4, String.class, "body", false, "BODY");
    }

    public ChapterInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public ChapterInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_INFO_BEAN\" (" + //
                "\"LINK\" TEXT PRIMARY KEY NOT NULL ," + // 0: link
                "\"BOOKID\" TEXT," + // 1: bookid
                "\"CHAPTERID\" INTEGER NOT NULL ," + // 2: chapterid
                "\"TITLE\" TEXT," + // 3: title
                "\"BODY\" TEXT);"); // 4: body
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterInfoBean entity) {
        // Statements are reused across rows, so old values are cleared first. A null field is then
        // simply left unbound and stored as NULL, rather than keeping the last row's value.
        stmt.clearBindings();
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(1, link);
        }
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
        // chapterid is a primitive, so it is always bound; 0 is stored when it was never set.
        stmt.bindLong(3, entity.getChapterid());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterInfoBean entity) {
        // Binds the same slots in the same order as the DatabaseStatement overload, so a column
        // change must touch both.
        stmt.clearBindings();
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(1, link);
        }
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
        stmt.bindLong(3, entity.getChapterid());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChapterInfoBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 0 link is column
        // 0 and body is column 4.
        ChapterInfoBean entity = new ChapterInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // link
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookid
                cursor.getInt(offset + 2), // chapterid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // body
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterInfoBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, turning NULL columns into
        // null fields.
        entity.setLink(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterid(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ChapterInfoBean entity, long rowId) {
        // rowId is ignored because the key is the link text, which the entity already holds.
        return entity.getLink();
    }

    @Override
    public String getKey(ChapterInfoBean entity) {
        if (entity != null) {
            return entity.getLink();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterInfoBean entity) {
        // An entity with a null link counts as having no key.
        return entity.getLink() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows and refresh entities in place.
        return true;
    }
}
