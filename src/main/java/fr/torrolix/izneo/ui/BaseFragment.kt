/*
 * Provides a shared base for screens hosted in MainActivity, with observable flags for data
 * binding, a subscription switch, download counters, drawer navigation and a menu dot.
 * initSubscriptionSwitch creates the switch view model. When the switch is shown, it copies the
 * stored preference into the binding's switch, the view model, the activity and the label
 * typefaces. Each later toggle repeats that sync, saves the preference, calls the subclass hook
 * and logs an analytics event. Subclasses supply the switch binding, the menu dot view and the
 * scroll and switch callbacks. setDrawerView must be called before the drawer-opening handlers can
 * do anything.
 */
package fr.torrolix.izneo.ui

import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.ui.download.DownloadFragmentOld
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_account.MyAccountFragment
import fr.torrolix.izneo.ui.offline.OfflineFragment
import fr.torrolix.izneo.ui.search.SearchFragment
import fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity
import fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel
import fr.torrolix.izneo.ui.wishlist.WishlistFragment
import io.github.inflationx.calligraphy3.TypefaceUtils

abstract class BaseFragment : Fragment() {

    /**
     * Null until setDrawerView is called, and the wishlist and downloads handlers do nothing while
     * it is null.
     */
    private var mDrawerView: DrawerView? = null

    var subscriptionSwitchViewModel: SubscriptionSwitchViewModel? = null
    public val isLoggedIn = ObservableBoolean(false)
    public val wishlistCount = ObservableInt(0)
    public val hasDownloads = ObservableBoolean(false)
    public val downloadsInProgress = ObservableInt(0)
    public val showSubscriptionSwitch = ObservableBoolean(false)
    /**
     * Starts from the application-wide offline flag as read when the fragment is constructed.
     */
    public val isOffline = ObservableBoolean(IzneoApplication.IS_OFFLINE)

    /**
     * Both branches cast the activity to MainActivity, so this must run while the fragment is
     * attached to one. The view model is recreated on every call, so any earlier checked state is
     * replaced.
     */
    open fun initSubscriptionSwitch(showSubscriptionSwitch: Boolean) {
        subscriptionSwitchViewModel =
            SubscriptionSwitchViewModel { SubscriptionPopUpActivity.start(activity) }
        if (showSubscriptionSwitch) {
            this.showSubscriptionSwitch.set(true)
            val subscriptionMode = PreferencesHelper.retrieveSubscriptionSwitch(context)
            // The saved state is applied before the listener below is attached, so restoring it
            // does not save the preference, log an event or call the subclass hook.
            getSwitchSubscriptionBinding()?.subscriptionSwitch?.isChecked = subscriptionMode
            subscriptionSwitchViewModel?.subscriptionSwitchChecked?.set(subscriptionMode)
            (requireActivity() as MainActivity).setSubscriptionSwitchChecked(subscriptionMode)
            updateSubscriptionSwitch()
            getSwitchSubscriptionBinding()?.subscriptionSwitch?.setOnCheckedChangeListener { _, checked ->
                PreferencesHelper.saveSubscriptionSwitch(context, checked)
                subscriptionSwitchViewModel?.subscriptionSwitchChecked?.set(checked)
                (requireActivity() as MainActivity).setSubscriptionSwitchChecked(checked)
                updateSubscriptionSwitch()
                // Runs after the typefaces are updated, by which point the view model already
                // holds the new checked state.
                onSubscriptionSwitchCheckChanged(checked)
                AnalyticsManager.sendSubscriptionModeChangeEvent(checked)
            }
        } else {
            // A hidden switch tells the activity that subscription mode is off, whatever the saved
            // preference holds.
            subscriptionSwitchViewModel?.subscriptionSwitchChecked?.set(false)
            (activity as MainActivity).setSubscriptionSwitchChecked(false)
        }
    }

    abstract fun onSubscriptionSwitchCheckChanged(isChecked: Boolean)

    /**
     * Makes the active side's label semibold. When checked, the subscription label is semibold and
     * the "all" label regular, and unchecked gives the reverse. Both fonts are loaded from the app
     * assets by names held in string resources.
     */
    protected open fun updateSubscriptionSwitch() {
        val regular =
            TypefaceUtils.load(context?.assets, context?.getString(R.string.raleway_regular))
        val semiBold =
            TypefaceUtils.load(context?.assets, context?.getString(R.string.raleway_semibold))
        getSwitchSubscriptionBinding()?.subscriptionAll?.typeface =
            if (subscriptionSwitchViewModel?.subscriptionSwitchChecked?.get() == true) regular else semiBold
        getSwitchSubscriptionBinding()?.subscription?.typeface =
            if (subscriptionSwitchViewModel?.subscriptionSwitchChecked?.get() == true) semiBold else regular
    }

    abstract fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding?

    open fun updateDownloadsState() {
        val downloadManager = DownloadManager.getInstance(context)
        hasDownloads.set(downloadManager?.getDownloadsSucceeded(context)?.isNotEmpty() == true)
        downloadsInProgress.set((downloadManager?.downloadsInProgress?.size ?: 0) + (downloadManager?.downloadsPending?.size ?: 0))
    }

    open fun setDrawerView(drawerView: DrawerView) {
        this.mDrawerView = drawerView
    }

    open fun onWishlistClick() {
        mDrawerView?.showDrawerFragmentOnRight(WishlistFragment.newInstance())
    }

    open fun onDownloadsClicked() {
        mDrawerView?.showDrawerFragmentOnRight(DownloadFragmentOld.newInstance())
    }

    /**
     * The account screen is shown with the bottom bar toggled to false and search with it toggled
     * to true. Both replace the current fragment under a tag.
     */
    open fun onAvatarClicked() {
        (activity as MainActivity).toggleBottomBar(false)
        (activity as MainActivity).replaceFragment(
            MyAccountFragment.newInstance(), MyAccountFragment.Companion::class.java.name
        )
    }

    open fun onSearchClicked() {
        (activity as MainActivity).toggleBottomBar(true)
        (activity as MainActivity).replaceFragment(
            SearchFragment.newInstance(), "SearchFragment"
        )
    }

    abstract fun onScrollRightClicked()

    /**
     * On API 23 and later, hideView is hidden once the tab strip cannot scroll further right and
     * shown again otherwise. On older versions, it is hidden while dragging and shown when the
     * finger lifts.
     */
    open fun hideViewOnTabLayoutScroll(tabLayout: TabLayout, hideView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabLayout.setOnScrollChangeListener { _, _, _, _, _ ->
                if (!tabLayout.canScrollHorizontally(1)) {
                    hideView.visibility = View.INVISIBLE
                } else {
                    hideView.visibility = View.VISIBLE
                }
            }
        } else {
            tabLayout.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_MOVE -> {
                        hideView.visibility = View.INVISIBLE
                    }

                    MotionEvent.ACTION_UP -> {
                        hideView.visibility = View.VISIBLE
                    }
                }
                // Returning false leaves the touch unconsumed, so TabLayout still scrolls and
                // handles taps.
                false
            }
        }
    }

    abstract fun getMenuDot(): ImageView?

    protected open fun displayMenuDot() {
        val isSubscriptionMode =
            subscriptionSwitchViewModel?.subscriptionSwitchChecked?.get() == true
        displayMenuDot(isSubscriptionMode)
    }

    /**
     * The dot gets the subscription-styled or plain shape only while the "menu dot displayed"
     * preference is false. Once that preference is true, the dot is made invisible.
     */
    protected open fun displayMenuDot(isSubscriptionMode: Boolean) {
        if (!PreferencesHelper.retrieveMenuDotDisplayed(context)) {
            getMenuDot()?.setImageResource(if (isSubscriptionMode) R.drawable.shape_menu_dot_subscription else R.drawable.shape_menu_dot)
        } else {
            getMenuDot()?.visibility = View.INVISIBLE
        }
    }

    open fun hideMenuDot() {
        getMenuDot()?.visibility = View.INVISIBLE
    }

    /**
     * The host activity must implement OfflineFragment.OfflineListener. Nothing happens when the
     * fragment is detached.
     */
    open fun handleOffline() {
        activity?.let { (it as OfflineFragment.OfflineListener).onEnteredToOffline() }
    }
}
