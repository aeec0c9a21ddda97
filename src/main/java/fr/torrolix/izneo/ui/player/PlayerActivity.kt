/*
 * Shows a reader screen for one album, described by a Download passed as an intent extra. onCreate
 * injects the session and repository, reads the Download, asks the repository for the album's URL,
 * and then adds a retained, headless EpubLoaderFragment. That fragment fetches the bookmark and
 * reading rights, builds the player configuration off the main thread, and replaces the container
 * with the player fragment. From then on the player calls back through the listener methods here
 * for bookmarks, sharing, buying, wishlist, rating and tracking. The fragments are found by their
 * tags, and the loader reaches the activity's session, repository and binding through its host
 * activity.
 */
package fr.torrolix.izneo.ui.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.CanReadSerializable
import fr.torrolix.izneo.data.extensions.isOnline
import fr.torrolix.izneo.data.extensions.launch
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.AppHelper
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.DateHelper
import fr.torrolix.izneo.data.helper.FileHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.SubscriptionsHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.AlbumResponse
import fr.torrolix.izneo.data.response.BookmarkResponse
import fr.torrolix.izneo.data.response.ErrorResponseParcelable
import fr.torrolix.izneo.data.session.Session
import fr.torrolix.izneo.data.tracking.AirshipTracker
import fr.torrolix.izneo.databinding.ActivityPlayerBinding
import fr.torrolix.izneo.di.player.DaggerPlayerComponent
import fr.torrolix.izneo.player.model.EpubState
import fr.torrolix.izneo.player.model.Tracking
import fr.torrolix.izneo.player.model.playerconfig.IzneoPlayerConfig
import fr.torrolix.izneo.player.userinterface.IzneoPlayerFragment
import fr.torrolix.izneo.player.userinterface.IzneoPlayerListener
import fr.torrolix.izneo.ui.dialog.MessageDialog
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.offline.OfflineFragment
import fr.torrolix.izneo.ui.purchase.PurchaseActivity
import java.io.File
import java.io.IOException
import java.util.Objects
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Also registers itself with the in-app manager, so a finished purchase reaches onPurchaseSuccess
 * and closes the reader.
 */
class PlayerActivity : PurchaseActivity(), IzneoPlayerListener, InAppManager.PurchaseSuccessListener {
    companion object {
        private const val EXTRA_ALBUM = "ALBUM"
        private const val EXTRA_DOWNLOAD = "DOWNLOAD"
        private const val EXTRA_IS_SUPERREADER = "IS_SUPERUSER"
        private const val EXTRA_TOKEN = "TOKEN"
        private const val EXTRA_URL = "URL"
        private const val EXTRA_USERNAME = "USERNAME"
        private const val EXTRA_USER_ID = "USER_ID"
        private const val EXTRA_USER_IMAGE = "USER_IMAGE"
        private const val EXTRA_VERSION = "VERSION"

        /**
         * Class.toString gives "class " plus the qualified name, so each tag is unique to its
         * fragment class; lookups by tag depend on these staying distinct.
         */
        private val LOADER_FRAGMENT_TAG: String = EpubLoaderFragment::class.java.toString()
        private val PLAYER_FRAGMENT_TAG: String = IzneoPlayerFragment::class.java.toString()

        /**
         * Chosen by readNextAlbum, because an Activity argument is more specific than Context; no
         * new-task flag is needed when starting from an activity.
         */
        @JvmStatic
        fun start(starterActivity: Activity?, download: Download?) {
            Intent(starterActivity, PlayerActivity::class.java)
                .also { intent ->
                    intent.putExtra(EXTRA_DOWNLOAD, download)
                    starterActivity?.startActivity(intent)
                }
        }

        /**
         * A caller that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity,
         * which is why this overload adds it.
         */
        @JvmStatic
        fun start(context: Context?, download: Download?) {
            Intent(context, PlayerActivity::class.java)
                .also { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(EXTRA_DOWNLOAD, download)
                    context?.startActivity(intent)
                }
        }
    }

    @Inject
    lateinit var mSession: Session

    @Inject
    lateinit var repository: MainRepository

    /**
     * Set only from the intent extra in onCreate; if it stays null, no album URL is fetched and no
     * loader fragment is added.
     */
    private var mDownload: Download? = null
    private var binding: ActivityPlayerBinding? = null

    /**
     * Reassigned by loadEpub, either to the fragment already attached under the loader tag or to a
     * new one.
     */
    private var mEpubLoaderFragment: EpubLoaderFragment? = null

    override fun onIzneoPlayerReadNext(
        epubId: String,
        ean: String,
        title: String,
        serieName: String,
        isPreview: Boolean?,
    ) {
        // This forwards to readNextAlbum, which takes a non-null Boolean. A null isPreview throws
        // here.
        readNextAlbum(epubId, ean, title, serieName, isPreview!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit session and repository are set
        // before any restored fragment reaches them through the activity.
        DaggerPlayerComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // On API 35 and above the decor view is painted black every time insets are applied; the
        // insets are returned unchanged, so child views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                v.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
                insets
            }
        }

        // FLAG_SECURE keeps the window out of screenshots and screen recordings for users the
        // session marks as not allowed to capture.
        if (mSession.isUserNotAllowedToMakeScreenshots()) {
            window
            .setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }

        inAppManager?.registerPurchaseListener(this)

        // init reads the binding, so it must run after setContentView has created it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)

        init()

        if (null != intent &&
            null != intent.getSerializableExtra(
                EXTRA_DOWNLOAD
            )
        ) {
            mDownload = intent.getSerializableExtra(EXTRA_DOWNLOAD) as Download
        }

        // Without an epubId the loading chain never starts, and only the loader animation set up
        // in init is shown.
        val albumId = mDownload?.epubId
        albumId?.let { loadAlbumUrl(it) }
    }

    private fun loadAlbumUrl(albumId: String) {
        // On success the URL is the base_url resource followed by the relative url from the
        // response. An offline error still loads the epub, but with a null URL, so reading can
        // continue from the local download; any other failure closes the screen.
        launch(
            owner = this,
            methodName = "loadAlbumUrl",
            block = { repository.getInfoForAlbum(albumId, mSession.bearerToken) },
            onSuccess = {
                val albumUrl = resources.getString(R.string.base_url) + it!!.url
                loadEpub(albumUrl)
            },
            onFailure = {
                if (OfflineFragment.isOfflineError(it)) {
                    loadEpub(null)
                } else {
                    finish()
                }
            },
        )
    }

    private fun init() {
        Glide.with(this)
            .load(R.drawable.loader)
            .into(DrawableImageViewTarget(binding?.playerProgress))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The player fragment gets the first chance at the back press; only when it is missing or
        // returns false does the default behaviour finish the activity.
        val fragment = supportFragmentManager
            .findFragmentByTag(PLAYER_FRAGMENT_TAG) as IzneoPlayerFragment?
        val isBackPressedHandled = fragment?.onBackPressed() ?: false
        if (!isBackPressedHandled) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Removes the decrypted folder under filesDir and everything in it. This runs on every
        // destroy, including recreation after a configuration change.
        FileHelper.deleteRecursive(File(filesDir.toString() + "/decrypted/"))
    }

    private fun loadEpub(albumUrl: String?) {
        // Reusing a loader already attached under its tag, such as one retained across recreation,
        // keeps a second loading chain from starting.
        mEpubLoaderFragment = loaderFragment

        if (null == mEpubLoaderFragment) {
            // With no connected user, token, name and id fall back to empty strings and
            // isSuperReader to false. version is taken only when the session reports a connection.
            val token = if (null != mSession.connectedUser) mSession.connectedUser!!.token else ""
            val user = mSession.connectedUser
            val userName = if (null == user) "" else user.login
            val isSuperReader: Boolean = if (null != user) user.isSuperReader else false
            val userId = if (null != user) user.id else ""
            val version =
                if (mSession.isConnected && null != mSession.connectedUser) {
                    mSession.connectedUser?.version
                } else {
                    null
                }
            mEpubLoaderFragment =
                EpubLoaderFragment.newInstance(
                    mDownload,
                    token,
                    albumUrl,
                    userName,
                    isSuperReader,
                    userId,
                    version,
                )
            if (null != mEpubLoaderFragment) {
                // Added without a container id, so the loader is a headless fragment that only
                // runs the loading chain.
                supportFragmentManager.beginTransaction().add(mEpubLoaderFragment!!, LOADER_FRAGMENT_TAG).commit()
            }
        }
    }

    private val loaderFragment: EpubLoaderFragment?
        get() = supportFragmentManager.findFragmentByTag(LOADER_FRAGMENT_TAG) as EpubLoaderFragment?

    private val playerFragment: IzneoPlayerFragment?
        get() = supportFragmentManager
            .findFragmentByTag(PLAYER_FRAGMENT_TAG) as IzneoPlayerFragment?

    private fun shareUrl(url: String) {
        val subject = getString(R.string.app_name)
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        // Opens the system chooser for a plain-text send, with the app name as subject and the URL
        // as body.
        startActivity(Intent.createChooser(sendIntent, ""))
    }

    /**
     * Process request to bookmark the @epubId to the API.
     *
     * @param epubId
     * @param page
     */
    override fun onIzneoPlayerBookmark(epubId: String, page: Int) {
        // A Download whose isPreview is null counts as not a preview here, because the test is "!=
        // true".
        if (mSession.isConnected && !TextUtils.isEmpty(epubId) && mDownload?.isPreview != true) {
            viewModel.saveBookMark(epubId, page)
        }
    }

    /**
     * Create a share link for the @epubId.
     *
     * @param epubId
     */
    override fun onIzneoPlayerShare(epubId: String) {
        // epubId should always be defined.
        if (TextUtils.isEmpty(epubId)) return

        // Get album url from the loader's album response or from the API.
        val loadingFragment = loaderFragment
        // When the loader holds an album response, its productUrl is used; if that productUrl is
        // null, nothing is shared and the repository is not asked.
        if (loadingFragment?.mAlbumResponse != null) {
            loadingFragment.mAlbumResponse?.productUrl?.let { shareUrl(it) }
        } else {
            // The fallback URL is built from the clean_base_url resource plus the album's relative
            // url, not from base_url as in loadAlbumUrl.
            launch(
                owner = this,
                methodName = "onIzneoPlayerShare",
                block = { repository.getInfoForAlbum(epubId, mSession.bearerToken) },
                onSuccess = {
                    shareUrl(resources.getString(R.string.clean_base_url) + it!!.url)
                },
            )
        }
    }

    /**
     * Processes purchase request for @epubId.
     */
    override fun onIzneoPlayerBuy(epubId: String) {
        // A signed-out user gets a saved need-login flag and the main screen opened on top; the
        // reader itself stays in the back stack.
        if (!mSession.isConnected) {
            PreferencesHelper.saveNeedLogin(this, true)
            startActivity(Intent(this, MainActivity::class.java))
            return
        }

        // epubId should always be defined.
        if (TextUtils.isEmpty(epubId)) {
            MessageDialog.newInstance(getString(R.string.common_error_occured))
                .show(supportFragmentManager, "Error")
            return
        }

        // The purchase call runs in the view model's scope; the result arrives through
        // onPurchaseSuccess or onPurchaseUserCanceled.
        viewModel.launchInViewModelScope {
            inAppManager?.buyAlbum(epubId)
        }
    }

    fun readNextAlbum(
        epubId: String,
        ean: String,
        title: String,
        serieName: String,
        isPreview: Boolean,
    ) {
        // The new Download is built from the callback values, with null for its last two
        // arguments.
        val download = Download(
            this,
            mSession,
            epubId,
            ean,
            title,
            serieName,
            isPreview,
            null,
            null,
        )
        // Starts a fresh reader for the next album, then finishes this one so Back does not return
        // to the previous album.
        start(this, download)
        finish()
    }

    /**
     * Adds @epubId to the wishlist.
     */
    override fun onIzneoPlayerAddToWishlist(epubId: String) {
        if (!mSession.isConnected || TextUtils.isEmpty(epubId)) {
            return
        }

        // Needs a connected session and a non-empty id. On success the player's wishlist state is
        // updated, and the two tracking events fire only while a player fragment is attached.
        launch(
            owner = this,
            methodName = "onIzneoPlayerAddToWishlist",
            block = { repository.addToWishList(epubId, mSession.bearerToken) },
            onSuccess = {
                playerFragment?.also { fragment ->
                    fragment.setIsInWishlist(true)
                    AirshipTracker.Event.addToWishlist(epubId)
                    Adjust.trackEvent(AdjustEvent("ADJUST_WISHLIST_EVENT_TOKEN"))
                }
            },
            onFailure = {
                ErrorResponseParcelable()
                    .apply {
                        // Every failure, whatever its cause, shows the same generic error dialog;
                        // its callback sends the user to the main screen through the token-expired
                        // or logout path.
                        showErrorDialog(this@PlayerActivity) {
                            MainActivity.startAfterTokenExpiredOrLogout(this@PlayerActivity)
                        }
                    }
            },
        )
    }

    /**
     * Removes @epubId from wishlist.
     */
    override fun onIzneoPlayerRemoveFromWishlist(epubId: String) {
        if (!mSession.isConnected || TextUtils.isEmpty(epubId)) {
            return
        }

        // Mirrors onIzneoPlayerAddToWishlist, with the same guards and error dialog, but records
        // no tracking events on success.
        launch(
            owner = this,
            methodName = "onIzneoPlayerRemoveFromWishlist",
            block = { repository.removeFromWishList(epubId, mSession.bearerToken) },
            onSuccess = {
                playerFragment?.also { fragment ->
                    fragment.setIsInWishlist(false)
                }
            },
            onFailure = {
                ErrorResponseParcelable()
                    .apply {
                        showErrorDialog(this@PlayerActivity) {
                            MainActivity.startAfterTokenExpiredOrLogout(this@PlayerActivity)
                        }
                    }
            },
        )
    }

    override fun onIzneoPlayerRating(epubId: String, rating: Float) {
        // The rating event is recorded before the checks, so it is sent even when the app is
        // offline or the user is signed out.
        AirshipTracker.Event.seriesNotation(epubId)
        // The rating is sent to the repository only when the app-wide offline flag is false and
        // the session is connected. There is no success handler, so the player gets no
        // confirmation back.
        if (!IzneoApplication.IS_OFFLINE && mSession.isConnected) {
            launch(
                owner = this,
                methodName = "onIzneoPlayerRating",
                block = { repository.rateAlbum(epubId, rating, mSession.bearerToken) },
                onFailure = {
                    ErrorResponseParcelable().apply {
                        showErrorDialog(this@PlayerActivity) {
                            MainActivity.startAfterTokenExpiredOrLogout(this@PlayerActivity)
                        }
                    }
                },
            )
        }
    }

    override fun onIzneoPlayerLastPageReached() {
        AirshipTracker.Screen.endReading()
        // A null Download, or a null isPreview, reports the end of an album rather than the end of
        // a preview.
        if (mDownload?.isPreview == true) {
            AirshipTracker.Event.endOfPreview(mDownload?.epubId)
        } else {
            AirshipTracker.Event.endOfAlbum(mDownload?.epubId)
        }
    }

    /**
     * Set specific tracking.
     */
    override fun onIzneoPlayerTracking(tracking: Tracking) {
        tracking.run {
            // The when has no else branch, so event types not listed here are ignored.
            when {
                tracking.event == Tracking.Event.ALBUM_ID -> CrashHelper.logAlbum(tracking.epubId)
                tracking.event == Tracking.Event.ALBUM_TYPE -> CrashHelper.logAlbumType(
                    tracking.readingDirection,
                    tracking.isEazycomics,
                )
                tracking.event == Tracking.Event.ZOOM -> CrashHelper.logZoom(tracking.pageMode, tracking.isLandscape)
                tracking.event == Tracking.Event.COMMAND -> {
                    when {
                        // Toggling the comics mode sends the new state and the download's shelf to
                        // analytics, but only while mDownload is non-null. Every other command is
                        // logged as the last command.
                        tracking.command == Tracking.Command.EAZYCOMICS_ACTIVATED ||
                            tracking.command == Tracking.Command.EAZYCOMICS_DEACTIVATED ->
                            mDownload?.also {
                                AnalyticsManager.sendEazyComicsChangeEvent(
                                    it.shelf,
                                    tracking.command == Tracking.Command.EAZYCOMICS_ACTIVATED,
                                )
                            }
                        else -> CrashHelper.logLastCommand(tracking.command)
                    }
                }
            }
        }
    }

    /**
     * Shows a must-be-logged-in dialog to signed-out users and an error dialog for an empty id.
     */
    override fun onIzneoPlayerSubscribe(subscribeId: String) {
        if (!mSession.isConnected) {
            MessageDialog.newInstance(getString(R.string.in_app_must_be_logged_in))
                .show(supportFragmentManager, "LoggedIN")
            return
        }

        if (TextUtils.isEmpty(subscribeId)) {
            MessageDialog.newInstance(getString(R.string.common_error_occured))
                .show(supportFragmentManager, "Error")
            return
        }

        // subscribeId only decides whether the call is made; the product passed to subscribe comes
        // from SubscriptionsHelper.
        inAppManager?.subscribe(SubscriptionsHelper.getSubscriptionId(this))
    }

    override fun onPurchaseSuccess() {
        // A refresh flag is saved in preferences before the reader closes after a successful
        // purchase.
        PreferencesHelper.saveRefreshSerie(this, true)

        finish()
    }

    override fun onPurchaseUserCanceled() {
        // no-op
    }

    /**
     * A headless fragment that carries the loading chain: loadBookmark, then loadAlbumDetails,
     * loadEpub and loadEpubAsync, ending with the player fragment being shown. Its fields keep the
     * results between these steps.
     */
    class EpubLoaderFragment : Fragment() {
        private var mToken: String? = null
        private var mDownload: Download? = null
        /**
         * Set only when the server reports a current page above zero; otherwise the player opens
         * at its default start.
         */
        private var mBookmark: BookmarkResponse? = null
        /**
         * Stays null unless the bookmark call succeeds with a data map; while it is null,
         * loadEpubAsync treats the album as a preview.
         */
        private var mCanReadSerializable: CanReadSerializable? = null
        private var mConfig: IzneoPlayerConfig? = null

        var mAlbumResponse: AlbumResponse? = null
            private set

        private var url: String? = null
        private var userName: String? = null
        private var isSuperReader: Boolean? = null
        private var userId: String? = null
        private var userImage: String? = null
        private var version: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // retainInstance keeps this instance, its fields and its running work through activity
            // recreation, which is why loadEpub looks for it by tag before making a new one.
            retainInstance = true

            arguments?.also { args ->
                mDownload = args.getSerializable(EXTRA_DOWNLOAD) as Download?
                mToken = args.getString(EXTRA_TOKEN)
                url = args.getString(EXTRA_URL)
                userName = args.getString(EXTRA_USERNAME)
                userId = args.getString(EXTRA_USER_ID)
                isSuperReader = args.getBoolean(EXTRA_IS_SUPERREADER)
                userImage = args.getString(EXTRA_USER_IMAGE)
                version = args.getString(EXTRA_VERSION)
            }

            // The progress animation is shown while loading and hidden again in loadEpub's success
            // callback.
            playerActivity?.binding?.playerProgress?.visibility = View.VISIBLE

            loadBookmark()
        }

        companion object {
            @JvmStatic
            fun newInstance(
                download: Download?,
                token: String?,
                url: String?,
                userName: String?,
                isSuperReader: Boolean?,
                userId: String?,
                version: String?,
            ) = EpubLoaderFragment().also {
                // Arguments use the activity's extra keys. A null isSuperReader is stored as
                // false, so onCreate always reads a definite value.
                val args = Bundle()
                args.putSerializable(EXTRA_DOWNLOAD, download)
                args.putSerializable(EXTRA_TOKEN, token)
                args.putString(EXTRA_URL, url)
                args.putString(EXTRA_USERNAME, userName)
                args.putString(EXTRA_USER_ID, userId)
                args.putString(EXTRA_VERSION, version)
                args.putBoolean(EXTRA_IS_SUPERREADER, isSuperReader ?: false)
                it.setArguments(args)
            }
        }

        /**
         * Null while the fragment is detached; every use goes through safe calls.
         */
        private val playerActivity: PlayerActivity?
            get() = activity as PlayerActivity?

        private val isUserLoggedIn: Boolean
            get() = playerActivity?.mSession?.isConnected == true

        /**
         * Loads the bookmark and reading rights of the album, then the epub.
         */
        private fun loadBookmark() {
            // Bookmark and rights are fetched only when the device is online and the session is
            // connected; otherwise the chain skips straight to loadAlbumDetails with no bookmark
            // and preview rights.
            if (!AppHelper.isOffLine(context) && isUserLoggedIn) {
                val token = playerActivity?.mSession?.connectedUser?.token
                launch(
                    owner = this,
                    methodName = "loadBookmark",
                    block = {
                        playerActivity?.repository.takeIf { playerActivity != null }?.loadBookmark(
                            mDownload?.epubId.orEmpty(),
                            PreferencesHelper.retrieveLanguage(playerActivity).codeLowerCased,
                            token.orEmpty(),
                        )
                    },
                    onSuccess = { responseData ->
                        if (responseData != null && responseData.containsKey("data") &&
                            responseData["data"] is Map<*, *>
                        ) {
                            // The page number is read as a Double because JSON numbers arrive that
                            // way in this map. If "current" is missing, requireNonNull throws.
                            val data = (responseData["data"] as Map<*, *>?)
                            val lastSeenPage =
                                Objects.requireNonNull<Any?>(data?.get("current")) as Double
                            // Example: a current of 12.0 gives a bookmark whose two page fields
                            // are both 13, dated today; a current of 0.0 leaves mBookmark null.
                            if (lastSeenPage.toInt() > 0) {
                                mBookmark = BookmarkResponse(
                                    lastSeenPage.toInt() + 1,
                                    lastSeenPage.toInt() + 1,
                                    DateHelper.formatDisplayableSimpleDate(LocalDate()),
                                )
                            }
                            // The rights become "full" only when isFullAlbum is the Boolean true;
                            // a missing or non-Boolean value means "preview".
                            mCanReadSerializable = CanReadSerializable(
                                if (data?.get("isFullAlbum") as? Boolean == true) {
                                    "full"
                                } else {
                                    "preview"
                                },
                                false,
                            )
                            loadAlbumDetails()
                        } else {
                            loadAlbumDetails()
                        }
                    },
                    onFailure = {
                        if (mDownload?.json == null) {
                            // Without album JSON in the Download, the chain stops here and only
                            // the app-wide offline flag is updated from the error. With JSON,
                            // loading continues from the local data.
                            IzneoApplication.IS_OFFLINE = OfflineFragment.isOfflineError(it)
                        } else {
                            loadAlbumDetails()
                        }
                        if (it !is IOException) {
                            // An IOException produces no dialog; any other failure shows the error
                            // dialog, whose callback leads to the main screen.
                            ErrorResponseParcelable()
                                .apply {
                                    showErrorDialog(activity) {
                                        activity?.also { act ->
                                            MainActivity.startAfterTokenExpiredOrLogout(act)
                                        }
                                    }
                                }
                        }
                    },
                )
            } else {
                loadAlbumDetails()
            }
        }

        /**
         * Album details were already obtained, load epub directly.
         */
        private fun loadAlbumDetails() {
            // Goes straight to loadEpub; no other step runs between the two.
            loadEpub()
        }

        /**
         * Builds the player config and shows the player fragment.
         */
        private fun loadEpub() {
            // loadEpubAsync runs as the background block of launch; the success callback touches
            // the views only while the activity exists and is not finishing.
            launch(
                owner = this,
                methodName = "loadEpub",
                block = { loadEpubAsync() },
                onSuccess = { config ->
                    if (activity != null && !activity!!.isFinishing) {

                        (activity as PlayerActivity?)?.binding?.playerProgress?.visibility =
                            View.INVISIBLE

                        // Skipped when a player fragment is already attached, for example after
                        // recreation, so the reader is never shown twice.
                        if (activity?.supportFragmentManager?.findFragmentByTag(PLAYER_FRAGMENT_TAG) == null) {
                            // commitAllowingStateLoss is used because this callback can arrive
                            // after the activity has saved its state, where a plain commit would
                            // throw.
                            activity?.supportFragmentManager
                                ?.beginTransaction()
                                ?.replace(
                                    R.id.player_fragment_container,
                                    IzneoPlayerFragment.newInstance(
                                        config,
                                        url,
                                        userName,
                                        isSuperReader ?: false,
                                        userId,
                                        userImage,
                                        version,
                                    ),
                                    PLAYER_FRAGMENT_TAG,
                                )
                                ?.commitAllowingStateLoss()
                        }

                        AnalyticsManager.sendOpenPlayerEvent(config.getShelf(), config.isPreview)
                    }
                },
            )
        }

        /**
         * Builds the player configuration for the downloaded epub.
         *
         * @return the player configuration
         */
        private fun loadEpubAsync(): IzneoPlayerConfig {
            // May be null when there is no Download; the path passed to the config is then null as
            // well.
            val downloadFile = mDownload?.getReadableEpubFile(
                context,
                "",
            )
            val filePath: String? = downloadFile?.absolutePath

            // If the user can read the epub, display the whole thing, else, wrap data to preview format
            val epubState = if (mCanReadSerializable?.isFullAlbum == true) {
                // PURCHASED only when the rights fetched in loadBookmark say full; offline or
                // signed-out loading always falls to PREVIEW.
                EpubState.PURCHASED
            } else {
                EpubState.PREVIEW
            }
            mConfig = IzneoPlayerConfig(
                mDownload?.epubId,
                filePath,
                epubState,
                mToken,
                PreferencesHelper.retrieveLanguage(IzneoApplication.context).codeLowerCased,
            )

            mConfig?.apply {
                albumJson = mDownload?.json
                // Download mode is on only when the device is offline and the Download is marked
                // as downloaded. Online reading of a downloaded album does not use it.
                setIsDownloadMode(!context.isOnline() && mDownload?.isDownloaded == true)
            }

            // Set up starting page.
            mBookmark?.apply {
                // Because mBookmark exists only for a current page of at least 1, this check
                // passes whenever a bookmark is set; a current of 4.0 starts the player on page 5.
                if (lastPageSeen > 0) {
                    mConfig?.bookmarkedPage = lastPageSeen
                }
            }

            // mConfig was assigned a few lines above, so the non-null assertion holds for this
            // call.
            return mConfig!!
        }
    }
}
