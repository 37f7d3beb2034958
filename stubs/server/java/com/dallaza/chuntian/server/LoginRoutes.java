// Part of the stand-in for the app's book server (stubs/server): QQ and WeChat login.
package com.dallaza.chuntian.server;

import static com.dallaza.chuntian.server.BookServer.fields;
import static com.dallaza.chuntian.server.BookServer.ok;
import static com.dallaza.chuntian.server.BookServer.reply;

class LoginRoutes {

    LoginRoutes(BookServer server) {
        // QQ sends its access token as "code"; one token is one QQ identity.
        server.route("/api/v1/qqlogin", r -> login(server, "qq:" + r.get("code", ""), "QQ读者", null));
        server.route("/api/v1/wxlogin", r -> login(server, "wx:" + r.get("openid", ""), r.get("name"), r.get("iconurl")));
    }

    private static Object login(BookServer server, String identity, String name, String iconurl) {
        if (identity.endsWith(":")) {
            return reply(400, "登录信息不完整");
        }
        String uid = server.identities.get(identity);
        if (uid == null) {
            BookServer.User user = server.createUser(name == null ? "读者" : name);
            user.iconurl = iconurl;
            uid = user.uid;
            server.identities.put(identity, uid);
        }
        return ok(fields("uid", uid));
    }
}
