/*
 * Screen where the user toggles genres to filter by, starting from a selection passed in the
 * intent and returning the final selection as the activity result. onCreate reads the extras,
 * builds the adapter with that selection and this activity as listener, and then loads all genres
 * through the view model. Genre clicks toggle entries in mSelectedGenres. The result is built from
 * that set when the user leaves with back or the toolbar home button.
 */
package fr.torrolix.izneo.ui.genres_filters

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.collection.ArraySet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.response.SearchFillItem
import fr.torrolix.izneo.databinding.GenreFiltersActivityBinding
import fr.torrolix.izneo.di.genres.DaggerGenreFiltersComponent
import fr.torrolix.izneo.ui.BaseActivity
import fr.torrolix.izneo.ui.adapter.GenreAdapter
import fr.torrolix.izneo.ui.offline.OfflineFragment
import java.io.IOException
import javax.inject.Inject

class GenreFiltersActivity : BaseActivity(), GenreAdapter.GenreAdapterListener {

    @Inject
    lateinit var viewModel: GenreFiltersActivityViewModel
    var binding: GenreFiltersActivityBinding? = null
    private var mGenreAdapter: GenreAdapter? = null
    /**
     * An ArraySet keeps each genre at most once, judged by SearchFillItem equality.
     */
    private var mSelectedGenres: MutableSet<SearchFillItem> = ArraySet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.genre_filters_activity)
        DaggerGenreFiltersComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
        val extras = intent.extras
        if (extras != null) {
            val selectedList = extras.getParcelableArrayList<SearchFillItem>(EXTRA_SELECTED_FILTERS)
            // This must come before the adapter is created, because setSelectedGenres receives
            // whichever set is held at that point.
            mSelectedGenres = ArraySet(selectedList)
        }
        val isSubscription = intent.getBooleanExtra(EXTRA_IS_SUBSCRIPTION, false)
        mGenreAdapter = GenreAdapter(isSubscription)
        mGenreAdapter?.setSelectedGenres(mSelectedGenres)
        binding?.list?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.list?.adapter = mGenreAdapter
        mGenreAdapter?.setListener(this)
        setUpToolbar()
        fetchAllGenres()
    }

    private fun fetchAllGenres() {
        viewModel.getGenres(
            onSuccess = { response -> mGenreAdapter?.setItems(response) },
            onFailure = {
                if (it is IOException) {
                    // Only IOException leads to the offline screen; other failures show a short
                    // message.
                    OfflineFragment.handleOfflineError(this, it)
                } else {
                    Toast.makeText(this, R.string.genre_load_error, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private fun constructResult() {
        val result = Intent()
        // The set is copied into an ArrayList because the extra needs one; the order is the
        // ArraySet's internal order, not necessarily click order.
        result.putParcelableArrayListExtra(FILTER_RESULTS, ArrayList(mSelectedGenres))
        setResult(RESULT_OK, result)
    }

    override fun onBackPressed() {
        // The result is set before super handles back, so it is in place when the activity
        // finishes.
        constructResult()
        super.onBackPressed()
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            constructResult()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onGenreClicked(genre: SearchFillItem) {
        // A second click on the same genre removes it, so two clicks leave the selection as it
        // was.
        if (mSelectedGenres.contains(genre)) {
            mSelectedGenres.remove(genre)
        } else {
            mSelectedGenres.add(genre)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    companion object {
        /**
         * Keys for the intent extras and the result extra; callers must use the same strings.
         */
        private const val EXTRA_SELECTED_FILTERS = "EXTRA_SELECTED_FILTERS"
        private const val EXTRA_IS_SUBSCRIPTION = "EXTRA_IS_SUBSCRIPTION"
        private const val FILTER_RESULTS = "FILTER_RESULTS"
    }
}
