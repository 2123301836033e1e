// Stand-in for the forum's XML-RPC server and the club's JSON backend (see the class comment).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the two servers the app talks to, for the tests and the start command: the forum's
 * XML-RPC endpoint (string xmlsite, POST /xmlrpc) and the club's JSON backend (string domen,
 * /api/sources/<mark>, /api/map/<min m>/<max m>/<offset>/<limit>, /api/upload), plus the files
 * they link to (/files/<name>). One HttpServer on 127.0.0.1; GET /stop stops it. The state (see
 * Forum) comes from stubs/stubserver/seed.json in the working directory, with "{base}" replaced by
 * this server's http://127.0.0.1:<port>; uploads are kept in memory.
 */
public class StubServer {
    static final String SEED = "stubs/stubserver/seed.json";
    static final String FILES = "stubs/stubserver/files";

    private static volatile StubServer running;

    /** get_config's "version"; "vb40" switches private messages to the inbox form. */
    public volatile String version = "xf10";
    public final int port;
    private final HttpServer http;
    private Forum forum;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    /**
     * Starts the server on the port, or returns the one already running there. A stub server that
     * another class loader (another Robolectric sandbox) left on the port is asked to stop first.
     */
    public static synchronized StubServer start(int port) {
        if (running != null && running.port == port) return running;
        try {
            running = new StubServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return running;
    }

    /** Runs the server alone on 8765 until it is stopped (GET /stop). */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(8765);
        System.out.println("Stub server on http://127.0.0.1:8765 (xmlrpc: /xmlrpc, backend: /api/)");
        while (running == server) {
            Thread.sleep(500);
        }
    }

    private StubServer(int port) throws IOException {
        this.port = port;
        reset();
        http = bind(port);
        http.createContext("/xmlrpc", this::xmlrpc);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::files);
        http.createContext("/stop", ex -> {
            send(ex, 200, "text/plain", "stopping".getBytes(StandardCharsets.UTF_8));
            new Thread(this::stop).start();
        });
        http.start();
    }

    private static HttpServer bind(int port) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        for (int i = 0; ; i++) {
            try {
                return HttpServer.create(address, 0);
            } catch (BindException taken) {
                if (i == 40) throw taken;
                // Held by a stub server of another class loader or process: ask it to stop, then retry.
                if (i == 0) new URL("http://127.0.0.1:" + port + "/stop").openStream().close();
                LockSupport.parkNanos(50_000_000L);
            }
        }
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    /** Reloads the seed: drops every write, session and upload, and sets version back to "xf10". */
    public synchronized void reset() {
        try {
            String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            forum = new Forum(new JSONObject(seed.replace("{base}", base())));
        } catch (IOException | JSONException e) {
            throw new RuntimeException("cannot load " + SEED, e);
        }
        sessions.clear();
        uploads.clear();
        version = "xf10";
    }

    /**
     * Runs an XML-RPC method directly, as the named user (null: no session), and returns what the
     * endpoint would send: maps, Object[], byte[] for text. Lets a test read back what the app wrote.
     */
    public synchronized Object call(String userName, String method, Object... params) {
        return forum.call(method, params, userName == null ? null : forum.userByName(userName), version);
    }

    String base() {
        return "http://127.0.0.1:" + port;
    }

    // ---- XML-RPC ----

    private void xmlrpc(HttpExchange ex) throws IOException {
        String xml;
        try {
            Element call = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
            String method = child(call, "methodName").getTextContent().trim();
            List<Object> params = new ArrayList<>();
            Element ps = child(call, "params");
            if (ps != null) {
                for (Element param : children(ps)) params.add(value(child(param, "value")));
            }
            Object result;
            synchronized (this) {
                Forum.User me = forum.user(sessions.get(cookie(ex)));
                result = forum.call(method, params.toArray(), me, version);
                if (method.equals("login") && Boolean.TRUE.equals(((Map) result).get("result"))) {
                    String sid = UUID.randomUUID().toString();
                    sessions.put(sid, (String) ((Map) result).get("user_id"));
                    ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid);
                }
            }
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<methodResponse><params><param>");
            write(b, result);
            xml = b.append("</param></params></methodResponse>").toString();
        } catch (Forum.Fault f) {
            xml = fault(f.code, f.getMessage());
        } catch (Exception e) {
            xml = fault(-32700, "Bad request: " + e);
        }
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String cookie(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith("sid=")) return c.trim().substring(4);
            }
        }
        return null;
    }

    private static String fault(int code, String message) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<methodResponse><fault>");
        write(b, Forum.map("faultCode", code, "faultString", message));
        return b.append("</fault></methodResponse>").toString();
    }

    private static Object value(Element v) {
        List<Element> typed = children(v);
        if (typed.isEmpty()) return v.getTextContent();
        Element t = typed.get(0);
        String s = t.getTextContent().trim();
        switch (t.getTagName()) {
            case "int":
            case "i4":
                return Integer.valueOf(s);
            case "boolean":
                return s.equals("1") || s.equals("true");
            case "double":
                return Double.valueOf(s);
            case "base64":
                return Base64.getMimeDecoder().decode(s);
            case "struct": {
                Map<String, Object> m = new HashMap<>();
                for (Element member : children(t)) {
                    m.put(child(member, "name").getTextContent(), value(child(member, "value")));
                }
                return m;
            }
            case "array": {
                List<Object> list = new ArrayList<>();
                for (Element item : children(child(t, "data"))) list.add(value(item));
                return list.toArray();
            }
            case "nil":
                return null;
            default:
                return t.getTextContent();
        }
    }

    private static void write(StringBuilder b, Object o) {
        b.append("<value>");
        if (o instanceof byte[]) {
            b.append("<base64>").append(Base64.getEncoder().encodeToString((byte[]) o)).append("</base64>");
        } else if (o instanceof Integer) {
            b.append("<int>").append(o).append("</int>");
        } else if (o instanceof Boolean) {
            b.append("<boolean>").append((Boolean) o ? 1 : 0).append("</boolean>");
        } else if (o instanceof Double) {
            b.append("<double>").append(o).append("</double>");
        } else if (o instanceof Map) {
            b.append("<struct>");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append("<member><name>").append(escape(e.getKey().toString())).append("</name>");
                write(b, e.getValue());
                b.append("</member>");
            }
            b.append("</struct>");
        } else if (o instanceof Object[]) {
            b.append("<array><data>");
            for (Object item : (Object[]) o) write(b, item);
            b.append("</data></array>");
        } else {
            b.append("<string>").append(escape(String.valueOf(o))).append("</string>");
        }
        b.append("</value>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element child(Element e, String name) {
        for (Element c : children(e)) if (c.getTagName().equals(name)) return c;
        return null;
    }

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) list.add((Element) n);
        }
        return list;
    }

    // ---- JSON backend ----

    private void api(HttpExchange ex) throws IOException {
        try {
            String[] path = ex.getRequestURI().getPath().substring("/api/".length()).split("/");
            byte[] body = ex.getRequestBody().readAllBytes();
            JSONObject out;
            synchronized (this) {
                switch (path[0]) {
                    case "sources":
                        out = sources(path.length > 1 ? path[1] : "");
                        break;
                    case "map":
                        out = map(path, query(ex.getRequestURI().getRawQuery()));
                        break;
                    case "upload":
                        out = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                        break;
                    default:
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject sources(String mark) throws JSONException {
        JSONArray forums = forum.sources.optJSONArray(mark);
        return new JSONObject().put("success", forums == null ? "false" : "true").put("forums", forums);
    }

    /**
     * map/<min>/<max>/<offset>/<limit>?plat=&plong=: the users whose stored position lies between min
     * and max metres from (plat, plong), nearest first, that page of them.
     */
    private JSONObject map(String[] path, Map<String, String> q) throws JSONException {
        double min = Double.parseDouble(path[1]);
        double max = Double.parseDouble(path[2]);
        int offset = Integer.parseInt(path[3]);
        int limit = Integer.parseInt(path[4]);
        double lat = Double.parseDouble(q.get("plat"));
        double lng = Double.parseDouble(q.get("plong"));
        List<Forum.User> near = new ArrayList<>();
        for (Forum.User u : forum.users) {
            double d = metres(lat, lng, u.lat, u.lng);
            if (d >= min && d <= max) near.add(u);
        }
        near.sort((a, b) -> Double.compare(metres(lat, lng, a.lat, a.lng), metres(lat, lng, b.lat, b.lng)));
        JSONArray users = new JSONArray();
        for (int i = offset; i < near.size() && i < offset + limit; i++) {
            Forum.User u = near.get(i);
            users.put(new JSONObject().put("track_lat", u.lat).put("track_long", u.lng)
                    .put("forum_username", u.name).put("forum_userid", u.id));
        }
        return new JSONObject().put("error", "false").put("users", users);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Stores the multipart part named "file" and answers the URL it is served at. */
    private JSONObject upload(String contentType, byte[] body) throws JSONException {
        // ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the string search.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = contentType == null || !contentType.contains("boundary=") ? null
                : "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        for (int at = boundary == null ? -1 : text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = text.substring(at + boundary.length(), next);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? "" : part.substring(0, split);
            int nameAt = headers.indexOf("filename=\"");
            if (headers.contains("name=\"file\"") && nameAt >= 0 && part.length() - 2 > split + 4) {
                String original = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                String name = "upload" + (uploads.size() + 1) + "-" + original.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return new JSONObject().put("error", false).put("url", base() + "/files/" + name);
            }
            at = next;
        }
        return new JSONObject().put("error", true).put("messages", "Файл не получен");
    }

    // ---- files ----

    private void files(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data;
        synchronized (this) {
            data = uploads.get(name);
        }
        Path disk = Paths.get(FILES, name);
        if (data == null && Files.isRegularFile(disk)) data = Files.readAllBytes(disk);
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
