/*
 * Stand-in for the app's server (fr.torrolix.izneo), used for local runs and tests.
 * StubServer: the HTTP side (JDK HttpServer), URL layout, routing, authentication from the
 * request, placeholder images and the AES-encrypted reader pages. The endpoints are in Api,
 * the data in Store.
 *
 * URL layout (what the app's base URLs point at):
 *   http://localhost:8089/api/{lang}/...   ApiServiceV8 and ApiServiceV9 (base_url_v8)
 *   http://localhost:8089/...              ApiServicePlayer and BookService (clean_base_url)
 *   http://localhost:8089/images/..., /{lang}/images/...   images (base_url, shelf_images_url)
 *   http://localhost:8089/pages/{ticket}   encrypted page images listed by book/{id}
 *   http://localhost:8089/pages/{name}     the legal and social pages the about screen opens
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves every request on an eight-thread pool from one context. The raw path is split into
 * decoded segments, and an api/{lang} or {lang}/images prefix is stripped to set the language,
 * which defaults to fr. The rest goes to image, document or encrypted-page serving, or else to the
 * first registered route whose pattern and method both match. Route handlers, and the store
 * lookups done for images and pages, run while holding the Store's monitor. A returned Raw is sent
 * as given, any other result as JSON, with null sent as {"status":"ok"}. A thrown Fail or other
 * exception becomes an error status with a JSON body: 405 when a route's pattern matches but its
 * method does not, 404 when no pattern matches. Req parses the query string when it is built, but
 * reads the body (as JSON, or as form fields) and resolves the caller's token only on first use,
 * and an unknown token throws 401.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int MAX_BODY = 5 * 1024 * 1024;
    static volatile boolean verbose;

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, Handler handler) {}

    /** A raw (non-JSON) answer. */
    record Raw(int status, String contentType, byte[] bytes, String cacheControl) {}

    /** Thrown by handlers to answer with an HTTP error and a JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;
        Fail(int status, Object body) { super(String.valueOf(status)); this.status = status; this.body = body; }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Api api;
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        verbose = true;
        StubServer s = start(port);
        System.out.println("stub server: " + s.baseUrl() + " (API " + s.baseUrl() + "api/fr/, player and book at the root)");
    }

    /** Starts a server on the loopback interface; port 0 picks a free port (see {@link #port()}). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    /**
     * An administrator's act, which no endpoint offers: gives an account a role (such as
     * SUPER_READER, whose holders the app lets rate, review and report). The account sees it in
     * its next user or login answer.
     */
    public void grantRole(String login, String role) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            if (u == null) throw new IllegalArgumentException("no account " + login);
            if (!u.roles.contains(role)) u.roles.add(role);
        }
    }

    private StubServer(int port) throws IOException {
        store = Store.load();
        api = new Api(store);
        for (String n : List.of("cover", "serie", "slide", "avatar", "shelf", "sprite", "page1", "page2", "page3", "page4")) {
            images.put(n, Store.resource("img/" + n + ".png"));
        }
        api.pageImages = List.of(images.get("page1"), images.get("page2"), images.get("page3"), images.get("page4"));
        api.sprite = images.get("sprite");
        api.avatar = images.get("avatar");
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    private void registerRoutes() {
        Api a = api;
        // Catalogue
        on("GET", "shelf", a::shelves);
        on("POST", "shelf", a::shelves);
        on("GET", "home", a::home);
        on("POST", "home", a::home);
        on("GET", "catalog/{key}", a::catalog);
        on("POST", "catalog/{key}", a::catalog);
        on("POST", "subscription-catalog", a::subscriptionCatalog);
        on("GET", "event/{key}", a::event);
        on("POST", "list", a::list);
        on("POST", "genre", a::genres);
        on("POST", "search/{search}/{offset}", a::search);
        on("GET", "album/{id}", a::album);
        on("GET", "album/{id}/reviews", a::reviews);
        on("POST", "album/{id}/rating", a::rate);
        on("POST", "album/{id}/add/review", a::addReview);
        on("POST", "album/{id}/report", a::report);
        on("GET", "serie/{id}", a::serie);
        on("GET", "serie/{id}/{type}/{order}/{offset}/{limit}", a::serieAlbums);
        // Library, wishlist, collections
        on("GET", "library/{id}/albums/{order}/{offset}/{limit}", a::totalPurchasable);
        on("GET", "library/albums/{order}/{offset}/{limit}", a::libraryAlbumsPath);
        on("POST", "library/albums/{order}/{offset}/{limit}", a::libraryAlbumsPath);
        on("GET", "library-v2/albums/{order}/{offset}/{limit}", a::libraryAlbumsPath);
        on("POST", "library-v2", a::library);
        on("GET", "library-v2/genres", a::libraryGenres);
        on("GET", "library-v2/shelves", a::libraryShelves);
        on("GET", "library-v2/collections", a::collections);
        on("POST", "library-v2/collection", a::newCollection);
        on("POST", "library-v2/collection/{id}", a::renameCollection);
        on("POST", "library-v2/collection/{id}/edit", a::editCollection);
        on("GET", "library-v2/collection/{id}/remove", a::removeCollection);
        on("GET", "library-v2/last-readings/{offset}", a::lastReadings);
        on("POST", "library-v2/mark-read", a::markRead);
        on("POST", "library-v2/last-readings/hide-album", a::hideReading);
        on("GET", "library/add/{id}", a::libraryAdd);
        on("GET", "library/remove/{id}", a::libraryRemove);
        on("GET", "wishlist/{offset}", a::wishlist);
        on("GET", "wishlist/add/{id}", a::wishlistAdd);
        on("GET", "wishlist/remove/{id}", a::wishlistRemove);
        // Account
        on("POST", "login", a::login);
        on("POST", "login/facebook", a::loginFacebook);
        on("POST", "register", a::register);
        on("POST", "user/password/forget", a::forgotPassword);
        on("GET", "user", a::user);
        on("POST", "user/update", a::updateUser);
        on("POST", "user/preference/save", a::savePreferences);
        on("POST", "user/delete", a::deleteUser);
        on("POST", "user/upload/avatar", a::uploadAvatar);
        // Purchases
        on("POST", "inapp/purchase", a::purchase);
        on("POST", "inapp/subscribe", a::subscribe);
        on("POST", "inapp/free", a::freeAlbum);
        // Reader and player reviews
        on("POST", "book/updatebookmark", a::saveBookmark);
        on("POST", "book/{id}", a::book);
        on("POST", "book/{id}/thumbnails", a::thumbnails);
        on("GET", "review/{id}/replies", a::replies);
        on("POST", "review/{id}/replies/add", a::addReply);
        on("GET", "like-album-review/{id}/{vote}", a::vote);
    }

    private void on(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), h)); }

    private static Map<String, String> match(Route r, List<String> seg) {
        if (r.parts.length != seg.size()) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < r.parts.length; i++) {
            String p = r.parts[i];
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), seg.get(i));
            else if (!p.equals(seg.get(i))) return null;
        }
        return vars;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 500;
        try (ex) {
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            String lang = "fr";
            if (seg.size() >= 2 && seg.get(0).equals("api")) {
                lang = seg.get(1);
                seg = seg.subList(2, seg.size());
            } else if (seg.size() >= 2 && seg.get(1).equals("images")) {
                lang = seg.get(0);
                seg = seg.subList(1, seg.size());
            }
            Object out;
            try {
                if (!seg.isEmpty() && seg.get(0).equals("images") && isGet(ex)) out = image(seg);
                else if (seg.size() == 2 && seg.get(0).equals("pages") && DOCUMENTS.containsKey(seg.get(1)) && isGet(ex)) out = document(seg.get(1));
                else if (seg.size() == 2 && seg.get(0).equals("pages") && isGet(ex)) out = encryptedPage(seg.get(1));
                else out = dispatch(ex, seg, lang);
            } catch (Fail f) {
                out = f;
            } catch (Exception e) {
                e.printStackTrace();
                out = new Fail(500, Api.o("status", "error", "error_code", 500, "message", String.valueOf(e)));
            }
            status = send(ex, out);
        } finally {
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private static boolean isGet(HttpExchange ex) { return ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"); }

    private Object dispatch(HttpExchange ex, List<String> seg, String lang) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> vars = match(r, seg);
            if (vars == null) continue;
            pathKnown = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Req req = new Req(this, ex, vars, lang, readBody(ex));
            synchronized (store) {
                return r.handler.handle(req);
            }
        }
        throw pathKnown ? Api.fail(405, "method not allowed") : Api.fail(404, "no such endpoint: /" + String.join("/", seg));
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = in.readNBytes(MAX_BODY + 1);
            if (b.length > MAX_BODY) throw Api.fail(413, "request body too large");
            return b;
        }
    }

    private int send(HttpExchange ex, Object out) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8", cache = "no-store";
        byte[] bytes;
        if (out instanceof Raw raw) {
            status = raw.status();
            type = raw.contentType();
            cache = raw.cacheControl();
            bytes = raw.bytes();
        } else if (out instanceof Fail f) {
            status = f.status;
            bytes = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = GSON.toJson(out == null ? Api.o("status", "ok") : out).getBytes(StandardCharsets.UTF_8);
        }
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        h.set("Cache-Control", cache);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) ex.getResponseBody().write(bytes);
        return status;
    }

    // ---- images ----
    /** images/album|serie|OperationSlideApp|user|shelf/...: one solid-colour placeholder per kind, any id. */
    private Object image(List<String> seg) {
        if (seg.size() != 3) throw Api.fail(404, "no such image");
        String kind = seg.get(1), file = seg.get(2);
        byte[] img = switch (kind) {
            case "album" -> images.get("cover");
            case "serie" -> images.get("serie");
            case "OperationSlideApp" -> images.get("slide");
            case "shelf" -> images.get("shelf");
            case "user" -> {
                String userId = file.contains("-") ? file.substring(0, file.indexOf('-')) : file.replaceAll("\\..*", "");
                Store.User u;
                synchronized (store) { u = store.users.get(userId); }
                yield u != null && u.avatar != null ? u.avatar : images.get("avatar");
            }
            default -> null;
        };
        if (img == null) throw Api.fail(404, "no such image");
        return new Raw(200, sniff(img), img, "public, max-age=3600");
    }

    /** The web pages that the about screen links to (res/values/account.xml), by name: their titles. */
    static final Map<String, String> DOCUMENTS = Map.of(
            "terms-and-conditions", "Conditions générales de vente", "terms-of-use", "Conditions générales d'utilisation",
            "legal-notice", "Mentions légales", "privacy-policy", "Politique de confidentialité",
            "facebook", "izneo sur Facebook", "youtube", "izneo sur YouTube");

    private static Object document(String name) {
        String title = DOCUMENTS.get(name);
        String html = "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>Page de démonstration du serveur de remplacement.</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), "public, max-age=3600");
    }

    static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        return "application/octet-stream";
    }

    /** A page listed by book/{id}: the page image encrypted with that page's key and IV; 403 once the URL expired. */
    private Object encryptedPage(String ticketId) throws Exception {
        String[] key;
        Store.Ticket t;
        synchronized (store) {
            t = store.ticket(ticketId);
            if (t == null) return new Raw(403, "text/plain; charset=utf-8", "page URL expired or unknown".getBytes(StandardCharsets.UTF_8), "no-store");
            key = store.pageKey(t.albumId, t.page);
        }
        byte[] plain = api.pageImages.get(t.page % api.pageImages.size());
        return new Raw(200, "application/octet-stream", encrypt(plain, key[0], key[1]), "no-store");
    }

    /** AES/CBC/PKCS5Padding with the ASCII bytes of the key and IV strings, as the app's AESCrypt.decryptImage expects. */
    static byte[] encrypt(byte[] plain, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        return c.doFinal(plain);
    }

    /** One request as the handlers see it. */
    static final class Req {
        final StubServer server;
        final HttpExchange ex;
        final Map<String, String> vars;
        final String lang;
        final byte[] body;
        private final Map<String, String> query = new HashMap<>();
        private JsonObject json;
        private String token;
        private Store.User user;
        private boolean resolved;

        Req(StubServer server, HttpExchange ex, Map<String, String> vars, String lang, byte[] body) {
            this.server = server;
            this.ex = ex;
            this.vars = vars;
            this.lang = lang;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String var(String name) { return vars.get(name); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String query(String name) { return query.get(name); }

        /** "http://host:port/" as the client addressed this server. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null || host.isBlank() ? "localhost:" + server.port() : host) + "/";
        }

        String acceptLanguage() {
            String l = header("Accept-Language");
            return l == null || l.length() < 2 ? lang : l.substring(0, 2).toLowerCase(Locale.ROOT);
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String ct = header("Content-Type");
                if (body.length > 0 && (ct == null || !ct.startsWith("multipart/"))) {
                    try {
                        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) json = e.getAsJsonObject();
                    } catch (RuntimeException notJson) {
                        for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                            int i = kv.indexOf('=');
                            if (i > 0) json.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                        }
                    }
                }
            }
            return json;
        }

        String str(String key) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (v != null) return v;
            }
            return null;
        }

        Integer integer(String key) { return Api.toInt(str(key)); }

        boolean flag(String key) {
            String v = str(key);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equals("1.0"));
        }

        List<String> strings(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = json().get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : (JsonArray) e) {
                    if (x.isJsonPrimitive()) {
                        String s = x.getAsString();
                        out.add(s.endsWith(".0") ? s.substring(0, s.length() - 2) : s);
                    }
                }
            }
            return out;
        }

        /**
         * The caller's token: the Authorization header ("Bearer <token>" or the raw token), else
         * ?token=, else a "token" field of a JSON body. Null when none is sent (anonymous).
         */
        String token() {
            resolve();
            return token;
        }

        /** The caller, or null when anonymous; an unknown token answers 401. */
        Store.User user() {
            resolve();
            return user;
        }

        Store.User requireUser() {
            Store.User u = user();
            if (u == null) throw Api.fail(401, "authentication required");
            return u;
        }

        private void resolve() {
            if (resolved) return;
            resolved = true;
            String t = header("Authorization");
            if (t != null) {
                t = t.trim();
                if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
            }
            if (t == null || t.isEmpty()) t = query("token");
            if ((t == null || t.isEmpty()) && body.length > 0 && body[0] == '{') t = str("token");
            if (t == null || t.isEmpty()) return;
            token = t;
            user = server.store.userByToken(t);
            if (user == null) throw Api.fail(401, "invalid or expired token");
        }
    }
}
