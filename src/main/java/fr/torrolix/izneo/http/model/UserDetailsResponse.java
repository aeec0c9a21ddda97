/*
 * Gson target for account replies. It covers identity, credentials, wallet, subscriptions, token,
 * onboarding choices and error fields, and it can nest itself under "user". toUser copies the
 * fields that the app model keeps into a User; status, orange, orangePopin, message and error_code
 * are not carried over. getHashedPassword uses no instance state.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.helper.DateHelper;
import fr.torrolix.izneo.helper.EncryptionHelper;
import fr.torrolix.izneo.model.ShelvesCategory;
import fr.torrolix.izneo.model.Subscription;
import fr.torrolix.izneo.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("id")
    public String id;
    @SerializedName("login")
    public String login;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("wallet")
    public String wallet;
    @SerializedName("subscriptions")
    public List<SubscriptionResponse> subscriptions = null;
    @SerializedName("token")
    public String token;
    @SerializedName("orange")
    public boolean orange;
    @SerializedName("popin_orange")
    private int orangePopin;
    @SerializedName("version")
    public String version;
    @SerializedName("birthdate")
    public String birthdate;
    @SerializedName("roles")
    public List<String> roles;
    @SerializedName("parental_control")
    public String parentalControl;
    @SerializedName("country")
    public String country_code;
    /**
     * The same type nested under "user", for replies that wrap the account details one level down.
     */
    @SerializedName("user")
    public UserDetailsResponse user;
    @SerializedName("message")
    public String message;
    /**
     * Error fields parsed from the same object. They default to null and 0 when absent.
     */
    @SerializedName("error_code")
    public int error_code;

    @SerializedName("onboarding_shelves")
    public String onboardingShelves;
    @SerializedName("onboarding_genres")
    public String onboardingGenres;
    @SerializedName("shelves")
    public List<ShelvesCategory> shelves;
    @SerializedName("genres")
    public List<SearchFillItem> genres;
    @SerializedName("hasActiveClassicSubscription")
    public boolean hasActiveClassicSubscription;

    public User toUser() {
        User user = new User();
        user.setId(id);
        user.setLogin(login);
        user.setEmail(email);
        user.setPassword(password);
        // A missing wallet becomes 0.0. A non-numeric string throws NumberFormatException.
        user.setWallet(Float.parseFloat(this.wallet != null ? this.wallet : "0.0"));
        user.setVersion(version);
        // The birth date is left unset when the key is absent, not set to null by parsing.
        if (birthdate != null) {
            user.setBirthDate(DateHelper.parseSimpleDate(birthdate));
        }

        // Subscriptions always become a list, empty when the key is missing.
        List<Subscription> subscriptions = new ArrayList<>();
        if (this.subscriptions != null) {
            for (SubscriptionResponse subscription: this.subscriptions) {
                subscriptions.add(subscription.toSubscription());
            }
        }
        user.setSubscriptions(subscriptions);

        user.setToken(token);
        user.setParentalControl(parentalControl);
        user.setCountryCode(country_code);
        // roles, shelves and genres are handed over as they are, so they stay null when their keys
        // are absent.
        user.setRoles(roles);

        user.setOnboardingShelves(onboardingShelves);
        user.setOnboardingGenres(onboardingGenres);
        user.setShelves(shelves);
        user.setGenres(genres);
        user.setHasActiveClassicSubscription(hasActiveClassicSubscription);

        return user;
    }

    /**
     * Hashes only the argument, through EncryptionHelper.getMD5; the password field is not used.
     */
    public String getHashedPassword(String password) {
        return EncryptionHelper.getMD5(password);
    }
}
