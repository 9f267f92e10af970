// Stands in for the app's backend: one small JDK HTTP server on 127.0.0.1, state in memory (State),
// seeded from stubs/server/seed.json. Answers the paths the app sends, prefixes included.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** The app's Retrofit and OkHttp base path (".../obd/"). */
    static final String OBD = "/obd/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The in-memory state; a test may read or change it (e.g. the last SMS code, or mark an order paid). */
    public volatile State state;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure reply of the app's envelope; thrown anywhere in a handler. */
    static class Fail extends RuntimeException {
        final int code;
        final Object errId;

        Fail(int code, String message) {
            this(code, message, code);
        }

        Fail(int code, String message, Object errId) {
            super(message);
            this.code = code;
            this.errId = errId;
        }
    }

    /** A raw reply (any content type), not wrapped in an envelope. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Raw json(Object o) {
            return new Raw("application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private StubServer(int port) throws Exception {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountApi.register(this);
        VehicleApi.register(this);
        DriveApi.register(this);
        ServiceApi.register(this);
        LegacyApi.register(this);
        RescueApi.register(this);
        RefuelPage.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new RuntimeException("stub server failed to start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    /** A fresh state from the seed, as at start. */
    public void reset() {
        try {
            state = State.load();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(s.url());
    }

    /** A route answered with the app's envelope {data, retCode, message, errId}, under /obd/. */
    void api(String path, Handler h) {
        routes.put(OBD + path, r -> Raw.json(envelope(h.handle(r))));
    }

    /** A route at an exact path whose handler builds its own reply. */
    void raw(String path, Handler h) {
        routes.put(path, h);
    }

    static Map<String, Object> envelope(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data == null ? "" : data);
        m.put("retCode", 0);
        m.put("message", "成功");
        m.put("errId", "");
        return m;
    }

    static Map<String, Object> failure(Fail f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", null);
        m.put("retCode", f.code);
        m.put("message", f.getMessage());
        m.put("errId", f.errId);
        return m;
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Req r = new Req(this, ex, path);
            Object out;
            Handler h = routes.get(path);
            if (h == null) {
                int cut = path.lastIndexOf('/');   // a trailing {id} segment, as in car/findByBrandId/{brandId}
                h = cut > 0 ? routes.get(path.substring(0, cut) + "/*") : null;
                if (h != null) r.tail = URLDecoder.decode(path.substring(cut + 1), "UTF-8");
            }
            if (h == null && path.startsWith("/files/")) out = r.st.file(path.substring(7));
            else if (h == null) out = null;
            else {
                try {
                    synchronized (r.st) {
                        out = h.handle(r);
                    }
                } catch (Fail f) {
                    out = Raw.json(failure(f));
                }
            }
            if (out == null) {
                System.out.println("[stub] 404 " + ex.getRequestMethod() + " " + path);
                send(ex, 404, new Raw("text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8)));
            } else {
                send(ex, 200, (Raw) out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, new Raw("text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Raw raw) throws Exception {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(raw.body);
        }
    }

    /** One request: its form/query/multipart fields, uploaded files, and the user its token names. */
    static class Req {
        final StubServer server;
        final State st;
        final String path;
        final String host;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Object[]> files = new ArrayList<>();   // {field name, file name, bytes}
        String tail;

        Req(StubServer server, HttpExchange ex, String path) throws Exception {
            this.server = server;
            this.st = server.state;
            this.path = path;
            this.host = ex.getRequestHeaders().getFirst("Host");
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            else parseForm(new String(body, StandardCharsets.UTF_8));
        }

        private void parseForm(String s) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);   // byte-for-byte
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name == null) continue;
                if (file != null) files.add(new Object[]{name, file, content.getBytes(StandardCharsets.ISO_8859_1)});
                else p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        boolean has(String k) {
            return p.containsKey(k) && !p.get(k).isEmpty();
        }

        int i(String k, int dflt) {
            try {
                return has(k) ? (int) Double.parseDouble(p.get(k)) : dflt;
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The user of the tokenId sent; a missing or unknown token is the session-expired reply. */
        Rec user() {
            Rec u = st.userByToken(s("tokenId"));
            if (u == null) throw new Fail(1, "登录失效", -1003);
            return u;
        }

        /** The user's vehicle named by vehicleId (or vehicleid / id), else the default one; code 4 when none. */
        Rec vehicle(Rec u) {
            String id = has("vehicleId") ? s("vehicleId") : has("vehicleid") ? s("vehicleid") : "";
            if (st.vehicles(u).isEmpty()) throw new Fail(4, "请先添加车辆");
            Rec v = id.isEmpty() ? st.defaultVehicle(u) : st.vehicle(u, Rec.num(id));
            if (v == null) throw new Fail(1, "车辆不存在");
            return v;
        }

        int pageNumber() {
            return Math.max(1, i("pageNumber", 1));
        }

        int pageSize(int dflt) {
            return Math.max(1, i("pageSize", i("page", dflt)));
        }

        <T> List<T> page(List<T> all, int dfltSize) {
            int size = pageSize(dfltSize), from = (pageNumber() - 1) * size;
            return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }
}
