package com.dallaza.chuntian.model.local;

import com.dallaza.chuntian.model.ReadHis;
import com.dallaza.chuntian.model.bean.ChapterInfoBean;
import com.dallaza.chuntian.model.gen.ChapterInfoBeanDao;
import com.dallaza.chuntian.model.gen.DaoSession;
import com.dallaza.chuntian.model.gen.ReadHisDao;

import java.util.List;

/**
 * The books' local data: the reading and listening records (one per book id) and the chapter texts
 * kept for offline reading.
 */
public class BookRepository {

    private static BookRepository instance;

    public static synchronized BookRepository getInstance() {
        if (instance == null) {
            instance = new BookRepository();
        }
        return instance;
    }

    private DaoSession session() {
        return DaoDbHelper.getInstance().getSession();
    }

    /** Every record, the most recent first. */
    public List<ReadHis> getBookRecords() {
        return session().getReadHisDao().queryBuilder()
                .orderDesc(ReadHisDao.Properties.Datcreate)
                .list();
    }

    /** Stores the record, replacing the one of the same book id. */
    public void saveReadhis(ReadHis readHis) {
        session().getReadHisDao().insertOrReplace(readHis);
    }

    /** The link a chapter is kept under, as BookChapterBean links read. */
    public static String chapterLink(String bookId, int chapterId) {
        return String.format("bookId/%s/chapterId/%s", bookId, chapterId);
    }

    public void saveChapterInfo(String bookId, ChapterInfoBean chapter) {
        chapter.setBookid(bookId);
        chapter.setLink(chapterLink(bookId, chapter.getChapterid()));
        session().getChapterInfoBeanDao().insertOrReplace(chapter);
    }

    /** The kept text of a chapter, or null. */
    public ChapterInfoBean getChapterInfo(String bookId, int chapterId) {
        return session().getChapterInfoBeanDao().load(chapterLink(bookId, chapterId));
    }

    /** The kept chapters of a book in chapter order. */
    public List<ChapterInfoBean> getBookChapters(String bookId) {
        return session().getChapterInfoBeanDao().queryBuilder()
                .where(ChapterInfoBeanDao.Properties.Bookid.eq(bookId))
                .orderAsc(ChapterInfoBeanDao.Properties.Chapterid)
                .list();
    }
}
