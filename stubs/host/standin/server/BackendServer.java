/*
 * Stand-in for the app's backend, which cannot be had: the API and web host of lib/extend/network/UrlUtil.java
 * (every request built by network/NetFactory.java, the wx-url call of frag/chat/OnlineMedicalFragment.java and the
 * H5 page the WebViews load) and the partner host of the version check. It runs on loopback with the JDK HTTP
 * server and keeps its state in memory; what other parties put on a real server (health readings, abnormal records,
 * report analyses, articles, the doctor's IM account, rule and module-hide config, the latest APK record) is read at
 * start from backend-data.json beside this file. Point the app at it with -Dapi.host=127.0.0.1:<port>.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Where the assets host (reached through the JVM's http proxy setting) keeps its constant files. */
    private static final String KConstantFiles = "/api/upload/constant_file/";
    private static final String TAG = "BackendServer";
    public static final String DATA_FILE = "stubs/host/standin/server/backend-data.json";
    private static final String P = "/health";
    private static final int KOk = 1000;
    private static final int KFail = 500;
    private static final int KTokenExpired = 410;

    private final HttpServer http;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> pins = new HashMap<>();          // phone -> code
    private final Map<String, Long> pinExpiry = new HashMap<>();       // phone -> ms
    private final Map<String, User> users = new HashMap<>();           // phone -> user
    private final Map<String, User> tokens = new HashMap<>();          // token -> user
    private final Map<String, StoredFile> files = new HashMap<>();     // id -> file
    private final Map<String, User> deviceOwners = new HashMap<>();    // device code -> user
    private final Map<String, List<JsonObject>> readings = new HashMap<>(); // device code + kind -> readings
    private final Map<String, List<JsonObject>> abnormal = new HashMap<>(); // device code -> records
    private long nextId = 1000;

    private static class User {
        long id;
        String phone, userCode, refreshToken, name = "", idNo = "", avatar = "";
        boolean binding;
        long createdAt = System.currentTimeMillis();
        final List<JsonObject> contacts = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> cases = new ArrayList<>();
        final List<String> ecg = new ArrayList<>();
        final List<JsonObject> replies = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
        final TreeMap<Integer, Report> reports = new TreeMap<>();
        String voiceToken;
        long voiceExpire;
        int wakeups;
    }

    private static class Report {
        final List<String> fileIds = new ArrayList<>();
        String status = "00";
        long analyseAt;
    }

    private static class StoredFile {
        User owner;
        String name, type;
        byte[] bytes;
    }

    private BackendServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        loadDevices();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on loopback; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, DATA_FILE);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** host:port, the value for the app's api.host setting. */
    public String hostPort() {
        return http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The SMS code last issued for a phone (no SMS can be sent from here), or null. */
    public synchronized String lastCode(String phone) {
        return pins.get(phone);
    }

    /** The ECG records uploaded by the user with this phone, as sent (host side). */
    public synchronized List<String> ecgUploads(String phone) {
        User u = users.get(phone);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.ecg);
    }

    /** What other parties put on the server (the data file's contents, read at start); a test may change it. */
    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port, args.length > 1 ? args[1] : DATA_FILE);
        System.out.println("Backend stand-in on http://" + server.hostPort() + "  (app: -Dapi.host=" + server.hostPort() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                StoredFile f;
                byte[] apk;
                synchronized (this) {
                    f = files.get(path.substring("/files/".length()));
                    apk = path.equals(str(data.getAsJsonObject("apk"), "url")) ? apkFile() : null;
                }
                if (apk != null) {
                    send(ex, 200, "application/vnd.android.package-archive", apk);
                } else if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.type, f.bytes);
                }
                return;
            }
            if (path.startsWith(KConstantFiles)) {
                String text = str(data.getAsJsonObject("constantFiles"), path.substring(KConstantFiles.length()));
                if (text.isEmpty()) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", qrJpeg(text));
                }
                return;
            }
            if (path.equals("/h5") || path.startsWith("/h5/")) {
                send(ex, 200, "text/html;charset=UTF-8", H5_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                body = form(body).getOrDefault("content", "");
            }
            JsonObject reply;
            synchronized (this) {
                reply = api(path, q, body, ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (reply == null) {
                reply = fail(404, "接口不存在");
            }
            send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println(TAG + ": " + e);
            send(ex, 500, "application/json;charset=UTF-8", fail(KFail, "服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(k, "null".equals(v) ? "" : v);
        }
        return map;
    }

    // ---------------------------------------------------------------- routing

    private JsonObject api(String path, Map<String, String> q, String body, String auth) {
        switch (path) {
            case "/api/config/get_version":
                return version(q.getOrDefault("appType", ""));
            case P + "/api/user/v1/app/pin":
                return pin(q.getOrDefault("phone", ""));
            case P + "/api/user/v1/app/login":
                return login(q.getOrDefault("phone", ""), q.getOrDefault("pin", ""));
            case P + "/api/rule-conf/v1/ios-ver":
                return ok(data.get("moduleHide"));
            case P + "/api/rule-conf/v1/rule-json": {
                JsonElement rule = data.getAsJsonObject("ruleJson").get(q.getOrDefault("ruleType", ""));
                return rule == null ? fail(KFail, "规则不存在") : ok(rule.toString());
            }
            default:
                break;
        }
        if (!path.startsWith(P + "/")) {
            return null;
        }
        User u = auth == null ? null : tokens.get(auth);
        if (u == null) {
            return fail(KTokenExpired, "登录已过期，请重新登录");
        }
        JsonObject json = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        switch (path) {
            case P + "/api/user/v1/app/info":
                return ok(profile(u, auth));
            case P + "/api/user/v1/app/binding-card":
                return bindIdCard(u, auth, q.getOrDefault("name", ""), q.getOrDefault("idNo", ""));
            case P + "/api/user/v1/update-user-name":
                return editName(u, q.getOrDefault("userName", ""));
            case P + "/api/user/v1/account/logout":
                return removeAccount(u, q.getOrDefault("phone", ""), q.getOrDefault("pin", ""));
            case P + "/api/user/v1/list/contacts":
                return ok(array(u.contacts));
            case P + "/api/user/v1/save/contacts":
                return addContact(u, str(json, "contactName"), str(json, "contactPhone"));
            case P + "/api/user/v1/delete/contacts":
                return deleteContact(u, q.getOrDefault("id", ""));
            case P + "/api/user/v1/feedback":
                return feedback(u, str(json, "content"));
            case P + "/api/case/v1/app/findAddress":
                return ok(address(json.get("lat").getAsDouble(), json.get("lon").getAsDouble()));
            case P + "/api/case/v1/app/rescue":
                return rescue(u, json);
            case P + "/api/case/v1/app/infos":
                return ok(array(u.cases));
            case P + "/api/common/v1/find-voice-token":
                return voiceToken(u);
            case P + "/api/files/v1/upload/examination-file":
                return upload(u, "report", str(json, "file"));
            case P + "/api/files/v1/upload/recording-file":
                return upload(u, str(json, "name"), str(json, "file"));
            case P + "/api/monitor/v1/save/report":
                return saveReport(u, str(json, "year"), str(json, "fileId"));
            case P + "/api/monitor/v1/report/list":
                return reportList(u);
            case P + "/api/monitor/v1/delete/report":
                return deleteReport(u, q.getOrDefault("year", ""));
            case P + "/api/monitor/v1/delete/file":
                return deleteFiles(u, q.getOrDefault("ids", ""));
            case P + "/api/monitor/v1/app/report/upload-status":
                return ok(reportStatus(u, q.getOrDefault("year", "")));
            case P + "/api/monitor/v1/app/report/analyse":
                return analyse(u, q.getOrDefault("year", ""));
            case P + "/api/monitor/v1/rating-unscramble":
                return analysis(u, q.getOrDefault("year", ""));
            case P + "/api/monitor/v1/unscramble/list":
                return interpret(u);
            case P + "/api/device/v1/app/is-bind":
                return ok(u.devices.isEmpty() ? "" : str(u.devices.get(0), "deviceCode"));
            case P + "/api/device/v1/app/bind-device":
                return bindDevice(u, q.getOrDefault("deviceCode", ""), q.getOrDefault("deviceType", ""));
            case P + "/api/device/v1/app/unbind-bind-device":
                return unbindDevice(u, q.getOrDefault("deviceCode", ""));
            case P + "/api/device/v1/device-list":
                return ok(array(u.devices));
            case P + "/api/monitor/v1/abnormal/list":
                return ok(abnormalList(u));
            case P + "/api/monitor/v1/del/abnormal-record":
                for (JsonObject d : u.devices) {
                    abnormal.remove(str(d, "deviceCode"));
                }
                return ok("");
            case P + "/api/monitor/v1/personal":
                return ok(health(u, false));
            case P + "/api/monitor/v2/personal":
                return ok(health(u, true));
            case P + "/api/monitor/v1/personal-detail":
                return healthDetail(u, q.getOrDefault("type", ""), Long.parseLong(q.getOrDefault("filterTime", "0")));
            case P + "/api/monitor/v1/app/health-hint":
                return ok(data.getAsJsonObject("healthHints").get(str(health(u, true), "healthStatus")));
            case P + "/api/monitor/v1/app/ecg-info":
                u.ecg.add(body);
                return ok(u.ecg.size());
            case P + "/api/study/v1/app/news":
                return news(q.getOrDefault("typeId", ""));
            case P + "/api/equity/v1/detail":
                return equity(u);
            case P + "/api/message/v1/doctor-im-account":
                return ok(data.get("doctor"));
            case P + "/api/message/v1/reply-message":
                return reply(u, q.getOrDefault("id", "0"), q.getOrDefault("msg", ""), q.getOrDefault("context", ""));
            case P + "/api/message/v1/rouse-dialogue":
                return ok(++u.wakeups);
            case P + "/api/rule-conf/v1/wx-url":
                return ok(absolute(data.get("wxUrl").getAsString()));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject pin(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail(KFail, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        pins.put(phone, code);
        pinExpiry.put(phone, System.currentTimeMillis() + data.get("pinSeconds").getAsLong() * 1000);
        System.out.println(TAG + " 短信验证码 " + phone + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("account", phone);
        return ok(o);
    }

    /** Checks and consumes the code issued for phone; null when it matches, else the failure reply. */
    private JsonObject checkPin(String phone, String pin) {
        String code = pins.get(phone);
        if (code == null || pinExpiry.get(phone) < System.currentTimeMillis()) {
            return fail(KFail, "验证码已失效，请重新获取");
        }
        if (!code.equals(pin)) {
            return fail(KFail, "验证码错误");
        }
        pins.remove(phone);
        return null;
    }

    private JsonObject login(String phone, String pin) {
        JsonObject bad = checkPin(phone, pin);
        if (bad != null) {
            return bad;
        }
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = ++nextId;
            u.phone = phone;
            u.userCode = "U" + u.id + phone.substring(7);
            users.put(phone, u);
        }
        u.refreshToken = newToken();
        String token = newToken();
        tokens.put(token, u);
        return ok(profile(u, token));
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private JsonObject profile(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("id", u.id);
        o.addProperty("userCode", u.userCode);
        o.addProperty("name", u.name);
        o.addProperty("userPhone", u.phone);
        o.addProperty("idNo", u.idNo);
        o.addProperty("isBinding", u.binding);
        // 年龄、性别取自身份证号：第 7-14 位出生日期，第 17 位奇数为男
        if (u.binding) {
            Calendar now = Calendar.getInstance();
            int birth = Integer.parseInt(u.idNo.substring(6, 14));
            int age = now.get(Calendar.YEAR) - birth / 10000;
            if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < birth % 10000) {
                age--;
            }
            o.addProperty("age", String.valueOf(age));
            o.addProperty("sex", (u.idNo.charAt(16) - '0') % 2 == 1 ? "1" : "0");
        } else {
            o.addProperty("age", "");
            o.addProperty("sex", "");
        }
        o.addProperty("avatar", u.avatar);
        o.addProperty("refreshToken", u.refreshToken);
        return o;
    }

    private JsonObject bindIdCard(User u, String token, String name, String idNo) {
        if (name.isEmpty()) {
            return fail(KFail, "请输入姓名");
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            return fail(KFail, "身份证号格式不正确");
        }
        u.name = name;
        u.idNo = idNo.toUpperCase();
        u.binding = true;
        return ok(profile(u, token));
    }

    private JsonObject editName(User u, String name) {
        if (name.trim().isEmpty()) {
            return fail(KFail, "用户名不能为空");
        }
        u.name = name.trim();
        return ok("");
    }

    private JsonObject removeAccount(User u, String phone, String pin) {
        if (!u.phone.equals(phone)) {
            return fail(KFail, "手机号与当前账号不一致");
        }
        JsonObject bad = checkPin(phone, pin);
        if (bad != null) {
            return bad;
        }
        users.remove(phone);
        tokens.values().removeIf(x -> x == u);
        files.values().removeIf(f -> f.owner == u);
        deviceOwners.values().removeIf(x -> x == u);
        return ok("");
    }

    private JsonObject addContact(User u, String name, String phone) {
        if (name.isEmpty() || phone.isEmpty()) {
            return fail(KFail, "联系人姓名和电话不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", ++nextId);
        c.addProperty("contactName", name);
        c.addProperty("contactPhone", phone);
        u.contacts.add(c);
        return ok(c.get("id"));
    }

    private JsonObject deleteContact(User u, String id) {
        return u.contacts.removeIf(c -> str(c, "id").equals(id)) ? ok("") : fail(KFail, "联系人不存在");
    }

    private JsonObject feedback(User u, String content) {
        if (content.trim().isEmpty()) {
            return fail(KFail, "反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        f.addProperty("createTime", time("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
        u.feedback.add(f);
        return ok("");
    }

    // ---------------------------------------------------------------- rescue

    /** No geocoder here: the address names the nearest city of the data file's list and the point itself. */
    private JsonObject address(double lat, double lon) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double d = Math.pow(c.get("lat").getAsDouble() - lat, 2) + Math.pow(c.get("lon").getAsDouble() - lon, 2);
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lon);
        o.addProperty("address", String.format("%s%s（北纬%.5f，东经%.5f）附近", str(best, "provinceName"), str(best, "city"), lat, lon));
        o.addProperty("provinceName", str(best, "provinceName"));
        o.addProperty("provinceCode", str(best, "provinceCode"));
        o.addProperty("continent", "亚洲");
        o.addProperty("continentCode", "AS");
        o.addProperty("country", "中国");
        o.addProperty("countryCode", "CN");
        return o;
    }

    /** A rescue call becomes a service case, listed by case/app/infos with status 01 (reported). */
    private JsonObject rescue(User u, JsonObject json) {
        if (str(json, "address").isEmpty()) {
            return fail(KFail, "位置信息不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", ++nextId);
        c.addProperty("caseType", "紧急救援");
        c.addProperty("caseStatus", "01");
        c.addProperty("createTime", time("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
        c.addProperty("lat", json.get("lat").getAsDouble());
        c.addProperty("lon", json.get("lon").getAsDouble());
        c.addProperty("address", str(json, "address"));
        u.cases.add(0, c);
        return ok(c.get("id"));
    }

    private JsonObject voiceToken(User u) {
        long now = System.currentTimeMillis() / 1000;
        if (u.voiceToken == null || u.voiceExpire <= now) {
            u.voiceToken = newToken();
            u.voiceExpire = now + data.get("voiceTokenSeconds").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", u.voiceToken);
        o.addProperty("expireTime", u.voiceExpire);
        return ok(o);
    }

    // ---------------------------------------------------------------- files and reports

    private JsonObject upload(User u, String name, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return fail(KFail, "文件格式错误");
        }
        if (bytes.length == 0) {
            return fail(KFail, "文件不能为空");
        }
        StoredFile f = new StoredFile();
        f.owner = u;
        f.name = name;
        f.bytes = bytes;
        f.type = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg"
                : bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' ? "image/png"
                : bytes.length > 3 && bytes[0] == 'R' && bytes[1] == 'I' ? "audio/wav" : "application/octet-stream";
        String id = "F" + (++nextId);
        files.put(id, f);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", absolute("/files/" + id));
        return ok(o);
    }

    private JsonObject saveReport(User u, String year, String fileIds) {
        if (!year.matches("\\d{4}")) {
            return fail(KFail, "请选择年份");
        }
        List<String> ids = new ArrayList<>();
        for (String id : fileIds.split(",")) {
            StoredFile f = files.get(id.trim());
            if (f != null && f.owner == u) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return fail(KFail, "请先上传报告图片");
        }
        Report r = u.reports.computeIfAbsent(Integer.parseInt(year), y -> new Report());
        r.fileIds.addAll(ids);
        r.status = "02";
        return ok("");
    }

    private JsonObject reportList(User u) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Report> e : u.reports.descendingMap().entrySet()) {
            JsonArray fl = new JsonArray();
            for (String id : e.getValue().fileIds) {
                JsonObject f = new JsonObject();
                f.addProperty("id", id);
                f.addProperty("type", files.get(id).type);
                f.addProperty("title", e.getKey() + "年体检报告");
                f.addProperty("url", absolute("/files/" + id));
                fl.add(f);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("year", e.getKey());
            o.addProperty("title", e.getKey() + "年体检报告");
            o.addProperty("number", fl.size());
            o.add("files", fl);
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject deleteReport(User u, String year) {
        Report r = year.matches("\\d{4}") ? u.reports.remove(Integer.parseInt(year)) : null;
        if (r == null) {
            return fail(KFail, "报告不存在");
        }
        r.fileIds.forEach(files::remove);
        return ok("");
    }

    private JsonObject deleteFiles(User u, String ids) {
        int n = 0;
        for (String id : ids.split(",")) {
            for (Iterator<Report> it = u.reports.values().iterator(); it.hasNext(); ) {
                Report r = it.next();
                if (r.fileIds.remove(id.trim())) {
                    files.remove(id.trim());
                    n++;
                }
                if (r.fileIds.isEmpty()) {
                    it.remove();
                }
            }
        }
        return n == 0 ? fail(KFail, "文件不存在") : ok(n);
    }

    /** 00 none, 02 uploaded, 03 being read; the reading is done (04) analysisSeconds after the request. */
    private String reportStatus(User u, String year) {
        Report r = year.matches("\\d{4}") ? u.reports.get(Integer.parseInt(year)) : null;
        if (r == null) {
            return "00";
        }
        if ("03".equals(r.status) && System.currentTimeMillis() >= r.analyseAt + data.get("analysisSeconds").getAsLong() * 1000) {
            r.status = "04";
        }
        return r.status;
    }

    private JsonObject analyse(User u, String year) {
        String status = reportStatus(u, year);
        if (!"02".equals(status)) {
            return fail(KFail, "03".equals(status) ? "报告正在解读中" : "04".equals(status) ? "报告已解读" : "请先上传报告");
        }
        Report r = u.reports.get(Integer.parseInt(year));
        r.status = "03";
        r.analyseAt = System.currentTimeMillis();
        return ok("03");
    }

    private JsonObject analysis(User u, String year) {
        if (!"04".equals(reportStatus(u, year))) {
            return fail(KFail, "报告尚未解读完成");
        }
        JsonObject o = data.getAsJsonObject("reportAnalysis").deepCopy();
        Report r = u.reports.get(Integer.parseInt(year));
        o.addProperty("createTime", time("yyyy-MM-dd HH:mm", r.analyseAt + data.get("analysisSeconds").getAsLong() * 1000));
        return ok(o);
    }

    private JsonObject interpret(User u) {
        for (Integer year : u.reports.keySet()) {
            if ("04".equals(reportStatus(u, String.valueOf(year)))) {
                return ok(data.get("reportInterpret"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("general", new JsonArray());
        o.add("focus", new JsonArray());
        return ok(o);
    }

    // ---------------------------------------------------------------- devices and health data

    private JsonObject bindDevice(User u, String code, String type) {
        if (code.contains("%")) {
            code = URLDecoder.decode(code, StandardCharsets.UTF_8);
        }
        if (code.isEmpty()) {
            return fail(KFail, "设备码不能为空");
        }
        User owner = deviceOwners.get(code);
        if (owner != null && owner != u) {
            return fail(KFail, "该设备已被其他用户绑定");
        }
        if (owner == null) {
            JsonObject known = data.getAsJsonObject("devices").getAsJsonObject(code);
            JsonObject d = new JsonObject();
            d.addProperty("id", ++nextId);
            d.addProperty("deviceType", type.isEmpty() && known != null ? str(known, "deviceType") : type);
            d.addProperty("deviceCode", code);
            d.addProperty("deviceName", known == null ? "" : str(known, "deviceName"));
            d.addProperty("bindStatus", "02");
            u.devices.add(d);
            deviceOwners.put(code, u);
        }
        return ok(code);
    }

    private JsonObject unbindDevice(User u, String code) {
        if (!u.devices.removeIf(d -> str(d, "deviceCode").equals(code))) {
            return fail(KFail, "设备未绑定");
        }
        deviceOwners.remove(code);
        return ok("");
    }

    /** Readings and abnormal records come from the data file, per device, timed relative to the start. */
    private void loadDevices() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> dev : data.getAsJsonObject("devices").entrySet()) {
            JsonObject d = dev.getValue().getAsJsonObject();
            for (String kind : new String[]{"temperature", "heartRate", "bloodPressure", "bloodOxygen", "abnormal"}) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : d.getAsJsonArray(kind)) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.addProperty("filterTime", now - r.remove("minutesAgo").getAsLong() * 60000);
                    list.add(r);
                }
                list.sort((a, b) -> Long.compare(a.get("filterTime").getAsLong(), b.get("filterTime").getAsLong()));
                if ("abnormal".equals(kind)) {
                    abnormal.put(dev.getKey(), list);
                } else {
                    readings.put(dev.getKey() + "/" + kind, list);
                }
            }
        }
    }

    private JsonArray abnormalList(User u) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : u.devices) {
            all.addAll(abnormal.getOrDefault(str(d, "deviceCode"), new ArrayList<>()));
        }
        all.sort((a, b) -> Long.compare(b.get("filterTime").getAsLong(), a.get("filterTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject r : all) {
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.addProperty("createTime", time("yyyy-MM-dd HH:mm", r.get("filterTime").getAsLong()));
            o.add("content", r.get("content"));
            o.addProperty("readFlag", 1);
            list.add(o);
        }
        return list;
    }

    /** One reading as the app reads it, with its normal flag worked out from the value. */
    private JsonObject reading(String kind, JsonObject r) {
        JsonObject o = new JsonObject();
        long t = r.get("filterTime").getAsLong();
        o.addProperty("filterTime", t);
        o.addProperty("monitorTime", time("HH:mm", t));
        String flag;
        if ("temperature".equals(kind)) {
            double v = r.get("value").getAsDouble();
            o.addProperty("temperature", v);
            flag = v < 37.3 ? "01" : v < 38.0 ? "02" : "03";
        } else if ("heartRate".equals(kind)) {
            int v = r.get("value").getAsInt();
            o.addProperty("heartRate", v);
            flag = v >= 60 && v <= 100 ? "01" : "02";
        } else if ("bloodPressure".equals(kind)) {
            int high = r.get("high").getAsInt(), low = r.get("low").getAsInt();
            o.addProperty("bloodPreHigh", String.valueOf(high));
            o.addProperty("bloodPreLow", String.valueOf(low));
            flag = high < 140 && low < 90 ? "01" : "02";
        } else {
            int v = r.get("value").getAsInt();
            o.addProperty("bloodOxygen", String.valueOf(v));
            flag = v >= 95 ? "01" : "02";
        }
        o.addProperty("normalFlag", flag);
        return o;
    }

    /** The readings of kind taken on the local day of dayTime, oldest first. */
    private List<JsonObject> day(String device, String kind, long dayTime) {
        List<JsonObject> list = new ArrayList<>();
        String dayKey = time("yyyyMMdd", dayTime);
        for (JsonObject r : readings.getOrDefault(device + "/" + kind, new ArrayList<>())) {
            if (time("yyyyMMdd", r.get("filterTime").getAsLong()).equals(dayKey)) {
                list.add(reading(kind, r));
            }
        }
        return list;
    }

    /**
     * Health data of the latest day with readings: v1 lists oldest first, v2 newest first. healthStatus: 01 no device,
     * 02 no readings, 03 fewer than three, else by the abnormal latest values: 04 none, 05 one, 06 more.
     */
    private JsonObject health(User u, boolean newestFirst) {
        JsonObject o = new JsonObject();
        long latest = 0;
        String device = u.devices.isEmpty() ? null : str(u.devices.get(0), "deviceCode");
        if (device != null) {
            for (String kind : new String[]{"temperature", "heartRate", "bloodPressure", "bloodOxygen"}) {
                List<JsonObject> list = readings.getOrDefault(device + "/" + kind, new ArrayList<>());
                if (!list.isEmpty()) {
                    latest = Math.max(latest, list.get(list.size() - 1).get("filterTime").getAsLong());
                }
            }
        }
        long dayTime = latest > 0 ? latest : System.currentTimeMillis();
        o.addProperty("dayDate", time("yyyy-MM-dd", dayTime));
        JsonObject known = device == null ? null : data.getAsJsonObject("devices").getAsJsonObject(device);
        o.addProperty("footCount", known == null ? 0 : known.get("footCount").getAsInt());
        JsonArray temps = new JsonArray(), hearts = new JsonArray();
        int count = 0, abnormalCount = 0;
        if (device != null) {
            for (String kind : new String[]{"temperature", "heartRate", "bloodPressure", "bloodOxygen"}) {
                List<JsonObject> list = day(device, kind, dayTime);
                count += list.size();
                if (list.isEmpty()) {
                    continue;
                }
                JsonObject last = list.get(list.size() - 1);
                if (!"01".equals(str(last, "normalFlag"))) {
                    abnormalCount++;
                }
                if (newestFirst) {
                    java.util.Collections.reverse(list);
                }
                if ("temperature".equals(kind) || "heartRate".equals(kind)) {
                    list.forEach(("temperature".equals(kind) ? temps : hearts)::add);
                } else {
                    o.add("bloodPressure".equals(kind) ? "bloodPreResp" : "bloodOxygenResp", last);
                }
            }
        }
        o.addProperty("healthStatus", device == null ? "01" : count == 0 ? "02" : count < 3 ? "03"
                : abnormalCount == 0 ? "04" : abnormalCount == 1 ? "05" : "06");
        o.add("temperatureResps", temps);
        o.add("heartRateResps", hearts);
        return o;
    }

    private JsonObject healthDetail(User u, String type, long filterTime) {
        String kind = "01".equals(type) ? "bloodOxygen" : "02".equals(type) ? "heartRate" : "03".equals(type) ? "bloodPressure"
                : "04".equals(type) ? "temperature" : null;
        if (kind == null) {
            return fail(KFail, "类型错误");
        }
        List<JsonObject> list = u.devices.isEmpty() ? new ArrayList<>() : day(str(u.devices.get(0), "deviceCode"), kind, filterTime);
        if ("01".equals(type) || "03".equals(type)) {
            JsonObject reply = ok(null);
            if (!list.isEmpty()) {
                reply.add("data", list.get(list.size() - 1));
            }
            return reply;
        }
        return ok(array(list));
    }

    // ---------------------------------------------------------------- catalog, voice

    private JsonObject news(String typeId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (str(n, "typeId").equals(typeId)) {
                n.addProperty("url", absolute(str(n, "url")));
                n.addProperty("pic", absolute(str(n, "pic")));
                list.add(n);
            }
        }
        return ok(list);
    }

    private JsonObject equity(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("equity")) {
            JsonObject t = e.getAsJsonObject();
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(u.createdAt);
            end.add(t.get("periodType").getAsInt() == 2 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, t.get("period").getAsInt());
            JsonObject o = new JsonObject();
            o.add("identityName", t.get("identityName"));
            o.addProperty("userName", u.name.isEmpty() ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.name);
            o.addProperty("endTime", time("yyyy-MM-dd", end.getTimeInMillis()));
            o.addProperty("period", t.get("period").getAsString() + (t.get("periodType").getAsInt() == 2 ? "个月" : "天"));
            o.add("periodType", t.get("periodType"));
            list.add(o);
        }
        return ok(list);
    }

    /**
     * Keeps the answer and gives the next prompt of the data file's dialogue for that speech id; a "不需要" answer
     * jumps to the closing prompt, which has sequence 2 (no listening after it).
     */
    private JsonObject reply(User u, String id, String msg, String context) {
        long speechId = Long.parseLong(id);
        JsonObject kept = new JsonObject();
        kept.addProperty("id", speechId);
        kept.addProperty("msg", msg);
        kept.addProperty("context", context);
        kept.addProperty("createTime", System.currentTimeMillis());
        u.replies.add(kept);
        JsonArray dialogue = data.getAsJsonArray("dialogue");
        int step = 0;
        for (JsonObject r : u.replies) {
            if (r.get("id").getAsLong() == speechId) {
                step++;
            }
        }
        if (msg.contains("不需要") || step >= dialogue.size()) {
            step = dialogue.size() - 1;
        }
        JsonObject o = dialogue.get(step).getAsJsonObject().deepCopy();
        o.addProperty("id", speechId);
        o.addProperty("subId", ++nextId);
        o.addProperty("sequence", step == dialogue.size() - 1 ? 2 : 1);
        return ok(o);
    }

    private JsonObject version(String appType) {
        JsonObject apk = data.getAsJsonObject("apk").deepCopy();
        if (!appType.isEmpty() && !appType.equals(str(apk, "app_type"))) {
            return fail(KFail, "没有该平台的版本");
        }
        apk.addProperty("url", absolute(str(apk, "url")));
        return ok(apk);
    }

    /** The APK the latest record points at: no real build can be had, so a zip naming the record's app and version. */
    /** A constant file of the assets host: the QR code of the text the data file gives it, as a JPEG. */
    private static byte[] qrJpeg(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private byte[] apkFile() throws IOException {
        JsonObject apk = data.getAsJsonObject("apk");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
            zip.write((str(apk, "name") + " " + str(apk, "version")).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private String absolute(String path) {
        return path.startsWith("/") ? "http://" + hostPort() + path : path;
    }

    private static String time(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject ok(Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", KOk);
        o.addProperty("msg", "成功");
        if (value instanceof JsonElement) {
            o.add("data", (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty("data", (Number) value);
        } else if (value != null) {
            o.addProperty("data", value.toString());
        }
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static final String H5_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>健康</title></head>"
            + "<body><h3>健康 H5 页面</h3><p id=\"route\"></p>"
            + "<script>document.getElementById('route').textContent = '页面：' + (location.hash || '#/');</script>"
            + "</body></html>";
}
