// Part of the stand-in for the app's book server (stubs/server): the newest version, and invites. Each
// user's invite code is made from the uid; a user may fill in one friend's code, which gives both gold.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

import java.util.HashMap;
import java.util.Map;

class MineRoutes {

    /** Gold coins each side gets for an accepted code. */
    static final int INVITE_REWARD = 100;

    /** uid -> the uid whose code it filled in. */
    private final Map<String, String> invitedBy = new HashMap<>();

    MineRoutes(BookServer server) {
        server.route("/api/v1/version", r -> {
            Data.Version v = server.data.version;
            return ok(fields("versioncode", v.versioncode, "versionname", v.versionname, "content", v.content,
                    "url", server.url("/download/chuntian-" + v.versionname + ".apk")));
        });
        server.route("/api/v1/invite", r -> server.withUser(r, user -> {
            String code = code(user.uid);
            return ok(fields("invitecode", code, "url", server.url("/invite?code=" + code)));
        }));
        server.route("/api/v1/invitecode", r -> {
            BookServer.User user = server.user(r);
            String code = r.get("invitecode", "").toUpperCase();
            BookServer.User friend = code.startsWith("CT") ? server.users.get(code.substring(2)) : null;
            if (user == null) {
                return reply(204, "请先登录");
            } else if (friend == null) {
                return reply(201, "邀请码不存在");
            } else if (friend == user) {
                return reply(202, "不能填写自己的邀请码");
            } else if (invitedBy.containsKey(user.uid)) {
                return reply(203, "您已经填写过邀请码了");
            }
            invitedBy.put(user.uid, friend.uid);
            user.addGold(INVITE_REWARD, "填写邀请码");
            friend.addGold(INVITE_REWARD, "邀请好友");
            return reply(200, "填写成功，获得" + INVITE_REWARD + "金币");
        });
    }

    static String code(String uid) {
        return "CT" + uid;
    }
}
