/*
 * Maps ReadHis to the READ_HIS table for greenDAO. createTable and dropTable manage the table, the
 * bindValues pair writes slots 1 to 10, and readKey and the readEntity pair read a row back from a
 * cursor offset. The key is a nullable Long book id in the _id column; when it is null, SQLite
 * picks the row id and updateKeyAfterInsert writes it back into the record.
 */
package com.dallaza.chuntian.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallaza.chuntian.model.ReadHis;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_HIS" (greenDAO 3.3.0's generated form): one reading or listening record per
 * book id.
 */
public class ReadHisDao extends AbstractDao<ReadHis, Long> {

    public static final String TABLENAME = "READ_HIS";

    /** Properties of entity ReadHis. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The only key property. Being a Long rather than a long is what lets a record be inserted
         * with no id yet.
         */
        public final static Property Bookid = new Property(0, Long.class, "bookid", true, "_id");
        public final static Property Flag = new Property(1, int.class, "flag", false, "FLAG");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        /**
         * chapterid and datcreate are boxed types whose columns allow NULL, while flag, chapterpos
         * and pagepos are primitives in NOT NULL columns.
         */
        public final static Property Chapterid = new Property(3, Integer.class, "chapterid", false, "CHAPTERID");
        public final static Property Chapterpos = new Property(4, int.class, "chapterpos", false, "CHAPTERPOS");
        public final static Property Pagepos = new Property(5, int.class, "pagepos", false, "PAGEPOS");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        /**
         * datcreate is a Long, so an unset time stays NULL in the table.
         */
        public final static Property Datcreate = new Property(8, Long.class, "datcreate", false, "DATCREATE");
        public final static Property Chaptertitle = new Property(9, String.class, "chaptertitle", false, "CHAPTERTITLE");
    }

    public ReadHisDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, so the DAO shares that session's config and identity
     * scope.
     */
    public ReadHisDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no NOT NULL, so an insert that leaves it unbound gets a fresh row id from
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_HIS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: bookid
                "\"FLAG\" INTEGER NOT NULL ," + // 1: flag
                "\"COVER\" TEXT," + // 2: cover
                "\"CHAPTERID\" INTEGER," + // 3: chapterid
                "\"CHAPTERPOS\" INTEGER NOT NULL ," + // 4: chapterpos
                "\"PAGEPOS\" INTEGER NOT NULL ," + // 5: pagepos
                "\"URL\" TEXT," + // 6: url
                "\"TITLE\" TEXT," + // 7: title
                "\"DATCREATE\" INTEGER," + // 8: datcreate
                "\"CHAPTERTITLE\" TEXT);"); // 9: chaptertitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_HIS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadHis entity) {
        // Cleared first because the statement is reused and the null fields below are skipped, not
        // bound.
        stmt.clearBindings();
        Long bookid = entity.getBookid();
        // With bookid null the slot stays unbound, so SQLite assigns the id; with bookid 42 the
        // row is stored under 42.
        if (bookid != null) {
            stmt.bindLong(1, bookid);
        }
        // flag is primitive and always bound, 0 when unset.
        stmt.bindLong(2, entity.getFlag());
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
        // getChapterid unboxes, so a record is stored only once its chapter id is set.
        stmt.bindLong(4, entity.getChapterid());
        // The positions are primitive ints, so a record that never set them stores 0.
        stmt.bindLong(5, entity.getChapterpos());
        stmt.bindLong(6, entity.getPagepos());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        // The Long is bound only when set; otherwise the column stays NULL.
        Long datcreate = entity.getDatcreate();
        if (datcreate != null) {
            stmt.bindLong(9, datcreate);
        }
        String chaptertitle = entity.getChaptertitle();
        if (chaptertitle != null) {
            stmt.bindString(10, chaptertitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadHis entity) {
        // Mirrors the DatabaseStatement overload slot for slot, so both must change together.
        stmt.clearBindings();
        Long bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(1, bookid);
        }
        stmt.bindLong(2, entity.getFlag());
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
        stmt.bindLong(4, entity.getChapterid());
        stmt.bindLong(5, entity.getChapterpos());
        stmt.bindLong(6, entity.getPagepos());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        Long datcreate = entity.getDatcreate();
        if (datcreate != null) {
            stmt.bindLong(9, datcreate);
        }
        String chaptertitle = entity.getChaptertitle();
        if (chaptertitle != null) {
            stmt.bindString(10, chaptertitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReadHis readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so they come back as null rather than 0;
        // primitive fields read their column directly.
        ReadHis entity = new ReadHis( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bookid
                cursor.getInt(offset + 1), // flag
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // chapterid
                cursor.getInt(offset + 4), // chapterpos
                cursor.getInt(offset + 5), // pagepos
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // datcreate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // chaptertitle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadHis entity, int offset) {
        entity.setBookid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.getInt(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL CHAPTERID gives a null Integer; otherwise the int that is read is boxed.
        entity.setChapterid(cursor.isNull(offset + 3) ? null : (Integer) cursor.getInt(offset + 3));
        entity.setChapterpos(cursor.getInt(offset + 4));
        entity.setPagepos(cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDatcreate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setChaptertitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReadHis entity, long rowId) {
        // Stores the row id SQLite reports as the book id; for a record inserted with a null id,
        // this is how it learns its key.
        entity.setBookid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadHis entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getBookid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadHis entity) {
        // A record whose bookid is null has no key yet.
        return entity.getBookid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets stored records be updated and refreshed.
        return true;
    }
}
