package fr.torrolix.izneo.player.http.model;

import java.io.Serializable;

/**
 * A series suggested on the ending page of the last album of a series
 * (endingPageRules.suggestSeries of the book JSON).
 */
public class SuggestSerie implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
