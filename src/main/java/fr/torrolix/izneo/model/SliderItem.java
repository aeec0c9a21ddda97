/*
 * Gson model for one slider entry: id, link from "linked_url", title and subtitle, all read
 * through getters.
 */
package fr.torrolix.izneo.model;

import com.google.gson.annotations.SerializedName;

public class SliderItem {
    String id;

    @SerializedName("linked_url")
    String linkedUrl;

    String title;

    String subtitle;

    public String getId() {
        return id;
    }

    public String getLinkedUrl() {
        return linkedUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
