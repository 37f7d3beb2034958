// Part of the stand-in for the app's book server (stubs/server): chapter lists, chapter texts and the
// reader's reading-time reports.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.page;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class ReaderRoutes {

    /** Chapters on one page of a chapter list. */
    static final int PAGE_SIZE = 100;

    ReaderRoutes(BookServer server) {
        server.route("/api/v1/mulu", r -> mulu(server, r));
        server.route("/api/v1/chapter", r -> chapter(server, r));
        server.route("/api/v1/readtime", r -> server.withUser(r, user -> readTime(user, r)));
    }

    /** type "1" a novel's chapters, "2" an audiobook's; order "1" first to last, "2" last to first. */
    private static Object mulu(BookServer server, BookServer.Request r) {
        int bookid = r.getInt("bookid", -1);
        List<Map<String, Object>> all = new ArrayList<>();
        if ("2".equals(r.get("type"))) {
            Data.AudioBook book = server.data.audioBook(bookid);
            if (book == null) {
                return reply(404, "书籍不存在");
            }
            for (Data.AudioChapter c : book.chapters) {
                all.add(fields("chapterid", c.chapterid, "title", c.title, "vip", AudioRoutes.vip(server.user(r), c),
                        "price", c.price));
            }
        } else {
            Data.Book book = server.data.book(bookid);
            if (book == null) {
                return reply(404, "书籍不存在");
            }
            for (Data.Chapter c : book.chapters) {
                all.add(fields("chapterid", c.chapterid, "title", c.title, "vip", c.vip, "price", c.price));
            }
        }
        if ("2".equals(r.get("order"))) {
            Collections.reverse(all);
        }
        return ok(fields("count", all.size(), "chapter", page(all, r.getInt("page", 1), PAGE_SIZE)));
    }

    /** One chapter's text, in ChapterInfoPackage's shape ({"ok", "chapter"}). */
    private static Object chapter(BookServer server, BookServer.Request r) {
        Data.Book book = server.data.book(r.getInt("bookid", -1));
        Data.Chapter c = book == null ? null : book.chapter(r.getInt("chapterid", -1));
        Map<String, Object> answer = c == null ? reply(404, "章节不存在") : reply(200, "ok");
        answer.put("ok", c != null);
        if (c != null) {
            answer.put("chapter", fields("bookid", String.valueOf(book.bookid), "chapterid", c.chapterid,
                    "title", c.title, "body", c.text));
        }
        return answer;
    }

    /** Adds the reported seconds ("readtime") to the user's reading time today. */
    private static Object readTime(BookServer.User user, BookServer.Request r) {
        int seconds = r.getInt("readtime", -1);
        if (seconds < 0) {
            return reply(400, "时长有误");
        }
        user.readSeconds += seconds;
        return ok(fields("readtime", user.readSeconds));
    }
}
