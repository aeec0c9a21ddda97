/*
 * Covers Edit profile for a newly connected account: changing the e-mail and then the password,
 * refusing an e-mail that another account already has, and deleting the account behind a typed
 * confirmation word. Every test starts in editProfile, which registers and stores the account,
 * launches the app and opens the form, checking that it shows the address Accounts.register built
 * from the login. Each refusal is checked twice, by the toast the form shows and by the server
 * replacement's record, read with the session token, staying as it was. Each accepted change is
 * awaited with Screens.waitFor, since it shows up only after the app's request has run.
 */
package fr.torrolix.izneo.account

import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.HostRunner
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Edit the e-mail and the password, delete the account (Edit profile, from My account). */
@RunWith(HostRunner::class)
class EditProfileTest {

    /**
     * Getters rather than stored values: each read asks for the current application and component,
     * which connectNewUser rebuilds after the test object has been made.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val session get() = IzneoApplication.applicationComponent.session()

    private fun editProfile(login: String): MainActivity {
        Accounts.connectNewUser(login, "secret1")
        val main = Screens.launch()
        Steps.openMyAccount(main)
        Steps.tap(main, "Edit profile")
        assertTrue(Steps.shows(main, "$login@example.org"))
        return main
    }

    @Test
    fun changesTheEmailThenThePassword() {
        val login = Steps.login("edit")
        val main = editProfile(login)
        // The token is taken before any change so that the server's record can be looked up under
        // the same session all through the test.
        val token = session.connectedUser!!.token

        Steps.tap(main, "Change e-mail")
        // Turned once: the form keeps its title.
        val email = Robolectric.buildActivity(ModalActivity::class.java, Steps.started(ModalActivity::class.java)).setup().recreate().get()
        assertEquals("Change e-mail", email.supportActionBar?.title)
        Steps.type(email, R.id.email, "not-an-address")
        Steps.type(email, R.id.email_confirmation, "not-an-address")
        Steps.tap(email, "Save")
        // A malformed address is refused on the form with the e-mail structure toast.
        assertEquals(context.getString(R.string.register_error_email_structure), ShadowToast.getTextOfLatestToast())
        Steps.type(email, R.id.email, "$login@new.example.org")
        Steps.type(email, R.id.email_confirmation, "$login@typo.example.org")
        Steps.tap(email, "Save")
        assertEquals(context.getString(R.string.register_error_email_confirmation), ShadowToast.getTextOfLatestToast())
        // After both refusals, the invalid address and the mismatched confirmation, the server
        // still has the address made at registration.
        assertEquals("$login@example.org", Steps.serverUser(token).email)
        Steps.type(email, R.id.email_confirmation, "$login@new.example.org")
        Steps.tap(email, "Save")
        // Waits up to 5000 ms, times LOADED_MACHINE, for the session's user to carry the new
        // address; the next line confirms the server's record agrees.
        assertTrue(Screens.waitFor({ session.connectedUser!!.email == "$login@new.example.org" }, 5000))
        assertEquals("$login@new.example.org", Steps.serverUser(token).email)

        Steps.tap(main, "Change password")
        val password = Steps.follow(ModalActivity::class.java)
        Steps.type(password, R.id.et_old_pass, "secret1")
        Steps.type(password, R.id.et_new_pass, "abc")
        Steps.type(password, R.id.et_confirm_new_pass, "abc")
        Steps.tap(password, "Save")
        // A three-letter password is refused with the password structure toast.
        assertEquals(context.getString(R.string.register_error_password_structure), ShadowToast.getTextOfLatestToast())
        Steps.type(password, R.id.et_old_pass, "wrong-one")
        Steps.type(password, R.id.et_new_pass, "newpass1")
        Steps.type(password, R.id.et_confirm_new_pass, "newpass1")
        Steps.tap(password, "Save")
        // A wrong old password is refused with this toast, and the old password still logs in
        // afterwards.
        assertTrue(Screens.waitFor({ ShadowToast.getTextOfLatestToast() == "Mot de passe incorrect!" }, 5000))
        assertTrue(Steps.canLogIn(login, "secret1"))
        // Only the old password is retyped; both new fields keep newpass1 from the previous
        // attempt.
        Steps.type(password, R.id.et_old_pass, "secret1")
        Steps.tap(password, "Save")
        assertTrue(Screens.waitFor({ Steps.canLogIn(login, "newpass1") }, 5000))
        // The old password stops working while the app's session stays connected.
        assertFalse(Steps.canLogIn(login, "secret1"))
        assertTrue(session.isConnected)
    }

    @Test
    fun anEmailOfAnotherAccountIsRefusedAndTheSessionKept() {
        val other = Steps.login("other")
        // This account is registered and logged in only on the server; it is never stored, so the
        // app's session belongs to the account that editProfile connects next.
        Accounts.register(other, "secret1")
        val login = Steps.login("keep")
        val main = editProfile(login)
        val token = session.connectedUser!!.token

        Steps.tap(main, "Change e-mail")
        val email = Steps.follow(ModalActivity::class.java)
        Steps.type(email, R.id.email, "$other@example.org")
        Steps.type(email, R.id.email_confirmation, "$other@example.org")
        Steps.tap(email, "Save")

        // An address that another account already uses is refused with the
        // unsuccessful-registration text.
        assertTrue(Screens.waitFor({ ShadowToast.getTextOfLatestToast() == context.getString(R.string.register_unsuccessful) }, 5000))
        // The refusal leaves the token, the session's address and the server's address unchanged:
        // the session is kept.
        assertEquals(token, session.connectedUser!!.token)
        assertEquals("$login@example.org", session.connectedUser!!.email)
        assertEquals("$login@example.org", Steps.serverUser(token).email)
    }

    @Test
    fun deletesTheAccountOnlyOnceTheWordIsTyped() {
        val login = Steps.login("del")
        val main = editProfile(login)

        Steps.tap(main, "Delete my account")
        val modal = Steps.follow(ModalActivity::class.java)
        // The tap is made inside the view of the modal's first fragment, where its own Delete my
        // account button is.
        Steps.tap(modal.supportFragmentManager.fragments.first().requireView(), "Delete my account")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.etSupprimerWord).setText("effacer")
        Steps.tap(dialog.window!!.decorView, "Delete")
        // A word other than the one the dialog expects is refused with a toast, and the account
        // can still log in.
        assertEquals("Incorrect!", ShadowToast.getTextOfLatestToast())
        assertTrue(Steps.canLogIn(login, "secret1"))

        // Typing Supprimer confirms: the session ends and the old credentials no longer log in on
        // the server.
        dialog.findViewById<android.widget.EditText>(R.id.etSupprimerWord).setText("Supprimer")
        Steps.tap(dialog.window!!.decorView, "Delete")
        assertTrue(Screens.waitFor({ !session.isConnected }, 5000))
        assertFalse(Steps.canLogIn(login, "secret1"))
        // After the deletion the app starts the main screen again.
        Steps.follow(MainActivity::class.java)
    }
}
