/*
 * Holds a chapter's text as a greenDAO entity that ChapterInfoBeanDao maps to the
 * CHAPTER_INFO_BEAN table, keyed by link.
 */
package com.dallaza.chuntian.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One chapter's content: as the server's chapter call answers it (inside ChapterInfoPackage), and
 * as BookRepository keeps it for offline reading, under the link "bookId/%s/chapterId/%s".
 */
@Entity
public class ChapterInfoBean {

    /**
     * The text key. The LINK column is NOT NULL, so a chapter must have its link set before it is
     * stored, and two chapters with the same link cannot both be inserted.
     */
    @Id
    private String link;
    private String bookid;
    private int chapterid;
    private String title;
    private String body;

    /**
     * Parameter order matches the column order ChapterInfoBeanDao.readEntity reads, with link
     * first and body last.
     */
    public ChapterInfoBean(String link, String bookid, int chapterid, String title, String body) {
        this.link = link;
        this.bookid = bookid;
        this.chapterid = chapterid;
        this.title = title;
        this.body = body;
    }

    public ChapterInfoBean() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
