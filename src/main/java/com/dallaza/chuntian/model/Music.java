/*
 * Holds one queued chapter as a greenDAO entity that MusicDao maps to and from the MUSIC table,
 * field by field in the order of its constructor. Numeric fields are primitives and land in NOT
 * NULL columns, while text fields may be null.
 */
package com.dallaza.chuntian.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One audiobook chapter in the player's queue (the MUSIC table keeps the queue). id and songId are
 * the chapter id; uservip is "1" free, "2" paid and not bought, "3" bought; duration is in ms.
 */
@Entity
public class Music {
    /**
     * The key, stored in the _id column. MusicDao binds it on every insert, so a row's key is
     * whatever id holds, and a second plain insert with the same id fails on the primary key.
     */
    @Id
    private long id;
    private int songId;
    private int book_id;
    private int type;
    private String title;
    private String artist;
    private String localCover;
    private String bookname;
    private long duration;
    private String path;
    private String fileName;
    private long fileSize;
    /**
     * Kept as text, so code that checks it must compare strings such as "3", not numbers.
     */
    private String uservip;
    private String price;

    /**
     * Argument order is the column order MusicDao.readEntity reads, index 0 (id) through 13
     * (price). Swapping two parameters of the same type would silently swap their columns.
     */
    public Music(long id, int songId, int book_id, int type, String title, String artist, String localCover,
                 String bookname, long duration, String path, String fileName, long fileSize, String uservip,
                 String price) {
        this.id = id;
        this.songId = songId;
        this.book_id = book_id;
        this.type = type;
        this.title = title;
        this.artist = artist;
        this.localCover = localCover;
        this.bookname = bookname;
        this.duration = duration;
        this.path = path;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.uservip = uservip;
        this.price = price;
    }

    /**
     * Leaves every number at 0 and every string null until the setters or MusicDao fill them.
     */
    public Music() {
    }

    public long getId() {
        return id;
    }

    /**
     * MusicDao.updateKeyAfterInsert calls this with the row id SQLite reports after an insert.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getLocalCover() {
        return localCover;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUservip() {
        return uservip;
    }

    public void setUservip(String uservip) {
        this.uservip = uservip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
