/*
 * Gson fills the public fields from the JSON keys named in the annotations, and toSubscription
 * turns the result into a Subscription.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.entity.model.Subscription;
import fr.torrolix.izneo.data.helper.DateHelper;
import fr.torrolix.izneo.data.subscription.SubscriptionType;

/**
 * A subscription of the user, as the user details answer gives it.
 */
public class SubscriptionResponse {
	@SerializedName("id")
	public String id;
	@SerializedName("name")
	public String name;
	@SerializedName("type")
	public SubscriptionType type;
	@SerializedName("end_date")
	public String endDate;

	/**
	 * A null end_date stays null instead of being passed to the date parser.
	 */
	public Subscription toSubscription() {
		return new Subscription(id, name, type, endDate != null ? DateHelper.parseDateTime(endDate) : null);
	}
}
