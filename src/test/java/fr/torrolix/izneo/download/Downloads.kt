package fr.torrolix.izneo.download

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.Accounts
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.Screens
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.SearchFragmentBinding
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.notification.IzneoNotificationManager
import fr.torrolix.izneo.player.cache.PageCache
import fr.torrolix.izneo.ui.download.DownloadFragmentOld
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.SplashScreenActivity
import fr.torrolix.izneo.ui.search.SearchFragment
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.serie.adapter.SerieAlbumAdapter
import fr.torrolix.izneo.ui.serie.fragment.SerieAlbumsFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the download tests share: free albums taken on the server, a fresh process, the series
 * page's download action, the downloads drawer and the notifications.
 */
object Downloads {

    @JvmStatic
    fun newLogin(): String = "dl" + UUID.randomUUID().toString().substring(0, 8)

    /** Takes a free album into the user's library (POST inapp/free), as the series page's "Free" does. */
    @JvmStatic
    fun ownFreeAlbum(user: User, albumId: String) {
        runBlocking { Accounts.repository().buyFreeAlbum(albumId, "Bearer " + user.token) }
    }

    /**
     * Starts the app as a new process would: the app keeps its download manager, notification
     * manager and page cache in statics, which a test run shares between tests. Call it after
     * Accounts.connectNewUser, which rebuilds the app's component.
     */
    @JvmStatic
    fun launch(): MainActivity {
        for ((type, field) in listOf(DownloadManager::class.java to "mInstance",
                IzneoNotificationManager::class.java to "sInstance", PageCache::class.java to "mCache")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        IzneoApplication.IS_OFFLINE = false
        // IzneoApplication.onCreate does this; it registers the notifications' download listener.
        IzneoNotificationManager.getInstance(RuntimeEnvironment.getApplication()).cancelNotifications()
        return Screens.launch()
    }

    /** The user comes back to the app: the launcher activity again, then the main screen it opens. */
    @JvmStatic
    fun reopen(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        Screens.waitFor({ shadowOf(splash).peekNextStartedActivity() != null }, 5000)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** The screen shown in the main container (where the tabs' screens go). */
    @JvmStatic
    fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    /** Taps the visible view showing this text under root. */
    @JvmStatic
    fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: throw AssertionError("no \"$text\" on screen: ${texts(root)}")).performClick()
    }

    /** Like Screens.waitFor, but the main thread's clock moves a second a step: delayed posts come sooner. */
    @JvmStatic
    fun waitInSeconds(condition: java.util.function.BooleanSupplier, millis: Long): Boolean {
        val end = System.currentTimeMillis() + millis * Screens.LOADED_MACHINE
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS)
            if (condition.asBoolean) return true
            Thread.sleep(20)
        }
        return condition.asBoolean
    }

    @JvmStatic
    fun manager(): DownloadManager = DownloadManager.getInstance(RuntimeEnvironment.getApplication())

    @JvmStatic
    fun state(epubId: String): DownloadState? = manager().downloads.firstOrNull { it.epubId == epubId }?.state

    @JvmStatic
    fun waitForState(epubId: String, state: DownloadState): Boolean = Screens.waitFor({ state(epubId) == state }, 8000)

    /** Opens a series page as the app does (SerieActivity.startWithSeries). */
    @JvmStatic
    fun openSeries(from: Activity, serieId: String): SerieActivity {
        SerieActivity.startWithSeries(from, serieId)
        return Robolectric.buildActivity(SerieActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @JvmStatic
    fun album(serie: SerieActivity, albumId: String): AlbumModel {
        var found: AlbumModel? = null
        Screens.waitFor({
            found = listOf("volumes", "chapters", "others").flatMap { serie.serieViewModel.getAlbumsForType(it).value ?: emptyList() }
                .firstOrNull { it.id == albumId }
            found != null && serie.supportFragmentManager.fragments.any { it is SerieAlbumsFragment }
        }, 8000)
        return found ?: throw AssertionError("album $albumId is not on the series page")
    }

    /** Taps the Download button of the series page's row that shows this label, as a user would. */
    @JvmStatic
    fun tapDownload(serie: SerieActivity, label: String) {
        var button: TextView? = null
        Screens.waitFor({
            // The header can fill the small screen: the lists are laid out at full height.
            button = serie.supportFragmentManager.fragments.filterIsInstance<SerieAlbumsFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_serie_albums) }
                .flatMap { laidOutRows(it, 480, 4000) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_album_name)?.text?.toString() == label }
                ?.findViewById(R.id.tv_action)
            button?.visibility == View.VISIBLE
        }, 8000)
        if (button?.text?.toString() != "Download") throw AssertionError("$label shows no Download button: ${button?.text}")
        button!!.performClick()
    }

    /** The series page's download action for an album the row offers no button for (a preview). */
    @JvmStatic
    fun download(serie: SerieActivity, albumId: String) {
        val album = album(serie, albumId)
        serie.supportFragmentManager.fragments.filterIsInstance<SerieAlbumsFragment>().first()
            .onActionClick(album, SerieAlbumAdapter.AlbumAction.DOWNLOAD)
    }

    /** Home's search, then the downloads button of the search screen's toolbar: the right drawer. */
    @JvmStatic
    fun openDrawer(main: MainActivity): DownloadFragmentOld {
        main.findViewById<View>(R.id.home_search).performClick()
        var search: SearchFragment? = null
        Screens.waitFor({
            search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.view != null }
            search != null
        }, 3000)
        DataBindingUtil.getBinding<SearchFragmentBinding>(search!!.requireView())!!.downloadsButton.performClick()
        // The drawer slides in as frames are drawn.
        Screens.waitFor({ draw(main); main.isRightDrawerOpen }, 3000)
        return main.supportFragmentManager.findFragmentByTag("DRAWER_FRAGMENT") as DownloadFragmentOld
    }

    @JvmStatic
    fun draw(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(Math.max(root.width, 1), Math.max(root.height, 1), Bitmap.Config.ARGB_8888)))
    }

    /** The drawer's row showing this album title, laid out. */
    @JvmStatic
    fun row(drawer: DownloadFragmentOld, title: String): View? {
        return laidOutRows(drawer.requireView().findViewById(R.id.download_history_list), 256, 2000)
            .firstOrNull { it.findViewById<TextView>(R.id.download_item_title).text.toString() == title }
    }

    /** The rows of a list laid out at this width and at most this height; no frames run here. */
    private fun laidOutRows(list: RecyclerView, width: Int, maxHeight: Int): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // Rows being replaced stay until their change animation ends.
        list.itemAnimator?.endAnimations()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @JvmStatic
    fun shown(row: View?, id: Int): Boolean = row?.findViewById<View>(id)?.visibility == View.VISIBLE

    /** The posted notification whose text is "<prefix> - <title>", if any. */
    @JvmStatic
    fun notification(text: String): Notification? {
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(nm).allNotifications.firstOrNull {
            it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text
        }
    }

    @JvmStatic
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    @JvmStatic
    fun listen(events: MutableList<String>) {
        manager().addDownloadListener(object : fr.torrolix.izneo.data.manager.download.DownloadListener {
            override fun onDownloadProgressChanged(download: Download) {}
            override fun onDownloadStateChanged(download: Download) {
                synchronized(events) { if (events.lastOrNull() != "${download.epubId}:${download.state}") events.add("${download.epubId}:${download.state}") }
            }
            override fun onDownloadHistoryCleared() {}
        })
    }
}
