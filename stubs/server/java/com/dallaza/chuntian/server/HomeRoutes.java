// Part of the stand-in for the app's book server (stubs/server): the 书城 home pages (推荐 "1", 女生 "3"), their 换一批 and
// 更多 pages, 猜你喜欢, and the rankings.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.page;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

class HomeRoutes {

    /** Books a home section shows at once and per 换一批 page. */
    static final int SECTION_PAGE = 6;
    static final int MORE_PAGE = 10;
    static final int LIKED_PAGE = 12;
    static final int RANKING_SIZE = 10;

    private final BookServer server;

    HomeRoutes(BookServer server) {
        this.server = server;
        server.route("/api/v1/gethomepageinfo", this::homePage);
        server.route("/api/v1/getbookliked", this::liked);
        server.route("/api/v1/gethuanyipi", this::nextBatch);
        server.route("/api/v1/getmore", this::more);
        server.route("/api/v1/getranking", this::ranking);
    }

    /** Each section of the page with its first books. */
    private Object homePage(BookServer.Request r) {
        List<Data.Section> sections = server.data.homepages.get(r.get("homepageid", ""));
        if (sections == null) {
            return reply(404, "没有该页面");
        }
        List<Object> answer = new ArrayList<>();
        for (Data.Section s : sections) {
            answer.add(fields("secid", s.secid, "sectitle", s.sectitle,
                    "bookinfo", SearchRoutes.rows(server, window(s.books, 0, SECTION_PAGE))));
        }
        return ok(answer);
    }

    /** 换一批: page n of a section, wrapping round to its first books after its last. */
    private Object nextBatch(BookServer.Request r) {
        Data.Section s = section(null, r.getInt("secid", -1));
        if (s == null) {
            return reply(404, "没有该分区");
        }
        int page = Math.max(r.getInt("page", 1), 1);
        return ok(SearchRoutes.rows(server, window(s.books, (page - 1) * SECTION_PAGE % s.books.size(), SECTION_PAGE)));
    }

    /** 更多: a section's books page by page; past its end 404. */
    private Object more(BookServer.Request r) {
        Data.Section s = section(r.get("homepageid", ""), r.getInt("secid", -1));
        if (s == null) {
            return reply(404, "没有该分区");
        }
        List<Integer> ids = page(s.books, r.getInt("page", 1), MORE_PAGE);
        if (ids.isEmpty()) {
            return reply(404, "没有更多了");
        }
        return ok(fields("secid", s.secid, "sectitle", s.sectitle, "bookinfo", SearchRoutes.rows(server, ids)));
    }

    /** 猜你喜欢: sex "1" boys' books, "0" girls' books, otherwise all; newest listed first; past the end 404. */
    private Object liked(BookServer.Request r) {
        String sex = r.get("sex", "");
        List<Data.Book> books = new ArrayList<>();
        for (int i = server.data.books.size() - 1; i >= 0; i--) {
            Data.Book b = server.data.books.get(i);
            if (sex.equals("1") ? b.sex == 1 : !sex.equals("0") || b.sex == 2) {
                books.add(b);
            }
        }
        books = page(books, r.getInt("page", 1), LIKED_PAGE);
        if (books.isEmpty()) {
            return reply(404, "没有更多了");
        }
        List<Object> answer = new ArrayList<>();
        for (Data.Book b : books) {
            answer.add(fields("bookid", b.bookid, "title", b.bookname, "author", b.author, "briefintro", b.briefintro,
                    "tags", b.tags, "pic", server.cover(b.bookid)));
        }
        return ok(answer);
    }

    /**
     * The rankings: 1 连更 (serialising, newest first), 2 原创PK (newest first); 3..17 in threes 周/月/总 (books of the
     * last 7 or 30 days before the newest book, or all) for 总榜 (words), 打赏 (paid books first), 人气 (comments),
     * 推荐 (home sections listing the book) and 完本 (finished only).
     */
    private Object ranking(BookServer.Request r) {
        int type = r.getInt("type", 0);
        if (type < 1 || type > 17) {
            return reply(404, "没有该榜单");
        }
        Predicate<Data.Book> keep = b -> true;
        Comparator<Data.Book> order;
        ToIntFunction<Data.Book> day = b -> (int) LocalDate.parse(b.create_time.substring(0, 10)).toEpochDay();
        Comparator<Data.Book> newest = Comparator.comparingInt(day).reversed();
        Comparator<Data.Book> words = Comparator.comparingInt((Data.Book b) -> b.words).reversed();
        if (type == 1) {
            keep = b -> b.progress == 0;
            order = newest;
        } else if (type == 2) {
            order = newest.thenComparing(words);
        } else {
            int group = (type - 3) / 3;
            int period = (type - 3) % 3;
            int last = server.data.books.stream().mapToInt(day).max().orElse(0);
            int days = period == 0 ? 7 : period == 1 ? 30 : Integer.MAX_VALUE / 2;
            keep = b -> last - day.applyAsInt(b) < days;
            if (group == 0) {
                order = words;
            } else if (group == 1) {
                order = Comparator.comparingInt((Data.Book b) -> -b.vip).thenComparing(words);
            } else if (group == 2) {
                order = Comparator.comparingInt((Data.Book b) -> -comments(b.bookid)).thenComparing(words);
            } else if (group == 3) {
                order = Comparator.comparingInt((Data.Book b) -> -listings(b.bookid)).thenComparing(words);
            } else {
                keep = keep.and(b -> b.progress == 1);
                order = words;
            }
        }
        List<Object> answer = new ArrayList<>();
        server.data.books.stream().filter(keep).sorted(order).limit(RANKING_SIZE).forEach(b -> answer.add(
                fields("bookid", b.bookid, "title", b.bookname, "author", b.author, "pic", server.cover(b.bookid),
                        "details", b.briefintro, "keyword", b.keyword)));
        return ok(answer);
    }

    private int comments(int bookid) {
        return (int) server.data.comments.stream().filter(c -> c.type == 1 && c.bookid == bookid).count();
    }

    private int listings(int bookid) {
        int n = 0;
        for (List<Data.Section> page : server.data.homepages.values()) {
            for (Data.Section s : page) {
                n += s.books.contains(bookid) ? 1 : 0;
            }
        }
        return n;
    }

    /** The section of a home page (any page when homepageid is null). */
    private Data.Section section(String homepageid, int secid) {
        for (Map.Entry<String, List<Data.Section>> page : server.data.homepages.entrySet()) {
            if (homepageid == null || homepageid.equals(page.getKey())) {
                for (Data.Section s : page.getValue()) {
                    if (s.secid == secid) {
                        return s;
                    }
                }
            }
        }
        return null;
    }

    private static List<Integer> window(List<Integer> ids, int from, int size) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < Math.min(size, ids.size()); i++) {
            out.add(ids.get((from + i) % ids.size()));
        }
        return out;
    }
}
