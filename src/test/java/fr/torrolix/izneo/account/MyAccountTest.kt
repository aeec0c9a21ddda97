/*
 * Tests My account as a connected user sees it: the left drawer's account data and actions, and
 * logging out. The first test changes the account through the server replacement's web endpoint
 * after the launch, so the drawer has to show what the server holds rather than the copy stored at
 * login. The second writes a preview file for the user before logging out, then checks that log
 * out asks for confirmation, removes the file along with the session and the stored user, and
 * restarts the app on the login screen.
 */
package fr.torrolix.izneo.account

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.HostRunner
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.data.helper.FileHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.ui.login.LoginFragment
import fr.torrolix.izneo.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** My account for a connected user (left drawer or toolbar avatar). */
@RunWith(HostRunner::class)
class MyAccountTest {

    /**
     * Getters, so that each read reaches the application and component as they are after
     * connectNewUser has rebuilt them.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val session get() = IzneoApplication.applicationComponent.session()

    @Test
    fun theDrawerShowsTheAccountAsTheServerHasItAndItsActions() {
        val login = Steps.login("acc")
        val user = Accounts.connectNewUser(login, "secret1")
        val main = Screens.launch()
        // Changed on the web site after the app stored the account.
        assertEquals(200, Steps.website("user/update", user.token, """{"email":"$login@web.example.org","parental_control":"2"}"""))

        // Opened without animation, so the drawer's views are in place at once.
        main.findViewById<DrawerLayout>(R.id.main_drawer).openDrawer(GravityCompat.START, false)
        val drawer = main.findViewById<View>(R.id.left_drawer_container)
        assertTrue(Steps.has(drawer, "$login@web.example.org"))
        Steps.tap(drawer, "Parental control")
        // The parental control entry shows a notice naming the level that the server now has.
        assertTrue(Steps.shows(main, "Parental control is set to Teens"))

        Steps.tap(drawer, "Contact us")
        // The contact action wraps a SENDTO intent in a chooser; the inner mail intent is taken
        // from EXTRA_INTENT.
        val mail = Steps.started { it.action == Intent.ACTION_CHOOSER }!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("contact@localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The mail body carries the app version, the same one that About shows.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("9.9.5"))

        Steps.tap(drawer, "Rate the app")
        // Rate the app opens the store page of the app's own package through a market: link.
        assertNotNull(Steps.started { it.dataString == "market://details?id=fr.torrolix.izneo" })
    }

    @Test
    fun logOutAsksFirstThenEndsTheSessionAndDeletesThePreviews() {
        val user = Accounts.connectNewUser(Steps.login("out"), "secret1")
        val main = Screens.launch()
        FileHelper.writeContentToAlbumFile(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), user.id, "p.png", true)
        // The expected path shows where writeContentToAlbumFile puts a preview when its last
        // argument is true: filesDir, then the user id, then previews.
        val preview = File(context.filesDir, "${user.id}/previews/p.png")
        assertTrue(preview.exists())
        Steps.openMyAccount(main)
        assertTrue(Steps.shows(main, user.email))
        // Parental control is left at its default (all ages): no notice.
        assertFalse(Steps.shows(main, "Parental control", 300))

        Steps.tap(main, "Log out")
        // The first attempt is cancelled to show that opening the dialog alone does not end the
        // session.
        Steps.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        assertTrue(session.isConnected)
        Steps.tap(main, "Log out")
        Steps.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Log out")

        assertFalse(session.isConnected)
        // Passes when the stored user is gone, since null?.isConnected == true is false, or when
        // it is stored but not connected.
        assertFalse(PreferencesHelper.retrieveUser(context)?.isConnected == true)
        assertFalse(preview.exists())
        val restarted = Steps.follow(MainActivity::class.java)
        // The restarted main screen ends up showing the login fragment in its main container.
        assertTrue(Screens.waitFor({ restarted.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is LoginFragment }, 5000))
    }
}
