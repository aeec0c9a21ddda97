/*
 * Hosts the app's bottom-bar screen, swapping one fragment at a time into a single container as
 * tabs are picked. It also handles deep links, offline mode, a once-a-day user refresh and the
 * side drawers. onCreate injects the view model, reads the token-expired extra and turns a deep
 * link into a fresh launch of itself. If there is no deep link it shows one-time pop-ups, then
 * picks the first tab from the intent extras or sends the user to the account tab. The tab
 * listener, event-bus handlers and offline callbacks all go through replaceFragment and the
 * companion's mSelectedTab. Back-stack entry names hold tab positions, which onBackPressed reads
 * to re-highlight the tab.
 */
package fr.torrolix.izneo.ui.main

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.roughike.bottombar.BottomBar
import com.roughike.bottombar.OnTabSelectListener
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.helper.AppHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.response.ErrorResponseParcelable
import fr.torrolix.izneo.databinding.ActivityMainBinding
import fr.torrolix.izneo.di.base.DaggerViewModelComponent
import fr.torrolix.izneo.di.root.DaggerActivityComponent
import fr.torrolix.izneo.domain.entity.Selection
import fr.torrolix.izneo.domain.event_bus.Events
import fr.torrolix.izneo.notification.KillNotificationsService
import fr.torrolix.izneo.ui.ConnectionView
import fr.torrolix.izneo.ui.DrawerViewActivity
import fr.torrolix.izneo.ui.catalog.CatalogFragment
import fr.torrolix.izneo.ui.home.HomeFragment
import fr.torrolix.izneo.ui.home.HomeScreen
import fr.torrolix.izneo.ui.list.ListActivity
import fr.torrolix.izneo.ui.login.LoginFragment
import fr.torrolix.izneo.ui.my_account.MyAccountFragment
import fr.torrolix.izneo.ui.my_albums.CollectionFragment
import fr.torrolix.izneo.ui.my_space.MySpaceFragment
import fr.torrolix.izneo.ui.offline.OfflineFragment
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity
import fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity
import fr.torrolix.izneo.ui.wishlist.WishlistFragment
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MainActivity : DrawerViewActivity(), ConnectionView, OfflineFragment.OfflineListener {

    /* ------------------------------------------------
    @@@@@@@  Inject
   ------------------------------------------------*/
    @Inject
    lateinit var mainViewModel: MainViewModel

    /**
     * Starts checked. setSubscriptionSwitchChecked changes it together with the bottom bar colour,
     * so the two stay in step when set through that method.
     */
    var subscriptionSwitchChecked = ObservableBoolean(true)
    /**
     * Null before setContentView and again after onDestroy, which is why every use below checks or
     * uses safe calls.
     */
    private var binding: ActivityMainBinding? = null

    /* ------------------------------------------------
    @@@@@@@  Local vars
   ------------------------------------------------*/
    private var mFragmentName: String? = null

    companion object {
        /**
         * Tag looked up by closeRightDrawer to remove the fragment shown in the right drawer.
         */
        private const val FRAGMENT_TAG_DRAWER = "DRAWER_FRAGMENT"

        /**
         * Extra keys that parseDeepLinkIntent and the static starters put on a new MainActivity
         * intent and that handleExtras reads back.
         */
        private const val EXTRA_OPEN_SIGNIN = "EXTRA_OPEN_SIGNIN"
        private const val EXTRA_OPEN_SIGNIN_CANAL = "EXTRA_OPEN_SIGNIN_CANAL"
        private const val EXTRA_OPEN_CATALOG = "EXTRA_OPEN_CATALOG"
        private const val EXTRA_OPEN_WISHLIST = "EXTRA_OPEN_WISHLIST"
        private const val EXTRA_OPEN_SEARCH = "EXTRA_OPEN_SEARCH"
        private const val EXTRA_OPEN_ONBOARDING = "EXTRA_OPEN_ONBOARDING"
        private const val EXTRA_TOKEN_EXPIRED_OR_LOGOUT = "TOKEN_EXPIRED_OR_LOGOUT"
        private const val EXTRA_OFFLINE = "OFFLINE"
        /**
         * Used as a strict lower bound in refreshUserData, so a refresh needs more than a full day
         * since the last saved refresh.
         */
        private const val USER_REFRESH_INTERVAL_IN_MILLIS = 86400000L //1000ms * 60sec * 60min * 24H

        @JvmField
        var IS_OPENED_FROM_DEEPLINK = false

        /**
         * Companion state, so it is shared by every MainActivity instance in the process and
         * outlives a relaunch. It holds the resource id of the last chosen tab, not a position.
         */
        var mSelectedTab: Int = 0

        /* ------------------------------------------------
        @@@@@@@  Static methods
       ------------------------------------------------*/
        @JvmStatic
        fun startEnteredToOffline(starter: Activity) {
            // The extra's value is the current tab id. isEnteredToOffline only tests that the key
            // is present, and handleExtras reads the value back as the tab to select.
            val intent = Intent(starter, MainActivity::class.java)
            intent.putExtra(EXTRA_OFFLINE, mSelectedTab)
            // With CLEAR_TOP, any activities above an existing MainActivity in the task are
            // finished, so the user returns to the main screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.startActivity(intent)
        }

        @JvmStatic
        fun startAfterTokenExpiredOrLogout(starter: Activity) {
            val intent = Intent(starter, MainActivity::class.java)
            // Read twice in the new instance. checkTokenExpiredOrLogout uses it to disconnect the
            // session, and handleExtras uses it to select the account tab with no delay.
            intent.putExtra(EXTRA_TOKEN_EXPIRED_OR_LOGOUT, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.startActivity(intent)
        }

        /**
         * Data-binding adapter for the layout attribute "scaleBottomBarItem". On tablets every tab
         * is drawn at 1.5 times its size; on phones nothing changes.
         */
        @BindingAdapter("scaleBottomBarItem")
        @JvmStatic
        fun scaleBottomBarItem(bottomBar: BottomBar, isTablet: Boolean) {
            if (isTablet) {
                val tabCount = bottomBar.tabCount
                for (i in 0 until tabCount) {
                    bottomBar.getTabAtPosition(i).scaleX = 1.5f
                    bottomBar.getTabAtPosition(i).scaleY = 1.5f
                }
            }
        }

    }

    /**
     * Records the chosen tab in the shared mSelectedTab before swapping the fragment. The account
     * tab shows MySpaceFragment when a session exists and LoginFragment otherwise.
     */
    private val mOnTabSelectedListener = OnTabSelectListener { tabId ->
        when (tabId) {
            R.id.tab_account -> {
                mSelectedTab = R.id.tab_account
                if (mainViewModel.isUserConnectedToSession()) {
                    replaceFragment(MySpaceFragment.newInstance(), "MySpaceFragment")
                } else {
                    replaceFragment(LoginFragment.newInstance(), "LoginFragment")
                }
            }

            R.id.tab_catalog -> {
                mSelectedTab = R.id.tab_catalog
                replaceFragment(CatalogFragment.newInstance(), "CatalogFragment")
            }

            R.id.tab_news -> {
                mSelectedTab = R.id.tab_news
                replaceFragment(HomeFragment.newInstance(), "HomeFragment")
            }

            R.id.tab_wishlist -> {
                mSelectedTab = R.id.tab_wishlist
                replaceFragment(WishlistFragment.newInstance(), "WishlistFragment")
            }
        }
    }

    /* ------------------------------------------------
    @@@@@@@  Drawer listener
   ------------------------------------------------*/
    private val mDrawerListener = object : DrawerLayout.SimpleDrawerListener() {

        // Only the left drawer has side effects. It marks the menu dot as seen, hides the dot on
        // the home screen, looked up by the same tag replaceFragment uses, and reloads the account
        // fragment in the drawer.
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            if (drawerView.id == R.id.left_drawer_container) {
                PreferencesHelper.saveMenuDotDisplayed(this@MainActivity, true)

                val homeFragment = supportFragmentManager.findFragmentByTag("HomeFragment")
                if (homeFragment is HomeScreen) {
                    homeFragment.hideMenuDot()
                }
                val accountFragment = supportFragmentManager.findFragmentById(
                    R.id.my_account_fragment_id
                )
                if (accountFragment is MyAccountFragment) {
                    accountFragment.reloadData()
                }
            }
        }

        // Any drawer closed by the user goes through the matching close method. For the right
        // drawer, that method locks it closed again and removes its fragment.
        override fun onDrawerClosed(drawerView: View) {
            if (drawerView.id == R.id.right_drawer_container) {
                closeRightDrawer()
            } else {
                closeLeftDrawer()
            }
        }

    }

    /* ------------------------------------------------
    @@@@@@@  LifeCycle
   ------------------------------------------------*/
    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset on every creation so an error dialog can be shown again in this instance.
        ErrorResponseParcelable.DIALOG_DISPLAYED = false

        bindKillNotificationService()

        // Push notifications and in-app automation are switched on again on every creation of this
        // screen.
        UAirship.shared().pushManager.userNotificationsEnabled = true
        InAppAutomation.shared().isEnabled = true

        /* ------------------------------------------------
       @@@@@@@  Inject
       ------------------------------------------------*/
        DaggerActivityComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)

        // Both components inject into the same activity. mainViewModel must be set before the next
        // call, which reads it.
        DaggerViewModelComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)

        // Runs before the layout and tabs are set up, so a session ended here is already gone when
        // the first tab is chosen.
        checkTokenExpiredOrLogout()

        /* ------------------------------------------------
        @@@@@@@  Send Fabric Log
       ------------------------------------------------*/
        sendFabricLogs()


        /* ------------------------------------------------
       @@@@@@@  Initiate Facebook SDK
       ------------------------------------------------*/
        FacebookSdk.sdkInitialize(applicationContext)
        // Facebook app activation is sent on every creation of this screen.
        AppEventsLogger.activateApp(application)

        /* ------------------------------------------------
        @@@@@@@  Instantiate Data binding
         ------------------------------------------------*/
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        if (binding != null) {
            // The right drawer is locked closed so it cannot be swiped open. closeRightDrawer
            // locks it again after each use.
            binding?.mainDrawer?.isFocusableInTouchMode = false
            binding?.mainDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
            binding?.mainDrawer?.addDrawerListener(mDrawerListener)

            /* ------------------------------------------------
          @@@@@@@  Init bottom bar click listener
          ------------------------------------------------*/
            binding?.bottomBar?.setOnTabSelectListener(mOnTabSelectedListener)
        }

        /* ------------------------------------------------
       @@@@@@@  Check Deep Link -> redirect to Activity
         ------------------------------------------------*/
        if (!parseDeepLinkIntent()) {
            /* ------------------------------------------------
            @@@@@@@  Show Subscription Pop up if the user is connected and has a Subscription
             ------------------------------------------------*/
            showSubscriptionPopUpIfNeeded()

            /* ------------------------------------------------
            @@@@@@@  Show Shelves Genres Selection screen
            ------------------------------------------------*/
            showShelvesGenresSelectorIfNeeded()
        }

        /* ------------------------------------------------
        @@@@@@@  Replace the first fragment
        ------------------------------------------------*/
        if (mainViewModel.isUserConnectedToSession() || !PreferencesHelper.ifNeedLogin(this)) {
            // Connected users, or users who need no login, get the tab named by the intent extras.
            // handleExtras does nothing when the intent has no extras.
            handleExtras()
        } else if (binding != null && binding!!.bottomBar != null) {
            // Otherwise the account tab is selected on a later pass of the message queue. The
            // isFinishing guard skips this when parseDeepLinkIntent has already called finish().
            binding!!.bottomBar.postDelayed({
                if (!isFinishing && binding != null && binding!!.bottomBar != null) {
                    binding!!.bottomBar.selectTabWithId(R.id.tab_account)
                }
            }, 0)
        }

        /* ------------------------------------------------
          @@@@@@@  Check permission location
          ------------------------------------------------*/
        if (!isLocationPermissionGranted) {
            // Asked on every creation while fine location is not granted, with request code 1234.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(permission.ACCESS_FINE_LOCATION),
                1234
            )
        }

        // Registered last so the event handlers below only run once the binding and the first tab
        // are set. It is unregistered in onDestroy.
        eventsManager.register(this)
    }

    override fun onStart() {
        super.onStart()

        // Only when something is on the back stack: the bar is hidden if the last fragment in the
        // manager's list is MyAccountFragment, and shown otherwise.
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is MyAccountFragment) {
                toggleBottomBar(false)
            } else {
                toggleBottomBar(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Throttled inside refreshUserData to once per USER_REFRESH_INTERVAL_IN_MILLIS, so calling
        // it on every resume is cheap.
        refreshUserData()

        // Being offline forces the account tab, unless this instance was started through
        // startEnteredToOffline. Connected users get MySpaceFragment, which replaceFragment lets
        // through while offline; others get OfflineFragment.
        if ((AppHelper.isOffLine(this) || IzneoApplication.IS_OFFLINE) && !isEnteredToOffline()) {
            mSelectedTab = R.id.tab_account

            if (binding?.bottomBar != null) {
                binding!!.bottomBar.selectTabWithId(mSelectedTab)
            }

            if (mainViewModel.isUserConnectedToSession()) {
                replaceFragment(MySpaceFragment.newInstance(), "MySpaceFragment")
            } else {
                replaceFragment(OfflineFragment.newInstance(), "OfflineFragment")
            }
        }
    }

    /**
     * Closes whichever drawer is open, with the right one checked first. It then rebuilds the
     * fragment for the tab in mSelectedTab and afterwards posts a selection of the news tab.
     */
    @Subscribe
    fun onEvent(event: Events.RefreshMain?) {
        if (isRightDrawerOpen) {
            closeRightDrawer()
        } else if (isLeftDrawerOpen) {
            closeLeftDrawer()
        }
        when (mSelectedTab) {
            R.id.tab_account -> {
                if (mainViewModel.isUserConnectedToSession()) {
                    replaceFragment(MySpaceFragment.newInstance(), "MySpaceFragment")
                } else {
                    replaceFragment(LoginFragment.newInstance(), "LoginFragment")
                }
            }

            R.id.tab_catalog -> replaceFragment(CatalogFragment.newInstance(), "CatalogFragment")
            R.id.tab_news -> replaceFragment(HomeFragment.newInstance(), "HomeFragment")
            R.id.tab_wishlist -> replaceFragment(WishlistFragment.newInstance(), "WishlistFragment")
        }
        if (binding != null && binding!!.bottomBar != null) {
            binding!!.bottomBar.postDelayed({
                if (!isFinishing && binding != null && binding!!.bottomBar != null) {
                    binding!!.bottomBar.selectTabWithId(R.id.tab_news)
                }
            }, 0)
        }
    }

    @Subscribe
    fun onEvent(event: Events.ShowLogin?) {
        if (binding != null && binding!!.bottomBar != null) {
            binding!!.bottomBar.selectTabWithId(R.id.tab_account)
        }
        if (isRightDrawerOpen) {
            closeRightDrawer()
        } else if (isLeftDrawerOpen) {
            closeLeftDrawer()
        }
    }

    /*
     * method to check if the app entered to offline
     * */
    private fun isEnteredToOffline(): Boolean {
        // Only the key's presence counts; the stored tab id is not looked at here.
        return intent.extras?.containsKey(EXTRA_OFFLINE) == true
    }

    /*
     * this method check if the app is running after token is expired or logout -> so disconnect the session*/
    private fun checkTokenExpiredOrLogout() {
        if (intent.extras != null) {
            // getBoolean returns false for a missing key, so only an explicit true extra
            // disconnects the session.
            val isTokenExpiredOrLogout =
                intent.extras != null && intent.extras!!.containsKey(EXTRA_TOKEN_EXPIRED_OR_LOGOUT) && (intent.extras!!.getBoolean(
                    EXTRA_TOKEN_EXPIRED_OR_LOGOUT
                ))
            if (isTokenExpiredOrLogout) {
                mainViewModel.disconnectSession(this)
            }
        }
    }

    private fun sendFabricLogs() {
        mainViewModel.sendFabricLogs()
    }

    @SuppressLint("MissingPermission")
    private fun refreshUserData() {
        // Example: last saved refresh at T and now T + 90,000,000 ms. 90,000,000 > 86,400,000, so
        // the user is fetched again. At T + 86,400,000 exactly, nothing happens.
        if (!mainViewModel.isUserConnectedToSession()) return // not connected
        val currentTimeStamp = Calendar.getInstance().timeInMillis
        val lastRefreshTimeStamp = PreferencesHelper.retrieveUserRefreshTimeStamp(this)
        val timePassedFromLastRefresh = currentTimeStamp - lastRefreshTimeStamp
        if (USER_REFRESH_INTERVAL_IN_MILLIS < timePassedFromLastRefresh) {
            // On success the stored user is updated only if the session still exists, and only
            // then is the timestamp saved. Otherwise the next resume tries again. On failure this
            // screen is relaunched as token-expired, which disconnects the session.
            mainViewModel.refreshUserData(
                { userResponse ->
                    if (mainViewModel.isUserConnectedToSession()) {
                        userResponse.toUser()?.let { user ->
                            mainViewModel.setConnectedUser(this, user, false)
                        }
                        PreferencesHelper.saveUserRefreshTimeStamp(
                            this,
                            Calendar.getInstance().timeInMillis
                        )

                    }
                },
                {
                    startAfterTokenExpiredOrLogout(this@MainActivity)
                })
        }
    }

    /**
     * Checked gives the blue active tab colour and unchecked gives orange. Setting the
     * ObservableBoolean also updates any layout bindings that observe it.
     */
    fun setSubscriptionSwitchChecked(checked: Boolean) {
        subscriptionSwitchChecked.set(checked)
        binding?.bottomBar?.setActiveTabColor(resources.getColor(if (checked) R.color.izneo_blue else R.color.izneo_orange))

    }

    /* ------------------------------------------------
   @@@@@@@  Launch parse deep link
   ------------------------------------------------*/
    private fun parseDeepLinkIntent(): Boolean {
        if (intent.scheme != null) {
            IS_OPENED_FROM_DEEPLINK = true
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            var album: Array<String>?

            when (intent.scheme) {
                "opensign" -> {
                    mainActivityIntent.putExtra(EXTRA_OPEN_SIGNIN, true)
                }
                "opencatalog" -> {
                    mainActivityIntent.putExtra(EXTRA_OPEN_CATALOG, true)
                }
                "openonboarding" -> {
                    if (mainViewModel.isUserConnectedToSession()) {
                        mainActivityIntent.putExtra(EXTRA_OPEN_ONBOARDING, true)
                    } else {
                        mainActivityIntent.putExtra(EXTRA_OPEN_SIGNIN, true)
                    }

                }
                "opensearch" -> {
                    mainActivityIntent.putExtra(EXTRA_OPEN_SEARCH, true)
                }
                "izneo" -> {
                    if ("login" == intent.data?.host) {
                        if ("/canal" == intent.data?.path) {
                            mainActivityIntent.putExtra(EXTRA_OPEN_SIGNIN_CANAL, true)
                        }
                    }
                }
            }

            // Started before the detail screens below so those open on top of the restarted main
            // screen.
            startActivity(mainActivityIntent)

            // Screens opened on top of the restarted main screen
            when (intent.scheme) {
                "openalbum" -> {
                    // The URI host is passed unchanged as the album id.
                    if (intent.data != null && intent.data!!.host != null) {
                        SerieActivity.startWithAlbum(this, intent.data!!.host!!)
                    }
                }
                "openwebtoon" -> {
                    if (intent.data != null && !TextUtils.isEmpty(intent.data!!.host)) {
                        // The host is split on "/", trailing empty pieces are dropped, and only
                        // the first piece is used as the album id.
                        album =
                            intent.data!!.host!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (album != null && album.isNotEmpty()) {
                            SerieActivity.startWithAlbum(this, album[0])
                        }
                    }
                }
                "openlist" -> {
                    var shelvesCategory: ShelvesCategoryParcelable? = null
                    var name: String? = null
                    val categories: MutableList<ShelvesCategoryParcelable> =
                        PreferencesHelper.retrieveShelvesCategories(this)
                    // The "all" entry is added only to this in-memory list, so a deep link can
                    // target it even though it is not among the stored categories.
                    categories.add(
                        ShelvesCategoryParcelable(
                            "0",
                            "all",
                            getString(R.string.common_all)
                        )
                    )
                    for (category in categories) {
                        if (category.key.equals(intent.data?.host, ignoreCase = true)) {
                            shelvesCategory = category
                            break
                        }
                    }
                    if (intent.data?.path != null) {
                        name = intent.data?.path?.replaceFirst("/".toRegex(), "")
                    }
                    if (shelvesCategory != null && !TextUtils.isEmpty(name)) {
                        val selection = Selection()
                        selection.reference = name?: ""
                        ListActivity.start(
                            this,
                            shelvesCategory,
                            SelectionParcelable(selection)
                        )
                    }
                }
            }

            // This instance ends because the new MainActivity started above takes over.
            finish()
            return true
        }
        return false
    }

    /*--------------------------------------------------
    @@@@@@@  Launch action intent(EXTRAS)
    --------------------------------------------------*/
    private fun handleExtras() {
        // The keys are tested in a fixed order and the first true one wins: catalog, search,
        // sign-in, Canal sign-in, token expired, onboarding, then offline. Anything else falls
        // back to news. Most choices wait 1000 ms before selecting the tab, while token-expired,
        // onboarding and offline select after 0 ms.
        if (intent.extras != null) {
            val (tabId, delayMillis) =
                if (intent.extras != null && intent.extras!!.containsKey(EXTRA_OPEN_CATALOG) && intent.extras!!.getBoolean(
                        EXTRA_OPEN_CATALOG
                    )
                ) {
                    Pair(R.id.tab_catalog, 1000)
                } else if (intent.extras != null && intent.extras!!.containsKey(
                        EXTRA_OPEN_SEARCH
                    ) && intent.extras!!.getBoolean(EXTRA_OPEN_SEARCH)
                ) {
                    // The search extra selects the wishlist tab.
                    Pair(R.id.tab_wishlist, 1000)
                } else if (intent.extras != null && intent.extras!!.containsKey(
                        EXTRA_OPEN_SIGNIN
                    ) && intent.extras!!.getBoolean(EXTRA_OPEN_SIGNIN)
                ) {
                    Pair(R.id.tab_account, 1000)
                } else if (intent.extras != null && intent.extras!!.containsKey(
                        EXTRA_OPEN_SIGNIN_CANAL
                    ) && java.lang.Boolean.TRUE == intent.extras!!.getBoolean(EXTRA_OPEN_SIGNIN_CANAL)
                ) {
                    // Set to false in the intent once read, so this branch does not run again for
                    // the same intent.
                    intent.putExtra(EXTRA_OPEN_SIGNIN_CANAL, false)

                    if (mainViewModel.isUserConnectedToSession()) {
                        mainViewModel.disconnectSession(this)
                    }
                    // The Canal login screen is put in place now, before the delayed tab
                    // selection, and any current session is ended first.
                    val loginFragment: Fragment = LoginFragment.newInstance(
                        LoginFragment.AUTO_START_MODE.CANAL
                    )
                    replaceFragment(loginFragment, "LoginFragment")
                    Pair(R.id.tab_account, 1000)
                } else if (intent.extras != null && intent.extras!!.containsKey(
                        EXTRA_TOKEN_EXPIRED_OR_LOGOUT
                    ) && intent.extras!!.getBoolean(EXTRA_TOKEN_EXPIRED_OR_LOGOUT)
                ) {
                    // Set to false once read, like the Canal flag above.
                    intent.putExtra(EXTRA_TOKEN_EXPIRED_OR_LOGOUT, false)
                    Pair(R.id.tab_account, 0)
                } else if (intent.extras != null && intent.extras!!.containsKey(
                        EXTRA_OPEN_ONBOARDING
                    ) && intent.extras!!.getBoolean(EXTRA_OPEN_ONBOARDING)
                ) {
                    if (mainViewModel.isUserConnectedToSession()) {
                        // Onboarding opens only with a session. Without one, the account tab alone
                        // is selected.
                        ShelvesGenresSelectorActivity.start(this)
                    }
                    Pair(R.id.tab_account, 0);
                } else if (isEnteredToOffline()) {
                    // The tab id stored by startEnteredToOffline; it is the tab that was active
                    // when the offline launch happened.
                    Pair(
                        intent.extras!!.getInt(EXTRA_OFFLINE),
                        0
                    )
                } else {
                    Pair(R.id.tab_news, 1000);
                }

            if (binding != null && binding!!.bottomBar != null) {
                // Posted with the chosen delay. The isFinishing and binding checks cover the
                // activity being closed or destroyed before the delay ends.
                binding!!.bottomBar.postDelayed({
                    if (!isFinishing && binding != null && binding!!.bottomBar != null) {
                        binding!!.bottomBar.selectTabWithId(tabId)
                    }
                }, delayMillis.toLong())
            }
        }
    }

    /* ------------------------------------------------
   @@@@@@@  Show subscription pop up
   ------------------------------------------------*/
    private fun showSubscriptionPopUpIfNeeded() {
        // Shown at most once: the flag is saved before the pop-up starts, so later calls from
        // onCreate or onConnect skip it.
        if (mainViewModel.isConnectedAndHasSubscription() && !PreferencesHelper.retrieveSubscriptionPopupShown(
                this
            )
        ) {
            PreferencesHelper.saveSubscriptionPopupShown(this, true)
            SubscriptionPopUpActivity.start(this)
        }
    }

    /* ------------------------------------------------
   @@@@@@@  Show shelves genres selection screen
   ------------------------------------------------*/
    private fun showShelvesGenresSelectorIfNeeded() {
        // All three must hold: a session, the onboarding-shown preference not set, and a stored
        // user whose onboarding is not set up. With no stored user nothing opens.
        if (mainViewModel.isUserConnectedToSession()
            && !PreferencesHelper.retrieveOnboardingDisplayed(this)
        ) {
            PreferencesHelper.retrieveUser(this)?.let { user ->
                if (!user.hasOnboardingSetup()) {
                    ShelvesGenresSelectorActivity.start(this)
                }
            }
        }
    }

    /* ------------------------------------------------
    @@@@@@@  Permission management
    ------------------------------------------------*/
    private val isLocationPermissionGranted: Boolean
        get() = ActivityCompat.checkSelfPermission(
            this,
            permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /* ------------------------------------------------
    @@@@@@@  Callback calls
   ------------------------------------------------*/
    override fun onConnect() {
        // After login the home fragment is placed directly, the news tab is highlighted, and the
        // subscription pop-up is offered if it has not been shown.
        replaceFragment(HomeFragment.newInstance(), "HomeFragment")
        binding?.bottomBar?.selectTabWithId(R.id.tab_news)

        //Show Subscription Popup
        showSubscriptionPopUpIfNeeded()
    }

    override fun onDisconnect() {
        replaceFragment(LoginFragment.newInstance(), "LoginFragment")
    }

    fun openMySpaceTab() {
        binding?.bottomBar?.selectTabWithId(R.id.tab_account)
    }

    fun openHomeTab() {
        // Selects the catalog tab, not the news tab.
        binding?.bottomBar?.selectTabWithId(R.id.tab_catalog)
    }

    /* ------------------------------------------------
    @@@@@@@  Fragments
   ------------------------------------------------*/
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressLint("NewApi")
    fun replaceFragment(fragment: Fragment, tag: String) {
        // The parameter is copied to a var so the offline case can swap it for OfflineFragment.
        var fragment = fragment
        Timber.d("MainActivity:: replaceFragment $fragment, $tag")
        var stackName = 0
        // While offline, every fragment except MySpaceFragment and OfflineFragment is replaced by
        // OfflineFragment, and mFragmentName records what is really shown.
        if (IzneoApplication.IS_OFFLINE && fragment !is MySpaceFragment && fragment !is OfflineFragment) {
            fragment = OfflineFragment.newInstance()
            mFragmentName = "OfflineFragment"
        } else {
            mFragmentName = tag
        }
        // The back-stack name is the caller's tag mapped to a tab position, even when an offline
        // swap happened. Example: "CatalogFragment" while offline shows OfflineFragment under
        // entry "1". Tags not listed keep 0.
        when (tag) {
            "HomeFragment" -> stackName = 0
            "CatalogFragment" -> stackName = 1
            "SearchFragment" -> stackName = 2
            "MySpaceFragment", "LoginFragment" -> stackName = 3
        }
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        val currentFragment = fragmentManager.findFragmentById(R.id.main_fragment_container)
        // Putting in a fragment of the same class as the current one adds no back-stack entry, so
        // picking the same tab again does not make the stack grow.
        if (currentFragment != null && currentFragment.javaClass == fragment.javaClass) {
            // commitAllowingStateLoss lets this run after the state is saved without throwing.
            // runOnUiThread makes the commit happen on the main thread.
            runOnUiThread {
                ft.replace(R.id.main_fragment_container, fragment).commitAllowingStateLoss()
            }
        } else {
            runOnUiThread {
                ft.replace(R.id.main_fragment_container, fragment).addToBackStack(
                    stackName.toString()
                ).commitAllowingStateLoss()
            }
        }
    }

    override fun getDrawer(): DrawerLayout? {
        // Returns null once onDestroy has cleared the binding.
        return if (binding != null) binding!!.mainDrawer else null
    }

    /* ------------------------------------------------
    @@@@@@@  Right drawer
    ------------------------------------------------*/
    override fun closeRightDrawer() {
        if (binding != null && binding!!.mainDrawer != null) {
            // The drawer closes with animation and is then locked so it cannot be swiped open
            // again.
            binding!!.mainDrawer.closeDrawer(GravityCompat.END, true)
        }
        if (binding != null && binding!!.mainDrawer != null) {
            binding!!.mainDrawer.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.END
            )
        }
        val drawerFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_DRAWER)
        if (drawerFragment != null) {
            // The drawer's fragment is removed with a plain commit, unlike replaceFragment, which
            // allows state loss.
            supportFragmentManager.beginTransaction().remove(drawerFragment).commit()
        }
    }

    /**
     * The connection callbacks do nothing. Starting the service as well as binding it keeps it
     * running as a started service, not only while bound.
     */
    private fun bindKillNotificationService() {
        val killNotificationsServiceConnection: ServiceConnection =
            object : ServiceConnection {
                override fun onServiceConnected(
                    className: ComponentName,
                    service: IBinder
                ) {
                }

                override fun onServiceDisconnected(componentName: ComponentName) {}
            }
        startService(Intent(this, KillNotificationsService::class.java))
        bindService(
            Intent(this, KillNotificationsService::class.java),
            killNotificationsServiceConnection,
            BIND_AUTO_CREATE
        )
    }

    /* ------------------------------------------------
    @@@@@@@  Offline methods
    ------------------------------------------------*/
    override fun onEnteredToOffline() {
        replaceFragment(OfflineFragment.newInstance(), "OfflineFragment")
    }


    /**
     * Returning from offline does nothing while the device is still offline. Once online, the
     * account tab goes to MySpaceFragment when connected and to LoginFragment otherwise.
     */
    override fun onRefreshFromOffline() {
        if (AppHelper.isOffLine(this)) {
            return
        }
        // Cleared before the fragments are rebuilt so replaceFragment no longer swaps them for
        // OfflineFragment.
        IzneoApplication.IS_OFFLINE = false
        when (mSelectedTab) {
            R.id.tab_account -> if (mainViewModel.isUserConnectedToSession()) {
                replaceFragment(MySpaceFragment.newInstance(), "MySpaceFragment")
            } else {
                replaceFragment(LoginFragment.newInstance(), "LoginFragment")
            }
            R.id.tab_catalog -> replaceFragment(CatalogFragment.newInstance(), "CatalogFragment")
            R.id.tab_news -> replaceFragment(HomeFragment.newInstance(), "HomeFragment")
            R.id.tab_wishlist -> replaceFragment(WishlistFragment.newInstance(), "WishlistFragment")
        }
    }

    /* ------------------------------------------------
      @@@@@@@  BackPress management
      ------------------------------------------------*/
    override fun onBackPressed() {
        // Pops only while more than one entry remains; with one entry or none the activity
        // finishes. popBackStack is asynchronous, so the tab is re-highlighted in a posted task
        // after the pop. Example: entries "0" then "1" leave "0", and tab position 0 is selected.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            if (binding != null && binding!!.bottomBar != null) {
                binding!!.bottomBar.postDelayed({
                    // Skipped while a CollectionFragment is present, so the bottom bar selection
                    // does not change behind it.
                    if (!isFinishing && !isCollectionFragmentPresent) {
                        val entry = supportFragmentManager
                            .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                        val name = entry.name
                        if (name != null) {
                            // Entries added by replaceFragment are named with digits, so they
                            // parse to a tab position.
                            val position = name.toInt()
                            if (binding != null && binding!!.bottomBar != null) {
                                binding!!.bottomBar.selectTabAtPosition(position, true)
                            }
                        }
                    }
                }, 0)
            }
        } else {
            finish()
        }
    }

    /**
     * True if any fragment held by the activity's fragment manager is a CollectionFragment.
     */
    private val isCollectionFragmentPresent: Boolean
        get() = supportFragmentManager.fragments.any { it is CollectionFragment }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch that starts outside the focused EditText clears its focus and hides the
        // keyboard. Screen-wide raw coordinates are matched against the field's global visible
        // rectangle.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The touch is always passed on, so taps still reach the view underneath.
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so posted runnables and getDrawer see null instead of touching views of a
        // destroyed screen. Downloads are disposed and the event-bus registration from onCreate is
        // undone.
        binding = null
        DownloadManager.getInstance(this).disposeDownloads()
        eventsManager.unregister(this)
    }

    /*-------------------------------------------------------*
     *Toggle bottom bar                                      *
     *-------------------------------------------------------*/
    fun toggleBottomBar(onOff: Boolean) {
        // GONE rather than INVISIBLE, so the bar's space is given back to the layout.
        if (onOff) {
            binding?.bottomBar?.visibility = View.VISIBLE
        } else {
            binding?.bottomBar?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
