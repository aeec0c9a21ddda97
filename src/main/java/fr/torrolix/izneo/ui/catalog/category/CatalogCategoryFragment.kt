/*
 * Shows one catalog shelf category as a vertical list of sublists, loaded page by page through an
 * endless-scroll wrapper and narrowed by filters chosen in a separate activity. onCreate reads the
 * shelf argument and injects the view model, and onViewCreated then builds the recycler and calls
 * loadCatalog. Each page comes either from the shared ShelfHandler cache or from a view-model
 * request, and is handled by insertShelvesSublistAndRefreshData or onSuccess. Both append to
 * shelfSublistData, notify the wrapper, advance mPaginationOffset and call getData to fill rows. A
 * filter change clears the list, resets the offset and sets mReloadList, so the next page triggers
 * a full refresh.
 */
package fr.torrolix.izneo.ui.catalog.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import fr.torrolix.izneo.BR
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.field.RecyclerConfiguration
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.entity.model.filter.Filter
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.ShelfHandler
import fr.torrolix.izneo.data.response.ErrorResponseParcelable
import fr.torrolix.izneo.data.tracking.AirshipTracker
import fr.torrolix.izneo.databinding.CatalogCategoryFragmentBinding
import fr.torrolix.izneo.di.catalog_category.DaggerCatalogCategoryComponent
import fr.torrolix.izneo.ui.BaseShelvesFragment
import fr.torrolix.izneo.ui.adapter.ShelvesAdapter
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity
import fr.torrolix.izneo.ui.offline.OfflineFragment
import fr.torrolix.izneo.widget.EndlessRecyclerViewAdapter
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CatalogCategoryFragment
    : BaseShelvesFragment() {

    // Nulled in onDestroyView, so every view access below uses safe calls and is skipped once the
    // view is gone.
    private var binding: CatalogCategoryFragmentBinding? = null
    /**
     * Shelf category passed as argument in [newInstance].
     */
    private var mShelve: ShelvesCategoryParcelable? = null

    @Inject
    lateinit var viewModel: CatalogCategoryFragmentViewModel

    private var mAdapter: ShelvesAdapter<ShelfSublistOld>? = null
    val recyclerConfiguration = RecyclerConfiguration()
    // The same list object is handed to ShelvesAdapter in initShelvesRecycler; each page is
    // appended here and doFilter clears it.
    private var shelfSublistData = ArrayList<ShelfSublistOld>()
    // Reset to false at the start of every loadCatalog and passed to onDataReady after each page.
    private var mShouldLoadMore = false
    // Set by doFilter so the next page causes notifyDataSetChanged instead of a range insert;
    // cleared as soon as that refresh happens.
    private var mReloadList = false
    private var mEndlessRecyclerViewAdapter: EndlessRecyclerViewAdapter? = null

    /** This is needed when trying to load the next page  */
    private var mPaginationOffset = 0

    // Cache and request key for this shelf; the subscription variant uses the key with "Abo"
    // appended.
    private var mShelfKey: String? = null
    private var mSelectedFilters: MutableList<Filter>? = ArrayList()
    // Filled from the arguments in init, exposed to binding through isSubscription() and used to
    // colour filter chips.
    private val isSubscription = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            mShelve = requireArguments().getParcelable<ShelvesCategoryParcelable>(ARG_SHELVE_ORDINAL)
        }

        // Injection must happen here, before onViewCreated reaches loadCatalog, or the lateinit
        // viewModel would throw on access.
        DaggerCatalogCategoryComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent).build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CatalogCategoryFragmentBinding.inflate(inflater, container, false)
        // Exposes this fragment to the layout's binding variables, such as recyclerConfiguration
        // and onFiltersClick.
        binding?.fragment = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.init(mShelve)
        init()

    }

    private fun init() {
        // requireArguments throws when there are no arguments, although onCreate tolerates that
        // case.
        isSubscription.set(requireArguments().getBoolean(ARG_IS_SUBSCRIPTION))
        mShelfKey = mShelve?.key
        val imageViewTarget: DrawableImageViewTarget = DrawableImageViewTarget(binding?.catalogLoading)
        Glide.with(requireContext())
            .load(R.drawable.loader)
            .into(imageViewTarget)

        // The recycler must exist before loadCatalog, because both result paths notify
        // mEndlessRecyclerViewAdapter; cached pages arrive only after a delay, so showLoading runs
        // first and showList replaces it later.
        initShelvesRecycler()
        loadCatalog()
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the argument, so the shelf change is tracked each time the fragment resumes.
        val shelve = requireArguments().getParcelable<ShelvesCategoryParcelable>(ARG_SHELVE_ORDINAL)
        if (shelve != null) {
            AirshipTracker.Event.changeShelf(shelve.getId())
        }
    }

    // Locks on the fragment instance; it is entered from init, from the endless wrapper's load
    // callback and from doFilter.
    @Synchronized
    private fun loadCatalog() {
        mShouldLoadMore = false

        // The subscription source is used only when both the stored switch and the view model's
        // check are true; for example, the key "manga" becomes "mangaAbo".
        if (PreferencesHelper.retrieveSubscriptionSwitch(context) && viewModel.isConnectedAndHasSubscription()) {
            // A cache hit is replayed inside lifecycleScope after 2000 ms here, or 1000 ms on the
            // regular path, and is cancelled if the lifecycle ends first.
            if (ShelfHandler.instance.cache.containsKey(mShelfKey + "Abo")) {
                lifecycleScope.launch {
                    delay(DELAY_BEFORE_LOAD.milliseconds)
                    insertShelvesSublistAndRefreshData(ShelfHandler.instance.cache.get(mShelfKey + "Abo"))
                }
            } else if (mShelfKey != null) {
                // Without a cache hit and without a key, nothing is requested and the loading view
                // stays visible.
                viewModel.getAboSelectionsForShelf(mShelfKey!!, {
                    onSuccess(it, mShelfKey + "Abo")
                }, this::onFailure)
            }
        } else if (ShelfHandler.instance.cache.containsKey(mShelfKey)) {
            lifecycleScope.launch {
                delay(SMALL_DELAY_BEFORE_LOAD.milliseconds)
                insertShelvesSublistAndRefreshData(ShelfHandler.instance.cache.get(mShelfKey))
            }
        } else if (mShelfKey != null) {
            viewModel.getSelectionsForShelf(mShelfKey!!, {
                onSuccess(it, mShelfKey!!)
            }, this::onFailure)
        }

    }

    // Handles a fetched page. An empty page is not cached and only stops the pending loader row.
    // Otherwise it is cached under shelfKey and appended. With offset 0 and five sublists,
    // notifyItemsInserted(0, 4) is called and the offset then grows by PAGINATION_PAGES.
    private fun onSuccess(shelf: ParcelableShelf, shelfKey: String) {
        if (shelf.shelvesSublist.isNotEmpty()) {
            ShelfHandler.instance.cache.put(shelfKey, shelf)
            shelfSublistData.addAll(shelf.shelvesSublist)

            // The first item ever, or the first page after a filter reload, gets a full refresh
            // instead of a range insert.
            if (shelfSublistData.size > 1 && !mReloadList) {
                mEndlessRecyclerViewAdapter?.notifyItemsInserted(
                    mPaginationOffset,
                    shelf.shelvesSublist.size - 1,
                )
            } else {
                mReloadList = false
                refreshDataInAdapter()
            }

            mEndlessRecyclerViewAdapter?.onDataReady(mShouldLoadMore)
            mPaginationOffset += CatalogCategoryFragmentViewModel.PAGINATION_PAGES

            // A page holding exactly one sublist stops further loading and forces a full refresh.
            if ((shelf.shelvesSublist.size - 1) == 0) {
                mEndlessRecyclerViewAdapter?.onDataReady(false)
                refreshDataInAdapter()
                showList()
            }
        } else {
            mShouldLoadMore = false
            mEndlessRecyclerViewAdapter?.onDataReady(false)
        }

        // Runs for empty pages too, so the loading view is always replaced.
        showList()
        getData(shelf, isSubscription.get());
    }

    // Same flow as onSuccess for a cached shelf, but without caching again. A null shelf adds
    // nothing and gives last = 0, which stops loading. Three cached sublists give last = 2.
    private fun insertShelvesSublistAndRefreshData(parcelableShelf: ParcelableShelf?) {
        parcelableShelf?.shelvesSublist?.let {
            shelfSublistData.addAll(it)
        }

        val last = parcelableShelf?.shelvesSublist?.size?.minus(1) ?: 0

        if (shelfSublistData.size > 1 && !mReloadList) {
            mEndlessRecyclerViewAdapter?.notifyItemsInserted(mPaginationOffset, last)
        } else {
            mReloadList = false
            refreshDataInAdapter()
        }

        mEndlessRecyclerViewAdapter?.onDataReady(mShouldLoadMore)
        mPaginationOffset += CatalogCategoryFragmentViewModel.PAGINATION_PAGES
        if (last == 0) {
            mEndlessRecyclerViewAdapter?.onDataReady(false)
            refreshDataInAdapter()
            showList()
        }

        showList()
        getData(parcelableShelf, isSubscription.get());
    }

    // Failure callback for both view-model requests.
    fun onFailure(exception: Throwable) {
        // The error dialog is shown only when the failure is not an offline error. On an offline
        // error the host activity must implement OfflineFragment.OfflineListener, or the cast throws.
        if (OfflineFragment.isOfflineError(exception) && activity != null) {
            (activity as OfflineFragment.OfflineListener).onEnteredToOffline()
        } else {
            // The callback handed to the dialog sends the user through
            // MainActivity.startAfterTokenExpiredOrLogout.
            ErrorResponseParcelable().showErrorDialog(activity) {
                activity?.let { MainActivity.startAfterTokenExpiredOrLogout(it) }
            }
            // Removes the pending loader row and shows whatever the list already holds.
            mEndlessRecyclerViewAdapter?.onDataReady(false)
            refreshDataInAdapter()
            showList()
        }

    }

    // viewModel.getData reports one row at a time as a position and a removal flag; negative
    // positions are ignored. The change is posted to catalogList so it runs on the view's message
    // queue, and it is skipped when the view has been destroyed.
    private fun getData(item: ParcelableShelf?, subArea: Boolean) {
        viewModel.getData(item, subArea) { position: Int, isRemoved: Boolean ->
            if (mAdapter != null && position > -1) {
                binding?.catalogList?.post(Runnable {
                    // A row whose request failed or came back empty is removed; otherwise it is
                    // reloaded in place.
                    if (isRemoved) {
                        mAdapter?.removeAt(position)
                    } else {
                        mAdapter?.reloadAt(position)
                    }
                })
            }
        }
    }

    private fun showLoading() {
        binding?.catalogList?.visibility = View.INVISIBLE
        binding?.catalogLoading?.visibility = View.VISIBLE
    }

    /** From Loading to Main page  */
    private fun showList() {
        binding?.catalogList?.visibility = View.VISIBLE
        binding?.catalogLoading?.visibility = View.INVISIBLE
    }

    private fun refreshDataInAdapter() {
        // Notifies the wrapped ShelvesAdapter rather than the endless wrapper itself.
        mEndlessRecyclerViewAdapter?.wrappedAdapter?.notifyDataSetChanged()
    }

    private fun initShelvesRecycler() {
        mAdapter = ShelvesAdapter<ShelfSublistOld>(BR.item, shelfSublistData, BR.fragment, this)
        recyclerConfiguration
            .layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false,
        )
        // The wrapper calls loadCatalog when it needs the next page. onDataReady(false) keeps the
        // loader row hidden until the first page arrives.
        mEndlessRecyclerViewAdapter = EndlessRecyclerViewAdapter(mAdapter) {
            loadCatalog()
        }
        mEndlessRecyclerViewAdapter?.setPendingViewId(R.layout.loading)
        mEndlessRecyclerViewAdapter?.onDataReady(false)
        recyclerConfiguration.setAdapter(mEndlessRecyclerViewAdapter)
    }

    fun onFiltersClick() {
        if (mSelectedFilters != null) {
            // Opens the filter screen with the current selection; the list starts empty and is
            // only ever replaced with a non-null value.
            FiltersActivity.startForResult(this, FiltersActivity.HostScreen.CATALOG, mSelectedFilters!!, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result carrying filters is treated as a filter result.
        if (resultCode != Activity.RESULT_OK) return
        // A null extraction returns early, so the previous selection and list stay untouched.
        mSelectedFilters = FiltersActivity.extractFilterResult(data) ?: return
        updateFilterTextView()
        doFilter()
    }

    // Restarts loading from offset 0 with an emptied list. mReloadList makes the first new page
    // refresh the whole adapter, and the chips are rebuilt or cleared to match the selection.
    private fun doFilter() {
        shelfSublistData.clear()
        mPaginationOffset = 0

        if (mSelectedFilters != null && !mSelectedFilters!!.isEmpty()) {
            addFiltersToLayout()
        } else {
            binding?.filterContainer?.removeAllViews()
        }
        mReloadList = true
        loadCatalog()
        showLoading()
    }

    // Each close button's tag holds its Filter, and its parent is the inflated chip, which is
    // removed before the list reloads.
    private val mOnCloseFilter = View.OnClickListener { view ->
        val filter = view.tag as Filter
        mSelectedFilters?.remove(filter)
        val parent = view.parent as View

        binding?.filterContainer?.removeView(parent)
        binding?.invalidateAll()
        updateFilterTextView()
        doFilter() // reload shelves
    }

    // Rebuilds one chip per selected filter from scratch, so repeated calls do not duplicate
    // chips.
    private fun addFiltersToLayout() {
        binding?.filterContainer?.removeAllViews()

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        for (filter in mSelectedFilters!!) {
            val filterView = inflater.inflate(R.layout.filter_view, binding?.filterContainer, false)
            val textView = filterView.findViewById<TextView>(R.id.text)!!
            textView.text = filter.name
            if (isSubscription.get()) {
                // Chips take the blue text colour only in subscription mode.
                textView.setTextColor(textView.resources.getColor(R.color.izneo_blue))
            }
            filterView.findViewById<View>(R.id.close)!!.tag = filter
            filterView.findViewById<View>(R.id.close)!!.setOnClickListener(mOnCloseFilter)
            binding?.filterContainer?.addView(filterView)
        }
        binding?.invalidateAll()
    }

    // One filter uses the singular string; three filters format the plural string with 3. An empty
    // selection clears the text.
    private fun updateFilterTextView() {
        if (mSelectedFilters != null && !mSelectedFilters!!.isEmpty()) {
            if (mSelectedFilters!!.size == 1) {
                binding?.filterResult?.text = context?.getString(R.string.filter_one_filter_selected)
            } else {
                binding?.filterResult?.text = context?.getString(R.string.filter_multiple_filter_selected,
                    mSelectedFilters!!.size)
            }
        } else {
            binding?.filterResult?.text = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared here, in case onDestroy runs without a preceding onDestroyView.
        binding = null
    }

    fun isSubscription(): ObservableBoolean {
        return isSubscription
    }

    companion object {
        private const val ARG_SHELVE_ORDINAL = "ARG_SHELVE_ORDINAL"
        private const val ARG_IS_SUBSCRIPTION = "ARG_IS_SUBSCRIPTION"
        /**
         * Delays in milliseconds before a cached page is replayed: subscription path, then regular
         * path.
         */
        private const val DELAY_BEFORE_LOAD = 2000
        private const val SMALL_DELAY_BEFORE_LOAD = 1000

        @JvmStatic
        fun newInstance(shelve: ShelvesCategoryParcelable,
                        isSubscription: Boolean,
        ): CatalogCategoryFragment {
            // The arguments bundle is restored with the fragment, so onCreate and onResume can
            // read the shelf again after recreation.
            val arguments = Bundle()
            arguments.putParcelable(ARG_SHELVE_ORDINAL, shelve)
            arguments.putBoolean(ARG_IS_SUBSCRIPTION, isSubscription)

            val fragment = CatalogCategoryFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
