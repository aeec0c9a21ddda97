/*
 * Shows a series header screen whose contents come from the host SerieActivity's view model. The
 * fragment injects a session, inflates a view binding and then hooks up two LiveData observers.
 * The first observer fills the app bar image, title, rating, info link and continue-reading
 * button. The second rebuilds the tab pager from a list of titles and asks the view model to
 * reload categories sorted "old". A sort dialog sends the chosen order back to the same view
 * model, and the binding exists only between onCreateView and onDestroyView.
 */
package fr.torrolix.izneo.ui.serie.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.extensions.extension.changeToolbarFont
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.session.Session
import fr.torrolix.izneo.databinding.FragmentSerieBinding
import fr.torrolix.izneo.di.serie.DaggerSerieComponent
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.ui.player.PlayerActivity
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.serie.adapter.SerieTabAdapter
import fr.torrolix.izneo.ui.serie.popup.SerieInfosPopupActivity
import javax.inject.Inject

class SerieFragment : Fragment() {

    /**
     * Non-null only while the view exists; setUpBindings returns early if it is null.
     */
    private var binding: FragmentSerieBinding? = null

    @Inject
    lateinit var session: Session

    /**
     * Shared by the header image load; DiskCacheStrategy.ALL keeps both the downloaded data and
     * the decoded result in Glide's disk cache.
     */
    private val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Assigned only when titles arrive, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSerieTabAdapter: SerieTabAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the view is set up, because the continue-reading button
        // passes session into Download.
        DaggerSerieComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSerieBinding.bind(inflater.inflate(R.layout.fragment_serie, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBindings()
    }

    private fun setUpBindings() {
        // the observers below keep using the binding captured here
        val binding = this.binding ?: return
        binding.imgSort.setOnClickListener { sortingChoose() }

        // Subscription styling needs both the stored switch and the view model's answer; a host
        // that is not a SerieActivity counts as no subscription.
        val isUserHasSub = PreferencesHelper.retrieveSubscriptionSwitch(requireContext())
                && ((activity as? SerieActivity)?.serieViewModel?.userHasSub() ?: false)

        val color = ContextCompat.getColor(requireContext(),
            if (isUserHasSub) R.color.izneo_sub_green else R.color.izneo_orange
        )
        binding.htabAppbar.setBackgroundColor(color)
        binding.tvContinueReading.setBackgroundColor(color)
        binding.htabTabs.setSelectedTabIndicatorColor(color)
        // The first color is for unselected tabs and the second, the accent, is for the selected
        // tab.
        binding.htabTabs.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.skip_grey),
            color)

        (activity as? SerieActivity)?.serieViewModel?.liveSerie?.observe(viewLifecycleOwner) { info: SeriesInfo? ->
            activity?.runOnUiThread {
                // Runs after main content's next layout pass; by then the fragment may be
                // detached, and requireContext would throw, so isAdded is checked first.
                binding.htabMaincontent.post(Runnable {
                    if (!isAdded) {
                        return@Runnable
                    }
                    try {
                        // The URL is base_url formatted with "fr", followed by the image path for
                        // a width of 800.
                        Glide.with(
                            requireContext()
                        )
                            .load(getString(R.string.base_url, "fr") + info!!.getImageForWidth(800))
                            .apply(requestOptions).into(binding.imgSerieHeader)
                    } catch (e: Exception) {
                        // image loading failures are ignored
                    }
                    binding.htabToolbar.setTitle(info!!.name)
                    binding.htabToolbar.changeToolbarFont()
                    binding.htabToolbar.navigationIcon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_white_back_arrow)
                    binding.htabToolbar.setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }

                    binding.rbSerie.rating = info.rate
                    // Shows the number of ratings in parentheses, e.g. a rateAmount of 42 becomes
                    // "(42)".
                    binding.tvAlbumRateAmount.text = "(${info.rateAmount})"

                    binding.tvSerieInfos.setOnClickListener {
                        SerieInfosPopupActivity.start(requireActivity(), info.id)
                    }
                    binding.tvContinueReading.apply {
                        setOnClickListener {
                            // The album is opened only when the continue-reading map has an "id"
                            // key, which is the same check that decides the button's visibility
                            // below.
                            if (info.continueReadingAlbum.containsKey("id")) {
                                PlayerActivity.start(
                                    requireActivity(),
                                    Download(
                                        this@SerieFragment.context,
                                        session,
                                        "${info.continueReadingAlbum["id"]}",
                                        "",
                                        "${info.continueReadingAlbum["title"]}",
                                        info.name,
                                        true,
                                        "",
                                        AlbumModel().apply { serieId = info.id }
                                    )
                                )
                            }
                        }
                        // INVISIBLE rather than GONE keeps the button's space in the layout.
                        visibility = if (info.continueReadingAlbum.containsKey("id")) View.VISIBLE else View.INVISIBLE
                    }
                })
            }
        }

        (activity as? SerieActivity)?.serieViewModel?.liveTitles?.observe(viewLifecycleOwner) { titles: List<String> ->
            activity?.runOnUiThread {
                binding.htabMaincontent.post(Runnable {
                    if (!isAdded) {
                        return@Runnable
                    }
                    // Each emission of titles builds a new adapter and attaches a new mediator.
                    mSerieTabAdapter = SerieTabAdapter(requireActivity(), titles)
                    binding.htabViewpager.adapter = mSerieTabAdapter
                    // Tab labels are indexed by position, so titles must have at least as many
                    // entries as the adapter has pages.
                    TabLayoutMediator(binding.htabTabs, binding.htabViewpager) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
                    (activity as? SerieActivity)?.serieViewModel?.reloadCategories("old")
                })
            }
        }
    }

    private fun sortingChoose() {
        val isUserHasSub = PreferencesHelper.retrieveSubscriptionSwitch(context)
                && ((activity as? SerieActivity)?.serieViewModel?.userHasSub() ?: false)

        val builder = AlertDialog.Builder(requireContext())
        // The order must match the string arrays used below, because the clicked index `which`
        // selects sorts[which]. For example, index 2 gives "rating" for a subscriber and "price"
        // otherwise.
        val sorts: List<String> = if (isUserHasSub) {
            listOf("new", "old", "rating")
        } else {
            listOf("new", "old", "price", "rating")
        }

        val sortToCompare = (activity as? SerieActivity)?.serieViewModel?.mOrder
        // indexOf returns -1 when mOrder is null or not in the list, and the dialog then shows no
        // item checked.
        val checkedItem = sorts.indexOf(sortToCompare)
        builder.setTitle(getString(R.string.filters_sort_by))
        val sortings = if (isUserHasSub) R.array.sortings_sub else R.array.sortings
        builder.setSingleChoiceItems(
            sortings, checkedItem
        ) { dialog: DialogInterface, which: Int ->
            (activity as? SerieActivity)?.serieViewModel?.reloadCategories(sorts[which])
            dialog.dismiss()
        }
        // The empty listener only gives the button a label; pressing it closes the dialog without
        // changing the order.
        builder.setNegativeButton(
            R.string.download_cancel
        ) { _: DialogInterface?, _: Int -> }
        builder.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the fragment does not hold destroyed
        // views.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here as well, so binding is null once the fragment itself is destroyed.
        binding = null
    }
}
