/*
 * Data-layer copy of a slider item with id, link, title and subtitle, built only from a domain
 * SliderItem and read through getters.
 */
package fr.torrolix.izneo.data.entity.model;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.domain.entity.SliderItem;

public class SliderItemSerializable {
    String id;
    /**
     * Gson maps the JSON key linked_url to this field.
     */
    @SerializedName(value = "linked_url")
    String linkedUrl;
    String title;
    String subtitle;

    public SliderItemSerializable(SliderItem sliderItem){
        this.id=sliderItem.getId();
        this.linkedUrl=sliderItem.getLinkedUrl();
        this.title=sliderItem.getTitle();
        this.subtitle=sliderItem.getSubtitle();
    }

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
