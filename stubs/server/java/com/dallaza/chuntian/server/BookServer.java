// Stand-in for the app's own book server (stubs/server), which can't be had here: a JDK HttpServer on
// 127.0.0.1 that answers the calls of interfaces.AppApiService from server-data.json and keeps users and
// their state in memory. Every request's sign is checked as the app makes it (util.CreateSign).
package com.dallaza.chuntian.server;

import com.dallaza.chuntian.util.CreateSign;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class BookServer {

    public static final String KEY = "secret";
    private static BookServer running;

    /** One call: the request's parameters (form, query and the sign), answering a bean's JSON object. */
    public interface Route {
        Object handle(Request request);
    }

    public static class Request {
        public final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A user of the server, created at login. */
    public static class User {
        public final String uid;
        public String name;
        public String iconurl;
        /** Book coins, spent on paid chapters. */
        public int balance;
        /** Gold coins, earned by welfare. */
        public int goldcoin;
        /** Seconds read today, as the reader reports them. */
        public long readSeconds;
        /** Paid audiobook chapters bought. */
        public final Set<Integer> boughtChapters = ConcurrentHashMap.newKeySet();
        /** Ids of the comments this user liked. */
        public final Set<Integer> likedComments = ConcurrentHashMap.newKeySet();
        /** Book coins spent, oldest first: book_title, article_title, create_time, book_coin. */
        public final List<Map<String, Object>> spent = new ArrayList<>();
        /** Gold coins earned (+) and used (-), oldest first: goldcoin, datcreate, getway. */
        public final List<Map<String, Object>> gold = new ArrayList<>();

        User(String uid, String name) {
            this.uid = uid;
            this.name = name;
        }

        /** Spends book coins on a chapter and keeps the record the account lists. */
        public void spend(String bookTitle, String articleTitle, int coins) {
            balance -= coins;
            spent.add(fields("book_title", bookTitle, "article_title", articleTitle, "create_time", now(), "book_coin", coins));
        }

        /** Earns (coins > 0) or uses (coins < 0) gold coins and keeps the record the account lists. */
        public void addGold(int coins, String way) {
            goldcoin += coins;
            gold.add(fields("goldcoin", coins, "datcreate", now(), "getway", way));
        }
    }

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public Data data;
    /** uid -> user. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Login identity ("qq:openid", "wx:openid") -> uid. */
    public final Map<String, String> identities = new ConcurrentHashMap<>();
    /** Balance, recharge orders and records; a test's own call may mark an order paid here. */
    public AccountRoutes account;
    private int nextUid;
    /** The server's date: the day of sign-ins and daily limits (a test may move it on). */
    public LocalDate today;

    private BookServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * The server of this JVM with its state fresh from the data file; the app's base URL points at it.
     */
    public static synchronized BookServer fresh() {
        try {
            if (running == null) {
                System.setProperty("java.awt.headless", "true");
                running = new BookServer();
                System.setProperty("chuntian.base_url", running.baseUrl());
            }
            running.reset();
            return running;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The absolute address of a file the server serves, such as a cover. */
    public String url(String path) {
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public String cover(int bookid) {
        return url("/cover/" + bookid + ".png");
    }

    private synchronized void reset() {
        data = gson.fromJson(new InputStreamReader(BookServer.class.getResourceAsStream("/server-data.json"),
                StandardCharsets.UTF_8), Data.class);
        users.clear();
        identities.clear();
        routes.clear();
        nextUid = 1000;
        today = LocalDate.now();
        // Each area's calls register here.
        new LoginRoutes(this);
        account = new AccountRoutes(this);
        new MineRoutes(this);
        new ReaderRoutes(this);
        new CategoryRoutes(this);
        new ShelfRoutes(this);
        new DetailsRoutes(this);
        new AudioRoutes(this);
        new CommentRoutes(this);
        new WelfareRoutes(this);
        new HomeRoutes(this);
        new ShelfListRoutes(this);
        new SearchRoutes(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The user of a request's "userid", or null when there is none. */
    public User user(Request request) {
        String uid = request.get("userid");
        return uid == null ? null : users.get(uid);
    }

    /** The answer for the request's user, or 401 when there is none. */
    public Object withUser(Request request, Function<User, Object> answer) {
        User user = user(request);
        return user == null ? reply(401, "请先登录") : answer.apply(user);
    }

    public synchronized User createUser(String name) {
        User user = new User(String.valueOf(nextUid++), name);
        users.put(user.uid, user);
        return user;
    }

    /** The server's clock as the app shows dates: "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = reply(200, "ok");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> reply(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** Page n (from 1; below 1 counts as 1) of a list in pages of size; past the last page empty. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    public static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/cover/")) {
            send(exchange, 200, "image/png", cover(path));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String sign = exchange.getRequestHeaders().getFirst("sign");
        if (sign == null) {
            sign = params.remove("sign");
        }
        Route route = routes.get(path);
        Object answer;
        if (route == null) {
            send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        } else if (!CreateSign.createSign(params, KEY).equals(sign)) {
            answer = reply(403, "签名错误");
        } else {
            synchronized (this) {
                answer = route.handle(new Request(params));
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A plain cover: one solid colour per book. */
    private static byte[] cover(String path) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        g.fillRect(0, 0, 60, 80);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
