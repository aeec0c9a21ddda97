/*
 * Holds a user's account data (identity, roles, subscriptions, wallet, onboarding choices) and
 * derives status from it. Being connected needs both an id and a token, and having a subscription
 * needs both a non-empty subscription list and a true classic-subscription flag. It extends
 * BaseObservable, but only the login setter notifies data-binding observers. Avatar URLs are built
 * from a localized base URL, the id and the version.
 */
package fr.torrolix.izneo.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.helper.DateHelper;
import fr.torrolix.izneo.helper.EncryptionHelper;
import fr.torrolix.izneo.http.model.SearchFillItem;
import fr.torrolix.izneo.root.IzneoApplication;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * User model.
 */
public class User extends BaseObservable {

    private String mId;
    private String mLogin;
    /**
     * May stay null until setRoles is called, and getRoles hides that by returning an empty list.
     */
    private List<String> mRoles;
    private LocalDate mBirthDate;
    private String mEmail;
    private String mVersion;
    /**
     * Kept as given. getHashedPassword hashes it on each call rather than storing the hash.
     */
    private String mPassword;
    private Language mLanguage;
    private float mWallet;
    private List<Subscription> mSubscriptions;
    private String mToken;
    private String mCountryCode;
    private boolean mIsPublicProfile;
    private String parentalControl;
    private String onboardingShelves;
    private String onboardingGenres;
    private List<ShelvesCategory> shelves;
    private List<SearchFillItem> genres;
    /**
     * Boxed, so it can be null, and hasSubscription treats null the same as false.
     */
    private Boolean hasActiveClassicSubscription;

    public User() {

    }

    @Bindable
    public String getLogin() {
        return mLogin;
    }

    /**
     * Notifies observers so bound views showing the login refresh. The other setters do not
     * notify, so views bound to them will not update on their own.
     */
    public void setLogin(String login) {
        mLogin = login;
        // data binding id of the "login" property
        notifyPropertyChanged(5);
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Matches "SUPER_READER" exactly and case-sensitively at any position in the role list. A null
     * or empty list gives false.
     */
    public Boolean isSuperReader(){
        if(this.mRoles == null || this.mRoles.isEmpty()) return false;
        for(String role : this.mRoles){
            if(role.equals("SUPER_READER")) {
                return true;
            }
        }
        return false;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getHashedPassword() {
        return EncryptionHelper.getMD5(mPassword);
    }

    public void setPassword(String password) {
        mPassword = password;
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

    /**
     * Returns an empty string rather than null when no birth date is set.
     */
    public String getFormattedBirthDate() {
        LocalDate birthdate = mBirthDate;
        return birthdate != null ? DateHelper.formatSimpleDate(birthdate) : "";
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

    /**
     * The first subscription in the list is taken as the active one.
     */
    public Subscription getActiveSubscription(){
        return mSubscriptions == null || mSubscriptions.isEmpty() ? null : mSubscriptions.get(0);
    }

    /**
     * Returns -1 as the marker for no active subscription.
     */
    public Integer getActiveSubscriptionId(){
        return getActiveSubscription() == null ? -1 : getActiveSubscription().getIdAsInteger();
    }

    /**
     * Returns the active id only when asked and when one exists, otherwise 0. For example, with id
     * 42, true gives 42 and false gives 0. With no subscription, true gives 0.
     */
    public Integer getActiveSubscriptionIdParameter(boolean addIfAvailable){
        return  addIfAvailable && getActiveSubscriptionId() != -1 ? getActiveSubscriptionId() : 0;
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
     * Both conditions are required. A non-empty list with the flag null or false still counts as
     * no subscription.
     */
    public boolean hasSubscription(){
        return (mSubscriptions != null && !mSubscriptions.isEmpty()) && (hasActiveClassicSubscription!= null && hasActiveClassicSubscription == true);
    }

    /**
     * Could be "non-abonne" or "abonne"
     *
     * @return String
     */
    public String getSubscriptionTag(){
        return hasSubscription() ? "abonne" : "non-abonne";
    }

    /**
     * Needs the application context and component to be ready. The base URL pattern takes the
     * lower-cased language code, then "images/user/" + id + "-w" + size + ".jpg?v=" + version is
     * appended, so size 120 gives a name ending "-w120.jpg".
     */
    public String getAvatarUrl(int size){
        return String.format(IzneoApplication.getContext().getString(R.string.base_url),
                IzneoApplication.getApplicationComponent().language().getCodeLowerCased()) + "images/user/" + mId + "-w" + size + ".jpg?v=" + getVersion();
    }


    public String getParentalControl() {
        return parentalControl;
    }

    public void setParentalControl(String parentalControl) {
        this.parentalControl = parentalControl;
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public boolean isConnected(){
        return !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mToken);
    }

    /**
     * When no roles are stored, the empty list returned is new each time and not kept, so changes
     * to it are lost.
     */
    public List<String> getRoles(){
        return mRoles == null ? new ArrayList<>() : mRoles;
    }

    public String getUserRole(){
        return getRoles().isEmpty() ? null : getRoles().get(0);
    }

    /**
     * A null argument is stored as an empty list.
     */
    public void setRoles(List<String> roles) {
        mRoles = roles == null ? new ArrayList<>() : roles;
    }

    /**
     * True if either field is anything other than "0", null included. hasOnboardingSetup is
     * stricter: genres "0" with shelves "3" gives true here but false there.
     */
    public boolean didSetUpOnboarding(){
        return !"0".equals(onboardingGenres) || !"0".equals(onboardingShelves);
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

    public List<ShelvesCategory> getShelves() {
        return shelves;
    }

    public void setShelves(List<ShelvesCategory> shelves) {
        this.shelves = shelves;
    }

    public List<SearchFillItem> getGenres() {
        return genres;
    }

    public void setGenres(List<SearchFillItem> genres) {
        this.genres = genres;
    }

    /**
     * Needs both fields non-null and both different from "0".
     */
    public boolean hasOnboardingSetup() {
        return getOnboardingShelves() != null && !getOnboardingShelves().equals("0")
                && getOnboardingGenres() != null && !getOnboardingGenres().equals("0");
    }

    public Boolean getHasActiveClassicSubscription() {
        return hasActiveClassicSubscription;
    }

    public void setHasActiveClassicSubscription(Boolean hasActiveClassicSubscription) {
        this.hasActiveClassicSubscription = hasActiveClassicSubscription;
    }
}
