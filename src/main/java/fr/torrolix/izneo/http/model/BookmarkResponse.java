/*
 * Holds a reading bookmark: the last page and the furthest page seen, plus an update stamp kept as
 * a raw string. lastPageSeen is final and set only by the constructor; the other two fields are
 * public and mutable.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookmarkResponse implements Serializable {
    @SerializedName("last_page_seen")
    private final int lastPageSeen;
    @SerializedName("max_page_seen")
    public int maxPageSeen;
    @SerializedName("last_update")
    public String lastUpdated;

    public BookmarkResponse(int lastPageSeen, int maxPageSeen, String lastUpdated) {
        this.lastPageSeen = lastPageSeen;
        this.maxPageSeen = maxPageSeen;
        this.lastUpdated = lastUpdated;
    }

    public int getLastPageSeen() {
        return lastPageSeen;
    }
}
