package fr.torrolix.izneo.library

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.roughike.bottombar.BottomBar
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.ui.main.MainActivity
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** The "My space" tab of a reader who claimed the catalogue's two free albums. */
object MySpace {

    const val CARTOGRAPHES = "T1 Les Cartographes"
    const val JARDIN = "C1 Jardin de Minuit"
    private val counter = AtomicInteger()

    /** A new account that claims album 1001 (Les Cartographes) then 1011 (Jardin de Minuit) as the app does. */
    @JvmStatic
    fun readerWithTwoFreeAlbums(): User {
        val user = Accounts.connectNewUser("lib${System.nanoTime() % 100000}x${counter.incrementAndGet()}", "secret-pw")
        runBlocking {
            for (id in listOf("1001", "1011")) Accounts.repository().buyFreeAlbum(id, "Bearer " + user.token)
        }
        return user
    }

    /** The reader's album of a series, as the library answers it. */
    @JvmStatic
    fun libraryAlbum(user: User, seriesId: String): AlbumModel = runBlocking {
        Accounts.repository().getAlbumsFromLibrary(null, null, null, null, seriesId, "a-z", 0, "20", "Bearer " + user.token).albums[0]
    }

    private val shown = mutableListOf<FragmentActivity>()

    /**
     * The download manager lives as long as the process and keeps the listeners of screens that a
     * device would have stopped: those of this test's screens are taken off at its end.
     */
    @JvmStatic
    fun <A : FragmentActivity> shown(activity: A): A = activity.also { shown.add(it) }

    @JvmStatic
    fun release() {
        fun listeners(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + listeners(it.childFragmentManager) }
        for (activity in shown) {
            val manager = DownloadManager.getInstance(activity)
            listeners(activity.supportFragmentManager).filterIsInstance<DownloadListener>().forEach { manager.removeDownloadListener(it) }
        }
        shown.clear()
    }

    /** Launches the app and taps the bottom bar's "My space" tab; waits for the library. */
    @JvmStatic
    fun open(): MainActivity {
        val main = shown(Screens.launch())
        main.findViewById<BottomBar>(R.id.bottom_bar).selectTabWithId(R.id.tab_account)
        check(Screens.waitFor({ texts(main).contains(CARTOGRAPHES) }, 8000)) { "library not shown: ${texts(main)}" }
        return main
    }

    @JvmStatic
    fun texts(activity: Activity): List<String> = Screens.visibleTexts(activity)

    @JvmStatic
    fun withText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The item (album or series) whose title is shown, from its title up to the view holding its cover. */
    @JvmStatic
    fun item(activity: Activity, title: String): View {
        var v: View = withText(activity.window.decorView, title) ?: throw AssertionError("no $title in ${texts(activity)}")
        while (v.findViewById<View>(R.id.coverImageView) == null) v = v.parent as View
        return v
    }

    /** Taps an option of the bottom sheet shown last. */
    @JvmStatic
    fun choose(option: String) {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        Screens.waitFor({ withText(sheet, option) != null }, 2000)
        (withText(sheet, option) ?: throw AssertionError("no option $option")).performClick()
    }

    /** Calls to the server fail as on a device without network (the connectivity state is set apart). */
    object Network {
        private var original: ProxySelector? = null
        @Volatile private var cut = false

        /** Must run before the app's HTTP clients are built (before the account is connected). */
        @JvmStatic
        fun install() {
            original = ProxySelector.getDefault()
            val direct = original
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI?): List<Proxy> =
                    if (cut) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))
                    else direct?.select(uri) ?: listOf(Proxy.NO_PROXY)
                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
            })
        }

        @JvmStatic
        fun cut() { cut = true }

        @JvmStatic
        fun restore() {
            cut = false
            original?.let { ProxySelector.setDefault(it) }
            original = null
        }
    }
}
