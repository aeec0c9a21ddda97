/*
 * Shows the selected album's rating summary and its reviews inside SerieActivity, reading both
 * from that activity's shared serie view model. onCreate injects dependencies through a review
 * Dagger component, onCreateView inflates the layout and keeps the binding, and onViewCreated
 * wires the back button, the review list and the header. The header is filled only when a selected
 * album is already present, and only then are reviews requested. The list then updates from the
 * reviews live data, observed on the view lifecycle.
 */
package fr.torrolix.izneo.ui.serie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.getSerieTitle
import fr.torrolix.izneo.databinding.FragmentReviewBinding
import fr.torrolix.izneo.di.review.DaggerReviewComponent
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.serie.adapter.AlbumReviewAdapter

class ReviewFragment : Fragment() {

    /**
     * Created empty in setUpBindings before the reviews observer is registered, so setList in the
     * observer finds it initialized.
     */
    private lateinit var mAlbumReviewAdapter: AlbumReviewAdapter

    /**
     * Nullable so it can be cleared in onDestroy; setUpBindings does nothing while it is null.
     */
    private var binding: FragmentReviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerReviewComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentReviewBinding.bind(
            inflater.inflate(
                R.layout.fragment_review,
                container,
                false
            )
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBindings()
    }

    private fun setUpBindings() {
        binding?.let { binding ->
            binding.imgBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            mAlbumReviewAdapter = AlbumReviewAdapter(
                requireContext(),
                listOf()
            )
            binding.rvAlbumReviews.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            binding.rvAlbumReviews.adapter = mAlbumReviewAdapter


            (activity as? SerieActivity)?.serieViewModel?.let { viewModel ->

                viewModel.liveSelectedAlbum?.value?.let { album ->
                    binding.tvReviews.text = resources.getQuantityString(
                        R.plurals.reviews,
                        album.reviewAmount,
                        album.reviewAmount
                    )
                    // Reached only when the host is a SerieActivity whose view model already holds
                    // a selected album. The URL joins base_url formatted with fr and the album's
                    // image path for width 150.
                    Glide.with(requireContext())
                        .load(getString(R.string.base_url, "fr") + album.getImageForWidth(150)).into(
                            binding.imgAlbum
                        )
                    binding.tvSerieName.text = album.serieName
                    binding.tvAblumTitle.text = album.getSerieTitle(requireContext())
                    binding.rbStars.rating = album.rate.toFloat()
                    // Example: a rateAmount of 12 shows (12). Reviews are requested only after the
                    // header is filled.
                    binding.tvAlbumRateAmount.text = "(" + album.rateAmount + ")"

                    (activity as? SerieActivity)?.serieViewModel?.getReviews()
                }
            }
            (activity as? SerieActivity)?.serieViewModel?.let { viewModel ->
                viewModel.liveReviews?.observe(
                    viewLifecycleOwner
                ) {
                    // Replaces the adapter's list each time the reviews live data emits while the
                    // view exists.
                    mAlbumReviewAdapter.setList(it)

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
