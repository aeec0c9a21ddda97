package fr.torrolix.izneo.ui.purchase

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.event_bus.EventsManager
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.di.purchase.DaggerPurchaseActivityComponent
import fr.torrolix.izneo.domain.event_bus.Events
import fr.torrolix.izneo.ui.BaseActivity
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Base of the screens that can buy (main screen, series page, player). It owns the InAppManager
 * that starts album purchases and subscriptions, sends each completed purchase to the server, and
 * then tells the PurchaseSuccessListeners registered on the manager how it ended.
 */
abstract class PurchaseActivity : BaseActivity(), InAppManager.PurchaseListener {

    @Inject
    lateinit var viewModel: PurchaseActivityViewModel

    @Inject
    lateinit var eventsManager: EventsManager

    /**
     * Created in onCreate, so subclasses can use it once super.onCreate has returned.
     */
    @JvmField
    var inAppManager: InAppManager? = null

    fun getInAppManager(): InAppManager? {
        return inAppManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses that inject before super.onCreate already hold the fields; the others get
        // them here and replace them with their own injection afterwards.
        if (!this::viewModel.isInitialized || !this::eventsManager.isInitialized) {
            DaggerPurchaseActivityComponent.builder()
                    .applicationComponent(IzneoApplication.applicationComponent)
                    .build()
                    .inject(this)
        }

        inAppManager = InAppManager(this, viewModel.repository, viewModel.getSession(), this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An album was paid and consumed: the server checks the purchase data and signature and adds
     * the album to the library. Only then are the listeners told that the purchase succeeded.
     */
    override fun onPurchaseSucceeded(responseCode: Int, inAppPurchaseData: String?, inAppPurchaseSignature: String?) {
        Timber.d("onPurchaseSucceeded $responseCode")
        if (responseCode == BILLING_RESPONSE_RESULT_OK && inAppPurchaseData != null && inAppPurchaseSignature != null) {
            viewModel.sendInAppResponse(
                    this,
                    inAppPurchaseData,
                    inAppPurchaseSignature,
                    onSuccess = {
                        if (it.containsKey("error")) {
                            onPurchaseNotCompleted(it["error"])
                        } else {
                            inAppManager?.purchaseSucceed()
                        }
                    },
                    onFailure = { onPurchaseNotCompleted(null) }
            )
        } else {
            onPurchaseNotCompleted(null)
        }
    }

    /**
     * A subscription was paid and acknowledged: the server checks it, then the user is reloaded
     * so the session holds the new subscription.
     */
    override fun onPurchaseSubscribeSucceeded(responseCode: Int, inAppPurchaseData: String?, inAppPurchaseSignature: String?) {
        Timber.d("onPurchaseSubscribeSucceeded $responseCode")
        if (responseCode == BILLING_RESPONSE_RESULT_OK && inAppPurchaseData != null && inAppPurchaseSignature != null) {
            viewModel.sendSubscribeResponse(
                    this,
                    inAppPurchaseData,
                    inAppPurchaseSignature,
                    onSuccess = { updateUser() },
                    onFailure = { onPurchaseNotCompleted(null) }
            )
        } else {
            onPurchaseNotCompleted(null)
        }
    }

    override fun onPurchaseFailed(responseCode: Int) {
        Timber.d("onPurchaseFailed $responseCode")
        // A purchase the user cancels needs no message.
        if (responseCode == BILLING_RESPONSE_RESULT_USER_CANCELED) {
            notifyPurchaseCanceled()
        } else {
            onPurchaseNotCompleted(null)
        }
    }

    override fun updateText(price: String?) {
        // Prices are shown by the screens that ask for them with their own listener.
    }

    private fun updateUser() {
        viewModel.getUserDetails({ response ->
            viewModel.setConnectedUser(this, response.toUser(), false)
            PreferencesHelper.saveUserRefreshTimeStamp(this, Calendar.getInstance().timeInMillis)
            IzneoApplication.reInitComponents()
            eventsManager.post(Events.LanguageChanged())
        }, {
            onPurchaseNotCompleted(null)
        })
    }

    private fun onPurchaseNotCompleted(message: String?) {
        if (!isFinishing) {
            Toast.makeText(this, message ?: getString(R.string.purchase_not_completed), Toast.LENGTH_SHORT).show()
        }
        notifyPurchaseCanceled()
    }

    private fun notifyPurchaseCanceled() {
        inAppManager?.mPurchaseSuccessListeners?.forEach {
            it.onPurchaseUserCanceled()
        }
    }

    companion object {
        const val BILLING_RESPONSE_RESULT_OK = 0
        const val BILLING_RESPONSE_RESULT_USER_CANCELED = 1
    }
}
