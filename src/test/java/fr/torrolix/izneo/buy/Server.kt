/*
 * Blocking helpers, static when called from Java, that read or set up state on the test server
 * through the app's own repository, each sending the user's token as a Bearer header.
 * connectSubscriber registers an account and writes a subscription straight into the server's
 * store. It then logs in, saves the user and rebuilds the app's components so they start from that
 * saved session.
 */
package fr.torrolix.izneo.buy

import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** What the server replacement says about a user, asked through the app's repository. */
object Server {

    /** A returning user whose account holds a subscription on the server when the app starts. */
    @JvmStatic
    fun connectSubscriber(login: String): User {
        Accounts.register(login, Shop.PASSWORD)
        Shop.serverGrantsSubscription(login)
        val credentials = User()
        credentials.login = login
        credentials.password = Shop.PASSWORD
        // The login comes after the grant, so the server already holds the subscription when the
        // user is fetched.
        val user = runBlocking { Accounts.repository().login(credentials).toUser() }
        PreferencesHelper.saveUser(user, RuntimeEnvironment.getApplication())
        IzneoApplication.reInitComponents()
        return user
    }

    @JvmStatic
    fun album(id: String, user: User): AlbumInfo = runBlocking {
        // The !! turns an unknown album into a NullPointerException that fails the test.
        Accounts.repository().getInfoForAlbum(id, "Bearer " + user.token)!!
    }

    @JvmStatic
    fun isSubscribed(user: User): Boolean = runBlocking {
        Accounts.repository().getUserDetails("Bearer " + user.token).toUser().hasSubscription()
    }

    @JvmStatic
    fun addToWishlist(user: User, vararg ids: String) = runBlocking {
        ids.forEach { Accounts.repository().addToWishList(it, "Bearer " + user.token) }
    }
}
