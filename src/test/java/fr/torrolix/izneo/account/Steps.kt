/*
 * Acts as a user on the account screens under Robolectric: it finds a shown text in the view tree,
 * clicks the nearest clickable view that holds it, and turns a recorded activity start into a
 * built activity. Finders and taps poll through Screens.waitFor, so a test can call them right
 * after an action that updates the screen later. started reads and removes entries from the
 * application's queue of recorded starts, so a given start can be taken only once across started
 * and follow. The remaining helpers reach the server directly, through the app's repository or a
 * plain HTTP POST, to check what it holds apart from the UI.
 */
package fr.torrolix.izneo.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_account.MyAccountFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** What a user does on the account screens: tap a shown text, follow the screen it opens. */
object Steps {
    /**
     * Shared by every call in the process, so two logins made within the same nanoTime window
     * still differ.
     */
    private val counter = AtomicInteger()

    @JvmStatic
    fun login(prefix: String) = "$prefix${System.nanoTime() % 100000}x${counter.incrementAndGet()}"

    /** The shown view whose text is [text], under [root]. */
    @JvmStatic
    fun find(root: View, text: String): TextView? {
        // A view that is not shown, and everything under it, is skipped, so text on a screen that
        // is hidden does not match.
        if (!root.isShown) return null
        // The text is trimmed before the exact comparison. The search is depth first, and the
        // first match wins.
        if (root is TextView && root.text?.toString()?.trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @JvmStatic
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    @JvmStatic
    fun tap(root: View, text: String) {
        // The result of the wait is ignored; the second find below turns a timeout into an
        // AssertionError that names the text.
        Screens.waitFor({ find(root, text) != null }, 5000)
        var view: View = find(root, text) ?: throw AssertionError("'$text' is not shown")
        // A label usually sits inside a clickable row, so the loop climbs to the first clickable
        // ancestor. If none is clickable, it stops at the top view of the tree, which gets the
        // click.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Gives work posted by the click time to run before the next step.
        Screens.pause(200)
    }

    @JvmStatic
    fun shows(activity: Activity, text: String, millis: Long = 5000): Boolean =
        Screens.waitFor({ Screens.visibleTexts(activity).any { it.contains(text) } }, millis)

    @JvmStatic
    fun has(root: View, text: String, millis: Long = 5000): Boolean = Screens.waitFor({ find(root, text) != null }, millis)

    /** The next activity started that matches (others started before it are passed over). */
    @JvmStatic
    fun started(millis: Long = 5000, matches: (Intent) -> Boolean): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        Screens.waitFor({
            // Each read of nextStartedActivity removes that start from the queue, so starts that
            // do not match are dropped for good.
            var next = app.nextStartedActivity
            while (next != null && found == null) {
                if (matches(next)) found = next else next = app.nextStartedActivity
            }
            // Stops at the first match and leaves any later starts queued for the next call.
            found != null
        }, millis)
        return found
    }

    @JvmStatic
    fun started(cls: Class<out Activity>, millis: Long = 5000): Intent? = started(millis) { it.component?.className == cls.name }

    @JvmStatic
    fun <T : Activity> follow(cls: Class<T>): T {
        val intent = started(cls) ?: throw AssertionError("no ${cls.simpleName} was started")
        // setup takes the activity through create, start and resume with the recorded intent, so
        // it sees that intent's extras.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        Screens.pause(300)
        return activity
    }

    /** My account, from the avatar of the home screen's toolbar. */
    @JvmStatic
    fun openMyAccount(main: MainActivity) {
        main.findViewById<View>(R.id.my_account_avatar).performClick()
        Screens.waitFor({ main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MyAccountFragment }, 5000)
    }

    @JvmStatic
    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** The account as the server has it now. */
    @JvmStatic
    fun serverUser(token: String): UserDetailsResponse = runBlocking { Accounts.repository().getUserDetails("Bearer $token") }

    @JvmStatic
    fun canLogIn(login: String, password: String): Boolean = runBlocking {
        // Any exception from the login call, as well as a non-zero error_code, counts as a failed
        // login.
        val credentials = User()
        credentials.login = login
        credentials.password = password
        runCatching { Accounts.repository().login(credentials).error_code == 0 }.getOrDefault(false)
    }

    /** A call made outside the app, as the web site would, with the user's token. */
    @JvmStatic
    fun website(path: String, token: String, json: String): Int {
        // Host, port and path prefix are fixed here; path is appended as given.
        val c = URL("http://localhost:8089/api/fr/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // The response code is read first, then the body stream is closed to end the exchange.
        return c.responseCode.also { c.inputStream.close() }
    }
}
