/*
 * Shows a popup with the details of one album, whose id comes in the launching intent, and lets a
 * super-reader user rate it, post a review or report a problem. onCreate injects the API service
 * and session, then observes the album from SerieViewModel and rebinds every view on each
 * emission. initReviews wires the rate, review and report buttons, each of which sends a JSON body
 * through ApiServiceV8 with the session bearer token. The isExpanded flag and expandSummary share
 * the collapsed or expanded state of the synopsis, and onReviewProblemClicked swaps the review
 * panel for the report panel.
 */
package fr.torrolix.izneo.ui.serie.popup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText

import fr.torrolix.izneo.R
import fr.torrolix.izneo.helper.extension.checkIfEllipsized
import fr.torrolix.izneo.http.ApiServiceV8
import fr.torrolix.izneo.root.IzneoApplication
import fr.torrolix.izneo.session.Session
import fr.torrolix.izneo.ui.BaseActivity
import fr.torrolix.izneo.ui.serie.SerieViewModel

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlbumInfosPopupActivity : BaseActivity() {

    companion object {
        private const val ARG_ALBUM = "ARG_ALBUM"

        /**
         * Puts the album id under ARG_ALBUM; onCreate loads nothing when that extra is absent.
         */
        @JvmStatic
        fun start(starter: Activity, albumId: String) {
            val intent = Intent(starter, AlbumInfosPopupActivity::class.java)
                .putExtra(ARG_ALBUM, albumId)

            starter.startActivity(intent)
        }
    }

    /**
     * Filled by the Dagger component in onCreate; as lateinit fields they throw if read before
     * that injection runs.
     */
    @Inject
    lateinit var mApiServiceV8: ApiServiceV8

    @Inject
    lateinit var mSession: Session

    private val serieViewModel = SerieViewModel()
    /**
     * Starts true so that the first expandSummary call in the observer flips it to false and shows
     * the synopsis collapsed to 8 lines.
     */
    private var isExpanded: Boolean = true
    /**
     * The user's rating as loaded from the album, which the rating listener compares against;
     * Delegates.notNull throws if it is read before the first album emission sets it.
     */
    private var oldRatingUser  by Delegates.notNull<Float>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_infos)

        // Must run before the observer or initReviews touch mSession or mApiServiceV8.
        DaggerAlbumInfosPopupActivityComponent.builder()
            .applicationComponent(IzneoApplication.getApplicationComponent())
            .build().inject(this)

        serieViewModel.init(this)

        // A tap on the root layout closes the popup.
        findViewById<ConstraintLayout>(R.id.act_activity_album_infos).setOnClickListener { finish() }

        // The observer runs on every emission of the album, so all views and listeners below are
        // set again each time.
        intent.getStringExtra(ARG_ALBUM)?.let { albumId ->
            serieViewModel.defineAlbum(albumId).observe(this) { album ->
                oldRatingUser = album.userRate
                // Set before the change listener below is attached, so on the first emission this
                // restore does not go through the confirm-button logic.
                findViewById<RatingBar>(R.id.ratingBar).setRating(oldRatingUser)
                findViewById<TextView>(R.id.tv_album_name).text = album.title
                findViewById<RatingBar>(R.id.rb_stars).rating = album.rate
                findViewById<TextView>(R.id.tv_album_rate_amount).text =
                    "(" + album.rateAmount + ")"

                // With zero reviews the label is hidden, though its text is still set below.
                if (album.reviewAmount == 0) {
                    findViewById<TextView>(R.id.tv_album_review).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_album_review).visibility = View.VISIBLE
                }
                // getQuantityString picks the plural form from the count and also formats it in,
                // so a count of 1 and a count of 5 get different wording.
                findViewById<TextView>(R.id.tv_album_review).text =
                    resources.getQuantityString(
                        R.plurals.reviews,
                        album.reviewAmount,
                        album.reviewAmount
                    )

                expandSummary()
                findViewById<TextView>(R.id.tv_summary_value).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(album.synopsis, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(album.synopsis)
                }

                // Deferred until after layout, because whether the text is ellipsized can only be
                // measured once the TextView has laid it out under the 8-line cap.
                findViewById<TextView>(R.id.tv_summary_value).post {
                    findViewById<TextView>(R.id.tv_read_more).visibility =
                        if (findViewById<TextView>(R.id.tv_summary_value).checkIfEllipsized() || isExpanded) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    findViewById<ImageView>(R.id.img_read_more).visibility =
                        if (findViewById<TextView>(R.id.tv_summary_value).checkIfEllipsized() || isExpanded) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                findViewById<TextView>(R.id.tv_read_more).setOnClickListener {
                    expandSummary()
                }
                findViewById<ImageView>(R.id.img_read_more).setOnClickListener {
                    expandSummary()
                }

                findViewById<TextView>(R.id.tv_author_value).text = album.authors.joinToString { it.name }
                // Confirm shows only for a nonzero rating that differs from the stored one: with a
                // stored 3, picking 4 shows it and going back to 3 hides it again.
                findViewById<RatingBar>(R.id.ratingBar)
                    .setOnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
                        if (ratingBar.rating != 0F && ratingBar.rating != oldRatingUser) {
                            findViewById<Button>(R.id.button_confirm_rate).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<Button>(R.id.button_confirm_rate).visibility = View.GONE
                        }
                    }

                // The review container is shown, and its buttons wired, only for a connected super
                // reader.
                if (mSession.getConnectedUser() != null && mSession.getConnectedUser().isSuperReader) {
                    findViewById<ConstraintLayout>(R.id.container_review).visibility = View.VISIBLE
                    initReviews(albumId)
                }
            }
        }
    }

    private fun initReviews(albumId: String) {
        // Loads the avatar URL for size argument 100 and crops it to a circle.
        Glide.with(applicationContext)
            .load(mSession.getConnectedUser().getAvatarUrl(100))
            .circleCrop().into(findViewById<ImageView>(R.id.user_image_review))

        findViewById<Button>(R.id.button_confirm_rate).setOnClickListener {
            // When offline or disconnected, the tap does nothing and shows no message.
            if (!IzneoApplication.IS_OFFLINE && mSession.isConnected()) {
                // The rating is rounded to a whole number, so 3.5 becomes 4 and the body sent is
                // {"rate":4}.
                val map = hashMapOf("rate" to findViewById<RatingBar>(R.id.ratingBar).rating.roundToInt())
                val body = JSONObject(map).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                // If rateAlbum returns null, no request is made and no toast appears.
                mApiServiceV8.rateAlbum(albumId, body, mSession.bearerToken)?.let { call ->
                    call.enqueue(object : Callback<Any?> {
                        // onResponse runs for any HTTP status, so the status is checked before the
                        // thanks toast and hiding the button.
                        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                            if (response.isSuccessful) {
                                Toast.makeText(applicationContext, "Merci d'avoir évalué l'album !", Toast.LENGTH_SHORT).show()
                                findViewById<Button>(R.id.button_confirm_rate).visibility = View.GONE
                            } else {
                                Toast.makeText(applicationContext, "Quelque chose s'est mal passé...", Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onFailure(call: Call<Any?>, t: Throwable) {
                            Toast.makeText(applicationContext, "Quelque chose s'est mal passé...", Toast.LENGTH_SHORT).show()
                        }
                    })
                }
            }
        }

        findViewById<ImageButton>(R.id.button_send_review).setOnClickListener {
            // Only an exactly empty string is refused; text made only of spaces is sent.
            if (findViewById<TextInputEditText>(R.id.edit_review_text).text.toString() == "")
            {
                Toast.makeText(applicationContext, "Le champ commentaire est vide !",  Toast.LENGTH_SHORT).show()
            }
            else
            {
                if (!IzneoApplication.IS_OFFLINE && mSession.isConnected())
                {
                    val map = hashMapOf("review" to (findViewById<TextInputEditText>(R.id.edit_review_text).text.toString()))
                    val body = JSONObject(map).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    mApiServiceV8.addReview(albumId, body, mSession.bearerToken)?.let { call ->
                        call.enqueue(object : Callback<Any?> {
                            // On success it clears the field, thanks the user and closes. On an
                            // error status it clears the field too, so the user must retype. On a
                            // network failure the text is kept.
                            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                                if (response.isSuccessful)
                                {
                                    findViewById<TextInputEditText>(R.id.edit_review_text).setText("")
                                    Toast.makeText(applicationContext, "Votre commentaire a été posté !",  Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                                else
                                {
                                    findViewById<TextInputEditText>(R.id.edit_review_text).setText("")
                                    Toast.makeText(applicationContext, "Quelque chose s'est mal passé...",  Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onFailure(call: Call<Any?>, t: Throwable) {
                                Toast.makeText(applicationContext, "Quelque chose s'est mal passé...",  Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }
            }
        }

        findViewById<TextView>(R.id.text_review_problem).setOnClickListener {
            onReviewProblemClicked()
        }

        // Sends the subject chosen in the spinner and the free report text as JSON.
        findViewById<Button>(R.id.button_review_report_poster).setOnClickListener {
            if (!IzneoApplication.IS_OFFLINE && mSession.isConnected()) {
                val map = hashMapOf(
                    "subject" to (findViewById<Spinner>(R.id.spinner).selectedItem.toString()),
                    "report" to (findViewById<EditText>(R.id.edit_report_text).text.toString())
                )
                val body = JSONObject(map).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                mApiServiceV8.addReviewReport(albumId, body, mSession.bearerToken)?.let { call ->
                    call.enqueue(object : Callback<Any?> {
                        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                            // This message appears for any HTTP status, since the response is not
                            // checked here.
                            Toast.makeText(applicationContext, "Merci de nous aider à améliorer notre application !", Toast.LENGTH_SHORT).show()
                        }

                        override fun onFailure(call: Call<Any?>, t: Throwable) {
                            Toast.makeText(applicationContext, "Quelque chose s'est mal passé...", Toast.LENGTH_SHORT).show()
                        }
                    })
                }
            }

            // Runs right after the request is queued, whatever its outcome, so the callbacks above
            // show their toasts with the application context rather than this finishing activity.
            finish()
        }
    }

    /**
     * Flips the shared flag, then applies the line cap, label and arrow that match it: going from
     * true to false gives 8 lines, the read-more text and the down arrow, and the reverse removes
     * the cap.
     */
    private fun expandSummary() {
        isExpanded = !isExpanded
        findViewById<TextView>(R.id.tv_summary_value).maxLines = if (isExpanded) Integer.MAX_VALUE else 8
        findViewById<TextView>(R.id.tv_read_more).text =
            getString(if (isExpanded) R.string.Serie_review_readLess else R.string.Serie_review_readMore)
        findViewById<ImageView>(R.id.img_read_more).setImageDrawable(if (isExpanded)
            ContextCompat.getDrawable(this, R.drawable.ic_black_arrow_up)
        else
            ContextCompat.getDrawable(this, R.drawable.ic_black_arrow_down))
    }

    /**
     * Hides the review scroll view and close icon and shows the report form in their place; cancel
     * there closes the whole popup rather than returning to the review panel.
     */
    private fun onReviewProblemClicked()
    {
        findViewById<ScrollView>(R.id.scrollView2).visibility = View.GONE
        findViewById<ImageView>(R.id.img_close).visibility = View.GONE
        findViewById<ScrollView>(R.id.scrollView3).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imageView5).visibility = View.VISIBLE
        findViewById<Button>(R.id.button_review_report_annuler).setOnClickListener {
            finish()
        }
    }
}
