/*
 * Stand-in for the app's cloud (a small working replacement, not the real service): accounts, catalogue,
 * favourites and per-user boxes, kept in memory from stubs/server/seed.json and changed by the calls. It answers by
 * the request's Host header and path (the /api/ hosts by their act/op query), in the shapes the app's listeners
 * parse. Started by StandIns on 127.0.0.2 ports 80 and 443 (see stubs/hosts).
 */
package com.evvonex.printer.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import static com.evvonex.printer.stub.Http.map;

public class Cloud {
    public static class User {
        public String id, name, email, password, avatar, sex, openid;
        public int mode;
        public List<String> boxes = new ArrayList<>();
        public Set<Integer> favourites = new LinkedHashSet<>();
        public List<CloudFiles.File> files = new ArrayList<>();
    }

    public static class Model {
        public int id, category, favorite_count, praise_count;
        public float size = 20;
        public String name, description, create_time;
    }

    public static class Category { public int id; public String name; }

    public static class Author {
        public int designer_id, age, sex;
        public String real_name, phone, qq, email;
    }

    static class Seed {
        String version;
        List<User> users;
        List<Category> categories;
        List<Author> authors;
        List<Model> models;
        List<Box> boxes;
        Map<String, Map<String, Map<String, String>>> printers;
        CloudShop shop;
    }

    static final String BASE = "http://m.app-backend.example";

    /** The version the version check answers; the manifest's versionName by default. */
    public volatile String version;
    public List<User> users;
    public List<Category> categories;
    public List<Author> authors;
    public List<Model> models;
    public Map<String, Box> boxes;
    /** The printer catalogue of the set-up wizard: vendor -> printer type -> machine settings (CloudSetup). */
    public Map<String, Map<String, Map<String, String>>> printers;
    /** The shop: print materials and each user's orders (CloudShop). */
    public CloudShop shop;
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** Calls ("host act/op" or "host path") that answer HTTP 500 while listed, for failure tests. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private int nextId = 100, nextToken = 1;

    synchronized void load(String json) {
        Seed s = Http.GSON.fromJson(json, Seed.class);
        version = s.version;
        users = s.users;
        for (User u : users) u.password = md5(u.password);
        categories = s.categories;
        authors = s.authors;
        models = s.models;
        boxes = new LinkedHashMap<>();
        for (Box b : s.boxes) boxes.put(b.boxid, b);
        printers = s.printers;
        shop = s.shop;
        tokens.clear();
        failing.clear();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Logs a user in (by name or e-mail) without a password and returns the token, for tests. */
    public synchronized String login(String account) {
        return token(find(account));
    }

    public synchronized User find(String account) {
        for (User u : users) if (account.equals(u.name) || account.equals(u.email)) return u;
        return null;
    }

    public Box box(String boxid) { return boxes.get(boxid); }

    private String token(User u) {
        String t = "t" + u.id + "x" + (nextToken++);
        tokens.put(t, u);
        return t;
    }

    private User user(Map<String, String> p) {
        String t = p.get("token");
        return t == null ? null : tokens.get(t);
    }

    void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = Http.params(ex);
        String key = host + " " + (path.equals("/api/") || path.equals("/") ? p.get("act") + "/" + p.get("op") : path);
        if (failing.contains(key)) { Http.send(ex, 500, "text/plain", "failing".getBytes()); return; }
        if (path.startsWith("/img/")) { Http.send(ex, 200, "image/png", Blobs.png(path)); return; }
        if (path.startsWith("/files/")) {
            Model m = models.stream().filter(x -> path.equals("/files/" + fileName(x))).findFirst().orElse(null);
            if (m == null) Http.send(ex, 404, "text/plain", "no such file".getBytes());
            else Http.send(ex, 200, "application/octet-stream", Blobs.ctm(m.size, m.size, m.size));
            return;
        }
        Object reply;
        synchronized (this) { reply = answer(key, p); }
        if (reply == null) Http.send(ex, 404, "text/plain", ("no such call: " + key).getBytes());
        else if (reply instanceof String) Http.send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
        else if (reply instanceof Integer) Http.send(ex, (Integer) reply, "text/plain", new byte[0]);
        else if (reply instanceof byte[]) Http.send(ex, 200, "application/octet-stream", (byte[]) reply);
        else Http.json(ex, reply);
    }

    private Object answer(String key, Map<String, String> p) {
        User u = user(p);
        switch (key) {
            // ---- start ----
            case "cloud.printer.example /api/cloud/phone-version":
                return map("code", 0, "msg", "", "data", map("version", version));
            // ---- accounts ----
            case "m.printcloud.example user/login": {
                User f = p.get("user_name") == null ? null : find(p.get("user_name"));
                if (f == null || !f.password.equals(p.get("password"))) return map("code", 0, "msg", "wrong account or password");
                return loggedIn(f);
            }
            case "m.app.example user/register":
            case "m.printcloud.example user/register":
                return register(p);
            case "m.app.example user/revise_password":
                if (u == null) return map("code", 0, "msg", "please log in again");
                if (!u.password.equals(p.get("old_password"))) return map("code", 0, "msg", "wrong old password");
                if (p.get("new_password") == null || p.get("new_password").isEmpty()) return map("code", 0, "msg", "no new password");
                u.password = p.get("new_password");
                return map("code", 1, "msg", "ok");
            case "m.app.example instrution/index":
                return "<html><head><title>Setting up the box</title></head><body><h1>Install guide</h1>"
                        + "<p>1. Put the box on the printer. 2. Scan its code. 3. Join it to your Wi-Fi.</p></body></html>";
            // ---- catalogue ----
            case "api.example model/getcategorys":
                return map("code", 1, "msg", "", "data", categories);
            case "m.printhub.example model/getlist":
            case "m.printshop.example model/getlist":
                return modelList(p);
            case "m.app-backend.example model/getdetail":
                return detail(p.get("model_id"));
            case "m.modelshop.example favorite/getlist":
                if (u == null) return 401;
                return u.favourites.stream().map(this::model).filter(m -> m != null).map(this::summary).collect(Collectors.toList());
            case "m.app-backend.example favorite/add":
            case "m.app-backend.example favorite/cancel": {
                Model m = model(intOf(p.get("model_id")));
                if (u == null) return map("code", 0, "msg", "please log in");
                if (m == null) return map("code", 0, "msg", "no such model");
                boolean add = key.endsWith("add");
                if (add ? u.favourites.add(m.id) : u.favourites.remove(m.id)) m.favorite_count += add ? 1 : -1;
                return map("code", 1, "msg", "ok", "data", map("favorite_count", m.favorite_count));
            }
            // ---- boxes ----
            case "cloud.printer.example /api/box/boxlist":
                if (u == null) return map("ret_value", 1, "box_infos", new ArrayList<>());
                return map("ret_value", 0, "box_infos", u.boxes.stream().map(boxes::get).map(Box::summary).collect(Collectors.toList()));
            case "cloud.printer.example /api/box/boxinfo": {
                Box b = owned(u, p.get("boxid"));
                if (b == null) return map("ret_value", 1);
                Map<String, Object> s = b.on_line ? b.state() : b.summary();   // offline: its list entry, on_line false
                s.put("ret_value", 0);
                return s;
            }
            case "cloud.printer.example /api/box/operate": {
                Box b = p.containsKey("token") ? owned(u, p.get("boxid")) : boxes.get(p.get("boxid"));
                if ("cut".equals(p.get("type"))) return CloudSlicer.cut(this, b, p);
                if (b == null) return map("ret_value", 1);
                if (!b.on_line) return map("ret_value", 2);
                return map("ret_value", b.command(p.get("type"), p) ? 0 : 3);
            }
            case "cloud.printer.example /api/box/rtpic": {
                Box b = owned(u, p.get("boxid"));
                if (b == null || !b.on_line) return map("ret_value", 1);
                return map("ret_value", 0, "pic_url", "/img/rtpic-" + b.boxid + "-" + System.currentTimeMillis() + ".png");
            }
            case "cloud.printer.example /api/box/test": {
                Box b = owned(u, p.get("boxid"));
                if (b == null || !b.on_line) return map("ret_value", 1);
                Map<?, ?> data;
                try { data = Http.GSON.fromJson(p.get("data"), Map.class); } catch (RuntimeException e) { data = null; }
                String value = data == null ? null : String.valueOf(data.get("value"));
                return map("ret_value", b.test(p.get("type"), value) ? 0 : 3);
            }
            case "cloud.printer.example /api/auth/scan-unbind": {
                if (u == null) return map("code", 1, "msg", "please log in");
                if (!u.boxes.remove(p.get("device_id"))) return map("code", 101, "msg", "not bound");
                return map("code", 0, "msg", "ok");
            }
            case "cloud.printer.example /api/box/profile-setting":
                return CloudSlicer.profileSetting(owned(u, p.get("boxid")));
            case "cloud.printer.example /api/auth/scan-bind":
            case "cloud.printer.example /api/box/init-setting":
            case "cloud.printer.example /api/box/vendor-info":
            case "cloud.printer.example /api/box/printer-type":
            case "cloud.printer.example /api/box/printer-setting":
            case "cloud.printer.example /api/box/add-printer-type":
                return CloudSetup.answer(this, key.substring(key.indexOf(' ') + 1), u, p);
            // ---- model files (CloudFiles) ----
            case "cloud.printer.example /api/cloud/models":
                return CloudFiles.list(u);
            case "cloud.printer.example /api/cloud/file":
                return CloudFiles.file(this, p.get("path"));
            case "api.printer-cloud.example /upload":
                return CloudFiles.upload(p.get("(body)"));
            case "cloud.printer.example /api/cloud/add-model":
                return CloudFiles.addModel(u, p);
            // ---- shop ----
            case "m.app-backend.example yundayin/getmaterials":
            case "m.app-backend.example yundayin/getprice":
            case "m.shop.example order/getlist":
            case "m.printcloud.example order/getdetail":
                return shop.answer(this, key.substring(key.indexOf(' ') + 1), u, p);
            default:
                return null;
        }
    }

    private Object loggedIn(User f) {
        return map("code", 1, "msg", "ok", "data", map("id", f.id, "name", f.name, "email", f.email, "token", token(f),
                "avatar", BASE + "/img/avatar" + f.id + ".png", "sex", f.sex, "mode", f.mode));
    }

    private Object register(Map<String, String> p) {
        String mode = p.getOrDefault("mode", "0");
        if (!mode.equals("0")) {   // QQ / WeChat: the platform's openid is the account
            String openid = p.get("openid");
            if (openid == null || openid.isEmpty()) return map("code", 0, "msg", "no openid");
            for (User x : users) if (openid.equals(x.openid)) return loggedIn(x);
            Map<?, ?> info;
            try { info = Http.GSON.fromJson(p.get("userinfo"), Map.class); } catch (RuntimeException e) { info = null; }
            User n = newUser(info != null && info.get("nickname") != null ? String.valueOf(info.get("nickname")) : openid, null, "");
            n.openid = openid;
            n.mode = Integer.parseInt(mode);
            return loggedIn(n);
        }
        String email = p.get("user_name"), pwd = p.get("password");
        if (email == null || !email.contains("@") || pwd == null || pwd.isEmpty()) return map("code", 0, "msg", "bad e-mail or password");
        if (find(email) != null) return map("code", 0, "msg", "this e-mail is already registered");
        return loggedIn(newUser(email.substring(0, email.indexOf('@')), email, pwd));
    }

    private User newUser(String name, String email, String md5pwd) {
        User n = new User();
        n.id = String.valueOf(nextId++);
        n.name = name; n.email = email; n.password = md5pwd; n.sex = "0";
        users.add(n);
        return n;
    }

    private Box owned(User u, String boxid) {
        return u != null && u.boxes.contains(boxid) ? boxes.get(boxid) : null;
    }

    private Object modelList(Map<String, String> p) {
        int page = Math.max(1, intOf(p.getOrDefault("page_num", "1"))), size = Math.max(1, intOf(p.getOrDefault("pagesize", "12")));
        String cat = p.get("category_id");
        List<Model> all = models.stream().filter(m -> cat == null || String.valueOf(m.category).equals(cat))
                .sorted("2".equals(p.get("order")) ? Comparator.comparingInt((Model m) -> -m.favorite_count)
                        : Comparator.comparing((Model m) -> m.create_time).reversed())
                .collect(Collectors.toList());
        int totalPage = Math.max(1, (all.size() + size - 1) / size);
        List<Object> list = all.stream().skip((long) (page - 1) * size).limit(size).map(this::summary).collect(Collectors.toList());
        return map("code", 1, "msg", "", "data", map("page", page, "total", all.size(), "total_page", totalPage, "page_size", size, "list", list));
    }

    private Map<String, Object> summary(Model m) {
        return map("id", m.id, "name", m.name, "thumb_url", BASE + "/img/model" + m.id + ".png", "create_time", m.create_time,
                "description", description(m), "author", author(m).real_name);
    }

    private Object detail(String id) {
        Model m = model(intOf(id));
        if (m == null) return map("code", 0, "msg", "no such model");
        List<Object> like = models.stream().filter(x -> x.category == m.category && x.id != m.id).limit(3)
                .map(x -> map("id", x.id, "name", x.name, "thumb_url", BASE + "/img/model" + x.id + ".png")).collect(Collectors.toList());
        List<String> thumbs = new ArrayList<>(), large = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            thumbs.add(BASE + "/img/model" + m.id + "-" + i + ".png");
            large.add(BASE + "/img/model" + m.id + "-" + i + "-large.png");
        }
        Map<String, Object> file = map("id", m.id * 10 + 1, "title", m.name, "file", fileName(m), "download_count", m.praise_count,
                "download_url", BASE + "/files/" + fileName(m), "res_id", "r" + m.id);
        return map("code", 1, "msg", "", "data", map("id", m.id, "name", m.name, "description", description(m),
                "favorite_count", m.favorite_count, "praise_count", m.praise_count, "create_time", m.create_time,
                "thumb_list", thumbs, "thumb_list_large", large, "file_list", java.util.Collections.singletonList(file),
                "like_list", like, "author", author(m)));
    }

    private static String fileName(Model m) { return m.name.toLowerCase().replace(' ', '-') + ".ctm"; }

    private static String description(Model m) {
        return m.description != null ? m.description : m.name + ", " + (int) m.size + " mm";
    }

    private Author author(Model m) { return authors.get(m.id % authors.size()); }

    public Model model(int id) {
        for (Model m : models) if (m.id == id) return m;
        return null;
    }

    private static int intOf(String s) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return -1; }
    }
}
