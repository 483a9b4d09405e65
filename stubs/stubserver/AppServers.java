/*
 * Stand-in for the app's servers (account/auth, broker, personal-information, event log and config
 * centre), which can't be had here. One HTTP server on 127.0.0.1 does, from the requests, the work
 * the app's calls need: it issues SMS codes and checks them, asks for a captcha on a repeated code
 * request, keeps passwords, issues and refreshes tokens, answers the broker calls for a valid token
 * (each account's detail with the record kept for it, share counts per share key, each user's poster
 * config and WeChat binding, inviter QR codes drawn for the page and user), answers the
 * personal-information lists for the signed-in user from the device-info reports it received, keeps
 * the push registration id of each device (and so of the user signed in on it), stores the event log
 * it receives, and keeps each event that the crash reporter (Sentry) sends to its envelope endpoint,
 * answering with the event's id.
 * start() returns a running server; the "agent.server" setting (app.net.constant.ServerHost) points
 * the app at its url().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every request goes through handle on one local HTTP server. PUTs and paths already stored go to
 * the object store, /qrcode draws a PNG, and the upload path reads a multipart body. Any other
 * request has its query and body fields merged and recorded in lastRequests, then route answers it
 * as JSON: a RuntimeException becomes a code 1 answer, and a null answer becomes a 404. The login
 * calls share state across requests in a set order: a code request records the mobile for its key,
 * a repeated request asks for a captcha whose verification sends the code, and reg-mobile,
 * bind-mobile or change-pwd use up that code once. signIn fills tokens and refreshTokens, which
 * later calls check through signedIn, and a refresh spends its refresh token and drops the old
 * access token.
 */
public final class AppServers {
    public static final int CAPTCHA_NEEDED = 71211;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /** The SMS code last sent to each mobile, as the user would read it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The mobile that each code request key stands for. */
    private final Map<String, String> mobileByKey = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Each account's record as the broker server keeps it (userType, roleType, branch, ...), by mobile. */
    public final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    /** Signed-in users: access token to mobile, refresh token to mobile. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Every event-log batch received, as JSON text. */
    public final List<String> eventLogs = new ArrayList<>();
    /** Every device-info report, with the "user" (mobile) who sent it and the "time" it arrived. */
    public final List<Map<String, String>> deviceReports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Shares counted per share key ("sk-" + mobile, as share-key/get answers). */
    public final Map<String, Integer> shareCounts = new ConcurrentHashMap<>();
    /** Each user's last saved poster config, and the WeChat code each user bound, by mobile. */
    public final Map<String, Map<String, String>> posterConfigs = new ConcurrentHashMap<>();
    public final Map<String, String> wechatBindings = new ConcurrentHashMap<>();
    /** Push registration ids by device id, and the user last signed in on each device. */
    private final Map<String, String> registrations = new ConcurrentHashMap<>();
    private final Map<String, String> deviceUsers = new ConcurrentHashMap<>();
    /** Every event received at the crash endpoint, as JSON text. */
    public final List<String> crashEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The last request to each path: its parameters, and its headers under "header:" + name. */
    public final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();

    private AppServers() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServers start() throws IOException {
        return new AppServers();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Objects put into the storage (COS) stand-in, by path: /bucket/key. */
    public final Map<String, byte[]> storedObjects = new ConcurrentHashMap<>();

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod()) || storedObjects.containsKey(path)) {
            handleStorage(exchange, path);
            return;
        }
        if ("/qrcode".equals(path)) {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String page = query.get("path");
            if (page == null) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            respondPicture(exchange, qrCode(page + (page.contains("?") ? "&" : "?") + "inviter=" + query.get("u")));
            return;
        }
        if ("/api/app/broker/common/cos/upload".equals(path)) {
            respond(exchange, upload(exchange));
            return;
        }
        Map<String, String> params = new HashMap<>(parseQuery(exchange.getRequestURI().getRawQuery()));
        params.putAll(parseBody(exchange));
        Map<String, String> seen = new HashMap<>(params);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            seen.put("header:" + header.getKey().toLowerCase(), header.getValue().get(0));
        }
        lastRequests.put(path, seen);
        String token = exchange.getRequestHeaders().getFirst("authorizationv2");
        String device = exchange.getRequestHeaders().getFirst("uniqueId");
        if (device != null && signedIn(token)) {
            deviceUsers.put(device, tokens.get(token));
        }
        Object answer;
        try {
            answer = route(path, params, token, exchange.getRequestHeaders().getFirst("deviceId"));
        } catch (RuntimeException e) {
            answer = sd(1, e.getMessage(), null);
        }
        respond(exchange, answer);
    }

    /** The answer as JSON; no answer is a 404. */
    private void respond(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = (answer == null ? "" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The push registration id of a device that the user was signed in on, or null. */
    public String registrationOf(String mobile) {
        for (Map.Entry<String, String> device : deviceUsers.entrySet()) {
            if (device.getValue().equals(mobile) && registrations.containsKey(device.getKey())) {
                return registrations.get(device.getKey());
            }
        }
        return null;
    }

    private Object route(String path, Map<String, String> p, String token, String device) {
        switch (path) {
            case "/api/account/v3/verify-code-send":
            case "/api/account/v3/verify-code-send-with-login":
            {
                // A request that names only its key is for the mobile that asked with that key.
                String mobile = p.get("mobile") != null ? p.get("mobile") : mobileByKey.get(p.get("key"));
                if (mobile == null) {
                    return sd(1, "手机号不能为空", null);
                }
                mobileByKey.put(p.get("key"), mobile);
                if (smsCodes.containsKey(mobile)) {
                    return sd(CAPTCHA_NEEDED, "请完成安全验证", null);
                }
                sendSms(mobile);
                return sd(0, "ok", null);
            }
            case "/api/account/v3/start-captcha":
            case "/api/account/v3/start-captcha-with-login": {
                String challenge = UUID.randomUUID().toString();
                challenges.put(challenge, p.get("mobile") == null ? mobileByKey.get(p.get("key")) : p.get("mobile"));
                JsonObject data = new JsonObject();
                data.addProperty("challenge", challenge);
                data.addProperty("gt", "stub");
                data.addProperty("success", 1);
                return sd(0, "ok", data.toString());
            }
            case "/api/account/v3/verify-captcha":
            case "/api/account/v3/verify-captcha-with-login": {
                String mobile = challenges.remove(String.valueOf(p.get("geetestChallenge")));
                if (mobile == null || !(p.get("geetestChallenge") + "_validate").equals(p.get("geetestValidate"))) {
                    return sd(1, "验证失败", null);
                }
                sendSms(mobile);
                return sd(0, "ok", null);
            }
            case "/api/account/v3/reg-mobile":
            case "/api/account/v3/bind-mobile": {
                String mobile = p.get("mobile") != null ? p.get("mobile") : mobileByKey.get(p.get("key"));
                if (!checkSms(mobile, p.get("verifyCode"))) {
                    return sd(1, "验证码错误", null);
                }
                return sd(0, "ok", signIn(mobile, path.endsWith("bind-mobile")));
            }
            case "/api/account/v3/change-pwd": {
                String mobile = mobileByKey.get(p.get("key"));
                if (!checkSms(mobile, p.get("verifyCode"))) {
                    return sd(1, "验证码错误", null);
                }
                passwords.put(mobile, p.get("password"));
                return sd(0, "ok", null);
            }
            case "/api/account/v3/login-with-password":
                if (p.get("password") == null || !p.get("password").equals(passwords.get(p.get("mobile")))) {
                    return sd(1, "账号或密码错误", null);
                }
                return sd(0, "ok", signIn(p.get("mobile"), true));
            case "/api/account/v2/refreshToken": {
                String mobile = refreshTokens.remove(String.valueOf(p.get("refreshToken")));
                if (mobile == null) {
                    return expired();
                }
                tokens.remove(p.get("token"));
                return sd(0, "ok", signIn(mobile, true));
            }
            case "/api/account/v2/regWithWx":
                if (p.get("thirdCode") == null || p.get("thirdCode").isEmpty()) {
                    return sd(1, "授权失败", null);
                }
                return sd(0, "ok", signIn("wx-" + p.get("thirdCode"), false));
            case "/api/account/v2/app-bind-wx":
                if (!signedIn(token)) {
                    return expired();
                }
                if (p.get("thirdCode") == null || p.get("thirdCode").isEmpty()) {
                    return sd(1, "授权失败", null);
                }
                wechatBindings.put(tokens.get(token), p.get("thirdCode"));
                return sd(0, "ok", null);
            case "/api/account/v2/app/device/reporting":
                if (device != null && p.get("registrationId") != null) {
                    registrations.put(device, p.get("registrationId"));
                }
                return broker(null);
            case "/api/sdb/broker/user/share-key/get":
                return signedIn(token) ? broker("sk-" + tokens.get(token)) : brokerError();
            case "/api/sdb/broker-pmtbusi/family/baiBao/getToken":
                return signedIn(token) ? sd(0, "ok", "bb-" + UUID.randomUUID()) : expired();
            case "/api/sdb/broker/user/detail": {
                if (!signedIn(token)) {
                    return brokerError();
                }
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("userId", Math.abs(tokens.get(token).hashCode() % 100000));
                account.put("mobile", tokens.get(token));
                account.put("nickname", "经纪人" + tokens.get(token).substring(Math.max(0, tokens.get(token).length() - 4)));
                account.putAll(accounts.getOrDefault(tokens.get(token), Map.of()));
                return broker(account);
            }
            case "/api/sdb/broker/activity/inviter/qrcode/get":
                return signedIn(token) ? broker(url() + "/qrcode?u=" + tokens.get(token)
                        + (p.containsKey("path") ? "&path=" + URLEncoder.encode(p.get("path"), StandardCharsets.UTF_8) : "")) : brokerError();
            case "/api/sdb/broker/cos/credential/detail": {
                if (!signedIn(token)) {
                    return brokerError();
                }
                Map<String, Object> credentials = new LinkedHashMap<>();
                credentials.put("tmpSecretId", "id-" + p.get("bucketName"));
                credentials.put("tmpSecretKey", UUID.randomUUID().toString());
                credentials.put("sessionToken", UUID.randomUUID().toString());
                Map<String, Object> secret = new LinkedHashMap<>();
                secret.put("credentials", credentials);
                secret.put("expiredTime", (int) (System.currentTimeMillis() / 1000) + 1800);
                return broker(secret);
            }
            case "/api/sdb/config-center/get": {
                // The event-log settings: small batches, reported every second.
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("batchReportMinCount", 1);
                config.put("batchReportTimeInterval", 1);
                config.put("flushReportMinCount", 1);
                config.put("flushReportTimeInterval", 1);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("key", p.get("key"));
                body.put("data", config);
                return body;
            }
            case "/api/sdb/broker/activity/aggregation/share/count": {
                if (!signedIn(token)) {
                    return expired();
                }
                Map<String, Object> counted = sd(0, "ok", true);
                counted.put("count", shareCounts.merge("sk-" + tokens.get(token), 1, Integer::sum));
                return counted;
            }
            case "/api/broker/activity/poster-share-config/save":
                if (!signedIn(token)) {
                    return expired();
                }
                posterConfigs.put(tokens.get(token), p);
                return sd(0, "ok", true);
            case "/log":
                eventLogs.add(p.get("body"));
                return broker(null);
            default:
                if (path.endsWith("first-list") || path.endsWith("first-inventory-info")) {
                    return signedIn(token) ? sd(0, "ok", PersonalInfo.firstLevel()) : expired();
                }
                if (path.endsWith("second-list") || path.endsWith("secondary-list") || path.endsWith("second-inventory-info")) {
                    return signedIn(token) ? sd(0, "ok", PersonalInfo.secondLevel(p.get("firstType"), p.get("period"),
                            tokens.get(token), deviceReports)) : expired();
                }
                // Sentry rejects an envelope that carries no valid project key, but this stub
                // checks no key and keeps any envelope posted to a path of the form
                // /api/<project>/envelope/.
                if (path.matches("/api/[^/]+/envelope/")) {
                    return crashEnvelope(p.get("body"));
                }
                if (path.endsWith("device-info-report") || path.endsWith("device-info/add") || path.endsWith("device-info-add")) {
                    p.put("user", signedIn(token) ? tokens.get(token) : null);
                    p.put("time", String.valueOf(System.currentTimeMillis()));
                    deviceReports.add(p);
                    return sd(0, "ok", true);
                }
                return null;
        }
    }

    /** A form upload (the recordings): keeps the "file" part under /records/ and answers where it is. */
    private Object upload(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        Object answer = sd(1, "没有文件", null);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(part);
            if (headersEnd > 0 && name.find() && name.start() < headersEnd) {
                String content = part.substring(headersEnd + 4, part.length() - 2);
                String key = "/records/" + name.group(1);
                storedObjects.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                answer = sd(0, "ok", url() + key);
            }
        }
        return answer;
    }

    /**
     * A Sentry envelope: a header line, then items, each a header line and a payload (of the header's
     * length in bytes, or up to the line's end). Events are kept; the answer names the envelope's event.
     */
    private Object crashEnvelope(String envelope) {
        byte[] bytes = String.valueOf(envelope).getBytes(StandardCharsets.UTF_8);
        int at = lineEnd(bytes, 0);
        JsonObject header = JsonParser.parseString(new String(bytes, 0, at, StandardCharsets.UTF_8)).getAsJsonObject();
        while (++at < bytes.length) {
            int end = lineEnd(bytes, at);
            JsonObject item = JsonParser.parseString(new String(bytes, at, end - at, StandardCharsets.UTF_8)).getAsJsonObject();
            at = end + 1;
            end = item.has("length") ? at + item.get("length").getAsInt() : lineEnd(bytes, at);
            if ("event".equals(item.get("type").getAsString())) {
                crashEvents.add(new String(bytes, at, end - at, StandardCharsets.UTF_8));
            }
            at = end;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", header.has("event_id") ? header.get("event_id").getAsString() : null);
        return answer;
    }

    /** A QR code of the text, as a PNG picture. */
    private static byte[] qrCode(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(code.getWidth(), code.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    picture.setRGB(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(picture, "png", png);
            return png.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static void respondPicture(HttpExchange exchange, byte[] png) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static int lineEnd(byte[] bytes, int from) {
        int end = from;
        while (end < bytes.length && bytes[end] != '\n') {
            end++;
        }
        return end;
    }

    private void handleStorage(HttpExchange exchange, String path) throws IOException {
        byte[] body = new byte[0];
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            // COS checks a signature in the Authorization header of a PUT against the temporary
            // credentials. This stub only checks that an x-cos-security-token header is present,
            // whatever its value, and stores the body under the request path.
            if (exchange.getRequestHeaders().getFirst("x-cos-security-token") == null) {
                status = 403;
            } else {
                try (InputStream in = exchange.getRequestBody()) {
                    storedObjects.put(path, in.readAllBytes());
                }
            }
        } else {
            body = storedObjects.get(path);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void sendSms(String mobile) {
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
    }

    private boolean checkSms(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile)) && smsCodes.remove(mobile) != null;
    }

    private boolean signedIn(String token) {
        return token != null && tokens.containsKey(token);
    }

    private Map<String, Object> signIn(String mobile, boolean bindMobile) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        refreshTokens.put(refresh, mobile);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("sdToken", token);
        user.put("refreshToken", refresh);
        user.put("mobile", mobile);
        user.put("userId", String.valueOf(Math.abs(mobile.hashCode())));
        user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("expiresTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        user.put("bindMobile", bindMobile);
        return user;
    }

    private static Map<String, Object> sd(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> broker(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result_code", "0");
        body.put("message", "success");
        body.put("data", data);
        return body;
    }

    /** The account servers' refusal of a call without a valid token. */
    private static Map<String, Object> expired() {
        return sd(1, "登录已过期", null);
    }

    private static Map<String, Object> brokerError() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result_code", "401");
        body.put("message", "请先登录");
        return body;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Form fields, or a JSON object's members; any other body is kept whole under "body". */
    private static Map<String, String> parseBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        String body = bytes.toString(StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) {
            return parseQuery(body);
        }
        Map<String, String> fields = new HashMap<>();
        if (body.isEmpty()) {
            return fields;
        }
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    fields.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
                }
                return fields;
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        fields.put("body", body);
        return fields;
    }
}
