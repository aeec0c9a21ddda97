/*
 * Holds whether an album is in the wishlist and which reading access it grants, as read from JSON
 * by Gson or copied from the domain CanRead.
 */
package fr.torrolix.izneo.data.entity.model;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.domain.entity.CanRead;

public class CanReadSerializable {

    @SerializedName("in_wishlist")
    public boolean inWishlist;

    private static final String TYPE_PREVIEW = "preview";
    private static final String TYPE_FULL = "full";

    @SerializedName("type")
    public String type;

    public CanReadSerializable() {
    }

    public CanReadSerializable(CanRead canRead) {
        inWishlist = canRead.getInWishlist();
        type = canRead.getType();
    }

    public CanReadSerializable(String type, boolean inWishlist) {
        this.type = type;
        this.inWishlist = inWishlist;
    }

    /**
     * The constant sits on the left, so a null type gives false here and in isFullAlbum; any value
     * other than preview or full makes both false.
     */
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
