/*
 * Shows a paginated, id-deduplicated list of series fetched for a selection, plus an album list
 * whose layout depends on the top-selling flag and on tablet mode. onCreate injects the view model
 * and reads the arguments, and onCreateView inflates the binding. onViewCreated then builds the
 * adapters in init() before initShelvesRecycler sets up the layout managers and starts the first
 * load. Each request is guarded by isLoadingData, which only the onLoaded callbacks clear. An
 * infinite-scroll listener requests further pages until isFullyLoaded is set.
 */
package fr.torrolix.izneo.ui.list.category

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import fr.torrolix.izneo.BR
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.RecyclerBindingAdapter
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.AlbumParcelable
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.databinding.ListCategoryFragmentBinding
import fr.torrolix.izneo.di.list_category.DaggerListCategoryComponent
import fr.torrolix.izneo.ui.BaseShelvesFragment
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.util.RateLimitedFunction
import fr.torrolix.izneo.widget.InfiniteScrollListener
import javax.inject.Inject

class ListCategoryFragment : BaseShelvesFragment() {

    private var mShouldDisplayAsTopSelling: Boolean = false
    private var mIsSerie: Boolean = false

    private var mShelfKey: String? = null
    private var mReference: String? = null
    private var mShelf: ShelvesCategoryParcelable? = null
    private var mParcelableContent: Parcelable? = null
    private var mIsNewSubscription = false
    /**
     * Set on entry to loadSelection and cleared only by the onLoaded callbacks passed from
     * initShelvesRecycler and loadMoreData, so a second request cannot start while one is pending.
     */
    private var isLoadingData: Boolean = false
    private var mAlbumAdapter: RecyclerBindingAdapter<AlbumParcelable>? = null
    private var mSerieAdapter: RecyclerBindingAdapter<SerieParcelable>? = null
    private var mTopSellingHeader: List<AlbumParcelable>? = null

    internal var binding: ListCategoryFragmentBinding? = null

    /**
     * Offset sent with each request; it grows by PAGINATION_PAGES after every successful page,
     * including an empty one.
     */
    internal var mPaginationOffset: Int = 0
    /**
     * Becomes true when a page returns an empty list or the request fails; the scroll listener
     * then stops asking for more.
     */
    internal var isFullyLoaded: Boolean = false

    @Inject
    lateinit var viewModel: ListCategoryFragmentViewModel

    private val albumParcelableList = ObservableArrayList<AlbumParcelable>()

    /**
     * Observable list bound to mSerieAdapter; it always holds unique ids after each merge.
     */
    internal val serieParcelableList = ObservableArrayList<SerieParcelable>()

    val isSeries = ObservableBoolean()

    val isTablet = ObservableBoolean()

    private var mIsAlbumsFromGenre: Boolean = false
    private var mIsAlbumsFromPublisher: Boolean = false
    private var mIsAlbumsFromAuthor: Boolean = false
    private var mIsAlbumsFromEvent: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = DaggerListCategoryComponent.builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
        component.inject(this)

        // Each newInstance stores only some keys, so a missing key reads as null or false here.
        mReference = requireArguments().getString(ARG_REF)
        mShouldDisplayAsTopSelling = requireArguments().getBoolean(ARG_DISPLAY_AS_TOP)
        mParcelableContent = requireArguments().getParcelable(ARG_CONTENT)
        mIsNewSubscription = requireArguments().getBoolean(ARG_NEW_SUBSCRIPTION)
        mShelf = requireArguments().getParcelable<ShelvesCategoryParcelable>(ARG_SHELF)
        mShelfKey = mShelf?.key

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.init(requireArguments().getParcelable<ShelvesCategoryParcelable>(ARG_SHELF))

        val binding = ListCategoryFragmentBinding.inflate(inflater, container, false)
        binding.fragment = this
        this.binding = binding
        // Runs after the binding is assigned because it reads the recyclers from it.
        handleAnimators()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.loader)
            .into(DrawableImageViewTarget(binding?.imgLoader))
        init()
        initShelvesRecycler()
    }

    /**
     * Change animations are turned off, then both animators are removed, so list updates redraw
     * without item animation.
     */
    private fun handleAnimators() {
        (binding?.albums?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (binding?.series?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.albums?.itemAnimator = null
        binding?.series?.itemAnimator = null
    }


    private fun init() {
        // Must run before initShelvesRecycler, which reads isTablet for column counts and layout
        // choice.
        context?.resources?.let { isTablet.set(it.getBoolean(R.bool.is_tablet)) }
        val topSellingLayoutId = if (isTablet.get()) R.layout.top_selling_album_item_tablet else R.layout.top_selling_album_item

        // Top-selling mode uses the tablet or phone ranking row; otherwise the plain album row is
        // used. The fragment is bound into each row as BR.fragment so rows can call its methods.
        mAlbumAdapter = RecyclerBindingAdapter(
            if (mShouldDisplayAsTopSelling) topSellingLayoutId else R.layout.list_album_item,
            BR.item,
            albumParcelableList, BR.fragment, this
        )

        mSerieAdapter = RecyclerBindingAdapter(R.layout.list_serie_item, BR.item, serieParcelableList, BR.fragment, this)
    }


    private fun loadSelection(onLoaded: (List<SerieParcelable>?) -> Unit) {
        if (isLoadingData) {
            return
        }
        isLoadingData = true

        RateLimitedFunction(1000L).callIfRateLimitedPassed {
            // Only a SelectionParcelable content sends a request; for any other content nothing is
            // fetched.
            if (mParcelableContent is SelectionParcelable) {

            val isSubscribed = PreferencesHelper.retrieveSubscriptionSwitch(context)

            binding?.imgLoader?.visibility = View.VISIBLE

            viewModel.loadSelection(
                isSubscribed,
                    mParcelableContent as SelectionParcelable,
                mPaginationOffset,
                { list ->
                    isFullyLoaded = list?.isEmpty() ?: false
                    isSeries.set(true)
                    list?.let { serieParcelableList.addAll(it) }

                    // Keeps the first item for each id in its original order. Example: existing
                    // ids [1, 2] plus page [2, 3] gives [1, 2, 2, 3], reduced to [1, 2, 3].
                    val uniqueSet = HashSet<Any?>()
                    val uniqueList = ArrayList<SerieParcelable>()
                    for (item in serieParcelableList) {
                        if (uniqueSet.add(item.id)) {
                            uniqueList.add(item)
                        }
                    }
                    serieParcelableList.clear()
                    serieParcelableList.addAll(uniqueList)

                    mPaginationOffset += ListCategoryFragmentViewModel.PAGINATION_PAGES
                    binding?.imgLoader?.visibility = View.GONE
                    // Receives the raw page, not the deduplicated list.
                    onLoaded.invoke(list)
                },
                {
                    // On failure pagination stops.
                    isFullyLoaded = true
                    binding?.imgLoader?.visibility = View.GONE
                })
        }

        }
    }

    private fun initShelvesRecycler() {
        if (mShouldDisplayAsTopSelling && isTablet.get()) {
            context?.resources?.let { binding?.albums?.setBackgroundColor(it.getColor(R.color.light_grey)) }
        }

        // Tablet outside top-selling mode gets 3 columns; every other case gets 2.
        val columnCount = if (isTablet.get() && !mShouldDisplayAsTopSelling) 3 else 2

        val albumLayoutManager = GridLayoutManager(context, columnCount)
        albumLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mShouldDisplayAsTopSelling) {
                    // In top-selling mode position 0 fills both columns, and on tablet positions
                    // from size + 1 on also span 2. Otherwise albums take one cell and any
                    // position past the list spans the full row, e.g. on tablet with 10 albums,
                    // position 10 spans 3.
                    if (position == 0 || position >= albumParcelableList.size + 1 && isTablet.get()) 2 else 1
                } else {
                    if (position < albumParcelableList.size) 1 else {
                        if (context?.resources?.getBoolean(R.bool.is_tablet) == true) 3 else 2
                    }
                }
            }
        }
        // Top-selling on phone uses a single-column linear list, so the span lookup above applies
        // only to the grid cases.
        binding?.albums?.layoutManager = if (mShouldDisplayAsTopSelling && !isTablet.get()) LinearLayoutManager(context) else albumLayoutManager
        mAlbumAdapter?.setTOnItemClickListener(this.onAlbumClickListener)
        binding?.albums?.adapter = mAlbumAdapter

        val seriesLayoutManager = GridLayoutManager(context, columnCount)
        seriesLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Series take one cell each; any position beyond the list spans the full row
                // width.
                return if (position < serieParcelableList.size) 1 else if (isTablet.get()) 3 else 2
            }
        }

        // Top-selling mode shows series as a linear list instead of the grid.
        binding?.series?.layoutManager = if (mShouldDisplayAsTopSelling) LinearLayoutManager(context) else seriesLayoutManager
        mSerieAdapter?.setTOnItemClickListener(this.mOnSerieClickedListener)
        binding?.series?.adapter = mSerieAdapter

        // Fires onScrolledToEnd using the grid manager with a threshold of 20; more data is
        // requested only while isFullyLoaded is false.
        val scrollListener = object : InfiniteScrollListener<GridLayoutManager>(20, seriesLayoutManager) {
            override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                if (!isFullyLoaded) {
                    loadMoreData()
                }
            }
        }
        binding?.series?.addOnScrollListener(scrollListener)

        // The first page is already merged inside loadSelection, so this callback only releases
        // the loading guard.
        loadSelection {
            isLoadingData=false
        }
    }

    private fun loadMoreData() {
        // The page appended here was already merged by loadSelection, so the id pass drops these
        // repeats and the list keeps the same content before notifyDataSetChanged redraws. This is
        // skipped once the view is gone.
        loadSelection { list ->
            if (binding?.series != null) {
                list?.let { serieParcelableList.addAll(it) }
                val uniqueSet = HashSet<Any?>()
                val uniqueList = ArrayList<SerieParcelable>()
                for (item in serieParcelableList) {
                    if (uniqueSet.add(item.id)) {
                        uniqueList.add(item)
                    }
                }
                serieParcelableList.clear()
                serieParcelableList.addAll(uniqueList)
                mSerieAdapter?.notifyDataSetChanged()
            }
            // Cleared even when the view is destroyed, so a later load is not blocked.
            isLoadingData = false
        }
    }



    /**
     * Returns the album's index plus 4 as text, e.g. index 0 gives "4"; an album not in the list
     * gives "3".
     */
    fun getItemPosition(albumParcelable: AlbumParcelable): String {
        return (albumParcelableList.indexOf(albumParcelable) + 4).toString()
    }

    /**
     * Returns null while mTopSellingHeader is null; an index past the list's end throws.
     */
    fun getTopFirst(): AlbumParcelable? {
        return mTopSellingHeader?.get(0)
    }

    fun getTopSecond(): AlbumParcelable? {
        return mTopSellingHeader?.get(1)
    }

    fun getTopThird(): AlbumParcelable? {
        return mTopSellingHeader?.get(2)
    }

    /**
     * Opens SerieActivity with the album's id; nothing happens when the fragment is detached.
     */
    fun openAlbumDetail(albumParcelable: AlbumParcelable) {
        context?.let { SerieActivity.startWithSeries(it, albumParcelable.id) }
    }

    /**
     * Adapters are detached before the binding is dropped so the recyclers release the adapters,
     * which reference this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.albums?.adapter = null
        binding?.series?.adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        private const val ARG_IS_ALBUM_LIST = "ARG_IS_ALBUM_LIST"
        private const val ARG_SHELF = "ARG_SHELF"
        private const val ARG_REF = "ARG_REF"
        private const val ARG_DISPLAY_AS_TOP = "ARG_DISPLAY_AS_TOP"
        private const val ARG_CONTENT = "ARG_CONTENT"
        private const val ARG_NEW_SUBSCRIPTION = "ARG_NEW_SUBSCRIPTION"

        @JvmStatic
        fun newInstance(shelve: ShelvesCategoryParcelable?, reference: String?, shouldDisplayAsTopSelling: Boolean): ListCategoryFragment {
            val args = Bundle().apply {
                putParcelable(ARG_SHELF, shelve)
                putString(ARG_REF, reference)
                putBoolean(ARG_DISPLAY_AS_TOP, shouldDisplayAsTopSelling)
            }
            return ListCategoryFragment().apply { arguments = args }
        }

        @JvmStatic
        fun newInstance(content: Parcelable?, isNewSubscription: Boolean): ListCategoryFragment {
            val args = Bundle().apply {
                putParcelable(ARG_CONTENT, content)
                putBoolean(ARG_NEW_SUBSCRIPTION, isNewSubscription)
            }
            return ListCategoryFragment().apply { arguments = args }
        }

        @JvmStatic
        fun newInstance(selectionParcelable: SelectionParcelable?): ListCategoryFragment {
            val args = Bundle().apply {
                putParcelable(ARG_CONTENT, selectionParcelable)
            }
            return ListCategoryFragment().apply {
                arguments = args
            }
        }
    }
}
