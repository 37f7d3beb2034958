package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one home section, found by its secid in the whole section list the home adapters hand over. The
 * section's list is read at each bind, so 换一批 (which empties and refills it) shows at the next refresh. A tap opens
 * the book's details.
 */
public class SectionBooksAdapter extends BookListAdapter<HomePagerInfo.DataBean.BookinfoBean> {
    private final List<HomePagerInfo.DataBean> dataBeans;
    private final int secid;
    /** Whether the section's last book shows in a header above this list, and so not in it. */
    private final boolean lastInHeader;

    SectionBooksAdapter(Context context, List<HomePagerInfo.DataBean> dataBeans, int secid, int layout) {
        this(context, dataBeans, secid, layout, false);
    }

    SectionBooksAdapter(Context context, List<HomePagerInfo.DataBean> dataBeans, int secid, int layout,
                        boolean lastInHeader) {
        super(context, null, layout);
        this.dataBeans = dataBeans;
        this.secid = secid;
        this.lastInHeader = lastInHeader;
    }

    /** The section's books this list shows. */
    @Override
    protected List<HomePagerInfo.DataBean.BookinfoBean> items() {
        if (dataBeans != null) {
            for (HomePagerInfo.DataBean dataBean : dataBeans) {
                if (dataBean.getSecid() == secid && dataBean.getBookinfo() != null) {
                    List<HomePagerInfo.DataBean.BookinfoBean> books = dataBean.getBookinfo();
                    return lastInHeader && !books.isEmpty() ? books.subList(0, books.size() - 1) : books;
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    protected void bind(BookViewHolder holder, HomePagerInfo.DataBean.BookinfoBean book, int position) {
        bindBook(holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic(), true);
    }
}
