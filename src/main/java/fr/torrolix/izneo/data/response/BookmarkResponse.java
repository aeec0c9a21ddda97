/*
 * Holds the reading progress the API returns for one album: the last and highest page seen and a
 * last-update string.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
* Bookmark API response.
 * Will return last_update, last_page_seen and max_page_seen.
*/
public class BookmarkResponse implements Serializable {

	@SerializedName("max_page_seen")
	public int maxPageSeen;

	@SerializedName("last_update")
	public String lastUpdated;
	/**
	 * Final, so after construction it can only be read through getLastPageSeen, while the other
	 * two fields stay public and writable.
	 */
	@SerializedName("last_page_seen")
	private final int lastPageSeen;

	public BookmarkResponse(final int lastPageSeen, final int maxPageSeen, final String lastUpdated) {
		this.lastPageSeen = lastPageSeen;
		this.maxPageSeen = maxPageSeen;
		this.lastUpdated = lastUpdated;
	}

	public int getLastPageSeen() {
		return lastPageSeen;
	}
}
