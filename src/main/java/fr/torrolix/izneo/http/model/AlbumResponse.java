/*
 * Maps album JSON from the API into app model objects. Gson fills the annotated fields, and each
 * JSON key is named in its annotation. Only webtoon has no annotation, so it is matched by its
 * field name. After that, toAlbumInfo builds a lighter AlbumInfo and toDetailedAlbum builds a full
 * DetailedAlbum. Numeric values come in as strings and are parsed during the conversion. A missing
 * value falls back to 0, null or an empty list. Nested author and genre entries are turned into
 * model objects by the two inner classes.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.helper.DateHelper;
import fr.torrolix.izneo.model.Album;
import fr.torrolix.izneo.model.AlbumInfo;
import fr.torrolix.izneo.model.Author;
import fr.torrolix.izneo.model.DetailedAlbum;
import fr.torrolix.izneo.model.Genre;

import java.util.ArrayList;
import java.util.List;

public class AlbumResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("ean")
    private String ean;
    @SerializedName("ean_reference")
    private String eanReference;
    @SerializedName("title")
    private String title;
    @SerializedName("product_url")
    private String productUrl;
    /**
     * This "inapp_id" key ends up as the Google product id in toAlbumInfo.
     */
    @SerializedName("inapp_id")
    private String googleInAppId;
    /**
     * This "huawei_inapp_id" key ends up as the Huawei product id in toAlbumInfo.
     */
    @SerializedName("huawei_inapp_id")
    private String inAppId;
    @SerializedName("in_app_product_id")
    private String inAppProductId;
    @SerializedName("authors")
    private List<AuthorResponse> authors = null;
    @SerializedName("publication")
    public String publication;
    @SerializedName("serie")
    private String serie;
    @SerializedName("serie_id")
    private String serieId;
    @SerializedName("language")
    private String language;
    @SerializedName("volume")
    private String volume;
    /**
     * rate, rateAmount, nbPages, volume and volumeMax are kept as raw strings and parsed only when
     * converting, so a non-numeric value throws NumberFormatException there, not during
     * deserialization.
     */
    @SerializedName("rate")
    public String rate;
    @SerializedName("rate_amount")
    public String rateAmount;
    @SerializedName("price")
    public String price;
    @SerializedName("banner")
    private Object banner;
    @SerializedName("publisher_id")
    private String publisherId;
    @SerializedName("publisher")
    private String publisher;
    @SerializedName("synopsis")
    public String synopsis;
    @SerializedName("genres")
    private List<GenreResponse> genres = null;
    @SerializedName("nb_pages")
    public String nbPages;
    @SerializedName("volume_max")
    private String volumeMax;
    @SerializedName("may_like")
    public List<Album> mayLike;
    @SerializedName("chapter")
    private Object chapter;
    @SerializedName("has_preview")
    public Integer hasPreview;
    /**
     * These primitives default to 0 when the key is absent, so an unseen or unbought album carries
     * 0 into the model.
     */
    @SerializedName("easycomics")
    private int easycomics;
    @SerializedName("last_page_seen")
    private int lastPageSeen;
    @SerializedName("max_page_seen")
    private int maxPageSeen;
    @SerializedName("buying_date")
    private long buyingDate;
    @SerializedName("shelf")
    public String shelf;
    public Integer webtoon;

    public String getInAppProductId() {
        return inAppProductId;
    }

    public String getInAppId() {
        return inAppId;
    }

    public String getGoogleInAppId() {
        return googleInAppId;
    }

    public void setGoogleInAppId(String googleInAppId) {
        this.googleInAppId = googleInAppId;
    }

    public String getId() {
        return id;
    }

    public String getSerie() {
        return serie;
    }

    public String getTitle() {
        return title;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public long getBuyingDate() {
        return buyingDate;
    }

    /**
     * Builds the summary view. Rate is rounded to a whole number here: "3.6" gives 4 and "3.5"
     * gives 4. In toDetailedAlbum the float is kept instead.
     */
    public AlbumInfo toAlbumInfo() {
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.setId(this.id);
        albumInfo.setEan(this.ean);
        albumInfo.setTitle(this.title);
        albumInfo.setPublicationDate(this.publication);
        albumInfo.setLanguage(this.language);
        albumInfo.setVolume(this.volume);
        albumInfo.setRate(rate != null ? Math.round(Float.parseFloat(rate)) : 0);
        // Integer.parseInt rejects a decimal string such as "12.0", so rate_amount must arrive as
        // an integer string.
        albumInfo.setRateAmount(rateAmount != null ? Integer.parseInt(rateAmount) : 0);
        albumInfo.setPrice(price);
        albumInfo.setSynopsis(synopsis);
        albumInfo.setUrl(productUrl);
        // Only the exact value 1 counts as a preview; null, 0 or 2 all give false.
        albumInfo.setPreviewAvailable(hasPreview != null && hasPreview == 1);
        albumInfo.setHuaweiProductId(inAppId);
        albumInfo.setGoogleProductId(googleInAppId);

        // Authors always get a list, empty when the key is missing, so callers need no null check.
        List<Author> resultAuthors = new ArrayList<>();
        if (authors != null) {
            for (AuthorResponse author: authors) {
                resultAuthors.add(author.toAuthor());
            }
        }
        albumInfo.setAuthors(resultAuthors);

        return albumInfo;
    }

    /**
     * Builds the full detail view. It also carries series, genres, publisher, purchase date and
     * reading progress, which AlbumInfo lacks.
     */
    public DetailedAlbum toDetailedAlbum() {
        DetailedAlbum detailedAlbum = new DetailedAlbum();
        detailedAlbum.setId(this.id);
        detailedAlbum.setEan(this.ean);
        detailedAlbum.setEanReference(this.eanReference);
        detailedAlbum.setTitle(this.title);
        // publication is parsed only when present; otherwise the date stays null.
        detailedAlbum.setPublication(this.publication != null ? DateHelper.parseSimpleDate(this.publication) : null);
        detailedAlbum.setLanguage(this.language);
        detailedAlbum.setVolume(this.volume != null ? Integer.parseInt(this.volume) : 0);
        detailedAlbum.setVolumeMax(this.volumeMax != null ? Integer.parseInt(this.volumeMax) : 0);
        detailedAlbum.setEasyComics(this.easycomics);
        detailedAlbum.setSerieId(serieId);
        detailedAlbum.setSerie(serie);
        detailedAlbum.setMayLike(mayLike);
        detailedAlbum.setNbPages(nbPages != null ? Integer.parseInt(nbPages) : 0);
        detailedAlbum.setRate(rate != null ? Float.parseFloat(rate) : 0);
        detailedAlbum.setRateAmount(rateAmount != null ? Integer.parseInt(rateAmount) : 0);
        detailedAlbum.setPrice(price);
        detailedAlbum.setSynopsis(synopsis);
        detailedAlbum.setProductUrl(productUrl);
        // Both flags are turned into 1 or 0; any value other than 1, including null, gives 0.
        detailedAlbum.setIsWebtoon(webtoon != null && webtoon == 1 ? 1 : 0);
        detailedAlbum.setHasPreview(hasPreview != null && hasPreview == 1 ? 1 : 0);
        detailedAlbum.setShelf(shelf);

        List<Author> resultAuthors = new ArrayList<>();
        if (authors != null) {
            for (AuthorResponse author: authors) {
                resultAuthors.add(author.toAuthor());
            }
        }
        detailedAlbum.setAuthors(resultAuthors);

        // Unlike authors, genres are left unset when the key is missing, not replaced by an empty
        // list.
        if (genres != null) {
            List<Genre> resultGenre = new ArrayList<>();
            for (GenreResponse genre: genres) {
                resultGenre.add(genre.toGenre());
            }
            detailedAlbum.setGenres(resultGenre);
        }

        detailedAlbum.setPublisherId(publisherId);
        detailedAlbum.setPublisher(publisher);
        // buyingDate is always passed through, so an absent key passes 0.
        detailedAlbum.setPurchaseDate(DateHelper.parseEpoch(buyingDate));

        detailedAlbum.setLastPageSeen(lastPageSeen);
        detailedAlbum.setMaxPageSeen(maxPageSeen);

        return detailedAlbum;
    }

    /**
     * Nested author entry, turned into an Author by copying its id, name and contribution
     * unchanged.
     */
    private class AuthorResponse {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("contribution")
        private String contribution;

        private Author toAuthor() {
            Author author = new Author();
            author.setId(id);
            author.setName(name);
            author.setContribution(contribution);
            return author;
        }
    }

    /**
     * Nested genre entry, turned into a Genre by copying its id and name.
     */
    private class GenreResponse {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        private Genre toGenre() {
            Genre result = new Genre();
            result.setId(id);
            result.setName(name);
            return result;
        }
    }
}
