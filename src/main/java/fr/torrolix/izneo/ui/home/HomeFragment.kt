/*
 * Shows the home screen: a pager of shelf categories behind two tab layouts, plus the avatar, the
 * search entry and a subscription switch. Dagger injection in onCreate must run first, because
 * onCreateView already queries the injected view model. onViewCreated then wires the click
 * handlers, fills mCategories and publishes a new HomePagerAdapter through pagerConfiguration,
 * with isLoading set while that runs. The tab listener reads the same mCategories list by tab
 * position, and toggling the subscription switch rebuilds both list and pager. While the fragment
 * is between onResume and onStop, download events refresh the download state.
 */
package fr.torrolix.izneo.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.field.PagerConfiguration
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.HomeFragmentBinding
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.di.home.DaggerHomeComponent
import fr.torrolix.izneo.ui.BaseFragment
import fr.torrolix.izneo.ui.DrawerView
import fr.torrolix.izneo.ui.adapter.HomePagerAdapter
import fr.torrolix.izneo.ui.offline.OfflineFragment
import javax.inject.Inject

/**
 * A fragment that is also the download listener and the HomeScreen whose callbacks the layout and
 * subscription switch drive.
 */
@SuppressLint("CheckResult")
class HomeFragment : BaseFragment(), DownloadListener, HomeScreen {

    companion object {

        const val TAG = "HomeFragment"

        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    @Inject
    lateinit var viewModel: HomeFragmentViewModel

    /**
     * Nullable so it can be released in onDestroy; every access goes through a safe call and
     * quietly does nothing once it is null.
     */
    private var binding: HomeFragmentBinding? = null

    // The configuration instance is registered as a dependency, not as the initial value
    val pagerConfiguration = ObservableField<PagerConfiguration>(*arrayOf<Observable>(PagerConfiguration()))

    /**
     * True from the start of loadShelvesCategories until setPager has published the adapter; if no
     * activity is attached, it stays true.
     */
    val isLoading = ObservableBoolean(false)

    /**
     * Shared by the pager adapter and the tab listener, so both see the same category order.
     */
    private val mCategories = mutableListOf<ShelvesCategoryParcelable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHomeComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)

        // Read once here, so a later session change is not reflected until the view is recreated.
        isLoggedIn.set(viewModel.isUserConnectedToSession())

        // The switch is set up only when a context exists and the view model returns a non-null
        // state; otherwise it is left as inflated.
        context?.let { context ->
            viewModel.isAllowedToInitSubscription(context)?.let { isSubscribed ->
                initSubscriptionSwitch(isSubscribed)
            }
        }

        // Hands this fragment to the layout so data binding can read pagerConfiguration and
        // isLoading.
        binding?.fragment = this

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails fast with an IllegalStateException when the host does not implement the offline
        // listener; the cast below likewise throws if the host is not a DrawerView.
        if (activity !is OfflineFragment.OfflineListener) {
            error("Host Activity must implement ${(OfflineFragment.OfflineListener::class.java)}")
        }

        activity?.let {
            setDrawerView(it as DrawerView)
        }

        binding?.myAccountAvatar?.setOnClickListener { onAvatarClicked() }
        binding?.homeSearch?.setOnClickListener { onSearchClicked() }

        // Runs before the tab layouts are set up, so the pager exists when the tab listeners are
        // attached.
        loadShelvesCategories()

        setupTabLayouts()
        displayMenuDot()
        displayAvatar()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes once on resume to catch downloads that changed while the listener was not
        // registered.
        updateDownloadsState()
        DownloadManager.getInstance(context)?.addDownloadListener(this)
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }

    override fun onDownloadStateChanged(download: Download) {
        updateDownloadsState()
    }

    override fun onDownloadProgressChanged(download: Download) {
        // Do nothing
    }

    override fun onDownloadHistoryCleared() {
        updateDownloadsState()
    }

    override fun onScrollRightClicked() {
        binding?.let { binding ->
            binding.homeTablayout.scrollX = (binding.homeTablayout.getChildAt(0)?.width ?: 0) - binding.homeTablayout.width
            binding.homeTablayoutSubscription.scrollX = (binding.homeTablayoutSubscription.getChildAt(0)?.width ?: 0) - binding.homeTablayoutSubscription.width
            binding.homeScrollRight.visibility = View.INVISIBLE
            binding.homeScrollRightSubscription.visibility = View.INVISIBLE
        }
    }

    /**
     * The arrows are shown again because the rebuilt tabs start scrolled back to the left.
     */
    override fun onSubscriptionSwitchCheckChanged(isChecked: Boolean) {
        binding?.let {
            it.homeScrollRight.visibility = View.VISIBLE
            it.homeScrollRightSubscription.visibility = View.VISIBLE
        }
        loadShelvesCategories()
    }

    override fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding? {
        return binding?.subscription
    }

    private fun loadShelvesCategories() {

        isLoading.set(true)

        // The list always holds exactly one entry afterwards: the "all" category with id "0".
        mCategories.clear()
        // The label comes from resources and is null when no context is attached.
        mCategories.add(ShelvesCategoryParcelable("0", "all", context?.getString(R.string.common_all)))
        // The pager is only rebuilt while attached to an activity, since the adapter is created
        // from this fragment.
        if (activity != null) {
            setPager()
        }

    }

    private fun setPager() {

        pagerConfiguration.set(PagerConfiguration().apply {
            // The adapter's subscription flag falls back to false when the switch view model or
            // its value is absent.
            adapter = HomePagerAdapter(this@HomeFragment, mCategories, subscriptionSwitchViewModel?.subscriptionSwitchChecked?.get() ?: false)
        })

        isLoading.set(false)

    }

    private fun setupTabLayouts() {
        binding?.let {
            hideViewOnTabLayoutScroll(it.homeTablayout, it.homeScrollRight)
            hideViewOnTabLayoutScroll(it.homeTablayoutSubscription, it.homeScrollRightSubscription)

            val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The guard keeps a position outside the category list from throwing; with the
                    // single "all" category, only position 0 is logged.
                    if (tab.position < mCategories.size) {
                        CrashHelper.logPage(CrashHelper.PageLevel.HOME, mCategories[tab.position].key)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

            }

            // The same listener instance goes on both tab layouts, so either layout logs the
            // selected category.
            binding?.let { binding ->
                binding.homeTablayout.addOnTabSelectedListener(tabSelectedListener)
                binding.homeTablayoutSubscription.addOnTabSelectedListener(tabSelectedListener)
            }
        }
    }

    private fun displayAvatar() {
        if (viewModel.isUserConnectedToSession()) {
            context?.let { context ->
                binding?.myAccountAvatar?.let { myAccountAvatarView ->
                    Glide.with(context)
                        .load(viewModel.getUserFromSession()?.getAvatarUrl(context, 500, Language.FRENCH))
                        .circleCrop()
                        .into(myAccountAvatarView)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun getMenuDot(): ImageView? {
        return null
    }
}
