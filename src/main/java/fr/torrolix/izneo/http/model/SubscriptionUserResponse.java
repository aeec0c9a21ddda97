/*
 * Result flag, together with the user details that come back in the same reply.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionUserResponse extends SimpleResulResponse {
    @SerializedName("user")
    public UserDetailsResponse user;
}
