// Stand-in for the app's own server (not the real service). A small HTTP server on 127.0.0.1 that keeps its users in
// memory and answers the two calls the home screen makes; nothing leaves the machine. Every invite code it receives
// is kept in inviteCodes, so that a run can check what reached it.
//
//   LiuliangServer server = new LiuliangServer();
//   int port = server.start();                       // a free port on 127.0.0.1
//   LiuliangServer.User user = server.addUser("token-1", 1001, "Alice");
//   user.total = 12345; user.pay = true;             // 123.45 on the home screen
//   AppConstants.HOST = server.getAddress();         // point the app at it ("127.0.0.1:port")
//   ... server.stop();
//
// GET  /user/baseInfo  (header token)            -> {"code":0,"data":{"userInfo":{...},"scrollBars":[...],"multShares":[]}}
// POST /user/invite    (header token, form code) -> {"code":0,"msg":...} or {"code":1,"msg":refusal}
// GET  /avatar/<id>.png                          -> a small PNG, the avatar of users whose avatarUrl is null
// An invite code is the inviting user's id. It is accepted once per user, for a known user other than oneself.
package com.jr.liuliang.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiuliangServer {

    /**
     * One signed-in user. total is in hundredths; inviterId is 0 until an invite code is accepted;
     * avatarUrl null means this server's own /avatar/<id>.png.
     */
    public static class User {
        public final String token;
        public final int userId;
        public volatile String name;
        public volatile String avatarUrl;
        public volatile long total;
        public volatile boolean pay;
        public volatile int inviterId;
        public final List<String> notices = new CopyOnWriteArrayList<String>();

        User(String token, int userId, String name) {
            this.token = token;
            this.userId = userId;
            this.name = name;
        }
    }

    private static final byte[] AVATAR = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mNQnPaZJMQwqmFUw/DVAACnNaoQKUqkeAAAAABJRU5ErkJggg==");

    private final Map<String, User> users = new ConcurrentHashMap<String, User>();
    public final List<String> inviteCodes = new CopyOnWriteArrayList<String>();
    private HttpServer server;

    /**
     * Starts on a free port of 127.0.0.1 and returns it.
     */
    public int start() throws IOException {
        return start(0);
    }

    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/baseInfo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                baseInfo(exchange);
            }
        });
        server.createContext("/user/invite", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                invite(exchange);
            }
        });
        server.createContext("/avatar/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, "image/png", AVATAR);
            }
        });
        server.start();
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * "127.0.0.1:port", the form AppConstants.HOST takes.
     */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    /**
     * Adds (or replaces) the user signed in with this token.
     */
    public User addUser(String token, int userId, String name) {
        User user = new User(token, userId, name);
        users.put(token, user);
        return user;
    }

    public User getUser(String token) {
        return users.get(token);
    }

    private User userOf(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        return token == null ? null : users.get(token);
    }

    private User userById(int userId) {
        for (User user : users.values()) {
            if (user.userId == userId) {
                return user;
            }
        }
        return null;
    }

    private void baseInfo(HttpExchange exchange) throws IOException {
        User user = userOf(exchange);
        if (user == null) {
            sendJson(exchange, refusal("请先登录"));
            return;
        }
        String avatar = user.avatarUrl != null ? user.avatarUrl
                : "http://" + getAddress() + "/avatar/" + user.userId + ".png";
        sendJson(exchange, "{\"code\":0,\"msg\":\"\",\"data\":{\"userInfo\":{"
                + "\"userId\":" + user.userId
                + ",\"name\":" + JSONObject.quote(user.name)
                + ",\"headImg\":" + JSONObject.quote(avatar)
                + ",\"total\":" + user.total
                + ",\"pay\":" + user.pay
                + ",\"inviterId\":" + user.inviterId
                + "},\"scrollBars\":" + new JSONArray(user.notices) + ",\"multShares\":[]}}");
    }

    private void invite(HttpExchange exchange) throws IOException {
        String code = formValue(readBody(exchange), "code");
        inviteCodes.add(code);
        User user = userOf(exchange);
        String answer;
        synchronized (this) {
            if (user == null) {
                answer = refusal("请先登录");
            } else if (code.trim().length() == 0) {
                answer = refusal("邀请码不能为空");
            } else if (user.inviterId != 0) {
                answer = refusal("已经填写过邀请码");
            } else {
                User inviter = null;
                try {
                    inviter = userById(Integer.parseInt(code.trim()));
                } catch (NumberFormatException e) {
                    // not an id: no such user
                }
                if (inviter == null) {
                    answer = refusal("邀请码不存在");
                } else if (inviter == user) {
                    answer = refusal("不能填写自己的邀请码");
                } else {
                    user.inviterId = inviter.userId;
                    answer = "{\"code\":0,\"msg\":\"邀请成功\"}";
                }
            }
        }
        sendJson(exchange, answer);
    }

    private static String refusal(String msg) {
        return "{\"code\":1,\"msg\":" + JSONObject.quote(msg) + "}";
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        return body.toString("UTF-8");
    }

    /**
     * The decoded value of one field of an x-www-form-urlencoded body, "" when it is missing.
     */
    private static String formValue(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, "application/json; charset=UTF-8", json.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }
}
