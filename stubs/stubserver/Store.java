/*
 * Stand-in for the app's server (fr.torrolix.izneo), used for local runs and tests.
 * Store: the catalogue loaded from data/catalog.json, plus everything users create or change
 * (accounts, tokens, libraries, wishlists, collections, reading progress, ratings, reviews),
 * which lives in memory only and is lost when the server stops.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Store {

    // ---- catalogue records, filled by Gson from catalog.json ----
    static final class Shelf { String id, key, name; boolean isWebtoon; }
    static final class Genre { String id, name; List<String> shelves = List.of(); }
    static final class Named { String id, name; }
    static final class Credit { String author, contribution; }
    static final class Serie {
        String id, name, slug, shelf, genre, publisher, target, synopsis, readDirection;
        int banner;
        List<Credit> authors = List.of();
    }
    static final class Album {
        String id, ean, serie, title, type, price, publicationDate, synopsis;
        int number, pages, banner;
        boolean inSubscription, previewAvailable, eazycomics;
    }
    static final class Selection { String reference, title, display; boolean inline; List<String> series = List.of(); }
    static final class HomeGenre { String genre, title; int shelf = -1; }
    static final class Slide { String id, title, subtitle, linked_url, shelf; }
    static final class Event { String id, title; List<String> series = List.of(); }
    static final class Offer { String id, name, type, nbFreeDays, nbDays, price, currency, priceHtml; }
    static final class Catalog {
        int previewPages = 3;
        List<Shelf> shelves = List.of();
        List<Genre> genres = List.of();
        List<Named> publishers = List.of(), authors = List.of(), targets = List.of();
        List<Serie> series = List.of();
        List<Album> albums = List.of();
        List<Selection> selections = List.of();
        List<HomeGenre> homeGenres = List.of();
        List<Slide> slides = List.of();
        List<Event> events = List.of();
        List<Offer> offers = List.of();
    }

    // ---- state kept in memory ----
    static final class User {
        final String id;
        String login, email, pwSalt, pwHash, birthdate, country = "FR", parental = "4";
        int version = 1;
        boolean onboarded;
        final List<String> roles = new ArrayList<>();
        List<String> prefShelves = new ArrayList<>(), prefGenres = new ArrayList<>();
        final Set<String> wishlist = new LinkedHashSet<>();
        /** Albums the user has a right to (claimed free albums, verified purchases). */
        final Set<String> owned = new LinkedHashSet<>();
        /** Albums shown in the library, with the time they were added. */
        final Map<String, Long> library = new LinkedHashMap<>();
        final Map<String, Progress> progress = new HashMap<>();
        final Map<String, Coll> collections = new LinkedHashMap<>();
        final List<Sub> subscriptions = new ArrayList<>();
        byte[] avatar;
        long resetRequestedAt;
        int resetRequests;

        User(String id) { this.id = id; }
    }
    static final class Progress { int lastPage; long lastOpen; boolean hidden; }
    static final class Coll {
        final String id;
        String name;
        final Set<String> albums = new LinkedHashSet<>(), series = new LinkedHashSet<>();
        Coll(String id, String name) { this.id = id; this.name = name; }
    }
    static final class Sub { String offerId, type, endDate; }
    static final class Review {
        final String id, albumId, userId;
        String text;
        long date;
        final Map<String, Integer> votes = new HashMap<>();
        final List<Reply> replies = new ArrayList<>();
        Review(String id, String albumId, String userId) { this.id = id; this.albumId = albumId; this.userId = userId; }
    }
    static final class Reply { String id, userId, text, toId; long date; }
    static final class Report { String albumId, reviewId, userId, subject, text; long date; }
    static final class Ticket { String albumId; int page; long expires; }

    /** How long a page URL handed out by book/{id} stays valid; after that it answers 403. */
    static final long TICKET_TTL_MS = 30 * 60 * 1000L;

    final Catalog cat;
    final Map<String, Shelf> shelves = new LinkedHashMap<>();
    final Map<String, Genre> genres = new LinkedHashMap<>();
    final Map<String, Named> publishers = new HashMap<>(), authors = new HashMap<>(), targets = new HashMap<>();
    final Map<String, Serie> series = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, List<Album>> albumsBySerie = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, List<Review>> reviews = new HashMap<>();
    final Map<String, Review> reviewsById = new HashMap<>();
    final Map<String, Map<String, Integer>> ratings = new HashMap<>();
    final List<Report> reports = new ArrayList<>();
    final Map<String, String[]> pageKeys = new HashMap<>();
    final Map<String, Ticket> tickets = new HashMap<>();

    private final SecureRandom rnd = new SecureRandom();
    private int seq = 10000;

    Store(Catalog cat) {
        this.cat = cat;
        cat.shelves.forEach(s -> shelves.put(s.id, s));
        cat.genres.forEach(g -> genres.put(g.id, g));
        cat.publishers.forEach(p -> publishers.put(p.id, p));
        cat.authors.forEach(a -> authors.put(a.id, a));
        cat.targets.forEach(t -> targets.put(t.id, t));
        cat.series.forEach(s -> series.put(s.id, s));
        for (Album a : cat.albums) {
            albums.put(a.id, a);
            albumsBySerie.computeIfAbsent(a.serie, k -> new ArrayList<>()).add(a);
        }
    }

    static Store load() throws IOException {
        String json = new String(resource("catalog.json"), StandardCharsets.UTF_8);
        return new Store(new Gson().fromJson(json, Catalog.class));
    }

    /** Reads a shipped data file from the classpath (/stubserver/data/...) or else from stubs/stubserver/data. */
    static byte[] resource(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(Path.of("stubs", "stubserver", "data").resolve(name));
    }

    // ---- catalogue look-ups ----
    Album album(String id) { return id == null ? null : albums.get(id); }
    Serie serie(String id) { return id == null ? null : series.get(id); }
    List<Album> albumsOf(Serie s) { return albumsBySerie.getOrDefault(s.id, List.of()); }

    Shelf shelf(String idOrKey) {
        if (idOrKey == null) return null;
        if (shelves.containsKey(idOrKey)) return shelves.get(idOrKey);
        return cat.shelves.stream().filter(s -> s.key.equalsIgnoreCase(idOrKey)).findFirst().orElse(null);
    }

    Selection selection(String ref) {
        return cat.selections.stream().filter(s -> s.reference.equals(ref)).findFirst().orElse(null);
    }

    Event event(String id) { return cat.events.stream().filter(e -> e.id.equals(id)).findFirst().orElse(null); }

    Offer offer(String id) { return cat.offers.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null); }

    List<Serie> seriesByIds(List<String> ids) {
        return ids.stream().map(series::get).filter(s -> s != null).collect(Collectors.toList());
    }

    boolean hasSubAlbums(Serie s) { return albumsOf(s).stream().anyMatch(a -> a.inSubscription); }

    static boolean isFree(Album a) {
        try { return new BigDecimal(a.price).signum() == 0; } catch (RuntimeException e) { return false; }
    }

    /** Play product id of an album; the app treats a SKU containing "consumable" as an in-app album. */
    static String sku(Album a) { return "album." + a.id + ".consumable"; }

    // ---- rights ----
    boolean hasActiveSub(User u) {
        String today = java.time.LocalDate.now().toString();
        return u != null && u.subscriptions.stream().anyMatch(s -> "classic".equals(s.type) && s.endDate.compareTo(today) >= 0);
    }

    boolean inUserSub(User u, Album a) { return a.inSubscription && hasActiveSub(u); }

    /** The whole album is served only to a user who owns it or reads it through an active subscription. */
    boolean canRead(User u, Album a) { return u != null && (u.owned.contains(a.id) || inUserSub(u, a)); }

    // ---- ratings and reviews ----
    int rateCount(Album a) { return ratings.getOrDefault(a.id, Map.of()).size(); }

    double rateAvg(Album a) {
        return ratings.getOrDefault(a.id, Map.of()).values().stream().mapToInt(i -> i).average().orElse(0);
    }

    List<Review> reviewsOf(String albumId) { return reviews.getOrDefault(albumId, List.of()); }

    // ---- users and tokens ----
    String nextId() { return String.valueOf(++seq); }

    String randomAscii(int n) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
        return sb.toString();
    }

    User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByLogin(String loginOrEmail) {
        if (loginOrEmail == null) return null;
        String l = loginOrEmail.trim();
        return users.values().stream().filter(u -> u.login.equalsIgnoreCase(l) || u.email.equalsIgnoreCase(l))
                .findFirst().orElse(null);
    }

    String newToken(User u) {
        String t = randomAscii(40);
        tokens.put(t, u.id);
        return t;
    }

    void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id.equals(u.id));
        for (List<Review> l : reviews.values()) l.removeIf(r -> r.userId.equals(u.id));
        reviewsById.values().removeIf(r -> r.userId.equals(u.id));
        for (Review r : reviewsById.values()) {
            r.votes.remove(u.id);
            r.replies.removeIf(p -> u.id.equals(p.userId));
        }
        ratings.values().forEach(m -> m.remove(u.id));
    }

    static String md5(String s) { return hash("MD5", s); }

    static String hash(String algo, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algo).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isMd5Hex(String s) { return s != null && s.matches("[0-9a-fA-F]{32}"); }

    /**
     * The app logs in with MD5(password) and registers with the plain password, so the MD5 hex is
     * the credential both can be checked against; it is kept only salted and hashed again.
     */
    void setPasswordMd5(User u, String md5hex) {
        u.pwSalt = randomAscii(16);
        u.pwHash = hash("SHA-256", u.pwSalt + ":" + md5hex.toLowerCase());
    }

    boolean checkPasswordMd5(User u, String md5hex) {
        if (md5hex == null || u.pwHash == null) return false;
        byte[] a = hash("SHA-256", u.pwSalt + ":" + md5hex.toLowerCase()).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(a, u.pwHash.getBytes(StandardCharsets.UTF_8));
    }

    // ---- reader pages ----
    /** Key and IV of one page: 16 random ASCII characters each, made once per page and kept for the server's life. */
    String[] pageKey(String albumId, int page) {
        return pageKeys.computeIfAbsent(albumId + "/" + page, k -> new String[]{randomAscii(16), randomAscii(16)});
    }

    String issueTicket(String albumId, int page) {
        long now = System.currentTimeMillis();
        tickets.values().removeIf(t -> t.expires < now);
        Ticket t = new Ticket();
        t.albumId = albumId;
        t.page = page;
        t.expires = now + TICKET_TTL_MS;
        String id = randomAscii(32);
        tickets.put(id, t);
        return id;
    }

    Ticket ticket(String id) {
        Ticket t = id == null ? null : tickets.get(id);
        if (t != null && t.expires < System.currentTimeMillis()) {
            tickets.remove(id);
            return null;
        }
        return t;
    }

    static <T> List<T> page(List<T> l, int offset, int limit) {
        if (offset < 0) offset = 0;
        if (limit <= 0 || offset >= l.size()) return Collections.emptyList();
        return new ArrayList<>(l.subList(offset, Math.min(l.size(), offset + limit)));
    }
}
