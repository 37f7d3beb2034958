/*
 * Describes one book's offline download: the chapters to fetch, a count of those queued and of
 * those done, and a status that starts at STATUS_LOADING.
 */
package com.dallaza.chuntian.model.bean;

import java.util.List;

/**
 * A book's chapters queued for keeping offline; DownloadActivity fetches them one after another.
 */
public class DownloadTaskBean {

    /**
     * Values for the status field; only setStatus moves a task off loading.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    private String taskName;
    private String bookId;
    private List<BookChapterBean> bookChapters;
    /** The number of chapters queued. */
    private int lastChapter;
    /** The number of chapters fetched so far. */
    private int currentChapter;
    private int status = STATUS_LOADING;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getBookChapters.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    /**
     * With lastChapter 10 and currentChapter 3, three of ten queued chapters are done.
     */
    public int getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
