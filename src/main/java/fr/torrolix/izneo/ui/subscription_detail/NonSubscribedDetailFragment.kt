/*
 * Shows the subscription page for a user without a subscription and runs the in-app subscription
 * purchase from it. Dagger injects the view model and events manager in onCreate; onViewCreated
 * then builds a purchase listener and an InAppManager that reports results back through that
 * listener. On each resume, after a short delay, placeholder texts are set and a price lookup is
 * started; the price comes back through the listener's updateText into detailInfoBox. A successful
 * subscription shows a blocking dialog, sends the purchase to the view model and refreshes the
 * user, which sets purchaseSuccessful. When the dialog closes three seconds later, the host
 * activity finishes only if that flag is already set.
 */
package fr.torrolix.izneo.ui.subscription_detail

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.binding.ObservableString
import fr.torrolix.izneo.data.event_bus.EventsManager
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.SubscriptionsHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.databinding.NonSubscribedDetailFragmentBinding
import fr.torrolix.izneo.di.non_sunscribed.DaggerNonSubscribedDetailComponent
import fr.torrolix.izneo.domain.event_bus.Events
import fr.torrolix.izneo.ui.list.ListActivity
import java.util.Calendar
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NonSubscribedDetailFragment : Fragment() {

    @Inject
    lateinit var eventsManager: EventsManager

    /**
     * Stays null when the fragment has no activity in onViewCreated; every use goes through ?. so
     * calls are skipped in that case.
     */
    private var mInAppManager: InAppManager? = null
    /**
     * Assigned in onViewCreated and read by updateSubPriceText, so it must be set before that
     * runs; onResume follows onViewCreated in the lifecycle.
     */
    private lateinit var mPurchaseListener: InAppManager.PurchaseListener
    /**
     * Written by the updateUser callback and read by the status dialog's delayed check, so the
     * user refresh must finish within the dialog's three seconds for the activity to finish.
     */
    var purchaseSuccessful: Boolean = false

    @Inject
    lateinit var viewModel: NonSubscribedDetailViewModel
    var isLoading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Both strings start empty, get placeholders from initText and are read by the layout through
     * the binding.
     */
    val detailCaptionText = ObservableString("")
    val detailInfoBox = ObservableString("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen here, before onViewCreated and onResume use viewModel and
        // eventsManager.
        DaggerNonSubscribedDetailComponent
            .builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.NON_SUBSCRIBED_PAGE)
        val binding = NonSubscribedDetailFragmentBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPurchaseListener = object : InAppManager.PurchaseListener {
            override fun onPurchaseSucceeded(
                responseCode: Int,
                inAppPurchaseData: String?,
                inAppPurchaseSignature: String?
            ) {
            }

            override fun onPurchaseSubscribeSucceeded(
                responseCode: Int,
                inAppPurchaseData: String?,
                inAppPurchaseSignature: String?
            ) {
                // Reports success under the same test that handleInAppBillingSubscriptionResponse
                // uses: response code 0 and non-null purchase data.
                AnalyticsManager.sendSubscriptionStart(
                    responseCode == BILLING_RESPONSE_RESULT_OK && inAppPurchaseData != null
                )
                handleInAppBillingSubscriptionResponse(
                    responseCode,
                    inAppPurchaseData,
                    inAppPurchaseSignature
                )
            }

            override fun onPurchaseFailed(responseCode: Int) {
                AnalyticsManager.sendSubscriptionStart(false)
            }

            override fun updateText(price: String?) {
                updatedText(price)
            }
        }
        // Needs the activity as well as the repository and session that the view model exposes.
        mInAppManager =
            activity?.let { InAppManager(it, viewModel.repository, viewModel.getSession(), mPurchaseListener) }
        mInAppManager?.let { setInAppManager(it) }
    }


    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // DELAY_BEFORE_UPDATING_PRICES is in milliseconds (200 ms). lifecycleScope cancels the
            // wait if the fragment is destroyed first.
            delay(DELAY_BEFORE_UPDATING_PRICES.milliseconds)
            updateSubPriceText()
        }
    }


    fun getmInAppManager(): InAppManager? {
        return mInAppManager
    }

    private fun initText() {
        // Placeholders stay visible until the price lookup calls updateText.
        detailCaptionText.set(SubscriptionsHelper.getSubscriptionDetailCaption(context, "Pass"))
        detailInfoBox.set(SubscriptionsHelper.getSubscriptionInfoBox(context, "-€"))
    }

    fun updatedText(subscription_price: String?) {
        detailInfoBox.set(SubscriptionsHelper.getSubscriptionInfoBox(context, subscription_price))
    }

    fun setInAppManager(inAppManager: InAppManager) {
        this.mInAppManager = inAppManager
    }


    fun onSubscribeClick() {
        if (viewModel.isUserConnectedToSession()) {
            // A connected user starts the subscription flow. Otherwise the login screen is
            // requested through the event bus and the host activity closes.
            mInAppManager?.subscribe(SubscriptionsHelper.getSubscriptionId(context))
        } else {
            eventsManager.post(Events.ShowLogin())
            activity?.finish()
        }
    }

    fun handleInAppBillingSubscriptionResponse(
        responseCode: Int,
        inAppPurchaseData: String?,
        inAppPurchaseSignature: String?
    ) {
        // If the code is not 0 or the data is null, nothing happens. If the signature is null, the
        // dialog still shows but nothing is sent, so purchaseSuccessful stays false.
        if (responseCode == BILLING_RESPONSE_RESULT_OK && inAppPurchaseData != null) {
            val subscriptionId =
                if (activity != null) SubscriptionsHelper.getSubscriptionId(activity)
                else SubscriptionsHelper.getSubscriptionId(context)

            showStatusCheckingDialog()
            inAppPurchaseSignature?.let {
                viewModel.sendSubscribeResponse(
                    subscriptionId ?: "",
                    inAppPurchaseData,
                    it,
                    {
                        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                        updateUser()
                    })
            }
        }
    }

    private fun updateUser() {
        viewModel.getUserDetails({ response ->
            activity?.let {
                viewModel.setConnectedUser(it, response.toUser(), false)
                // Stores the current time in milliseconds as the user's last refresh.
                PreferencesHelper.saveUserRefreshTimeStamp(
                    it,
                    Calendar.getInstance().timeInMillis
                )
            }

            // Set even when the activity is gone, but the dialog check also needs an activity
            // before it acts.
            purchaseSuccessful = true
        })
    }

    private fun showStatusCheckingDialog() {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(context?.getString(R.string.subscription_verification))
        // Not cancelable, so the user cannot close the dialog during the three-second verification
        // wait.
        progressDialog.setCancelable(false)
        progressDialog.show()
        lifecycleScope.launch {
            // After 3 seconds, if the purchase completed and the fragment is still attached, the
            // app components are rebuilt, a LanguageChanged event is posted and the activity
            // finishes.
            delay(DELAY_BEFORE_CLOSING_STATUS_DIALOG.seconds)
            progressDialog.dismiss()
            if (purchaseSuccessful) {
                if (activity != null) {
                    IzneoApplication.reInitComponents()
                    eventsManager.post(Events.LanguageChanged())
                    activity?.finish()
                }
            }
        }
    }

    fun onOpenEventClick() {
        val intent = Intent(context, ListActivity::class.java)
        // The extra and the deep-link URI are handed to ListActivity.
        intent.putExtra("ARG_NEW_SUBSCRIPTION", true)
        intent.data = Uri.parse("openevent://1650")
        context?.startActivity(intent)
    }

    fun updateSubPriceText() {
        // Resets the placeholders on every call. The real price arrives later through
        // mPurchaseListener.updateText.
        initText()
        mInAppManager?.getSubPrice(
            SubscriptionsHelper.getSubscriptionId(IzneoApplication.context),
            mPurchaseListener
        )

    }

    companion object {

        /**
         * Response code 0 is the only code treated as success by the listener and the handler.
         */
        const val BILLING_RESPONSE_RESULT_OK = 0

        const val TAG = "NonSubscribedDetailFragment"
        const val DELAY_BEFORE_UPDATING_PRICES = 200
        /**
         * In seconds, unlike DELAY_BEFORE_UPDATING_PRICES.
         */
        const val DELAY_BEFORE_CLOSING_STATUS_DIALOG = 3

        /**
         * Creates a new instance of the Fragment with an empty argument bundle.
         */
        @JvmStatic
        fun newInstance(): NonSubscribedDetailFragment {
            val args = Bundle()
            val fragment = NonSubscribedDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
