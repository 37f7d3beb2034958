// Part of the stand-in for the app's book server (stubs/server): the shapes of server-data.json.
package com.dallaza.chuntian.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {

    public List<Book> books = new ArrayList<>();
    public List<AudioBook> audiobooks = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    /** homepageid -> its sections. */
    public Map<String, List<Section>> homepages;
    public List<Comment> comments = new ArrayList<>();
    public List<String> hotwords = new ArrayList<>();
    public List<Prize> prizes = new ArrayList<>();
    public List<Product> recharge = new ArrayList<>();
    public Version version;
    public List<Reward> rewards = new ArrayList<>();
    /** Gold coins of a sign-in by its day in the streak's cycle; the last is the streak's reward. */
    public List<Integer> signcoins = new ArrayList<>();
    /** The six reading times of a day and their gold coins. */
    public List<ReadReward> readrewards = new ArrayList<>();

    public static class Book {
        public int bookid;
        public String bookname;
        public String author;
        public int sex;
        public int cate_id;
        public String tags;
        public String keyword;
        public String briefintro;
        /** Thousands of words. */
        public int words;
        /** 0 serialising, 1 finished. */
        public int progress;
        /** 0 free, 1 paid. */
        public int vip;
        public String create_time;
        public List<Chapter> chapters = new ArrayList<>();

        public Chapter chapter(int chapterid) {
            for (Chapter c : chapters) {
                if (c.chapterid == chapterid) {
                    return c;
                }
            }
            return null;
        }
    }

    public static class Chapter {
        public int chapterid;
        public String title;
        /** 1 free, 2 paid. */
        public int vip;
        public int price;
        public String text;
    }

    public static class AudioBook {
        public int bookid;
        public String title;
        public String anchorname;
        public String details;
        public List<AudioChapter> chapters = new ArrayList<>();

        public AudioChapter chapter(int chapterid) {
            for (AudioChapter c : chapters) {
                if (c.chapterid == chapterid) {
                    return c;
                }
            }
            return null;
        }
    }

    public static class AudioChapter {
        public int chapterid;
        public String title;
        /** Seconds. */
        public long longtime;
        public String audio;
        public int vip;
        public int price;
    }

    public static class Category {
        public int cate_id;
        public String name;
        public int sex;
    }

    public static class Section {
        public int secid;
        public String sectitle;
        public List<Integer> books = new ArrayList<>();
    }

    public static class Comment {
        public int commentid;
        public int bookid;
        /** 1 novel, 2 audiobook. */
        public int type;
        public String userid;
        public String username;
        public String content;
        public String datcomment;
        public int likedcount;
    }

    /** One reward a reader gave a book. */
    public static class Reward {
        public int bookid;
        /** 1 novel, 2 audiobook. */
        public int type;
        public String userid;
        public String username;
        /** Book coins. */
        public int amount;
    }

    public static class Prize {
        public int id;
        public String prizename;
        public int goldcoin;
    }

    public static class ReadReward {
        public int minutes;
        public int goldcoin;
    }

    public static class Product {
        public int id;
        /** Price in fen (hundredths of a yuan). */
        public int nummoney;
        /** Book coins a paid order adds. */
        public int fen;
        public String vc2prdname;
    }

    public static class Version {
        public int versioncode;
        public String versionname;
        public String content;
    }

    public Book book(int bookid) {
        for (Book b : books) {
            if (b.bookid == bookid) {
                return b;
            }
        }
        return null;
    }

    public AudioBook audioBook(int bookid) {
        for (AudioBook b : audiobooks) {
            if (b.bookid == bookid) {
                return b;
            }
        }
        return null;
    }
}
