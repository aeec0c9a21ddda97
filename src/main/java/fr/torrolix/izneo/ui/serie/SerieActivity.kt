/*
 * Displays a series screen that hosts one fragment container: a series fragment first, then a
 * review fragment when an album is selected. onCreate injects the view model through Dagger and
 * passes it the series or album id from the launch intent. Observers on the view model's live data
 * then drive the loader overlay, toasts, navigation and album purchases through the inherited
 * in-app manager. A local "ASK_FOR_SUB" broadcast starts the subscribe flow. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package fr.torrolix.izneo.ui.serie

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.SubscriptionsHelper
import fr.torrolix.izneo.databinding.ActivitySerieBinding
import fr.torrolix.izneo.di.serie.DaggerSerieComponent
import fr.torrolix.izneo.domain.event_bus.Events
import fr.torrolix.izneo.data.response.ErrorResponseParcelable
import fr.torrolix.izneo.ui.purchase.PurchaseActivity
import fr.torrolix.izneo.ui.serie.fragment.ReviewFragment
import fr.torrolix.izneo.ui.serie.fragment.SerieFragment

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class SerieActivity : PurchaseActivity() {
    /**
     * Nullable so that onDestroy can drop the reference to the view hierarchy.
     */
    private var binding: ActivitySerieBinding? = null

    @Inject
    lateinit var serieViewModel: SerieViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate")

        // Injection has to come before any use of serieViewModel below, since reading an unset
        // lateinit property throws.
        DaggerSerieComponent.builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)

        binding = ActivitySerieBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Only local broadcasts with the action "ASK_FOR_SUB" reach broadCastReceiver. This
        // registration is paired with the unregisterReceiver call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("ASK_FOR_SUB"))

        Glide.with(this).load(R.drawable.loader).into(DrawableImageViewTarget(binding?.imgLoader))

        serieViewModel.init(this)

        // display the current fragment by loading it in the container view
        showFragment(SerieFragment())

        // The two extras are read independently. Each companion starter sets only one of them, but
        // an intent carrying both would run both calls, series first.
        intent.getStringExtra(ARG_SERIE)?.let {
            Timber.d("getStringExtra ARG_SERIE id $it")
            serieViewModel.defineSerie(it)
        }

        intent.getStringExtra(ARG_ALBUM)?.let {
            Timber.d("getStringExtra ARG_ALBUM $it")
            serieViewModel.getSerieForAlbum(it)
        }

        // Every new selected-album value pushes the review fragment. The emitted value itself is
        // ignored.
        serieViewModel.liveSelectedAlbum.observe(this) { goToReview() }
        serieViewModel.liveMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT)
                    .show()
        }

        serieViewModel.livePurchaseAlbum.observe(this) { serieItemModel ->
            lifecycleScope.launch {
                // An album without an id starts no purchase. The launch is tied to the activity
                // lifecycle, so it is cancelled on destroy.
                serieItemModel.id?.let {
                    getInAppManager()?.buyAlbum(it)
                }
            }

        }
        // INVISIBLE keeps the loader's layout space reserved, unlike GONE.
        serieViewModel.liveLoading.observe(this) { isLoading -> binding?.cstLoader?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE }
        // the error is wrapped but not shown to the user
        serieViewModel.liveError.observe(this) { responseParcelable ->
            ErrorResponseParcelable()
                    .setMessage(responseParcelable.localizedMessage)
        }

        // Registers the view model as the purchase listener of the inherited in-app manager.
        getInAppManager()?.registerPurchaseListener(serieViewModel)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit, in that order. Because the
     * transaction is on the "REVIEW" back stack entry, pressing back slides the series fragment
     * back in.
     */
    private fun goToReview() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.fl_container, ReviewFragment()).addToBackStack("REVIEW")
                .commit()
    }

    /**
     * If no user session exists, the method asks for the login screen through the event bus and
     * closes this activity instead of subscribing.
     */
    fun onSubscribeClick() {
        if ((serieViewModel.isUserConnectedToSession())) {
            getInAppManager()?.subscribe(
              SubscriptionsHelper.getSubscriptionId(this))
        } else {
            serieViewModel.eventsManager.post(Events.ShowLogin())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        binding = null
    }

    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "ASK_FOR_SUB" -> onSubscribeClick()
            }
        }
    }

    companion object {
        private const val ARG_SERIE = "ARG_SERIE"
        private const val ARG_ALBUM = "ARG_ALBUM"

        @JvmStatic
        fun startWithSeries(context: Context, seriesId: String?) {
            val intent = Intent(context, SerieActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_SERIE, seriesId)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithAlbum(context: Context, albumId: String?) {
            val intent = Intent(context, SerieActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_ALBUM, albumId)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
