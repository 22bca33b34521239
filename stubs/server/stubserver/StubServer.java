// Stands in for the app's server: its API with in-memory state seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltenor.nsrservicecenter.net.ErrorCodeMapper;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Serves the app's endpoints under /api/, the web pages and the order page on 127.0.0.1.
 * State lives in {@link #data()} (the parsed data.json, changed by the operations) and
 * {@link #uploads()} (uploaded pictures by name). Requests are handled one at a time while
 * holding this object's lock.
 */
public class StubServer {

    static final String APP_KEY = "nsrfwzx_app";
    static final String SECRET_KEY = "nsrfwzx_secret";
    static final String DATA_FILE = "stubs/server/data.json";

    private static final String[][] PAGES = {
            {"/about.html", "关于我们", "纳税人服务中心为纳税人提供办税工具、发票服务和线下网点服务。"},
            {"/chat.html", "在线客服", "客服工作时间：工作日 9:00-17:00，电话 025-80001000。"},
            {"/question.html", "常见问题", "忘记密码可在登录页通过手机验证码重置。"},
            {"/register.html", "用户注册", "请携带营业执照到就近服务网点办理注册。"},
            {"/swbd.html", "税务宝典", "按月申报的纳税人应在每月15日前完成申报。"}};

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    /** A failed request: the code is one of ErrorCodeMapper's. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super(ErrorCodeMapper.getInstance().getErrorMessage(code));
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with fresh state from data.json; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    public Map<String, byte[]> uploads() {
        return uploads;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("StubServer on http://127.0.0.1:" + s.port() + "/ (API under /api/)");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            byte[] body = readAll(ex.getRequestBody());
            for (String[] page : PAGES) {
                if (page[0].equals(path)) {
                    html(ex, page[1], "<p>" + page[2] + "</p>");
                    return;
                }
            }
            if (path.equals("/app/index.php")) {
                orderPage(ex, form(ex.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/api/images/")) {
                File f = new File("stubs/server/images/" + path.substring(12));
                send(ex, 200, "image/png", f.isFile() ? Files.readAllBytes(f.toPath()) : png(path));
            } else if (path.startsWith("/api/uploads/") && uploads.containsKey(path.substring(13))) {
                send(ex, 200, "image/png", uploads.get(path.substring(13)));
            } else if (path.equals("/api/versionUpdate/getVersionUpdate.do")) {
                JsonObject reply = new JsonObject();
                JsonArray result = new JsonArray();
                if (data.has("version")) result.add(data.get("version"));
                reply.add("result", result);
                send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/") && path.endsWith(".do")) {
                JsonObject reply;
                try {
                    reply = doAction(path.substring(5), ex.getRequestHeaders().getFirst("Content-Type"), body, host);
                } catch (Fail f) {
                    reply = result(String.valueOf(f.code), f.getMessage(), null);
                }
                encrypted(ex, reply);
            } else if (path.startsWith("/api/userLogin/") || path.startsWith("/api/updatePassword/")
                    || (path.startsWith("/api/") && path.endsWith(".php"))) {
                JsonObject reply;
                try {
                    reply = xanAction(path.substring(5), ex.getRequestURI().getRawQuery(), body, host);
                } catch (Fail f) {
                    reply = xan(f.code, f.getMessage(), null);
                }
                encrypted(ex, reply);
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The BaseResultXan endpoints: .php with app_key in the query, userLogin and updatePassword. */
    private JsonObject xanAction(String path, String query, byte[] body, String host) {
        Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
        String[] parts = path.split("/");
        if (parts.length > 1) {
            // userLogin/{app_key}/{timestamp} and updatePassword/...: app_secret is the secret encrypted with itself
            if (!APP_KEY.equals(parts[1])) throw new Fail(10001);
            if (!SECRET_KEY.equals(decrypt(f.get("app_secret")))) throw new Fail(10004);
            JsonObject q = code(f);
            return parts[0].equals("userLogin") ? login(q, host) : updatePassword(q);
        }
        if (!APP_KEY.equals(form(query).get("app_key"))) throw new Fail(10001);
        return php(path.substring(0, path.length() - 4), code(f), host);
    }

    private JsonObject login(JsonObject q, String host) {
        String name = str(q, "username"), password = str(q, "password");
        if (empty(name)) throw new Fail(10010);
        if (empty(password)) throw new Fail(10011);
        JsonObject user = userByPhone(name);
        if (user == null) throw new Fail(10006);
        if (!password.equals(str(user, "password"))) throw new Fail(10012);
        JsonObject members = user.getAsJsonObject("members").deepCopy();
        members.addProperty("username_picture", picture(host, str(members, "username_picture")));
        JsonObject bean = new JsonObject();
        bean.add("members", members);
        bean.add("nsrjbxx", user.get("nsrjbxx"));
        bean.add("primaryAccount", user.get("primaryAccount"));
        return xan(0, "登录成功", bean);
    }

    private JsonObject updatePassword(JsonObject q) {
        String phone = str(q, "telephone"), password = str(q, "password");
        if (empty(phone)) throw new Fail(10010);
        if (empty(password)) throw new Fail(10011);
        JsonObject user = userByPhone(phone);
        if (user == null) throw new Fail(10006);
        JsonObject codes = data.getAsJsonObject("checkCodes");
        if (!codes.has(phone) || !str(codes, phone).equals(str(q, "checkcode"))) return xan(10013, "验证码输入有误", null);
        codes.remove(phone);
        user.addProperty("password", password);
        return xan(0, "密码修改成功", null);
    }

    /** The .php endpoints: the action inside the request chooses the operation. */
    private JsonObject php(String endpoint, JsonObject q, String host) {
        String uid = str(q, "uid"), id = str(q, "id");
        if (uid != null && user(uid) == null) throw new Fail(10005);
        switch (endpoint + "/" + str(q, "action")) {
            case "getUserAddress/getAddressList":
                return xan(0, "", mine("addresses", uid));
            case "getUserAddress/addNewAddress": {
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId("addresses", "id"));
                a.addProperty("uid", uid);
                a.addProperty("is_default", "0");
                copy(q, a, "name", "addr", "mobile");
                data.getAsJsonArray("addresses").add(a);
                return xan(0, "添加成功", null);
            }
            case "getUserAddress/modifyAddress": {
                JsonObject a = find(mine("addresses", uid), "id", str(q, "aid"));
                if (a == null) return xan(0, "地址不存在", null);
                copy(q, a, "name", "addr", "mobile");
                if ("1".equals(str(q, "is_default"))) {
                    // one default per user
                    for (JsonElement e : mine("addresses", uid)) e.getAsJsonObject().addProperty("is_default", "0");
                    a.addProperty("is_default", "1");
                }
                return xan(0, "修改成功", null);
            }
            case "getUserAddress/deleteAddress":
                data.getAsJsonArray("addresses").remove(find(mine("addresses", uid), "id", str(q, "aid")));
                return xan(0, "删除成功", null);
            case "getUserGivingInfo/getGivingList":
                return xan(0, "", mine("coupons", uid));
            case "getInvoiceInfo/getInvoiceList":
                return xan(0, "", mine("invoices", uid));
            case "getUserOrderInfo/getOrderList": {
                // qid "0" (no company stored) gives all of the user's orders
                String qid = str(q, "qid");
                JsonArray orders = new JsonArray();
                for (JsonElement e : mine("orders", uid)) {
                    if (empty(qid) || qid.equals("0") || qid.equals(str(e.getAsJsonObject(), "qid"))) orders.add(e);
                }
                return xan(0, "", orders);
            }
            case "getUserBaseMessage/updateMessageById": {
                String url = str(q, "url");
                String name = "u" + (uploads.size() + 1) + ".png";
                uploads.put(name, Base64.getMimeDecoder().decode(url.substring(url.indexOf(',') + 1)));
                user(uid).getAsJsonObject("members").addProperty("username_picture", "/uploads/" + name);
                JsonObject reply = xan(0, "上传成功", null);
                reply.addProperty("imageurl", picture(host, "/uploads/" + name));
                return reply;
            }
            case "getAppList/getAllAppList":
                return xan(0, "", data.get("apps"));
            case "getAppList/getDetailInfoById": {
                // the detail (OrderdetailBean) is the catalogue entry, which has the same fields
                for (JsonElement c : data.getAsJsonArray("apps")) {
                    JsonObject app = find(c.getAsJsonObject().getAsJsonArray("classification"), "app_id", id);
                    if (app != null) return xan(0, "", app);
                }
                throw new Fail(10003);
            }
            case "getPackageInfo/getDetailInfoById": {
                JsonObject tc = find(data.getAsJsonArray("packages"), "id", id);
                if (tc == null) throw new Fail(10003);
                return xan(0, "", tc);
            }
            case "getUserMessage/getMessageByUid":
                return xan(0, "", mine("messages", uid));
            case "getUserMessage/updateMessageById": {
                JsonObject m = find(data.getAsJsonArray("messages"), "pmid", id);
                if (m != null && "2".equals(str(q, "read"))) m.addProperty("new", "0");
                return xan(0, "", null);
            }
            case "getUserMessage/deleteMessageById":
                data.getAsJsonArray("messages").remove(find(data.getAsJsonArray("messages"), "pmid", id));
                return xan(0, "删除成功", null);
            default:
                throw new Fail(10003);
        }
    }

    /** The BaseResult endpoints (.do): plain form or multipart fields. */
    private JsonObject doAction(String path, String contentType, byte[] body, String host) {
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        Map<String, byte[]> parts = multipart ? multipart(body, contentType) : new HashMap<String, byte[]>();
        Map<String, String> f = multipart ? new HashMap<String, String>() : form(new String(body, StandardCharsets.UTF_8));
        for (Map.Entry<String, byte[]> p : parts.entrySet()) f.put(p.getKey(), new String(p.getValue(), StandardCharsets.UTF_8));
        switch (path) {
            case "netPoints/getNetPoints.do":
                return result("0000", "", data.get("netPoints"));
            case "checkCodeAction.do": {
                String phone = f.get("phone");
                if (userByPhone(phone) == null) throw new Fail(10006);
                String code = String.format("%06d", random.nextInt(1000000));
                data.getAsJsonObject("checkCodes").addProperty(phone, code);
                // the code goes to the phone by text message: here it is printed, and the reply has none
                System.out.println("text message to " + phone + ": " + code);
                return result("0000", "验证码已发送", new JsonObject());
            }
            case "stuffManageController/listDataQuery.do": {
                String userId = f.get("user_id"), code = f.get("stuff_code");
                if (user(userId) == null) throw new Fail(10005);
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("documents")) {
                    JsonObject doc = e.getAsJsonObject().deepCopy();
                    if (!empty(code) && !code.equals(str(doc, "stuff_code"))) continue;
                    JsonObject saved = stuff(userId, str(doc, "stuff_code"));
                    doc.addProperty("address", saved == null ? null : "http://" + picture(host, str(saved, "path")));
                    doc.add("add_time", saved == null ? JsonNull.INSTANCE : saved.get("add_time"));
                    doc.addProperty("size", saved == null ? "0" : str(saved, "size"));
                    list.add(doc);
                }
                return result("0000", "", list);
            }
            case "stuffManageController/saveData.do": {
                String userId = f.get("user_id"), code = f.get("stuff_code");
                if (user(userId) == null) throw new Fail(10005);
                byte[] file = parts.get("file");
                String name = "u" + (uploads.size() + 1) + ".png";
                uploads.put(name, file);
                JsonObject saved = stuff(userId, code);
                if (saved == null) {
                    saved = new JsonObject();
                    data.getAsJsonArray("stuff").add(saved);
                }
                saved.addProperty("user_id", userId);
                saved.addProperty("stuff_code", code);
                saved.addProperty("stuff_name", f.get("stuff_name"));
                saved.addProperty("path", "/uploads/" + name);
                saved.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                saved.addProperty("size", String.valueOf(file.length));
                JsonObject bean = new JsonObject();
                bean.addProperty("address", "http://" + picture(host, "/uploads/" + name));
                return result("0000", "上传成功", bean);
            }
            default:
                throw new Fail(10003);
        }
    }

    /** The order page the buy screens open: names the order in the encrypted code. */
    private void orderPage(HttpExchange ex, Map<String, String> query) throws IOException {
        if (!APP_KEY.equals(query.get("app_key"))) {
            html(ex, "订单", "<p>" + ErrorCodeMapper.getInstance().getErrorMessage(10001) + "</p>");
            return;
        }
        JsonObject q = code(query);
        String text = "<p>类型：" + str(q, "type") + "</p><p>编号：" + str(q, "id") + "</p>";
        if ("order_submit".equals(str(q, "op"))) {
            text += "<p>订单号：" + str(q, "orderid") + "</p><p>数量：" + str(q, "num") + "</p>";
        }
        html(ex, "订单确认", text);
    }

    // ---- state helpers

    private JsonObject user(String uid) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject().getAsJsonObject("members"), "uid").equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject().getAsJsonObject("members"), "telephone").equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The records of one user in a top-level list (the same objects, not copies). */
    private JsonArray mine(String list, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "uid").equals(uid)) out.add(e);
        }
        return out;
    }

    private JsonObject stuff(String userId, String code) {
        for (JsonElement e : data.getAsJsonArray("stuff")) {
            JsonObject s = e.getAsJsonObject();
            if (userId.equals(str(s, "user_id")) && str(s, "stuff_code").equals(code)) return s;
        }
        return null;
    }

    private String nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(list)) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        return String.valueOf(max + 1);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.addProperty(k, str(from, k));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A picture path under /api as the app's scheme-less address, e.g. 127.0.0.1:8808/api/images/a.png. */
    private static String picture(String host, String path) {
        return path != null && path.startsWith("/") ? host + "/api" + path : path;
    }

    // ---- protocol helpers

    /** The text in an encrypted field, or "" where it does not decrypt. */
    private static String decrypt(String code) {
        try {
            return UrlEncryptor.decrypt(code, SECRET_KEY);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The JSON in the "code" field; an undecodable (or expired) code is 10002. */
    private static JsonObject code(Map<String, String> f) {
        JsonElement json = JsonParser.parseString(decrypt(f.get("code")));
        if (!json.isJsonObject()) throw new Fail(10002);
        return json.getAsJsonObject();
    }

    private static JsonObject xan(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code == 0 ? "ok" : "error");
        o.addProperty("code", String.valueOf(code));
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.add("imageurl", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject result(String recode, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("recode", recode);
        o.addProperty("message", message);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return o;
    }

    private static void encrypted(HttpExchange ex, JsonObject reply) throws IOException {
        byte[] body = URLEncoder.encode(UrlEncryptor.encrypt(reply.toString(), APP_KEY), "UTF-8").getBytes(StandardCharsets.UTF_8);
        // compressed for a client that accepts gzip, as web servers do
        String accepted = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (accepted != null && accepted.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(body);
            }
            body = zipped.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        send(ex, 200, "text/plain; charset=UTF-8", body);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** Parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** A small one-colour PNG, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
