/*
 * Wraps a reply whose only content is a boolean "result" flag. It is false when the key is absent.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

public class SimpleResulResponse {
    @SerializedName("result")
    boolean result;

    public boolean isPositive() {
        return result;
    }
}
