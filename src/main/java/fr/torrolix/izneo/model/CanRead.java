/*
 * Holds the read-access type and wishlist flag read from JSON; type must equal "preview" or "full"
 * exactly, so null or any other value makes both checks false.
 */
package fr.torrolix.izneo.model;

import com.google.gson.annotations.SerializedName;

public class CanRead {

    private static final String TYPE_PREVIEW = "preview";
    private static final String TYPE_FULL = "full";

    @SerializedName("type")
    private String type;

    @SerializedName("in_wishlist")
    private boolean inWishlist;


    public CanRead() {
    }

    public CanRead(String type, boolean inWishlist) {
        this.type = type;
        this.inWishlist = inWishlist;
    }

    public boolean isPreviewAlbum() {
        return TYPE_PREVIEW.equals(type);
    }

    public boolean isFullAlbum() {
        return TYPE_FULL.equals(type);
    }

    public boolean isInWishlist() {
        return inWishlist;
    }
}
