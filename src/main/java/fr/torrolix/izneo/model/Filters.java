/*
 * Gson-mapped named group of filters from the "name" and "list" keys; a key missing from the JSON
 * leaves its field null.
 */
package fr.torrolix.izneo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Filters {

    @SerializedName("name")
    private String name;

    @SerializedName("list")
    private List<Filter> list;

    public String getName() {
        return name;
    }

    public List<Filter> getList() {
        return list;
    }
}
