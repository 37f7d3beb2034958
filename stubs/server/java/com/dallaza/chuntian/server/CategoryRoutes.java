// Part of the stand-in for the app's book server (stubs/server): the categories and their filtered,
// paged book lists.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.page;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class CategoryRoutes {

    static final int PAGE_SIZE = 10;
    /** Upper bounds (thousands of words) of the word-count codes 0..3 of the filter page; 4 has none. */
    private static final int[] WORDS = {300, 500, 1000, 2000};

    private final BookServer server;

    CategoryRoutes(BookServer server) {
        this.server = server;
        // The filter page's categories: the girls' ones under "female".
        server.route("/api/v1/getfldata", r -> {
            List<Object> female = new ArrayList<>();
            for (Data.Category c : categories(2)) {
                female.add(fields("catid", c.cate_id, "catname", c.name));
            }
            return ok(fields("female", female));
        });
        // The filter page's list: each filter is "all" or its code, sex 1 boys / 2 girls.
        server.route("/api/v1/getfllistdata", r -> {
            int sex = sex(r.get("sex"));
            String catid = r.get("catid", "all");
            String words = r.get("words", "all");
            String progress = r.get("progress", "all");
            String vip = r.get("vip", "all");
            List<Data.Book> books = books(b -> b.sex == sex
                    && ("all".equals(catid) || catid.equals("" + b.cate_id))
                    && ("all".equals(words) || wordsCode(b.words).equals(words))
                    && ("all".equals(progress) || progress.equals("" + b.progress))
                    && ("all".equals(vip) || vip.equals("" + b.vip)));
            List<Object> page = new ArrayList<>();
            for (Data.Book b : page(books, r.getInt("page", 1), PAGE_SIZE)) {
                page.add(fields("bookid", b.bookid, "bookname", b.bookname, "author", b.author,
                        "pic", server.cover(b.bookid), "briefintro", b.briefintro, "tags", b.tags));
            }
            return page.isEmpty() ? reply(404, "暂无数据") : ok(page);
        });
        // The category cards of one sex: cover of the first book and the titles of its books.
        server.route("/api/v1/getxiaoshuofldata", r -> {
            List<Object> cards = new ArrayList<>();
            for (Data.Category c : categories(sex(r.get("sex")))) {
                List<String> titles = new ArrayList<>();
                List<Data.Book> books = books(b -> b.cate_id == c.cate_id);
                for (Data.Book b : books) {
                    titles.add(b.bookname);
                }
                cards.add(fields("cate_id", c.cate_id, "name", c.name, "books", titles,
                        "pic", books.isEmpty() ? null : server.cover(books.get(0).bookid)));
            }
            return ok(cards);
        });
        // The category tabs of one sex.
        server.route("/api/v1/getflgdfldata", r -> {
            List<Object> tabs = new ArrayList<>();
            for (Data.Category c : categories(sex(r.get("sex")))) {
                tabs.add(fields("cate_id", c.cate_id, "name", c.name));
            }
            return ok(tabs);
        });
        // One category's books: vip "0" all, "1" free, "2" paid; no data past the last page.
        server.route("/api/v1/getflgdfzhankaildata", r -> {
            String cate = r.get("cate_id", "");
            String vip = r.get("vip", "0");
            List<Data.Book> books = books(b -> cate.equals("" + b.cate_id)
                    && ("0".equals(vip) || "1".equals(vip) && b.vip == 0 || "2".equals(vip) && b.vip == 1));
            List<Object> page = new ArrayList<>();
            for (Data.Book b : page(books, r.getInt("page", 1), PAGE_SIZE)) {
                page.add(fields("book_id", b.bookid, "name", b.bookname, "author", b.author,
                        "desc", b.briefintro, "keyword", b.keyword, "pic", server.cover(b.bookid)));
            }
            return page.isEmpty() ? reply(404, "没有更多了") : ok(page);
        });
    }

    /** The app sends "1" for boys and "0" or "2" for girls. */
    private static int sex(String sex) {
        return "1".equals(sex) ? 1 : 2;
    }

    private List<Data.Category> categories(int sex) {
        List<Data.Category> list = new ArrayList<>();
        for (Data.Category c : server.data.categories) {
            if (c.sex == sex) {
                list.add(c);
            }
        }
        return list;
    }

    private List<Data.Book> books(Predicate<Data.Book> filter) {
        List<Data.Book> list = new ArrayList<>();
        for (Data.Book b : server.data.books) {
            if (filter.test(b)) {
                list.add(b);
            }
        }
        return list;
    }

    private static String wordsCode(int words) {
        int code = 0;
        while (code < WORDS.length && words >= WORDS[code]) {
            code++;
        }
        return "" + code;
    }
}
