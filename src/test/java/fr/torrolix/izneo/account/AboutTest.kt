package fr.torrolix.izneo.account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.HostRunner
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.web_view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Year

/** About, legal pages and social links (from My account). */
@RunWith(HostRunner::class)
class AboutTest {

    @Test
    fun aboutShowsTheVersionAndOpensTheLegalPagesAndSocialLinks() {
        val app = RuntimeEnvironment.getApplication()
        // A device with a browser and no social apps.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // The browser is registered with a default http view filter so that an http link has an
        // activity to start once activity checking is on; no other app is added, so the social
        // apps are absent.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        Accounts.connectNewUser(Steps.login("about"), "secret1")
        val main = Screens.launch()
        Steps.openMyAccount(main)
        Steps.tap(main, "About")
        val about = Steps.follow(ModalActivity::class.java)
        assertTrue(Steps.shows(about, "Version 9.9.5 (32410)"))
        assertTrue(Steps.shows(about, "© ${Year.now().value} izneo"))
        assertFalse(Steps.shows(about, "Pinterest", 300))

        shadowOf(app).checkActivities(true) // starting what nothing handles fails, as on a device
        Steps.tap(about, "Twitter")
        // With no app installed for the first social link, the screen shows a toast instead of
        // starting anything.
        assertEquals("Aucune application Twitter installée", ShadowToast.getTextOfLatestToast())
        Steps.tap(about, "Facebook")
        // The second social link falls back to an http address, which the registered browser can
        // take.
        assertNotNull(Steps.started { it.dataString == "http://localhost:8089/pages/facebook" })

        Steps.tap(about, "Legal notice")
        val page = Steps.follow(WebViewActivity::class.java)
        assertEquals("Legal notice", page.supportActionBar!!.title)
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals(app.getString(R.string.legal_notice), url)
        // readText makes a real HTTP request to the loaded address, so this checks what that
        // address serves and not only that the web view was asked to load it.
        assertTrue(URL(url).readText().contains("Mentions légales"))
    }
}
