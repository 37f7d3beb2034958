// Part of the stand-in for the app's book server (stubs/server): welfare - sign-in streak, reading rewards,
// reward videos and the lucky draw, kept per user and per server day.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WelfareRoutes {

    static final int DAILY_VIDEOS = 10;
    static final int DAILY_DRAWS = 10;

    /** One user's welfare. */
    static class State {
        LocalDate signed;
        int streak;
        /** The day the counters below belong to. */
        LocalDate day;
        boolean[] paid;
        int videos;
        int draws;
        /** Newest first. */
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    private final BookServer server;
    private final Map<String, State> states = new HashMap<>();

    WelfareRoutes(BookServer server) {
        this.server = server;
        server.route("/api/v1/time", r -> {
            Map<String, Object> answer = reply(200, "ok");
            answer.put("curdate", server.today.toString());
            return answer;
        });
        server.route("/api/v1/consign", r -> withUser(r, (user, s) -> {
            int streak = streak(s);
            List<Integer> coins = server.data.signcoins;
            return ok(fields("signcon", streak, "signdays", coins.size() - streak % coins.size(),
                    "goldcoin", coins.get(coins.size() - 1)));
        }));
        server.route("/api/v1/signin", r -> withUser(r, (user, s) -> {
            if (server.today.equals(s.signed)) {
                return reply(201, "今日已签到");
            }
            s.streak = streak(s) + 1;
            s.signed = server.today;
            List<Integer> coins = server.data.signcoins;
            int paid = coins.get((s.streak - 1) % coins.size());
            user.addGold(paid, "签到");
            return ok(fields("signcon", s.streak, "goldcoin", paid));
        }));
        server.route("/api/v1/duration", r -> withUser(r, (user, s) -> {
            double minutes = user.readSeconds / 60.0;
            StringBuilder times = new StringBuilder();
            StringBuilder coins = new StringBuilder();
            StringBuilder got = new StringBuilder();
            List<Data.ReadReward> rewards = server.data.readrewards;
            for (int i = 0; i < rewards.size(); i++) {
                Data.ReadReward reward = rewards.get(i);
                if (minutes >= reward.minutes && !s.paid[i]) {
                    s.paid[i] = true;
                    user.addGold(reward.goldcoin, "阅读奖励");
                }
                String sep = i == 0 ? "" : ":";
                times.append(sep).append(reward.minutes);
                coins.append(sep).append(reward.goldcoin);
                got.append(sep).append(s.paid[i] ? "1" : "0");
            }
            return ok(fields("readtime", minutes, "goldcoin", user.goldcoin, "timeaxis", times.toString(),
                    "goldcoinaxis", coins.toString(), "getaxis", got.toString()));
        }));
        server.route("/api/v1/video", r -> withUser(r, (user, s) -> {
            if (s.videos >= DAILY_VIDEOS) {
                return reply(201, "今日观看次数已用尽");
            }
            s.videos++;
            user.addGold(r.getInt("goldcoin", 0), "看视频");
            return ok(fields("videos", s.videos, "goldcoin", user.goldcoin));
        }));
        server.route("/api/v1/rotary", r -> withUser(r, (user, s) -> {
            List<Map<String, Object>> prizes = new ArrayList<>();
            for (Data.Prize prize : server.data.prizes) {
                prizes.add(fields("id", prize.id, "prizename", prize.prizename));
            }
            return ok(fields("prizeinfo", prizes, "drawtimes", fields("finishtimes", s.draws), "drawinfo", s.history));
        }));
        server.route("/api/v1/historyrotary", r -> withUser(r, (user, s) -> {
            Data.Prize prize = null;
            for (Data.Prize p : server.data.prizes) {
                if (String.valueOf(p.id).equals(r.get("prizeid"))) {
                    prize = p;
                }
            }
            if (prize == null) {
                return reply(400, "没有该奖品");
            }
            if (s.draws >= DAILY_DRAWS) {
                return reply(201, "今日抽奖次数已用尽");
            }
            s.draws++;
            user.addGold(prize.goldcoin, "抽奖");
            String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            s.history.add(0, fields("prizename", prize.prizename, "datcreate", server.today + " " + time));
            return ok(fields("drawtimes", fields("finishtimes", s.draws)));
        }));
    }

    private interface UserRoute {
        Object handle(BookServer.User user, State state);
    }

    /** Answers 401 without a known user; rolls the daily counters over to the server's day. */
    private Object withUser(BookServer.Request r, UserRoute route) {
        return server.withUser(r, user -> {
            State s = states.computeIfAbsent(user.uid, uid -> new State());
            if (!server.today.equals(s.day)) {
                s.day = server.today;
                s.paid = new boolean[server.data.readrewards.size()];
                s.videos = 0;
                s.draws = 0;
            }
            return route.handle(user, s);
        });
    }

    /** Days signed in a row that still count today: the streak ends when yesterday was missed. */
    private int streak(State s) {
        return s.signed != null && !s.signed.isBefore(server.today.minusDays(1)) ? s.streak : 0;
    }
}
