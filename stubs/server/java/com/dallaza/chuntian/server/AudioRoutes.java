// Part of the stand-in for the app's book server (stubs/server): the audiobook index, an audiobook's details, its
// comments and likes, 猜你喜欢, one chapter to play, and buying a paid chapter with the user's balance.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AudioRoutes {

    AudioRoutes(BookServer server) {
        server.route("/api/v1/getaudiobookindex", r -> ok(books(server, -1)));
        server.route("/api/v1/tsdetails", r -> details(server, r));
        server.route("/api/v1/tsdetailspinglun", r -> DetailsRoutes.firstComments(server, r, 2));
        server.route("/api/v1/tslike", r -> CommentRoutes.like(server, r));
        server.route("/api/v1/tsxihuan", r -> ok(books(server, r.getInt("bookid", -1))));
        server.route("/api/v1/tsyinpin", r -> chapter(server, r));
        server.route("/api/v1/tspay", r -> pay(server, r));
    }

    /** Every audiobook but the one given. */
    private static List<Map<String, Object>> books(BookServer server, int except) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.AudioBook b : server.data.audiobooks) {
            if (b.bookid != except) {
                rows.add(fields("bookid", b.bookid, "title", b.title, "pic", server.cover(b.bookid)));
            }
        }
        return rows;
    }

    /** vip 3 for a paid chapter the user bought. */
    static int vip(BookServer.User user, Data.AudioChapter c) {
        return c.vip == 2 && user != null && user.boughtChapters.contains(c.chapterid) ? 3 : c.vip;
    }

    /** longtime in ms, audio as an absolute URL. */
    private static Map<String, Object> row(BookServer server, BookServer.User user, Data.AudioChapter c) {
        return fields("chapterid", c.chapterid, "title", c.title, "longtime", c.longtime * 1000, "audio", server.url(c.audio),
                "vip", vip(user, c), "before_vip", c.vip, "price", c.price);
    }

    /** chapter_id, vip and price are of the first chapter, where playing starts; islike 1 on the user's shelf, else 2. */
    private static Object details(BookServer server, BookServer.Request r) {
        Data.AudioBook b = server.data.audioBook(r.getInt("bookid", -1));
        if (b == null) {
            return reply(404, "书籍不存在");
        }
        BookServer.User user = server.user(r);
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Data.AudioChapter c : b.chapters) {
            chapters.add(row(server, user, c));
        }
        Data.AudioChapter first = b.chapters.get(0);
        return ok(fields("bookid", b.bookid, "title", b.title, "anchorname", b.anchorname, "pic", server.cover(b.bookid),
                "details", b.details, "chapter_title", b.chapters.get(b.chapters.size() - 1).title,
                "chapter_time", "共" + b.chapters.size() + "集", "chapter_id", first.chapterid, "vip", vip(user, first),
                "price", first.price, "islike", ShelfRoutes.onShelf(user, 2, b.bookid) ? 1 : 2, "audiochapter", chapters));
    }

    private static Object chapter(BookServer server, BookServer.Request r) {
        Data.AudioBook b = server.data.audioBook(r.getInt("bookid", -1));
        Data.AudioChapter c = b == null ? null : b.chapter(r.getInt("chapterid", -1));
        if (c == null) {
            return reply(404, "暂无数据");
        }
        return ok(fields("audiobook", fields("bookid", b.bookid, "title", b.title, "anchorname", b.anchorname,
                "pic", server.cover(b.bookid)), "audiochapter", row(server, server.user(r), c)));
    }

    /**
     * Charges the chapter's price to the user's balance (a record the account lists) and unlocks it, only when the
     * balance covers the price.
     */
    private static Object pay(BookServer server, BookServer.Request r) {
        BookServer.User user = server.user(r);
        Data.AudioBook b = server.data.audioBook(r.getInt("book_id", -1));
        Data.AudioChapter c = b == null ? null : b.chapter(r.getInt("chapter_id", -1));
        if (user == null) {
            return reply(401, "请先登录");
        } else if (c == null) {
            return reply(404, "章节不存在");
        } else if (c.vip != 2 || user.boughtChapters.contains(c.chapterid)) {
            return reply(200, "已购买");
        } else if (user.balance < c.price) {
            return reply(402, "余额不足");
        }
        user.spend(b.title, c.title, c.price);
        user.boughtChapters.add(c.chapterid);
        return reply(200, "购买成功");
    }
}
