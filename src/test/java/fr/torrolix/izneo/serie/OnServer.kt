/*
 * Lets Java tests read and write server data through the app's repository from Accounts, with each
 * call wrapped in runBlocking so it returns synchronously. bearer turns a user's token into an
 * authorization value, or an empty string for no user. album and reviews use !!, so a null answer
 * throws in the test instead of returning null.
 */
package fr.torrolix.izneo.serie

import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.User
import kotlinx.coroutines.runBlocking

/** What the server holds for an account, asked through the app's own repository. */
object OnServer {

    private fun bearer(user: User?) = if (user == null) "" else "Bearer " + user.token

    @JvmStatic
    fun wishlist(user: User): List<String?> = runBlocking {
        Accounts.repository().loadWishList(false, 0, bearer(user)).albums.map { it.id }
    }

    @JvmStatic
    fun addToWishlist(user: User, vararg albumIds: String) = runBlocking {
        // Albums are added one request at a time, in argument order.
        albumIds.forEach { Accounts.repository().addToWishList(it, bearer(user)) }
    }

    @JvmStatic
    fun album(user: User?, albumId: String): AlbumInfo = runBlocking {
        Accounts.repository().getInfoForAlbum(albumId, bearer(user))!!
    }

    @JvmStatic
    fun reviews(albumId: String): List<String?> = runBlocking {
        Accounts.repository().getReviewsForAlbum(albumId)!!.reviews.map { it.review }
    }

    @JvmStatic
    fun review(user: User, albumId: String, text: String) = runBlocking {
        Accounts.repository().addReview(albumId, text, bearer(user))
    }
}
