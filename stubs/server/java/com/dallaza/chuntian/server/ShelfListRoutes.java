// Part of the stand-in for the app's book server (stubs/server): the bookshelf tab's list of a user's shelf (kept
// by ShelfRoutes) and its recommended books.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ShelfListRoutes {

    ShelfListRoutes(BookServer server) {
        server.route("/api/v1/booklist", r -> server.withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ShelfRoutes.Entry entry : ShelfRoutes.shelf(user.uid)) {
                if (entry.type == 1) {
                    Data.Book book = server.data.book(entry.bookid);
                    list.add(fields("bookid", book.bookid, "type", 1, "bookname", book.bookname,
                            "author", book.author, "pic", server.cover(book.bookid)));
                } else {
                    Data.AudioBook book = server.data.audioBook(entry.bookid);
                    list.add(fields("bookid", book.bookid, "type", 2, "bookname", book.title,
                            "author", book.anchorname, "pic", server.cover(book.bookid)));
                }
            }
            return ok(fields("count", list.size(), "list", list));
        }));
        // The books of each home page's first section (精选), boys' then girls', each once.
        server.route("/api/v1/bookshelftui", r -> {
            Set<Integer> ids = new LinkedHashSet<>();
            for (List<Data.Section> sections : server.data.homepages.values()) {
                ids.addAll(sections.get(0).books);
            }
            return ok(SearchRoutes.rows(server, ids));
        });
    }
}
