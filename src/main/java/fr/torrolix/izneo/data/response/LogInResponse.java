/*
 * Gson model of the login reply: user identity, token, wallet and a list of subscriptions, each
 * with an id, a name and an end-date string.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogInResponse {

	@SerializedName("id")
	public String id;
	@SerializedName("login")
	public String login;
	@SerializedName("email")
	public String email;
	@SerializedName("birthdate")
	public Object birthdate;
	@SerializedName("token")
	public String token;
	@SerializedName("subscriptions")
	public List<Subscription> subscriptions = null;
	@SerializedName("wallet")
	public String wallet;

	/**
	 * Non-static inner class that Gson fills from each element of "subscriptions".
	 */
	public class Subscription {

		@SerializedName("id")
		public String id;
		@SerializedName("name")
		public String name;
		@SerializedName("end_date")
		public String endDate;

	}
}
