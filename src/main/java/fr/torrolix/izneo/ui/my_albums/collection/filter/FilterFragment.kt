/*
 * Full-screen dialog where the user picks a rayon, genre and collection filter and a hide-read
 * flag. newInstance stores the starting values in the arguments bundle, and onCreate reads them
 * back after Dagger injects the view model. onViewCreated wires the buttons and asks
 * FilterViewModel for genres, collections and shelves, then builds FilterRecyclerAdapter from the
 * result. The isLoading flag drives the loading overlay and the enabled state of the buttons.
 * Apply hands the adapter's current selections to the registered callback, then dismisses.
 */
package fr.torrolix.izneo.ui.my_albums.collection.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.databinding.FilterLayoutBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerFilterComponent
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.UserShelf
import fr.torrolix.izneo.ui.adapter.FilterRecyclerAdapter
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsFragment
import javax.inject.Inject
import kotlin.Triple
import timber.log.Timber

class FilterFragment : DialogFragment() {

    /**
     * Starts true, but the views only follow it when it changes after the callback is registered
     * in onStart.
     */
    private val isLoading = ObservableBoolean(true)
    private var binding: FilterLayoutBinding? = null
    /**
     * Receives the rayon id, genre id, collection id and hide-read flag, in that order. While
     * null, Apply only dismisses.
     */
    private var onApplyFilters: ((String?, String?, String?, Boolean) -> Unit)? = null
    private var adapter: FilterRecyclerAdapter<Unit>? = null
    /**
     * Starting values taken from the arguments. They are handed to the adapter when the list is
     * built.
     */
    private var rayonFilter: String? = null
    private var genreFilter: String? = null
    private var collectionFilter: String? = null
    private var hideRead: Boolean = false

    /**
     * Set by Dagger in onCreate, so nothing may use it before that call.
     */
    @Inject
    lateinit var viewModel: FilterViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested right after the dialog is created, before any content is set on its window.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog so that the full-screen theme applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)

        val applicationComponent = (IzneoApplication.applicationComponent)

        DaggerFilterComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
        // Missing keys, or a null arguments bundle, give null strings and false for hide-read.
        rayonFilter = arguments?.getString(RAYON_FILTER_KEY)
        genreFilter = arguments?.getString(GENRE_FILTER_KEY)
        collectionFilter = arguments?.getString(COLLECTION_FILTER_KEY)
        hideRead = arguments?.getBoolean(HIDE_READ_KEY, false) ?: false

    }

    override fun onStart() {
        super.onStart()
        isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Looks up binding on every change, so nothing is touched once onDestroy has
                // cleared it.
                binding?.let { binding ->
                    binding.loadingView.root.visibility =
                        if (isLoading.get()) View.VISIBLE else View.GONE
                    binding.buttonApply.isEnabled = !isLoading.get()
                    binding.buttonDismiss.isEnabled = !isLoading.get()
                    binding.dismissButtonLibrary.isEnabled = !isLoading.get()
                }
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isLoading.set(false)
    }

    override fun onResume() {
        super.onResume()
        // Sized once the dialog window exists, so it fills the screen in both dimensions.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the dialog attaches the root view itself.
        binding = FilterLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The lambda is not stored in the arguments, so the host must register it again if the
     * fragment is recreated.
     */
    fun addApplyFiltersListener(onApplyFilters: (String?, String?, String?, Boolean) -> Unit) {
        this.onApplyFilters = onApplyFilters
    }

    private fun init() {
        binding?.let { binding ->
            binding.buttonDismiss?.setOnClickListener { onBackClick() }
            binding.dismissButtonLibrary?.setOnClickListener { onBackClick() }
            binding.buttonApply?.setOnClickListener {
                Timber.d("buttonApply onClick $adapter $onApplyFilters")
                adapter?.let { adapter ->
                    onApplyFilters?.invoke(
                        adapter.selectedRayon.first.id,
                        adapter.selectedGenre.first.id,
                        adapter.selectedCollection.first.id,
                        adapter.isHideRead
                    )
                }
                onBackClick()
            }
        }
        loadData()
    }

    /**
     * Triple order is genres, collections, shelves, and it matches the adapter's parameter order.
     * The trailing lambda opens the collection manager.
     */
    private fun initRecycler(data: Triple<List<Genre>, List<UserCollection>, List<UserShelf>>) {
        adapter = FilterRecyclerAdapter(
            context, rayonFilter, genreFilter, collectionFilter, hideRead,
            data.first,
            data.second,
            data.third
        ) {
            openCollectionsManagerFragment()
        }
        binding?.recyclerView?.let { rv ->
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Every call adds another divider; this runs once per successful load.
            rv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Both outcomes clear isLoading first, which re-enables the buttons. On failure the error is
     * only logged and the list stays empty.
     */
    private fun loadData() {
        isLoading.set(true)
        viewModel.loadData(
            {
                isLoading.set(false)
                initRecycler(it)
            },
            {
                isLoading.set(false)
                Timber.d("Failure loading filter data: $it")
            }
        )
    }

    /**
     * The cast assumes the host is MainActivity; any other activity throws ClassCastException.
     */
    internal fun openCollectionsManagerFragment() {
        (activity as MainActivity).replaceFragment(
            ManageCollectionsFragment(),
            "ManageCollectionsFragment"
        )
    }

    private fun onBackClick() {
        // Allowing state loss lets the dialog close even after the host's state has been saved,
        // instead of throwing.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the isLoading callback and load results find no views after destruction.
        binding = null
    }

    companion object {
        private const val RAYON_FILTER_KEY = "RAYON_FILTER_KEY"
        private const val GENRE_FILTER_KEY = "GENRE_FILTER_KEY"
        private const val COLLECTION_FILTER_KEY = "COLLECTION_FILTER_KEY"
        private const val HIDE_READ_KEY = "HIDE_READ_KEY"

        /**
         * Keeps the starting selections in the arguments so they survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(
            rayonFilter: String?,
            genreFilter: String?,
            collectionFilter: String?,
            hideRead: Boolean
        ) =
            FilterFragment().apply {
                arguments = Bundle().apply {
                    putString(RAYON_FILTER_KEY, rayonFilter)
                    putString(GENRE_FILTER_KEY, genreFilter)
                    putString(COLLECTION_FILTER_KEY, collectionFilter)
                    putBoolean(HIDE_READ_KEY, hideRead)
                }
            }
    }
}
