/*
 * Gson target for a response whose status string sits beside the user details under the key user.
 */
package fr.torrolix.izneo.data.entity.model;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.response.UserDetailsResponse;

public class UserDetailsResponseExtended {

    @SerializedName("status")
    public String status;

    @SerializedName("user")
    public UserDetailsResponse userDetails;
}
