/*
 * Server stand-in: a small HTTP server on loopback that answers the app's API paths (signed form
 * POSTs, replies {code,msg,data}) from the store in Store, serves the files the app downloads
 * (placeholder images, a small APK, archive and resource zips, uploads) with range requests, and
 * takes the cloud-storage uploads. Started by the start command (main) and by tests (start(0)).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    /** The salt ApiRequest.appendSign ends every signed string with. */
    public static final String SIGN_SALT = "YOUR_API_SIGN_SALT";
    /** ApkVersionRequest signs with this instead, and without the user token. */
    public static final String APK_VERSION_SECRET = "YOUR_API_SECRET";
    public static final String APK_VERSION_PATH = "download/apk/version/new/";

    public static final int OK = 100000;
    public static final int NOT_LOGGED_IN = 200001;
    public static final int BAD_SIGN = 200002;
    public static final int RELOGIN = 200005;
    public static final int NOT_ENOUGH_SCORE = 200006;

    public final Store store;
    public final Routes routes;
    private final HttpServer http;
    /** Uploaded files by key. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public StubServer(int port, File dataDir) throws Exception {
        store = new Store(dataDir);
        routes = new Routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts on the port (0 picks a free one), with the data folder from stub.server.data if set. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port, defaultDataDir());
    }

    public static File defaultDataDir() {
        String dir = System.getProperty("stub.server.data");
        if (dir != null) {
            return new File(dir);
        }
        File local = new File("stubs/server/data");
        return local.isDirectory() ? local : null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The API base, under "app/" as the app's own bases are (the version download link is told by it). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/app/";
    }

    /** The value for UrlConfig.getApiUrlFormat(): the request path fills the placeholder. */
    public String getApiUrlFormat() {
        return getBaseUrl() + "%s";
    }

    public void stop() {
        http.stop(0);
    }

    public static void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", 0);
        StubServer server = start(port);
        System.out.println(server.getPort());
        log("listening on " + server.getBaseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // A path the app writes with its own leading slash arrives as "/app//user/...", which a URI
            // reads as an authority: the path is taken from the request line as sent.
            String uri = exchange.getRequestURI().toString();
            String path = uri.replaceFirst("[?#].*$", "").replaceFirst("^/+(app/+)?", "");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
            } else if (path.equals("storage/upload")) {
                upload(exchange);
            } else {
                api(exchange, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = new TreeMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        parseQuery(new String(body, StandardCharsets.UTF_8), params);
        String token = exchange.getRequestHeaders().getFirst("user-token");
        Call call = new Call(this, path, params, token == null ? "" : token);
        JSONObject reply = new JSONObject(true);
        try {
            if (!call.signValid()) {
                throw new ApiException(BAD_SIGN, "签名错误");
            }
            Object data = routes.handle(call);
            reply.put("code", OK);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (ApiException e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
            reply.put("data", e.data);
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("code", 200500);
            reply.put("msg", "参数错误: " + e);
        }
        log(path + " " + params + " -> " + reply.getInteger("code"));
        byte[] out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect)
                .replace("{base}", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8", out);
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The signed string as ApiRequest builds it: sorted "k=v&", "/path&", the token and "&", the salt. */
    public static String signOf(String path, Map<String, String> params, String token) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("api_sign")) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append('/').append(path).append('&');
        if (path.startsWith(APK_VERSION_PATH)) {
            builder.append(APK_VERSION_SECRET);
        } else {
            if (token != null && !token.isEmpty()) {
                builder.append(token).append('&');
            }
            builder.append(SIGN_SALT);
        }
        return md5(builder.toString());
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- files

    /** A qiniu-style form upload: multipart fields token, key and file; the token must be one we issued. */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> parts = multipart(type, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        JSONObject reply = new JSONObject(true);
        int status = 200;
        if (!routes.consumeUploadToken(token, key) || !parts.containsKey("file")) {
            status = 401;
            reply.put("error", "bad token");
        } else {
            uploads.put(key, parts.get("file"));
            reply.put("key", key);
            reply.put("hash", md5(key + parts.get("file").length));
            log("upload " + key + " (" + parts.get("file").length + " bytes)");
        }
        send(exchange, status, "application/json", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /**
     * Uploaded files by key, else a file made from its name: a .png is a solid placeholder image
     * in a colour taken from the name (a banner three times as wide as high), an .apk or .zip a
     * small zip (an archive's save data, a resource pack, an installable package's stand-in, with its
     * data for a game marked xapk), a .capk a split package.
     */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] content = uploads.get(name);
        if (content == null) {
            content = makeFile(name);
        }
        if (content == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        int start = 0;
        int end = content.length - 1;
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            start = bounds[0].isEmpty() ? Math.max(0, content.length - Integer.parseInt(bounds[1])) : Integer.parseInt(bounds[0]);
            if (!bounds[0].isEmpty() && !bounds[1].isEmpty()) {
                end = Math.min(end, Integer.parseInt(bounds[1]));
            }
            if (start >= content.length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + content.length);
                send(exchange, 416, type, new byte[0]);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + content.length);
        }
        byte[] slice = java.util.Arrays.copyOfRange(content, start, end + 1);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(slice.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        send(exchange, status, type, slice);
    }

    byte[] makeFile(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".png")) {
            int hash = name.hashCode();
            int width = name.startsWith("banner") ? 288 : 96;
            BufferedImage image = new BufferedImage(width, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((hash & 0xff) / 255f, 0.55f, 0.85f);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(image, "png", out);
        } else if (name.endsWith(".apk") || name.endsWith(".zip")) {
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                if (name.endsWith(".apk")) {
                    zip.putNextEntry(fixedTime(new ZipEntry("AndroidManifest.xml")));
                    zip.write(apkManifest(name.substring(0, name.length() - 4)));
                    zip.closeEntry();
                }
                ZipEntry entry = new ZipEntry(name.endsWith(".apk") ? "res/raw/data" : "save/" + name.replace(".zip", ".dat"));
                // a fixed time: the same file on every request, so that a ranged resume joins up
                entry.setTime(0);
                zip.putNextEntry(entry);
                StringBuilder filler = new StringBuilder();
                for (int i = 0; i < 2000; i++) {
                    filler.append(name).append(' ').append(i).append('\n');
                }
                zip.write(filler.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            String packageName = name.substring(0, name.length() - 4);
            JSONObject game = name.endsWith(".apk") ? store.first("games", g -> g.getIntValue("xapk") == 1
                    && packageName.equals(g.getJSONObject("game").getString("packageName"))) : null;
            if (game != null) {
                // a game marked xapk in the seed: the package carries its data, the game's own package
                // as assets/infoplay and its obb under assets/sdcard/Android/obb/<package>/
                byte[] infoplay = out.toByteArray();
                out.reset();
                String obb = "main." + game.getJSONObject("game").getJSONObject("versionInfo").getString("versionCode") + "." + packageName + ".obb";
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(fixedTime(new ZipEntry("AndroidManifest.xml")));
                    zip.write(apkManifest(packageName));
                    zip.putNextEntry(fixedTime(new ZipEntry("assets/infoplay")));
                    zip.write(infoplay);
                    zip.putNextEntry(fixedTime(new ZipEntry("assets/sdcard/Android/obb/" + packageName + "/" + obb)));
                    zip.write(("data of " + packageName).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
        } else if (name.endsWith(".capk")) {
            // a split package: manifest.json naming the package, its version and splits, the base
            // package (as the .apk is served) and one configuration split
            String packageName = name.substring(0, name.length() - 5);
            JSONObject game = store.first("games", g -> packageName.equals(g.getJSONObject("game").getString("packageName")));
            byte[] base = makeFile(packageName + ".apk");
            JSONObject manifest = new JSONObject(true);
            manifest.put("package_name", packageName);
            manifest.put("version_code", game == null ? "1" : game.getJSONObject("game").getJSONObject("versionInfo").getString("versionCode"));
            manifest.put("total_size", base.length);
            manifest.put("split_apks", JSON.parseArray("[{\"file\":\"base.apk\",\"id\":\"base\"},{\"file\":\"config.arm64_v8a.apk\",\"id\":\"config.arm64_v8a\"}]"));
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(fixedTime(new ZipEntry("manifest.json")));
                zip.write(manifest.toJSONString().getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(fixedTime(new ZipEntry("base.apk")));
                zip.write(base);
                zip.putNextEntry(fixedTime(new ZipEntry("config.arm64_v8a.apk")));
                zip.write(("config.arm64_v8a of " + packageName).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } else {
            return null;
        }
        return out.toByteArray();
    }

    static ZipEntry fixedTime(ZipEntry entry) {
        entry.setTime(0);
        return entry;
    }

    /**
     * The binary manifest of a served package: a game's package (its name, its version's code and
     * name from the store), or the app's own release "app-<versionCode>".
     */
    byte[] apkManifest(String name) {
        JSONObject game = store.first("games", g -> name.equals(g.getJSONObject("game").getString("packageName")));
        String packageName = game != null ? name : name.startsWith("app-") ? "cn.jaldenex" : name;
        int versionCode = game != null ? game.getJSONObject("game").getJSONObject("versionInfo").getIntValue("versionCode")
                : name.startsWith("app-") ? Integer.parseInt(name.substring(4)) : 1;
        String versionName = game != null ? game.getJSONObject("game").getJSONObject("versionInfo").getString("versionName") : "1.0";
        // Android's binary XML: a string pool (attribute names first, matched to the resource map),
        // the android namespace and one <manifest package versionCode versionName/> element.
        String[] strings = {"versionCode", "versionName", "android", "http://schemas.android.com/apk/res/android", "package", "manifest",
                packageName, versionName};
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = pool.size();
            writeShort(pool, strings[i].length());
            for (char c : strings[i].toCharArray()) {
                writeShort(pool, c);
            }
            writeShort(pool, 0);
        }
        while (pool.size() % 4 != 0) {
            pool.write(0);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int poolHeader = 28 + 4 * strings.length;
        writeChunk(body, 0x0001, 28, poolHeader + pool.size(), strings.length, 0, 0, poolHeader, 0);
        writeInts(body, offsets);
        body.write(pool.toByteArray(), 0, pool.size());
        writeChunk(body, 0x0180, 8, 16, 0x0101021b, 0x0101021c);
        writeChunk(body, 0x0100, 16, 24, 1, -1, 2, 3);
        // <manifest>: three 20-byte attributes (namespace, name, raw value, typed value: int or string)
        writeChunk(body, 0x0102, 16, 36 + 3 * 20, 1, -1, -1, 5, 0x00140014, 3, 0);
        writeInts(body, 3, 0, -1, 0x10000008, versionCode);
        writeInts(body, 3, 1, 7, 0x03000008, 7);
        writeInts(body, -1, 4, 6, 0x03000008, 6);
        writeChunk(body, 0x0103, 16, 24, 1, -1, -1, 5);
        writeChunk(body, 0x0101, 16, 24, 1, -1, 2, 3);
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        writeChunk(xml, 0x0003, 8, 8 + body.size());
        xml.write(body.toByteArray(), 0, body.size());
        return xml.toByteArray();
    }

    /** A chunk: its type and header size as 16-bit values, then its size and the rest as 32-bit values. */
    static void writeChunk(ByteArrayOutputStream out, int type, int headerSize, int... values) {
        writeShort(out, type);
        writeShort(out, headerSize);
        writeInts(out, values);
    }

    static void writeInts(ByteArrayOutputStream out, int... values) {
        for (int value : values) {
            writeShort(out, value & 0xffff);
            writeShort(out, (value >> 16) & 0xffff);
        }
    }

    static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }


    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- calls

    public static class ApiException extends Exception {
        public final int code;
        /** What the refusal carries besides its message (null for most). */
        public final Object data;

        public ApiException(int code, String msg) {
            this(code, msg, null);
        }

        public ApiException(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One API call: its path, its form parameters and the caller's token. */
    public static class Call {
        public final StubServer server;
        public final String path;
        public final Map<String, String> params;
        public final String token;

        Call(StubServer server, String path, Map<String, String> params, String token) {
            this.server = server;
            this.path = path;
            this.params = params;
            this.token = token;
        }

        boolean signValid() {
            return signOf(path, params, token).equals(params.get("api_sign"));
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public String get(String name, String fallback) {
            String value = get(name);
            return value == null ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String need(String name) throws ApiException {
            String value = get(name);
            if (value == null) {
                throw new ApiException(200003, "缺少参数 " + name);
            }
            return value;
        }

        /** The logged-in user, or null when the call carries no token or an unknown one. */
        public JSONObject user() {
            return server.routes.userOfToken(token);
        }

        /** The logged-in user; 200001 without a token, 200005 for a token no login gave. */
        public JSONObject requireUser() throws ApiException {
            if (token.isEmpty()) {
                throw new ApiException(NOT_LOGGED_IN, "用户未登录");
            }
            JSONObject user = user();
            if (user == null) {
                throw new ApiException(RELOGIN, "登录失效");
            }
            return user;
        }
    }
}
