/*
 * Stand-in for the app's server (fr.torrolix.izneo), used for local runs and tests.
 * Api: every endpoint the app calls, answered from the catalogue and the users' in-memory state
 * in Store, as the JSON the app's response classes read (field names as in those classes).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Store.Album;
import stubserver.Store.Coll;
import stubserver.Store.Genre;
import stubserver.Store.Named;
import stubserver.Store.Progress;
import stubserver.Store.Review;
import stubserver.Store.Selection;
import stubserver.Store.Serie;
import stubserver.Store.Shelf;
import stubserver.Store.User;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/**
 * Turns each parsed request (Req) into the response the app reads. A handler takes the caller,
 * path variables and JSON fields from Req. It then reads or changes the catalogue and per-user
 * state in Store, and returns a map or list that o() builds in key order, or throws Fail with an
 * HTTP status. Most paged endpoints size their pages through pageSize, which gives PAGE (20) items
 * by default and caps them at 100, and then slice the results with Store.page. pageImages must be
 * set before book() is called, and sprite before thumbnails(), because both handlers read these
 * fields directly.
 */
final class Api {
    static final int PAGE = 20;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Store st;
    List<byte[]> pageImages;
    byte[] sprite, avatar;

    Api(Store st) { this.st = st; }

    // ======================= helpers =======================

    /** An ordered JSON object from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Fail fail(int status, String message) {
        return new Fail(status, o("status", "error", "error_code", status, "message", message));
    }

    /** Refusal of account calls: HTTP 200 with error_code != 0, which is what the app's login, register and edit screens test. */
    static Map<String, Object> refused(int code, String message) {
        return o("status", "error", "error_code", code, "message", message);
    }

    static Integer toInt(String s) {
        if (s == null) return null;
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static String dateTime(long millis) {
        return DATE_TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    private Album albumOr404(String id) {
        Album a = st.album(id);
        if (a == null) throw fail(404, "unknown album " + id);
        return a;
    }

    private Serie serieOr404(String id) {
        Serie s = st.serie(id);
        if (s == null) throw fail(404, "unknown serie " + id);
        return s;
    }

    private static int pageSize(Integer limit) { return limit == null || limit <= 0 ? PAGE : Math.min(limit, 100); }

    private Progress progress(User u, Album a) { return u.progress.computeIfAbsent(a.id, k -> new Progress()); }

    // ======================= JSON views =======================

    static Map<String, Object> shelfJson(Shelf s) { return o("id", s.id, "key", s.key, "name", s.name, "isWebtoon", s.isWebtoon); }

    static Map<String, Object> named(Named n) { return n == null ? null : o("id", n.id, "name", n.name); }

    static Map<String, Object> genreJson(Genre g) { return g == null ? null : o("id", g.id, "name", g.name); }

    /** SerieParcelable: "name" is the displayed title, "title" the series title, "amount" the album count. */
    Map<String, Object> serieParcel(Serie s, String reference) {
        return o("id", s.id, "name", s.name, "title", s.name, "reference", reference,
                "amount", String.valueOf(st.albumsOf(s).size()), "banner", s.banner);
    }

    /** Author: {id, name, contribution}. */
    List<Map<String, Object>> credits(Serie s) {
        return s.authors.stream().map(c -> o("id", c.author, "name", st.authors.containsKey(c.author) ? st.authors.get(c.author).name : "",
                "contribution", c.contribution)).collect(Collectors.toList());
    }

    String url(Album a) {
        Shelf sh = st.shelf(st.serie(a.serie).shelf);
        return "fr/" + (sh == null ? "bd" : sh.key) + "/" + st.serie(a.serie).slug + "/" + a.id;
    }

    List<String> collectionIds(User u, Album a, Serie s) {
        if (u == null) return List.of();
        return u.collections.values().stream()
                .filter(c -> (a != null && (c.albums.contains(a.id) || c.series.contains(a.serie))) || (s != null && c.series.contains(s.id)))
                .map(c -> c.id).collect(Collectors.toList());
    }

    /** AlbumModel (library, serie lists, wishlist). */
    Map<String, Object> albumModel(Album a, User u) {
        Serie s = st.serie(a.serie);
        Progress p = u == null ? null : u.progress.get(a.id);
        return o("id", a.id, "ean", a.ean, "banner", a.banner, "title", a.title, "synopsis", a.synopsis,
                "serieId", s.id, "serieName", s.name, "serie_id", s.id, "serie_name", s.name, "url", url(a),
                "inUserLibrary", u != null && u.library.containsKey(a.id),
                "chapter", "chapter".equals(a.type) ? a.number : null, "volume", "volume".equals(a.type) ? a.number : null,
                "price", a.price, "currency", "EUR", "rate", (int) Math.round(st.rateAvg(a)), "rateAmount", st.rateCount(a),
                "reviewAmount", st.reviewsOf(a.id).size(), "totalPages", a.pages, "lastPageSeen", p == null ? 0 : p.lastPage,
                "googleProductId", Store.sku(a), "publicationDate", a.publicationDate, "previewAvailable", a.previewAvailable,
                "inUserSubscription", st.inUserSub(u, a), "inUserWishlist", u != null && u.wishlist.contains(a.id),
                "onlyRead", false, "totalAlbumsInSeries", st.albumsOf(s).size(), "collectionIds", collectionIds(u, a, null));
    }

    /** AlbumInfo (album/{id}). */
    Map<String, Object> albumInfo(Album a, User u) {
        Serie s = st.serie(a.serie);
        Map<String, Integer> r = st.ratings.getOrDefault(a.id, Map.of());
        List<Map<String, Object>> publisher = st.publishers.containsKey(s.publisher) ? List.of(named(st.publishers.get(s.publisher))) : List.of();
        return o("id", a.id, "ean", a.ean, "title", a.title, "synopsis", a.synopsis, "serieId", s.id, "serieName", s.name,
                "language", "fr", "publicationDate", a.publicationDate, "url", url(a), "authors", credits(s),
                "inSubscription", a.inSubscription, "fullAvailable", st.canRead(u, a), "previewAvailable", a.previewAvailable,
                "rate", (int) Math.round(st.rateAvg(a)), "rateAmount", r.size(), "reviewAmount", st.reviewsOf(a.id).size(),
                "userRate", u == null ? 0 : r.getOrDefault(u.id, 0), "price", a.price, "currency", "EUR",
                "inUserLibrary", u != null && u.library.containsKey(a.id), "inUserWishlist", u != null && u.wishlist.contains(a.id),
                "inUserSubscription", st.inUserSub(u, a), "banner", a.banner,
                "chapter", "chapter".equals(a.type) ? String.valueOf(a.number) : null,
                "volume", "volume".equals(a.type) ? String.valueOf(a.number) : null,
                "googleProductId", Store.sku(a), "authorParcelables", credits(s), "publisherParcelables", publisher);
    }

    private static Integer nonZero(long n) { return n == 0 ? null : (int) n; }

    /** SeriesInfo (serie/{id} and search results). Album totals are left out (null) when zero, as the series screen expects. */
    Map<String, Object> seriesInfo(Serie s, User u) {
        List<Album> al = st.albumsOf(s);
        List<Album> rated = al.stream().filter(a -> st.rateCount(a) > 0).collect(Collectors.toList());
        double rate = rated.stream().mapToDouble(st::rateAvg).average().orElse(0);
        Map<String, String> cont = new LinkedHashMap<>();
        if (u != null) {
            al.stream().filter(a -> u.progress.containsKey(a.id) && u.progress.get(a.id).lastOpen > 0)
                    .max(Comparator.comparingLong(a -> u.progress.get(a.id).lastOpen))
                    .or(() -> al.stream().filter(a -> st.canRead(u, a)).findFirst())
                    .ifPresent(a -> { cont.put("id", a.id); cont.put("title", a.title); });
        }
        List<Map<String, Object>> subs = !st.hasSubAlbums(s) ? List.of() : st.cat.offers.stream().filter(f -> "classic".equals(f.type))
                .map(f -> o("id", f.id, "name", f.name, "nbFreeDays", f.nbFreeDays, "nbDays", f.nbDays, "priceHtml", f.priceHtml,
                        "price", f.price, "currency", f.currency)).collect(Collectors.toList());
        Named target = st.targets.getOrDefault(s.target, new Named());
        return o("id", s.id, "language", "fr", "name", s.name, "genre", genreJson(st.genres.get(s.genre)), "rate", (float) rate,
                "rateAmount", rated.stream().mapToInt(st::rateCount).sum(), "synopsis", s.synopsis,
                "target", o("id", Objects.toString(target.id, ""), "name", Objects.toString(target.name, "")),
                "totalAlbumsInSubscription", nonZero(al.stream().filter(a -> a.inSubscription).count()),
                "totalAlbumsNotInSubscription", nonZero(al.stream().filter(a -> !a.inSubscription).count()),
                "totalPurchasable", (int) al.stream().filter(a -> purchasable(u, a)).count(),
                "totalOthers", nonZero(al.stream().filter(a -> "other".equals(a.type)).count()),
                "totalVolumes", nonZero(al.stream().filter(a -> "volume".equals(a.type)).count()),
                "totalChapters", nonZero(al.stream().filter(a -> "chapter".equals(a.type)).count()),
                "authors", credits(s), "publishers", st.publishers.containsKey(s.publisher) ? List.of(named(st.publishers.get(s.publisher))) : List.of(),
                "continueReadingAlbum", cont, "classicSubscriptions", subs);
    }

    private boolean purchasable(User u, Album a) { return !Store.isFree(a) && !st.canRead(u, a); }

    /** SeriesModel (library-v2 with itemType "series"). */
    Map<String, Object> seriesModel(Serie s, User u, List<Album> mine) {
        Album first = mine.get(0);
        return o("id", s.id, "albumId", first.id, "name", s.name, "slug", s.slug,
                "albumVolume", "volume".equals(first.type) ? String.valueOf(first.number) : null,
                "albumChapter", "chapter".equals(first.type) ? String.valueOf(first.number) : null,
                "albumsCount", st.albumsOf(s).size(), "userAlbumsCount", mine.size(), "coverEan", first.ean,
                "collectionIds", collectionIds(u, null, s), "genre", s.genre, "shelf", s.shelf, "version", 1);
    }

    /** UserDetailsResponse. The token is always included: the app replaces its stored token with it. */
    Map<String, Object> userJson(User u, String token) {
        List<Map<String, Object>> subs = u.subscriptions.stream().map(x -> {
            Store.Offer f = st.offer(x.offerId);
            return o("id", x.offerId, "name", f == null ? "" : f.name, "type", x.type, "end_date", x.endDate + " 23:59:59");
        }).collect(Collectors.toList());
        return o("id", u.id, "login", u.login, "email", u.email, "birthdate", u.birthdate, "wallet", "0.00",
                "version", String.valueOf(u.version), "subscriptions", subs, "token", token,
                "parental_control", u.parental, "country", u.country, "popin_orange", 0, "orange", false,
                "status", "ok", "error_code", 0, "roles", u.roles,
                "onboarding_shelves", onboarding(u, u.prefShelves), "onboarding_genres", onboarding(u, u.prefGenres),
                "shelves", u.prefShelves.stream().map(st.shelves::get).filter(Objects::nonNull).map(Api::shelfJson).collect(Collectors.toList()),
                "genres", u.prefGenres.stream().map(st.genres::get).filter(Objects::nonNull).map(Api::genreJson).collect(Collectors.toList()),
                "hasActiveClassicSubscription", st.hasActiveSub(u));
    }

    /** Onboarding state as the selectors read it: "0" never chosen, "1" everything (saved as an empty list), "2" a choice. */
    private static String onboarding(User u, List<String> chosen) { return !u.onboarded ? "0" : chosen.isEmpty() ? "1" : "2"; }

    /** Review: serves both the app's ReviewModel (V9) and the player's Review. */
    Map<String, Object> reviewJson(Review r, User viewer) {
        User author = st.users.get(r.userId);
        int likes = (int) r.votes.values().stream().filter(v -> v > 0).count();
        int dislikes = (int) r.votes.values().stream().filter(v -> v < 0).count();
        return o("id", r.id, "review", r.text, "addDate", dateTime(r.date), "author", author == null ? "" : author.login,
                "userId", r.userId, "replyCount", r.replies.size(), "version", author == null ? "1" : String.valueOf(author.version),
                "isSuperReader", author != null && author.roles.contains("SUPER_READER"),
                "likes", o("like", likes, "dislike", dislikes, "user", viewer == null ? 0 : r.votes.getOrDefault(viewer.id, 0)));
    }

    // ======================= catalogue =======================

    /** Shelf filter of a list request: a numeric shelf id other than -1, else none. */
    private String shelfFilter(String shelf) {
        return shelf != null && shelf.matches("\\d+") && st.shelves.containsKey(shelf) ? shelf : null;
    }

    /** The series of a list "reference" (a selection of the catalogue, genre, event, shelf, publisher, author, subscription or all). */
    List<Serie> seriesFor(String ref, String itemId, String shelf, boolean sub) {
        List<Serie> all = new ArrayList<>(st.series.values());
        List<Serie> base;
        switch (ref == null ? "" : ref) {
            case "genre" -> base = all.stream().filter(s -> s.genre.equals(itemId)).collect(Collectors.toList());
            case "event" -> base = st.event(itemId) == null ? List.of() : st.seriesByIds(st.event(itemId).series);
            case "shelf" -> {
                String id = itemId != null ? itemId : shelf;
                base = all.stream().filter(s -> s.shelf.equals(id)).collect(Collectors.toList());
            }
            case "publisher" -> base = all.stream().filter(s -> s.publisher.equals(itemId)).collect(Collectors.toList());
            case "author" -> base = all.stream().filter(s -> s.authors.stream().anyMatch(c -> c.author.equals(itemId))).collect(Collectors.toList());
            case "subscription" -> base = all.stream().filter(st::hasSubAlbums).collect(Collectors.toList());
            case "all" -> base = all;
            default -> {
                Selection sel = st.selection(ref);
                base = sel == null ? List.of() : st.seriesByIds(sel.series);
            }
        }
        return base.stream().filter(s -> shelf == null || s.shelf.equals(shelf)).filter(s -> !sub || st.hasSubAlbums(s))
                .collect(Collectors.toList());
    }

    private Map<String, Object> slidesBlock(Predicate<Store.Slide> which) {
        List<Map<String, Object>> data = st.cat.slides.stream().filter(which)
                .map(s -> o("id", s.id, "linked_url", s.linked_url, "title", s.title, "subtitle", s.subtitle)).collect(Collectors.toList());
        return data.isEmpty() ? null : o("type", "slides", "data", data);
    }

    /** A "selection" block; its series are inline when the catalogue says so, else empty so the app asks POST list. */
    private Map<String, Object> selectionBlock(String title, String ref, String itemId, String shelf, String display, boolean inline, boolean sub) {
        List<Serie> ss = seriesFor(ref, itemId, shelfFilter(shelf), sub);
        if (ss.isEmpty()) return null;
        return o("type", "selection", "title", title, "reference", ref, "shelf", shelf, "display", display, "itemId", itemId,
                "data", inline ? ss.stream().map(s -> serieParcel(s, ref)).collect(Collectors.toList()) : List.of());
    }

    private Map<String, Object> genreBlock(String genreId, String title, int shelf, boolean sub) {
        if (seriesFor("genre", genreId, shelf < 0 ? null : String.valueOf(shelf), sub).isEmpty()) return null;
        return o("type", "genre-selection", "data", o("id", genreId), "title", title, "reference", "genre", "shelf", shelf);
    }

    private List<Object> blocks(Object... blocks) {
        List<Object> l = new ArrayList<>();
        for (Object b : blocks) {
            if (b instanceof List<?> list) list.stream().filter(Objects::nonNull).forEach(l::add);
            else if (b != null) l.add(b);
        }
        return l;
    }

    /** GET shelf: all shelves; POST shelf {"inSubscription":true}: the shelves with albums in the subscription. */
    Object shelves(Req r) {
        r.user();
        boolean sub = r.flag("inSubscription");
        return st.cat.shelves.stream()
                .filter(s -> !sub || st.series.values().stream().anyMatch(x -> x.shelf.equals(s.id) && st.hasSubAlbums(x)))
                .map(Api::shelfJson).collect(Collectors.toList());
    }

    /** GET home, POST home {"subArea":true}: slides, selections and genre selections. */
    Object home(Req r) {
        r.user();
        return homeBlocks(r.flag("subArea"));
    }

    private List<Object> homeBlocks(boolean sub) {
        List<Object> sels = new ArrayList<>();
        for (Selection s : st.cat.selections) sels.add(selectionBlock(s.title, s.reference, null, null, s.display, s.inline, sub));
        List<Object> genres = new ArrayList<>();
        for (Store.HomeGenre g : st.cat.homeGenres) genres.add(genreBlock(g.genre, g.title, g.shelf, sub));
        return blocks(sub ? null : slidesBlock(s -> true), sels, genres);
    }

    /** GET or POST catalog/{key}: the selections of one shelf ("0" or "all": the home blocks). */
    Object catalog(Req r) {
        r.user();
        boolean sub = r.flag("subArea");
        String key = r.var("key");
        if (key.equals("0") || key.equalsIgnoreCase("all")) return homeBlocks(sub);
        Shelf sh = st.shelf(key);
        if (sh == null) throw fail(404, "unknown shelf " + key);
        List<Object> more = new ArrayList<>();
        for (Selection s : st.cat.selections) {
            if (!s.inline) more.add(selectionBlock(s.title, s.reference, null, sh.id, s.display, false, sub));
        }
        for (Genre g : st.cat.genres) {
            if (g.shelves.contains(sh.id)) more.add(genreBlock(g.id, g.name, Integer.parseInt(sh.id), sub));
        }
        // No slides here: the app binds slide items to the home screen only (ShelfSliderItemBinding).
        return blocks(selectionBlock("Nouveautés " + sh.name, "shelf", sh.id, sh.id, "", true, sub), more);
    }

    /** POST subscription-catalog: per shelf, the series with albums in the subscription. */
    Object subscriptionCatalog(Req r) {
        r.user();
        List<Object> l = new ArrayList<>();
        for (Shelf sh : st.cat.shelves) l.add(selectionBlock(sh.name, "subscription", null, sh.id, "", true, true));
        return blocks(l);
    }

    /** GET event/{key} (ApiServiceV8, no caller in the app): the event's series as one selection block. */
    Object event(Req r) {
        r.user();
        Store.Event e = st.event(r.var("key"));
        if (e == null) throw fail(404, "unknown event");
        return blocks(selectionBlock(e.title, "event", e.id, null, "", true, false));
    }

    /** POST list {"reference","itemId"?,"shelf"?,"subArea"?,"limit":[offset,count]?}: a page of SerieParcelable. */
    Object list(Req r) {
        r.user();
        int off = 0, n = PAGE;
        List<String> lim = r.strings("limit");
        if (lim.size() == 2) {
            off = Objects.requireNonNullElse(toInt(lim.get(0)), 0);
            n = pageSize(toInt(lim.get(1)));
        }
        String ref = r.str("reference");
        List<Serie> ss = seriesFor(ref, r.str("itemId"), shelfFilter(r.str("shelf")), r.flag("subArea"));
        return Store.page(ss, off, n).stream().map(s -> serieParcel(s, ref)).collect(Collectors.toList());
    }

    /** POST genre {"shelves":[ids]}: the genres of those shelves (all when empty), as {id,name}. */
    Object genres(Req r) {
        r.user();
        List<String> shelves = r.strings("shelves");
        return st.cat.genres.stream().filter(g -> shelves.isEmpty() || g.shelves.stream().anyMatch(shelves::contains))
                .map(Api::genreJson).collect(Collectors.toList());
    }

    /** POST search/{text}/{offset} {"subArea":1|0}: {count, series:[SeriesInfo]} matching titles, authors, publishers, genres. */
    Object search(Req r) {
        User u = r.user();
        boolean sub = r.flag("subArea");
        String[] words = norm(r.var("search")).trim().split("\\s+");
        List<Serie> hits = st.series.values().stream().filter(s -> !sub || st.hasSubAlbums(s)).filter(s -> {
            StringBuilder text = new StringBuilder(s.name);
            st.albumsOf(s).forEach(a -> text.append(' ').append(a.title));
            s.authors.forEach(c -> text.append(' ').append(st.authors.containsKey(c.author) ? st.authors.get(c.author).name : ""));
            if (st.publishers.containsKey(s.publisher)) text.append(' ').append(st.publishers.get(s.publisher).name);
            if (st.genres.containsKey(s.genre)) text.append(' ').append(st.genres.get(s.genre).name);
            String t = norm(text.toString());
            for (String w : words) if (!t.contains(w)) return false;
            return true;
        }).collect(Collectors.toList());
        int off = Objects.requireNonNullElse(toInt(r.var("offset")), 0);
        return o("count", hits.size(), "series", Store.page(hits, off, PAGE).stream().map(s -> seriesInfo(s, u)).collect(Collectors.toList()));
    }

    Object album(Req r) { return albumInfo(albumOr404(r.var("id")), r.user()); }

    Object serie(Req r) { return seriesInfo(serieOr404(r.var("id")), r.user()); }

    /** GET serie/{id}/{type}/{order}/{offset}/{limit}: {albums:[AlbumModel], limit:[offset, limit]}. */
    Object serieAlbums(Req r) {
        User u = r.user();
        Serie s = serieOr404(r.var("id"));
        Predicate<Album> type = switch (r.var("type")) {
            case "volumes" -> a -> "volume".equals(a.type);
            case "chapters" -> a -> "chapter".equals(a.type);
            case "others" -> a -> "other".equals(a.type);
            case "subscription" -> a -> a.inSubscription;
            case "to-buy" -> a -> !a.inSubscription;
            default -> throw fail(400, "unknown album type " + r.var("type"));
        };
        List<Album> al = st.albumsOf(s).stream().filter(type).sorted(albumOrder(r.var("order"))).collect(Collectors.toList());
        int off = Objects.requireNonNullElse(toInt(r.var("offset")), 0);
        int n = pageSize(toInt(r.var("limit")));
        return o("albums", Store.page(al, off, n).stream().map(a -> albumModel(a, u)).collect(Collectors.toList()),
                "limit", List.of(String.valueOf(off), String.valueOf(n)));
    }

    private Comparator<Album> albumOrder(String order) {
        Comparator<Album> byNumber = Comparator.comparingInt(a -> a.number);
        return switch (order) {
            case "new" -> Comparator.comparing((Album a) -> a.publicationDate).reversed();
            case "old" -> Comparator.comparing((Album a) -> a.publicationDate);
            case "price" -> Comparator.comparing((Album a) -> new java.math.BigDecimal(a.price)).thenComparing(byNumber);
            case "rating" -> Comparator.comparingDouble((Album a) -> -st.rateAvg(a)).thenComparing(byNumber);
            default -> byNumber;
        };
    }

    // ======================= reviews and ratings =======================

    /** GET album/{id}/reviews: {count, userReview?, reviews:[Review]} (newest first). */
    Object reviews(Req r) {
        User u = r.user();
        Album a = albumOr404(r.var("id"));
        List<Review> l = new ArrayList<>(st.reviewsOf(a.id));
        l.sort(Comparator.comparingLong((Review x) -> x.date).reversed());
        Review mine = u == null ? null : l.stream().filter(x -> x.userId.equals(u.id)).findFirst().orElse(null);
        return o("count", l.size(), "userReview", mine == null ? null : reviewJson(mine, u),
                "reviews", l.stream().map(x -> reviewJson(x, u)).collect(Collectors.toList()));
    }

    /**
     * POST album/{id}/rating: the rate is read from "rate" (or "rating", "note", "value"), or from a
     * key that is itself the number, which is what the app's current body builder call produces.
     */
    Object rate(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.var("id"));
        Integer v = toInt(r.str("rate", "rating", "note", "value"));
        if (v == null) v = r.json().keySet().stream().map(Api::toInt).filter(Objects::nonNull).findFirst().orElse(null);
        if (v == null || v < 1 || v > 5) throw fail(400, "rate must be 1 to 5");
        st.ratings.computeIfAbsent(a.id, k -> new LinkedHashMap<>()).put(u.id, v);
        return o("status", "ok", "rate", (int) Math.round(st.rateAvg(a)), "rateAmount", st.rateCount(a), "userRate", v);
    }

    /** POST album/{id}/add/review {"review"}: creates or replaces the caller's review; answers AddReviewReply {"id"}. */
    Object addReview(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.var("id"));
        String text = r.str("review", "text");
        if (text == null || text.isBlank()) throw fail(400, "empty review");
        List<Review> l = st.reviews.computeIfAbsent(a.id, k -> new ArrayList<>());
        Review rv = l.stream().filter(x -> x.userId.equals(u.id)).findFirst().orElse(null);
        if (rv == null) {
            rv = new Review(st.nextId(), a.id, u.id);
            l.add(rv);
            st.reviewsById.put(rv.id, rv);
        }
        rv.text = text.trim();
        rv.date = System.currentTimeMillis();
        return o("status", "ok", "id", rv.id);
    }

    /** POST album/{id}/report {"subject","report"} (V9) or {"type","text"} (the player's ReviewDataSource): records the report. */
    Object report(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.var("id"));
        Store.Report rep = new Store.Report();
        rep.albumId = a.id;
        rep.reviewId = r.str("reviewId");
        rep.userId = u.id;
        rep.subject = r.str("subject", "type", "reason");
        rep.text = r.str("report", "text");
        rep.date = System.currentTimeMillis();
        if ((rep.subject == null || rep.subject.isBlank()) && (rep.text == null || rep.text.isBlank())) throw fail(400, "empty report");
        st.reports.add(rep);
        return o("status", "ok", "id", String.valueOf(st.reports.size()));
    }

    /** GET review/{id}/replies: GetRepliesReply {replies:{count, data:[ReviewReply]}}. */
    Object replies(Req r) {
        r.user();
        Review rv = st.reviewsById.get(r.var("id"));
        if (rv == null) throw fail(404, "unknown review");
        List<Map<String, Object>> data = rv.replies.stream().map(p -> {
            User a = st.users.get(p.userId), to = p.toId == null ? null : st.users.get(p.toId);
            return o("id", p.id, "reply", p.text, "addDate", dateTime(p.date),
                    "author", o("id", p.userId, "login", a == null ? "" : a.login, "isSuperReader", a != null && a.roles.contains("SUPER_READER"),
                            "isSuperReaderWoman", a != null && a.roles.contains("SUPER_READER_WOMAN")),
                    "mentionedUser", o("id", p.toId, "login", to == null ? null : to.login));
        }).collect(Collectors.toList());
        return o("replies", o("count", data.size(), "data", data));
    }

    /** POST review/{id}/replies/add {"text" (or "reply"), "toId"?}: GetReplyReply {"id"}. */
    Object addReply(Req r) {
        User u = r.requireUser();
        Review rv = st.reviewsById.get(r.var("id"));
        if (rv == null) throw fail(404, "unknown review");
        String text = r.str("text", "reply", "content", "message");
        if (text == null || text.isBlank()) throw fail(400, "empty reply");
        Store.Reply p = new Store.Reply();
        p.id = st.nextId();
        p.userId = u.id;
        p.text = text.trim();
        p.toId = r.str("toId", "to", "mentionedUserId");
        p.date = System.currentTimeMillis();
        rv.replies.add(p);
        return o("status", "ok", "id", p.id);
    }

    /** GET like-album-review/{id}/like|unlike|dislike|undislike: the caller's vote, with the new counts. */
    Object vote(Req r) {
        User u = r.requireUser();
        Review rv = st.reviewsById.get(r.var("id"));
        if (rv == null) throw fail(404, "unknown review");
        int cur = rv.votes.getOrDefault(u.id, 0);
        switch (r.var("vote")) {
            case "like" -> rv.votes.put(u.id, 1);
            case "dislike" -> rv.votes.put(u.id, -1);
            case "unlike" -> { if (cur > 0) rv.votes.remove(u.id); }
            case "undislike" -> { if (cur < 0) rv.votes.remove(u.id); }
            default -> throw fail(404, "unknown vote");
        }
        return o("status", "ok", "likes", reviewJson(rv, u).get("likes"));
    }

    // ======================= library, wishlist, collections =======================

    private List<Album> libraryAlbums(User u) {
        return u.library.keySet().stream().map(st::album).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private Comparator<Album> libraryOrder(User u, String order) {
        Comparator<Album> az = Comparator.comparing((Album a) -> norm(st.serie(a.serie).name)).thenComparingInt(a -> a.number);
        return switch (order == null ? "" : order) {
            case "last-open" -> Comparator.comparingLong((Album a) -> u.progress.containsKey(a.id) ? -u.progress.get(a.id).lastOpen : 0)
                    .thenComparingLong(a -> -u.library.get(a.id));
            case "order-date" -> Comparator.comparingLong((Album a) -> -u.library.get(a.id));
            case "z-a" -> az.reversed();
            default -> az;
        };
    }

    /**
     * POST library-v2 {"itemType":"albums"|"series","shelf"?,"genre"?,"collection"?,"search"?,
     * "serie"|"series"?,"order","offset","limit"}: LibraryModelAlbums or LibraryModelSeries.
     */
    Object library(Req r) {
        User u = r.requireUser();
        String shelf = r.str("shelf"), genre = r.str("genre"), coll = r.str("collection"), search = r.str("search");
        String serie = r.str("serie", "series");
        Shelf sh = shelf == null ? null : st.shelf(shelf);
        Coll c = coll == null ? null : u.collections.get(coll);
        String q = norm(search).trim();
        List<Album> al = libraryAlbums(u).stream()
                .filter(a -> shelf == null || (sh != null && st.serie(a.serie).shelf.equals(sh.id)))
                .filter(a -> genre == null || st.serie(a.serie).genre.equals(genre))
                .filter(a -> coll == null || (c != null && (c.albums.contains(a.id) || c.series.contains(a.serie))))
                .filter(a -> serie == null || a.serie.equals(serie))
                .filter(a -> q.isEmpty() || norm(a.title + " " + st.serie(a.serie).name).contains(q))
                .sorted(libraryOrder(u, r.str("order"))).collect(Collectors.toList());
        int off = Objects.requireNonNullElse(r.integer("offset"), 0), n = pageSize(r.integer("limit"));
        if ("series".equals(r.str("itemType"))) {
            Map<String, List<Album>> bySerie = new LinkedHashMap<>();
            for (Album a : al) bySerie.computeIfAbsent(a.serie, k -> new ArrayList<>()).add(a);
            List<Map<String, Object>> ss = new ArrayList<>();
            for (Map.Entry<String, List<Album>> e : bySerie.entrySet()) {
                List<Album> mine = new ArrayList<>(e.getValue());
                mine.sort(Comparator.comparingInt(a -> a.number));
                ss.add(seriesModel(st.serie(e.getKey()), u, mine));
            }
            return o("totalSeries", ss.size(), "series", Store.page(ss, off, n));
        }
        return o("totalAlbums", al.size(), "albums", Store.page(al, off, n).stream().map(a -> albumModel(a, u)).collect(Collectors.toList()));
    }

    /** GET library-v2/albums/{order}/{offset}/{limit} and library/albums/... (no live caller): LibraryModelAlbums. */
    Object libraryAlbumsPath(Req r) {
        User u = r.requireUser();
        List<Album> al = libraryAlbums(u);
        al.sort(libraryOrder(u, r.var("order")));
        int off = Objects.requireNonNullElse(toInt(r.var("offset")), 0);
        return o("totalAlbums", al.size(), "albums", Store.page(al, off, pageSize(toInt(r.var("limit"))))
                .stream().map(a -> albumModel(a, u)).collect(Collectors.toList()));
    }

    /** GET library/{albumId}/albums/...: {totalPurchasable} of that album's series for the caller. */
    Object totalPurchasable(Req r) {
        User u = r.user();
        Album a = albumOr404(r.var("id"));
        return o("totalPurchasable", (int) st.albumsOf(st.serie(a.serie)).stream().filter(x -> purchasable(u, x)).count());
    }

    /** GET library-v2/genres: genres of the caller's library, [{id,name}]. */
    Object libraryGenres(Req r) {
        User u = r.requireUser();
        Set<String> ids = libraryAlbums(u).stream().map(a -> st.serie(a.serie).genre).collect(Collectors.toCollection(LinkedHashSet::new));
        return st.cat.genres.stream().filter(g -> ids.contains(g.id)).map(Api::genreJson).collect(Collectors.toList());
    }

    /** GET library-v2/shelves: shelves of the caller's library, [{id,name,slug}]. */
    Object libraryShelves(Req r) {
        User u = r.requireUser();
        Set<String> ids = libraryAlbums(u).stream().map(a -> st.serie(a.serie).shelf).collect(Collectors.toSet());
        return st.cat.shelves.stream().filter(s -> ids.contains(s.id)).map(s -> o("id", s.id, "name", s.name, "slug", s.key))
                .collect(Collectors.toList());
    }

    /** GET library-v2/collections: [{id,name,serieCnt,albumCnt}]. */
    Object collections(Req r) {
        User u = r.requireUser();
        return u.collections.values().stream().map(c -> o("id", c.id, "name", c.name, "serieCnt", c.series.size(), "albumCnt", c.albums.size()))
                .collect(Collectors.toList());
    }

    private String collectionName(Req r) {
        String name = r.str("name");
        if (name == null || name.isBlank()) throw fail(400, "collection name required");
        return name.trim();
    }

    private Coll collectionOr404(User u, String id) {
        Coll c = u.collections.get(id);
        if (c == null) throw fail(404, "unknown collection " + id);
        return c;
    }

    Object newCollection(Req r) {
        User u = r.requireUser();
        Coll c = new Coll(st.nextId(), collectionName(r));
        u.collections.put(c.id, c);
        return o("status", "ok", "id", c.id, "name", c.name);
    }

    Object renameCollection(Req r) {
        User u = r.requireUser();
        Coll c = collectionOr404(u, r.var("id"));
        c.name = collectionName(r);
        return o("status", "ok", "id", c.id, "name", c.name);
    }

    /** POST library-v2/collection/{id}/edit {"action":"add-album|add-serie|remove-album|remove-serie","itemId"}. */
    Object editCollection(Req r) {
        User u = r.requireUser();
        Coll c = collectionOr404(u, r.var("id"));
        String action = Objects.requireNonNullElse(r.str("action"), ""), item = r.str("itemId");
        boolean album = action.endsWith("-album");
        if (!action.matches("(add|remove)-(album|serie)")) throw fail(400, "unknown action " + action);
        if (album ? st.album(item) == null : st.serie(item) == null) throw fail(404, "unknown item " + item);
        Set<String> set = album ? c.albums : c.series;
        if (action.startsWith("add")) set.add(item); else set.remove(item);
        return o("status", "ok", "id", c.id, "serieCnt", c.series.size(), "albumCnt", c.albums.size());
    }

    Object removeCollection(Req r) {
        User u = r.requireUser();
        collectionOr404(u, r.var("id"));
        u.collections.remove(r.var("id"));
        return o("status", "ok");
    }

    /** GET library-v2/last-readings/{offset}: LibraryModelAlbums of the albums last opened (not hidden), newest first. */
    Object lastReadings(Req r) {
        User u = r.requireUser();
        List<Album> al = u.progress.entrySet().stream().filter(e -> e.getValue().lastOpen > 0 && !e.getValue().hidden)
                .sorted(Comparator.comparingLong((Map.Entry<String, Progress> e) -> e.getValue().lastOpen).reversed())
                .map(e -> st.album(e.getKey())).filter(Objects::nonNull).collect(Collectors.toList());
        int off = Objects.requireNonNullElse(toInt(r.var("offset")), 0);
        return o("totalAlbums", al.size(), "albums", Store.page(al, off, PAGE).stream().map(a -> albumModel(a, u)).collect(Collectors.toList()));
    }

    /** POST library-v2/mark-read {"id","read":"1"|"0"}: last page seen becomes the last page, or 0. */
    Object markRead(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.str("id"));
        progress(u, a).lastPage = r.flag("read") ? a.pages : 0;
        return o("status", "ok");
    }

    /** POST library-v2/last-readings/hide-album {"id","remove":"1"|"0"}. */
    Object hideReading(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.str("id"));
        progress(u, a).hidden = r.flag("remove");
        return o("status", "ok");
    }

    /** GET library/add/{id}: only an album the caller may read (owned, free, or in an active subscription) goes to the library. */
    Object libraryAdd(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.var("id"));
        if (Store.isFree(a)) u.owned.add(a.id);
        if (!st.canRead(u, a)) throw new Fail(403, o("status", "error", "error_code", 403, "error", "album not owned", "message", "album not owned"));
        u.library.putIfAbsent(a.id, System.currentTimeMillis());
        return o("status", "ok");
    }

    /** GET library/remove/{id}: removes it from the library list; rights already acquired stay. */
    Object libraryRemove(Req r) {
        User u = r.requireUser();
        albumOr404(r.var("id"));
        u.library.remove(r.var("id"));
        return o("status", "ok");
    }

    /** GET wishlist/{offset}: WishlistModel {albums:[AlbumModel], count}, last added first. */
    Object wishlist(Req r) {
        User u = r.requireUser();
        List<Album> al = u.wishlist.stream().map(st::album).filter(Objects::nonNull).collect(Collectors.toList());
        java.util.Collections.reverse(al);
        int off = Objects.requireNonNullElse(toInt(r.var("offset")), 0);
        return o("albums", Store.page(al, off, PAGE).stream().map(a -> albumModel(a, u)).collect(Collectors.toList()), "count", al.size());
    }

    Object wishlistAdd(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.var("id"));
        u.wishlist.remove(a.id);
        u.wishlist.add(a.id);
        return o("status", "ok", "count", u.wishlist.size());
    }

    Object wishlistRemove(Req r) {
        User u = r.requireUser();
        albumOr404(r.var("id"));
        u.wishlist.remove(r.var("id"));
        return o("status", "ok", "count", u.wishlist.size());
    }

    // ======================= account =======================

    private static boolean validEmail(String e) { return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    /** POST login {"login","password":md5hex}: the user with a fresh token, or error_code 1. */
    Object login(Req r) {
        User u = st.userByLogin(r.str("login"));
        if (u == null || !st.checkPasswordMd5(u, r.str("password"))) return refused(1, "Identifiant ou mot de passe incorrect");
        return userJson(u, st.newToken(u));
    }

    /** POST login/facebook: there is no way to verify a Facebook access token here, so every one is refused (401). */
    Object loginFacebook(Req r) {
        throw fail(401, "Facebook access token could not be verified");
    }

    /** POST register {"email","login","password"(plain)}: creates the user and answers it with a token. */
    Object register(Req r) {
        String email = Objects.toString(r.str("email"), "").trim(), login = Objects.toString(r.str("login"), "").trim();
        String pw = r.str("password");
        if (!validEmail(email)) return refused(3, "Adresse e-mail invalide");
        if (login.isEmpty()) return refused(4, "Identifiant requis");
        if (pw == null || pw.length() < 6) return refused(5, "Le mot de passe doit faire au moins 6 caractères");
        if (st.userByLogin(email) != null || st.userByLogin(login) != null) return refused(2, "Ce compte existe déjà");
        User u = new User(st.nextId());
        u.email = email;
        u.login = login;
        st.setPasswordMd5(u, Store.md5(pw));
        st.users.put(u.id, u);
        return userJson(u, st.newToken(u));
    }

    /** POST user/password/forget {"email"}: records the request on that account (no mail is sent); 404 for an unknown address. */
    Object forgotPassword(Req r) {
        String email = Objects.toString(r.str("email"), "").trim();
        User u = st.users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        if (u == null) throw fail(404, "unknown e-mail address");
        u.resetRequestedAt = System.currentTimeMillis();
        u.resetRequests++;
        if (StubServer.verbose) System.out.println("password reset requested for user " + u.id + " (no mail sent)");
        return o("status", "ok", "error_code", 0, "message", "Un e-mail de réinitialisation a été envoyé");
    }

    Object user(Req r) {
        User u = r.requireUser();
        return userJson(u, r.token());
    }

    /**
     * POST user/update: any of "login", "email", "password"+"password_new" (MD5 hex, or plain),
     * "birthDate"/"birthday" (yyyy-MM-dd), "country", "parental_control" (level 2-5, set from the
     * web site). Empty values leave a field unchanged. Nothing changes unless every given field is
     * valid. A refused e-mail answers an HTTP error (the app's e-mail screen reads no error_code).
     */
    Object updateUser(Req r) {
        User u = r.requireUser();
        String login = blankToNull(r.str("login")), email = blankToNull(r.str("email"));
        String oldPw = blankToNull(r.str("password")), newPw = blankToNull(r.str("password_new"));
        String birth = blankToNull(r.str("birthDate", "birthday")), country = blankToNull(r.str("country"));
        String parental = blankToNull(r.str("parental_control"));
        if (parental != null && !parental.matches("[2-5]")) return refused(9, "Contrôle parental invalide");
        if (email != null) {
            if (!validEmail(email)) throw new Fail(400, refused(3, "Adresse e-mail invalide"));
            User other = st.userByLogin(email);
            if (other != null && other != u) throw new Fail(409, refused(2, "Cette adresse e-mail est déjà utilisée"));
        }
        if (login != null) {
            User other = st.userByLogin(login);
            if (other != null && other != u) return refused(2, "Cet identifiant est déjà utilisé");
        }
        if (newPw != null) {
            boolean ok = oldPw != null && (st.checkPasswordMd5(u, oldPw) || st.checkPasswordMd5(u, Store.md5(oldPw)));
            if (!ok) return refused(6, "Mot de passe actuel incorrect");
            if (!Store.isMd5Hex(newPw) && newPw.length() < 6) return refused(5, "Le mot de passe doit faire au moins 6 caractères");
        }
        if (birth != null) {
            try {
                LocalDate d = LocalDate.parse(birth.length() > 10 ? birth.substring(0, 10) : birth);
                if (d.isAfter(LocalDate.now())) return refused(7, "Date de naissance invalide");
                birth = d.toString();
            } catch (DateTimeParseException e) {
                return refused(7, "Date de naissance invalide");
            }
        }
        if (country != null && !country.matches("[A-Za-z]{2}")) return refused(8, "Pays invalide");
        if (email != null) u.email = email;
        if (login != null) u.login = login;
        if (newPw != null) st.setPasswordMd5(u, Store.isMd5Hex(newPw) ? newPw : Store.md5(newPw));
        if (birth != null) u.birthdate = birth;
        if (country != null) u.country = country.toUpperCase(Locale.ROOT);
        if (parental != null) u.parental = parental;
        return userJson(u, r.token());
    }

    private static String blankToNull(String s) { return s == null || s.isBlank() ? null : s.trim(); }

    /** POST user/preference/save {"shelves":[ids],"genres":[ids]}: the onboarding choices. */
    Object savePreferences(Req r) {
        User u = r.requireUser();
        u.prefShelves = r.strings("shelves").stream().filter(st.shelves::containsKey).distinct().collect(Collectors.toList());
        u.prefGenres = r.strings("genres").stream().filter(st.genres::containsKey).distinct().collect(Collectors.toList());
        u.onboarded = true;
        return userJson(u, r.token());
    }

    /** POST user/delete: removes the account, its tokens and its reviews and votes. */
    Object deleteUser(Req r) {
        User u = r.requireUser();
        st.deleteUser(u);
        return o("id", u.id, "status", "deleted", "error_code", 0);
    }

    /** POST user/upload/avatar (multipart, part "avatar"): a JPEG or PNG becomes the avatar and bumps "version". */
    Object uploadAvatar(Req r) {
        User u = r.requireUser();
        byte[] img = multipartPart(r, "avatar");
        if (img == null) throw fail(400, "missing part \"avatar\"");
        if (StubServer.sniff(img).equals("application/octet-stream")) throw fail(400, "avatar must be a JPEG or PNG image");
        u.avatar = img;
        u.version++;
        return userJson(u, r.token());
    }

    /** The content of the multipart/form-data part with that name, or null. */
    static byte[] multipartPart(Req r, String name) {
        String ct = r.header("Content-Type");
        if (ct == null || !ct.contains("boundary=")) return null;
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] b = r.body, sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int headStart = pos + sep.length + 2, headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(b, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(b, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            if (head.matches("(?is).*content-disposition:[^\\r\\n]*\\bname=\"" + java.util.regex.Pattern.quote(name) + "\".*")) {
                return java.util.Arrays.copyOfRange(b, headEnd + 4, next);
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ======================= purchases =======================

    /**
     * Checks a Google Play purchase: the data must be the purchase JSON for the expected product
     * and its signature must verify against the app's Play licensing public key. This stand-in has
     * no such key, so no signature can verify and the answer is always a refusal reason.
     */
    static String verifyPlayPurchase(String data, String signature, String expectedProduct) {
        if (data == null || data.isBlank() || signature == null || signature.isBlank()) return "missing purchase data or signature";
        JsonObject p;
        try {
            p = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return "purchase data is not a purchase";
        }
        String product = p.has("productId") ? p.get("productId").getAsString()
                : p.has("productIds") && p.get("productIds").isJsonArray() && p.getAsJsonArray("productIds").size() > 0
                ? p.getAsJsonArray("productIds").get(0).getAsString() : null;
        if (expectedProduct != null && !expectedProduct.equals(product)) return "purchase is for another product";
        return "purchase signature could not be verified (no Google Play public key on this server)";
    }

    /** POST inapp/purchase {"albumId","inAppPurchaseData","inAppPurchaseSignature","price","currency"}: granted only if verified. */
    Object purchase(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.str("albumId"));
        String refusal = verifyPlayPurchase(r.str("inAppPurchaseData"), r.str("inAppPurchaseSignature"), Store.sku(a));
        if (refusal != null) throw new Fail(400, o("status", "error", "error_code", "400", "error", refusal));
        u.owned.add(a.id);
        u.library.putIfAbsent(a.id, System.currentTimeMillis());
        u.wishlist.remove(a.id);
        return o("status", "ok", "albumId", a.id);
    }

    /** POST inapp/subscribe {"subscriptionId","inAppPurchaseData","inAppPurchaseSignature"}: granted only if verified. */
    Object subscribe(Req r) {
        User u = r.requireUser();
        String refusal = verifyPlayPurchase(r.str("inAppPurchaseData"), r.str("inAppPurchaseSignature"), r.str("subscriptionId"));
        if (refusal != null) throw new Fail(400, o("status", "error", "error_code", "400", "error", refusal));
        Store.Offer f = st.cat.offers.get(0);
        Store.Sub s = new Store.Sub();
        s.offerId = f.id;
        s.type = f.type;
        s.endDate = LocalDate.now().plusDays(Integer.parseInt(f.nbDays)).toString();
        u.subscriptions.add(s);
        return o("status", "ok");
    }

    /** POST inapp/free {"albumId"}: a free album is granted and added to the library; anything else answers {"error"}. */
    Object freeAlbum(Req r) {
        User u = r.requireUser();
        Album a = st.album(r.str("albumId"));
        if (a == null) return o("error", "Album inconnu");
        if (!Store.isFree(a)) return o("error", "Cet album n'est pas gratuit");
        u.owned.add(a.id);
        u.library.putIfAbsent(a.id, System.currentTimeMillis());
        u.wishlist.remove(a.id);
        return o("status", "ok", "albumId", a.id);
    }

    // ======================= reader =======================

    /**
     * POST book/{id} (token in ?token=, a JSON body or Authorization): {"status":"ok","data":BookAlbum}.
     * The pages listed are the first previewPages for a reader without rights, all of them for an
     * owner or subscriber; data.isFullAlbum and data.state say which. Each page has its own key and
     * IV and a URL that expires (then 403, and the app asks book/{id} again). Opening a whole album
     * makes it the user's most recent reading.
     */
    Object book(Req r) {
        User u = r.user();
        Album a = st.album(r.var("id"));
        if (a == null) throw new Fail(404, o("status", "error", "message", "unknown album"));
        Serie s = st.serie(a.serie);
        boolean full = st.canRead(u, a);
        if (!full && !a.previewAvailable) throw new Fail(403, o("status", "error", "message", "no preview for this album"));
        int n = full ? a.pages : Math.min(st.cat.previewPages, a.pages);
        List<Map<String, Object>> pages = new ArrayList<>();
        List<List<Map<String, Object>>> boxes = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String[] key = st.pageKey(a.id, i);
            byte[] img = pageImages.get(i % pageImages.size());
            pages.add(o("albumPageNumber", i + 1, "key", key[0], "iv", key[1], "spread", "single",
                    "width", pngInt(img, 16), "height", pngInt(img, 20), "src", r.base() + "pages/" + st.issueTicket(a.id, i)));
            // The reader shows the first two pages whole and reads panels from the third page on
            // (its pager position p < 2 is panel p and page p), so those two pages list no panel.
            boxes.add(i < 2 ? List.of() : List.of(o("xmin", 0f, "ymin", 0f, "xmax", 1f, "ymax", 0.5f), o("xmin", 0f, "ymin", 0.5f, "xmax", 1f, "ymax", 1f)));
        }
        int current = 0;
        if (full) {
            Progress p = progress(u, a);
            p.lastOpen = System.currentTimeMillis();
            p.hidden = false;
            current = Math.max(0, p.lastPage - 1);
        }
        String userType = u == null ? "guest" : st.hasActiveSub(u) ? "subscriber" : "customer";
        Map<String, Object> data = o("current", current, "readDirection", s.readDirection, "title", a.title, "subtitle", s.name,
                "synopsis", a.synopsis, "volume", "volume".equals(a.type) ? String.valueOf(a.number) : "",
                "chapter", "chapter".equals(a.type) ? String.valueOf(a.number) : "", "price", a.price, "displayCart", !full,
                "eazycomics", a.eazycomics ? boxes : null, "endinpage", "", "userLang", r.acceptLanguage(), "nbPage", a.pages,
                "exitpage", "", "id", a.id, "ean", a.ean, "userType", userType, "hideAdultDisclaimer", true, "pages", pages,
                "state", full ? "full" : "preview", "currency_symbol", "€",
                "userRating", u == null ? 0 : st.ratings.getOrDefault(a.id, Map.of()).getOrDefault(u.id, 0),
                "endingPageRules", endingRules(a, s, u), "isFullAlbum", full);
        return o("status", "ok", "data", data);
    }

    private static int pngInt(byte[] png, int at) {
        return ((png[at] & 0xff) << 24) | ((png[at + 1] & 0xff) << 16) | ((png[at + 2] & 0xff) << 8) | (png[at + 3] & 0xff);
    }

    /** EndingPageRule: the next album of the series as ctaAlbum (plus the subscription offer when it is in it), else suggestSeries. */
    private Map<String, Object> endingRules(Album a, Serie s, User u) {
        List<Album> al = st.albumsOf(s);
        int i = al.indexOf(a);
        if (i >= 0 && i + 1 < al.size()) {
            Album next = al.get(i + 1);
            String price = Store.isFree(next) ? "Gratuit" : "<b>" + next.price.replace('.', ',') + " €</b>";
            Store.Offer f = next.inSubscription && !st.hasActiveSub(u) && !st.cat.offers.isEmpty() ? st.cat.offers.get(0) : null;
            return o("ctaAlbum", o("id", next.id, "ean", next.ean, "title", next.title, "serie_name", s.name,
                            "fullTitle", s.name + " - " + next.title, "fullAvailable", st.canRead(u, next),
                            "previewAvailable", next.previewAvailable, "inSubscription", next.inSubscription, "priceHTML", price),
                    "subscriptionOffer", f == null ? null : o("id", f.id, "name", f.name, "freePeriod", f.nbFreeDays, "priceHTML", f.priceHtml),
                    "cta", "album");
        }
        List<Map<String, Object>> suggest = st.series.values().stream().filter(x -> x != s && (x.genre.equals(s.genre) || x.shelf.equals(s.shelf)))
                .limit(3).map(x -> o("id", x.id, "name", x.name)).collect(Collectors.toList());
        return o("suggestSeries", suggest, "cta", "serie");
    }

    /** POST book/{id}/thumbnails: the thumbnails sprite (60x90 tiles, 100 per row), a plain PNG. */
    Object thumbnails(Req r) {
        r.user();
        albumOr404(r.var("id"));
        return new Raw(200, "image/png", sprite, "no-store");
    }

    /** POST book/updatebookmark {"book","page"(0-based),"token"}: stores the reading position of an album the user may read. */
    Object saveBookmark(Req r) {
        User u = r.requireUser();
        Album a = albumOr404(r.str("book"));
        if (!st.canRead(u, a)) throw fail(403, "no bookmark on a preview");
        Integer page = r.integer("page");
        if (page == null || page < 0) throw fail(400, "page required");
        Progress p = progress(u, a);
        p.lastPage = Math.min(a.pages, page + 1);
        p.lastOpen = System.currentTimeMillis();
        return o("status", "ok", "current", p.lastPage - 1);
    }
}
