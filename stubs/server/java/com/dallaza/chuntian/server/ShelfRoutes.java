// Part of the stand-in for the app's book server (stubs/server): each user's bookshelf, adding and removing books.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShelfRoutes {

    /** One book on a shelf: type 1 novel, 2 audiobook. */
    public static class Entry {
        public final int type;
        public final int bookid;

        Entry(int type, int bookid) {
            this.type = type;
            this.bookid = bookid;
        }
    }

    /** uid -> the user's shelf, oldest first; emptied with the server's state. */
    public static final Map<String, List<Entry>> shelves = new ConcurrentHashMap<>();

    ShelfRoutes(BookServer server) {
        shelves.clear();
        server.route("/api/v1/shoucang", r -> add(server, r));
        server.route("/api/v1/bookdelete", r -> server.withUser(r, user -> delete(user, r)));
    }

    public static List<Entry> shelf(String uid) {
        return shelves.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    public static boolean onShelf(BookServer.User user, int type, int bookid) {
        if (user == null) {
            return false;
        }
        for (Entry e : shelf(user.uid)) {
            if (e.type == type && e.bookid == bookid) {
                return true;
            }
        }
        return false;
    }

    /** type "1" novel, "2" audiobook; a book already on the shelf stays once. */
    private static Object add(BookServer server, BookServer.Request r) {
        BookServer.User user = server.user(r);
        int type = r.getInt("type", 1);
        int bookid = r.getInt("bookid", -1);
        if (user == null) {
            return reply(401, "请先登录");
        } else if (type == 1 ? server.data.book(bookid) == null : server.data.audioBook(bookid) == null) {
            return reply(404, "书籍不存在");
        }
        if (!onShelf(user, type, bookid)) {
            shelf(user.uid).add(new Entry(type, bookid));
        }
        return ok(null);
    }

    /**
     * type "all" empties the shelf; "quxiao" (the edit was cancelled) keeps it; otherwise removes the novels of "bookid"
     * and the audiobooks of "audiobookid" (lists like "12,7,").
     */
    private static Object delete(BookServer.User user, BookServer.Request r) {
        List<Entry> shelf = shelf(user.uid);
        if ("all".equals(r.get("type"))) {
            shelf.clear();
            return ok(null);
        } else if ("quxiao".equals(r.get("type"))) {
            return ok(null);
        }
        List<String> books = Arrays.asList(r.get("bookid", "").split(","));
        List<String> audiobooks = Arrays.asList(r.get("audiobookid", "").split(","));
        shelf.removeIf(e -> (e.type == 1 ? books : audiobooks).contains(String.valueOf(e.bookid)));
        return ok(null);
    }
}
