/*
 * Shows a vertically paged list of the shelves in the user's subscription, fed through the
 * injected view model. onViewCreated sets up the recycler and starts a refresh. Each successful
 * page is appended to the observable list shared with ShelvesAdapter, and the endless wrapper asks
 * for another page only while mShouldLoadMore holds. The layout gets the fragment through
 * binding.fragment, so it can read the public recyclerConfiguration and isLoading. A successful
 * return from the filter screen stores the filters and starts a new refresh.
 */
package fr.torrolix.izneo.ui.my_subscription.available_albums

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.BR
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.field.RecyclerConfiguration
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.entity.model.filter.Filter
import fr.torrolix.izneo.databinding.AvailableAlbumsInMySubsFragmentBinding
import fr.torrolix.izneo.di.my_subscription.DaggerMySubscriptionComponent
import fr.torrolix.izneo.ui.BaseShelvesFragment
import fr.torrolix.izneo.ui.adapter.ShelvesAdapter
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity
import fr.torrolix.izneo.ui.my_space.MySpaceFragment
import fr.torrolix.izneo.widget.EndlessRecyclerViewAdapter
import javax.inject.Inject

class AvailableAlbumsInMySubsFragment : BaseShelvesFragment() {

    val recyclerConfiguration = RecyclerConfiguration()
    private val shelfSublistData = ObservableArrayList<ShelfSublistOld>()
    val isLoading = ObservableBoolean(false)

    /**
     * Replaced only by a non-null result from the filter screen in onActivityResult.
     */
    private var mSelectedFilters: List<Filter> = mutableListOf()
    private var mEndlessRecyclerViewAdapter: EndlessRecyclerViewAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Start index passed to the insert notification for the next page; reset to 0 on refresh and
     * advanced by PAGINATION_PAGES after each non-empty page, so it goes 0, 4, 8.
     */
    private var mPaginationOffset: Int = 0

    @Inject
    lateinit var viewModel: AvailableAlbumsInMySubsViewModel
    /**
     * Set on the first onResume; before that, setUserVisibleHint never calls the parent.
     */
    private var mPublishVisibility = false
    /**
     * Read by the endless adapter's load-more callback; true only after a page arrives with
     * exactly PAGINATION_PAGES items.
     */
    private var mShouldLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the lateinit viewModel; this must happen before onViewCreated calls
        // loadSubscriptions, or reading it throws.
        DaggerMySubscriptionComponent.builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)

        userVisibleHint = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = AvailableAlbumsInMySubsFragmentBinding.inflate(inflater)
        // Lets layout expressions read recyclerConfiguration and isLoading from this fragment.
        binding.fragment = this
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying filters is treated as a filter result.
        if (resultCode != Activity.RESULT_OK) return
        // When no filters can be extracted, the elvis return leaves the current filters and list
        // as they are.
        mSelectedFilters = FiltersActivity.extractFilterResult(data) ?: return
        loadSubscriptions(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val parent = parentFragment
        // Only a MySpaceFragment parent is told, and only once onResume has run.
        if (mPublishVisibility && parent != null && parent is MySpaceFragment) {
            parent.onSubscriptionSelected(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up the base shelves with an "all" category whose id is "0".
        super.init(ShelvesCategoryParcelable("0", "all", context?.getString(R.string.common_all)))

        initShelvesRecycler()
        loadSubscriptions(true)
    }

    /**
     * A refresh clears the list, resets the offset and raises isLoading; a non-refresh call only
     * appends the next page.
     */
    private fun loadSubscriptions(isRefresh: Boolean) {
        if (isRefresh) {
            mPaginationOffset = 0
            shelfSublistData.clear()
            isLoading.set(true)
        }
        viewModel.loadSubscriptions(
                onSuccess = {
                    onSuccess(ParcelableShelf(it))
                },
                onFailure = {
                    mEndlessRecyclerViewAdapter?.onDataReady(false)
                    mShouldLoadMore = false
                    isLoading.set(false)
                }
        )
    }

    private fun onSuccess(shelf: ParcelableShelf) {
        // An empty page stops paging without touching the list.
        if (shelf.shelvesSublist != null && shelf.shelvesSublist.isEmpty()) {
            mShouldLoadMore = false
            mEndlessRecyclerViewAdapter?.onDataReady(false)
            isLoading.set(false)
        } else {
            shelfSublistData.addAll(shelf.shelvesSublist)

            // A full page means more pages may follow
            mShouldLoadMore = shelf.shelvesSublist.size == PAGINATION_PAGES
            // For a second page of 4 items at offset 4, this calls notifyItemsInserted(4, 3).
            mEndlessRecyclerViewAdapter?.notifyItemsInserted(mPaginationOffset, shelf.shelvesSublist.size - 1)
            mEndlessRecyclerViewAdapter?.onDataReady(mShouldLoadMore)
            mPaginationOffset += PAGINATION_PAGES

            // isLoading is still true only for a refresh, so only the first page after a refresh
            // rebinds the whole list and scrolls to the top.
            if (isLoading.get()) {
                mEndlessRecyclerViewAdapter?.wrappedAdapter?.notifyDataSetChanged()
                mLayoutManager?.scrollToPosition(0)
            }
            isLoading.set(false)
        }
    }

    private fun initShelvesRecycler() {
        // The adapter shares shelfSublistData, so the items added in onSuccess appear after the
        // notify calls.
        val adapter = ShelvesAdapter(BR.item, shelfSublistData, 10, this)

        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerConfiguration.setLayoutManager(mLayoutManager!!)
        // Loads the next page when the end of the list is reached
        mEndlessRecyclerViewAdapter = EndlessRecyclerViewAdapter(adapter) {
            if(mShouldLoadMore) {
                loadSubscriptions(false)
            }
        }
        mEndlessRecyclerViewAdapter?.pendingViewId = R.layout.loading
        // The footer starts hidden until the first page reports whether more may follow.
        mEndlessRecyclerViewAdapter?.onDataReady(false)

        recyclerConfiguration.setAdapter(mEndlessRecyclerViewAdapter)
    }

    override fun onResume() {
        super.onResume()
        mPublishVisibility = true
    }

    companion object {
        @JvmStatic
        fun newInstance(): AvailableAlbumsInMySubsFragment {
            val args = Bundle()
            val fragment = AvailableAlbumsInMySubsFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * A page holding exactly this many items keeps paging on.
         */
        const val PAGINATION_PAGES = 4
    }
}
