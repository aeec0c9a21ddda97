/*
 * Drives the settings reached from My account on a host-run screen. It checks that the language
 * screen shows and changes the chosen language, and that the e-mail and storage entries open their
 * screens. The test sets the default locale to France before logging in a new user, so French is
 * the language checked at the start. restoreLocale puts back the locale captured when the test
 * instance was built, so later tests in the same process do not run in French. Each screen is
 * reached by tapping a shown label and then building the activity whose start was recorded.
 */
package fr.torrolix.izneo.account

import android.widget.RadioButton
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.HostRunner
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale

/** Settings (from My account) and the language screen. */
@RunWith(HostRunner::class)
class SettingsTest {

    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun settingsOpenTheLanguageChoiceTheEmailFormAndStorage() {
        // Set before the user connects and the main screen launches; the first assertion below
        // expects rb_france checked because of it.
        Locale.setDefault(Locale.FRANCE)
        // A fresh login on each run, so the new account never clashes with one made earlier.
        Accounts.connectNewUser(Steps.login("set"), "secret1")
        val main = Screens.launch()
        Steps.openMyAccount(main)
        Steps.tap(main, "Settings")
        val settings = Steps.follow(ModalActivity::class.java)

        Steps.tap(settings, "Language")
        val language = Steps.follow(ModalActivity::class.java)
        // The radios keep this fixed order, so each isChecked list below reads position by
        // position: index 2 is rb_german.
        val radios = listOf(R.id.rb_france, R.id.rb_british, R.id.rb_german, R.id.rb_netherlands, R.id.rb_italy, R.id.rb_spain)
            .map { language.findViewById<RadioButton>(it) }
        val confirm = language.findViewById<android.view.View>(R.id.button_valider)
        assertEquals(listOf(true, false, false, false, false, false), radios.map { it.isChecked })
        // Choosing the language already in use changes nothing.
        Steps.tap(language, "Français")
        // Confirm stays disabled while the choice equals the language in use.
        assertFalse(confirm.isEnabled)
        Steps.tap(language, "Deutsch")
        assertEquals(listOf(false, false, true, false, false, false), radios.map { it.isChecked })
        assertTrue(confirm.isEnabled)
        // Back to the language in use, only it stays checked.
        Steps.tap(language, "Français")
        assertEquals(listOf(true, false, false, false, false, false), radios.map { it.isChecked })

        // Taps now go back to the settings activity built earlier, which still holds its views;
        // the e-mail form is found as a fragment of the activity it starts.
        Steps.tap(settings, "E-mail address")
        val email = Steps.follow(ModalActivity::class.java)
        assertTrue(email.supportFragmentManager.fragments.any { it is EditEmailProfileFragment })

        Steps.tap(settings, "Storage")
        // Storage is only checked as started, never built.
        assertNotNull(Steps.started(MemoryManagementActivity::class.java))
    }
}
