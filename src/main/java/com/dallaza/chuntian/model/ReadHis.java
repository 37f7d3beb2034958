/*
 * Holds one book's reading history: its key, cover, url and title, the chapter and in-chapter page
 * reached, the last position, a creation timestamp and the current chapter title. greenDAO's
 * @Entity maps the class to a table keyed by bookid. Serializable lets an instance be passed
 * around as a serialized object. The full constructor sets every field at once; the empty one
 * leaves object fields null and ints zero for the setters to fill.
 */
package com.dallaza.chuntian.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class ReadHis  implements Serializable {
	/**
	 * Fixed value, so changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 12345678L;
	//基础
    @Id
    private Long bookid;
    private int flag;
    private String cover;
    //阅读进度
    private Integer chapterid; //章id
    private int chapterpos;	//章内翻页
    //上次pos
    private int pagepos;
    private String url;
    private String title;

	//显示
	private Long datcreate;
    private String chaptertitle; //当前章题目


    public ReadHis(Long bookid, int flag, String cover, Integer chapterid, int chapterpos, int pagepos, String url, String title, Long datcreate, String chaptertitle) {
        this.bookid = bookid;
        this.flag = flag;
        this.cover = cover;
        this.chapterid = chapterid;
        this.chapterpos = chapterpos;
        this.pagepos = pagepos;
        this.url = url;
        this.title = title;
        this.datcreate = datcreate;
        this.chaptertitle = chaptertitle;
    }

	public ReadHis() {
	}

	public Long getBookid() {
		return bookid;
	}

	public void setBookid(Long bookid) {
		this.bookid = bookid;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * Unboxes chapterid, so this throws NullPointerException when the field is null, which the
	 * Integer setter and the constructor both allow.
	 */
	public int getChapterid() {
		return chapterid;
	}

	public void setChapterid(int chapterid) {
		this.chapterid = chapterid;
	}

	public int getChapterpos() {
		return chapterpos;
	}

	public void setChapterpos(int chapterpos) {
		this.chapterpos = chapterpos;
	}

	public int getPagepos() {
		return pagepos;
	}

	public void setPagepos(int pagepos) {
		this.pagepos = pagepos;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getDatcreate() {
		return datcreate;
	}

	public void setDatcreate(Long datcreate) {
		this.datcreate = datcreate;
	}

	public String getChaptertitle() {
		return chaptertitle;
	}

	public void setChaptertitle(String chaptertitle) {
		this.chaptertitle = chaptertitle;
	}

	/**
	 * Boxed overload; unlike the int version it can store null, which getChapterid then cannot
	 * unbox.
	 */
	public void setChapterid(Integer chapterid) {
		this.chapterid = chapterid;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
