package com.dallaza.chuntian.model.bean;

/**
 * One chapter of a book's chapter list, named by its link "bookId/%s/chapterId/%s".
 */
public class BookChapterBean {

    private String title;
    private String link;
    private boolean unreadble;
    private int vip;
    private int price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /** The chapter id, read off the link. */
    public int getChapterId() {
        return Integer.parseInt(link.substring(link.lastIndexOf('/') + 1));
    }
}
