/*
 * Holds the signed-in user's account data, including identity, credentials, token, locale, wallet,
 * subscriptions, roles and onboarding choices, and derives status answers from it. It extends
 * BaseObservable so data binding can watch it, but only login is bindable and notifies on change.
 * Derived getters read the shared fields on each call without caching. The subscription helpers
 * treat the first list entry as the active one. The role helpers treat a null list as empty. The
 * onboarding and connection checks test that the related strings are set.
 */
package fr.torrolix.izneo.data.entity.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import fr.torrolix.izneo.data.BR;
import fr.torrolix.izneo.data.R;
import fr.torrolix.izneo.data.helper.DateHelper;
import fr.torrolix.izneo.data.helper.EncryptionHelper;
import fr.torrolix.izneo.data.response.SearchFillItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import timber.log.Timber;

public class User extends BaseObservable {

    private String mId;
    private String mLogin;
    private String mPassword;
    private String mCountryCode;
    private Language mLanguage;
    private String mEmail;
    private String mToken;
    private LocalDate mBirthDate;
    private float mWallet;
    private List<Subscription> mSubscriptions;
    private String mVersion;
    private String parentalControl;
    private boolean mIsPublicProfile;
    private List<String> mRoles;
    private String onboardingShelves;
    private String onboardingGenres;
    private List<ShelvesCategoryParcelable> shelves;
    private List<SearchFillItem> genres;
    private Boolean hasActiveClassicSubscription;

    @Bindable
    public String getLogin() {
        return mLogin;
    }

    public void setLogin(String login) {
        mLogin = login;
        // Tells bound views that the login property changed; the other setters send no
        // notification.
        notifyPropertyChanged(BR.login);
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns true only if some role equals SUPER_READER exactly, case-sensitive; a null or empty
     * role list gives false.
     */
    public Boolean isSuperReader() {
        if (mRoles == null) {
            return false;
        }
        if (mRoles.isEmpty()) {
            return false;
        }
        for (String role : mRoles) {
            if (role.equals("SUPER_READER")) {
                return true;
            }
        }
        return false;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public String getHashedPassword() {
        // Computes the hash from the stored plain password on every call through
        // EncryptionHelper.getMD5; the plain value stays in mPassword.
        return EncryptionHelper.getMD5(mPassword);
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getPassword() {
        return mPassword;
    }

    public Language getLanguage() {
        return mLanguage;
    }

    public void setLanguage(Language language) {
        mLanguage = language;
    }

    public LocalDate getBirthDate() {
        return mBirthDate;
    }

    public String getFormattedBirthDate() {
        // Gives an empty string instead of null when no birth date is set.
        return mBirthDate != null ? DateHelper.formatSimpleDate(mBirthDate) : "";
    }

    public void setBirthDate(LocalDate birthDate) {
        mBirthDate = birthDate;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public float getWallet() {
        return mWallet;
    }

    public void setWallet(float wallet) {
        mWallet = wallet;
    }

    public List<Subscription> getSubscriptions() {
        return mSubscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        mSubscriptions = subscriptions;
    }

    public Subscription getActiveSubscription() {
        // The first subscription is taken as the active one; a null or empty list gives null.
        return mSubscriptions == null || mSubscriptions.isEmpty() ? null : mSubscriptions.get(0);
    }

    public Integer getActiveSubscriptionId() {
        // -1 marks that there is no active subscription.
        return getActiveSubscription() == null ? -1 : getActiveSubscription().getIdAsInteger();
    }

    public Integer getActiveSubscriptionIdParameter(boolean activeSubscription) {
        // Yields 0 unless the flag is true and a subscription exists. For example, flag true with
        // subscription id 7 gives 7, while flag false or no subscription gives 0.
        return activeSubscription && getActiveSubscriptionId() != -1 ? getActiveSubscriptionId() : 0;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    /**
     * @deprecated
     * Member method is outdated, use extension function instead
     */
    @kotlin.Deprecated(message = "Member method is outdated, use extension function instead")
    public boolean hasSubscription() {
        // Needs a non-empty subscription list and hasActiveClassicSubscription explicitly true; a
        // null flag counts as false.
        return !(mSubscriptions == null || mSubscriptions.isEmpty()) && hasActiveClassicSubscription != null && hasActiveClassicSubscription;
    }

    public String getSubscriptionTag() {
        return hasSubscription() ? "abonne" : "non-abonne";
    }

    public String getAvatarUrl(Context context, int size, Language languageCode) {
        // Builds the avatar path from base_url formatted with fr, then the user id and the size;
        // for example, size 120 appends images/user/<id>-w120.jpg to the base.
        return context.getString(R.string.base_url, "fr") + "images/user/" + mId + "-w" + size + ".jpg";
    }

    public String getParentalControl() {
        return parentalControl;
    }

    public void setParentalControl(String parentalControl) {
        this.parentalControl = parentalControl;
    }

    public boolean isConnected() {
        // Connected means both id and token are non-null and non-empty.
        return !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mToken);
    }

    public List<String> getRoles() {
        // Never returns null, so callers such as getUserRole can call isEmpty directly.
        return mRoles == null ? new ArrayList<>() : mRoles;
    }

    public String getUserRole() {
        return getRoles().isEmpty() ? null : getRoles().get(0);
    }

    public void setRoles(List<String> roles) {
        // Stores an empty list for null, then logs each role at debug level.
        mRoles = roles == null ? new ArrayList<>() : roles;
        Timber.d("roles:: ");
        for (String role : mRoles) Timber.d("role is %s", role);
    }

    public String getOnboardingShelves() {
        return onboardingShelves;
    }

    public void setOnboardingShelves(String onboardingShelves) {
        this.onboardingShelves = onboardingShelves;
    }

    public String getOnboardingGenres() {
        return onboardingGenres;
    }

    public void setOnboardingGenres(String onboardingGenres) {
        this.onboardingGenres = onboardingGenres;
    }

    public List<ShelvesCategoryParcelable> getShelves() {
        return shelves;
    }

    public void setShelves(List<ShelvesCategoryParcelable> shelves) {
        this.shelves = shelves;
    }

    public List<SearchFillItem> getGenres() {
        return genres;
    }

    public void setGenres(List<SearchFillItem> genres) {
        this.genres = genres;
    }

    public boolean hasOnboardingSetup() {
        // Onboarding counts as done only when both shelves and genres are set and neither is the
        // string 0.
        return getOnboardingShelves() != null && !getOnboardingShelves().equals("0") && getOnboardingGenres() != null && !getOnboardingGenres().equals("0");
    }

    public Boolean getHasActiveClassicSubscription() {
        return hasActiveClassicSubscription;
    }

    public void setHasActiveClassicSubscription(Boolean hasActiveClassicSubscription) {
        this.hasActiveClassicSubscription = hasActiveClassicSubscription;
    }
}
