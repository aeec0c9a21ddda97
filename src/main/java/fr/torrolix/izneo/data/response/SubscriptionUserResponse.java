/*
 * A result reply that also carries the affected user's details.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionUserResponse extends SimpleResulResponse {

	@SerializedName("user")
	public UserDetailsResponse user;

}
