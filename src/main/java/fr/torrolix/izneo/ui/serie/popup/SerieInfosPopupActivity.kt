/*
 * Shows a popup with a series' language, target, synopsis, publishers, genre and authors for the
 * series id carried by the launching intent. onCreate injects the view model, hands it the id and
 * observes liveSerie, refilling the views on each emission. The synopsis collapse state lives in
 * isExpanded, which expandSummary toggles together with the line cap, the label and the arrow
 * icon.
 */
package fr.torrolix.izneo.ui.serie.popup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.extension.checkIfEllipsized
import fr.torrolix.izneo.databinding.ActivitySerieInfosBinding
import fr.torrolix.izneo.di.serie.serie_info.DaggerSerieInfoComponent
import fr.torrolix.izneo.ui.BaseActivity
import fr.torrolix.izneo.ui.serie.SerieViewModel
import javax.inject.Inject

class SerieInfosPopupActivity : BaseActivity() {
    /**
     * Nullable so that onDestroy can drop the view references; every access goes through binding?.
     */
    private var binding: ActivitySerieInfosBinding? = null
    /**
     * Starts true so that the first expandSummary call flips it to false and shows the summary
     * collapsed.
     */
    var isExpanded: Boolean = true

    @Inject
    lateinit var viewModel: SerieViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = IzneoApplication.applicationComponent
        DaggerSerieInfoComponent.builder().applicationComponent(appComponent).build().inject(this)

        binding = ActivitySerieInfosBinding.inflate(layoutInflater)

        setContentView(binding?.root)
        viewModel.init(this)

        intent.getStringExtra(ARG_SERIE)?.let { serieId ->
            viewModel.defineSerie(serieId)
        }

        binding?.run {
            actSerieInfos.setOnClickListener {
                finish()
            }
            imgClose.setOnClickListener {
                finish()
            }
            viewModel.liveSerie.observe(this@SerieInfosPopupActivity) {
                tvLang.text = it.language.uppercase()
                // An uninitialized target hides the label with INVISIBLE, which keeps its space in
                // the layout.
                if (it.target.isInitialized()) {
                    tvTarget.visibility = View.VISIBLE
                    tvTarget.text = it.target.name
                } else {
                    tvTarget.visibility = View.INVISIBLE
                }
                // Each emission flips isExpanded; on the first one it goes from true to false, so
                // the summary is capped at 8 lines and labeled read-more.
                expandSummary()
                tvSummaryValue.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(it.synopsis, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(it.synopsis)
                }
                // Posted so the check runs after the text is laid out under the new line cap;
                // together the two assignments leave the read-more row GONE only when the text is
                // not ellipsized and the summary is collapsed.
                tvSummaryValue.post {
                    tvReadMore.visibility = if (tvSummaryValue.checkIfEllipsized() || isExpanded) View.VISIBLE else View.GONE
                    tvReadMore.visibility = if (!tvSummaryValue.checkIfEllipsized() && !isExpanded) View.GONE else View.VISIBLE
                }
                tvReadMore.setOnClickListener {
                    expandSummary()
                }
                imgReadMore.setOnClickListener {
                    expandSummary()
                }
                // joinToString uses ", " by default, so two publishers read "A, B" and an empty
                // list gives an empty string.
                tvPublisherValue.text = it.publishers.joinToString {
                    it.name
                }
                tvGenreValue.text = it.genre.name
                tvAuthorValue.text = it.authors.joinToString {
                    it.name
                }
            }
        }
    }

    /**
     * Collapsed means an 8-line cap, the read-more text and a down arrow, while expanded means no
     * cap, read-less and an up arrow.
     */
    fun expandSummary() {
        isExpanded = !isExpanded
        binding?.run {
            tvSummaryValue.maxLines = if (isExpanded) Integer.MAX_VALUE else 8
            val resId = if (isExpanded) R.string.Serie_review_readLess else R.string.Serie_review_readMore
            tvReadMore.text = getString(resId)
            imgReadMore.setImageDrawable(if (isExpanded) ContextCompat.getDrawable(this@SerieInfosPopupActivity, R.drawable.ic_black_arrow_up) else ContextCompat.getDrawable(this@SerieInfosPopupActivity, R.drawable.ic_black_arrow_down))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {

        private const val ARG_SERIE = "ARG_SERIE"

        @JvmStatic
        fun start(starter: Activity, serieId: String) {
            val intent = Intent(starter, SerieInfosPopupActivity::class.java)
            intent.putExtra(ARG_SERIE, serieId)
            starter.startActivity(intent)
        }
    }
}
