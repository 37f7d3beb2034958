// Part of the stand-in for the app's book server (stubs/server): searching the books by title or author, and the
// hot search words.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SearchRoutes {

    SearchRoutes(BookServer server) {
        server.route("/api/v1/search", r -> {
            String keyword = r.get("keyword", "").trim();
            if (keyword.isEmpty()) {
                return reply(400, "请输入关键词");
            }
            List<Map<String, Object>> books = new ArrayList<>();
            for (Data.Book book : server.data.books) {
                if (book.bookname.contains(keyword) || book.author.contains(keyword)) {
                    books.add(row(server, book));
                }
            }
            return ok(books);
        });
        server.route("/api/v1/hotsearch", r -> ok(server.data.hotwords));
    }

    /** A book as a search, recommendation or home-section row. */
    static Map<String, Object> row(BookServer server, Data.Book book) {
        return fields("bookid", book.bookid, "bookname", book.bookname, "author", book.author,
                "briefintro", book.briefintro, "tags", book.tags, "pic", server.cover(book.bookid));
    }

    /** The rows of the books of these ids, in their order. */
    static List<Map<String, Object>> rows(BookServer server, Iterable<Integer> bookids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int bookid : bookids) {
            rows.add(row(server, server.data.book(bookid)));
        }
        return rows;
    }
}
