/*
 * Holds a named group of filter entries that Gson fills from the "name" and "list" JSON keys,
 * exposed through getters only.
 */
package fr.torrolix.izneo.data.entity.model.filter;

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
