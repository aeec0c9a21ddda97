package fr.torrolix.izneo.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.HostRunner
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.ui.login.LoginFragment
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorFragment
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Favourite shelves and genres, chosen after login, from My account or the openonboarding link. */
@RunWith(HostRunner::class)
class OnboardingTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun pages(selector: ShelvesGenresSelectorActivity): Pair<View, View> {
        val fragments = selector.supportFragmentManager.fragments
        // Each page is the view of the first fragment of its type; if either fragment is missing,
        // first throws.
        return fragments.first { it is ShelvesSelectorFragment }.requireView() to
            fragments.first { it is GenresSelectorFragment }.requireView()
    }

    /** Shelves by their check mark (full opacity when chosen), genres by their white text. */
    private fun chosen(page: View, name: String): Boolean {
        // A caption with the tv_genre_name id is a genre, chosen when its text is white; any other
        // caption is a shelf, judged by the opacity of the selector icon in the same parent.
        val caption = Steps.find(page, name)!!
        return if (caption.id == R.id.tv_genre_name) caption.currentTextColor == context.getColor(R.color.white)
        else (caption.parent as View).findViewById<View>(R.id.iv_shelf_selector).alpha == 1f
    }

    /** A user whose choice (shelves Manga, Comics; genres 1, 2, 4) the server has, stored as after a login. */
    private fun onboardedUser(): User {
        val user = Accounts.connectNewUser(Steps.login("onb"), "secret1")
        // The choice is saved straight through the repository with the new session's token, not
        // through the screens.
        runBlocking { Accounts.repository().updateMyIzneo(listOf(2, 3), listOf(1, 2, 4), "Bearer ${user.token}") }
        // The stored user is replaced by the server's record, which now holds the choice, and the
        // components are rebuilt so that the session carries it.
        PreferencesHelper.saveUser(Steps.serverUser(user.token).toUser(), context)
        IzneoApplication.reInitComponents()
        return user
    }

    @Test
    fun afterLoginTheChosenShelvesAndGenresAreSavedOnTheServer() {
        val user = Accounts.connectNewUser(Steps.login("onb"), "secret1")
        Screens.launch()
        val selector = Steps.follow(ShelvesGenresSelectorActivity::class.java)
        val (shelves, genres) = pages(selector)
        assertTrue(Steps.has(shelves, "Webtoon"))

        Steps.tap(shelves, "OK")
        // OK with no shelf chosen is refused with the min_1_rayon_selection toast.
        assertEquals(context.getString(R.string.min_1_rayon_selection), ShadowToast.getTextOfLatestToast())
        Steps.tap(shelves, "BD")
        Steps.tap(shelves, "Manga")
        Steps.tap(shelves, "OK")
        Steps.tap(genres, "Aventure")
        Steps.tap(genres, "Humour")
        Steps.tap(genres, "OK")
        // With only two genres chosen, OK is refused with the min_3_genre_selection toast; a third
        // genre is added next.
        assertEquals(context.getString(R.string.min_3_genre_selection), ShadowToast.getTextOfLatestToast())
        Steps.tap(genres, "Romance")
        // The terms box is ticked before the final OK.
        Steps.tap(genres, "I accept the terms of use")
        Steps.tap(genres, "OK")

        assertTrue(Screens.waitFor({ selector.isFinishing }, 5000))
        val saved = Steps.serverUser(user.token)
        // Shelves are compared in order, genres as a set, so the order in which the server lists
        // genres does not matter.
        assertEquals(listOf("BD", "Manga"), saved.shelves.map { it.name })
        assertEquals(setOf("Aventure", "Humour", "Romance"), saved.genres.map { it.name }.toSet())
    }

    @Test
    fun reopenedFromMyAccountItShowsTheSavedChoiceAndAllGenresSaveAsNoFilter() {
        val user = onboardedUser()
        val main = Screens.launch()
        Steps.openMyAccount(main)
        Steps.tap(main, "My favourite shelves and genres")
        val selector = Steps.follow(ShelvesGenresSelectorActivity::class.java)
        val (shelves, genres) = pages(selector)
        assertTrue(Steps.has(shelves, "Webtoon") && Steps.has(genres, "Romance"))
        // The stored choice shows on screen: Manga and Comics chosen, BD and Webtoon not.
        assertEquals(listOf(false, true, true, false), listOf("BD", "Manga", "Comics", "Webtoon").map { chosen(shelves, it) })
        // The stored genres 1, 2 and 4 show as Aventure, Humour and Shonen.
        assertEquals(listOf(true, true, false, true, false),
            listOf("Aventure", "Humour", "Science-fiction", "Shonen", "Romance").map { chosen(genres, it) })

        // Confirmed, then changed from the genres page: the shelves confirmed last count.
        Steps.tap(shelves, "OK")
        // Back from the genres page returns to the shelves page, where tapping Comics unselects it
        // and leaves Manga alone.
        selector.onBackPressed()
        Steps.tap(shelves, "Comics")
        Steps.tap(shelves, "OK")
        // Manga alone offers only its genres.
        assertTrue(Screens.waitFor({ Steps.find(genres, "Shonen") != null && Steps.find(genres, "Humour") == null }, 5000))
        Steps.tap(genres, "Select all")
        Steps.tap(genres, "I accept the terms of use")
        Steps.tap(genres, "OK")

        assertTrue(Screens.waitFor({ selector.isFinishing }, 5000))
        val saved = Steps.serverUser(user.token)
        assertEquals(listOf("Manga"), saved.shelves.map { it.name })
        // Select all is saved as onboardingGenres "1" with an empty genre list rather than as a
        // list of every genre.
        assertEquals("1", saved.onboardingGenres)
        assertTrue(saved.genres.isEmpty())
    }

    @Test
    fun theOnboardingLinkOpensTheSelectorForAConnectedUserAndTheLoginOtherwise() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("openonboarding://"))
        // Logged out, the link leads to MainActivity showing the login fragment, and no selector
        // starts within 300 ms.
        Screens.open(link)
        val loggedOut = Steps.follow(MainActivity::class.java)
        assertTrue(Screens.waitFor({ loggedOut.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is LoginFragment }, 5000))
        assertNull(Steps.started(ShelvesGenresSelectorActivity::class.java, 300))

        // Once a user with a choice is stored, the same link opens MainActivity and then the
        // selector, whose shelves page lists Manga.
        onboardedUser()
        Screens.open(link)
        Steps.follow(MainActivity::class.java)
        val selector = Steps.follow(ShelvesGenresSelectorActivity::class.java)
        assertTrue(Steps.has(pages(selector).first, "Manga"))
    }
}
