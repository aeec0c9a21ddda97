/*
 * Gson wrapper pairing a "status" string with the user details under "user".
 */
package fr.torrolix.izneo.model;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.http.model.UserDetailsResponse;

public class UserDetailsResponseExtended {
    @SerializedName("status")
    public String status;

    @SerializedName("user")
    public UserDetailsResponse userDetails;
}
