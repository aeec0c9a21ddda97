/*
 * Shows a subscription offer popup whose title and price line are filled from intent extras set by
 * start. Tapping the subscribe action sends a local "ASK_FOR_SUB" broadcast for another component
 * to handle and closes the popup, while the close icon only closes it.
 */
package fr.torrolix.izneo.ui.serie.popup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.databinding.ActivityPopupSubscribeBinding
import fr.torrolix.izneo.di.subscription.DaggerSubscriptionPopupComponent
import fr.torrolix.izneo.ui.BaseActivity
import fr.torrolix.izneo.ui.serie.SerieViewModel
import javax.inject.Inject

class SubscribePopupActivity : BaseActivity() {
    private var binding: ActivityPopupSubscribeBinding? = null

    @Inject
    lateinit var viewModel: SerieViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = IzneoApplication.applicationComponent
        DaggerSubscriptionPopupComponent.builder().applicationComponent(appComponent).build().inject(this)

        binding = ActivityPopupSubscribeBinding.inflate(layoutInflater)

        setContentView(binding?.root)
        viewModel.init(this)

        binding?.run {
            imgClose.setOnClickListener {
                finish()
            }
            // Missing extras become empty strings, so the format call still gets an argument.
            val name = intent.getStringExtra(ARG_NAME) ?: ""
            tvTitle.text = String.format(getString(R.string.serie_subscribe_popup_title), name)
            val price = intent.getStringExtra(ARG_PRICE) ?: ""
            val days = intent.getStringExtra(ARG_NBDAYS) ?: ""
            // The price is parsed as HTML so entities become characters, and String.format uses
            // the Spanned's toString, so only its plain text reaches the label, not its styling.
            tvPin4.text = String.format(getString(R.string.serie_subscribe_popup_pin_4), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(price, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(price)
            })
            tvSubscribeAction.setOnClickListener {
                // A local broadcast only reaches receivers registered in this app process, and the
                // popup finishes right after sending without waiting for any reply.
                LocalBroadcastManager.getInstance(this@SubscribePopupActivity).sendBroadcast(Intent("ASK_FOR_SUB"))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references once the activity is destroyed.
        binding = null
    }

    companion object {

        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_PRICE = "ARG_PRICE"
        private const val ARG_NBDAYS = "ARG_NBDAYS"

        /**
         * Each value is stored under the key that onCreate reads back.
         */
        @JvmStatic
        fun start(starter: Activity, name: String, price: String, nbDays: String) {
            val intent = Intent(starter, SubscribePopupActivity::class.java)
            intent.putExtra(ARG_NAME, name)
            intent.putExtra(ARG_PRICE, price)
            intent.putExtra(ARG_NBDAYS, nbDays)
            starter.startActivity(intent)
        }
    }
}
