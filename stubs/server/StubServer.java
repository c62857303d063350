/*
 * Answers every request on one loopback port. Paths under api/ and youtube/ go through a
 * bearer-token lookup and then the switch in call. Versioned Graph /me paths get a profile from
 * FACEBOOK_TOKENS, and ccavenue/ paths get an HTML page. Anything else is an uploaded file, or
 * else the shared PDF or PNG chosen by extension. All state is the JSON tree db, which the calls
 * edit in place, plus the token, OTP and upload maps; tests read and change it through lastOtp,
 * markPaid and data. Answers may carry {base} and {host}, which handle replaces with this server's
 * address, so start must run before any request or useForApp, and a status_code field in an answer
 * becomes the HTTP status and is dropped from the body.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend hosts: its REST API (srv.learnhub.example), the second API host
 * reached through Apache HttpClient (api.learnhub.example), the paper host (srv.papers.example),
 * the SMS OTP service, the YouTube data API, Facebook Graph's profile request, the content hosts that PDFs and images are downloaded
 * from, and the card-payment page. One JDK HTTP server on 127.0.0.1 serves all of them from
 * in-memory state loaded from data.json beside this file; sample.pdf beside it is the document
 * served for every PDF path, the PNG in the data file for every image path.
 */
public class StubServer implements HttpHandler {

    static final String ZERO = "00000000-0000-0000-0000-000000000000";
    /** Hosts the app names; each is a setting "smartstudy.url.HOST" read by the app's Urls.of. */
    public static final String[] HOSTS = {"graph.facebook.com", "srv.learnhub.example", "api.learnhub.example", "srv.papers.example",
            "api.msg91.com", "auroscholar.org", "www.googleapis.com", "content.studyapp.example", "content.example",
            "portal.example", "portal.learning.example", "portal.studyhub.example", "portal.testprep.example",
            "cdn.learning.example", "app.example", "papers.example", "portal.papers.example",
            "portal.sampleapp.example"};
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final int PAGE = 10;

    /** Facebook access tokens the login stand-in gave, each with its account {id, name, email}. */
    public static final Map<String, String[]> FACEBOOK_TOKENS = new ConcurrentHashMap<>();
    final JsonObject db;
    final byte[] pdf;
    final byte[] png;
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Map<String, String> otps = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    String rsaKey;
    HttpServer http;
    /** When the data the discount call's status lists are made of last changed, in seconds: its load, or a test's hand on data(). */
    volatile long changed = System.currentTimeMillis() / 1000;
    String url;

    public StubServer() throws IOException {
        this(Paths.get(System.getProperty("smartstudy.server.data", "stubs/server/data.json")));
    }

    public StubServer(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        db = JsonParser.parseString(text.replace("{today}", new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()))).getAsJsonObject();
        pdf = Files.readAllBytes(dataFile.resolveSibling("sample.pdf"));
        png = Base64.getDecoder().decode(db.get("png").getAsString());
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) and returns the base URL, e.g. http://127.0.0.1:41234 */
    public String start(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        rsaKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** Points every host setting of the app at this server (system properties, read by Urls.of). */
    public void useForApp() {
        for (String host : HOSTS) System.setProperty("smartstudy.url." + host, url);
    }

    /** Test hook: the last OTP made for a mobile number (as the app sent it) or a user name. */
    public String lastOtp(String mobileOrUser) {
        return otps.get(key(mobileOrUser));
    }

    /** Test hook: the payment of an order is received; its subjects count as bought. */
    public boolean markPaid(String orderNumber) {
        JsonObject order = find("orders", "OrderNumber", orderNumber);
        if (order == null) return false;
        order.addProperty("PaymentStatus", true);
        return true;
    }

    /** Test hook: the live state (the data file's content plus everything the app changed). */
    public JsonObject data() {
        changed = System.currentTimeMillis() / 1000;
        return db;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        String base = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer on " + base);
        for (String host : HOSTS) System.out.println("  -Dsmartstudy.url." + host + "=" + base);
    }

    // ---------------------------------------------------------------- request handling

    static class Req {
        String path;
        String method;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, byte[]> files = new TreeMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /** A given id: neither empty nor the zero GUID. */
        boolean has(String key) {
            String v = get(key);
            return !v.isEmpty() && !v.equals(ZERO) && !v.equals("0") && !v.equalsIgnoreCase("null");
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String path = r.path.toLowerCase(Locale.ROOT);
            if (path.startsWith("api/") || path.startsWith("youtube/")) {
                r.user = tokens.get(token(ex.getRequestHeaders().getFirst("Authorization")));
                JsonElement out = open(path) ? call(path, r) : (r.user == null ? null : call(path, r));
                if (out == null && r.user == null && !open(path)) {
                    send(ex, 401, "application/json", obj("message", "Authorization has been denied for this request.").toString().getBytes(StandardCharsets.UTF_8));
                } else if (out == null) {
                    send(ex, 404, "application/json", obj("success", false, "message", "No such endpoint: " + r.path).toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    int code = out.isJsonObject() && out.getAsJsonObject().has("status_code") ? out.getAsJsonObject().remove("status_code").getAsInt() : 200;
                    String text = GSON.toJson(out).replace("{base}", url).replace("{host}", url.substring("http://".length()));
                    System.out.println("StubServer " + r.method + " /" + r.path + " -> " + code);
                    send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.matches("v[0-9.]+/me")) {
                JsonObject me = graphMe(r);
                send(ex, me.has("error") ? 400 : 200, "application/json; charset=utf-8", me.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("ccavenue/")) {
                send(ex, 200, "text/html; charset=utf-8", paymentPage(path, r).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = uploads.get("/" + r.path);
                if (file == null) file = path.endsWith(".pdf") ? pdf : path.matches(".*\\.(png|jpg|jpeg|gif|webp)") ? png : null;
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "image/png", file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", obj("success", false, "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Facebook Graph's /me for a token the Facebook login stand-in gave: the requested fields of its account. */
    static JsonObject graphMe(Req r) {
        String[] account = FACEBOOK_TOKENS.get(r.get("access_token"));
        if (account == null) return obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190));
        int space = account[1].lastIndexOf(' ');
        // first_name and last_name are cut from the stored name at its last space, where Graph
        // returns the account's own name parts; for a one-word name last_name is empty.
        JsonObject all = obj("id", account[0], "name", account[1], "email", account[2], "first_name", space < 0 ? account[1] : account[1].substring(0, space),
                "last_name", space < 0 ? "" : account[1].substring(space + 1));
        JsonObject out = new JsonObject();
        for (String field : r.get("fields").isEmpty() ? new String[]{"id", "name"} : r.get("fields").split(",")) {
            if (all.has(field.trim())) out.add(field.trim(), all.get(field.trim()));
        }
        return out;
    }

    static String token(String header) {
        if (header == null) return "";
        String[] parts = header.trim().split(" ");
        return parts[parts.length - 1];
    }

    /** Calls that need no Authorization header. */
    static boolean open(String path) {
        return path.startsWith("api/student/validatelicencekey") || path.startsWith("youtube/")
                || path.startsWith("api/institute/") || path.startsWith("api/notification/") || path.startsWith("api/boardquestionbank/")
                || path.matches("api/account/(otp_.*|verify.*|signout|setpassword|signup_new|login|checksingledevicelogin|applicationversion)")
                || path.equals("api/settings/list");
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(r, raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (text.trim().startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (text.trim().startsWith("[")) {
            r.body.add("list", JsonParser.parseString(text));
        } else {
            form(r, text);
        }
        return r;
    }

    static void form(Req r, String query) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Multipart form: text parts into the parameters, file parts kept by their form name. */
    static void multipart(Req r, byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) continue;
            if (attr(head, "filename") != null) {
                if (bytes.length > 0) r.files.put(name + "#" + r.files.size() + "#" + attr(head, "filename"), bytes);
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Keeps uploaded files; they are served back under the returned path. */
    List<String> store(Req r, String folder) {
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = f.getKey().substring(f.getKey().lastIndexOf('#') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/uploads/" + folder + "/" + UUID.randomUUID() + "_" + name;
            uploads.put(path, f.getValue());
            paths.add(path);
        }
        return paths;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(el(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        return find(coll(name), key, value);
    }

    /** Records whose fields equal every given parameter of the request (record field, request key). */
    List<JsonObject> where(String name, Req r, String... fieldAndKey) {
        return all(name, o -> {
            for (int i = 0; i < fieldAndKey.length; i += 2) {
                if (r.has(fieldAndKey[i + 1]) && !s(o, fieldAndKey[i]).equalsIgnoreCase(r.get(fieldAndKey[i + 1]))) return false;
            }
            return true;
        });
    }

    static <T> List<T> page(List<T> list, String index) {
        int i = index.matches("\\d+") ? Math.max(1, Integer.parseInt(index)) : 1;
        return list.subList(Math.min(list.size(), (i - 1) * PAGE), Math.min(list.size(), i * PAGE));
    }

    static <T> List<T> slice(List<T> list, int from, int to) {
        return list.subList(Math.min(from, list.size()), Math.min(to, list.size()));
    }

    static JsonObject with(JsonObject o, Object... kv) {
        JsonObject c = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    static String now() {
        return date(new Date());
    }

    static String date(Date d) {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(d);
    }

    static String id() {
        return UUID.randomUUID().toString();
    }

    static JsonObject result(boolean ok, String message) {
        return obj("success", ok, "message", message, "FormResult", obj("EntryStatus", ok, "Messages", message, "Message", new JsonArray()));
    }

    static JsonObject error(int code, String description) {
        return obj("status_code", code, "error", "invalid_grant", "error_description", description, "message", description, "success", false);
    }

    /** Adds or removes the user's id in a set kept on a record; returns whether it is now present. */
    static boolean toggle(JsonObject o, String set, String userId, Boolean wanted) {
        if (!o.has(set)) o.add(set, new JsonArray());
        JsonArray a = o.getAsJsonArray(set);
        JsonPrimitive u = new JsonPrimitive(userId);
        boolean present = a.contains(u);
        boolean want = wanted == null ? !present : wanted;
        if (want && !present) a.add(u);
        if (!want) a.remove(u);
        return want;
    }

    static boolean in(JsonObject o, String set, JsonObject user) {
        return user != null && o.has(set) && o.getAsJsonArray(set).contains(new JsonPrimitive(s(user, "UserID")));
    }

    static int count(JsonObject o, String set) {
        return o.has(set) ? o.getAsJsonArray(set).size() : 0;
    }

    // ---------------------------------------------------------------- endpoints

    /** One call of the app; null when the path is unknown. */
    JsonElement call(String path, Req r) {
        JsonObject u = r.user;
        String uid = s(u, "UserID");
        switch (path) {
            // ---- institute, settings, licence
            case "api/institute/verifycode": {
                JsonObject inst = find("institutes", "InstituteCode", r.get("instituteCode").trim());
                if (inst == null) return obj("success", false, "data", obj("IsSuccess", false, "Status", "2", "Message", "Invalid institute code"));
                boolean active = b(inst, "Active");
                return obj("success", active, "data", with(inst, "IsSuccess", active, "Status", active ? "1" : "2",
                        "Message", active ? "Institute verified" : "This institute is no longer active"));
            }
            case "api/account/applicationversion":
            case "api/settings/list":
                return with(db.getAsJsonObject("settings"), "success", true, "FormResult", result(true, "").get("FormResult"));
            case "api/student/validatelicencekey":
            case "api/student/subscribe":
                return obj("success", false, "message", "This activation code is not valid", "data", null);
            // ---- OTP (SMS service) and password reset
            case "api/account/otp_send_mobileverification":
            case "api/account/otp_resend_mobileverification":
                if (!key(r.get("mobile")).matches("\\d{8,15}")) return obj("type", "error", "message", "Invalid mobile number");
                otp(r.get("mobile"), 4);
                return obj("type", "success", "message", "OTP sent to " + r.get("mobile"));
            case "api/account/verify_mobile_otp": {
                boolean ok = check(r.get("mobile"), r.get("otp"), true);
                return obj("type", ok ? "success" : "error", "message", ok ? "Mobile number verified" : "OTP does not match", "success", ok);
            }
            case "api/account/otp_send": {
                if (userByEmail(r.get("username")) == null) return obj("success", false, "message", "No account with this email");
                otp(r.get("username"), 6);
                return obj("success", true, "message", "OTP sent to your registered email");
            }
            case "api/account/verifyotp": {
                boolean ok = check(r.get("username"), r.get("otp"), false);
                return obj("success", ok, "message", ok ? "OTP verified" : "OTP does not match");
            }
            case "api/account/setpassword": {
                JsonObject user = userByEmail(r.get("username"));
                if (user == null || !check(r.get("username"), r.get("OTP"), true)) return obj("success", false, "message", "OTP does not match");
                user.addProperty("Password", r.get("newpassword"));
                return obj("success", true, "message", "Password has been reset");
            }
            // ---- accounts
            case "api/account/signup_new":
                return signUp(r);
            case "api/account/login": {
                JsonObject user = userByEmail(r.get("userName"));
                if (user == null || !s(user, "Password").equals(r.get("password"))) return error(400, "The user name or password is incorrect.");
                return login(user, r.get("deviceid"));
            }
            case "api/account/checksingledevicelogin": {
                JsonObject user = find("users", "UserID", r.get("userid"));
                boolean other = user != null && !s(user, "ActiveDevice").isEmpty() && !s(user, "ActiveDevice").equals(r.get("deviceid"));
                return obj("success", true, "isLoggedinFromOtherDevice", other, "isUserActiveOnOtherDevice", false, "message", other ? "Logged in on another device" : "");
            }
            case "api/account/signout": {
                JsonObject user = find("users", "UserID", r.get("userid"));
                if (user != null) {
                    user.remove("ActiveDevice");
                    tokens.values().removeIf(t -> t == user);
                }
                return obj("success", user != null, "message", user != null ? "Signed out" : "Unknown user");
            }
            case "api/account/userprofile":
                return obj("success", true, "data", profile(u));
            case "api/account/updateuserprofile":
            case "api/account/updateusercourse": {
                for (String key : new String[]{"BoardID", "MediumID", "ClassID", "WhoAreYou", "Name", "Mobile"}) {
                    if (r.has(key)) u.addProperty(key, r.get(key));
                }
                for (String image : store(r, "Profile")) u.addProperty("ProfileImageLink", "{base}" + image);
                return obj("success", true, "message", "Profile updated", "data", profile(u));
            }
            case "api/account/changepassword": {
                boolean ok = s(u, "Password").equals(r.get("OldPassword")) && r.get("NewPassword").equals(r.get("ConfirmPassword")) && r.get("NewPassword").length() >= 6;
                if (ok) u.addProperty("Password", r.get("NewPassword"));
                String msg = ok ? "Password changed successfully" : "Old password is wrong or the new passwords do not match";
                return obj("EntryStatus", ok, "Messages", msg, "Message", el(Collections.singletonList(msg)));
            }
            case "api/account/deviceregisterv2":
                u.add("Device", obj("DeviceID", r.get("DeviceID"), "DeviceModel", r.get("DeviceModel"), "DeviceOSVersion", r.get("DeviceOSVersion")));
                return result(true, "Device registered");
            case "api/account/updateuserinstitutedetails":
                if (find("institutes", "InstituteID", r.get("InstituteID")) == null) return result(false, "Unknown institute");
                u.addProperty("InstituteID", r.get("InstituteID"));
                return result(true, "Institute updated");
            // ---- boards and classes
            case "api/boardmasters/getboardmedium":
                return obj("success", true, "message", "", "data", el(all("boards", o -> true)));
            case "api/boardmasters/getclass":
                return obj("success", true, "data", el(where("classes", r, "BoardID", "BoardID", "MediumID", "MediumID")));
            // ---- study
            case "api/study/list":
                return study(r, u);
            case "api/seasonalengagement/list":
                return obj("success", true, "data", el(all("banners", o -> (!r.has("ClassID") || s(o, "ClassID").equals(r.get("ClassID")))
                        && (s(o, "InstituteId").isEmpty() || s(o, "InstituteId").equals(r.get("InstituteId"))))));
            case "api/syllabus/list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject sub : where("subjects", r, "ClassID", "ClassID")) list.add(with(sub, "SubjectNameDisp", s(sub, "SubjectName"), "SubjectStatus", 1));
                return obj("success", true, "SyllabusList", el(list));
            }
            case "api/video/bysubject": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject ch : where("chapters", r, "SubjectID", "SubjectID")) {
                    List<JsonObject> videos = videos(v -> s(v, "ChapterID").equals(s(ch, "ChapterID")), u);
                    if (!videos.isEmpty()) list.add(obj("ChapterID", s(ch, "ChapterID"), "ChapterName", s(ch, "ChapterName"), "subjectID", s(ch, "SubjectID"), "ListVideoURLInfomember", el(videos)));
                }
                return obj("success", true, "data", el(list));
            }
            case "api/video/byseries": {
                JsonObject ch = find("chapters", "ChapterID", r.get("ChepterID"));
                List<JsonObject> videos = videos(v -> s(v, "ChapterID").equalsIgnoreCase(r.get("ChepterID")), u);
                return obj("success", true, "data", el(ch == null ? new ArrayList<>() : Collections.singletonList(obj("videoSeriesChapterID", s(ch, "ChapterID"),
                        "videoSeriesSubjectID", s(ch, "SubjectID"), "VideoSeriesName", s(ch, "ChapterName"), "VideoGroupCode", s(ch, "ChapterID"), "ListVideoURLInfomember", el(videos)))));
            }
            case "api/video/addlikedislike":
            case "api/feed/addlikedislike": {
                JsonObject o = path.startsWith("api/video") ? find("videos", "VideoURLID", r.get("ResourceId")) : find("feeds", "FeedId", r.get("ResourceId"));
                if (o == null) return obj("success", false, "message", "Not found");
                boolean like = Boolean.parseBoolean(r.get("IsLiked"));
                // A like (or dislike) given twice is kept and the answer says so.
                boolean already = in(o, like ? "Likes" : "DisLikes", u);
                if (!already && toggle(o, like ? "Likes" : "DisLikes", uid, null)) toggle(o, like ? "DisLikes" : "Likes", uid, false);
                String said = (already ? "Already " : "") + (like ? "Liked" : "Unliked") + (already ? "." : " Successfully.");
                JsonArray counts = new JsonArray();
                counts.add(obj("LikeCount", count(o, "Likes"), "DisLikeCount", count(o, "DisLikes"), "IsLikedByCurrentUser", in(o, "Likes", u) ? 1 : 0, "IsDisLikedByCurrentUser", in(o, "DisLikes", u) ? 1 : 0));
                return obj("success", true, "message", said, "data", counts, "lstLikeDisLikeCout", counts);
            }
            case "api/video/addfavourite": {
                JsonObject v = find("videos", "VideoURLID", r.get("ResourceId"));
                if (v == null) return obj("success", false, "message", "Video not found");
                boolean fav = toggle(v, "Favourites", uid, null);
                return obj("success", true, "message", fav ? "Favourite Add Successfully." : "Favourite Remove Successfully.");
            }
            case "api/video/favouritelist":
                return obj("success", true, "data", el(videos(v -> in(v, "Favourites", u), u)));
            case "api/video/viewcount": {
                JsonObject v = find("videos", "VideoURLID", r.get("VideoUrlID"));
                if (v != null) v.addProperty("ViewCount", n(v, "ViewCount") + 1);
                return obj("success", v != null, "error", v == null ? "Video not found" : null, "VideoViewCount", n(v, "ViewCount"));
            }
            case "api/textbookchaptertopic/chapterlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject ch : where("tbchapters", r, "TextBookId", "TextBookID")) {
                    list.add(with(ch, "ExerciseCount", all("exercises", e -> s(e, "ChapterID").equals(s(ch, "ChapterTopicID"))).size()));
                }
                return obj("success", true, "TextBookSolutionChapterList", el(list));
            }
            case "api/textbookchaptertopic/excerciselist":
                return obj("success", true, "ExcerciseList", el(where("exercises", r, "ChapterID", "ChapterID")));
            case "api/textbookchaptertopic/questionlist": {
                List<JsonObject> groups = new ArrayList<>(), qs = new ArrayList<>();
                for (JsonObject ex : all("exercises", e -> s(e, "ChapterID").equalsIgnoreCase(r.get("ChapterID"))
                        && (!r.has("ExcerciseID") || s(e, "ChapterTopicID").equalsIgnoreCase(r.get("ExcerciseID"))))) {
                    groups.add(obj("ChapterTopicID", s(ex, "ChapterTopicID"), "ExcerciseName", s(ex, "ChapterTopicName"),
                            "SBQT_MasterQuestionsViewList", el(questions(q -> s(q, "ExerciseID").equals(s(ex, "ChapterTopicID")), u))));
                    for (JsonElement q : groups.get(groups.size() - 1).getAsJsonArray("SBQT_MasterQuestionsViewList")) qs.add(q.getAsJsonObject());
                }
                return obj("success", true, "SolutionQuestionList", el(groups), "Images", images(qs, r));
            }
            case "api/textbookchaptertopic/viewscount": {
                JsonObject q = find("questions", "QuestionID", r.get("QuestionID"));
                if (q != null) q.addProperty("ViewQuestionCount", n(q, "ViewQuestionCount") + 1);
                return result(q != null, q != null ? "Counted" : "Question not found");
            }
            case "api/bookrequest/add":
                if (r.get("BookName").trim().isEmpty()) return obj("success", false, "message", "Book name is required");
                coll("bookRequests").add(obj("UserID", uid, "BookName", r.get("BookName"), "SubjectName", r.get("SubjectName"), "Date", now()));
                return obj("success", true, "message", "Thanks for requesting the book");
            // ---- practice
            case "api/practice/list":
                return practice(r, u);
            case "api/questionbank/getquestionbank_questiontype": {
                Map<String, JsonObject> types = new TreeMap<>();
                for (JsonObject q : bank(r)) {
                    JsonObject t = types.computeIfAbsent(s(q, "QuestionType"), k -> obj("QuestionTypeID", k, "QuestionTypeName", s(q, "QuestionTypeName"), "isSolved", 1, "TotalQuestion", 0));
                    t.addProperty("TotalQuestion", n(t, "TotalQuestion") + 1);
                }
                return obj("sucesss", true, "success", true, "message", true, "data", el(new ArrayList<>(types.values())));
            }
            case "api/questionbank/getquestionbank_chapterid": {
                List<JsonObject> list = new ArrayList<>();
                List<JsonObject> bank = bank(r);
                for (JsonObject ch : where("chapters", r, "SubjectID", "SubjectID")) {
                    int c = (int) bank.stream().filter(q -> s(q, "ChapterID").equals(s(ch, "ChapterID"))).count();
                    if (c > 0) list.add(with(ch, "IsAnswer", 1, "QuestionCount", c));
                }
                return obj("sucesss", true, "success", true, "message", true, "data", el(list));
            }
            case "api/questionbank/getquestionbankquestiontypeupdate":
            case "api/questionbank/getquestionbankupdate": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject q : bank(r)) {
                    if (r.has("QuestionType") && !s(q, "QuestionType").equals(r.get("QuestionType"))) continue;
                    if (r.has("ChapterID") && !s(q, "ChapterID").equalsIgnoreCase(r.get("ChapterID"))) continue;
                    list.add(question(q, u));
                }
                return obj("success", true, "data", el(page(list, r.get("PageIndex"))), "Images", images(page(list, r.get("PageIndex")), r));
            }
            case "api/questionpaper/markfavoritequestion":
            case "api/questionpaper/unmarkfavoritequestions": {
                JsonObject q = find("questions", "QuestionID", r.get("QuestionID"));
                if (q == null) return result(false, "Question not found");
                boolean fav = toggle(q, "Favourites", uid, path.endsWith("markfavoritequestion"));
                return result(true, fav ? "Marked as favourite" : "Removed from favourites");
            }
            case "api/questionpaper/favorite_question_list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject sub : where("subjects", r, "ClassID", "ClassID")) {
                    List<JsonObject> qs = new ArrayList<>();
                    for (JsonObject q : questions(q -> s(q, "SubjectID").equals(s(sub, "SubjectID")) && in(q, "Favourites", u), u)) {
                        qs.add(with(q, "subjectName", s(sub, "SubjectName"), "favquestiontype", n(q, "FavouriteType"), "ChapterNameDisp", s(q, "ChapterName"),
                                "TextBookName", s(find("textbooks", "TextBookID", s(q, "TextBookID")), "TextBookName")));
                    }
                    if (!qs.isEmpty()) list.add(obj("SubjectID", s(sub, "SubjectID"), "SubjectName", s(sub, "SubjectName"), "QuestionCount", qs.size(), "image", "", "FavoriteQuestion", el(qs)));
                }
                return obj("success", true, "data", el(list));
            }
            case "api/practice/getpaperbysubjectid": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : papers(r, "solved")) {
                    list.add(with(p, "paperSetId", s(p, "PaperSetID"), "paperSetName", s(p, "PaperSetName"), "PaperSet", 1, "paperTotalMarks", n(p, "PaperTotalMarks"),
                            "SubjectNameDisp", s(find("subjects", "SubjectID", s(p, "SubjectID")), "SubjectName")));
                }
                return obj("success", true, "ListPaperSetBySubject", el(list));
            }
            case "api/practice/getquestionbyyearid": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : all("papers", p -> s(p, "YearID").equalsIgnoreCase(r.get("YearId")) && s(p, "SubjectID").equalsIgnoreCase(r.get("SubjectID")))) {
                    list.add(with(p, "CompleteAnswer", !s(p, "Answerpdf").isEmpty()));
                }
                return obj("success", true, "data", el(list), "Images", images(questions(q -> list.stream().anyMatch(p -> s(p, "PaperSetID").equals(s(q, "PaperSetID"))), u), r));
            }
            case "api/practice/getquestionbypaperset": {
                List<JsonObject> qs = questions(q -> s(q, "PaperSetID").equalsIgnoreCase(r.get("PaperSetID")), u);
                images(qs, r);
                return obj("success", true, "data", obj("MasterQuestions", el(qs), "MasterSubQuestions", new JsonArray()));
            }
            case "api/samplepaper/list_by_subject": {
                List<JsonObject> qs = new ArrayList<>();
                for (JsonObject p : papers(r, "sample")) qs.addAll(questions(q -> s(q, "PaperSetID").equals(s(p, "PaperSetID")), u));
                return obj("success", true, "data", obj("MasterQuestions", el(qs), "MasterSubQuestions", new JsonArray()));
            }
            case "api/questionpaper/getpapersetonlineoffline": {
                JsonObject p = find("papers", "PaperSetID", r.get("PaperSetID"));
                return obj("Images", el(p == null ? new ArrayList<>() : Collections.singletonList(obj("imagePath", "{host}/uploads/PaperSet/" + s(p, "PaperSetID") + "/page1.png"))));
            }
            case "api/questionpaper/getpapersetimage": {
                JsonObject p = find("papers", "PaperSetID", r.get("PaperSetID"));
                return obj("FormResult", result(p != null, p != null ? "" : "Paper not found").get("FormResult"),
                        "lstResult", el(p == null ? new ArrayList<>() : Collections.singletonList(obj("PaperSetID", s(p, "PaperSetID"), "FileNameID", "Paper_" + s(p, "PaperSetID") + ".pdf"))));
            }
            case "api/samplepaper/marksolve": {
                JsonObject p = find("papers", "PaperSetID", r.get("PaperId"));
                if (p == null) return obj("success", false, "message", "Paper not found");
                toggle(p, "SolvedBy", uid, true);
                return obj("success", true, "message", "Marked as solved");
            }
            case "api/importantquestion/list": {
                List<JsonObject> list = questions(q -> b(q, "Important") && (!r.has("SubjectID") || s(q, "SubjectID").equals(r.get("SubjectID")))
                        && subjectOf(q, r), u);
                return obj("success", true, "error", null, "data", el(page(list, r.get("PageIndex"))));
            }
            case "api/questionpaper/getboardpatterndata": {
                Map<String, JsonObject> rows = new TreeMap<>();
                for (JsonObject p : papers(r, "solved")) {
                    for (JsonObject q : all("questions", q -> s(q, "PaperSetID").equals(s(p, "PaperSetID")))) {
                        JsonObject row = rows.computeIfAbsent(s(p, "YearID") + s(q, "ChapterID"), k -> obj("YearID", s(p, "YearID"), "YearCode", s(p, "YearCodeDisp"),
                                "MasterQuestionChapterID", s(q, "ChapterID"), "ChapterName", s(find("chapters", "ChapterID", s(q, "ChapterID")), "ChapterName"), "QuestionCount", 0, "QuestionMark", 0));
                        row.addProperty("QuestionCount", n(row, "QuestionCount") + 1);
                        row.addProperty("QuestionMark", n(row, "QuestionMark") + n(q, "QuestionMark"));
                    }
                }
                return obj("lstResult", el(new ArrayList<>(rows.values())));
            }
            case "api/questionpaper/questioncaution":
                coll("cautions").add(with(r.body, "UserID", uid, "Date", now()));
                return result(true, "Thanks for reporting");
            // ---- search
            case "api/ocr/list": {
                String[] words = r.get("text").toLowerCase(Locale.ROOT).replaceAll("<[^>]*>", " ").split("\\W+");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject q : all("questions", q -> true)) {
                    String text = s(q, "QuestionDescription").toLowerCase(Locale.ROOT);
                    long matched = Arrays.stream(words).filter(w -> w.length() > 2 && text.contains(w)).count();
                    if (matched > 0 && matched * 2 >= Arrays.stream(words).filter(w -> w.length() > 2).count()) {
                        q.addProperty("SearchCount", n(q, "SearchCount") + 1);
                        hits.add(obj("QuestionText", s(q, "QuestionDescription"), "Answer", s(q, "QuestionAnswer")));
                    }
                }
                return obj("success", !hits.isEmpty(), "data", el(hits));
            }
            case "api/ocr/popular/list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject q : all("questions", q -> n(q, "SearchCount") > 0 && subjectOf(q, r))) {
                    list.add(obj("QuestionDescription", s(q, "QuestionDescription"), "QuestionAnswer", s(q, "QuestionAnswer"), "SearchCount", n(q, "SearchCount"),
                            "SubjectNameDisp", s(find("subjects", "SubjectID", s(q, "SubjectID")), "SubjectName")));
                }
                list.sort((a, c) -> n(c, "SearchCount") - n(a, "SearchCount"));
                return obj("success", true, "data", el(page(list, r.get("pageIndex"))));
            }
            // ---- payment
            case "api/paymentdefaultdiscount/list":
                return discount(r, u);
            case "api/festivalcouponcode/list":
                return obj("success", true, "data", el(where("coupons", r, "ClassID", "ClassID")));
            case "api/festivalcouponcode/apply_coupon": {
                JsonObject c = find("coupons", "CouponCode", r.get("CouponCode").trim());
                double cart = r.get("cartvalue").matches("[\\d.]+") ? Double.parseDouble(r.get("cartvalue")) : 0;
                String why = c == null ? "Invalid coupon code" : cart < n(c, "MinCartValue") ? "Cart value must be at least " + n(c, "MinCartValue") : null;
                return obj("success", why == null, "data", obj("ID", s(c, "CouponID"), "PartnerID", s(c, "PartnerID"), "IsSuccess", why == null,
                        "Message", why == null ? "Coupon applied" : why, "CouponDiscount", c == null ? 0 : c.get("CouponDiscount").getAsDouble(), "CouponType", n(c, "CouponType")));
            }
            case "api/order/intializepayment": {
                String number = String.valueOf(100000 + coll("orders").size() + 1);
                JsonObject order = with(r.body, "OrderNumber", number, "OrderNumberOYE", "OYE" + number, "UserID", uid, "OrderID", id(),
                        "OrderDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()), "PaymentStatus", false);
                coll("orders").add(order);
                return obj("success", true, "response", obj("MechantId", "1", "AccessCode", "STUB", "TranUrl", "{base}/ccavenue/transaction",
                        "CancleUrl", "{base}/ccavenue/cancel", "ResponseUrl", "{base}/ccavenue/response", "RsaKey", rsaKey,
                        "OrderNumber", number, "OrderNumberOYE", "OYE" + number, "PaymenId", s(order, "OrderID")));
            }
            case "api/order/sendinvoice": {
                JsonObject o = find("orders", "OrderNumber", r.get("OrderNumber"));
                boolean paid = o != null && b(o, "PaymentStatus") && s(o, "UserID").equals(uid);
                return obj("success", paid, "message", paid ? "Invoice sent to " + s(u, "EmailID") : "No payment received for this order");
            }
            case "api/order/orderhistory": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : all("orders", o -> s(o, "UserID").equals(uid))) list.add(order(o));
                Collections.reverse(list);
                return obj("success", true, "message", "", "data", el(page(list, r.get("PageIndex"))));
            }
            case "api/order/oye_order_numberbyseries": {
                JsonObject o = find("orders", "OrderNumberOYE", r.get("oyeordernumber"));
                boolean mine = o != null && s(o, "UserID").equals(uid);
                return obj("success", mine, "message", mine ? "" : "Order not found", "data", mine ? order(o) : null);
            }
            // ---- feed
            case "api/feed/list":
                return feedList(r, u);
            case "api/feed/userfeedlist": {
                List<JsonObject> asked = feeds(f -> s(f, "UserId").equals(uid) && n(f, "FeedTypeId") == 2, u);
                List<JsonObject> tips = feeds(f -> s(f, "UserId").equals(uid) && n(f, "FeedTypeId") == 3, u);
                List<JsonObject> answered = feeds(f -> !all("comments", c -> s(c, "FeedId").equals(s(f, "FeedId")) && s(c, "UserId").equals(uid)).isEmpty(), u);
                return obj("success", true, "data", obj("lstQuestionAsked", el(page(asked, r.get("PageIndex"))), "lstAnwerGiven", el(page(answered, r.get("PageIndex"))),
                        "lstTipsShared", el(page(tips, r.get("PageIndex")))));
            }
            case "api/feed/add": {
                List<String> images = store(r, "Feed");
                JsonObject f = r.has("FeedId") ? find("feeds", "FeedId", r.get("FeedId")) : null;
                if (r.has("FeedId") && (f == null || !s(f, "UserId").equals(uid))) return obj("success", false, "message", "You can only edit your own post");
                if (r.get("FeedContent").trim().isEmpty() && images.isEmpty() && f == null) return obj("success", false, "message", "Enter text");
                if (f == null) {
                    f = obj("FeedId", id(), "UserId", uid, "BoardId", r.get("BoardID"), "MediumId", r.get("MediumID"), "ClassId", r.get("ClassID"),
                            "InstituteID", r.get("InstituteID"), "Created", System.currentTimeMillis(), "SystemDateTimeFormat", now(), "FeedViewCount", 0);
                    coll("feeds").add(f);
                }
                f.addProperty("SubjectId", r.get("SubjectID"));
                f.addProperty("FeedTypeId", r.get("FeedTypeId").matches("\\d+") ? Integer.parseInt(r.get("FeedTypeId")) : 2);
                f.addProperty("FeedContent", r.get("FeedContent"));
                if (!images.isEmpty()) f.addProperty("PrimaryImage", "{base}" + images.get(0));
                return obj("success", true, "message", "Posted", "FeedId", s(f, "FeedId"));
            }
            case "api/feed/addcomment": {
                List<String> images = store(r, "Comment");
                JsonObject c = r.has("FeedCommentId") ? find("comments", "FeedCommentId", r.get("FeedCommentId")) : null;
                if (r.has("FeedCommentId") && (c == null || !s(c, "UserId").equals(uid))) return obj("success", false, "message", "You can only edit your own answer");
                if (c == null && find("feeds", "FeedId", r.get("FeedId")) == null) return obj("success", false, "message", "Post not found");
                if (r.get("Answer").trim().isEmpty() && images.isEmpty() && c == null) return obj("success", false, "message", "Enter text");
                if (c == null) {
                    c = obj("FeedCommentId", id(), "FeedId", r.get("FeedId"), "UserId", uid, "SystemDateTimeFormat", now(), "FeedCommentViewCount", 0);
                    coll("comments").add(c);
                }
                c.addProperty("Answer", r.get("Answer"));
                if (!images.isEmpty()) c.addProperty("Image_Path", "{base}" + images.get(0));
                return obj("success", true, "message", "Answer posted", "FeedCommentId", s(c, "FeedCommentId"));
            }
            case "api/feed/commentlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : where("comments", r, "FeedId", "FeedId")) list.add(comment(c, u));
                return obj("success", true, "data", el(page(list, r.get("pageIndex"))));
            }
            case "api/feed/deletecomment":
            case "api/feed/deletefeedcommentimage": {
                JsonObject c = find("comments", "FeedCommentId", r.get("FeedCommentId"));
                if (c == null || !s(c, "UserId").equals(uid)) return obj("success", false, "message", "You can only delete your own answer");
                if (path.endsWith("image")) c.remove("Image_Path");
                else coll("comments").remove(c);
                return obj("success", true, "message", "Deleted");
            }
            case "api/feed/delete":
            case "api/feed/deletefeedimage": {
                JsonObject f = find("feeds", "FeedId", r.get("FeedId"));
                if (f == null || !s(f, "UserId").equals(uid)) return obj("success", false, "message", "You can only delete your own post");
                if (path.endsWith("image")) f.remove("PrimaryImage");
                else coll("feeds").remove(f);
                return obj("success", true, "message", "Deleted");
            }
            case "api/feed/viewcounts": {
                JsonObject f = find("feeds", "FeedId", r.get("FeedId"));
                if (f != null) f.addProperty("FeedViewCount", n(f, "FeedViewCount") + 1);
                return obj("success", f != null, "message", "", "error", null, "FeedViewCount", n(f, "FeedViewCount"));
            }
            case "api/feed/feedreport":
                if (find("feeds", "FeedId", r.get("FeedId")) == null) return obj("success", false, "message", "Post not found");
                coll("reports").add(with(r.body, "UserID", uid, "Date", now()));
                return obj("success", true, "message", "Thanks for reporting");
            // ---- assignments
            case "api/homework/get_homework_by_student": {
                // The app sends the day with the time of day ("dd-MMM-yyyy HH:mm:ss"); homework is set per day.
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject h : all("homework", h -> s(h, "ClassID").equalsIgnoreCase(s(u, "ClassID")) && s(h, "ExamDateTime").equalsIgnoreCase(r.get("ExamDateTime").split(" ")[0]))) {
                    JsonObject sub = find("submissions", "Key", s(h, "EAExamAssignID") + uid);
                    // Status codes as MyAssignMentAdapter shows them: 7 "Pending", 13 "Submitted".
                    JsonObject row = with(h, "EAExamAssignStudentMappingID", s(h, "EAExamAssignID") + ":" + uid, "HomeworkSubmissionID", sub == null ? ZERO : s(sub, "HomeworkSubmissionID"),
                            "StudentHomeworkStatus", sub == null ? 7 : 13);
                    row.remove("detail");
                    list.add(row);
                }
                return obj("success", true, "message", list.isEmpty() ? "No assignment assigned" : "", "data", el(list));
            }
            case "api/homework/get_homework_detail": {
                JsonObject h = find("homework", "EAPaperTemplateID", r.get("EAPaperTemplateID"));
                return h == null ? obj("success", false, "message", "Assignment not found", "data", null)
                        : obj("success", true, "message", "", "data", with(h.getAsJsonObject("detail"), "EAPaperTemplateID", s(h, "EAPaperTemplateID"),
                        "ClassName", s(h, "ClassName"), "SectionName", s(h, "SectionName"), "SubjectName", s(h, "SubjectName")));
            }
            case "api/homework/submit_homework": {
                JsonObject h = find("homework", "EAExamAssignID", r.get("EAExamAssignID"));
                if (h == null || r.files.isEmpty()) return obj("success", false, "message", h == null ? "Assignment not found" : "Select a file");
                JsonObject sub = find("submissions", "Key", s(h, "EAExamAssignID") + uid);
                if (sub == null) coll("submissions").add(sub = obj("Key", s(h, "EAExamAssignID") + uid, "HomeworkSubmissionID", id(), "UserID", uid));
                sub.add("Files", el(store(r, "Homework")));
                return obj("success", true, "message", "Assignment submitted");
            }
            // ---- second API host, YouTube data API
            case "api/notification/notificationreadmark":
                coll("notificationReads").add(r.body.has("list") ? r.body.get("list") : r.body);
                return result(true, "Marked as read");
            case "api/boardquestionbank/swipequestiondownsync":
                coll("swipeCounts").add(r.body.has("list") ? r.body.get("list") : r.body);
                return result(true, "Saved");
            // Unlike the YouTube Data API, which requires a part parameter and an API key and
            // returns only the parts asked for, this ignores both and always answers with
            // statistics alone. The counts come from the local video records matched by
            // VideoURLPath, and ids with no record are left out of items.
            case "youtube/v3/videos": {
                List<JsonObject> items = new ArrayList<>();
                for (String vid : r.get("id").split(",")) {
                    JsonObject v = find("videos", "VideoURLPath", vid);
                    if (v != null) items.add(obj("kind", "youtube#video", "id", vid, "statistics", obj("viewCount", String.valueOf(n(v, "ViewCount")),
                            "likeCount", String.valueOf(count(v, "Likes")), "dislikeCount", String.valueOf(count(v, "DisLikes")), "favoriteCount", String.valueOf(count(v, "Favourites")), "commentCount", "0")));
                }
                return obj("kind", "youtube#videoListResponse", "etag", "", "items", el(items), "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size()));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    void otp(String key, int digits) {
        String code = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
        otps.put(key(key), code);
        // No SMS or mail is sent, unlike the messaging service this stands for; the code is only
        // printed and kept for check and lastOtp.
        System.out.println("StubServer SMS/mail OTP for " + key + ": " + code);
    }

    /** OTPs are kept per mobile number (digits only, so "+91..." and "91..." are one number) or per user name. */
    static String key(String mobileOrUser) {
        return mobileOrUser.matches("[+\\d ]+") ? mobileOrUser.replaceAll("\\D", "") : mobileOrUser.trim().toLowerCase(Locale.ROOT);
    }

    boolean check(String key, String code, boolean use) {
        String k = key(key);
        boolean ok = !code.isEmpty() && code.equals(otps.get(k));
        if (ok && use) otps.remove(k);
        return ok;
    }

    JsonObject userByEmail(String email) {
        return email.trim().isEmpty() ? null : find("users", "EmailID", email.trim());
    }

    JsonObject signUp(Req r) {
        JsonObject user = userByEmail(r.get("Email"));
        boolean social = r.has("FBID") || r.has("GoogleID");
        if (user != null) {
            boolean same = social && (r.get("FBID").equals(s(user, "FBID")) && r.has("FBID") || r.get("GoogleID").equals(s(user, "GoogleID")) && r.has("GoogleID"));
            if (!same) return error(400, "This email is already registered, please login");
            return with(login(user, r.get("DeviceID")), "hashRegistred", false);
        }
        if ("1".equals(r.get("IsOnlyLogin"))) return error(400, "No account found for this email, please sign up");
        if (!r.get("Email").contains("@") || (!social && r.get("Password").length() < 6)) return error(400, "Email and a password of at least 6 characters are required");
        JsonObject inst = find("institutes", "InstituteID", r.get("InstituteID"));
        Date end = new Date(System.currentTimeMillis() + 86400000L * Math.max(1, n(inst, "FreeTrialDays")));
        user = obj("UserID", id(), "Name", r.get("Name"), "EmailID", r.get("Email").trim(), "Mobile", r.get("Mobile"), "Password", r.get("Password"),
                "FBID", r.get("FBID"), "GoogleID", r.get("GoogleID"), "ProfileImageLink", r.get("ProfileImageLink"), "UserType", 1, "WhoAreYou", 1,
                "InstituteID", inst == null ? ZERO : s(inst, "InstituteID"), "BoardID", ZERO, "MediumID", ZERO, "ClassID", ZERO, "ProfileStatus", 1, "Flag", 1,
                "UserRegisteredFor", 1, "ActivationDateText", now(), "UserEndDateText", date(end),
                "CreatedDateTime", now());
        coll("users").add(user);
        return with(login(user, r.get("DeviceID")), "hashRegistred", false);
    }

    /** The token answer of a login; refused while the account is in use on another device. */
    JsonObject login(JsonObject user, String device) {
        if (b(user, "Suspended")) return error(400, "Your account has been suspended, please contact your institute");
        String active = s(user, "ActiveDevice");
        boolean otherDevice = !active.isEmpty() && !device.isEmpty() && !active.equals(device);
        JsonObject out = obj("isUserActiveOnOtherDevice", otherDevice, "isLoggedinFromOtherDevice", false, "userName", s(user, "EmailID"));
        if (otherDevice) return with(out, "access_token", "");
        if (!device.isEmpty()) user.addProperty("ActiveDevice", device);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        for (Map.Entry<String, JsonElement> e : content().entrySet()) out.add(e.getKey(), e.getValue());
        return with(out, "access_token", token, "token_type", "bearer", "expires_in", 1209599, "roles", "Student", "userProfile", profile(user));
    }

    /** The content-visibility lists sent with a login and the discount list. */
    JsonObject content() {
        List<JsonObject> pdfs = new ArrayList<>(), books = new ArrayList<>();
        for (JsonObject tb : all("textbooks", t -> true)) {
            pdfs.add(obj("TextBookID", s(tb, "TextBookID"), "TextBookName", s(tb, "TextBookName"), "IsPDFVisible", !tb.has("IsPDFVisible") || b(tb, "IsPDFVisible")));
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject ch : all("tbchapters", c -> s(c, "TextBookId").equals(s(tb, "TextBookID")))) {
                chapters.add(obj("ChapterTopicID", s(ch, "ChapterTopicID"), "ChapterTopicName", s(ch, "ChapterTopicName"), "ShowAnswers", !ch.has("ShowAnswers") || b(ch, "ShowAnswers"), "TextBookID", s(tb, "TextBookID")));
            }
            books.add(obj("TextBookID", s(tb, "TextBookID"), "TextBookName", s(tb, "TextBookName"), "IsTextbookVisible", !tb.has("IsTextbookVisible") || b(tb, "IsTextbookVisible"), "TextBookChapters", el(chapters)));
        }
        return obj("CCSModules", db.getAsJsonObject("settings").get("CCSModules"), "data_textBookPdf", el(pdfs), "data_textBookMaster", el(books));
    }

    JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        for (String key : new String[]{"Password", "ActiveDevice", "Device", "FBID", "GoogleID"}) p.remove(key);
        JsonObject inst = find("institutes", "InstituteID", s(u, "InstituteID"));
        if (inst != null) {
            for (Map.Entry<String, JsonElement> e : inst.entrySet()) if (!p.has(e.getKey()) && !e.getKey().equals("Active")) p.add(e.getKey(), e.getValue());
            p.addProperty("InstituteStatus", b(inst, "Active") ? 1 : 2);
        }
        // In a user's profile InstituteUserID names the user's institute (the app checks it against InstituteID).
        p.addProperty("InstituteUserID", s(u, "InstituteID"));
        JsonObject board = find("boards", "MediumID", s(u, "MediumID"));
        p.addProperty("BoardNameDisp", s(board, "BoardNameDisp"));
        p.addProperty("MediumNameDisp", s(board, "MediumName"));
        p.addProperty("ClassNameDisp", s(find("classes", "MasterID", s(u, "ClassID")), "MasterText"));
        String uid = s(u, "UserID");
        p.addProperty("QuestionsAskedCount", all("feeds", f -> s(f, "UserId").equals(uid) && n(f, "FeedTypeId") == 2).size());
        p.addProperty("BlogsShareCount", all("feeds", f -> s(f, "UserId").equals(uid) && n(f, "FeedTypeId") == 3).size());
        p.addProperty("AnswerGivenCount", all("comments", c -> s(c, "UserId").equals(uid)).size());
        p.addProperty("TotalView", all("feeds", f -> s(f, "UserId").equals(uid)).stream().mapToInt(f -> n(f, "FeedViewCount")).sum());
        return p;
    }

    // ---------------------------------------------------------------- content

    List<JsonObject> subjects(Req r) {
        return where("subjects", r, "ClassID", "ClassID", "BoardID", "BoardID", "MediumID", "MediumID");
    }

    boolean subjectOf(JsonObject q, Req r) {
        return !r.has("ClassID") || s(find("subjects", "SubjectID", s(q, "SubjectID")), "ClassID").equalsIgnoreCase(r.get("ClassID"));
    }

    List<JsonObject> questions(Predicate<JsonObject> test, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : all("questions", test)) out.add(question(q, u));
        return out;
    }

    JsonObject question(JsonObject q, JsonObject u) {
        JsonObject paper = find("papers", "PaperSetID", s(q, "PaperSetID"));
        JsonObject subject = find("subjects", "SubjectID", s(q, "SubjectID"));
        JsonObject c = with(q, "MasterQuestionID", s(q, "QuestionID"), "UniqueQuestionID", s(q, "QuestionID"), "QuestionId", s(q, "QuestionID"),
                "IsFavorite", in(q, "Favourites", u) ? 1 : 0, "ChapterName", s(find("chapters", "ChapterID", s(q, "ChapterID")), "ChapterName"),
                "SubjectNameDisp", s(subject, "SubjectName"), "PaperSetName", s(paper, "PaperSetName"),
                "isSubQuestion", false, "IsSubQuestion", false, "SubQuestionCount", 0, "HaveAnswer", 1, "isAnswered", true, "IsToShowQuestion", true,
                "isShowQuestionBank", true, "IsImportantQuestion", b(q, "Important"), "DurmQuestionCount", s(q, "PaperSetID").isEmpty() ? 0 : 1,
                "OcrQuestionCount", n(q, "SearchCount"), "FavouriteQuestionCount", count(q, "Favourites"),
                "ListStarCountInfoMember", el(paper == null || s(paper, "YearCodeDisp").isEmpty() ? new ArrayList<>() : Collections.singletonList(obj("YearCodeDisp", s(paper, "YearCodeDisp"),
                        "BoardName", s(find("boards", "BoardID", s(subject, "BoardID")), "BoardNameDisp")))));
        c.remove("Favourites");
        return c;
    }

    static final Pattern IMAGE = Pattern.compile("http://(\\{host}/[^'\"]+)");

    /**
     * The images of the questions' HTML ("http://{host}/...") as the app reads them, imagePath without "http://". For a
     * download (IsDownload) the HTML then points at the file DownloadService writes: SDCardFolderPath + "/" + imagePath.
     */
    static JsonArray images(List<JsonObject> qs, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject q : qs) for (String f : new String[]{"QuestionDescription", "QuestionAnswer"}) {
            Matcher m = IMAGE.matcher(s(q, f));
            while (m.find()) out.add(obj("imagePath", m.group(1)));
            if (q.has(f) && Boolean.parseBoolean(r.get("IsDownload"))) q.addProperty(f, s(q, f).replace("http://{host}/", r.get("SDCardFolderPath") + "/{host}/"));
        }
        return out;
    }

    List<JsonObject> bank(Req r) {
        return all("questions", q -> b(q, "Bank") && s(q, "SubjectID").equalsIgnoreCase(r.get("SubjectID")));
    }

    List<JsonObject> papers(Req r, String kind) {
        return all("papers", p -> s(p, "Kind").equals(kind) && (!r.has("SubjectID") || s(p, "SubjectID").equalsIgnoreCase(r.get("SubjectID")))
                && (!r.has("ClassID") || s(find("subjects", "SubjectID", s(p, "SubjectID")), "ClassID").equalsIgnoreCase(r.get("ClassID"))));
    }

    List<JsonObject> videos(Predicate<JsonObject> test, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : all("videos", test)) {
            JsonObject c = with(v, "LikeCount", count(v, "Likes"), "DisLikeCount", count(v, "DisLikes"), "IsLikedByCurrentUser", in(v, "Likes", u) ? 1 : 0,
                    "IsDisLikedByCurrentUser", in(v, "DisLikes", u) ? 1 : 0, "IsFavouriteByCurrentUser", in(v, "Favourites", u), "isFavorite", in(v, "Favourites", u),
                    "SubjectName", s(find("subjects", "SubjectID", s(v, "SubjectID")), "SubjectName"), "ChapterName", s(find("chapters", "ChapterID", s(v, "ChapterID")), "ChapterName"),
                    "YoutubeViewCount", n(v, "ViewCount"), "YoutubeLikeCount", count(v, "Likes"), "YoutubeDislikeCount", count(v, "DisLikes"),
                    "YoutubeFavoriteCount", count(v, "Favourites"), "YoutubeCommentCount", 0,
                    "VideoCount", all("videos", x -> s(x, "ChapterID").equals(s(v, "ChapterID"))).size());
            for (String set : new String[]{"Likes", "DisLikes", "Favourites"}) c.remove(set);
            out.add(c);
        }
        return out;
    }

    JsonObject study(Req r, JsonObject u) {
        List<JsonObject> solutions = new ArrayList<>(), books = new ArrayList<>(), videoSubjects = new ArrayList<>(), syllabus = new ArrayList<>(), trending = new ArrayList<>();
        for (JsonObject sub : subjects(r)) {
            String sid = s(sub, "SubjectID");
            for (JsonObject tb : all("textbooks", t -> s(t, "SubjectID").equals(sid))) {
                int chapters = all("tbchapters", c -> s(c, "TextBookId").equals(s(tb, "TextBookID"))).size();
                solutions.add(obj("TextBookID", s(tb, "TextBookID"), "TextBookName", s(tb, "TextBookName"), "TextBookDisplayIndex", n(tb, "TextBookDisplayIndex"),
                        "TextBookMirrorFor", n(tb, "TextBookMirrorFor"), "TextBookChaptersCount", chapters));
                books.add(with(tb, "TextBookChaptersCount", chapters, "SubjectNameDisp", s(sub, "SubjectName")));
            }
            List<JsonObject> videos = videos(v -> s(v, "SubjectID").equals(sid), u);
            if (!videos.isEmpty()) {
                videoSubjects.add(obj("SubjectID", sid, "SubjectName", s(sub, "SubjectName"), "VideoMasterID", sid, "VideoCount", videos.size(), "ThumbnailImage", s(videos.get(0), "ThumbnailImage")));
            }
            trending.addAll(videos);
            syllabus.add(obj("SubjectID", sid, "SubjectName", s(sub, "SubjectName"), "SubjectNameDisp", s(sub, "SubjectName"), "SubjectCode", sub.get("SubjectCode"),
                    "SubjectSyllabus", "/uploads/Subject_Syllabus/" + sid + "/Syllabus_" + sid + ".pdf"));
        }
        trending.sort((a, c) -> n(c, "ViewCount") - n(a, "ViewCount"));
        return obj("success", true, "TextBookSolution", el(solutions), "TextBook", el(books), "VideoList", el(videoSubjects), "SyllabusList", el(syllabus),
                "TrendingVideos", el(slice(trending, 0, 5)));
    }

    /** Whether a paid order of the user holds the subject for the module (by the settings' ModuleCode). */
    boolean bought(JsonObject u, String subjectId, String moduleCode) {
        String moduleId = "";
        for (JsonElement m : db.getAsJsonObject("settings").getAsJsonArray("data")) {
            if (s(m.getAsJsonObject(), "ModuleCode").equals(moduleCode)) moduleId = s(m.getAsJsonObject(), "PaymentModuleStatusId");
        }
        for (JsonObject o : all("orders", o -> b(o, "PaymentStatus") && s(o, "UserID").equals(s(u, "UserID")))) {
            if (!o.has("ListOrderItemsInfoMember")) continue;
            for (JsonElement item : o.getAsJsonArray("ListOrderItemsInfoMember")) {
                if (s(item.getAsJsonObject(), "SubjectID").equals(subjectId) && s(item.getAsJsonObject(), "PaymentModuleTypeID").equals(moduleId)) return true;
            }
        }
        return false;
    }

    JsonObject practice(Req r, JsonObject u) {
        List<JsonObject> solved = new ArrayList<>(), bank = new ArrayList<>(), analysis = new ArrayList<>(), samples = new ArrayList<>(), sheets = new ArrayList<>();
        for (JsonObject sub : subjects(r)) {
            String sid = s(sub, "SubjectID");
            double inr = sub.get("INR").getAsDouble(), usd = sub.get("USD").getAsDouble();
            Req bySubject = new Req();
            bySubject.params.put("SubjectID", sid);
            Object[] prices = {"SubjectID", sid, "SubjectName", s(sub, "SubjectName"), "SubjectNameDisp", s(sub, "SubjectName"), "SubjectCode", s(sub, "SubjectCode"),
                    "INR_PaperSet", inr, "USD_PaperSet", usd, "INR_PaperSetMarket", inr * 1.25, "USD_PaperSetMarket", usd * 1.25, "INRCurrencyID", "1", "USDCurrencyID", "2"};
            List<JsonObject> solvedPapers = papers(bySubject, "solved");
            if (!solvedPapers.isEmpty()) {
                solved.add(with(obj(prices), "isUserBuySubject", bought(u, sid, "PP"), "PaperSetMaster", el(solvedPapers)));
                analysis.add(with(obj(prices), "isUserBuySubject", bought(u, sid, "EA"), "YearCount", solvedPapers.size(),
                        "ChapterCount", all("chapters", c -> s(c, "SubjectID").equals(sid)).size()));
            }
            List<JsonObject> questions = bank(bySubject);
            if (!questions.isEmpty()) {
                bank.add(with(obj(prices), "INR_QuestionBank", inr, "USD_QuestionBank", usd, "INR_QuestionBankMarket", inr * 1.25, "USD_QuestionBankMarket", usd * 1.25,
                        "isUserBuySubject", bought(u, sid, "QB"), "TotalQuestion", questions.size(),
                        "ChapterCount", questions.stream().map(q -> s(q, "ChapterID")).distinct().count()));
            }
            for (String kind : new String[]{"sample", "worksheet"}) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : papers(bySubject, kind)) {
                    list.add(with(p, "IsSolved", in(p, "SolvedBy", u), "QuestionCount", all("questions", q -> s(q, "PaperSetID").equals(s(p, "PaperSetID"))).size(),
                            "PriceInr", (int) inr, "PriceUsd", (int) usd, "isInstitutePaper", false));
                    list.get(list.size() - 1).remove("SolvedBy");
                }
                if (list.isEmpty()) continue;
                (kind.equals("sample") ? samples : sheets).add(with(obj(prices), "isUserBuySubject", bought(u, sid, kind.equals("sample") ? "SP" : "WS"),
                        "isInstitutePaper", false, "PaperSetMaster", el(list), "InstitutePaperSetMaster", new JsonArray(), "samplePaperCount", list.size()));
            }
        }
        return obj("success", true, "SolvedPaper", el(solved), "QuestionBankList", el(bank), "ExamAnalysis", el(analysis), "SamplePaper", el(samples), "WorkSheet", el(sheets));
    }

    JsonObject discount(Req r, JsonObject u) {
        boolean other = !s(u, "ActiveDevice").isEmpty() && r.has("deviceid") && !s(u, "ActiveDevice").equals(r.get("deviceid"));
        boolean fresh = changedSince(r.get("synceddate"));
        List<JsonObject> papers = new ArrayList<>(), chapters = new ArrayList<>();
        for (JsonObject p : all("papers", p -> fresh)) papers.add(obj("PaperSetID", s(p, "PaperSetID"), "PaperSetName", s(p, "PaperSetName"), "IsShowAnswer", !p.has("IsShowAnswer") || b(p, "IsShowAnswer")));
        for (JsonObject c : all("chapters", c -> fresh)) chapters.add(obj("ChapterID", s(c, "ChapterID"), "ChapterName", s(c, "ChapterName"), "ShowInAppStatus", !c.has("ShowInAppStatus") || b(c, "ShowInAppStatus")));
        JsonObject settings = db.getAsJsonObject("settings");
        return with(fresh ? content() : with(content(), "data_textBookPdf", new JsonArray(), "data_textBookMaster", new JsonArray()),
                "success", true, "PaymentDefaultDiscountMaster", db.get("discounts"), "dataPaymentCurrency", settings.get("dataPaymentCurrency"),
                "data", settings.get("data"), "data_papersetModels", el(papers), "data_QuestionBankChapterList", el(chapters),
                "isUserActiveOnOtherDevice", false, "isLoggedinFromOtherDevice", other);
    }

    /** Whether that data changed after the app's last sync date (Utility.getSyncDate's format, in the device's zone); a date that does not parse asks for everything. */
    boolean changedSince(String synced) {
        try {
            return changed > new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(synced).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    JsonObject order(JsonObject o) {
        String currency = s(o, "currency").isEmpty() ? "INR" : s(o, "currency");
        JsonObject out = obj("OrderID", s(o, "OrderID"), "OrderNumber", s(o, "OrderNumber"), "OrderNumberOYE", s(o, "OrderNumberOYE"), "OrderDate", s(o, "OrderDate"),
                "PaymentStatus", b(o, "PaymentStatus"), "LogStatusName", b(o, "PaymentStatus") ? "Success" : "Pending", "TotalAmount", o.has("TotalAmount") ? o.get("TotalAmount") : null,
                "UserID", s(o, "UserID"), "BoardID", s(o, "BoardID"), "MediumID", s(o, "MediumID"), "ClassID", s(o, "ClassID"), "CouponCode", s(o, "CouponCode"),
                "CouponDiscountAmount", o.has("CouponDiscountAmount") ? o.get("CouponDiscountAmount") : null, "CouponType", n(o, "CouponType"),
                "CouponDiscountPercent", o.has("CouponDiscountPercent") ? o.get("CouponDiscountPercent") : null,
                "DefaultDiscountAmount", o.has("DefaultDiscountAmount") ? o.get("DefaultDiscountAmount") : null, "CurrencyTypeId", s(o, "CurrencyTypeId"),
                "CurrencyName", currency, "CurrencyCode", currency,
                "ClassName", s(find("classes", "MasterID", s(o, "ClassID")), "MasterText"), "BoardName", s(find("boards", "BoardID", s(o, "BoardID")), "BoardNameDisp"));
        Map<String, List<JsonObject>> byModule = new TreeMap<>();
        for (JsonElement m : db.getAsJsonObject("settings").getAsJsonArray("data")) byModule.put(s(m.getAsJsonObject(), "PaymentModuleStatusId"), new ArrayList<>());
        List<JsonObject> items = new ArrayList<>();
        if (o.has("ListOrderItemsInfoMember")) for (JsonElement e : o.getAsJsonArray("ListOrderItemsInfoMember")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject module = find(db.getAsJsonObject("settings").getAsJsonArray("data"), "PaymentModuleStatusId", s(i, "PaymentModuleTypeID"));
            JsonObject item = obj("SubjectID", s(i, "SubjectID"), "SubjectName", s(i, "SubjectName"), "PaymentModuleTypeID", s(i, "PaymentModuleTypeID"),
                    "ModuleCode", s(module, "ModuleCode"), "ModuleName", s(module, "ModuleName"),
                    "GrossPrice", i.get("GrossPrice"), "NetPrice", i.get("NetPrice"), "DefaultDiscountAmount", i.get("DefaultDiscountAmount"),
                    "DefaultDiscountPercentage", i.get("DefaultDiscountPercentage"), "OrderID", s(o, "OrderID"));
            items.add(item);
            byModule.computeIfAbsent(s(i, "PaymentModuleTypeID"), k -> new ArrayList<>()).add(item);
        }
        out.add("ListOrderItemsInfoMember", el(items));
        String[] keys = {"ListOrderItemsPreviousPapers", "ListOrderItemsQuestionBank", "ListOrderItemsExamAnalysis"};
        String[] codes = {"PP", "QB", "EA"};
        for (int k = 0; k < keys.length; k++) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : db.getAsJsonObject("settings").getAsJsonArray("data")) {
                if (s(m.getAsJsonObject(), "ModuleCode").equals(codes[k])) list = byModule.get(s(m.getAsJsonObject(), "PaymentModuleStatusId"));
            }
            out.add(keys[k], el(list));
        }
        return out;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- feed

    List<JsonObject> feeds(Predicate<JsonObject> test, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all("feeds", test)) out.add(feed(f, u));
        out.sort((a, c) -> Long.compare(c.get("Created").getAsLong(), a.get("Created").getAsLong()));
        return out;
    }

    JsonObject feed(JsonObject f, JsonObject u) {
        JsonObject author = find("users", "UserID", s(f, "UserId"));
        JsonObject c = with(f, "LikeCount", count(f, "Likes"), "DisLikeCount", count(f, "DisLikes"), "IsLikedByCurrentUser", in(f, "Likes", u) ? 1 : 0,
                "IsDisLikedByCurrentUser", in(f, "DisLikes", u) ? 1 : 0, "IsFeedCreatedByUser", s(f, "UserId").equals(s(u, "UserID")) ? 1 : 0,
                "CommentCount", all("comments", m -> s(m, "FeedId").equals(s(f, "FeedId"))).size(), "UserName", author == null ? s(f, "UserName") : s(author, "Name"),
                "UserProfileImage", s(author, "ProfileImageLink"), "RoleName", author == null ? "Institute" : "Student",
                "SubjectNameDisp", s(find("subjects", "SubjectID", s(f, "SubjectId")), "SubjectName"));
        c.remove("Likes");
        c.remove("DisLikes");
        if (!c.has("Created")) c.addProperty("Created", 0);
        return c;
    }

    JsonObject comment(JsonObject c, JsonObject u) {
        JsonObject author = find("users", "UserID", s(c, "UserId"));
        return with(c, "UserName", s(author, "Name"), "UserProfileImage", s(author, "ProfileImageLink"), "IsCommentCreatedByUser", s(c, "UserId").equals(s(u, "UserID")) ? 1 : 0);
    }

    /** The filter screen sends a list of quoted ids: 'a','b'. */
    static boolean anyOf(String quotedList, String value) {
        return Arrays.asList(quotedList.replace("'", "").toLowerCase(Locale.ROOT).split("\\s*,\\s*")).contains(value.toLowerCase(Locale.ROOT));
    }

    JsonObject feedList(Req r, JsonObject u) {
        long since = r.get("DateFilter").matches("\\d+") ? System.currentTimeMillis() - 86400000L * Long.parseLong(r.get("DateFilter")) : 0;
        List<JsonObject> list = feeds(f -> (!r.has("ClassID") || s(f, "ClassId").isEmpty() || s(f, "ClassId").equalsIgnoreCase(r.get("ClassID")))
                && (!r.has("FeedTypeID") || anyOf(r.get("FeedTypeID"), s(f, "FeedTypeId")))
                && (!r.has("SubjectID") || anyOf(r.get("SubjectID"), s(f, "SubjectId")))
                && (s(f, "InstituteID").isEmpty() || s(f, "InstituteID").equalsIgnoreCase(r.get("InstituteID")))
                && (!f.has("Created") || f.get("Created").getAsLong() == 0 || f.get("Created").getAsLong() >= since), u);
        List<JsonObject> questions = new ArrayList<>(), blogs = new ArrayList<>(), videos = new ArrayList<>();
        JsonObject promotion = null;
        for (JsonObject f : list) {
            if (n(f, "FeedTypeId") == 1 && promotion == null) promotion = f;
            else if (!s(f, "VideoUrl").isEmpty()) videos.add(f);
            else if (n(f, "FeedTypeId") == 3) blogs.add(f);
            else questions.add(f);
        }
        JsonObject display = obj("TopThreeQuestions", el(slice(questions, 0, 3)), "Top5_6Questions", el(slice(questions, 3, 5)), "TopFiveVideo", el(slice(videos, 0, 5)),
                "Promotions", promotion, "TopFiveBlogs", el(slice(blogs, 0, 5)), "Top9_t0_15Questions", el(slice(questions, 5, 11)), "NextFiveVideo", el(slice(videos, 5, 10)),
                "Top17_t0_18Questions", el(slice(questions, 11, 13)), "TopFiveSuggestion_Tip", el(slice(blogs, 5, 10)), "Top20Questions", el(slice(questions, 13, 33)),
                "FeedList", el(page(list, r.get("PageIndex"))));
        return obj("success", true, "FormResult", result(true, "").get("FormResult"), "data", display);
    }

    // ---------------------------------------------------------------- payment page

    /** The card-payment page: it shows the order and answers unpaid until a test marks it paid. */
    String paymentPage(String path, Req r) {
        JsonObject order = find("orders", "OrderNumber", r.get("order_id"));
        String status = order == null ? "Failure" : path.endsWith("cancel") ? "Aborted" : b(order, "PaymentStatus") ? "Success" : "Awaited";
        // Unlike CCAvenue, which posts an encrypted encResp field back to the merchant's response
        // URL, the form here posts only the plain order_id, and the status shown comes from the
        // order record alone.
        return "<html><body><h3>Payment</h3><p id='order'>Order " + r.get("order_id") + "</p><p id='status'>order_status=" + status + "</p>"
                + "<form method='post' action='" + url + "/ccavenue/response'><input type='hidden' name='order_id' value='" + r.get("order_id") + "'/>"
                + "<input type='submit' value='Done'/></form></body></html>";
    }
}
