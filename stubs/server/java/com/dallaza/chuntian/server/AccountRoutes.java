// Part of the stand-in for the app's book server (stubs/server): balance, recharge and the account's
// records. Recharge is billing: an order is made and answered unpaid; only pay(orderid), a test's own
// call standing for the payment's arrival, marks it paid and adds its book coins.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountRoutes {

    /** A recharge order. */
    public static class Order {
        public final String orderid;
        public final String uid;
        public final Data.Product product;
        public final String time = BookServer.now();
        public boolean paid;

        Order(String orderid, String uid, Data.Product product) {
            this.orderid = orderid;
            this.uid = uid;
            this.product = product;
        }
    }

    private final BookServer server;
    /** orderid -> order, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();

    AccountRoutes(BookServer server) {
        this.server = server;
        // Logged out (userid "0") the balance is 0, which the player's pay popup shows.
        server.route("/api/v1/balance", r -> "0".equals(r.get("userid")) ? ok(0) : server.withUser(r, user -> ok(user.balance)));
        server.route("/api/v1/rechargelist", r -> ok(server.data.recharge));
        server.route("/api/v1/recharge", r -> server.withUser(r, user -> recharge(user, r.getInt("productid", -1))));
        server.route("/api/v1/rechargerecord", r -> server.withUser(r, this::rechargeRecords));
        server.route("/api/v1/consumption", r -> server.withUser(r, user -> ok(newestFirst(user.spent))));
        server.route("/api/v1/goldget", r -> server.withUser(r, user -> ok(gold(user, true))));
        server.route("/api/v1/golduse", r -> server.withUser(r, user -> ok(gold(user, false))));
    }

    /** Marks an order paid, once, and adds its book coins to the user's balance. */
    public void pay(String orderid) {
        synchronized (server) {
            Order order = orders.get(orderid);
            if (order != null && !order.paid) {
                order.paid = true;
                server.users.get(order.uid).balance += order.product.fen;
            }
        }
    }

    private Object recharge(BookServer.User user, int productid) {
        for (Data.Product product : server.data.recharge) {
            if (product.id == productid) {
                Order order = new Order("CZ" + (orders.size() + 1), user.uid, product);
                orders.put(order.orderid, order);
                Map<String, Object> answer = reply(200, "订单已创建，等待支付");
                answer.put("data", fields("orderid", order.orderid, "nummoney", product.nummoney, "paid", false));
                return answer;
            }
        }
        return reply(404, "没有这个充值项");
    }

    /** Paid orders, newest first: the product as book_title, the way as article_title, book_coin 1 (WeChat). */
    private Object rechargeRecords(BookServer.User user) {
        List<Object> records = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.paid && order.uid.equals(user.uid)) {
                records.add(0, fields("book_title", order.product.vc2prdname, "article_title", "微信支付",
                        "create_time", order.time, "book_coin", 1));
            }
        }
        return ok(records);
    }

    private static List<Object> newestFirst(List<Map<String, Object>> records) {
        List<Object> list = new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    private static List<Object> gold(BookServer.User user, boolean earned) {
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> record : user.gold) {
            if (((Integer) record.get("goldcoin") > 0) == earned) {
                records.add(0, record);
            }
        }
        return records;
    }
}
