// Stand-in for the app's backend and the other servers it calls: one in-memory HTTP server on loopback.
package io.zenderen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Answers every path the app's api interfaces name with the envelope {code, message, data}: "00"
 * success, "99" an unknown or expired token ("private"), other codes as the observers test them.
 * Lists come as data.list. Keys are snake_case as the JSON readers read them, each also under its
 * camelCase name for the models Gson fills; "media/..." values become URLs of this server.
 */
public final class BackendServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final int MAX_DEVICES = 3;
    /** The length of every served audio or video file (the app decodes none). */
    static final int MEDIA_BYTES = 4096;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    public final HttpServer http;
    private final Map<String, Object> seed;
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Integer> serialOwner = new HashMap<>();
    private final Map<String, Integer> ticketScans = new HashMap<>();
    public final List<Map<String, Object>> archives = new ArrayList<>();
    private final Map<String, Integer> tagIds = new LinkedHashMap<>();
    public final List<Map<String, Object>> inquiries = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** Play, download, visit and report logs, reviews: kept as sent. */
    public final List<Map<String, String>> logs = new ArrayList<>();
    private final Random random = new Random();
    private int serial = 1000;

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        try (Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get("stubs/server/io/zenderen/server/seed.json"))) {
            seed = GSON.fromJson(reader, Map.class);
        }
        for (Map<String, Object> a : seedList("archives")) {
            Map<String, Object> copy = new LinkedHashMap<>(a);
            copy.put("owner", 0);
            archives.add(copy);
        }
    }

    /** Starts on a free loopback port. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server);
        http.start();
        return server;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- requests and answers ----

    static final class Member {
        int no, point;
        String email, password, nickname, national, pushMarketing, pushService = "Y", token, ldh, pushToken,
                passwordKey, lastDevice, profileImage = "", membership = "", regDate;
        final Map<String, String> settings = new HashMap<>();
        /** album_no -> {regist_date, display, serialnumber}, in registration order. */
        final Map<Integer, Map<String, Object>> albums = new LinkedHashMap<>();
        final List<Map<String, Object>> devices = new ArrayList<>(), myAlbums = new ArrayList<>();
        final Set<Integer> voiceCards = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        /** The one-time token of a login on the web page (a2o), until the app logs in with it. */
        String webToken;
    }

    static final class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    static Fail fail(String code, String message) {
        return new Fail(code, message, null);
    }

    final class Req {
        final String method, path, base;
        final Map<String, String> p = new HashMap<>();
        final List<String> files = new ArrayList<>();
        final HttpExchange ex;
        Member me;
        /** The message of a successful answer. */
        String message = "";

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("application/json")) {
                Map<String, Object> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                if (json != null)
                    json.forEach((k, v) -> p.put(k, v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : String.valueOf(v)));
            } else if (type.startsWith("multipart/")) {
                multipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            String token = p.containsKey("private") ? p.get("private") : p.get("token");
            for (Member m : members)
                if (token != null && token.equals(m.token)) me = m;
        }

        void form(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
            }
        }

        void multipart(String body, String boundary) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                if (head.contains("filename=")) files.add(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                else p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Member need() {
            if (me == null) throw fail("99", "Your login has expired. Please log in again.");
            return me;
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req(ex);
            if (r.path.matches("media/card\\d+\\.lrc")) {
                send(ex, 200, "text/plain; charset=utf-8", lrc(r.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (r.path.matches("media/.*\\.(mp3|mp4)")) {
                send(ex, 200, "application/octet-stream", new byte[MEDIA_BYTES]);
                return;
            }
            if (r.path.startsWith("media/")) {
                send(ex, 200, r.path.matches(".*\\.(png|jpg)") ? "image/png" : "application/octet-stream",
                        r.path.matches(".*\\.(png|jpg)") ? PNG : new byte[0]);
                return;
            }
            if (r.path.matches("customer/(notice|faq)/page")) {
                StringBuilder html = new StringBuilder("<html><body>");
                for (Map<String, Object> e : seedList(r.path.contains("faq") ? "faq" : "notices"))
                    html.append("<h3>").append(e.get("title")).append("</h3><p>").append(e.get("content")).append("</p>");
                send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (r.path.matches("customer/terms|customer/notice/detail")) {
                // A service page by its type, or one notice by its number.
                boolean terms = r.path.equals("customer/terms");
                StringBuilder html = new StringBuilder("<html><body>");
                for (Map<String, Object> e : seedList(terms ? "pages" : "notices"))
                    if (terms ? r.s("type").equals(e.get("type")) : r.i("notice_no") == num(e.get("no")))
                        html.append("<h3>").append(e.get("title")).append("</h3><p>").append(e.get("content")).append("</p>");
                send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object other = signIn(r);
            if (other != null) {
                boolean html = other instanceof String;
                send(ex, 200, html ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                        (html ? (String) other : GSON.toJson(out(other, r.base))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            int status = 200;
            try {
                Object data = route(r);
                if (data == null) {
                    status = 404;
                    answer.put("code", "404");
                    answer.put("message", "No such path: " + r.method + " /" + r.path);
                } else {
                    answer.put("code", "00");
                    answer.put("message", r.message);
                    answer.put("data", out(data, r.base));
                }
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("message", f.getMessage());
                answer.put("data", out(f.data == null ? m() : f.data, r.base));
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Adds the camelCase name of every snake_case key and turns "media/..." into this server's URL. */
    static Object out(Object v, String base) {
        if (v instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                String key = String.valueOf(e.getKey());
                Object value = out(e.getValue(), base);
                copy.put(key, value);
                StringBuilder camel = new StringBuilder();
                for (String w : key.split("_"))
                    camel.append(camel.length() == 0 ? w : w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1));
                copy.putIfAbsent(camel.toString(), value);
            }
            return copy;
        }
        if (v instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<?>) v) copy.add(out(o, base));
            return copy;
        }
        return v instanceof String && ((String) v).startsWith("media/") ? base + v : v;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> seedList(String key) {
        return (List<Map<String, Object>>) seed.get(key);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.get(key);
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of items: by "page" (1-based, 20 each) or by "pos_start" and "count". */
    static Map<String, Object> page(List<?> items, Req r) {
        int count = r.p.containsKey("count") ? Math.max(r.i("count"), 1) : 20;
        int from = r.p.containsKey("pos_start") ? r.i("pos_start") : Math.max(r.i("page") - 1, 0) * count;
        List<?> slice = items.subList(Math.min(from, items.size()), Math.min(from + count, items.size()));
        return m("list", new ArrayList<>(slice), "total_count", items.size(), "page", Math.max(r.i("page"), 1),
                "has_more", from + count < items.size());
    }

    static Map<String, Object> all(List<?> items) {
        return m("list", items, "total_count", items.size(), "has_more", false);
    }

    // ---- views ----

    private Map<String, Object> album(int no) {
        for (Map<String, Object> a : seedList("albums"))
            if (num(a.get("album_no")) == no) return a;
        throw fail("01", "This album does not exist.");
    }

    private Map<String, Object> albumView(Map<String, Object> a, Member me) {
        int no = num(a.get("album_no"));
        List<Map<String, Object>> cards = list(a, "cards");
        StringBuilder cardNos = new StringBuilder();
        for (Map<String, Object> c : cards) cardNos.append(cardNos.length() > 0 ? "," : "").append(num(c.get("card_no")));
        Map<String, Object> v = m("album_no", no, "no", no, "album_id", no, "content_id", no, "is_internal", true, "album_title", a.get("title"), "name", a.get("title"),
                "artist_name", a.get("artist"), "cover_url", "media/album" + no + ".png", "image_url", "media/album" + no + ".png",
                "thumbnail_url", "media/album" + no + ".png", "default_image", "media/album" + no + ".png",
                "audio_count", cards.size(), "card_count", cards.size(), "list_audio_card_no", cardNos.toString(),
                "product_type", a.get("card_type"), "type_label", a.get("album_type"));
        for (Map.Entry<String, Object> e : a.entrySet())
            if (!(e.getValue() instanceof List)) v.putIfAbsent(e.getKey(), e.getValue());
        Map<String, Object> reg = me == null ? null : me.albums.get(no);
        v.put("is_regist", reg != null ? "Y" : "N");
        if (reg != null) v.putAll(reg);
        return v;
    }

    /** The register screen's "info": whether the member owns the album (registered it) and what its download holds. */
    private Map<String, Object> registerInfo(Map<String, Object> v, Member me) {
        int no = num(v.get("album_no"));
        long size = 0;
        for (Map<String, Object> c : list(album(no), "cards")) size += num(c.get("play_time")) * 40000L;
        Map<String, Object> info = new LinkedHashMap<>(v);
        info.putAll(m("app", "FANDING", "owner", me.albums.containsKey(no), "access_album", "Y", "download_required", "Y",
                "available", "Y", "service_release_date", v.get("release_date"), "only_music_count", v.get("audio_count"),
                "total_audio_size", size, "front", m("origin", "media/album" + no + ".png")));
        return info;
    }

    private List<Map<String, Object>> cardViews(Map<String, Object> a, boolean locked) {
        List<Map<String, Object>> out = new ArrayList<>();
        int track = 0;
        for (Map<String, Object> c : list(a, "cards")) {
            int no = num(c.get("card_no"));
            boolean video = "VIDEO".equals(a.get("album_type"));
            String media = "media/card" + no + (video ? ".mp4" : ".mp3");
            Map<String, Object> v = m("card_no", no, "no", no, "id", no, "album_no", a.get("album_no"), "album_title", a.get("title"),
                    "artist", a.get("artist"), "track_no", ++track, "sort_order", track, "duration", num(c.get("play_time")) * 1000L,
                    "audio_url", video ? "" : media, "video_url", video ? media : "", "media_url", media, "url", media,
                    "image_url", "media/card" + no + ".png", "front_url", "media/card" + no + ".png",
                    "back_url", "media/card" + no + "_back.png", "back_image_url", "media/card" + no + "_back.png",
                    "vocal_url", video ? "" : media, "instrumental_url", video ? "" : "media/card" + no + "_inst.mp3", "audio_type", "SING", "lyric_url", "media/card" + no + ".lrc", "type", a.get("album_type"), "card_type", a.get("album_type"),
                    "media_type", a.get("album_type"), "pc_view_enabled", video, "locked", locked, "hidden", false, "adult", false, "downloadable", !locked);
            v.putAll(c);
            out.add(v);
        }
        return out;
    }

    private Object[] card(int cardNo) {
        for (Map<String, Object> a : seedList("albums"))
            for (Map<String, Object> c : cardViews(a, false))
                if (num(c.get("card_no")) == cardNo) return new Object[] {a, c};
        throw fail("01", "This card does not exist.");
    }

    /** Lyric text as timed lines, one every 4 seconds. */
    /** A card's lyrics as a timed .lrc file ("[mm:ss.xx] text" a line), at the times lines() gives. */
    private String lrc(String path) {
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> l : lines(((Map<?, ?>) card(Integer.parseInt(path.replaceAll("\\D", "")))[1]).get("lyrics"))) {
            long ms = ((Number) l.get("start_time")).longValue();
            out.append(String.format("[%02d:%02d.%02d]", ms / 60000, ms / 1000 % 60, ms / 10 % 100)).append(l.get("text")).append('\n');
        }
        return out.toString();
    }

    static List<Map<String, Object>> lines(Object lyrics) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] rows = String.valueOf(lyrics).split("\n");
        for (int i = 0; i < rows.length; i++)
            out.add(m("start_time", i * 4000L, "end_time", (i + 1) * 4000L, "text", rows[i]));
        return out;
    }

    private Map<String, Object> info(Member x) {
        return m("no", x.no, "member_no", x.no, "email", x.email, "nickname", x.nickname, "national", x.national,
                "push_marketing", x.pushMarketing, "push_service", x.pushService, "push_agreed", x.pushService, "marketing_agreed", x.pushMarketing, "profile_image", x.profileImage,
                "email_confirmed", true, "private", x.token, "member_id", x.token, "ldh_user_no", x.ldh, "join_type", "EMAIL",
                "album_count", x.albums.size(), "point", x.point, "fanding_info", x.membership, "reg_date", x.regDate,
                "certification", "", "certified_name", "", "certified_phone", "");
    }

    private Map<String, Object> memberView(Member x) {
        Map<String, Object> v = info(x);
        v.put("login_id", x.email);
        v.put("info", info(x));
        return v;
    }

    /** The serial of any album: {album, serial, serialnumber_no}. */
    private Object[] serial(String s, int albumNo, int serialNo) {
        for (Map<String, Object> a : seedList("albums")) {
            List<?> serials = (List<?>) a.get("serials");
            for (int i = 0; i < serials.size(); i++) {
                int no = num(a.get("album_no")) * 100 + i + 1;
                if (((String) serials.get(i)).equalsIgnoreCase(s) || (num(a.get("album_no")) == albumNo && no == serialNo))
                    return new Object[] {a, serials.get(i), no};
            }
        }
        throw fail("01", "This serial number does not exist.");
    }

    private Object[] checkSerial(Req r) {
        Member me = r.need();
        String s = r.p.containsKey("short_url") ? r.s("short_url").replaceAll(".*/", "") : r.s("serialnumber");
        Object[] found = serial(s, r.i("album_no"), r.i("serialnumber_no"));
        Integer owner = serialOwner.get(found[1]);
        if (owner != null && owner != me.no) throw fail("03", "This serial number is registered to another account.");
        return found;
    }

    private Map<String, Object> myAlbum(Member me, int no) {
        for (Map<String, Object> a : me.myAlbums)
            if (num(a.get("my_album_no")) == no) return a;
        throw fail("01", "This my album does not exist.");
    }

    private Map<String, Object> myAlbumView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.remove("tracks");
        v.put("track_count", list(a, "tracks").size());
        v.putAll(m("title", a.get("name"), "description", a.get("memo"), "cover_url", a.get("image"), "icon_url", a.get("default_image")));
        return v;
    }

    private Member byEmail(String email) {
        for (Member x : members)
            if (x.email.equalsIgnoreCase(email)) return x;
        return null;
    }

    private Member login(String email, String password) {
        Member x = byEmail(email);
        if (x == null) throw fail("02", "No account uses this email.");
        if (!x.password.equals(password)) throw fail("03", "The password is wrong.");
        return x;
    }

    /** Signs the member in on that device: a fourth device gets "04" with the registered devices. */
    private Map<String, Object> signIn(Member x, String device, String pushToken) {
        Map<String, Object> known = null;
        for (Map<String, Object> d : x.devices)
            if (d.get("device_uuid").equals(device)) known = d;
        if (known == null && x.devices.size() >= MAX_DEVICES)
            throw new Fail("04", "This account is in use on " + MAX_DEVICES + " devices.", m("delete", true, "nickname", x.nickname, "list", x.devices));
        if (known == null)
            x.devices.add(known = m("device_no", ++serial, "device_uuid", device, "device_name", device));
        known.put("recent_logindate", now());
        x.token = "T" + x.no + "x" + Integer.toHexString(random.nextInt());
        x.lastDevice = device;
        if (!pushToken.isEmpty()) x.pushToken = pushToken;
        return m("info", info(x));
    }

    private void checkEmail(String email, Member self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("01", "Please enter a valid email.");
        Member x = byEmail(email);
        if (x != null && x != self) throw fail("02", "This email is already in use.");
    }

    private void checkNickname(String nickname, Member self) {
        if (nickname.length() < 2 || nickname.length() > 20) throw fail("01", "A nickname has 2 to 20 characters.");
        for (Member x : members)
            if (x != self && x.nickname.equalsIgnoreCase(nickname)) throw fail("02", "This nickname is already in use.");
    }

    private static void checkPassword(String password, String again) {
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*"))
            throw fail("01", "A password has 8 or more characters with letters and numbers.");
        if (!password.equals(again)) throw fail("02", "The passwords do not match.");
    }

    private Map<String, Object> inquiry(Member me, int no) {
        Map<String, Object> last = null;
        for (Map<String, Object> q : inquiries)
            if (num(q.get("member_no")) == me.no && (no == 0 || num(q.get("master_no")) == no)) last = q;
        if (last == null && no != 0) throw fail("01", "This inquiry does not exist.");
        return last;
    }

    /** The inquiry reads send the device's id as "private": the member signed in on it (or the token's). */
    private Member inquirer(Req r) {
        for (Member x : members)
            if (x.token != null && r.s("private").equals(x.lastDevice)) return x;
        return r.need();
    }

    private Map<String, Object> newInquiry(Member owner, Req r) {
        Map<String, Object> q = m("master_no", inquiries.size() + 1, "no", inquiries.size() + 1, "member_no", owner == null ? 0 : owner.no,
                "type", r.s("type").isEmpty() ? r.s("category_no") : r.s("type"), "title", r.s("text"),
                "reply_email", r.s("reply_email").isEmpty() && owner != null ? owner.email : r.s("reply_email"),
                "status", "WAIT", "reg_date", now(), "list", new ArrayList<Map<String, Object>>());
        inquiries.add(q);
        return q;
    }

    private void addMessage(Map<String, Object> q, Req r) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (String f : r.files) files.add(m("name", f, "url", "media/inquiry" + q.get("master_no") + "_" + f));
        String text = r.s("text").isEmpty() ? r.s("content") : r.s("text");
        list(q, "list").add(m("no", list(q, "list").size() + 1, "text", text, "content", text, "writer", "member", "files", files, "reg_date", now()));
        q.put("status", "WAIT");
        // The support desk answers a new inquiry thread with the seed's answer (the mail form's are answered by e-mail).
        if (list(q, "list").size() == 1 && r.path.endsWith("/add")) {
            String answer = (String) seed.get("inquiry_answer");
            list(q, "list").add(m("no", 2, "text", answer, "content", answer, "writer", "admin", "files", new ArrayList<>(), "reg_date", now()));
            q.put("status", "DONE");
        }
    }

    private List<Map<String, Object>> filter(List<Map<String, Object>> items, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : items)
            if (String.valueOf(i.get(key) instanceof Number ? num(i.get(key)) : i.get(key)).equals(String.valueOf(value))) out.add(i);
        return out;
    }

    private List<Map<String, Object>> products(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String keyword = r.s("keyword").toLowerCase();
        for (Map<String, Object> p : seedList("products")) {
            int no = num(p.get("product_no"));
            if (r.i("category_no") > 0 && num(p.get("category_no")) != r.i("category_no")) continue;
            if (!keyword.isEmpty() && !String.valueOf(p.get("title")).toLowerCase().contains(keyword)) continue;
            if (!r.s("type").isEmpty() && !r.s("type").equals(p.get("product_type"))) continue;
            Map<String, Object> v = m("no", no, "name", p.get("title"), "image_url", "media/product" + no + ".png",
                    "thumbnail_url", "media/product" + no + ".png", "cover_url", "media/product" + no + ".png",
                    "external_url", "https://shop.zenderen.io/product/" + no, "link_type", "web");
            v.putAll(p);
            out.add(v);
        }
        if (r.s("sort").equals("price")) out.sort(Comparator.comparingInt(p -> num(p.get("price"))));
        if (r.s("order_by").equalsIgnoreCase("desc")) Collections.reverse(out);
        return out;
    }

    private Map<String, Object> artist(int no) {
        for (Map<String, Object> a : seedList("artists"))
            if (num(a.get("artist_no")) == no) return a;
        throw fail("01", "This artist does not exist.");
    }

    private Map<String, Object> artistView(Map<String, Object> a, Member me) {
        int no = num(a.get("artist_no"));
        List<Map<String, Object>> cards = voiceCards(a, me);
        Map<String, Object> v = m("name", a.get("artist_name"), "artist_image_url", "media/artist" + no + ".png",
                "image_url", "media/artist" + no + ".png", "description", a.get("book_description"),
                "num_total", cards.size(), "num_collection", filter(cards, "is_collect", "Y").size(), "voice_count", cards.size());
        for (Map.Entry<String, Object> e : a.entrySet())
            if (!(e.getValue() instanceof List)) v.putIfAbsent(e.getKey(), e.getValue());
        return v;
    }

    private List<Map<String, Object>> voiceCards(Map<String, Object> a, Member me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list(a, "cards")) {
            int no = num(c.get("smart_photo_card_no"));
            boolean mine = me != null && me.voiceCards.contains(no);
            Map<String, Object> v = m("no", no, "artist_no", a.get("artist_no"), "artist_name", a.get("artist_name"),
                    "image_url", "media/spc" + no + ".png", "audio_url", "media/spc" + no + ".mp3", "play_count", 0,
                    "is_collect", mine ? "Y" : "N", "is_unlocked", mine, "purchased", mine, "is_mine", mine, "release_date", c.get("open_date"));
            v.putAll(c);
            v.remove("serialnumber");
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> voiceCard(Member me, String serialNumber, int no) {
        for (Map<String, Object> a : seedList("artists"))
            for (Map<String, Object> c : list(a, "cards"))
                if (((String) c.get("serialnumber")).equalsIgnoreCase(serialNumber) || num(c.get("smart_photo_card_no")) == no)
                    for (Map<String, Object> v : voiceCards(a, me))
                        if (num(v.get("smart_photo_card_no")) == num(c.get("smart_photo_card_no"))) return v;
        throw fail("01", "This photo card does not exist.");
    }

    private Map<String, Object> archiveView(Map<String, Object> a, Member me) {
        int no = num(a.get("archive_no"));
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Object t : (List<?>) a.get("tags")) {
            tagIds.putIfAbsent((String) t, tagIds.size() + 1);
            tags.add(m("id", tagIds.get(t), "seq", tagIds.get(t), "name", t, "TAG_NAME", t));
        }
        int owner = num(a.get("owner"));
        Map<String, Object> v = m("no", no, "image_url", "media/archive" + no + ".png",
                "owner_image_url", "media/" + (owner == 0 ? "artist" + num(a.get("artist_no")) : "profile" + owner) + ".png",
                "owner_seq", owner == 0 ? num(a.get("artist_no")) : owner, "is_like", me != null && me.likes.contains(no) ? "Y" : "N",
                "editable", me != null && owner == me.no);
        v.putAll(a);
        v.put("tags", tags);
        return v;
    }

    // ---- the app's server ----

    private Object route(Req r) {
        Member me = r.me;
        switch (r.method + " " + r.path) {
            case "GET intro":
                return seed.get("intro");

            // join
            case "GET member/join/email":
                checkEmail(r.s("email"), null);
                return m("email", r.s("email"));
            case "GET member/join/nickname":
                checkNickname(r.s("nickname"), null);
                return m("nickname", r.s("nickname"));
            case "GET member/join/password":
                checkPassword(r.s("password"), r.s("password"));
                return m();
            case "GET member/join/national_list":
                return all(seedList("nationals"));
            case "POST member/join": {
                checkEmail(r.s("email"), null);
                checkNickname(r.s("nickname"), null);
                checkPassword(r.s("password"), r.s("re_password"));
                Member x = new Member();
                x.no = members.isEmpty() ? 1 : members.get(members.size() - 1).no + 1;
                x.email = r.s("email");
                x.password = r.s("password");
                x.nickname = r.s("nickname");
                x.national = r.s("national");
                x.pushMarketing = r.s("push_marketing").isEmpty() ? "N" : r.s("push_marketing");
                x.regDate = now();
                x.token = "T" + x.no + "x" + Integer.toHexString(random.nextInt());
                members.add(x);
                return m("info", info(x));
            }
            case "PUT member/join/email_resend":
                if (byEmail(r.s("email")) == null) throw fail("02", "No account uses this email.");
                return m("email", r.s("email"));
            case "PUT member/join/email_modify_send": {
                Member x = byEmail(r.s("email"));
                if (x == null) throw fail("02", "No account uses this email.");
                checkEmail(r.s("new_email"), x);
                x.email = r.s("new_email");
                return m("email", x.email);
            }
            case "DELETE member/join/cancel": {
                Member x = byEmail(r.s("email"));
                if (x == null) throw fail("02", "No account uses this email.");
                members.remove(x);
                return m();
            }
            case "DELETE member/join":
                members.remove(r.need());
                return m();

            // login and partner (LDH) login
            case "POST member/login":
                return signIn(login(r.s("email"), r.s("password")), r.s("device_id"), r.s("push_token"));
            case "POST member/login/chk": {
                Member x = login(r.s("email"), r.s("password"));
                return m("use_app", x.token != null && !r.s("device_id").equals(x.lastDevice), "nickname", x.nickname);
            }
            case "PUT member/login":
                r.need().pushToken = r.s("push_token");
                return m();
            case "DELETE member/login":
                r.need().token = null;
                return m();
            case "POST ldh/member/chk": {
                String ldh = r.p.containsKey("access_token") ? r.s("access_token") : r.s("ldh_user_no");
                for (Member x : members)
                    if (ldh.equals(x.ldh)) return m("email", x.email, "member_no", x.no, "ldh_user_no", ldh);
                throw fail("02", "No account is linked to this sign-in.");
            }
            case "POST ldh/member/login/chk": {
                Member x = byEmail(r.s("email"));
                if (x == null || !r.s("ldh_user_no").equals(x.ldh)) throw fail("02", "No account is linked to this sign-in.");
                return m("use_app", x.token != null && !r.s("device_id").equals(x.lastDevice), "nickname", x.nickname);
            }
            case "POST ldh/member/login": {
                Member x = byEmail(r.s("email"));
                if (x == null) throw fail("02", "No account uses this email.");
                x.ldh = r.s("ldh_user_no");
                return signIn(x, r.s("device_id"), r.s("push_token"));
            }
            case "POST member/login/token": {
                // The web page's token "<member no>|<token>" signs in this device; a session token is checked as it is.
                for (Member x : members)
                    if (x.webToken != null && r.s("private").equals(x.no + "|" + x.webToken)) {
                        x.webToken = null;
                        return signIn(x, r.s("device_id"), r.s("push_token"));
                    }
                return memberView(r.need());
            }
            case "POST ldh/member/token":
                for (Member x : members)
                    for (String key : new String[] {r.s("ldh_user_no"), r.s("login_token")})
                        if (key.equals(x.ldh) || key.equalsIgnoreCase(x.email))
                            return signIn(x, x.lastDevice == null ? "partner" : x.lastDevice, r.s("push_token"));
                throw fail("02", "No account is linked to this sign-in.");
            case "POST member/login/email":
            case "POST member/login/password":
            case "POST member/login/status":
            case "POST member/member/me":
            case "GET member/member/info":
                return memberView(r.need());

            // member
            case "GET member/member/email_confirm_chk": {
                Member x = byEmail(r.s("email"));
                if (x == null) throw fail("02", "No account uses this email.");
                return m("email", x.email, "email_confirmed", true);
            }
            case "PUT member/member/find_password": {
                Member x = byEmail(r.s("email"));
                if (x == null) throw fail("02", "No account uses this email.");
                StringBuilder key = new StringBuilder();
                while (key.length() < 6) key.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                x.passwordKey = key.toString();
                // No mail goes out from the stand-in: the code comes back in the answer.
                return m("email", x.email, "password_key", x.passwordKey);
            }
            case "GET member/member/password_key_chk":
            case "PUT member/member/reset_password": {
                Member x = byEmail(r.s("email"));
                if (x == null || x.passwordKey == null || !x.passwordKey.equalsIgnoreCase(r.s("password_key")))
                    throw fail("01", "The verification code is wrong.");
                if (r.method.equals("PUT")) {
                    checkPassword(r.s("m_password"), r.s("m_re_password"));
                    x.password = r.s("m_password");
                    x.passwordKey = null;
                }
                return m("email", x.email);
            }
            case "PUT member/member/modify": {
                Member x = r.need();
                if (r.p.containsKey("m_password")) checkPassword(r.s("m_password"), r.s("m_re_password"));
                if (r.p.containsKey("m_nickname")) checkNickname(r.s("m_nickname"), x);
                if (r.p.containsKey("m_email")) checkEmail(r.s("m_email"), x);
                if (r.p.containsKey("m_password")) x.password = r.s("m_password");
                if (r.p.containsKey("m_nickname")) x.nickname = r.s("m_nickname");
                if (r.p.containsKey("m_email")) x.email = r.s("m_email");
                if (r.p.containsKey("m_national")) x.national = r.s("m_national");
                if (r.p.containsKey("m_push_marketing")) x.pushMarketing = r.s("m_push_marketing");
                if (r.p.containsKey("m_push_service")) x.pushService = r.s("m_push_service");
                for (String k : r.p.keySet())
                    if (k.matches("m_(smtown|mnetplus|fanding)_user_(no|email)|m_partner_(type|code)")) x.settings.put(k, r.s(k));
                return memberView(x);
            }
            case "PUT member/member/profile": {
                Member x = r.need();
                String nickname = r.p.containsKey("nickname") ? r.s("nickname") : r.s("m_nickname");
                if (!nickname.isEmpty()) {
                    checkNickname(nickname, x);
                    x.nickname = nickname;
                }
                if (!r.files.isEmpty() || r.p.containsKey("profile_image")) x.profileImage = "media/profile" + x.no + ".png";
                return m("profile_image", x.profileImage, "nickname", x.nickname);
            }
            case "DELETE member/member/profile":
                r.need().profileImage = "";
                return m("profile_image", "");
            case "GET member/member/push": {
                Member x = r.need();
                return all(List.of(m("id", 1, "type", "push_service", "title", "Service notices", "checked", "Y".equals(x.pushService)),
                        m("id", 2, "type", "push_marketing", "title", "Events and benefits", "checked", "Y".equals(x.pushMarketing))));
            }
            case "GET member/member/device": {
                // Each device also as the app's model reads it: device_id (its number) and is_current.
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> d : r.need().devices) {
                    Map<String, Object> v = new LinkedHashMap<>(d);
                    v.put("device_id", d.get("device_no"));
                    v.put("is_current", d.get("device_uuid").equals(me.lastDevice));
                    out.add(v);
                }
                return all(out);
            }
            case "DELETE member/member/device": {
                Member x = me;
                if (r.p.containsKey("password")) x = login(r.s("email"), r.s("password"));
                else if (r.p.containsKey("ldh_user_no")) {
                    x = byEmail(r.s("email"));
                    if (x == null || !r.s("ldh_user_no").equals(x.ldh)) throw fail("02", "No account is linked to this sign-in.");
                } else r.need();
                if (!x.devices.removeIf(d -> num(d.get("device_no")) == r.i("device_no"))) throw fail("01", "This device is not registered.");
                return all(x.devices);
            }
            case "POST member/member/migration":
                return memberView(r.need());
            case "PUT member/member/setting":
                r.need().settings.put("auto_play_" + r.i("artist_no"), r.s("auto_play"));
                return m("artist_no", r.i("artist_no"), "auto_play", r.s("auto_play"));
            case "GET member/point":
                return m("point", r.need().point, "list", new ArrayList<>());
            case "GET member/bookmark/list": {
                // The member's library: the cards seeded under the member's email.
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> l : seedList("libraries"))
                    if (r.need().email.equals(l.get("email")))
                        for (Object no : (List<?>) l.get("card_nos")) {
                            Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) card(num(no))[1]);
                            v.put("content_type", v.get("type"));
                            v.put("platform", "");
                            out.add(v);
                        }
                return page(out, r);
            }

            // albums
            case "GET content/album/album_chk": {
                Object[] found = checkSerial(r);
                Map<String, Object> v = albumView((Map<String, Object>) found[0], me);
                v.put("serialnumber", found[1]);
                v.put("serialnumber_no", found[2]);
                v.put("is_first_regist", !me.albums.containsKey(num(v.get("album_no"))));
                v.put("info", registerInfo(v, me));
                return v;
            }
            case "POST content/album": {
                Object[] found = checkSerial(r);
                int no = num(((Map<?, ?>) found[0]).get("album_no"));
                if (serialOwner.containsKey(found[1])) throw fail("02", "This album is already registered.");
                serialOwner.put((String) found[1], me.no);
                me.albums.putIfAbsent(no, m("regist_date", now(), "display", "Y", "serialnumber", found[1]));
                Map<String, Object> v = albumView((Map<String, Object>) found[0], me);
                v.put("info", registerInfo(v, me));
                return v;
            }
            case "POST content/album/demo": {
                Map<String, Object> a = album(r.i("album_no"));
                r.need().albums.putIfAbsent(r.i("album_no"), m("regist_date", now(), "display", "Y", "demo", "Y"));
                Map<String, Object> v = albumView(a, me);
                v.put("info", registerInfo(v, me));
                return v;
            }
            case "GET content/album/list":
            case "GET member/member/album":
            case "GET content/album/hidden":
            case "GET content/card/latest": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (int no : r.need().albums.keySet()) {
                    Map<String, Object> v = albumView(album(no), me);
                    boolean shown = "Y".equals(v.get("display"));
                    if (r.path.equals("content/album/list") && !shown || r.path.endsWith("hidden") && shown) continue;
                    out.add(0, v);
                }
                if (r.s("sort").equals("title")) out.sort(Comparator.comparing(v -> String.valueOf(v.get("title"))));
                if (r.s("sort").equals("regist_asc")) Collections.reverse(out);
                if (r.s("sort").equals("release")) out.sort(Comparator.comparing(v -> String.valueOf(v.get("release_date")), Comparator.reverseOrder()));
                return page(out, r);
            }
            case "PUT member/member/album_display": {
                Map<String, Object> reg = r.need().albums.get(r.i("album_no"));
                if (reg == null) throw fail("01", "This album is not registered.");
                reg.put("display", r.s("display"));
                return albumView(album(r.i("album_no")), me);
            }
            case "GET content/album/detail": {
                Map<String, Object> a = album(r.i("album_no"));
                Map<String, Object> v = albumView(a, r.need());
                v.put("cards", cardViews(a, !me.albums.containsKey(r.i("album_no"))));
                return v;
            }
            case "GET content/album/audio_info":
            case "GET content/card/list": {
                Map<String, Object> a = album(r.i("album_no"));
                Map<String, Object> v = all(cardViews(a, !r.need().albums.containsKey(r.i("album_no"))));
                v.put("album", albumView(a, me));
                return v;
            }
            case "GET content/album/album_card_no":
                return albumView((Map<String, Object>) card(r.i("card_no"))[0], r.need());
            case "GET content/album/banner": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> b : seedList("banners")) {
                    Map<String, Object> v = m("image_url", "media/banner" + num(b.get("banner_no")) + ".png",
                            "img_front_original_url", "media/banner" + num(b.get("banner_no")) + ".png");
                    v.putAll(b);
                    out.add(v);
                }
                return all(out);
            }
            case "GET content/card/detail":
                r.need();
                return card(r.i("card_no"))[1];
            case "GET content/card/lyric":
            case "GET content/card/subtitle":
            case "GET smartPhotoCard/lyric": {
                Object lyrics = r.path.startsWith("smart") ? voiceCard(me, "", r.i("smart_photo_card_no")).get("lyrics")
                        : ((Map<?, ?>) card(r.i("card_no"))[1]).get("lyrics");
                return m("lyrics", lyrics, "lang", r.s("lyric_lang") + r.s("subtitle_lang"), "list", lines(lyrics));
            }
            case "GET content/card/video_chapter": {
                Map<?, ?> c = (Map<?, ?>) card(r.i("card_no"))[1];
                return all(List.of(m("no", 1, "title", c.get("title"), "start_time", 0, "end_time", c.get("duration"))));
            }
            case "GET content/card/banner": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> g : list(album(r.i("album_no")), "gallery"))
                    out.add(m("banner_no", g.get("gallery_no"), "title", g.get("title"), "image_url", "media/gallery" + num(g.get("gallery_no")) + ".png"));
                return all(out);
            }
            case "GET content/gallery/list": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> g : list(album(r.i("album_no")), "gallery")) {
                    Map<String, Object> v = m("no", g.get("gallery_no"), "image_url", "media/gallery" + num(g.get("gallery_no")) + ".png");
                    v.putAll(g);
                    out.add(v);
                }
                return all(out);
            }
            case "GET content/card/download_key":
                return m("download_key", Integer.toHexString(r.need().token.hashCode()));
            case "GET content/card/download_mail":
                card(r.i("card_no"));
                return m("email", r.need().email);
            case "GET content/card/chromecast_url":
                return m("url", ((Map<?, ?>) card(r.i("card_no"))[1]).get("media_url"));
            case "GET player/authCode":
                card(r.i("card_no"));
                r.need();
                return m("authCode", String.format("%06d", random.nextInt(1000000)), "expiration_time", 300);

            // my albums (playlists)
            case "GET member/myAlbum": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : r.need().myAlbums) out.add(myAlbumView(a));
                if (r.s("sort").equals("regist")) Collections.reverse(out);
                if (r.s("sort").equals("name")) out.sort(Comparator.comparing(a -> String.valueOf(a.get("name"))));
                return page(out, r);
            }
            case "POST member/myAlbum": {
                Map<String, Object> a = m("my_album_no", ++serial, "no", serial, "name", r.s("name"), "memo", r.s("memo"), "image", "",
                        "default_image", "media/myalbum.png", "background_color", "#3C3C3C", "reg_date", now(), "tracks", new ArrayList<>());
                r.need().myAlbums.add(a);
                return myAlbumView(a);
            }
            case "PUT member/myAlbum": {
                Map<String, Object> a = myAlbum(r.need(), r.i("my_album_no"));
                if (r.p.containsKey("name")) a.put("name", r.s("name"));
                if (r.p.containsKey("memo")) a.put("memo", r.s("memo"));
                return myAlbumView(a);
            }
            case "DELETE member/myAlbum":
                r.need().myAlbums.remove(myAlbum(me, r.i("my_album_no")));
                return m();
            case "PUT member/myAlbum/image":
            case "DELETE member/myAlbum/image": {
                Map<String, Object> a = myAlbum(r.need(), r.i("my_album_no"));
                a.put("image", r.method.equals("PUT") ? "media/myalbum" + a.get("my_album_no") + ".png" : "");
                return myAlbumView(a);
            }
            case "GET member/myAlbumTrack": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> t : list(myAlbum(r.need(), r.i("my_album_no")), "tracks")) {
                    Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) card(num(t.get("card_no")))[1]);
                    v.putAll(t);
                    out.add(v);
                }
                if (r.s("sort").equals("title")) out.sort(Comparator.comparing(t -> String.valueOf(t.get("title"))));
                // A card type as the sort lists only the tracks of that type.
                if (List.of("audio", "voice", "video", "photo", "card", "story").contains(r.s("sort")))
                    out.removeIf(t -> !r.s("sort").equalsIgnoreCase(String.valueOf(t.get("media_type"))));
                if (r.s("order_by").equalsIgnoreCase("desc")) Collections.reverse(out);
                Map<String, Object> v = page(out, r);
                v.put("album", myAlbumView(myAlbum(me, r.i("my_album_no"))));
                return v;
            }
            case "POST member/myAlbumTrack": {
                List<Map<String, Object>> tracks = list(myAlbum(r.need(), r.i("my_album_no")), "tracks");
                int added = 0;
                for (String no : r.s("card_no_list").split(",")) {
                    if (no.isBlank() || !filter(tracks, "card_no", no.trim()).isEmpty()) continue;
                    if (!me.albums.containsKey(num(((Map<?, ?>) card(Integer.parseInt(no.trim()))[1]).get("album_no"))))
                        throw fail("03", "This album is not registered.");
                    tracks.add(m("my_album_track_no", ++serial, "card_no", Integer.parseInt(no.trim())));
                    added++;
                }
                return m("cnt", added);
            }
            case "PUT member/myAlbumTrack":
            case "DELETE member/myAlbumTrack": {
                List<String> nos = List.of(r.s("my_album_track_no_list").split(","));
                for (Map<String, Object> a : r.need().myAlbums) {
                    List<Map<String, Object>> tracks = list(a, "tracks");
                    if (r.method.equals("DELETE")) tracks.removeIf(t -> nos.contains(String.valueOf(t.get("my_album_track_no"))));
                    // The new order comes as the app lists the tracks, newest first: kept oldest first.
                    else tracks.sort(Comparator.comparingInt(t -> -nos.indexOf(String.valueOf(t.get("my_album_track_no")))));
                }
                return m("cnt", nos.size());
            }

            case "POST customer/report": {
                // The card numbers of the local tracks sent come back as those cards.
                List<Object> out = new ArrayList<>();
                for (String no : r.s("text").split(","))
                    if (no.trim().matches("\\d+")) out.add(card(Integer.parseInt(no.trim()))[1]);
                return all(out);
            }

            // logs
            case "POST member/log/card_play":
            case "POST member/log/card_play_offline":
            case "POST member/log/highres_download":
            case "POST member/log/gallery_download":
            case "POST member/log/visit_nemozshop":
            case "POST member/log/scan_failed":
            case "POST content/review": {
                Map<String, String> entry = new LinkedHashMap<>(r.p);
                entry.put("path", r.path);
                entry.put("member_no", me == null ? "0" : String.valueOf(me.no));
                logs.add(entry);
                return m();
            }

            // customer centre
            case "GET customer/notice/list":
            case "GET customer/faq/list": {
                // The app shows these as a web page: data.url is this server's page of the entries.
                Map<String, Object> v = all(seedList(r.path.contains("faq") ? "faq" : "notices"));
                v.put("url", r.base + r.path.replace("/list", "/page"));
                return v;
            }
            case "GET customer/popup/list":
                return all(seedList("popups"));
            case "GET customer/board/qr_guide":
                return seed.get("qr_guide");
            case "GET customer/inquiry/category":
                return all(seedList("inquiry_categories"));
            case "POST customer/inquiry":
            case "POST customer/inquiry/add": {
                Member owner = r.p.containsKey("password") ? login(r.s("email"), r.s("password")) : me;
                if (r.p.containsKey("private") && me == null) r.need();
                Map<String, Object> q = r.i("master_no") > 0 && owner != null ? inquiry(owner, r.i("master_no")) : newInquiry(owner, r);
                addMessage(q, r);
                r.message = "Thank you. We will answer to " + q.get("reply_email") + ".";
                return m("master_no", q.get("master_no"));
            }
            case "GET customer/inquiry/list": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> q : inquiries)
                    if (num(q.get("member_no")) == inquirer(r).no) {
                        Map<String, Object> v = new LinkedHashMap<>(q);
                        v.remove("list");
                        out.add(0, v);
                    }
                return page(out, r);
            }
            case "GET customer/inquiry/detail":
            case "GET customer/inquiry/shop/detail": {
                Map<String, Object> q = inquiry(inquirer(r), r.i("master_no"));
                if (r.path.contains("shop")) {
                    q = null;
                    for (Map<String, Object> i : filter(inquiries, "member_no", me.no))
                        if ("4".equals(i.get("type")) || "shop".equalsIgnoreCase((String) i.get("type"))) q = i;
                }
                return q == null ? all(new ArrayList<>()) : q;
            }

            // shop and membership
            case "GET shop/banner": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> b : r.s("type").isEmpty() ? seedList("shop_banners") : filter(seedList("shop_banners"), "type", r.s("type"))) {
                    Map<String, Object> v = m("image_url", "media/shopbanner" + num(b.get("banner_no")) + ".png",
                            "img_front_original_url", "media/shopbanner" + num(b.get("banner_no")) + ".png", "in_app_depth", 0);
                    v.putAll(b);
                    out.add(v);
                }
                return all(out);
            }
            case "GET shop/category": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : filter(seedList("categories"), "parent_no", r.i("parent_no"))) {
                    Map<String, Object> v = m("id", c.get("category_no"));
                    v.putAll(c);
                    out.add(v);
                }
                return all(out);
            }
            case "GET shop/product/main": {
                List<Map<String, Object>> out = products(r);
                return all(out.subList(0, r.i("count") > 0 ? Math.min(r.i("count"), out.size()) : out.size()));
            }
            case "GET shop/product/list":
            case "GET shop/product/search":
                return page(products(r), r);
            case "GET content/item/list":
            case "GET content/item/detail": {
                r.need();
                List<Map<String, Object>> out = products(r);
                if (r.i("category") > 0) out = filter(out, "category_no", r.i("category"));
                if (r.path.endsWith("list")) return all(out);
                if (out.isEmpty()) throw fail("01", "This item does not exist.");
                return out.get(0);
            }
            case "GET shop/order":
                for (Map<String, Object> o : orders)
                    if (o.get("order_id").equals(r.s("order_id"))) return o;
                throw fail("01", "This order does not exist.");
            case "POST membership/info":
                return m("type", r.i("type"), "fanding_info", r.need().membership, "point", me.point);
            case "GET membership/plan":
                return all(seedList("membership_plans"));
            case "GET membership/list":
                r.need();
                return all(filter(seedList("membership_plans"), "period", r.i("period")));
            case "POST membership/order": {
                Member x = r.need();
                List<Map<String, Object>> plans = filter(filter(seedList("membership_plans"), "period", r.i("period")), "plan_type", r.i("plan_type"));
                if (plans.isEmpty()) throw fail("01", "This plan does not exist.");
                Map<String, Object> o = m("order_id", "ORD" + (++serial), "shop_no", 1, "member_no", x.no, "name", r.s("name"),
                        "email", r.s("email"), "plan", plans.get(0), "point", r.i("point"), "status", "PAID", "reg_date", now());
                orders.add(o);
                x.membership = String.valueOf(plans.get(0).get("grade"));
                return o;
            }
            case "POST membership/token": {
                String token = "M" + Integer.toHexString((r.s("member_id") + r.s("member_token")).hashCode());
                return m("token", token, "url", r.s("return_url") + (r.s("return_url").contains("?") ? "&" : "?") + "token=" + token);
            }

            // archive
            case "GET archive/list": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : archives) {
                    Map<String, Object> v = archiveView(a, me);
                    if (r.s("is_pick").equals("Y") && !"Y".equals(a.get("is_pick"))) continue;
                    if (r.i("artist_no") > 0 && num(a.get("artist_no")) != r.i("artist_no")) continue;
                    if (!r.s("tag").isEmpty() && !((List<?>) a.get("tags")).contains(r.s("tag"))) continue;
                    if (r.s("is_like").matches("Y|true") && !"Y".equals(v.get("is_like"))) continue;
                    if (r.s("is_mine").matches("Y|true") && !Boolean.TRUE.equals(v.get("editable"))) continue;
                    out.add(0, v);
                }
                if (r.s("sort").equals("like")) out.sort(Comparator.comparingInt(v -> -num(v.get("like_count"))));
                return page(out, r);
            }
            case "GET archive/filter": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Map<String, Object> a : archives)
                    if (!r.s("is_pick").equals("Y") || "Y".equals(a.get("is_pick")))
                        for (Object t : (List<?>) a.get("tags")) counts.merge((String) t, 1, Integer::sum);
                List<Map<String, Object>> out = new ArrayList<>();
                counts.forEach((t, n) -> {
                    tagIds.putIfAbsent(t, tagIds.size() + 1);
                    out.add(m("id", tagIds.get(t), "seq", tagIds.get(t), "name", t, "tag", t, "count", n));
                });
                if (r.s("sort").equals("popular")) out.sort(Comparator.comparingInt(f -> -num(f.get("count"))));
                return all(out);
            }
            case "GET archive/artist": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : seedList("artists")) {
                    Map<String, Object> v = artistView(a, me);
                    v.put("num_total", filter(archives, "artist_no", num(a.get("artist_no"))).size());
                    out.add(v);
                }
                return all(out);
            }
            case "POST archive/upload": {
                Member x = r.need();
                if (r.files.isEmpty()) throw fail("01", "Please choose an image.");
                Map<String, Object> a = m("archive_no", archives.size() + 1, "artist_no", r.i("artist_no"), "owner", x.no,
                        "owner_name", x.nickname, "official_yn", "N", "is_pick", "N",
                        "tags", new ArrayList<>(List.of(r.s("tags").isEmpty() ? new String[0] : r.s("tags").split(","))),
                        "view_count", 0, "image_width", r.i("image_width"), "image_height", r.i("image_height"));
                archives.add(a);
                return archiveView(a, x);
            }
            case "POST archive/tags": {
                Member x = r.need();
                for (Map<String, Object> a : archives)
                    if (r.s("image_url").endsWith("media/archive" + num(a.get("archive_no")) + ".png")) {
                        if (num(a.get("owner")) != x.no) throw fail("02", "Only the owner can change the tags.");
                        a.put("tags", new ArrayList<>(List.of(r.s("tags").isEmpty() ? new String[0] : r.s("tags").split(","))));
                        return archiveView(a, x);
                    }
                throw fail("01", "This archive does not exist.");
            }

            // voice book and smart photo cards
            case "GET voiceBook/main":
            case "GET voiceBook/artistList": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : seedList("artists")) out.add(artistView(a, r.need()));
                return all(out);
            }
            case "GET voiceBook/list": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : seedList("artists")) out.addAll(voiceCards(a, r.need()));
                return all(out);
            }
            case "GET voiceBook/artistHome":
            case "GET voiceBook/profile":
            case "GET smartPhotoCard/album_info": {
                Map<String, Object> a = r.path.startsWith("smart") ? artist(num(voiceCard(me, r.s("serialnumber"), 0).get("artist_no"))) : artist(r.i("artist_no"));
                Map<String, Object> v = artistView(a, me);
                // The artist home is read as the artist alone (a "list" would be read as the answer).
                v.put(r.path.equals("voiceBook/artistHome") ? "voices" : "list", voiceCards(a, me));
                return v;
            }
            case "GET voiceBook/voiceCardList": {
                Map<String, Object> a = artist(r.i("artist_no"));
                List<Map<String, Object>> out = voiceCards(a, r.need());
                if (r.s("isCollect").equals("true")) out = filter(out, "is_collect", "Y");
                if (r.s("sortBy").equals("new")) Collections.reverse(out);
                return m("artist", artistView(a, me), "voices", out);
            }
            case "GET voiceBook/collection_check": {
                Map<String, Object> v = voiceCard(r.need(), r.s("serialnumber"), -1);
                v.put("is_first_regist", me.voiceCards.isEmpty());
                return v;
            }
            case "POST voiceBook/collect": {
                // A given serial alone names the card: it must be the card being collected.
                Map<String, Object> c = voiceCard(r.need(), r.p.containsKey("serialnumber") ? r.s("serialnumber") : "",
                        r.p.containsKey("serialnumber") ? -1 : r.i("smart_photo_card_no"));
                if (r.i("smart_photo_card_no") != num(c.get("smart_photo_card_no"))) throw fail("01", "This photo card does not exist.");
                if (!me.voiceCards.add(r.i("smart_photo_card_no"))) throw fail("02", "This photo card is already collected.");
                return voiceCard(me, "", r.i("smart_photo_card_no"));
            }
            case "GET smartPhotoCard/info":
            case "GET smartPhotoCard/card": {
                Map<String, Object> c = voiceCard(me, r.s("serialnumber"), r.p.containsKey("smart_photo_card_no") ? r.i("smart_photo_card_no") : -1);
                c.put("greeting", r.i("currentHour") < 12 ? "morning" : r.i("currentHour") < 18 ? "afternoon" : "evening");
                return c;
            }

            case "POST ticket/scan": {
                String ticket = r.s("serialnumber").toUpperCase();
                if (!((List<?>) seed.get("tickets")).contains(ticket)) throw fail("01", "This ticket does not exist.");
                int scans = ticketScans.merge(ticket, 1, Integer::sum);
                Map<String, Object> v = m("serialnumber", ticket, "ticket_count", String.valueOf(scans), "last_scan_time", now());
                if (scans > 1) throw new Fail("02", "This ticket was already used.", v);
                return v;
            }
            default:
                return null;
        }
    }

    // ---- the sign-in servers and the translation service, each under its own base path ----

    private Object signIn(Req r) {
        switch (r.method + " " + r.path) {
            case "GET oauth/authorize":
            case "GET oidc/auth":
                // A real authorization server signs the user in and issues its own code; this page
                // checks no client_id or redirect_uri and sends back whatever code is typed, user1
                // unless it is changed.
                return "<html><body><h3>Sign in</h3><form method=\"get\" action=\"" + r.s("redirect_uri").replace("\"", "")
                        + "\">User <input name=\"code\" value=\"user1\"><input type=\"hidden\" name=\"state\" value=\""
                        + r.s("state").replace("\"", "") + "\"><button>Sign in</button></form></body></html>";
            case "POST v1/oidc/token":
                // Unlike a standard token endpoint, neither the code nor the client is checked,
                // and no expiry or refresh token comes back; the access token is only AT. followed
                // by the code.
                return m("access_token", "AT." + r.s("code"), "token_type", "Bearer");
            case "POST v1/oidc/oidc/token": {
                // The ID token is unsigned (alg none and an empty signature part) and carries only
                // sub and iat, where OpenID Connect expects a signed token that also holds iss,
                // aud and exp.
                Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
                String payload = b64.encodeToString(GSON.toJson(m("sub", r.s("code"), "iat", System.currentTimeMillis() / 1000)).getBytes(StandardCharsets.UTF_8));
                return m("id_token", b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "." + payload + ".", "token_type", "Bearer");
            }
            case "GET oauth/me": {
                String[] parts = r.s("id_token").split("\\.");
                String sub = parts.length > 1 ? String.valueOf(GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class).get("sub")) : "";
                for (Member x : members)
                    if (sub.equals(x.ldh)) return m("member_no", x.no, "email", x.email);
                return m("member_no", 0, "email", "");
            }
            case "GET member/me":
            case "GET api/user/me": {
                // Any Bearer value is accepted here, unlike a real user-info endpoint that checks
                // the token; the user number is the header with its Bearer AT. prefix removed.
                String user = String.valueOf(r.ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer AT\\.", "");
                return m("code", "00", "message", "", "data", m("user_no", user, "ldh_user_no", user, "accessToken", "AT." + user));
            }
            case "GET a2o/start":
                return "<html><body><h3>Log in</h3><form method=\"post\" action=\"login\">Email <input name=\"email\">"
                        + " Password <input type=\"password\" name=\"password\"><button>Log in</button></form></body></html>";
            case "POST a2o/login": {
                // A member who logs in on the page gets a link back into the app with a one-time token.
                Member x = byEmail(r.s("email"));
                if (x == null || !x.password.equals(r.s("password")))
                    return "<html><body><p>The email or password is wrong.</p><a href=\"start\">Try again</a></body></html>";
                x.webToken = Integer.toHexString(random.nextInt() | 1 << 28);
                return "<html><body><a href=\"zenderen://login?private=" + x.no + "%7C" + x.webToken + "\">Open the app</a></body></html>";
            }
            case "POST v2/translate":
                // The stand-in does not translate: the text comes back as it was sent.
                return m("translations", List.of(m("detected_source_language", "EN", "text", r.s("text"))));
            default:
                return null;
        }
    }
}
