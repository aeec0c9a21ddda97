/*
 * Shows the catalog screen: a vertical list of shelf categories which, when a row is tapped, gives
 * way to a tabbed pager opened on that category. Categories come from the view model, either the
 * subscription catalog or the regular one depending on the stored switch and the user's
 * subscription. A non-empty result is persisted, while an empty result or a non-offline failure
 * falls back to the persisted copy. The final list is put in the ShelvesCategoryManager singleton,
 * which the pager adapter and the tab listener read. Download listening is registered in onResume
 * and removed in onStop, and flipping the subscription switch reloads everything.
 */
package fr.torrolix.izneo.ui.catalog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.binding.field.PagerConfiguration
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.ShelvesCategoryManager
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.CatalogFragmentBinding
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.di.catalog.DaggerCatalogComponent
import fr.torrolix.izneo.ui.BaseFragment
import fr.torrolix.izneo.ui.DrawerView
import fr.torrolix.izneo.ui.adapter.CatalogPagerAdapter
import fr.torrolix.izneo.ui.catalog.category.CatalogShelvesRecyclerViewAdapter
import fr.torrolix.izneo.ui.catalog.category.CatalogShelvesRecyclerViewAdapterEA
import fr.torrolix.izneo.ui.home.HomeScreen
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_account.MyAccountFragment
import fr.torrolix.izneo.ui.offline.OfflineFragment
import java.util.ArrayList
import javax.inject.Inject

class CatalogFragment : BaseFragment(), DownloadListener, HomeScreen {
    /**
     * Set to null in onDestroy, so later accesses go through safe calls, while the !! uses assume
     * the view still exists.
     */
    private var binding: CatalogFragmentBinding? = null
    private var recyclerView: RecyclerView? = null

    @Inject
    lateinit var viewModel: CatalogFragmentViewModel

    /**
     * Replaced as a whole by each setPager call, never mutated in place.
     */
    private val pagerConfiguration: ObservableField<PagerConfiguration> = ObservableField(PagerConfiguration())
    /**
     * Kept so setPager can detach the previous listener from both tab layouts first; otherwise
     * each reload would add another listener and log the page once per load.
     */
    private var currentTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Set true when a load starts and false only in setPager, so it stays true if setPager returns
     * early.
     */
    val isLoading: ObservableBoolean = ObservableBoolean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so viewModel is set before init runs in onViewCreated; reading
        // the lateinit earlier would throw.
        DaggerCatalogComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Gives the layout's binding expressions access to this fragment.
        binding = CatalogFragmentBinding.inflate(inflater, container, false).apply {
            fragment = this@CatalogFragment
        }
        return binding!!.getRoot()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking at attach time keeps the cast in manageFailureShelves from failing when going
        // offline.
        if (activity !is OfflineFragment.OfflineListener) {
            throw IllegalStateException("Host Activity must implement " + OfflineFragment.OfflineListener::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DrawerView)?.let { setDrawerView(it) }
        init()
    }

    private fun init() {
        isLoggedIn.set(viewModel.isUserConnectedToSession())
        // Without a context the switch is set up as not allowed.
        val isAllowedToInitSubscription = context?.let { viewModel.isAllowedToInitSubscription(it) } ?: false
        initSubscriptionSwitch(isAllowedToInitSubscription)
        setupTabLayouts()
        // The load starts before recyclerView is assigned below, so a result that arrives first
        // finds it null and only sets up the pager.
        loadCategories()
        displayMenuDot()
        // Only the shelf list shows at first; the pager and tabs appear once a category is tapped.
        binding?.pager?.visibility = View.GONE
        binding?.catalogTablayoutContainer?.visibility = View.GONE
        recyclerView = binding?.listShelfs
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView?.addOnItemTouchListener(CatalogShelvesRecyclerViewAdapter.RecyclerTouchListener(
                UAirship.getApplicationContext(),
                recyclerView,
                object : CatalogShelvesRecyclerViewAdapter.RecyclerTouchListener.ClickListener {
                    // List rows and pager pages come from the same category list, so the row
                    // position maps straight to a page: tapping the third row (position 2) opens
                    // page 2.
                    override fun onClick(view: View, position: Int) {
                        binding?.container?.visibility = View.GONE
                        binding?.catalogTablayoutContainer?.visibility = View.VISIBLE
                        binding?.pager?.visibility = View.VISIBLE
                        binding?.catalogScrollRight?.visibility = View.VISIBLE
                        binding?.catalogScrollRightSubscription?.visibility = View.VISIBLE
                        // Selects the tapped category shortly after the pager is shown
                        binding?.pager?.postDelayed({ binding?.pager?.setCurrentItem(position) }, 100)
                    }

                    override fun onLongClick(view: View, position: Int) {}
                }))
        onDisplayAvatar()
    }

    override fun onResume() {
        super.onResume()
        UAirship.shared().analytics.trackScreen("ACC_Catalog")
        // Catches state changes made while the listener was removed, then registers for live
        // updates.
        updateDownloadsState()
        DownloadManager.getInstance(context)?.addDownloadListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onResume so the manager stops calling into a stopped
        // fragment.
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }

    override fun onDownloadStateChanged(download: Download) {
        updateDownloadsState()
    }

    /**
     * Progress updates are ignored; only state changes and a cleared history refresh the view.
     */
    override fun onDownloadProgressChanged(download: Download) {}
    override fun onDownloadHistoryCleared() {
        updateDownloadsState()
    }

    private fun setupTabLayouts() {
        if (binding != null) {
            // Pairs each tab layout with its own scroll-right button.
            hideViewOnTabLayoutScroll(binding!!.catalogTablayout, binding!!.catalogScrollRight)
            hideViewOnTabLayoutScroll(binding!!.catalogTablayoutSubscription,
                    binding!!.catalogScrollRightSubscription)
        }
    }

    /**
     * Load catalog's categories.
     */
    private fun loadCategories() {
        isLoading.set(true)
        // The subscription catalog is used only when the stored switch is on and the user is
        // connected with a subscription; both branches share the same callbacks.
        if (PreferencesHelper.retrieveSubscriptionSwitch(context) && viewModel.isConnectedAndHasSubscription()) {
            viewModel.getAboCatalogShelf({ response: List<ShelvesCategoryParcelable> -> manageSuccessShelves(response) },
                { throwable: Throwable -> manageFailureShelves(throwable) })
        } else {
            viewModel.getCatalogShelf({ response: List<ShelvesCategoryParcelable> -> manageSuccessShelves(response) },
                { throwable: Throwable -> manageFailureShelves(throwable) })
        }
    }

    private fun manageSuccessShelves(shelvesCategories: List<ShelvesCategoryParcelable>) {
        val categories: MutableList<ShelvesCategoryParcelable> = ArrayList()
        // An empty response shows the last saved categories, and a non-empty one overwrites that
        // saved copy.
        if (shelvesCategories.isEmpty()) {
            categories.addAll(PreferencesHelper.retrieveShelvesCategories(context))
        } else {
            categories.addAll(shelvesCategories)
            PreferencesHelper.saveShelvesCategories(shelvesCategories, context)
        }
        ShelvesCategoryManager.getInstance().categories = categories
        // The subscription adapter is chosen only when subscribed and the on-screen switch is
        // checked; a missing binding counts as unchecked.
        if (viewModel.isConnectedAndHasSubscription() &&
            binding?.subscription?.subscriptionSwitch?.isChecked ?: false) {
            if (recyclerView == null) {
                // No recyclerview displayed so we set the pager directly
                setPager()
            } else {
                recyclerView!!.adapter = CatalogShelvesRecyclerViewAdapterEA(categories)
                setPager()
            }
        } else {
            recyclerView?.adapter = CatalogShelvesRecyclerViewAdapter(categories)
            setPager()
        }
    }

    private fun manageFailureShelves(t: Throwable) {
        // Offline errors go to the host activity, which onAttach guarantees is a listener; other
        // errors, or a detached fragment, reuse the persisted categories.
        if (OfflineFragment.isOfflineError(t) && activity != null) {
            (activity as OfflineFragment.OfflineListener).onEnteredToOffline()
        } else { // fall back to the persisted categories, in the shelf list as well as the pager
            manageSuccessShelves(emptyList())
        }
    }

    private fun setPager() {
        // No pager is built once the activity is gone or finishing.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        val configuration = PagerConfiguration()
        // A missing subscription switch view model counts as unchecked.
        configuration.adapter = CatalogPagerAdapter(this,
             ShelvesCategoryManager.getInstance().categories,
            this.subscriptionSwitchViewModel?.subscriptionSwitchChecked?.get() ?: false)
        pagerConfiguration.set(configuration)
        isLoading.set(false)
        binding?.pager?.adapter = configuration.adapter
        val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) { // Nothing to do
            }

            override fun onTabReselected(tab: TabLayout.Tab) { // Nothing to do
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs whose position is past the current list are not logged, e.g. tab 5 with 3
                // categories.
                if (ShelvesCategoryManager.getInstance().categories != null &&
                     ShelvesCategoryManager.getInstance().categories.size > tab.position) {
                    CrashHelper.logPage(CrashHelper.PageLevel.CATALOG,
                         ShelvesCategoryManager.getInstance().categories[tab.position].key)
                }
            }
        }
        currentTabSelectedListener?.let { previous ->
            binding?.catalogTablayout?.removeOnTabSelectedListener(previous)
            binding?.catalogTablayoutSubscription?.removeOnTabSelectedListener(previous)
        }
        currentTabSelectedListener = onTabSelectedListener
        binding?.catalogTablayout?.addOnTabSelectedListener(onTabSelectedListener)
        binding?.catalogTablayoutSubscription?.addOnTabSelectedListener(onTabSelectedListener)
    }

    override fun onScrollRightClicked() {
        binding?.catalogTablayout?.let {
            // Scrolling to content width minus visible width puts the end of the tabs at the right
            // edge: content 1200 px in a 400 px view gives scrollX 800.
            it.scrollX = (it.getChildAt(0)?.width ?: 0) - it.width
        }
        binding?.catalogTablayoutSubscription?.let {
            it.scrollX = (it.getChildAt(0)?.width ?: 0) - it.width
        }
    }

    override fun onSubscriptionSwitchCheckChanged(checked: Boolean) {
        // Reloads on every flip, so the list, pager and tabs are rebuilt for the new mode.
        loadCategories()
    }

    override fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding? {
        return binding?.subscription
    }

    private fun onDisplayAvatar() {
        if (viewModel.isUserConnectedToSession()) {
            // The avatar loads only for a session user with a context and an avatar view; the URL
            // is requested at size 500 in French.
            if ((context != null) && (binding?.myAccountAvatar != null)) {
                Glide.with(context!!)
                    .load(viewModel.getUserFromSession()?.getAvatarUrl(context, 500, Language.FRENCH))
                    .circleCrop()
                    .into(binding!!.myAccountAvatar!!)
            }
        }
    }

    /**
     * Casts to MainActivity without checking, hides the bottom bar and replaces this screen with
     * the account screen.
     */
    fun onProfileClicked() {
        (activity as MainActivity).toggleBottomBar(false)
        (activity as MainActivity).replaceFragment(MyAccountFragment.newInstance(), MyAccountFragment.Companion::class.java.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending posted callbacks and late load results read the binding through safe calls and
        // do nothing once it is cleared.
        binding = null
    }

    /**
     * The catalog has no menu dot, so there is nothing to return or hide.
     */
    override fun getMenuDot(): ImageView? {
        return null
    }

    override fun hideMenuDot() {}

    companion object {
        /**
         * Tag string for this fragment.
         */
        const val TAG = "CatalogFragment"

        @JvmStatic
        fun newInstance(): CatalogFragment {
            return CatalogFragment()
        }
    }
}
