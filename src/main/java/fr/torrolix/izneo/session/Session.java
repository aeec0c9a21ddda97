/*
 * Holds the signed-in user, loading it from preferences in init and writing every change back
 * there. setConnectedUser and disconnect each update the in-memory user and the stored
 * preferences, clear the shelf cache and post a Login or Logout through the EventsManager given to
 * init. init must therefore run before either of them. The screenshot rule and the authorization
 * header are both derived from the current user.
 */
package fr.torrolix.izneo.session;

import android.content.Context;
import android.util.Log;

import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.helper.FileHelper;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.helper.ShelfHandler;
import fr.torrolix.izneo.manager.download.DownloadManager;
import fr.torrolix.izneo.manager.events.Events;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.model.User;

import java.util.List;

public class Session {
    private EventsManager mEventsManager;
    private User         mConnectedUser;

    public void init(Context context, EventsManager eventsManager) {
        mConnectedUser    = PreferencesHelper.retrieveUser(context);
        mEventsManager    = eventsManager;
    }

    public boolean isConnected() {
        // A user restored from preferences can exist yet not be connected, so both checks must
        // pass.
        return mConnectedUser != null && mConnectedUser.isConnected();
    }

    public User getConnectedUser() {
        return mConnectedUser;
    }

    public String getBearerToken() {
        // When disconnected this returns an empty string rather than null, so callers never get
        // null here.
        return isConnected() ? "Bearer " + getConnectedUser().getToken() : "";
    }

    /**
     * Screenshots are blocked unless at least one role matches one of three names. For example,
     * roles [READER, INFLUENCER] return false, while no user or an empty role list return true.
     */
    public Boolean isUserNotAllowedToMakeScreenshots() {
        boolean noUserOrNoRole = mConnectedUser == null;
        if (noUserOrNoRole) {
            return true;
        }

        List<String> roles = mConnectedUser.getRoles();
        noUserOrNoRole = roles.isEmpty();
        if (noUserOrNoRole) {
            return true;
        }

        for (String role : roles) {
            if (role.equals("SUPER_READER") || role.equals("SUPER_READER_WOMAN") || role.equals("INFLUENCER")) {
                return false;
            }
        }

        return true;
    }

    public void setConnectedUser(User user, Context context, boolean shouldSendEventLogin) {
        mConnectedUser = user;
        // The user is saved before the crash log, the cache clear and the event, so any listener
        // reacting to Login can already read it from preferences.
        PreferencesHelper.saveUser(mConnectedUser, context);

        // for crash reports
        CrashHelper.logUser(mConnectedUser.getId());

        // the user changed, clear the shelf cache
        ShelfHandler.getInstance().getCache().clear();

        if (shouldSendEventLogin) {
            mEventsManager.post(new Events.Login());
        }
        Log.d("SessionTAG", "my roles: " + mConnectedUser.getRoles());

    }

    public void disconnect(Context context) {
        // delete all preview images
        String userId = isConnected() ? mConnectedUser.getId() : null;
        FileHelper.deletePreviews(userId);

        mConnectedUser = null;
        // The in-memory user becomes null, but preferences get DISCONNECTED_USER, so init after a
        // restart loads that value instead of the previous user.
        PreferencesHelper.saveUser(PreferencesHelper.DISCONNECTED_USER, context);
        PreferencesHelper.saveUserRefreshTimeStamp(context, null);
        PreferencesHelper.saveSubscriptionSwitch(context, null);
        PreferencesHelper.saveMenuDotDisplayed(context, null);

        DownloadManager.getInstance().clearDownloadHistory();

        // the user changed, clear the shelf cache
        ShelfHandler.getInstance().getCache().clear();

        mEventsManager.post(new Events.Logout());
    }
}
