/*
 * Keeps the current user in memory, loaded from preferences by init and saved back to preferences
 * on each change. init also stores the events manager used to post Login and Logout events, and
 * until it has run those posts are skipped through the safe call. setConnectedUser and disconnect
 * both clear the shelf cache, so cached shelf data never outlives a user switch.
 */
package fr.torrolix.izneo.data.session

import android.content.Context
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.event_bus.EventsManager
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.FileHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.ShelfHandler
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.domain.event_bus.Events

/**
 * Holds the state of the currently connected user
 */
class Session {
    var connectedUser: User? = null
        private set

    private var mEventsManager: EventsManager? = null

    fun init(context: Context, eventsManager: EventsManager) {
        connectedUser = PreferencesHelper.retrieveUser(context)
        mEventsManager = eventsManager
    }

    /**
     * Needs both a stored user and that user's own connected flag, so a user loaded from
     * preferences can still count as disconnected.
     */
    val isConnected: Boolean
        get() = connectedUser != null && connectedUser!!.isConnected

    /**
     * Empty when not connected; a connected user with token "abc" gives "Bearer abc".
     */
    val bearerToken: String
        get() = if (isConnected)
            "Bearer " + connectedUser?.token
        else
            ""

    fun isUserNotAllowedToMakeScreenshots(): Boolean {
        // A missing user or an empty role list both deny screenshots; only the three roles matched
        // below return false.
        val roles = connectedUser?.roles ?: return true
        if (roles.isEmpty()) return true
        // Any privileged role allows screenshots
        for (role in roles) {
            when (role) {
                "SUPER_READER",
                "SUPER_READER_WOMAN",
                "INFLUENCER" -> return false
            }
        }
        return true
    }

    /**
     * Every call stores, saves and clears the cache, even for a null user; isLogin only decides
     * whether a Login event is posted.
     */
    fun setConnectedUser(user: User?, context: Context?, isLogin: Boolean) {
        connectedUser = user
        PreferencesHelper.saveUser(user, context)
        user?.let { CrashHelper.logUser(it.id) }
        ShelfHandler.instance.cache.clear()
        if (isLogin) {
            mEventsManager?.post(Events.Login())
        }
    }

    fun disconnect(context: Context) {
        // Previews are deleted for the user's id only while connected; otherwise a null id is
        // passed.
        connectedUser?.let { FileHelper.deletePreviews(context, if (isConnected) it.id else null) }
        connectedUser = null
        // Saves the DISCONNECTED_USER marker rather than null, then resets the refresh timestamp,
        // subscription switch and menu dot.
        PreferencesHelper.saveUser(PreferencesHelper.DISCONNECTED_USER, context)
        PreferencesHelper.saveUserRefreshTimeStamp(context, null)
        PreferencesHelper.saveSubscriptionSwitch(context, null)
        PreferencesHelper.saveMenuDotDisplayed(context, null)
        val downloadManager = DownloadManager.getInstance(context)
        downloadManager?.clearDownloadHistory(context)
        ShelfHandler.instance.cache.clear()
        // Logout is posted last, after all stored state has been cleared.
        mEventsManager?.post(Events.Logout())
    }
}
