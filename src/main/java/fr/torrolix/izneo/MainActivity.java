/*
 * Hosts the app's main screen: a bottom bar of four tabs (news, catalog, wishlist, account) that
 * swaps fragments into one container, plus left and right drawers. Launch intents come in through
 * onCreate: a URI scheme is turned into a fresh MainActivity intent carrying EXTRA_* flags, and
 * handleExtras later reads those flags to choose the first tab. Every tab change goes through
 * replaceFragment, which puts OfflineFragment in place while IzneoApplication.IS_OFFLINE is set
 * and names back-stack entries with the tab position that onBackPressed reads back. The static
 * mSelectedTab is shared by the tab listener, the event handlers, the offline callbacks and the
 * offline launcher, so a rebuilt screen can restore the same tab. Injection must happen before any
 * session check in onCreate.
 */
package fr.torrolix.izneo;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import fr.torrolix.izneo.databinding.ActivityMainBinding;
import fr.torrolix.izneo.helper.AppHelper;
import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.http.model.ErrorResponse;
import fr.torrolix.izneo.http.model.UserDetailsResponse;
import fr.torrolix.izneo.manager.events.Events;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.manager.notification.KillNotificationsService;
import fr.torrolix.izneo.model.Selection;
import fr.torrolix.izneo.model.ShelvesCategory;
import fr.torrolix.izneo.model.Subscription;
import fr.torrolix.izneo.model.User;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.ConnectionView;
import fr.torrolix.izneo.ui.DrawerViewActivity;
import fr.torrolix.izneo.ui.catalog.CatalogFragment;
import fr.torrolix.izneo.ui.dagger.DaggerActivityComponent;
import fr.torrolix.izneo.ui.home.HomeFragment;
import fr.torrolix.izneo.ui.home.HomeScreen;
import fr.torrolix.izneo.ui.list.ListActivity;
import fr.torrolix.izneo.ui.login.LogInFragment;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.ui.offline.OfflineFragment;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity;
import fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity;
import fr.torrolix.izneo.ui.wishlist.WishlistFragment;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ConnectionView so login and logout switch between the news tab and LogInFragment, and
 * OfflineFragment.OfflineListener so the offline screen can be entered and left.
 */
public class MainActivity extends DrawerViewActivity
        implements ConnectionView, OfflineFragment.OfflineListener {

    /**
     * Boolean extras set by parseDeepLinkIntent and read by handleExtras, in a fixed priority
     * order, to pick the starting tab.
     */
    private final static String EXTRA_OPEN_CATALOG = "EXTRA_OPEN_CATALOG";
    private final static String EXTRA_OPEN_WISHLIST = "EXTRA_OPEN_WISHLIST";
    private final static String EXTRA_OPEN_SIGNIN = "EXTRA_OPEN_SIGNIN";
    private final static String EXTRA_OPEN_SIGNIN_CANAL = "EXTRA_OPEN_SIGNIN_CANAL";
    private final static String EXTRA_OPEN_ONBOARDING = "EXTRA_OPEN_ONBOARDING";
    /**
     * Set to true by startAfterTokenExpiredOrLogout. checkTokenExpiredOrLogout disconnects the
     * session when it is true, and handleExtras then opens the account tab at once and clears the
     * flag.
     */
    private final static String EXTRA_TOKEN_EXPIRED_OR_LOGOUT = "TOKEN_EXPIRED_OR_LOGOUT";
    /**
     * Holds an int tab id, not a boolean. startEnteredToOffline stores mSelectedTab under it and
     * handleExtras reopens that tab, while isEnteredToOffline only checks that the key is present.
     */
    private final static String EXTRA_OFFLINE = "OFFLINE";

    /**
     * Tag that closeRightDrawer looks up to remove the right-drawer fragment.
     */
    private final static String FRAGMENT_TAG_DRAWER = "DRAWER_FRAGMENT";

    /**
     * 24 × 60 × 60 × 1000 ms, which is one day. refreshUserData fetches user details only when the
     * last saved refresh is older than this.
     */
    private static final long USER_REFRESH_INTERVAL_IN_MILLIS = 86400000;

    /**
     * Set to true when the activity is launched by a URI with a scheme; nothing in this class
     * resets it.
     */
    public static boolean IS_OPENED_FROM_DEEPLINK = false;


    @Inject
    ApiServiceV8 mApiServiceV8;

    @Inject
    Session mSession;

    @Inject
    EventsManager eventsManager;

    BottomBar mBottomBar;
    DrawerLayout mDrawer;
    /**
     * Bound state of the subscription switch, checked at start. setSubscriptionSwitchChecked keeps
     * it and the bottom bar's active tab color in step.
     */
    public ObservableBoolean subscriptionSwitchChecked = new ObservableBoolean(true);

    /**
     * Static, so the last selected tab id outlives this instance and is seen by the instance
     * started from startEnteredToOffline or a deep link.
     */
    public static int mSelectedTab;
    /**
     * Name of the fragment last placed by replaceFragment, or OfflineFragment's name when that
     * fragment was put in its place.
     */
    private String mFragmentName;
    private ActivityMainBinding mBinding;


    /**
     * Relaunches onto the existing instance (SINGLE_TOP with CLEAR_TOP) carrying the current tab,
     * so handleExtras restores that tab with no delay. onResume sees the extra and skips its own
     * forced switch to the account tab.
     */
    public static void startEnteredToOffline(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(EXTRA_OFFLINE, mSelectedTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * CLEAR_TOP drops the activities above MainActivity. The extra makes onCreate disconnect the
     * session and then show the account tab.
     */
    public static void startAfterTokenExpiredOrLogout(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(EXTRA_TOKEN_EXPIRED_OR_LOGOUT, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Each tab records itself in mSelectedTab before a new fragment instance is swapped in. The
     * account tab shows MySpaceFragment when the session is connected and LogInFragment otherwise;
     * unknown ids do nothing.
     */
    private OnTabSelectListener mOnTabSelectedListener = new OnTabSelectListener() {
        @Override
        public void onTabSelected(int tabId) {
            switch (tabId) {
                case R.id.tab_news:
                    mSelectedTab = R.id.tab_news;
                    replaceFragment(HomeFragment.newInstance(), HomeFragment.class.getSimpleName());
                    break;
                case R.id.tab_catalog:
                    mSelectedTab = R.id.tab_catalog;
                    replaceFragment(CatalogFragment.newInstance(), CatalogFragment.class.getSimpleName());
                    break;
                case R.id.tab_wishlist:
                    mSelectedTab = R.id.tab_wishlist;
                    replaceFragment(WishlistFragment.newInstance(), WishlistFragment.class.getSimpleName());
                    break;
                case R.id.tab_account:
                    mSelectedTab = R.id.tab_account;
                    if (mSession.isConnected()) {
                        replaceFragment(MySpaceFragment.newInstance(), MySpaceFragment.class.getSimpleName());
                    } else {
                        replaceFragment(LogInFragment.newInstance(), LogInFragment.class.getSimpleName());
                    }
                    break;
                default:
                    break;
            }
        }
    };


    private final DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            // Only the left drawer is handled here: opening it marks the menu dot as seen, hides
            // the dot on a HomeScreen home fragment and reloads the account panel if that fragment
            // is present.
            if (drawerView.getId() == R.id.left_drawer_container) {
                PreferencesHelper.saveMenuDotDisplayed(MainActivity.this, true);
                Fragment fragmentHome = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
                if (fragmentHome instanceof HomeScreen) {
                    ((HomeScreen) fragmentHome).hideMenuDot();
                }
                Fragment fragmentAccount = getSupportFragmentManager().findFragmentById(R.id.my_account_fragment_id);
                if (fragmentAccount instanceof MyAccountFragment) {
                    ((MyAccountFragment) fragmentAccount).reloadData();
                }
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // The right drawer has its own teardown, which also locks it closed again so a swipe
            // cannot open it.
            if (drawerView.getId() == R.id.right_drawer_container) {
                closeRightDrawer();
            } else {
                closeLeftDrawer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each new main screen so an error dialog can be shown again.
        ErrorResponse.DIALOG_DISPLAYED = false;

        // start kill notification service that kill notification when kill the app
        bindKillNotificationService();

        // Enable push notifications for Airship SDK
        UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
        //In app messaging
        InAppAutomation.shared().setEnabled(true);

        // Injection has to come before checkTokenExpiredOrLogout, sendFabricLogs and every other
        // use of mSession, mApiServiceV8 or eventsManager.
        DaggerActivityComponent
                .builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);

        checkTokenExpiredOrLogout();
        sendFabricLogs();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(getApplication());


        // The layout must be set before the drawer and the bottom bar are looked up below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        mDrawer = findViewById(R.id.main_drawer);
        mDrawer.setFocusableInTouchMode(false);
        // The right drawer starts locked closed, so swipes cannot open it.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mDrawer.addDrawerListener(mDrawerListener);
        mBottomBar = findViewById(R.id.bottom_bar);
        // The listener is attached before any tab selection below, so those selections load a
        // fragment.
        mBottomBar.setOnTabSelectListener(mOnTabSelectedListener);

        // Do not show sub popup if deeplink intent is enabled
        if (!parseDeepLinkIntent()) {
            showSubscriptionPopUpIfNeeded();
            showShelvesGenresSelectorIfNeeded();
        }

        // A disconnected user who must log in goes straight to the account tab, and the launch
        // extras are ignored. The selection is posted to run after onCreate. It is skipped when
        // parseDeepLinkIntent has already called finish(), because onCreate keeps running after
        // that call.
        if (!mSession.isConnected() && PreferencesHelper.ifNeedLogin(MainActivity.this)) {
            mBottomBar.postDelayed(() -> {
                if (!MainActivity.this.isFinishing())
                    mBottomBar.selectTabWithId(R.id.tab_account);
            }, 0);
        } else {
            handleExtras();
        }

        // Asks for fine location whenever it is not yet granted, under request code 1234.
        if (!isLocationPermissionGranted()) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1234);
        }

        // Registered last, so events arrive only after the views and session are set up; onDestroy
        // unregisters.
        eventsManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        eventsManager.unregister(this);
    }

    /**
     * Closes whichever drawer is open, checking the right drawer first, and rebuilds the current
     * tab's fragment. It then posts a switch to the news tab, which is skipped once the activity
     * is finishing.
     */
    @Subscribe
    public void onEvent(Events.RefreshMain event) {
        if (isRightDrawerOpen()) {
            closeRightDrawer();
        } else if (isLeftDrawerOpen()) {
            closeLeftDrawer();
        }
        switch (mSelectedTab) {
            case R.id.tab_catalog:
                replaceFragment(CatalogFragment.newInstance(), CatalogFragment.class.getSimpleName());
                break;
            case R.id.tab_news:
                replaceFragment(HomeFragment.newInstance(), HomeFragment.class.getSimpleName());
                break;
            case R.id.tab_wishlist:
                replaceFragment(WishlistFragment.newInstance(), WishlistFragment.class.getSimpleName());
                break;
            case R.id.tab_account:
                if (mSession.isConnected()) {
                    replaceFragment(MySpaceFragment.newInstance(), MySpaceFragment.class.getSimpleName());
                } else {
                    replaceFragment(LogInFragment.newInstance(), LogInFragment.class.getSimpleName());
                }
                break;
        }

        mBottomBar.postDelayed(() -> {
            if (!MainActivity.this.isFinishing())
                mBottomBar.selectTabWithId(R.id.tab_news);
        }, 0);
    }

    /**
     * Moves to the account tab, then closes at most one open drawer, with the right drawer taking
     * precedence over the left.
     */
    @Subscribe
    public void onEvent(Events.ShowLogin event) {
        mBottomBar.selectTabWithId(R.id.tab_account);

        if (isRightDrawerOpen()) {
            closeRightDrawer();
        } else if (isLeftDrawerOpen()) {
            closeLeftDrawer();
        }
    }

    /**
     * True when the launch intent carries EXTRA_OFFLINE at all, whatever its value.
     */
    private boolean isEnteredToOffline() {
        return getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_OFFLINE);
    }

    private void checkTokenExpiredOrLogout() {
        // Disconnects only when the extra is present and true; handleExtras later clears it on the
        // intent.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_TOKEN_EXPIRED_OR_LOGOUT) &&
                getIntent().getExtras().getBoolean(EXTRA_TOKEN_EXPIRED_OR_LOGOUT)) {
            mSession.disconnect(MainActivity.this);
        }
    }

    /**
     * Passes the connected user's id to CrashHelper. If the user has at least one subscription, it
     * also passes the first subscription's id and name.
     */
    private void sendFabricLogs() {
        if (mSession.isConnected()) {
            CrashHelper.logUser(mSession.getConnectedUser().getId());

            if (mSession.getConnectedUser().getSubscriptions() != null && !mSession.getConnectedUser().getSubscriptions().isEmpty()) {
                Subscription subscription = mSession.getConnectedUser().getSubscriptions().get(0);
                CrashHelper.logSubscription(subscription.id, subscription.name);
            }
        }
    }

    private void refreshUserData() {
        if (mSession.isConnected()) {
            long userRefreshTimeStamp = PreferencesHelper.retrieveUserRefreshTimeStamp(MainActivity.this);
            long currentTimeStamp = Calendar.getInstance().getTimeInMillis();

            long timeDiffInMillis = currentTimeStamp - userRefreshTimeStamp;
            // Example: a last refresh at 1,000,000,000 and a current time of 1,090,000,000 give
            // 90,000,000 > 86,400,000, so details are fetched. A difference of exactly one day
            // does not trigger a fetch.
            if (timeDiffInMillis > USER_REFRESH_INTERVAL_IN_MILLIS) {
                mApiServiceV8.getUserDetails(mSession.getBearerToken()).enqueue(new Callback<UserDetailsResponse>() {
                    @Override
                    public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                        // The session is checked again because the user may have logged out while
                        // the call was in flight. The timestamp is saved only on success, so a
                        // rejected call is retried on the next onResume.
                        if (mSession.isConnected() && response.isSuccessful() && response.body() != null) {
                            mSession.setConnectedUser(response.body().toUser(), MainActivity.this, false);
                            PreferencesHelper.saveUserRefreshTimeStamp(MainActivity.this, Calendar.getInstance().getTimeInMillis());
                        } else {
                            if (response.errorBody() != null) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<Map<String, String>>() {
                                }.getType();
                                // The error body is read as a flat string map. Any body with an
                                // "error" key sends the app through the logout restart; a body
                                // that is not such a map changes nothing, as a network failure.
                                try {
                                    Map<String, String> errorResponse = gson.fromJson(response.errorBody().charStream(), type);
                                    if (errorResponse != null && errorResponse.containsKey("error")) {
                                        startAfterTokenExpiredOrLogout(MainActivity.this);
                                    }
                                } catch (JsonParseException ignored) {
                                }
                            }
                        }
                    }

                    // Network failures are dropped, and with no timestamp saved the next onResume
                    // tries again.
                    @Override
                    public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    }
                });
            }
        }
    }

    public void setSubscriptionSwitchChecked(boolean checked) {
        subscriptionSwitchChecked.set(checked);
        // The active tab turns blue when the switch is checked and orange when it is not.
        this.mBinding.bottomBar.setActiveTabColor(checked ? getResources().getColor(R.color.izneo_blue) : getResources().getColor(R.color.izneo_orange));
    }

    /**
     * Handles any intent that has a URI scheme, and this instance then never shows itself. It
     * builds a new SINGLE_TOP/CLEAR_TOP MainActivity intent, adds one EXTRA_* flag when the scheme
     * maps to a tab, and always starts it. Some schemes then also open a detail screen on top, and
     * this instance finishes. In that case it returns true so onCreate skips the subscription and
     * onboarding popups; it returns false when there is no scheme.
     */
    private boolean parseDeepLinkIntent() {
        if (getIntent().getScheme() != null) {
            IS_OPENED_FROM_DEEPLINK = true;
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent().getScheme() != null) {
                switch (getIntent().getScheme()) {
                    case "openonboarding":
                        // Connected users are sent to onboarding, and everyone else to sign-in.
                        if (mSession != null && mSession.isConnected()) {
                            mainIntent.putExtra(EXTRA_OPEN_ONBOARDING, true);
                        } else
                            mainIntent.putExtra(EXTRA_OPEN_SIGNIN, true);
                        break;
                    case "opencatalog":
                        mainIntent.putExtra(EXTRA_OPEN_CATALOG, true);
                        break;
                    case "openwishlist":
                        mainIntent.putExtra(EXTRA_OPEN_WISHLIST, true);
                        break;
                    case "opensign":
                        mainIntent.putExtra(EXTRA_OPEN_SIGNIN, true);
                        break;
                    case "izneo":
                        if (getIntent().getData().getHost().equals("login") && getIntent().getData().getPath().equals("/canal")) {
                            mainIntent.putExtra(EXTRA_OPEN_SIGNIN_CANAL, true);
                        }
                        break;
                }
                // Started before the second switch, so the detail screens below open on top of the
                // new main screen.
                startActivity(mainIntent);

                switch (getIntent().getScheme()) {
                    case "openwebtoon":
                        // The host is split on "/" and only its first segment is passed to
                        // SerieActivity.start.
                        if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getHost())) {
                            String[] params = getIntent().getData().getHost().split("/");
                            if (params.length != 0) {
                                SerieActivity.start(this, params[0]);
                            }
                        }
                        break;
                    case "openalbum":
                        SerieActivity.start(this, getIntent().getData().getHost());
                        break;
                    case "openlist":
                        // An extra entry built from "0", "all" and the localized common_all label
                        // is added to the stored categories. The URI host is then matched against
                        // each getKey() ignoring case, and the first match wins.
                        List<ShelvesCategory> lists = PreferencesHelper.retrieveShelvesCategories(this);
                        lists.add(new ShelvesCategory("0", "all", getString(R.string.common_all)));
                        ShelvesCategory categoryTarget = null;
                        for (ShelvesCategory category : lists) {
                            if (category.getKey().equalsIgnoreCase(getIntent().getData().getHost())) {
                                categoryTarget = category;
                                break;
                            }
                        }
                        // Drops the path's leading slash, so a path of "/top" gives the reference
                        // "top". ListActivity opens only when a category matched and the reference
                        // is not empty.
                        String refListe = getIntent().getData().getPath().replaceFirst("/", "");
                        if (categoryTarget != null && !TextUtils.isEmpty(refListe)) {
                            Selection selection = new Selection();
                            selection.setReference(refListe);
                            ListActivity.start(this, categoryTarget, selection);
                        }
                        break;
                }
                // finish() does not stop onCreate, so the rest of onCreate still runs on this
                // finishing instance.
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses one tab from the launch extras. It tests them in a fixed order and the first true
     * flag wins: catalog, wishlist, sign-in, canal sign-in, token expired or logout, onboarding,
     * then offline. With extras but no matching flag it falls back to the news tab. The default
     * delay of 1000 ms drops to 0 for the logout, onboarding and offline cases.
     */
    private void handleExtras() {
        if (getIntent().getExtras() != null) {
            int newTab = R.id.tab_news;
            int delayMillis = 1000;

            if (getIntent().getExtras().containsKey(EXTRA_OPEN_CATALOG) && getIntent().getExtras().getBoolean(EXTRA_OPEN_CATALOG)) {
                newTab = R.id.tab_catalog;
            } else if (getIntent().getExtras().containsKey(EXTRA_OPEN_WISHLIST) && getIntent().getExtras().getBoolean(EXTRA_OPEN_WISHLIST)) {
                newTab = R.id.tab_wishlist;
            } else if (getIntent().getExtras().containsKey(EXTRA_OPEN_SIGNIN) && getIntent().getExtras().getBoolean(EXTRA_OPEN_SIGNIN)) {
                newTab = R.id.tab_account;
            } else if (getIntent().getExtras().containsKey(EXTRA_OPEN_SIGNIN_CANAL) && getIntent().getExtras().getBoolean(EXTRA_OPEN_SIGNIN_CANAL)) {
                newTab = R.id.tab_account;
                // The flag is reset on the intent so it reads false afterwards. Any connected
                // session is ended before LogInFragment starts in CANAL mode.
                getIntent().putExtra(EXTRA_OPEN_SIGNIN_CANAL, false);
                if (mSession.isConnected()) {
                    mSession.disconnect(MainActivity.this);
                }
                replaceFragment(LogInFragment.newInstance(LogInFragment.AUTO_START_MODE.CANAL), LogInFragment.class.getSimpleName());
            } else if (getIntent().getExtras().containsKey(EXTRA_TOKEN_EXPIRED_OR_LOGOUT) && getIntent().getExtras().getBoolean(EXTRA_TOKEN_EXPIRED_OR_LOGOUT)) {
                newTab = R.id.tab_account;
                // Reset so the logout flag reads false on later checks of this intent.
                getIntent().putExtra(EXTRA_TOKEN_EXPIRED_OR_LOGOUT, false);
                delayMillis = 0;
            } else if (getIntent().getExtras().containsKey(EXTRA_OPEN_ONBOARDING) && getIntent().getExtras().getBoolean(EXTRA_OPEN_ONBOARDING)) {
                if (mSession != null && mSession.isConnected())
                    ShelvesGenresSelectorActivity.start(this);
                newTab = R.id.tab_account;
                delayMillis = 0;
            } else if (isEnteredToOffline()) {
                // Reads back the tab id stored by startEnteredToOffline.
                newTab = getIntent().getExtras().getInt(EXTRA_OFFLINE);
                delayMillis = 0;
            }

            final int finalTabToOpen = newTab;
            // The selection is posted, not run inline, and is skipped once the activity is
            // finishing. It relies on the tab listener to load the matching fragment.
            mBottomBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!MainActivity.this.isFinishing()) {
                        mBottomBar.selectTabWithId(finalTabToOpen);
                    }
                }
            }, delayMillis);
        }
    }

    private void showSubscriptionPopUpIfNeeded() {
        if (mSession.isConnected()) {
            // Shown at most once: the shown flag is saved before the popup starts, so neither
            // onConnect nor a later launch repeats it.
            if (mSession.getConnectedUser().hasSubscription() && !PreferencesHelper.retrieveSubscriptionPopupShown(this)) {
                PreferencesHelper.saveSubscriptionPopupShown(MainActivity.this, true);
                SubscriptionPopUpActivity.start(MainActivity.this);
            }
        }
    }

    private void showShelvesGenresSelectorIfNeeded() {
        if (mSession.isConnected()) {
            if (!PreferencesHelper.retrieveOnboardingDisplayed(this)) {
                // Reads the stored user from preferences, not from the session. A null user, or
                // one whose onboarding is already set up, skips the selector.
                User currentUser = PreferencesHelper.retrieveUser(this);
                if (currentUser != null && !currentUser.hasOnboardingSetup())
                    ShelvesGenresSelectorActivity.start(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConnect() {
        // After login the news fragment is placed directly, then the news tab is selected, and the
        // subscription popup may follow.
        replaceFragment(HomeFragment.newInstance(), HomeFragment.class.getSimpleName());
        mBottomBar.selectTabWithId(R.id.tab_news);
        showSubscriptionPopUpIfNeeded();
    }

    @Override
    public void onDisconnect() {
        replaceFragment(LogInFragment.newInstance(), LogInFragment.class.getSimpleName());
    }

    public void openMySpaceTab() {
        mBottomBar.selectTabWithId(R.id.tab_account);
    }


    /**
     * Puts the fragment into the main container. Back-stack entries are named with the tab
     * position (0 news, 1 catalog, 2 wishlist, 3 account), which onBackPressed parses.
     */
    public void replaceFragment(Fragment fragment, String fragmentName) {
        int index = 0;

        // While offline, any fragment other than MySpaceFragment or OfflineFragment is swapped for
        // a new OfflineFragment.
        if (IzneoApplication.IS_OFFLINE && (!(fragment instanceof MySpaceFragment) && !(fragment instanceof OfflineFragment))) {
            fragment = OfflineFragment.newInstance();
            mFragmentName = OfflineFragment.class.getSimpleName();
        } else {
            mFragmentName = fragmentName;
        }

        // The position comes from the requested name, not the swapped one, so an offline swap
        // still records the tab the user chose. A name that matches none of these, such as
        // OfflineFragment's, keeps 0. Example: a catalog request while offline shows
        // OfflineFragment under entry "1".
        if (HomeFragment.class.getSimpleName().equals(fragmentName)) {
            index = 0;
        } else if (CatalogFragment.class.getSimpleName().equals(fragmentName)) {
            index = 1;
        } else if (WishlistFragment.class.getSimpleName().equals(fragmentName)) {
            index = 2;
        } else if (MySpaceFragment.class.getSimpleName().equals(fragmentName)
                || LogInFragment.class.getSimpleName().equals(fragmentName)) {
            index = 3;
        }

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container);
        // Replacing a fragment of the same class adds no back-stack entry, so reselecting a tab
        // does not grow the stack; a fragment of a different class adds one.
        if (currentFragment != null
                && currentFragment.getClass().equals(fragment.getClass())) {
            fragmentTransaction.replace(R.id.main_fragment_container, fragment)
                    .commit();
        } else {
            fragmentTransaction.replace(R.id.main_fragment_container, fragment)
                    .addToBackStack(String.valueOf(index)).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, and the one-day check inside limits the network calls.
        refreshUserData();
        // When offline, and the launch did not come from startEnteredToOffline, the account tab is
        // forced. Connected users get MySpaceFragment, which is exempt from the offline swap;
        // others get OfflineFragment.
        if ((AppHelper.isOffLine(this) || IzneoApplication.IS_OFFLINE) && !isEnteredToOffline()) {
            mSelectedTab = R.id.tab_account;
            mBottomBar.selectTabWithId(R.id.tab_account);
            if (mSession.isConnected()) {
                replaceFragment(MySpaceFragment.newInstance(), MySpaceFragment.class.getSimpleName());
            } else {
                replaceFragment(OfflineFragment.newInstance(), OfflineFragment.class.getSimpleName());
            }
        }
    }

    @Override
    protected DrawerLayout getDrawer() {
        return mDrawer;
    }

    @Override
    public void closeRightDrawer() {
        // Closes the drawer with animation and locks it closed again. It removes the drawer
        // fragment if present and reloads the wishlist on a HomeScreen home fragment.
        mDrawer.closeDrawer(Gravity.RIGHT, true);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_DRAWER);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        Fragment fragmentHome = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if (fragmentHome instanceof HomeScreen) {
            ((HomeScreen) fragmentHome).loadWishlist();
        }
    }

    /**
     * Scales every tab by 1.5 on tablets and does nothing otherwise.
     */
    public static void scaleBottomBarItem(BottomBar bottomBar, boolean isTablet) {
        if (isTablet)
            for (int i = 0; i < bottomBar.getTabCount(); i++) {
                bottomBar.getTabAtPosition(i).setScaleX(1.5f);
                bottomBar.getTabAtPosition(i).setScaleY(1.5f);
            }
    }

    private boolean isLocationPermissionGranted() {
        int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return ret == PackageManager.PERMISSION_GRANTED;
    }

    private void bindKillNotificationService() {
        ServiceConnection killNotificationsServiceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder binder) {
            }

            public void onServiceDisconnected(ComponentName className) {
            }
        };
        // The service is started as well as bound, so it keeps running apart from this binding.
        // The connection callbacks do nothing.
        startService(new Intent(this, KillNotificationsService.class));
        bindService(new Intent(this, KillNotificationsService.class), killNotificationsServiceConnection, BIND_AUTO_CREATE);
    }


    @Override
    public void onEnteredToOffline() {
        // OfflineFragment passes the offline check in replaceFragment unchanged.
        replaceFragment(OfflineFragment.newInstance(), OfflineFragment.class.getSimpleName());
    }

    @Override
    public void onRefreshFromOffline() {
        // While still offline it returns with IS_OFFLINE unchanged, so the offline screen stays.
        if (AppHelper.isOffLine(this)) {
            return;
        }

        // Cleared before rebuilding, otherwise replaceFragment would swap in OfflineFragment
        // again. The fragment is then chosen from mSelectedTab the same way the tab listener
        // chooses it.
        IzneoApplication.IS_OFFLINE = false;
        switch (mSelectedTab) {
            case R.id.tab_catalog:
                replaceFragment(CatalogFragment.newInstance(), CatalogFragment.class.getSimpleName());
                break;
            case R.id.tab_news:
                replaceFragment(HomeFragment.newInstance(), HomeFragment.class.getSimpleName());
                break;
            case R.id.tab_wishlist:
                replaceFragment(WishlistFragment.newInstance(), WishlistFragment.class.getSimpleName());
                break;
            case R.id.tab_account:
                if (mSession.isConnected()) {
                    replaceFragment(MySpaceFragment.newInstance(), MySpaceFragment.class.getSimpleName());
                } else {
                    replaceFragment(LogInFragment.newInstance(), LogInFragment.class.getSimpleName());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With only one entry left the activity finishes instead of popping, so the container is
        // never emptied by Back.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();

            // popBackStack only schedules the pop, so the tab update is posted to run later and
            // read the new top entry. That entry's name is the position set by replaceFragment;
            // for example, entry "2" selects the wishlist tab. The bottom bar is shown again in
            // case a fragment hid it.
            mBottomBar.postDelayed(() -> {
                if (!MainActivity.this.isFinishing()) {
                    toggleBottomBar(true);
                    mBottomBar.selectTabAtPosition(Integer.parseInt(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName()), true);
                }
            }, 0);
        } else {
            finish();
        }
    }

    /**
     * A hidden bar uses GONE, so it frees its layout space.
     */
    public void toggleBottomBar(boolean visible) {
        if (visible)
            mBottomBar.setVisibility(View.VISIBLE);
        else
            mBottomBar.setVisibility(View.GONE);
    }


}
