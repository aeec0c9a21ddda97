/*
 * Runs a search screen whose query comes from the search bar and whose results fill a
 * SearchFillItemAdapter list. Each edit stores the trimmed text in the adapter. Once the field
 * holds more than two characters, a one-second debounced coroutine reads that text back and calls
 * the view model with the subscription-only preference. It then swaps the spinner for the list
 * with the returned series, an empty list, or the offline handler. onCreate must inject the view
 * model before onViewCreated uses it. Download-state listening spans onResume to onStop, and a
 * subscription switch change both reruns the search and re-tints the filter radio buttons.
 */
package fr.torrolix.izneo.ui.search

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.urbanairship.UAirship

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.entity.model.SearchResultOld
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.SearchFragmentBinding
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.di.search.DaggerSearchComponent
import fr.torrolix.izneo.ui.BaseFragment
import fr.torrolix.izneo.ui.DrawerView
import fr.torrolix.izneo.ui.adapter.SearchFillItemAdapter
import fr.torrolix.izneo.ui.home.HomeScreen
import fr.torrolix.izneo.ui.offline.OfflineFragment
import fr.torrolix.izneo.ui.serie.SerieActivity

import java.io.IOException
import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment managing Search of Izneo with auto completion.
 */
class SearchFragment : BaseFragment(), SearchFillItemAdapter.SearchFillAdapterListener, DownloadListener, HomeScreen {

    /**
     * This screen supplies no menu-dot view to the home screen contract.
     */
    override fun getMenuDot(): ImageView? = null

    /**
     * Quiet time in milliseconds, passed straight to delay.
     */
    private val debouncePeriod: Long = 1000
    /**
     * The pending debounced search; replaced on every new trigger and cancelled when the view is
     * destroyed.
     */
    private var debounceJob: Job? = null

    @Inject
    lateinit var viewModel: SearchFragmentViewModel
    /**
     * The adapter also holds the current query, which the debounced search and analytics read back
     * from it.
     */
    internal var mAdapter: SearchFillItemAdapter? = null

    private var searchBar: EditText? = null
    private var binding: SearchFragmentBinding? = null
    private var searchLoading: ImageView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Setting empty text fires the text watcher, which sets the adapter's query to empty and
     * starts no search because the length is zero.
     */
    private val mOnClearListener = View.OnClickListener {
        searchBar?.setText("")
        showList()
    }

    private val mTextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Trims characters up to and including space from both ends, so "  batman " becomes
            // "batman".
            val searchText = s.toString().trim { it <= ' ' }
            mAdapter?.setSearchText(searchText)
            // The length test uses the untrimmed field, so "   ab" passes here; the debounced
            // block then stops it because the stored query "ab" has only two characters.
            if (searchBar?.text.toString().length > 2) {
                handleFilterSearch()
            }
        }
    }

    /**
     * Only the keyboard's search action forces a search; returning false leaves the event
     * unconsumed so default handling still runs.
     */
    private val mOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handleFilterSearch()
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because init reads the lateinit viewModel.
        DaggerSearchComponent.builder().applicationComponent(IzneoApplication.applicationComponent).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false)
        // Exposes the fragment to the layout's data-binding expressions.
        binding?.fragment = this
        searchLoading = binding?.searchLoading
        // Loads the loader drawable into the spinner view that showLoading and showList toggle.
        Glide.with(requireContext())
                .load(R.drawable.loader)
                .into(DrawableImageViewTarget(searchLoading))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast when the host activity does not implement OfflineListener.
        if (activity !is OfflineFragment.OfflineListener) {
            throw IllegalStateException("Host Activity must implement " + OfflineFragment.OfflineListener::class.java)
        }
        // Order matters: initViews creates the adapter that handleFilterSearch reads, and without
        // a query of three or more characters the first debounced run ends without a request.
        init()
        initViews()
        handleKeyboard()
        handleFilterSearch()
        showList()
    }

    /**
     * Initializes login state, avatar, subscription switch and menu dot.
     */
    private fun init() {
        // Mirrors the session state into isLoggedIn before the avatar and subscription switch are
        // set up.
        isLoggedIn.set(viewModel.isUserConnectedToSession())
        displayAvatar()

        context?.let {
            initSubscriptionSwitch(viewModel.isAllowedToInitSubscription(it))
        }
        displayMenuDot()
    }

    private fun initViews() {
        searchBar = binding?.searchBar
        searchBar?.isFocusable = true
        recyclerView = binding?.list

        (activity as DrawerView?)?.let {
            setDrawerView(it)
        }
        // A new adapter is made per view; registering this fragment routes item clicks to
        // onSearchFillItemClicked.
        mAdapter = SearchFillItemAdapter()
        mAdapter!!.setListener(this)

        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding?.close?.setOnClickListener(mOnClearListener)
        searchBar?.addTextChangedListener(mTextWatcher)
        searchBar?.setOnEditorActionListener(mOnEditorActionListener)
        searchBar?.requestFocus()
        // The series filter starts selected.
        binding?.series?.isChecked = true
    }

    private fun handleKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard on the search bar that initViews just focused.
        imm.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onResume() {
        super.onResume()
        UAirship.shared().analytics.trackScreen("ACC_Search")
        // Refreshes download state before listening, so changes made while the screen was away are
        // picked up.
        updateDownloadsState()
        DownloadManager.getInstance(context)?.addDownloadListener(this)
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }

    private fun showLoading() {
        // INVISIBLE rather than GONE keeps the list's layout space while the spinner shows.
        recyclerView?.visibility = View.INVISIBLE
        searchLoading?.visibility = View.VISIBLE
    }

    internal fun showList() {
        recyclerView?.visibility = View.VISIBLE
        // Any touch on the list hides the keyboard; returning false lets scrolling and item clicks
        // proceed.
        recyclerView?.setOnTouchListener { view, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            false
        }
        searchLoading?.visibility = View.INVISIBLE
    }

    override fun onSearchFillItemClicked(item: SeriesInfo) {
        val seriesParcelable = SerieParcelable().apply {
            this.id = item.id
            this.title = item.name
        }
        // Only the series id reaches the series screen; afterwards a "series" search event is
        // logged with the current query.
        SerieActivity.startWithSeries(requireActivity(), seriesParcelable.id)
        sendSearchEvent("series")
    }

    private fun sendSearchEvent(searchType: String) {
        // The query comes from the adapter and may be null.
        AnalyticsManager.sendSearchEvent(searchType, mAdapter?.getSearchText())
    }

    override fun onDownloadHistoryCleared() {
        updateDownloadsState()
    }

    /**
     * Each state change refreshes the download display; progress updates below are ignored.
     */
    override fun onDownloadStateChanged(download: Download) {
        updateDownloadsState()
    }

    override fun onDownloadProgressChanged(download: Download) {}

    override fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding? {
        return binding?.subscription
    }

    /**
     * Reruns the debounced search so results follow the new subscription-only setting.
     */
    override fun onSubscriptionSwitchCheckChanged(isChecked: Boolean) {
        handleFilterSearch()
    }

    private fun handleFilterSearchOld() {
        showLoading()
        val text = mAdapter?.getSearchText()
        if (text != null && text.isEmpty()) {
            mAdapter?.setItems(Collections.emptyList())
            showList()
        }

        val subscriptionOnly = PreferencesHelper.retrieveSubscriptionSwitch(requireContext())
        viewModel.handleFilterSearch(text, subscriptionOnly, { result: SearchResultOld ->
            mAdapter?.setItems(result.series)
            showList()
        }) { throwable ->
            if (throwable is IOException) {
                handleOffline()
            } else {
                mAdapter?.setItems(Collections.emptyList())
            }
            showList()
        }
    }

    /**
     * Runs the search once the text has stayed unchanged for [debouncePeriod] milliseconds.
     */
    private fun handleFilterSearch() {
        // Typing "bat" then "batm" within one second cancels the first job, so only "batm" is
        // searched, one second after the last edit.
        debounceJob?.cancel()

        // The delay and the view calls inside this block run on the main thread.
        debounceJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            delay(debouncePeriod)

            val searchText = mAdapter?.getSearchText()

            // Read after the delay so the latest text is used; "ab" stops here, "abc" continues.
            if (searchText.isNullOrEmpty() || searchText.length <= 2) return@launch

            showLoading()

            val text = mAdapter?.getSearchText()
            if (text.isNullOrEmpty()) {
                mAdapter?.setItems(Collections.emptyList())
                showList()
            }

            // The subscription-only flag is read from preferences at request time, not cached.
            val subscriptionOnly = PreferencesHelper.retrieveSubscriptionSwitch(requireContext())
            // On success the list shows the result's series; an IOException hands off to the
            // offline handler, and any other error empties the list, with the list shown again in
            // both cases.
            viewModel.handleFilterSearch(text, subscriptionOnly, { result: SearchResultOld ->
                mAdapter?.setItems(result.series)
                showList()
            }) { throwable ->
                if (throwable is IOException) {
                    handleOffline()
                } else {
                    mAdapter?.setItems(Collections.emptyList())
                }
                showList()
            }
        }
    }

    override fun onScrollRightClicked() {}

    override fun updateSubscriptionSwitch() {
        super.updateSubscriptionSwitch()
        // The minus sign marks the disabled state; ColorStateList takes the first matching entry,
        // so disabled buttons get warm grey.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(requireContext().resources.getColor(R.color.warm_grey),
                requireContext().resources.getColor(if (subscriptionSwitchViewModel?.subscriptionSwitchChecked?.get() == true)
                    R.color.izneo_blue else R.color.izneo_orange))
        val colorStateList = ColorStateList(states, colors)
        binding?.run {
            // The same tint goes to all three filter radio buttons.
            CompoundButtonCompat.setButtonTintList(series, colorStateList)
            CompoundButtonCompat.setButtonTintList(authors, colorStateList)
            CompoundButtonCompat.setButtonTintList(genres, colorStateList)
        }
    }

    private fun displayAvatar() {
        // Loads the avatar only for a connected user, asking for a 500 size French-language URL
        // and cropping it to a circle.
        if (viewModel.isUserConnectedToSession()) {
            context?.let {
                binding?.myAccountAvatar?.let { imageView ->
                    Glide.with(it)
                            .load(viewModel.getUserFromSession()?.getAvatarUrl(context, 500, Language.FRENCH))
                            .circleCrop()
                            .into(imageView)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchFragment {
            // Empty arguments bundle; the fragment reads no arguments.
            val args = Bundle()
            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Tag string for identifying this fragment.
         */
        const val TAG = "SearchFragment"
    }

    override fun hideMenuDot() {
        super.hideMenuDot()
    }

    override fun onDestroyView() {
        // Cancelling first stops a pending search from touching views after they are destroyed.
        debounceJob?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
