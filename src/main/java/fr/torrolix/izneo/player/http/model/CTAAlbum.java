package fr.torrolix.izneo.player.http.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * The album an ending page points to (endingPageRules.ctaAlbum of the book JSON), usually the next
 * one of the series. Field names are the JSON keys.
 */
public class CTAAlbum implements Serializable {

    private String id;
    private String ean;
    private String title;
    private String serie_name;
    private String fullTitle;
    private boolean fullAvailable;
    private boolean previewAvailable;
    private boolean inSubscription;
    private String priceHTML;

    public String getId() {
        return id;
    }

    public String getEan() {
        return ean;
    }

    public String getTitle() {
        return title;
    }

    public String getSerie_name() {
        return serie_name;
    }

    /**
     * The title to show: fullTitle when the server sends one, else "series - title", else the
     * title alone. The context is not needed for that.
     */
    public String getFullTitle(Context context) {
        if (!TextUtils.isEmpty(fullTitle)) {
            return fullTitle;
        }
        if (!TextUtils.isEmpty(serie_name) && !TextUtils.isEmpty(title)) {
            return serie_name + " - " + title;
        }
        return title != null ? title : "";
    }

    public boolean getFullAvailable() {
        return fullAvailable;
    }

    public boolean getPreviewAvailable() {
        return previewAvailable;
    }

    public boolean getInSubscription() {
        return inSubscription;
    }

    /**
     * Price as HTML (callers strip the tags); never null.
     */
    public String getPriceHTML() {
        return priceHTML != null ? priceHTML : "";
    }
}
