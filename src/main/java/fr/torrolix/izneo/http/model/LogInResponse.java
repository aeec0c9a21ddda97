/*
 * Gson target for the login reply. It holds the account identity, session token, wallet as a raw
 * string and a list of subscriptions. Each subscription keeps its end date as an unparsed string.
 * The fields are public and this class itself does no conversion.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogInResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("email")
    public String email;
    @SerializedName("login")
    public String login;
    @SerializedName("birthdate")
    public Object birthdate;
    @SerializedName("subscriptions")
    public List<Subscription> subscriptions = null;
    @SerializedName("token")
    public String token;
    @SerializedName("wallet")
    public String wallet;

    public class Subscription {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("end_date")
        public String endDate;
    }
}
