// Part of the stand-in for the app's book server (stubs/server): a book's details, its first comments and 猜你喜欢.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class DetailsRoutes {

    /** Comments a details screen shows. */
    static final int FIRST_COMMENTS = 3;

    DetailsRoutes(BookServer server) {
        server.route("/api/v1/bookdetails", r -> details(server, r));
        server.route("/api/v1/getpinglun", r -> firstComments(server, r, 1));
        server.route("/api/v1/caixihuan", r -> alike(server, r));
    }

    /** islike 1 when the book is on the user's shelf, else 2; chapter_id is the first chapter, chapter_title the latest. */
    private static Object details(BookServer server, BookServer.Request r) {
        Data.Book b = server.data.book(r.getInt("bookid", -1));
        if (b == null) {
            return reply(404, "书籍不存在");
        }
        Data.Chapter first = b.chapters.isEmpty() ? null : b.chapters.get(0);
        Data.Chapter latest = b.chapters.isEmpty() ? null : b.chapters.get(b.chapters.size() - 1);
        return ok(fields("bookid", b.bookid, "bookname", b.bookname, "author", b.author,
                "words", (b.words / 10.0) + "万字", "tags", b.tags, "briefintro", b.briefintro, "pic", server.cover(b.bookid),
                "progress", b.progress, "islike", ShelfRoutes.onShelf(server.user(r), 1, b.bookid) ? 1 : 2,
                "chapter_id", first == null ? 0 : first.chapterid, "chapter_title", latest == null ? null : latest.title,
                "chapter_create_time", b.create_time));
    }

    /** The newest comments of a book (type 1) or audiobook (type 2), with the total and the user's likes. */
    static Object firstComments(BookServer server, BookServer.Request r, int type) {
        int bookid = r.getInt("bookid", -1);
        List<Data.Comment> list = new ArrayList<>();
        for (Data.Comment c : server.data.comments) {
            if (c.bookid == bookid && c.type == type) {
                list.add(c);
            }
        }
        list.sort(CommentRoutes.NEWEST);
        BookServer.User user = server.user(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Comment c : list.subList(0, Math.min(FIRST_COMMENTS, list.size()))) {
            rows.add(CommentRoutes.row(server, c, user));
        }
        return ok(fields("count", list.size(), "commentlist", rows));
    }

    /** Up to six other books, those of the same category first. */
    private static Object alike(BookServer server, BookServer.Request r) {
        Data.Book b = server.data.book(r.getInt("bookid", -1));
        if (b == null) {
            return reply(404, "书籍不存在");
        }
        List<Data.Book> others = new ArrayList<>();
        for (Data.Book o : server.data.books) {
            if (o.bookid != b.bookid && o.sex == b.sex) {
                others.add(o);
            }
        }
        others.sort(Comparator.comparingInt((Data.Book o) -> o.cate_id == b.cate_id ? 0 : 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Book o : others.subList(0, Math.min(6, others.size()))) {
            rows.add(fields("bookid", o.bookid, "bookname", o.bookname, "pic", server.cover(o.bookid)));
        }
        return ok(rows);
    }
}
