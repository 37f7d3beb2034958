// Part of the stand-in for the app's book server (stubs/server): a book's comments (all / hot, paged), posting, liking,
// and the book's reward ranking.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommentRoutes {

    /** Comments on one page of getpinglunall. */
    static final int PAGE_LENGTH = 10;
    static final Comparator<Data.Comment> NEWEST = Comparator.comparingInt((Data.Comment c) -> c.commentid).reversed();

    CommentRoutes(BookServer server) {
        server.route("/api/v1/getpinglunall", r -> page(server, r));
        server.route("/api/v1/tianjiapinglun", r -> post(server, r));
        server.route("/api/v1/commentlike", r -> like(server, r));
        server.route("/api/v1/getdashangbang", r -> rewards(server, r));
    }

    /** flag "3": most liked first; otherwise newest first. pagesize is the number of pages; a page past the last is 404. */
    private static Object page(BookServer server, BookServer.Request r) {
        int bookid = r.getInt("bookid", -1);
        List<Data.Comment> list = new ArrayList<>();
        for (Data.Comment c : server.data.comments) {
            if (c.bookid == bookid) {
                list.add(c);
            }
        }
        list.sort("3".equals(r.get("flag"))
                ? Comparator.comparingInt((Data.Comment c) -> c.likedcount).reversed().thenComparing(NEWEST) : NEWEST);
        int pages = Math.max(1, (list.size() + PAGE_LENGTH - 1) / PAGE_LENGTH);
        int page = r.getInt("page", 1);
        if (page < 1 || page > pages) {
            return reply(404, "没有更多评论了");
        }
        List<Object> rows = new ArrayList<>();
        BookServer.User user = server.user(r);
        for (Data.Comment c : list.subList((page - 1) * PAGE_LENGTH, Math.min(list.size(), page * PAGE_LENGTH))) {
            rows.add(row(server, c, user));
        }
        return ok(fields("pagesize", pages, "commentlist", rows));
    }

    private static Object post(BookServer server, BookServer.Request r) {
        BookServer.User user = server.user(r);
        int bookid = r.getInt("bookid", -1);
        String details = r.get("details", "").trim();
        if (user == null) {
            return reply(401, "请先登录");
        }
        boolean novel = server.data.book(bookid) != null;
        if (!novel && server.data.audioBook(bookid) == null) {
            return reply(404, "没有这本书");
        } else if (details.isEmpty()) {
            return reply(400, "评论内容不能为空");
        }
        Data.Comment c = new Data.Comment();
        for (Data.Comment other : server.data.comments) {
            c.commentid = Math.max(c.commentid, other.commentid);
        }
        c.commentid++;
        c.bookid = bookid;
        c.type = novel ? 1 : 2;
        c.userid = user.uid;
        c.username = user.name;
        c.content = details;
        c.datcomment = BookServer.now();
        server.data.comments.add(c);
        return ok(row(server, c));
    }

    /** flag "1" likes, "2" takes the like back; each user likes a comment at most once. */
    static Object like(BookServer server, BookServer.Request r) {
        BookServer.User user = server.user(r);
        Data.Comment c = comment(server, r.getInt("commentid", -1));
        if (user == null) {
            return reply(401, "请先登录");
        } else if (c == null) {
            return reply(404, "没有这条评论");
        }
        if ("1".equals(r.get("flag"))) {
            if (!user.likedComments.add(c.commentid)) {
                return reply(400, "已经赞过了");
            }
            c.likedcount++;
        } else if ("2".equals(r.get("flag"))) {
            if (!user.likedComments.remove(c.commentid)) {
                return reply(400, "还没有赞过");
            }
            c.likedcount--;
        } else {
            return reply(400, "flag 不对");
        }
        return ok(fields("commentid", c.commentid, "likedcount", c.likedcount));
    }

    /** The book's rewarders, each user's rewards summed, highest first. */
    private static Object rewards(BookServer server, BookServer.Request r) {
        int bookid = r.getInt("bookid", -1);
        int type = r.getInt("type", 1);
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Data.Reward reward : server.data.rewards) {
            if (reward.bookid == bookid && reward.type == type) {
                Map<String, Object> row = byUser.computeIfAbsent(reward.userid,
                        k -> fields("username", reward.username, "pic", null, "amount", 0));
                row.put("amount", (Integer) row.get("amount") + reward.amount);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(byUser.values());
        rows.sort(Comparator.comparingInt((Map<String, Object> m) -> (Integer) m.get("amount")).reversed());
        return ok(rows);
    }

    private static Data.Comment comment(BookServer server, int commentid) {
        for (Data.Comment c : server.data.comments) {
            if (c.commentid == commentid) {
                return c;
            }
        }
        return null;
    }

    static Map<String, Object> row(BookServer server, Data.Comment c) {
        BookServer.User author = server.users.get(c.userid);
        return fields("commentid", c.commentid, "userid", c.userid, "username", c.username,
                "pic", author == null ? null : author.iconurl, "content", c.content, "datcomment", c.datcomment,
                "likedcount", c.likedcount);
    }

    /** The row with isliked: 1 when the user liked the comment, else 0. */
    static Map<String, Object> row(BookServer server, Data.Comment c, BookServer.User user) {
        Map<String, Object> row = row(server, c);
        row.put("isliked", user != null && user.likedComments.contains(c.commentid) ? 1 : 0);
        return row;
    }
}
