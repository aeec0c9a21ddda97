/*
 * Shows one album's details in a popup activity, opened through start() with the album id as an
 * extra. onCreate inflates the binding, injects the view model through Dagger and initialises it,
 * then observes what defineAlbum returns and fills the views each time it emits. The isExpanded
 * flag, toggled only by expandSummary, switches the synopsis between eight lines and unlimited.
 * For a connected super reader, initReviews wires up rating, posting a review and reporting a
 * problem, and onReviewProblemClicked swaps the summary for the report form.
 */
package fr.torrolix.izneo.ui.serie.popup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.extensions.extension.checkIfEllipsized
import fr.torrolix.izneo.databinding.ActivityAlbumInfosBinding
import fr.torrolix.izneo.di.album_info.DaggerAlbumInfoComponent
import fr.torrolix.izneo.ui.BaseActivity
import fr.torrolix.izneo.ui.serie.SerieViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class AlbumInfoPopupActivity: BaseActivity() {

    companion object {
        private const val ARG_ALBUM = "ARG_ALBUM"

        @JvmStatic
        fun start(starter: Activity, albumId: String) {
            val intent = Intent(starter, AlbumInfoPopupActivity::class.java)
            intent.putExtra(ARG_ALBUM, albumId)
            starter.startActivity(intent)
        }
    }

    private var binding: ActivityAlbumInfosBinding? = null

    @Inject lateinit var viewModel: SerieViewModel

    /**
     * Starts true so that the first expandSummary call in the observer flips it to false, which
     * opens the summary collapsed.
     */
    private var isExpanded = true

    /**
     * Holds the user's existing rating for comparison in the rating listener; the notNull delegate
     * throws if it is read before the first emission assigns it.
     */
    private var oldRatingUser by Delegates.notNull<Float>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumInfosBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        DaggerAlbumInfoComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build().inject(this)
        // Has to follow inject(), because viewModel is lateinit and reading it earlier throws.
        viewModel.init(this)

        binding?.let { binding ->

            binding.imgClose.setOnClickListener { finish() }

            // A tap on this view closes the popup just as the close button does.
            binding.actActivityAlbumInfos.setOnClickListener { finish() }

            // Without the album extra nothing is bound, and only the two close listeners are
            // active.
            intent.getStringExtra(ARG_ALBUM)?.let { albumId ->

                val data = viewModel.defineAlbum(albumId)
                // Every emission rebinds all views, reattaches the listeners and calls
                // expandSummary again.
                data.observe(this) { infos ->

                    oldRatingUser = infos.userRate.toFloat()
                    binding.ratingBar.rating = oldRatingUser

                    binding.tvAlbumName.text = infos.title
                    binding.rbStars.rating = infos.rate.toFloat()
                    binding.tvAlbumRateAmount.text = "(${infos.rateAmount})"
                    // A review count of zero hides the label instead of showing a zero plural.
                    if (infos.reviewAmount == 0) binding.tvAlbumReview.visibility = View.GONE
                    else binding.tvAlbumReview.visibility = View.VISIBLE
                    binding.tvAlbumReview.text = resources.getQuantityString(R.plurals.reviews, infos.reviewAmount, infos.reviewAmount)

                    expandSummary()
                    // API 24 and up needs the flags overload; older devices only have the
                    // single-argument form.
                    binding.tvSummaryValue.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        infos.synopsis,
                        Html.FROM_HTML_MODE_COMPACT
                    ) else Html.fromHtml(infos.synopsis)

                    // Read-more controls are shown only once the summary is laid out and truncated or expanded
                    binding.tvSummaryValue.post {
                        // Both controls share the same rule: they are shown if the text is
                        // truncated or expanded. For example, a five-line synopsis capped at eight
                        // lines is not ellipsized, so both controls stay hidden.
                        binding.tvReadMore.visibility = if (!binding.tvSummaryValue.checkIfEllipsized() && !isExpanded) View.GONE else View.VISIBLE
                        binding.imgReadMore.visibility = if (binding.tvSummaryValue.checkIfEllipsized() || isExpanded) View.VISIBLE else View.GONE
                    }

                    binding.tvReadMore.setOnClickListener { expandSummary() }

                    binding.imgReadMore.setOnClickListener { expandSummary() }

                    binding.tvAuthorValue.text = infos.authors.joinToString{ it.name }

                    // The confirm button appears only for a non-zero rating that differs from the
                    // stored one. With a stored 3.0, dragging to 4.0 shows it and returning to 3.0
                    // hides it.
                    binding.ratingBar.setOnRatingBarChangeListener { ratingBar, _, _ ->

                        if ((ratingBar.rating != 0f) && (ratingBar.rating != oldRatingUser)) binding.buttonConfirmRate.visibility = View.VISIBLE
                        else binding.buttonConfirmRate.visibility = View.GONE
                    }

                    // The == true check treats a missing flag as not a super reader, so the review
                    // area stays hidden for other users.
                    if (viewModel.isUserConnectedToSession()) {
                        viewModel.getUserFromSession()?.let { user ->
                            if (user.isSuperReader == true) {
                                binding.containerReview.visibility = View.VISIBLE
                                initReviews(albumId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initReviews(albumId: String) {

        binding?.let { binding ->
            Glide
                .with(this)
                .load(viewModel.getUserFromSession()?.getAvatarUrl(this, 100, Language.FRENCH))
                .circleCrop()
                .into(binding.userImageReview)

            binding.buttonConfirmRate.setOnClickListener {
                // Offline or without a session, the click does nothing. The rating is rounded
                // before sending, so 3.5 stars is sent as 4. Success hides the button again.
                if (!IzneoApplication.IS_OFFLINE && viewModel.isUserConnectedToSession()) {
                    viewModel.rateAlbum(
                        albumId,
                        binding.ratingBar.rating.roundToInt(),
                        {
                            Toast.makeText(applicationContext, "Merci d'avoir évalué l'album !", Toast.LENGTH_SHORT).show()
                            binding.buttonConfirmRate.visibility = View.GONE
                        },
                        { error -> Toast.makeText(applicationContext, "Quelque chose s'est mal passé...", Toast.LENGTH_SHORT).show() }
                    )
                }
            }

            binding.buttonSendReview.setOnClickListener {
                when {
                    // Only an empty field is refused, so whitespace-only text passes. When
                    // offline, no branch matches and the click is ignored.
                    binding.editReviewText.text.toString().isEmpty() -> {
                        Toast.makeText(applicationContext, "Le champ commentaire est vide !", Toast.LENGTH_SHORT).show()
                    }
                    !IzneoApplication.IS_OFFLINE && viewModel.isUserConnectedToSession() -> {
                        viewModel.addReview(
                            albumId,
                            binding.editReviewText.text.toString(),
                            {
                                // On success the popup closes. On failure the field is cleared but
                                // the popup stays open.
                                binding.editReviewText.setText("")
                                Toast.makeText(applicationContext, "Votre commentaire a été posté !", Toast.LENGTH_SHORT).show()
                                finish()
                            },
                            {
                                binding.editReviewText.setText("")
                                Toast.makeText(applicationContext, "Quelque chose s'est mal passé...", Toast.LENGTH_SHORT).show()
                            }
                        )
                    }
                }
            }

            binding.textReviewProblem.setOnClickListener { onReviewProblemClicked() }

            binding.buttonReviewReportPoster.setOnClickListener {
                // The report sends the spinner's selected text and the free text. finish() below
                // runs in every case, even offline, and before any callback. The callbacks show
                // their toasts through applicationContext, which stays usable after the activity
                // is gone.
                if (!IzneoApplication.IS_OFFLINE && viewModel.isUserConnectedToSession()) {
                    viewModel.addReviewReport(
                        albumId,
                        binding.spinner.selectedItem.toString(),
                        binding.editReportText.text.toString(),
                        { Toast.makeText(applicationContext, "Merci de nous aider à améliorer notre application !", Toast.LENGTH_SHORT).show() },
                        { error -> Toast.makeText(applicationContext, "Quelque chose s'est mal passé...", Toast.LENGTH_SHORT).show() }
                    )
                }
                finish()
            }
        }
    }

    /**
     * Each call inverts isExpanded, then sets the line cap (unlimited or 8), the read-more label
     * and the arrow direction to match the new state.
     */
    private fun expandSummary() {

        isExpanded = !isExpanded

        binding?.let { binding ->

            binding.tvSummaryValue.maxLines = if (isExpanded) Int.MAX_VALUE else 8
            binding.tvReadMore.text = getString(if (isExpanded) R.string.Serie_review_readLess else R.string.Serie_review_readMore)
            binding.imgReadMore.setImageDrawable(if (isExpanded) ContextCompat.getDrawable(this, R.drawable.ic_black_arrow_up) else ContextCompat.getDrawable(this, R.drawable.ic_black_arrow_down))
        }
    }

    /**
     * Hides the summary scroll and the close button and shows the report form. Cancel closes the
     * whole popup rather than going back to the summary.
     */
    private fun onReviewProblemClicked() {

        binding?.let { binding ->
            binding.scrollView2.visibility = View.GONE
            binding.imgClose.visibility = View.GONE
            binding.scrollView3.visibility = View.VISIBLE
            binding.imageView5.visibility = View.VISIBLE

            binding.buttonReviewReportAnnuler.setOnClickListener { finish() }
        }
    }

    /**
     * Clearing the binding drops the view references, so the binding?.let guards turn any later
     * call into a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
