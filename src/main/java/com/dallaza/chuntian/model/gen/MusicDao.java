/*
 * Maps Music to the MUSIC table for greenDAO. createTable and dropTable manage the table, the two
 * bindValues overloads write an entity into slots 1 to 14, and readKey and the two readEntity
 * overloads read a row back from a cursor offset. The key is the primitive id in the _id column,
 * which SQLite treats as the row id, so after an insert updateKeyAfterInsert copies the row id
 * back into the entity.
 */
package com.dallaza.chuntian.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallaza.chuntian.model.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC" (greenDAO 3.3.0's generated form): the player's queue, keyed by chapter id.
 */
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";

    /** Properties of entity Music. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 marks _id as the primary key. Each ordinal equals the cursor offset readEntity
         * uses and is one below its bind slot; for example, Title is ordinal 4, offset 4 and slot
         * 5.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property SongId = new Property(1, int.class, "songId", false, "SONG_ID");
        public final static Property Book_id = new Property(2, int.class, "book_id", false, "BOOK_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(5, String.class, "artist", false, "ARTIST");
        public final static Property LocalCover = new Property(6, String.class, "localCover", false, "LOCAL_COVER");
        public final static Property Bookname = new Property(7, String.class, "bookname", false, "BOOKNAME");
        public final static Property Duration = new Property(8, long.class, "duration", false, "DURATION");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property FileName = new Property(10, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(11, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Uservip = new Property(12, String.class, "uservip", false, "USERVIP");
        public final static Property Price = new Property(13, String.class, "price", false, "PRICE");
    }

    public MusicDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, so the DAO shares that session's config and identity
     * scope.
     */
    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is skipped instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field gets a NOT NULL column and every String gets a nullable TEXT
        // column, matching which fields bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SONG_ID\" INTEGER NOT NULL ," + // 1: songId
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 2: book_id
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"TITLE\" TEXT," + // 4: title
                "\"ARTIST\" TEXT," + // 5: artist
                "\"LOCAL_COVER\" TEXT," + // 6: localCover
                "\"BOOKNAME\" TEXT," + // 7: bookname
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"PATH\" TEXT," + // 9: path
                "\"FILE_NAME\" TEXT," + // 10: fileName
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 11: fileSize
                "\"USERVIP\" TEXT," + // 12: uservip
                "\"PRICE\" TEXT);"); // 13: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Clearing first matters because the statement is reused: a null string skipped below
        // would otherwise keep the previous row's value.
        stmt.clearBindings();
        // The id is bound on every insert, even when it was never set, so a Music left at the
        // default id is stored under key 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSongId());
        stmt.bindLong(3, entity.getBook_id());
        stmt.bindLong(4, entity.getType());
        // Strings are bound only when non-null; an unbound slot stores NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(6, artist);
        }
        String localCover = entity.getLocalCover();
        if (localCover != null) {
            stmt.bindString(7, localCover);
        }
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(8, bookname);
        }
        // duration and fileSize are primitive longs and are always bound, 0 when unset.
        stmt.bindLong(9, entity.getDuration());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(11, fileName);
        }
        stmt.bindLong(12, entity.getFileSize());
        String uservip = entity.getUservip();
        if (uservip != null) {
            stmt.bindString(13, uservip);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(14, price);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Uses the same fourteen slots in the same order as the DatabaseStatement overload, so a
        // schema change has to edit both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSongId());
        stmt.bindLong(3, entity.getBook_id());
        stmt.bindLong(4, entity.getType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(6, artist);
        }
        String localCover = entity.getLocalCover();
        if (localCover != null) {
            stmt.bindString(7, localCover);
        }
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(8, bookname);
        }
        stmt.bindLong(9, entity.getDuration());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(11, fileName);
        }
        stmt.bindLong(12, entity.getFileSize());
        String uservip = entity.getUservip();
        if (uservip != null) {
            stmt.bindString(13, uservip);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(14, price);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed since _id is NOT NULL; the long is boxed to the Long key type.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, so offset+0 is id and offset+13 is price.
        // Numeric columns are read directly, and text columns become null when the column is NULL.
        return new Music( //
                cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.getLong(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Refreshes an existing Music in place, with the same column mapping as the constructor
        // form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSongId(cursor.getInt(offset + 1));
        entity.setBook_id(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArtist(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDuration(cursor.getLong(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSize(cursor.getLong(offset + 11));
        entity.setUservip(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Because _id is the row id alias, rowId matches the bound id: inserting a Music with id
        // 512 yields rowId 512, and the entity keeps 512.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so the key itself
        // is never null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Music entity) {
        // Always throws, because a primitive id has no unset state to report; callers must not ask
        // this DAO whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets stored queue entries be updated and refreshed.
        return true;
    }
}
