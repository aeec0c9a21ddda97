/*
 * Shows a two-column grid of shelf categories the user can toggle, then hands the selection to the
 * host activity so it can move on to genre selection. Once the view is created, the list is
 * requested through the view model. A null result or a non-offline failure falls back to shelves
 * stored in preferences, while an offline failure is handed to the host. setRecycler rebuilds the
 * adapter each time the list arrives and seeds the selection from the stored user only while the
 * selection is empty. The host must implement ShelvesGenresSelectorInterface, which onAttach
 * checks, and it receives every onward step.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.collection.ArraySet
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.databinding.ShelvesSelectorFragmentBinding
import fr.torrolix.izneo.di.shelves_selector.DaggerShelvesSelectorComponent
import fr.torrolix.izneo.ui.adapter.ShelvesSelectorAdapter
import fr.torrolix.izneo.ui.offline.OfflineFragment

import javax.inject.Inject

class ShelvesSelectorFragment : Fragment(), ShelvesSelectorAdapter.ShelvesSelectorListener {

    @Inject
    lateinit var viewModel: ShelvesSelectorViewModel
    //region Variables

    private var binding: ShelvesSelectorFragmentBinding? = null
    private var mShelvesAdapter: ShelvesSelectorAdapter? = null
    private var mShelvesGenresSelectorInterface: ShelvesGenresSelectorInterface? = null

    var isLoading = ObservableBoolean(false)

    /**
     * Holds all shelves from the last load; it is cleared at the start of each load so a refresh
     * does not stack duplicates.
     */
    private val mShelves: MutableList<ShelvesCategoryParcelable> = ArrayList()
    /**
     * Holds the shelves the user has picked; as a set it never holds one shelf twice, and it
     * survives reloads because setRecycler only seeds it when empty.
     */
    private val mSelectedShelves: MutableSet<ShelvesCategoryParcelable> = ArraySet()

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerShelvesSelectorComponent.builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)
    }

    //region Initialization
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.SHELVES_SELECTOR)

        binding = ShelvesSelectorFragmentBinding.inflate(inflater, container, false)
        binding?.fragment = this
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails fast here with an
        // IllegalStateException.
        if (context is ShelvesGenresSelectorInterface) {
            setInterface(context)
        } else {
            throw IllegalStateException("Host Activity must implement " + ShelvesGenresSelectorInterface::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadShelvesCategories()
    }
    //endregion

    //region Web services
    private fun loadShelvesCategories() {
        isLoading.set(true)
        mShelves.clear()

        viewModel.getCatalogShelf(
                {
                    // Fall back to the locally stored shelves when no list is returned
                    if (it == null) {
                        mShelves.addAll(PreferencesHelper.retrieveShelvesCategories(context))
                    } else {
                        mShelves.addAll(it)
                    }
                    setRecycler()
                },
                {
                    isLoading.set(false)
                    // An offline error goes to the host, cast to OfflineFragment.OfflineListener,
                    // instead of the stored fallback; any other error shows the stored shelves,
                    // but only while a host is set.
                    if (OfflineFragment.isOfflineError(it) && mShelvesGenresSelectorInterface != null) {
                        (mShelvesGenresSelectorInterface as OfflineFragment.OfflineListener).onEnteredToOffline()
                    } else {
                        if (mShelvesGenresSelectorInterface != null) {
                            mShelves.addAll(PreferencesHelper.retrieveShelvesCategories(context))
                            setRecycler()
                        }
                    }
                }
        )
    }
    //endregion

    //region Private Methods
    private fun setRecycler() {
        mShelvesAdapter = ShelvesSelectorAdapter(mShelves)
        // Seeding happens only while the selection is empty: a stored user with onboardingShelves
        // "1" gets every shelf selected, otherwise the user's saved shelves are used, and with no
        // stored user nothing is preselected.
        if (mSelectedShelves.isEmpty()) {
            val user = PreferencesHelper.retrieveUser(context)
            if (user != null) {
                if ("1" == user.onboardingShelves) {
                    mSelectedShelves.addAll(mShelves)
                } else if (user.shelves != null) {
                    mSelectedShelves.addAll(user.shelves)
                }
            }
        }
        mShelvesAdapter?.setSelectedShelves(mSelectedShelves)
        binding?.rvShelves?.isNestedScrollingEnabled = false
        binding?.rvShelves?.adapter = mShelvesAdapter
        binding?.rvShelves?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
        mShelvesAdapter?.setListener(this)
        // Scrolls the outer scroll view back to the top 100 ms later, once the newly attached grid
        // has had a chance to lay out.
        Handler().postDelayed({
            if (binding?.parentScroll != null) {
                binding?.parentScroll?.scrollTo(0, 0)
            }
        }, 100)
        if(mShelvesGenresSelectorInterface != null && mShelvesGenresSelectorInterface != null){
            mShelvesGenresSelectorInterface?.setAllShelves(mShelves)
        }
        isLoading.set(false)
    }

    /**
     * Toggles the shelf's membership in the selection, matching by the set's equality.
     */
    override fun onShelfClicked(shelf: ShelvesCategoryParcelable) {
        if (mSelectedShelves.contains(shelf)) {
            mSelectedShelves.remove(shelf)
        } else {
            mSelectedShelves.add(shelf)
        }
    }
    //endregion

    //region Public Methods
    fun onSelectAllClick() {
        // Replaces the selection with every loaded shelf and pushes it to the adapter if one
        // exists yet.
        mSelectedShelves.clear()
        mSelectedShelves.addAll(mShelves)
        if (mShelvesAdapter != null) {
            mShelvesAdapter?.setSelectedShelves(mSelectedShelves)
        }
    }

    fun onOkClick() {
        if (mShelvesGenresSelectorInterface != null) {
            // At least one shelf must be chosen before the host gets the selection together with
            // the full list; a missing host shows a generic error instead.
            if (mSelectedShelves.size > 0) {
                if (mShelvesGenresSelectorInterface != null) mShelvesGenresSelectorInterface?.setShelvesAndShowGenresSelector(mSelectedShelves, mShelves)
            } else {
                Toast.makeText(context, R.string.min_1_rayon_selection, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, R.string.common_error_occured, Toast.LENGTH_SHORT).show()
        }
    }

    fun refresh(){
        // Reloads from scratch; the current selection is kept because setRecycler does not reseed
        // a non-empty set.
        loadShelvesCategories()
    }

    fun setInterface(shelvesGenresSelectorInterface: ShelvesGenresSelectorInterface?) {
        mShelvesGenresSelectorInterface = shelvesGenresSelectorInterface
    }

    companion object {
        const val TAG = "ShelvesSelectorFragment"
        @JvmStatic
        fun newInstance(): ShelvesSelectorFragment {
            val args = Bundle()
            val fragment = ShelvesSelectorFragment()
            fragment.arguments = args
            return fragment
        }
    }
    //endregion

}
