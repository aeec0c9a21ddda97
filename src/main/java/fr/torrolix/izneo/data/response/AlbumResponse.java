/*
 * Gson model of an album from the API. toAlbumInfo and toDetailedAlbum turn it into the app's two
 * album models. Most numeric values arrive as strings and are parsed during conversion, and null
 * values become 0. The nested author and genre responses map their own entries. Both converters
 * read only this object's fields and build new result objects each time.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.data.entity.model.AuthorParcelable;
import fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable;
import fr.torrolix.izneo.data.entity.model.GenreParcelable;
import fr.torrolix.izneo.data.helper.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumResponse {

	@SerializedName("id")
	private String id;
	@SerializedName("ean")
	private String ean;
	@SerializedName("ean_reference")
	private String eanReference;
	@SerializedName("serie_id")
	private String serieId;
	@SerializedName("serie")
	private String serie;
	@SerializedName("title")
	private String title;
	@SerializedName("volume")
	private String volume;
	@SerializedName("volume_max")
	private String volumeMax;
	@SerializedName("language")
	private String language;
	@SerializedName("price")
	public String price;
	@SerializedName("shelf")
	public String shelf;
	@SerializedName("nb_pages")
	public String nbPages;
	@SerializedName("synopsis")
	public String synopsis;
	@SerializedName("rate")
	public String rate;
	@SerializedName("rate_amount")
	public String rateAmount;
	@SerializedName("publication")
	public String publication;
	@SerializedName("banner")
	private Object banner;
	@SerializedName("product_url")
	private String productUrl;
	@SerializedName("chapter")
	private Object chapter;
	/**
	 * Has no SerializedName, so Gson matches it to the JSON key "webtoon", the field name itself.
	 */
	public Integer webtoon;
	@SerializedName("has_preview")
	public Integer hasPreview;
	@SerializedName("authors")
	private List<AuthorResponse> authors = null;
	@SerializedName("genres")
	private List<GenreResponse> genres = null;
	@SerializedName("publisher_id")
	private String publisherId;
	@SerializedName("publisher")
	private String publisher;
	@SerializedName("huawei_inapp_id")
	private String inAppId;
	@SerializedName("in_app_product_id")
	private String inAppProductId;
	@SerializedName("inapp_id")
	private String googleInAppId;
	/**
	 * A primitive, so when the key is missing it stays 0 and that 0 is still passed to
	 * DateHelper.parseEpoch in toDetailedAlbum.
	 */
	@SerializedName("buying_date")
	private long buyingDate;
	@SerializedName("last_page_seen")
	private int lastPageSeen;
	@SerializedName("max_page_seen")
	private int maxPageSeen;
	@SerializedName("easycomics")
	private int easycomics;
	@SerializedName("may_like")
	public List<AlbumParcelable> mayLike;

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

	public String getSerie() { return serie; }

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
	 * Non-static inner class that Gson fills from each entry in "authors". toAuthor copies the
	 * three fields into a new AuthorParcelable.
	 */
	private class AuthorResponse {

		@SerializedName("id")
		private String id;
		@SerializedName("name")
		private String name;
		@SerializedName("contribution")
		private String contribution;

		private AuthorParcelable toAuthor() {
			AuthorParcelable author = new AuthorParcelable();
			author.setId(id);
			author.setName(name);
			author.setContribution(contribution);
			return author;
		}
	}

	/**
	 * Gson fills one instance from each entry in "genres". toGenre copies id and name into a new
	 * GenreParcelable.
	 */
	private class GenreResponse {

		@SerializedName("id")
		private String id;
		@SerializedName("name")
		private String name;

		private GenreParcelable toGenre() {
			GenreParcelable g = new GenreParcelable();
			g.setId(id);
			g.setName(name);
			return g;
		}
	}

	/**
	 * Builds the lighter AlbumInfo model. Authors always become a list, which is empty when the
	 * response has none. Genres, series and reading progress are not carried over.
	 */
	public AlbumInfo toAlbumInfo() {
		AlbumInfo albumInfo = new AlbumInfo();
		albumInfo.setId(id);
		albumInfo.setEan(ean);
		albumInfo.setTitle(title);
		albumInfo.setPublicationDate(publication);
		albumInfo.setLanguage(language);
		albumInfo.setVolume(volume);
		// The rate is parsed as a float and then truncated toward zero, so "4.7" becomes 4. A null
		// rate gives 0, and any non-numeric text makes parseFloat throw NumberFormatException.
		albumInfo.setRate(rate != null ? (int) Float.parseFloat(rate) : 0);
		albumInfo.setRateAmount(rateAmount != null ? Integer.parseInt(rateAmount) : 0);
		albumInfo.setPrice(price);
		albumInfo.setSynopsis(synopsis);
		albumInfo.setUrl(productUrl);
		// The null check comes first because comparing a null Integer with 1 would unbox it and
		// throw.
		albumInfo.setPreviewAvailable(hasPreview != null && hasPreview == 1);

		albumInfo.setHuaweiProductId(inAppId);
		albumInfo.setGoogleProductId(googleInAppId);

		List<AuthorParcelable> authorParcelableList = new ArrayList<>();
		if (authors != null) {
			for (AuthorResponse authorResponse : authors) {
				authorParcelableList.add(authorResponse.toAuthor());
			}
		}
		albumInfo.setAuthorParcelables(authorParcelableList);

		return albumInfo;
	}

	/**
	 * Builds the full detail model, parsing volume, volume_max, nb_pages and rate_amount with
	 * Integer.parseInt. Each is 0 when null, and each throws NumberFormatException on text such as
	 * "3.0" or "".
	 */
	public DetailedAlbumParcelable toDetailedAlbum() {
		DetailedAlbumParcelable detailedAlbum = new DetailedAlbumParcelable();
		detailedAlbum.setId(id);
		detailedAlbum.setEan(ean);
		detailedAlbum.setEanReference(eanReference);
		detailedAlbum.setTitle(title);
		// A null publication string gives a null date rather than calling the parser.
		detailedAlbum.setPublication(publication != null ? DateHelper.parseSimpleDate(publication) : null);
		detailedAlbum.setLanguage(language);
		detailedAlbum.setVolume(volume != null ? Integer.parseInt(volume) : 0);
		detailedAlbum.setVolumeMax(volumeMax != null ? Integer.parseInt(volumeMax) : 0);
		detailedAlbum.setEasyComics(easycomics);
		detailedAlbum.setSerieId(serieId);
		detailedAlbum.setSerie(serie);
		detailedAlbum.setMayLike(mayLike);
		detailedAlbum.setNbPages(nbPages != null ? Integer.parseInt(nbPages) : 0);
		// Unlike toAlbumInfo, this keeps the fraction, so "4.7" stays 4.7f.
		detailedAlbum.setRate(rate != null ? Float.parseFloat(rate) : 0f);
		detailedAlbum.setRateAmount(rateAmount != null ? Integer.parseInt(rateAmount) : 0);
		detailedAlbum.setPrice(price);
		detailedAlbum.setSynopsis(synopsis);
		detailedAlbum.setProductUrl(productUrl);
		// Turns the nullable flag into strict 0 or 1, so any value other than 1, such as 2, gives
		// 0.
		detailedAlbum.setIsWebtoon(webtoon != null && webtoon == 1 ? 1 : 0);
		detailedAlbum.setHasPreview(hasPreview != null && hasPreview == 1 ? 1 : 0);
		detailedAlbum.setShelf(shelf);

		List<AuthorParcelable> authorParcelableList = new ArrayList<>();
		if (authors != null) {
			for (AlbumResponse.AuthorResponse authorResponse : authors) {
				authorParcelableList.add(authorResponse.toAuthor());
			}
		}
		detailedAlbum.setAuthors(authorParcelableList);

		// When the response has no genres, setGenres is not called at all, so the detail model
		// keeps its own default instead of an empty list.
		if (genres != null) {
			List<GenreParcelable> genreParcelableList = new ArrayList<>();
			for (AlbumResponse.GenreResponse genreResponse : genres)
				genreParcelableList.add(genreResponse.toGenre());
			detailedAlbum.setGenres(genreParcelableList);
		}

		detailedAlbum.setPublisherId(publisherId);
		detailedAlbum.setPublisher(publisher);
		detailedAlbum.setPurchaseDate(DateHelper.parseEpoch(buyingDate));

		detailedAlbum.setLastPageSeen(lastPageSeen);
		detailedAlbum.setMaxPageSeen(maxPageSeen);

		return detailedAlbum;
	}


}
