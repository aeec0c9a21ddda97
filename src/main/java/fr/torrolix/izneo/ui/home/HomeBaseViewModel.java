/*
 * Holds shared state and actions for home-style screens. It exposes observable flags and counters
 * for data binding, keeps a subscription-only toggle in step across saved preferences, the switch
 * view model and MainActivity, counts downloads and wishlist entries, and routes header clicks to
 * drawer panels or new fragments. A subclass supplies the switch binding and reacts to toggles.
 * The injected session and API service, mContext and mFragmentWeakReference must be set before
 * use, and so must the DrawerView before any drawer click, since most methods use them without
 * null checks.
 */
package fr.torrolix.izneo.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding;
import fr.torrolix.izneo.helper.AnalyticsManager;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.http.model.ErrorResponse;
import fr.torrolix.izneo.manager.download.DownloadManager;
import fr.torrolix.izneo.model.WishlistModel;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.DrawerView;
import fr.torrolix.izneo.ui.download.DownloadFragment;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.ui.offline.OfflineFragment;
import fr.torrolix.izneo.ui.search.SearchFragment;
import fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity;
import fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel;
import fr.torrolix.izneo.ui.wishlist.WishlistFragment;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HomeBaseViewModel {

    @Inject
    protected Session mSession;
    @Inject
    ApiServiceV8 mApiServiceV8;

    private DrawerView mDrawerView;

    /**
     * Held weakly so that pending network callbacks do not keep the fragment alive. The callbacks
     * test it for null, but the click handlers and initSubscriptionSwitch expect it to still be
     * present.
     */
    public WeakReference<Fragment> mFragmentWeakReference;
    public Context mContext;
    public ViewDataBinding mBinding;

    public final ObservableBoolean isLoggedIn = new ObservableBoolean(false);
    public final ObservableBoolean hasDownloads = new ObservableBoolean(false);
    public final ObservableBoolean showSubscriptionSwitch = new ObservableBoolean(false);
    public final ObservableInt wishlistCount = new ObservableInt(0);
    public final ObservableInt downloadsInProgress = new ObservableInt(0);
    /**
     * Copied from IzneoApplication.IS_OFFLINE when the object is built; later changes to that flag
     * are not seen unless they are set here.
     */
    public final ObservableBoolean isOffline = new ObservableBoolean(IzneoApplication.IS_OFFLINE);

    public SubscriptionSwitchViewModel subscriptionSwitchViewModel;

    public void initSubscriptionSwitch() {
        // The popup launcher looks up the fragment only when the user taps, not now. The switch
        // shows only for a connected subscriber whose saved language code is not "EN", and
        // requireNonNull throws if no language was ever saved.
        subscriptionSwitchViewModel = new SubscriptionSwitchViewModel(() -> SubscriptionPopUpActivity.start(mFragmentWeakReference.get().getActivity()));
        // Subscription switch
        if (mSession.isConnected() && mSession.getConnectedUser().hasSubscription() && !Objects.equals(Objects.requireNonNull(PreferencesHelper.retrieveLanguage(mContext)).getCode(), "EN")) {
            showSubscriptionSwitch.set(true);
            // The saved state goes to the widget, the switch view model and MainActivity, so all
            // three agree before the fonts are chosen.
            boolean isSubscriptionSwitchChecked = PreferencesHelper.retrieveSubscriptionSwitch(mContext);
            getSwitchSubscriptionBinding().subscriptionSwitch.setChecked(isSubscriptionSwitchChecked);
            subscriptionSwitchViewModel.subscriptionSwitchChecked.set(isSubscriptionSwitchChecked);
            ((MainActivity) mFragmentWeakReference.get().requireActivity()).setSubscriptionSwitchChecked(isSubscriptionSwitchChecked);
            updateSubscriptionSwitch();
            // The listener is registered after setChecked, so restoring the saved value does not
            // save it again, call the subclass or send an analytics event.
            getSwitchSubscriptionBinding().subscriptionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                PreferencesHelper.saveSubscriptionSwitch(mContext, isChecked);
                subscriptionSwitchViewModel.subscriptionSwitchChecked.set(isChecked);
                ((MainActivity) mFragmentWeakReference.get().requireActivity()).setSubscriptionSwitchChecked(isChecked);
                updateSubscriptionSwitch();
                onSubscriptionSwitchCheckChanged(isChecked);
                AnalyticsManager.sendSubscriptionModeChangeEvent(isChecked);
            });
        } else {
            // Otherwise the switch counts as off everywhere; showSubscriptionSwitch keeps its
            // current value.
            subscriptionSwitchViewModel.subscriptionSwitchChecked.set(false);
            ((MainActivity) mFragmentWeakReference.get().requireActivity()).setSubscriptionSwitchChecked(false);
        }
    }

    protected void updateSubscriptionSwitch() {
        // The active side gets the semibold font. When checked, "subscription" is semibold and
        // "subscriptionAll" regular; when unchecked, the reverse. It reads the view model's flag,
        // so that flag must be updated before this is called.
        Typeface regularFont = TypefaceUtils.load(mContext.getAssets(), mContext.getString(R.string.raleway_regular));
        Typeface semiBoldFont = TypefaceUtils.load(mContext.getAssets(), mContext.getString(R.string.raleway_semibold));

        getSwitchSubscriptionBinding().subscriptionAll.setTypeface(subscriptionSwitchViewModel.subscriptionSwitchChecked.get() ? regularFont : semiBoldFont);
        getSwitchSubscriptionBinding().subscription.setTypeface(subscriptionSwitchViewModel.subscriptionSwitchChecked.get() ? semiBoldFont : regularFont);
    }

    public void updateDownloadsState() {
        // True once at least one download has finished. The count adds running and pending
        // downloads, so 2 running plus 3 queued gives 5.
        hasDownloads.set(!DownloadManager.getInstance().getDownloadsSucceeded().isEmpty());
        downloadsInProgress.set(DownloadManager.getInstance().getDownloadsInProgress().size() + DownloadManager.getInstance().getDownloadsPending().size());
    }

    public void loadWishlist() {
        // No request is made when signed out or offline, and wishlistCount keeps its value.
        if (mSession.isConnected() && !isOffline.get()) {
            Call<WishlistModel> call = mApiServiceV8.getWishlist(0, mSession.getBearerToken());
            call.enqueue(new Callback<WishlistModel>() {
                @Override
                public void onResponse(Call<WishlistModel> call, Response<WishlistModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        wishlistCount.set(response.body().getCount());
                    } else if (mFragmentWeakReference.get() != null) {
                        // A response that is not successful shows the server error only while the
                        // fragment is still referenced.
                        ErrorResponse.fromErrorResponseBody(response.errorBody()).showErrorDialog(mFragmentWeakReference.get().getActivity());
                    }
                }

                @Override
                public void onFailure(Call<WishlistModel> call, Throwable t) {
                    // An offline-type failure switches the host activity, which must implement
                    // OfflineListener, into offline mode, except when the fragment is a
                    // MySpaceFragment; the count keeps its last value. Any other failure resets
                    // the count to 0.
                    if (OfflineFragment.isOfflineError(t)) {
                        if (mFragmentWeakReference.get() != null && mFragmentWeakReference.get().getActivity() != null && !(mFragmentWeakReference.get() instanceof MySpaceFragment)) {
                            ((OfflineFragment.OfflineListener) mFragmentWeakReference.get().requireActivity()).onEnteredToOffline();
                        }
                    } else {
                        wishlistCount.set(0);
                    }
                }
            });
        }
    }

    public void setDrawerView(DrawerView drawerView) {
        mDrawerView = drawerView;
    }

    /**
     * setDrawerView must be called first; the wishlist and downloads open as right-side drawer
     * panels.
     */
    public void onWishlistClick() {
        mDrawerView.showDrawerFragmentOnRight(WishlistFragment.newInstance());
    }

    public void onDownloadsClicked() {
        mDrawerView.showDrawerFragmentOnRight(DownloadFragment.newInstance());
    }

    /**
     * Passes false to toggleBottomBar before showing MyAccountFragment, while search passes true;
     * both depend on the host being a MainActivity.
     */
    public void onAvatarClicked() {
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).toggleBottomBar(false);
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).replaceFragment(MyAccountFragment.newInstance(), "MyAccountFragment");
    }

    public void onSearchClicked() {
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).toggleBottomBar(true);
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).replaceFragment(SearchFragment.newInstance(), "SearchFragment");
    }

    /**
     * Called after the new state has been saved and passed to MainActivity, and before the
     * analytics event is sent.
     */
    public abstract void onSubscriptionSwitchCheckChanged(boolean isChecked);

    /**
     * Must return the binding that holds the subscriptionSwitch, subscriptionAll and subscription
     * views; it is fetched again at each use.
     */
    public abstract SwitchSubscriptionBinding getSwitchSubscriptionBinding();

    /**
     * From API 23 on, the view hides once the tab strip cannot scroll further right. Earlier
     * versions lack View.OnScrollChangeListener, so the view hides during a drag and reappears on
     * release. Returning false lets TabLayout still handle the touch.
     */
    public void hideViewOnTabLayoutScroll(TabLayout tabLayout, View viewToHide) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabLayout.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // canScrollHorizontally(1) checks the rightward direction and runs on every scroll
                // change, so the view reappears when the strip scrolls back left.
                if (!tabLayout.canScrollHorizontally(1)) {
                    viewToHide.setVisibility(View.INVISIBLE);
                } else {
                    viewToHide.setVisibility(View.VISIBLE);
                }
            });
        } else {
            tabLayout.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        viewToHide.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        viewToHide.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            });
        }
    }
}
