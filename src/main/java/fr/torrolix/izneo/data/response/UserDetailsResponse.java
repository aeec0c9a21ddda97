/*
 * Gson model of the user account reply, which may also nest another user under "user". toUser
 * copies the top-level fields into the app's User model, parses the wallet and birthdate, and
 * converts each subscription. The nested user, orange fields, status, message and error_code are
 * not read by toUser.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.data.entity.model.Subscription;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.helper.DateHelper;
import fr.torrolix.izneo.data.helper.EncryptionHelper;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsResponse {

	@SerializedName("id")
	public String id;
	@SerializedName("login")
	public String login;
	@SerializedName("email")
	public String email;
	@SerializedName("password")
	public String password;
	@SerializedName("birthdate")
	public String birthdate;
	@SerializedName("wallet")
	public String wallet;
	@SerializedName("version")
	public String version;
	@SerializedName("subscriptions")
	public List<SubscriptionResponse> subscriptions = null;
	@SerializedName("token")
	public String token;
	@SerializedName("parental_control")
	public String parentalControl;
	@SerializedName("country")
	public String country_code;
	@SerializedName("popin_orange")
	private int orangePopin;
	@SerializedName("orange")
	public boolean orange;
	@SerializedName("status")
	public String status;
	@SerializedName("message")
	public String message;
	@SerializedName("error_code")
	public int error_code;
	/**
	 * Same type nested inside itself. toUser ignores it, so callers must convert it separately
	 * when a reply carries its data here.
	 */
	@SerializedName("user")
	public UserDetailsResponse user;
	@SerializedName("roles")
	public List<String> roles;
	@SerializedName("onboarding_shelves")
	public String onboardingShelves;
	@SerializedName("onboarding_genres")
	public String onboardingGenres;
	@SerializedName("shelves")
	public List<ShelvesCategoryParcelable> shelves;
	@SerializedName("genres")
	public List<SearchFillItem> genres;
	@SerializedName("hasActiveClassicSubscription")
	public boolean hasActiveClassicSubscription;

	/**
	 * The lists for roles, shelves and genres are handed to User as they are, while subscriptions
	 * are rebuilt one by one into a new list that is empty when the response has none.
	 */
	public User toUser() {
		User newUser = new User();
		newUser.setId(id);
		newUser.setLogin(login);
		newUser.setEmail(email);
		newUser.setPassword(password);
		// A null wallet becomes "0.0" and so 0.0f, while "12.5" gives 12.5f. Any non-numeric text
		// makes parseFloat throw NumberFormatException.
		newUser.setWallet(Float.parseFloat(wallet != null ? wallet : "0.0"));
		newUser.setVersion(version);
		// When birthdate is absent, setBirthDate is never called, so User keeps its own default.
		if (birthdate != null) {
			newUser.setBirthDate(DateHelper.parseSimpleDate(birthdate));
		}
		List<Subscription> userSubs = new ArrayList<>();
		if (subscriptions != null) {
			for (SubscriptionResponse subscriptionResponse : subscriptions) {
				userSubs.add(subscriptionResponse.toSubscription());
			}
		}
		newUser.setSubscriptions(userSubs);
		newUser.setToken(token);
		newUser.setParentalControl(parentalControl);
		newUser.setCountryCode(country_code);
		newUser.setRoles(roles);
		newUser.setOnboardingShelves(onboardingShelves);
		newUser.setOnboardingGenres(onboardingGenres);
		newUser.setShelves(shelves);
		newUser.setGenres(genres);
		newUser.setHasActiveClassicSubscription(hasActiveClassicSubscription);

		return newUser;
	}

	/**
	 * Hashes the argument with EncryptionHelper.getMD5 and ignores this object's password field.
	 */
	public String getHashedPassword(String password) {
		return EncryptionHelper.getMD5(password);
	}
}
