/*
 * Reads the JSON "message" key as a boolean telling whether a purchase token check succeeded.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

public class CheckPurchaseToken {
    @SerializedName("message")
    public boolean successful;
}
