/*
 * Loads genres for the shelves chosen by the host activity, shows them in a wrapping flex grid,
 * lets the user toggle them and, once confirmed, sends the chosen shelf and genre IDs to the view
 * model. onAttach stores the host as ShelvesGenresSelectorInterface, onCreate injects
 * dependencies, and onViewCreated starts the fetch, whose success path fills mGenres and builds
 * the adapter. The selection lives in mSelectedGenres, which the adapter also receives. Both the
 * fetch and the upload send an empty ID list whenever every available shelf or genre is chosen.
 * Loading state is exposed to the layout through binding.fragment.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.collection.ArraySet
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.event_bus.EventsManager
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.response.SearchFillItem
import fr.torrolix.izneo.databinding.GenresSelectorFragmentBinding
import fr.torrolix.izneo.di.genres.DaggerGenresSelectorComponent
import fr.torrolix.izneo.domain.event_bus.Events
import fr.torrolix.izneo.ui.adapter.GenresSelectorAdapter
import fr.torrolix.izneo.ui.offline.OfflineFragment
import javax.inject.Inject

class GenresSelectorFragment : Fragment(), GenresSelectorAdapter.GenresSelectorAdapterListener {

    /**
     * Nulled in onDestroy, so every later access uses safe calls and quietly does nothing once the
     * fragment is destroyed.
     */
    private var binding: GenresSelectorFragmentBinding? = null
    private var mGenresAdapter: GenresSelectorAdapter? = null

    /**
     * Host callback that supplies the shelves and finishes the flow; the error paths also cast it
     * to OfflineFragment.OfflineListener.
     */
    private var mShelvesGenresSelectorInterface: ShelvesGenresSelectorInterface? = null

    @Inject
    lateinit var eventsManager: EventsManager

    @Inject
    lateinit var viewModel: GenresSelectorViewModel

    /**
     * Set to true when a fetch or upload starts and back to false on each completion path.
     */
    var isLoading = ObservableBoolean(false)

    /**
     * Full genre list from the last successful fetch; its size decides whether a selection counts
     * as all.
     */
    private val mGenres: MutableList<SearchFillItem> = ArrayList()
    /**
     * ArraySet keeps each genre once; the same instance is handed to the adapter, and it is not
     * cleared on refresh, so an earlier selection survives a refetch.
     */
    private val mSelectedGenres = ArraySet<SearchFillItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here because viewModel and eventsManager are used from
        // onViewCreated onward.
        DaggerGenresSelectorComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.GENRES_SELECTOR)
        binding = GenresSelectorFragmentBinding.inflate(inflater, container, false)
        binding?.fragment = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchAllGenres()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host does not implement the interface, so the flow cannot run without a
        // host to supply shelves.
        if (context is ShelvesGenresSelectorInterface) {
            setInterface(context)
        } else {
            throw IllegalStateException("Host Activity must implement " + ShelvesGenresSelectorInterface::class.java)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ShelvesGenresSelectorInterface) {
            setInterface(activity)
        } else {
            throw IllegalStateException("Host Activity must implement " + ShelvesGenresSelectorInterface::class.java)
        }
    }

    fun setInterface(shelvesGenresSelectorInterface: ShelvesGenresSelectorInterface?) {
        mShelvesGenresSelectorInterface = shelvesGenresSelectorInterface
    }

    /**
     * Builds shelf IDs from the host's selected shelves, parsing each id with toIntOrNull.
     * Example: 5 shelves with 2 selected, ids "3" and "7", gives [3, 7]; with all 5 selected the
     * list becomes empty. Unparsable ids still count toward the size check but are dropped by
     * filterNotNull.
     */
    private fun fetchAllGenres() {
        isLoading.set(true)
        // Cleared before the async call so a refresh replaces the list instead of appending to it.
        mGenres.clear()
        val selectedShelvesCategoryParcelables = mShelvesGenresSelectorInterface?.selectedShelves
        val shelvesCategoryParcelables = mShelvesGenresSelectorInterface?.allShelves
        var shelveIds: MutableList<Int?> = ArrayList()
        if (shelvesCategoryParcelables != null && shelvesCategoryParcelables.isNotEmpty()
            && selectedShelvesCategoryParcelables != null && selectedShelvesCategoryParcelables.isNotEmpty()
        ) {
            for (shelvesCategoryParcelable in selectedShelvesCategoryParcelables) {
                shelveIds.add(shelvesCategoryParcelable.id?.toIntOrNull())
            }
            if (shelveIds.size == shelvesCategoryParcelables.size) {
                shelveIds = ArrayList()
            }
        }
        // An empty result is treated as a failure: loading stops and an error toast appears, and
        // no adapter is built.
        viewModel.getGenres(shelveIds.filterNotNull(), {
            if (it.isNotEmpty()) {
                mGenres.addAll(it)
                setRecycler()
            } else {
                isLoading.set(false)
                Toast.makeText(context, R.string.genre_load_error, Toast.LENGTH_SHORT).show()
            }
        }, {
            isLoading.set(false)
            // Offline errors go to the host as an offline listener; any other failure only shows a
            // toast.
            if (OfflineFragment.isOfflineError(it) && mShelvesGenresSelectorInterface != null) {
                (mShelvesGenresSelectorInterface as OfflineFragment.OfflineListener).onEnteredToOffline()
            } else {
                Toast.makeText(context, context?.getString(R.string.genre_load_error), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Creates a new adapter on every successful fetch. Genres are preselected only when nothing is
     * selected yet: all of them if the stored user's onboardingGenres is "1", otherwise the user's
     * saved genres.
     */
    private fun setRecycler() {
        mGenresAdapter = GenresSelectorAdapter(mGenres)

        if (mSelectedGenres.isEmpty()) {
            val user = PreferencesHelper.retrieveUser(context)
            if (user != null) {
                if ("1" == user.onboardingGenres) {
                    mSelectedGenres.addAll(mGenres)
                } else if (user.genres != null) {
                    mSelectedGenres.addAll(user.genres)
                }
            }
        }
        mGenresAdapter?.setSelectedGenres(mSelectedGenres)
        binding?.rvGenres?.setNestedScrollingEnabled(false)
        binding?.rvGenres?.adapter = mGenresAdapter
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        layoutManager.flexWrap = FlexWrap.WRAP
        binding?.rvGenres?.layoutManager = layoutManager
        mGenresAdapter?.setListener(this)
        isLoading.set(false)
    }

    /**
     * Compares counts only. With 10 genres and 4 selected, all 10 become selected; with all 10
     * selected, the set is emptied.
     */
    fun onSelectAllClick() {
        val selectedCount = mSelectedGenres.size
        mSelectedGenres.clear()
        if (selectedCount != mGenres.size) {
            mSelectedGenres.addAll(mGenres)
        }
        mGenresAdapter?.setSelectedGenres(mSelectedGenres)
    }

    /**
     * Only toggles membership in the set the adapter shares; no adapter update is made here.
     */
    override fun onGenreClicked(genre: SearchFillItem) {
        if (mSelectedGenres.contains(genre)) {
            mSelectedGenres.remove(genre)
        } else {
            mSelectedGenres.add(genre)
        }
    }

    fun onGenresSelectorOkClick() {
        // The upload runs only after the minimum-genre and legal checks pass.
        if (validateSelection()) {
            uploadSelections()
        }
    }

    /**
     * When the host reports that shelves were skipped, the host's own selectedShelves list is
     * overwritten with the stored user's shelves. Shelf IDs then collapse to empty under the same
     * rule as the fetch. Genre IDs become empty when every fetched genre is selected, e.g. 12 of
     * 12.
     */
    private fun uploadSelections() {
        if (mShelvesGenresSelectorInterface != null) {
            isLoading.set(true)
            val selectedShelves = mShelvesGenresSelectorInterface?.selectedShelves
            val shelvesCategoryParcelables = mShelvesGenresSelectorInterface?.allShelves
            if (mShelvesGenresSelectorInterface?.shelvesSkipped == true) {
                val user = PreferencesHelper.retrieveUser(context)
                if (user != null) {
                    selectedShelves?.clear()
                    selectedShelves?.addAll(user.shelves)
                }
            }
            var shelveIds: MutableList<Int?> = ArrayList()
            val genreIds: MutableList<Int?> = ArrayList()
            if (shelvesCategoryParcelables != null && shelvesCategoryParcelables.isNotEmpty()
                && selectedShelves != null && selectedShelves.isNotEmpty()
            ) {
                for (shelvesCategoryParcelable in selectedShelves) {
                    shelveIds.add(shelvesCategoryParcelable.id?.toIntOrNull())
                }
                if (shelveIds.size == shelvesCategoryParcelables.size) {
                    shelveIds = ArrayList()
                }
            }
            for (genre in mSelectedGenres) {
                genreIds.add(genre.id?.toIntOrNull())
            }
            if (genreIds.size == mGenres.size) {
                genreIds.clear()
            }
            viewModel.updateMyIzneo(shelveIds.filterNotNull(),
                genreIds.filterNotNull(),
                {
                    // The saved user is replaced by the server response before the cache clear and
                    // refresh events are posted and the host is finished.
                    PreferencesHelper.saveUser(it.toUser(), context)
                    AnalyticsManager.sendPersonalizationEvent(false)

                    if (mShelvesGenresSelectorInterface != null) {
                        // ClearHomeCache is posted before RefreshMain, matching the order the two
                        // events are sent.
                        eventsManager.post(Events.ClearHomeCache())
                        eventsManager.post(Events.RefreshMain())
                        mShelvesGenresSelectorInterface?.finish()
                    }
                },
                {
                    isLoading.set(false)
                    if (OfflineFragment.isOfflineError(it) && mShelvesGenresSelectorInterface != null) {
                        (mShelvesGenresSelectorInterface as OfflineFragment.OfflineListener).onEnteredToOffline()
                    } else {
                        Toast.makeText(context, context?.getString(R.string.onboarding_unsuccessful),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            )
        } else {
            // Without a host there is nothing to read shelves from, so only a generic error is
            // shown.
            Toast.makeText(context, R.string.common_error_occured, Toast.LENGTH_SHORT).show()
        }
    }

    private fun validateSelection(): Boolean {
        // At least three genres must be selected.
        if (mSelectedGenres.size < 3) {
            Toast.makeText(context, R.string.min_3_genre_selection, Toast.LENGTH_SHORT).show()
            return false
        }
        // If binding is already null, isChecked == false evaluates to false, so this check passes.
        if (binding?.acbLegal?.isChecked == false) {
            Toast.makeText(context, R.string.accept_legal, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Refetches genres while keeping the current selection, because mSelectedGenres is not
     * cleared.
     */
    fun refresh() {
        fetchAllGenres()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy rather than onDestroyView.
        binding = null
    }

    companion object {
        const val TAG = "NonSubscribedDetailFragment"

        @JvmStatic
        fun newInstance(): GenresSelectorFragment {
            val args = Bundle()
            val fragment = GenresSelectorFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
